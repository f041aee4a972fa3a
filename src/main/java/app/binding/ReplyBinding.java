/*
 * Turns an inflated reply screen tree into typed view references. The inflate overloads build the
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order. If
 * every lookup succeeds, bind hands them all to the private constructor; otherwise it throws,
 * naming the first id it could not find. Callers keep the binding and reach the views through its
 * final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

/**
 * Holds the views of activity_reply: the toolbar, the comment being answered, the reply list and
 * the input row. Every field is non-null, because bind throws rather than build a partial binding.
 */
public final class ReplyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout to
   * fill this.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMenu;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final ImageView imageBast;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textEpTitle;

  @NonNull
  public final TextView textLikeCnt;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textReplyToReplyCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding can only come from bind after its full set of lookups.
   */
  private ReplyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnMenu,
      @NonNull Button btnSend, @NonNull RecyclerView dataRecyclerview, @NonNull EditText editMsg,
      @NonNull ImageView imageBast, @NonNull ImageView imageLike, @NonNull ImageView imageProfile,
      @NonNull ImageView imageThumbnail, @NonNull LinearLayout layoutLike,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textEpTitle,
      @NonNull TextView textLikeCnt, @NonNull TextView textMsg, @NonNull TextView textNickname,
      @NonNull TextView textRegDate, @NonNull TextView textReplyToReplyCount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnSend = btnSend;
    this.dataRecyclerview = dataRecyclerview;
    this.editMsg = editMsg;
    this.imageBast = imageBast;
    this.imageLike = imageLike;
    this.imageProfile = imageProfile;
    this.imageThumbnail = imageThumbnail;
    this.layoutLike = layoutLike;
    this.swipeLayout = swipeLayout;
    this.textEpTitle = textEpTitle;
    this.textLikeCnt = textLikeCnt;
    this.textMsg = textMsg;
    this.textNickname = textNickname;
    this.textRegDate = textRegDate;
    this.textReplyToReplyCount = textReplyToReplyCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static ReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and leaves it detached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params made for that parent
    // without adding it; adding happens just below, only when asked.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent at this point.
      parent.addView(root);
    }
    // Going through bind means an inflated layout that lacks a required id throws here too.
    return bind(root);
  }

  @NonNull
  public static ReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The return at the end of this block is the only way to get a binding; any break skips
    // straight to building the error message.
    missingId: {
      id = R.id.btn_menu;
      // findChildViewById is generic, so a view found with this id but of another class makes the
      // assignment throw ClassCastException rather than give null.
      RelativeLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.image_bast;
      ImageView imageBast = ViewBindings.findChildViewById(rootView, id);
      if (imageBast == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // Same typing rule: the view with id swipe_layout must be a SwipeRefreshLayout.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_ep_title;
      TextView textEpTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEpTitle == null) {
        break missingId;
      }

      id = R.id.text_like_cnt;
      TextView textLikeCnt = ViewBindings.findChildViewById(rootView, id);
      if (textLikeCnt == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegDate == null) {
        break missingId;
      }

      // The id is mixed case while the field name is camel case; both refer to this one view.
      id = R.id.text_replyToReply_count;
      TextView textReplyToReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (textReplyToReplyCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The layout must use the androidx appcompat Toolbar here; a view of another Toolbar class
      // fails the assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root, the top of this layout, not one of
      // its children.
      return new ReplyBinding((LinearLayout) rootView, btnMenu, btnSend, dataRecyclerview, editMsg,
          imageBast, imageLike, imageProfile, imageThumbnail, layoutLike, swipeLayout, textEpTitle,
          textLikeCnt, textMsg, textNickname, textRegDate, textReplyToReplyCount, toolbar);
    }
    // getResourceName returns the package-qualified name, such as package:id/btn_menu, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Order decides the report: with btn_send and toolbar both absent, btn_send is named because
    // it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
