/*
 * Pairs one tendency value with its genre codes, which are read from the "tList" key.
 */
package com.module.common.http.resdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TendencyCode(
    @Expose @SerializedName("tendency")
    val tendency: String = "",
    @Expose @SerializedName("tList")
    val genreCodeList: List<ResCode> = ArrayList()
)
