/*
 * Compares two reply lists for DiffUtil: entries with matching commentUnino are the same reply,
 * and entries whose objects are equal count as unchanged content.
 */
package com.module.common.view.workhome.episode.comment.reply

import androidx.recyclerview.widget.DiffUtil

import com.module.common.http.resdata.ResReplyItem

class ReplyDiffCallback(private val oldList: List<ResReplyItem>,
                        private val newList: List<ResReplyItem>
) : DiffUtil.Callback(){

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
       return oldList[oldItemPosition].commentUnino == newList[newItemPosition].commentUnino
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A reply that keeps its commentUnino but is no longer equal is reported as changed, so
        // its row is rebound in place rather than removed and reinserted.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
