/*
 * Named integer result codes compared against the resultCode field of responses.
 */
package com.module.service

enum class ResultCode(val code: Int) {
    HTTP_OK(200), HTTP_UNKNOWN(-1)
}
