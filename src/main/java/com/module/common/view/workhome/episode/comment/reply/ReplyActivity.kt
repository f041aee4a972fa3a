/*
 * Shows one comment, passed in the launching intent as JSON, and lists its replies page by page.
 * From this screen the user can like, copy, report or delete the comment, and can post, report or
 * delete replies. onCreate builds the views and then requests page 1. Each server call goes
 * through ApiRequests with an HttpCallback, and each handler changes state only when the result
 * code is 200. The fields page, totalReplyCount and replyList hold the paging state shared by
 * loadReplies, loadNextPage, refreshReplies and the reply-delete handler. Deleting the comment or
 * pressing the toolbar up button returns a JSON ReplyResultData to the caller.
 */
package com.module.common.view.workhome.episode.comment.reply

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ReplyBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.module.common.MainHomeActivity
import com.module.common.http.ApiRequests
import com.module.common.http.HttpCallback
import com.module.common.http.HttpResult
import com.module.common.http.resdata.ResCommentListItem
import com.module.common.http.resdata.ResReplyItem
import com.module.common.http.resdata.ResReplyList
import com.module.common.util.AppPreferences
import com.module.common.util.CommonUtil
import com.module.common.util.EndlessScrollListener
import com.module.common.util.PopupMessages
import com.module.common.view.workhome.episode.comment.PhotoViewActivity
import com.module.common.view.workhome.episode.comment.ReportActivity
import com.toryworks.torycomics.R

class ReplyActivity : MainHomeActivity() {
    /**
     * Total number of replies as last reported by the server. loadNextPage compares it with
     * replyList.size to decide whether another page exists, and deleting a reply lowers it by one.
     */
    private var totalReplyCount: Int = 0
    /**
     * Page number for the next loadReplies call. It is 1-based, is reset to 1 by refreshReplies,
     * and is rolled back when a later page fails to load.
     */
    private var page: Int = 1

    var scrollListener: EndlessScrollListener? = null
    /**
     * Parent comment decoded from EXTRA_COMMENT_DATA. While it is null, loadReplies, sendReply and
     * deleteReply send nothing.
     */
    var commentItem: ResCommentListItem? = null
    /**
     * Index of the comment in the caller's list. It comes from EXTRA_COMMENT_POSITION, defaults to
     * -1, and is sent back unchanged in the result.
     */
    var commentPosition: Int = -1
    var preferLangCode = "en"
    /**
     * Accumulated replies for every loaded page. The same instance is handed to the adapter on
     * every update.
     */
    val replyList=ArrayList<ResReplyItem>()

