package com.module.service

/**
 * resultMessage also becomes the exception message.
 */
class ServiceException(val code: Int, val resultMessage: String) : Exception(resultMessage) {
}
