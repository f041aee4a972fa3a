/*
 * Shows a list of reply items in a RecyclerView. submitList compares the held list with a new one
 * through ReplyDiffCallback, copies the new contents in, and then sends only the changed positions
 * to the view. Rows are built by ReplyViewHolder.create with the shared Glide request manager and
 * listener, and are filled by bind.
 */
package com.module.common.view.workhome.episode.comment.reply

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.module.common.http.resdata.ResReplyItem

class ReplyAdapter(requestManager: RequestManager, replyListener: ReplyActionListener)
    : RecyclerView.Adapter<ReplyViewHolder>() {

    private val items = mutableListOf<ResReplyItem>()
    val requestManager: RequestManager = requestManager
    val replyListener: ReplyActionListener = replyListener

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        holder.bind(position, items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        return ReplyViewHolder.create(replyListener, parent, requestManager)
    }

    fun submitList(newList: List<ResReplyItem>, detectMoves: Boolean = true) {
        val diffCallback = ReplyDiffCallback(this.items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback, detectMoves)
        // Clearing has to come after calculateDiff, because the callback reads this same list as
        // its old side; clearing first would make every row look newly inserted.
        this.items.clear()
        this.items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size
}
