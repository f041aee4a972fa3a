package com.module.service

/**
 * Carries a string resource id for the screen to show instead of a message.
 */
class ExceptionWithResourceString(val resId: Int) : Exception("") {
}
