/*
 * Converts a ResTrepImageList into TranslationEpisodesDetailData by pairing the constructor's
 * status and orgImageLang with the response's eInfo and a Gson JSON string of the whole response.
 */
package com.module.common.view.workhome.episodeview

import com.google.gson.Gson
import com.module.common.http.resdata.ResTrepImageList
import com.module.service.ServiceException

/**
 * Maps API responses to TranslationEpisodesDetailData
 */
class TrepImageListMapper(
    private val status: String,
    private val orgImageLang: String
) : (ResTrepImageList) -> TranslationEpisodesDetailData {

    override fun invoke(data: ResTrepImageList): TranslationEpisodesDetailData {
        // Success needs a result code of 200 and a non-null eInfo, and a null code fails the check
        // and is reported as -1.
        return if(data.resultCode?.toInt() == 200 && data.geteInfo() != null) {
            TranslationEpisodesDetailData(
                status,
                data.geteInfo(),
                orgImageLang,
                Gson().toJson(data)
            )
        } else {
            throw ServiceException(data.resultCode?.toInt() ?: -1, data.resultMessage ?: "")
        }
    }
}
