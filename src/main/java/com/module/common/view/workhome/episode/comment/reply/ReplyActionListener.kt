/*
 * Declares the callback a reply row uses to pass a chosen menu item and its reply back to the
 * screen.
 */
package com.module.common.view.workhome.episode.comment.reply

import com.module.common.http.resdata.ResReplyItem

interface ReplyActionListener {
    fun onItemAction(position: Int, itemId: Int, resReplyItem: ResReplyItem)
}
