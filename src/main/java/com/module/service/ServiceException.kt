/*
 * Carries the server's result code and message; the message also becomes the exception message.
 */
package com.module.service

class ServiceException(val resultCode: Int, val resultMessage: String) : Exception(resultMessage) {
}
