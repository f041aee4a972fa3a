/*
 * Maps a ResNation response to its user cid, throwing ServiceException when the result code is not
 * HTTP_OK.
 */
package com.module.common.view.workhome.episodeview

import com.module.service.ResultCode
import com.module.service.ServiceException
import api.response.ResNation

/**
 * Extracts the cid from the user info of the response
 */
object DescriptionExtractor : (ResNation) -> String {

    override fun invoke(data: ResNation): String {
        return if(data.resultCode != null && data.resultCode == ResultCode.HTTP_OK.code) {
            // A success response with no uInfo or cid gives an empty string, not an error.
            data.uInfo?.cid ?: ""
        } else {
            throw ServiceException(data.resultCode ?: -1, data.resultMessage ?: "")
        }
    }
}
