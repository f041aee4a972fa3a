/*
 * Gives direct, typed references to the views of the activity_episode_main layout so callers never
 * search the tree themselves. Either inflate overload builds the tree and hands its root to bind,
 * and bind also accepts a tree inflated elsewhere. bind resolves every required child by ID in a
 * fixed order and stops at the first one it cannot find. It then either builds an instance through
 * the private constructor or throws an exception naming that ID. All fields are final, and every
 * view field points into the one tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.toryworks.torycomics.R;

public final class EpisodeMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; in this class it is the same object as container,
   * since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so container and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout btnGrade;

  @NonNull
  public final RelativeLayout btnLang;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final RelativeLayout btnPre;

  @NonNull
  public final RelativeLayout btnReplyCount;

  @NonNull
  public final ImageView imageBtnOther;

  @NonNull
  public final ImageView imagePayNext;

  @NonNull
  public final ImageView imagePayPre;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final TextView textEpGrade;

  @NonNull
  public final TextView textReplyCnt;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final RelativeLayout viewPopupMain;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null; the constructor stores the arguments without further checks.
   */
  private EpisodeMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomView,
      @NonNull RelativeLayout btnGrade, @NonNull RelativeLayout btnLang,
      @NonNull RelativeLayout btnNext, @NonNull RelativeLayout btnPre,
      @NonNull RelativeLayout btnReplyCount, @NonNull ImageView imageBtnOther,
      @NonNull ImageView imagePayNext, @NonNull ImageView imagePayPre, @NonNull ImageView imgNext,
      @NonNull ImageView imgPre, @NonNull TextView textEpGrade, @NonNull TextView textReplyCnt,
      @NonNull TextView textTitle, @NonNull LinearLayout titleView, @NonNull Toolbar toolbar,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull RelativeLayout viewMain,
      @NonNull RelativeLayout viewPopupMain) {
    this.root = rootView;
    this.container = container;
    this.appBar = appBar;
    this.bottomView = bottomView;
    this.btnGrade = btnGrade;
    this.btnLang = btnLang;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnReplyCount = btnReplyCount;
    this.imageBtnOther = imageBtnOther;
    this.imagePayNext = imagePayNext;
    this.imagePayPre = imagePayPre;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.textEpGrade = textEpGrade;
    this.textReplyCnt = textReplyCnt;
    this.textTitle = textTitle;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewMain = viewMain;
    this.viewPopupMain = viewPopupMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static EpisodeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater returns the parent rather than the layout
    // root when attaching, and bind needs the root; the parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_episode_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeMainBinding bind(@NonNull View rootView) {
    // Each step writes the ID into id before searching, so a break out of the labelled block
    // leaves id holding exactly the ID that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-ID check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.appbar;
      // findChildViewById searches only the subtrees of the root's children, in child order, and
      // returns the first match. The result type is inferred from the variable, so a view that has
      // this ID but a different class throws ClassCastException here instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in this order and the first failure decides the message: if both btn_next and
      // img_next are absent, the break at btn_next leaves id = R.id.btn_next, and only that name
      // is reported.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_grade;
      RelativeLayout btnGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade == null) {
        break missingId;
      }

      id = R.id.btn_lang;
      RelativeLayout btnLang = ViewBindings.findChildViewById(rootView, id);
      if (btnLang == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      RelativeLayout btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_reply_count;
      RelativeLayout btnReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyCount == null) {
        break missingId;
      }

      id = R.id.image_btn_other;
      ImageView imageBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnOther == null) {
        break missingId;
      }

      id = R.id.image_pay_next;
      ImageView imagePayNext = ViewBindings.findChildViewById(rootView, id);
      if (imagePayNext == null) {
        break missingId;
      }

      id = R.id.image_pay_pre;
      ImageView imagePayPre = ViewBindings.findChildViewById(rootView, id);
      if (imagePayPre == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.text_ep_grade;
      TextView textEpGrade = ViewBindings.findChildViewById(rootView, id);
      if (textEpGrade == null) {
        break missingId;
      }

      id = R.id.text_reply_cnt;
      TextView textReplyCnt = ViewBindings.findChildViewById(rootView, id);
      if (textReplyCnt == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_main;
      RelativeLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_popup_main;
      RelativeLayout viewPopupMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupMain == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view; rootView is passed twice, once as the
      // private root and once as the public container.
      return new EpisodeMainBinding((RelativeLayout) rootView, container, appBar, bottomView,
          btnGrade, btnLang, btnNext, btnPre, btnReplyCount, imageBtnOther, imagePayNext,
          imagePayPre, imgNext, imgPre, textEpGrade, textReplyCnt, textTitle, titleView, toolbar,
          viewLine1, viewLine2, viewMain, viewPopupMain);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:id/name
    // form, e.g. one ending in id/view_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
