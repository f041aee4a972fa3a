/*
 * Holds the result of acting on a reply: a delete flag, a list position and an optional comment
 * item, all mapped by Gson. When it is built in code without them, the Kotlin defaults are false
 * and -1.
 */
package com.module.common.view.workhome.episode.comment.reply

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.module.common.http.resdata.ResCommentListItem

data class ReplyResultData (
    @Expose
    @SerializedName("isDelete")
    val isDelete : Boolean = false,

    @Expose
    @SerializedName("position")
    val position : Int = -1,

    @Expose
    @SerializedName("resCommentListItem")
    val resCommentListItem : ResCommentListItem?,
) {

    override fun toString(): String {
        return "ReplyActivityResultData(isDelete=$isDelete, position=$position, resCommentListItem=$resCommentListItem)"
    }
}
