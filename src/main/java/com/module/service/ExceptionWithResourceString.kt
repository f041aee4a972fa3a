package com.module.service

/**
 * The first commit's ErrorCodeException, whose code is the string resource id for the screen to
 * show instead of a message.
 */
typealias ExceptionWithResourceString = ErrorCodeException
