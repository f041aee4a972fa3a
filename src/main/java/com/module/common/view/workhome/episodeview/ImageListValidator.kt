/*
 * Returns a ResEpisodeImageList unchanged when its result code equals HTTP_OK, and otherwise
 * throws ServiceException with that code and message.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResEpisodeImageList
import com.module.service.ResultCode
import com.module.service.ServiceException

/**
 * Validates ResEpisodeImageList response codes
 */
object ImageListValidator : (ResEpisodeImageList) -> ResEpisodeImageList {

    override fun invoke(data: ResEpisodeImageList): ResEpisodeImageList {
        return if(data.resultCode.toInt() == ResultCode.HTTP_OK.code) {
            data
        } else {
            // A null resultMessage becomes an empty message string.
            throw ServiceException(data.resultCode.toInt(), data.resultMessage ?: "")
        }
    }
}
