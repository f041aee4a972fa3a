/*
 * Holds a tendency-code response. "nList" maps to tendencyCodeList, which stays an empty list when
 * absent, and only resultMessage can be reassigned.
 */
package com.module.common.http.resdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResTendencyCode(

    @Expose @SerializedName("resultCode")
    val resultCode: Int = 0,

    @Expose @SerializedName("resultMessage")
    var resultMessage: String = "",

    @Expose @SerializedName("totalCount")
    val totalCount: Int = 0,

    @Expose @SerializedName("nList")
    val tendencyCodeList: List<TendencyCode> = ArrayList()

)
