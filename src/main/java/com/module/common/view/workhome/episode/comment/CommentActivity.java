/*
 * Lists the comments of one episode, or of all episodes of a work when REPLAY_ALL is set, and lets
 * the user post, delete and report comments and open a reply thread. onCreate and refresh load
 * page 1 through loadComments. The scroll listener calls loadMore, which asks for the next page
 * while fewer items are loaded than the server's totalCount, and renderComments either replaces or
 * appends adapter items. page, totalCount and the adapter's item list are shared state.
 * Reply-screen results and deletions edit the list in place and keep the title count in step. On
 * back, the final count is returned to the caller.
 */
package com.module.common.view.workhome.episode.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.MainHomeActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCommentList;
import com.module.common.http.resdata.ResCommentListItem;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.module.common.view.workhome.episode.comment.reply.ReplyActivity;
import com.module.common.view.workhome.episode.comment.reply.ReplyResultData;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.Objects;

public class CommentActivity extends MainHomeActivity {
    private static final String TAG = "CommentActivity";

    public final static String EXTRA_REPLAY_ALL = "REPLAY_ALL";
    public final static String EXTRA_WORK_NO = "WORK_NO";
    public final static String EXTRA_PRFER_LANG_CODE = "PRFER_LANG_CODE";
    public final static String EXTRA_EP_ID = "EP_ID";
    public final static String EXTRA_RESULT_TOTALCOUNT = "RESULT_TOTALCOUNT";
    /**
     * The two values sent to the server as the sort order, switched from the options menu;
     * popularity is the default.
     */
    public final String sortSeq = "unino";
    public final String sortLike = "popularity";
    ImageView profileImage;
    View inputBar;
    EditText inputEdit;

    /**
     * When true, the episode id is not sent so comments of all episodes are listed, the input bar
     * is hidden and the adapter shows titles.
     */
    public boolean replayAll = false;
    String workNo;
    String epId;
    String sortOrder = sortLike;
    /**
     * The 1-based page last requested; refresh resets it to 1 and loadMore advances it.
     */
    int page = 1;
    String langCode = "en";
    CommentAdapter adapter;

    /**
     * The server's total for the current query. It drives both the title count and whether
     * loadMore asks for another page.
     */
    int totalCount = 0;

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    EndlessScrollListener loadMoreListener;
    TextView titleText;

    public CommentActivity() {
    }

    /**
     * For example, with a total of 45 and 20 items loaded, page goes up and the next page is
     * appended. Once 45 are loaded, only the listener's loading flag is cleared so it can fire
     * again later.
     */
    public void loadMore() {

        if (totalCount > adapter.getItems().size()) {

            page++;

            loadComments(true, false);

        } else {
            loadMoreListener.setLoading(false);
        }
    }

