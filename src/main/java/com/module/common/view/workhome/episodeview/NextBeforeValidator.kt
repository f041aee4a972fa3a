/*
 * Returns the same ResNextBefore object when its result code equals HTTP_OK, and throws a
 * ServiceException for any other code.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResNextBefore
import com.module.service.ResultCode
import com.module.service.ServiceException

/**
 * Validates ResNextBefore response codes and throws exceptions for non-success codes
 */
object NextBeforeValidator : (ResNextBefore) -> ResNextBefore {

    override fun invoke(resNextBefore: ResNextBefore): ResNextBefore {
        return if(resNextBefore.resultCode.toInt() == ResultCode.HTTP_OK.code) {
            resNextBefore
        } else {
            // The exception carries the numeric result code and the response message, with a null
            // message replaced by an empty string.
            throw ServiceException(
                resNextBefore.resultCode.toInt(),
                resNextBefore.resultMessage ?: ""
            )
        }
    }
}
