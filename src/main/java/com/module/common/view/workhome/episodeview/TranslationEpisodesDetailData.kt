/*
 * Immutable holder that groups a status string, the episode image-list info, the original image
 * language and the raw JSON text.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResTrepImageListInfo

data class TranslationEpisodesDetailData(
    val status: String,
    val eInfo: ResTrepImageListInfo,
    val orgImageLang:String,
    val jsonData : String,
)