    lateinit var replyAdapter: ReplyAdapter
    lateinit var binding: ReplyBinding

    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        onRefreshTriggered()
    }

    /**
     * Receives menu choices from reply rows built by ReplyAdapter. Only the delete and report ids
     * trigger an action, and any other id is ignored.
     */
    val actionListener = object: ReplyActionListener {
        override fun onItemAction(
            position: Int,
            itemId: Int,
            resReplyItem: ResReplyItem
        ) {
            when (itemId) {
                R.id.action_delete -> deleteReply(position, resReplyItem)
                R.id.action_report -> reportReply(position, resReplyItem)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        // initView must run first because loadReplies needs commentItem, the binding and the
        // adapter that it sets up.
        loadReplies(true, true)
    }

    private fun initView() {
        binding = ReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Assigned before loadUserProfileImage, bindComment and the adapter, all of which load
        // images through it.
        requestManager = Glide.with(this)

        loadUserProfileImage()

        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        binding.swipeLayout.setOnRefreshListener(onRefreshListener)
        binding.swipeLayout.setColorSchemeColors(
            ContextCompat.getColor(this, android.R.color.holo_blue_bright),
            ContextCompat.getColor(this, android.R.color.holo_green_light),
            ContextCompat.getColor(this, android.R.color.holo_orange_light),
            ContextCompat.getColor(this, android.R.color.holo_red_light)
        )

        // List view setting
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.dataRecyclerview.layoutManager = layoutManager
        scrollListener =
            ReplyEndlessScrollListener(layoutManager, this)
        // When the list nears its end, the listener calls loadNextPage through
        // ReplyEndlessScrollListener.
        binding.dataRecyclerview.addOnScrollListener(scrollListener!!)

        val langCode=intent.getStringExtra(EXTRA_PREFER_LANG_CODE)
        if(langCode!=null) {
            preferLangCode=langCode
        }

        val comment = intent.getStringExtra(EXTRA_COMMENT_DATA)
        if (comment != null) {
            // Gson fills the fields straight from JSON, so values the JSON lacks can come back
            // null despite non-null Kotlin types.
            commentItem = Gson().fromJson<ResCommentListItem>(
                comment,
                ResCommentListItem::class.java
            )
            if (commentItem != null) {
                bindComment(commentItem!!)
            }
        }

        commentPosition = intent.getIntExtra(EXTRA_COMMENT_POSITION, -1)

        replyAdapter =
            ReplyAdapter(requestManager, actionListener)

        binding.dataRecyclerview.adapter = replyAdapter
        binding.btnSend.setOnClickListener(::onSendClicked)
    }

    private fun onSendClicked(view: View) {
        val msg = binding.editMsg.text
        // Only an empty box is skipped; text made only of spaces is still sent.
        if (msg.isNotEmpty()) {
            sendReply(binding.editMsg.text.toString())
        }
    }

    private fun onRefreshTriggered() {
        refreshReplies(false)
    }

    /**
     * Redraws the header comment from the item. onLikeResult calls it again after a like change,
     * so every listener below is set again each time.
     */
    private fun bindComment(commentItem: ResCommentListItem) {
        var likeCnt = 0
        if (commentItem.likeCount != null) {
            likeCnt = commentItem.likeCount.toInt()
        }

        binding.textLikeCnt.text = "(${likeCnt})"
        // The badge needs more than ten likes: a count of 11 shows it, while 10 hides it.
        if (likeCnt > 10) {
            binding.imageBast.visibility = View.VISIBLE
        } else {
            binding.imageBast.visibility = View.GONE
        }

        // Update nick name
        binding.textNickname.text = commentItem.nickname.let {
            // An empty nickname is replaced by a default name built from the uid.
            if (it.isEmpty()) {
                CommonUtil.getDefaultNickname(commentItem.uid)
            } else {
                commentItem.nickname
            }
        }
        binding.textMsg.text = commentItem.content
        binding.textEpTitle.visibility = View.GONE

        // Display the user photo
        var profile = commentItem.profile
        // An SNS account with no stored profile falls back to the SNS profile link. The chosen
        // value is also what the thumbnail click opens.
        if (profile.isEmpty() && commentItem.snsYn == "Y") {
            profile = commentItem.snsProfileLink
        }

        // Load profile image
        requestManager.load(profile)
            .placeholder(R.drawable.my_pic_d)
            .error(R.drawable.my_pic_d)
            .centerCrop()
            .into(binding.imageThumbnail)

        binding.textRegDate.text =
            CommonUtil.formatDate(commentItem.regdate, "yyyy-MM-dd HH:mm")
        if (commentItem.likeYn == "Y") {
            binding.imageLike.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.like_ic
                )
            );
        } else {
            binding.imageLike.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.like_ic_off
                )
            );
        }

        updateReplyCount(commentItem)

        binding.layoutLike.setOnClickListener {
            onLikeClick(commentItem, it)
        }
        binding.imageThumbnail.setOnClickListener {
            // Go to original photo
            onProfileClicked(profile, it)
        }

        // Long-pressing the text copies it to the clipboard.
        binding.textMsg.setOnLongClickListener {onCommentLongClick(commentItem, it)}

        binding.btnMenu.setOnClickListener {
            showMenuPopup(commentItem, it)
        }
    }

    private fun onProfileClicked(profile: String?, view: View) {
        // Opens PhotoViewActivity with the URL under the "PHOTO_URL" key. Only null is skipped, so
        // an empty string is still passed on.
        if (profile != null) {
            val i = Intent(
                this@ReplyActivity,
                PhotoViewActivity::class.java
            )
            i.putExtra("PHOTO_URL", profile)
            startActivity(i)
        }
    }

    private fun onCommentLongClick(commentItem: ResCommentListItem, view: View): Boolean {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Contents", commentItem.content)
        if (clipboard != null) {
            clipboard!!.setPrimaryClip(clip)
            PopupMessages.showToast(this, getString(R.string.ids_copied_msg))
        }
        return false
    }

    private fun showMenuPopup(commentItem: ResCommentListItem, anchor: View) {
        // If the logged-in user wrote the comment, the menu from recomend_me_menu is shown;
        // otherwise recomend_menu is used.
        val loginInfo = AppPreferences.loadLoginAccount(this)
        val popup: PopupMenu
        if (loginInfo.userId == commentItem.uid) {
            popup = PopupMenu(this, anchor)
            popup.inflate(R.menu.recomend_me_menu)
        } else {
            popup = PopupMenu(this, anchor)
            popup.inflate(R.menu.recomend_menu)
        }

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_delete -> {
                        // Acts on the screen's commentItem field, which is the parent comment, not
                        // a reply.
                        confirmDeleteReply()
                    }

                    R.id.action_report -> {
                        // Report comment
                        checkLoginForReport()
                    }
                }
                return false
            }
        })
        popup.show()
    }

    private fun onLikeClick(commentItem: ResCommentListItem, view: View) {
        // Like the comment
        val isLike = commentItem.likeYn != "Y"
        ApiRequests.sendCommentFetch(
            this, commentItem.wid, commentItem.episodesUnino,
            commentItem.commentUnino, !isLike, 0, true
        , HttpCallback.OnResult { httpResult: HttpResult ->
            onLikeResult(isLike, commentItem, httpResult)
        })
    }

    private fun updateReplyCount(commentItem: ResCommentListItem) {
        // A count of 0 or less hides the label instead of showing zero.
        if (commentItem.replyCount > 0) {
            binding.textReplyToReplyCount.visibility = View.VISIBLE
            binding.textReplyToReplyCount.text = String.format(
                getString(R.string.ids_replyToReply_count_form),
                commentItem.replyCount
            )
        } else {
            binding.textReplyToReplyCount.visibility = View.GONE
        }
    }

    private fun confirmDeleteReply() {
        if (commentItem != null) {
            // Verify delete
            PopupMessages.showCustomDialogWithButton(this,
                getString(R.string.ids_menu_delete),
                getString(R.string.ids_reply_delete_answer), getString(R.string.ids_done),
                { _: DialogInterface?, _: Int ->
                    deleteCommentItem(commentItem!!)
                }, getString(R.string.ids_cancel)
            )
        }
    }

    private fun deleteCommentItem(commentItem: ResCommentListItem) {
        // Sent with the parent comment's wid, episode and comment ids. onDeleteReplyResponse then
        // closes the screen on success.
        ApiRequests.sendCommentUpdate(
            this, commentItem.wid,
            commentItem.episodesUnino, commentItem.commentUnino, 0, true
        , HttpCallback.OnResult { httpResult: HttpResult ->
            onDeleteReplyResponse(httpResult)
        })
    }

    private fun onLikeResult(isLike: Boolean, commentItem: ResCommentListItem, httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            // Update like state
            if (isLike) {
                // Applied only after the server accepts the change. For example, "4" becomes "5"
                // on a like, while an unlike takes it down to "3".
                commentItem.likeCount = (commentItem.likeCount.toInt() + 1).toString()
                commentItem.likeYn = "Y"
            } else {
                var likeCnt = commentItem.likeCount.toInt()
                // The count never goes below zero, so "0" stays "0" on an unlike.
                if (likeCnt > 0) {
                    likeCnt--
                }
                commentItem.likeCount = likeCnt.toString()
                commentItem.likeYn = "N"
            }

            this@ReplyActivity.commentItem =
                commentItem

            // Show comment item
            bindComment(commentItem)
        } else {
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }

    private fun onDeleteReplyResponse(httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            PopupMessages.showToast(this, getString(R.string.ids_reply_delete_success))

            // Finish reply activity
            val returnIntent = Intent()
            // A first argument of true tells the caller the comment was deleted. The up button
            // sends false with the same position and item.
            val resultData = ReplyResultData(true, commentPosition, commentItem)
            returnIntent.putExtra(EXTRA_ACTIVITY_RESULT_DATA, Gson().toJson(resultData))
            setResult(RESULT_CODE, returnIntent)
            finish()
        } else {
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }

    private fun loadReplies(showLoading: Boolean, isFirst: Boolean) {
        // The local copy lets the null check smart-cast and fixes which comment the callback
        // updates.
        val commentItem = commentItem
        if (commentItem != null) {
            ApiRequests.sendCommentPage(
                this, commentItem.wid,
                page, totalReplyCount, preferLangCode, commentItem.episodesUnino,
                commentItem.commentUnino, 0, showLoading
            , HttpCallback.OnResult { httpResult: HttpResult ->
                onRepliesLoaded(commentItem, isFirst, httpResult)
            })
        }
    }

    private fun onRepliesLoaded(commentItem: ResCommentListItem, isFirst: Boolean, httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            // Both branches stop the swipe spinner and call setLoading(false) on the scroll
            // listener, so further scrolling can ask for more.
            binding.swipeLayout.isRefreshing = false
            scrollListener?.setLoading(false)

            val replyList = Gson().fromJson(httpResult.responseBody, ResReplyList::class.java)
            totalReplyCount = replyList.totalCount
            // The server's total is copied into the comment so the header count matches the list.
            commentItem.replyCount = totalReplyCount
            updateReplyCount(commentItem)

            if (isFirst) {
                // A first load, from onCreate or refreshReplies, replaces the list instead of
                // appending to it.
                this@ReplyActivity.replyList.removeAll(this@ReplyActivity.replyList)
            }
            this@ReplyActivity.replyList.addAll(replyList.resReplyItems)

            // Update the list
            replyAdapter.submitList(this@ReplyActivity.replyList)
        } else {
            binding.swipeLayout.isRefreshing = false
            scrollListener?.setLoading(false)
            // On a failed later page, page goes back one so the next scroll asks for the same page
            // again. Example: going from page 2 to 3 fails, and page returns to 2.
            if (!isFirst && page > 1) {
                page--
            }
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }

    private fun sendReply(content: String) {
        val commentItem = commentItem
        if (commentItem != null) {
            ApiRequests.sendCommentWrite(
                this, commentItem.wid,
                commentItem.episodesUnino, commentItem.commentUnino, content, 0, true
            , HttpCallback.OnResult { httpResult: HttpResult ->
                onReplySent(httpResult)
            })
        }
    }

    private fun onReplySent(httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            binding.editMsg.setText("")
            // Reloads from page 1 so the new reply appears, and empties the input box first.
            refreshReplies(true)
            PopupMessages.showToast(this, getString(R.string.ids_replay_added))
        } else {
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }

    /**
     * The login account is null-checked before its profile is read, and the header image is loaded
     * through loadHeaderImage.
     */
    fun loadUserProfileImage() {
        val loginAccount = AppPreferences.loadLoginAccount(this)
        if (loginAccount != null) {
            var profile = loginAccount.profile
            // When the login type is not "normal", a missing profile falls back to the SNS profile URL.
            if (loginAccount.loginType != "normal") {
                if (profile == null || profile.isEmpty()) {
                    profile = loginAccount.snsProfileUrl
                }
            }

            val imageUrl = CommonUtil.getProfileImageUrl(this, profile)
            // Queued on the view with post, so the image loads after the current UI work.
            binding.imageProfile.post({ loadHeaderImage(imageUrl) })
        }
    }

    private fun loadHeaderImage(imageUrl: String?) {
        requestManager.load(imageUrl)
            .placeholder(R.drawable.my_pic_d)
            .error(R.drawable.my_pic_d)
            .centerCrop()
            .into(binding.imageProfile)
    }

    private fun checkLoginForReport() {
        // The response body is forwarded to ReportActivity as REPORT_CODE_DATA_KEY, together with
        // the comment as JSON.
        ApiRequests.sendLanguageRequest(this, 0, true
        , HttpCallback.OnResult { httpResult: HttpResult ->
            onReportLoginChecked(httpResult)
        })
    }

    private fun onReportLoginChecked(httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            // Load report code
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra("REPORT_CODE_DATA_KEY", httpResult.responseBody)
            intent.putExtra("COMMENT_DATA_KEY", Gson().toJson(commentItem))

            startActivity(intent)
        } else {
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }

    /**
     * The showLoading flag decides whether the request shows a loading indicator; the list is
     * always replaced from page 1.
     */
    fun refreshReplies(showLoading: Boolean) {
        page = 1
        loadReplies(showLoading, true)
    }

    fun loadNextPage() {
        // Another page is asked for only while fewer replies are held than the total. For example,
        // with a total of 25 and 20 held, page 2 is requested. Otherwise setLoading(false) is
        // called so the loading state is released.
        if (totalReplyCount > replyList.size) {
            page++
            loadReplies(true, false)
        } else {
            scrollListener?.setLoading(false)
        }
    }

    private fun reportReply(position: Int, resReplyItem: ResReplyItem) {
        // Same request as the comment report. Here ReportActivity also receives the reply as
        // REPLAY_DATA_KEY.
        ApiRequests.sendLanguageRequest(this, 0, true
        , HttpCallback.OnResult { httpResult: HttpResult ->
            onReportReplyChecked(resReplyItem, httpResult)
        })
    }

    private fun onReportReplyChecked(resReplyItem: ResReplyItem, httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            // Load report code
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra("REPORT_CODE_DATA_KEY", httpResult.responseBody)
            val comment = Gson().toJson(commentItem)
            val replyItem = Gson().toJson(resReplyItem)
            intent.putExtra("COMMENT_DATA_KEY", comment)
            intent.putExtra("REPLAY_DATA_KEY", replyItem)
            startActivity(intent)
        } else {
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }


    private fun deleteReply(position: Int, resReplyItem: ResReplyItem) {
        if (commentItem != null) {
            // Uses the parent comment's wid with the reply's own episode and comment ids. The row
            // position is kept so the success handler can drop that row.
            ApiRequests.sendCommentRegister(
                this, commentItem!!.wid,
                resReplyItem.episodesUnino, resReplyItem.commentUnino, 0, true
            , HttpCallback.OnResult { httpResult: HttpResult ->
                onDeleteReplyResult(position, httpResult)
            })
        }

    }

    private fun onDeleteReplyResult(position: Int, httpResult: HttpResult) {
        if (httpResult.resultCode == 200) {
            // Update comment list
            totalReplyCount--
            if (totalReplyCount < 0) {
                totalReplyCount = 0
            }
            if (commentItem != null) {
                commentItem!!.replyCount = totalReplyCount
            }
            if (commentItem != null) {
                updateReplyCount(commentItem!!)
            }

            // Remove item
            replyList.removeAt(position)
            replyAdapter.submitList(replyList)

            PopupMessages.showToast(
                this,
                getString(R.string.ids_reply_delete_success)
            )
        } else {
            PopupMessages.showToast(this, httpResult.resultMessage)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            // Finish reply activity
            val returnIntent = Intent()
            // False tells the caller the comment still exists, while the position and the current
            // item let the caller refresh that row.
            val resultData = ReplyResultData(false, commentPosition, commentItem)
            returnIntent.putExtra(EXTRA_ACTIVITY_RESULT_DATA, Gson().toJson(resultData))
            setResult(RESULT_CODE, returnIntent)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Connects EndlessScrollListener's load-more callback to the activity's paging.
     */
    class ReplyEndlessScrollListener constructor(layoutManager: LinearLayoutManager, private val activity: ReplyActivity):
        EndlessScrollListener(layoutManager) {

        override fun onLoadMore() {
            activity.loadNextPage()
        }
    }

    companion object {
        private val TAG = "ReplyActivity"

        /**
         * Result code 0x1000 (4096) is used for both the delete and the up-button exits.
         */
        const val RESULT_CODE = 0x1000
        const val EXTRA_COMMENT_DATA = "COMMENT_DATA"
        /**
         * Extra keys are shared with the launching screen, so both sides must use these exact
         * strings.
         */
        const val EXTRA_PREFER_LANG_CODE = "PRFER_LANG_CODE"
        const val EXTRA_COMMENT_POSITION = "COMMENT_POSITION"
        const val EXTRA_ACTIVITY_RESULT_DATA = "ACTIVITY_RESULT_DATA"
    }

}
