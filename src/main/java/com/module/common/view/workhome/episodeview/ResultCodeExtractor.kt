/*
 * Reduces a BaseResponse to its result code when that code equals HTTP_OK, and throws
 * ServiceException otherwise.
 */
package com.module.common.view.workhome.episodeview

import com.module.service.ResultCode
import com.module.service.ServiceException
import api.response.BaseResponse

/**
 * Extracts and validates result code from base responses
 */
object ResultCodeExtractor : (BaseResponse) -> Int {

    override fun invoke(result: BaseResponse): Int {
        return if(result.resultCode == ResultCode.HTTP_OK.code) {
            result.resultCode
        } else {
            // A null resultCode fails the check and is reported as -1, and a null message is
            // reported as empty.
            throw ServiceException(result.resultCode ?: -1, result.resultMessage ?: "")
        }
    }
}