    void sendComment() {

        String comment = inputEdit.getText().toString();
        AppPreferences.loadLoginAccount(this);
        // An empty input sends nothing; text made only of spaces is still sent. After a successful
        // post the list reloads from page 1 so the new comment appears in server order.
        if (!comment.isEmpty()) {

            ApiRequests.sendEpisodeComment(this, workNo, epId, langCode, comment, 0, true, new HttpCallback() {
                @Override
                public void onResult(HttpResult result) {
                    if (result.getResultCode() == 200) {

                        inputEdit.setText("");

                        refresh(true);

                    } else {

                        PopupMessages.showToast(CommentActivity.this, result.getResultMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results whose result code is 4096 are handled; the reply screen returns its outcome
        // as JSON under ACTIVITY_RESULT_DATA.
        if (resultCode == 4096) {

            if (data != null) {

                String resJson = data.getStringExtra("ACTIVITY_RESULT_DATA");

                if (resJson != null) {

                    ReplyResultData resData = new Gson().fromJson(resJson, ReplyResultData.class);

                    if (resData != null) {

                        // The position is the index passed as COMMENT_POSITION when the reply
                        // screen was opened, so it relies on the adapter list being unchanged in
                        // the meantime. A delete removes that row and lowers the count, never
                        // below 0.
                        if (resData.isDelete() && resData.getPosition() > -1) {
                            // delete
                            adapter.getItems().remove(resData.getPosition());

                            adapter.notifyDataSetChanged();

                            totalCount--;

                            if (totalCount < 0) {

                                totalCount = 0;
                            }

                            String titleStr = String.format("%s (%d)", getString(R.string.ids_reply), totalCount);

                            titleText.setText(titleStr);

                        } else if (resData.getPosition() > -1 && resData.getResCommentListItem() != null) {
                            // like

                            ResCommentListItem targetItem = (ResCommentListItem) adapter.getItems().get(resData.getPosition());

                            // A changed comment is not reloaded. Its like count, like flag and
                            // reply count are copied onto the existing row.
                            ResCommentListItem newItemData = resData.getResCommentListItem();

                            targetItem.setLikeCount(newItemData.getLikeCount());
                            targetItem.setLikeYn(newItemData.getLikeYn());
                            targetItem.setReplyCount(newItemData.getReplyCount());

                            adapter.notifyDataSetChanged();

                        }

                    }

                }
            }

        }

    }

    @Override
    public void onBackPressed() {

        // super is not called, so back always returns RESULT_OK with the current total for the
        // caller to show.
        Intent result = new Intent();
        result.putExtra(EXTRA_RESULT_TOTALCOUNT, totalCount);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment);

        requestManager = Glide.with(this);

        titleText = (TextView) findViewById(R.id.text_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        if (intent != null) {

            replayAll = intent.getBooleanExtra(EXTRA_REPLAY_ALL, false);
            epId = intent.getStringExtra(EXTRA_EP_ID);
            workNo = intent.getStringExtra(EXTRA_WORK_NO);
            // A missing language extra replaces the "en" default with null.
            langCode = intent.getStringExtra(EXTRA_PRFER_LANG_CODE);
        }

        inputBar = findViewById(R.id.view_input);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // Built before the first refresh because every load callback clears its loading flag.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                DebugLog.logDebugTagged("===", "===== onLoadMore() =====");

                loadMore();

            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);

        adapter = new CommentAdapter(this, requestManager);
        adapter.setShowTitle(replayAll);
        adapter.setOnCommentActionListener(itemListener);
        recyclerView.setAdapter(adapter);

        inputEdit = (EditText) findViewById(R.id.edit_msg);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });

        if (replayAll) {

            inputBar.setVisibility(View.GONE);
        }

        analyticsScreen = "댓글";
        analyticsParam = CommentActivity.class.getSimpleName();

        profileImage = (ImageView) findViewById(R.id.image_profile);
        loadProfileImage();

        // Runs last because the load callback uses the refresh layout, the scroll listener, the
        // adapter and the title view set up above.
        refresh(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.replay_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes through onBackPressed so it returns the same result as the back key.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;

        } else if (id == R.id.action_seq) {

            // Changing the sort discards loaded pages and reloads from page 1.
            sortOrder = sortSeq;
            refresh(true);

        } else if (id == R.id.action_like) {

            sortOrder = sortLike;
            refresh(true);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A refresh clears the list and scrolls back to the top, while a later page is only appended.
     */
    public void renderComments(ResCommentList resData, boolean isRefresh) {

        if (isRefresh) {
            adapter.clearItems();
        }

        for (ResCommentListItem item : resData.getnList()) {
            adapter.addItem(item);
        }

        if (isRefresh) {

            recyclerView.smoothScrollToPosition(0);
        }

        adapter.notifyDataSetChanged();
    }

    CommentAdapter.OnCommentActionListener itemListener = new CommentAdapter.OnCommentActionListener() {

        @Override
        public void onMenuAction(int postion, int menuId, ResCommentListItem resItemEntity) {

            // Reporting first fetches the report codes and passes the raw response body, with the
            // comment as JSON, to the report screen; on failure only the server message is shown.
            if (menuId == R.id.action_delete) {

                deleteComment(postion, resItemEntity);

            } else if (menuId == R.id.action_report) {

                ApiRequests.sendLanguageRequest(CommentActivity.this, 0, true, new HttpCallback() {
                    @Override
                    public void onResult(HttpResult result) {
                        if (result.getResultCode() == 200) {

                            Intent intent = new Intent(CommentActivity.this, ReportActivity.class);
                            intent.putExtra("REPORT_CODE_DATA_KEY", result.getResponseBody());

                            intent.putExtra("COMMENT_DATA_KEY", new Gson().toJson(resItemEntity));

                            startActivity(intent);

                        } else {

                            PopupMessages.showToast(CommentActivity.this, result.getResultMessage());
                        }
                    }
                });

            }

        }

        @Override
        public void onItemClick(int position, ResCommentListItem resReplyListItem) {
            DebugLog.logDebugTagged(TAG, "onItemClick: resReplyListItem : " + resReplyListItem);

            String data = new Gson().toJson(resReplyListItem);

            Intent intent = new Intent(CommentActivity.this, ReplyActivity.class);

            intent.putExtra("COMMENT_DATA", data);
            intent.putExtra("COMMENT_POSITION", position);
            intent.putExtra("PRFER_LANG_CODE", langCode);

            // Request 4096 opens the reply thread; its outcome comes back through
            // onActivityResult.
            startActivityForResult(intent, 4096);

        }
    };

    /**
     * Nothing is removed until the user confirms and the server answers with 200. The row at the
     * given position is then dropped locally and the count lowered, never below 0.
     */
    void deleteComment(int postion, ResCommentListItem resItemEntity) {

        PopupMessages.showCustomDialogWithButton(
                this,
                getString(R.string.ids_menu_delete),
                getString(R.string.ids_reply_delete_answer),
                getString(R.string.ids_done),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequests.sendCommentUpdate(CommentActivity.this, resItemEntity.getWid(), resItemEntity.getEpisodesUnino(), resItemEntity.getCommentUnino(), 0, true, new HttpCallback() {
                            @Override
                            public void onResult(HttpResult result) {

                                if (result.getResultCode() == 200) {


                                    adapter.getItems().remove(postion);

                                    adapter.notifyDataSetChanged();

                                    totalCount--;

                                    if (totalCount < 0) {

                                        totalCount = 0;
                                    }

                                    String titleStr = String.format("%s (%d)", getString(R.string.ids_reply), totalCount);

                                    titleText.setText(titleStr);

                                    PopupMessages.showToast(CommentActivity.this, getString(R.string.ids_reply_delete_success));

                                } else {

                                    PopupMessages.showToast(CommentActivity.this, result.getResultMessage());
                                }
                            }
                        });
                    }
                },
                getString(R.string.ids_cancel));
    }

    void loadProfileImage() {

        UserInfo userData = AppPreferences.loadLoginAccount(this);
        // Without a logged-in account the image is not loaded, so the view keeps what the layout
        // gives it.
        if (userData == null) return;

        String providerCode = userData.getLoginType();
        String path = userData.getProfile();

        // For login types other than "normal", an empty profile path falls back to the
        // social-account picture URL; "normal" accounts always use the stored path.
        if (!Objects.equals(providerCode, "normal")) {

            if (path == null || path.isEmpty()) {

                path = userData.getSnsProfileUrl();
            }
        }

        final String userProfileurl = CommonUtil.getFullImageUrl(this, path);

        // Posting defers the load to the view's message queue. The default picture is shown both
        // while loading and on failure.
        profileImage.post(new Runnable() {
            @Override
            public void run() {

                requestManager
                        .load(userProfileurl)
                        .placeholder(R.drawable.my_pic_d)
                        .error(R.drawable.my_pic_d)
                        .centerCrop()
                        .into(profileImage);
            }
        });

    }

    public void refresh(boolean isShowProgress) {

        // In single-episode mode without an episode id there is nothing to query, so no request is
        // made.
        if (!replayAll && epId == null) {
            return;
        }

        page = 1;
        loadComments(isShowProgress, true);
    }

    public void loadComments(boolean isShowProgress, final boolean isRefresh) {

        // A null episode id asks the server for comments of all episodes of the work.
        String eid = replayAll ? null : epId;

        ApiRequests.sendWorkEpisodeList(this, workNo, page, totalCount, sortOrder, langCode, eid, 0, isShowProgress, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                // The spinner and the load-more flag are reset before checking the result, so a
                // failed load does not block later swipes or scroll loads.
                refreshLayout.setRefreshing(false);
                loadMoreListener.setLoading(false);

                if (result.getResultCode() == 200) {

                    ResCommentList resData = new Gson().fromJson(result.getResponseBody(), ResCommentList.class);

                    renderComments(resData, isRefresh);

                    // A later page reporting a total of 0 keeps the earlier count and title. For
                    // example, page 3 returning total 0 leaves a count of 45 unchanged.
                    if (page > 1 && resData.getTotalCount() == 0) {

                    } else {

                        totalCount = resData.getTotalCount();

                        String titleStr = String.format("%s (%d)", getString(R.string.ids_reply), totalCount);

                        titleText.setText(titleStr);
                    }

                } else {
                    // Rolls back the page that loadMore already advanced, so the same page is
                    // requested again next time.
                    if (!isRefresh && page > 1) {
                        page--;
                    }
                    PopupMessages.showToast(CommentActivity.this, result.getResultMessage());

                }

            }

        });
    }

    /**
     * A swipe refresh skips the progress dialog because the swipe spinner already shows activity.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh(false);
        }
    };

}
