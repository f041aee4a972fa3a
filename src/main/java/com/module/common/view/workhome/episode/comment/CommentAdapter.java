/*
 * Binds a list of comment records into RecyclerView rows, each showing nickname, avatar, date,
 * text, like state and count, reply count and an optional episode title. The host fills the list
 * with addItem or setItems. It hears about row taps and popup-menu choices through
 * OnCommentActionListener. The adapter itself copies text, opens the avatar full screen and
 * toggles likes. Click handlers read the row position from a view tag set at bind time and look
 * the record up in the shared items list, so that list must still match what was bound when a tap
 * arrives.
 */
package com.module.common.view.workhome.episode.comment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCommentListItem;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by getItemCount, onBindViewHolder and every click handler; setItems keeps
     * the caller's list object itself, and neither setItems nor addItem calls any notify method.
     */
    ArrayList<ResCommentListItem> items = new ArrayList<>();
    /**
     * When true, bind shows the episode title row; it is read only at bind time, so rows on screen
     * change only after the host rebinds them.
     */
    boolean showTitle = false;

    OnCommentActionListener listener;
    Context context;
    public RequestManager requestManager;

    public CommentAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
    }

    public void addItem(ResCommentListItem item) {
        items.add(item);
    }

    public ArrayList<ResCommentListItem> getItems() {
        return items;
    }

    public void clearItems() {
        // Removing every element of the list from itself empties it in place, so the same list
        // object stays in use; no notify method is called here.
        items.removeAll(items);
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setItems(ArrayList<ResCommentListItem> items) {
        this.items = items;
    }

    /**
     * Host callbacks: onItemClick fires for taps on the row or on its text, and onMenuAction fires
     * for an entry picked in the row's popup menu, passing that menu item's id.
     */
    public interface OnCommentActionListener {
        public void onMenuAction(int position, int menuId, ResCommentListItem item);

        public void onItemClick(int position, ResCommentListItem item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView nicknameText;
        ImageView thumbnailImage, bestBadgeImage;
        TextView regDateText;
        TextView contentText;
        View likeLayout;
        TextView likeCountText;
        View menuButton;
        ImageView likeImage;
        TextView episodeTitleText;
        TextView replyCountText;

        public CommentViewHolder(View view) {
            super(view);
            nicknameText = view.findViewById(R.id.text_nickname);
            thumbnailImage = view.findViewById(R.id.image_thumbnail);
            bestBadgeImage = view.findViewById(R.id.image_bast);
            regDateText = view.findViewById(R.id.text_reg_date);
            contentText = view.findViewById(R.id.text_msg);
            likeLayout = view.findViewById(R.id.layout_like);
            likeCountText = view.findViewById(R.id.text_like_cnt);
            menuButton = view.findViewById(R.id.btn_menu);
            likeImage = view.findViewById(R.id.image_like);
            episodeTitleText = view.findViewById(R.id.text_ep_title);
            replyCountText = view.findViewById(R.id.text_replyToReply_count);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CommentViewHolder commentVh = (CommentViewHolder) holder;

        ResCommentListItem item = items.get(position);

        // A missing or non-numeric count falls back to 0 instead of failing the bind; "12" shows
        // "(12)" and the best badge, while "abc" shows "(0)".
        int likeCount = 0;
        try {
            likeCount = Integer.parseInt(item.getLikeCount());
        } catch (Exception e) {
        }
        commentVh.likeCountText.setText(String.format("(%d)", likeCount));

        // The test is strictly greater than 10: a count of 10 hides the badge, 11 shows it.
        if (likeCount > 10) {
            commentVh.bestBadgeImage.setVisibility(View.VISIBLE);
        } else {
            commentVh.bestBadgeImage.setVisibility(View.GONE);
        }

        String nickname = item.getNickname();
        // An empty nickname is replaced by whatever CommonUtil.getDefaultNickname returns for the
        // comment's uid.
        if (nickname.isEmpty()) {
            nickname = CommonUtil.getDefaultNickname(item.getUid());
        }

        commentVh.nicknameText.setText(nickname);

        commentVh.contentText.setText(item.getContent());

        final String content = item.getContent();

        // Long-pressing the text copies it to the clipboard as plain text; returning true consumes
        // the press so the short-click handler below does not also fire.
        commentVh.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Contents", content);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    PopupMessages.showToast(context, context.getString(R.string.ids_copied_msg));
                }
                return true;
            }
        });

        // The position is stored on the view so the handler looks the record up at tap time rather
        // than capturing the bound one.
        commentVh.contentText.setTag(position);

        commentVh.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int pos = (int) v.getTag();
                    ResCommentListItem it = items.get(pos);
                    listener.onItemClick(pos, it);
                }
            }
        });


        if (showTitle) {
            commentVh.episodeTitleText.setVisibility(View.VISIBLE);
            // A null title leaves the text as it was.
            if (item.getTitle() != null) {
                commentVh.episodeTitleText.setText(item.getTitle());
            }
        } else {
            commentVh.episodeTitleText.setVisibility(View.GONE);
        }

        String photoUrl = item.getProfile();
        // With an empty profile value and an SNS flag of "Y" (any case), the SNS profile link is
        // used instead; otherwise the possibly empty profile value is kept.
        if (photoUrl.isEmpty() && item.getSnsYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
            photoUrl = item.getSnsProfileLink();
        }

        // The same default drawable serves as placeholder while loading and as the image when the
        // load fails.
        requestManager.load(CommonUtil.getProfileImageUrl(context, photoUrl)).placeholder(R.drawable.my_pic_d).error(R.drawable.my_pic_d).centerCrop().into(commentVh.thumbnailImage);

        // The date text is only set when formatting returns non-null.
        String regDate = CommonUtil.formatDate(item.getRegdate(), "yyyy-MM-dd HH:mm");
        if (regDate != null) {
            commentVh.regDateText.setText(regDate);
        }

        commentVh.menuButton.setTag(position);
        commentVh.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos = (int) v.getTag();
                UserInfo userInfo = AppPreferences.loadLoginAccount(context);
                final ResCommentListItem comment = items.get(pos);

                // The menu is chosen per tap: the owner's variant when the comment's uid matches
                // the logged-in account's id ignoring case, and the general one otherwise,
                // including when no account is logged in.
                int menuId = R.menu.recomend_menu;
                if (comment.getUid() != null && userInfo != null && comment.getUid().equalsIgnoreCase(userInfo.getUserId())) {
                    menuId = R.menu.recomend_me_menu;
                }

                PopupMenu popup = new PopupMenu(context, v);
                popup.getMenuInflater().inflate(menuId, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (listener != null) {
                            listener.onMenuAction(pos, item.getItemId(), comment);
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });

        String likeYn = item.getLikeYn();
        // Captured once at bind time; the like handler below reads this snapshot, not the record's
        // current flag, and a row gets a fresh snapshot only when it is rebound.
        final String likeYnUpper = likeYn.toUpperCase(Locale.ENGLISH);
        if (likeYnUpper.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
            commentVh.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_ic));
        } else {
            commentVh.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_ic_off));
        }

        commentVh.likeLayout.setTag(position);
        commentVh.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                final ResCommentListItem comment = items.get(pos);
                // likeNow is true when the row was not liked, meaning this tap is a like; the
                // request receives its negation.
                final boolean likeNow = !likeYnUpper.equalsIgnoreCase("Y");
                ApiRequests.sendCommentFetch(context, comment.getWid(), comment.getEpisodesUnino(), comment.getCommentUnino(), !likeNow, 0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        // On success the count is updated locally rather than refetched: with "5"
                        // stored, a like sets "6" and flag Y, an unlike sets "4" and flag N.
                        // notifyDataSetChanged then rebinds every row, so icon, count, badge and
                        // snapshot refresh.
                        if (result.getResultCode() == 200) {
                            int likeCount = 0;
                            String likeCountStr = comment.getLikeCount();
                            try {
                                likeCount = Integer.valueOf(likeCountStr);
                            } catch (Exception e) {
                            }
                            if (likeNow) {
                                comment.setLikeYn("Y");
                                comment.setLikeCount("" + (likeCount + 1));
                            } else {
                                comment.setLikeYn("N");
                                comment.setLikeCount("" + (likeCount - 1));
                            }
                            notifyDataSetChanged();
                        } else {
                            PopupMessages.showToast(context, result.getResultMessage());
                        }
                    }
                });
            }
        });

        if (item.getReplyCount() > 0) {
            commentVh.replyCountText.setVisibility(View.VISIBLE);
            String replyCountText = String.format(context.getString(R.string.ids_replyToReply_count_form), item.getReplyCount());
            commentVh.replyCountText.setText(replyCountText);
        } else {
            commentVh.replyCountText.setVisibility(View.GONE);
        }

        // Copied into a final local so the click handler can capture it; the viewer gets this URL,
        // not the one produced by getProfileImageUrl, and nothing opens when it is null or empty.
        final String profilePhotoUrl = photoUrl;
        commentVh.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profilePhotoUrl != null && !profilePhotoUrl.isEmpty()) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("PHOTO_URL", profilePhotoUrl);
                    context.startActivity(intent);
                }
            }
        });

        // Same tag-based lookup as the text tap, so a tap anywhere on the row reports onItemClick.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int pos = (int) v.getTag();
                    ResCommentListItem it = items.get(pos);
                    listener.onItemClick(pos, it);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated against the parent without being attached, which RecyclerView
        // requires, so the layout params of list_comment_layout apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_comment_layout, parent, false);
        return new CommentViewHolder(view);
    }
}
