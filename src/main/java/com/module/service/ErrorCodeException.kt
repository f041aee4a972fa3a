/*
 * Exception whose only payload is an integer code, held in the code field.
 */
package com.module.service

class ErrorCodeException(val code: Int) : Exception("") {
}
