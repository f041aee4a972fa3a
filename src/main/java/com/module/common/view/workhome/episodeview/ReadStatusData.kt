package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResTrepImageList

/**
 * A translation episode detail with the translation status it was requested for and the original
 * image language used.
 */
data class ReadStatusData(
    val resData: ResTrepImageList,
    val status: String,
    val orgImageLang: String
)
