/*
 * Renders one reply row and routes what the user does with it. The click handlers are wired once
 * in init, and bind records the item they later read, so they always act on the item bound last.
 * Tapping the avatar opens PhotoViewActivity with the resolved image URL. A long press on the
 * message copies its text, and the menu button opens a popup whose choice goes to
 * ReplyActionListener.
 */
package com.module.common.view.workhome.episode.comment.reply

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.module.common.http.resdata.ResReplyItem
import com.module.common.util.AppPreferences
import com.module.common.util.CommonUtil
import com.module.common.util.PopupMessages
import com.module.common.view.workhome.episode.comment.PhotoViewActivity
import com.toryworks.torycomics.R

/**
 * Shows one reply row. Menu choices go to listener together with the current adapter position and
 * the item from the last bind.
 */
class ReplyViewHolder(replayAdepterListener: ReplyActionListener,
    view: View, requestManager: RequestManager) : RecyclerView.ViewHolder(view)
{

    var listener : ReplyActionListener = replayAdepterListener
    /**
     * Stays null until the first bind; the avatar and menu handlers check it before they act.
     */
    private var currentComment:ResReplyItem? = null
    private var position: Int = 0

    private val thumbnail : ImageView
    private val regDate: TextView
    private val message : TextView
    private val menuButton : View
    private val nickname: TextView
    private val requestManager : RequestManager
    /**
     * Set by bind to the avatar URL that was chosen; an empty value turns avatar taps into no-ops.
     */
    private var imageUrl : String = ""

    init {
        nickname = view.requireViewById(R.id.text_nickname) as TextView

        thumbnail = view.requireViewById(R.id.image_thumbnail) as ImageView
        regDate = view.requireViewById(R.id.text_reg_date) as TextView
        message = view.requireViewById(R.id.text_msg) as TextView

        menuButton = view.requireViewById(R.id.btn_menu) as View
        menuButton.setOnClickListener {
            onMenuButtonClick(it)
        }

        thumbnail.setOnClickListener {
            onThumbnailClick(it)
        }

        this.requestManager = requestManager
    }

    private fun onMenuButtonClick( view : View) {
        showPopupMenu(view)
    }

    private fun onThumbnailClick( view : View) {
        // For example, a reply with no profile and snsYn "N" leaves imageUrl empty, so the tap
        // opens nothing.
        if (currentComment != null && imageUrl.isNotEmpty()) {
            val intent = Intent(itemView.context, PhotoViewActivity::class.java)
                .apply {
                    putExtra("PHOTO_URL", imageUrl)
                }
            itemView.context.startActivity(intent)
        }
    }

    /**
     * Receives the item captured at bind time, so the copied text always matches the row on screen
     * even after recycling.
     */
    private fun onMessageLongClick(item: ResReplyItem,  view : View): Boolean {
            val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Contents", item.content)
            if (clipboard == null) {
                /* NOOP */
            } else {
                clipboard.setPrimaryClip(clip)
                PopupMessages.showToast(itemView.context, itemView.context.getString(R.string.ids_copied_msg))
            }
        // Returning false leaves the long click unconsumed.
        return false
    }

    private fun  showPopupMenu(view : View) {
        // Rows whose uid matches the logged-in account's userId get recomend_me_menu and all
        // others get recomend_menu; the id of the chosen item reaches the listener as the action.
        val menuResour = if(currentComment?.uid == AppPreferences.loadLoginAccount(view.context).userId){
            R.menu.recomend_me_menu
        } else{
            R.menu.recomend_menu
        }

        PopupMenu(itemView.context,view).also { popupMenu ->
            popupMenu.menuInflater.inflate(menuResour, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {menu:MenuItem ->
                onMenuItemSelected(menu)
            }
            popupMenu.show()
        }
    }

    /**
     * Does nothing before the first bind. The position sent is the holder's current adapter
     * position.
     */
    private fun onMenuItemSelected( menu: MenuItem) : Boolean{
        val currentPosition = adapterPosition
        currentComment?.let { comment ->
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onItemAction(currentPosition, menu.itemId, comment)
            }
        }
        return false
   }

    fun bind(position: Int, item: ResReplyItem) {
        this.position = position
        this.currentComment = item
        // A reply with an empty nickname shows the result of CommonUtil.maskUid on its uid
        // instead.
        if(item.nickname.isEmpty()){
           nickname.text = CommonUtil.maskUid(item.uid)
        }else {
            nickname.text = item.nickname
        }
        message.text = item.content

        // SNS accounts without an uploaded profile fall back to snsProfileLink; for example,
        // profile "" with snsYn "Y" uses the link, while any non-empty profile wins.
        imageUrl = if(item.profile.isEmpty() && item.snsYn == "Y") {
            item.snsProfileLink
        } else{
            item.profile
        }

            // The same my_pic_d drawable serves as placeholder and error image, so a failed load
            // still shows the default picture.
            requestManager
                .load(imageUrl)
                .placeholder(R.drawable.my_pic_d)
                .error(R.drawable.my_pic_d)
                .centerCrop()
                .into(thumbnail)

            regDate.text = CommonUtil.formatDate(item.regdate, "yyyy-MM-dd HH:mm")

        // The listener is replaced on every bind so that a recycled holder copies the current
        // item's content, not an earlier one's.
        message.setOnLongClickListener { view:View->
            onMessageLongClick(item, view)
        }
    }

    companion object ReplyViewHolderFactory {
        /**
         * Called from the adapter's onCreateViewHolder; it inflates list_reply_layout and passes
         * the listener and request manager into the holder.
         */
        fun create(replayAdepterListener: ReplyActionListener, parent: ViewGroup, requestManager: RequestManager): ReplyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_reply_layout, null,false)
            val context = ReplyViewHolder
            return ReplyViewHolder(replayAdepterListener, view, requestManager)
        }
    }
}
