/*
 * Holds a reply-list response with "nList" mapped to resReplyItems. As a plain class, it compares
 * by reference only.
 */
package com.module.common.http.resdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResReplyList (

    @Expose @SerializedName("resultCode")
    val resultCode: Int = 0,

    @Expose @SerializedName("totalCount")
    val totalCount: Int = 0,

    @Expose @SerializedName("nList")
    val resReplyItems: List<ResReplyItem> = ArrayList()



)
