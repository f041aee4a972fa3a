/*
 * Binds the views of the activity_episode_view layout to typed final fields so callers reach each
 * view without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the private constructor. Because construction goes
 * only through bind, every public field is non-null once an instance exists. A missing child stops
 * bind with a NullPointerException naming the first absent id, and getRoot exposes the same root
 * object that rootLayout holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.module.common.view.workhome.episode.ObservableWebView;
import com.toryworks.torycomics.R;

/**
 * View binding for layout/activity_episode_view
 */
public final class EpisodeViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object here and in
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar sbProgress;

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

  /**
   * Not a separate child view: bind casts the root itself to ConstraintLayout and passes it for
   * both this field and rootView, so rootLayout == getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout viewPopupMain;

  /**
   * Typed as the custom ObservableWebView, so the view under R.id.webView must be that class or a
   * subclass; a view of any other class with this id makes bind fail with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ObservableWebView webView;

  /**
   * Private so that bind is the only way to create an instance; it just stores the references and
   * relies on bind having null-checked every one.
   */
  private EpisodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout btnGrade,
      @NonNull RelativeLayout btnLang, @NonNull RelativeLayout btnNext,
      @NonNull RelativeLayout btnPre, @NonNull RelativeLayout btnReplyCount,
      @NonNull ImageView imageBtnOther, @NonNull ImageView imagePayNext,
      @NonNull ImageView imagePayPre, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull RelativeLayout loadingView, @NonNull ProgressBar sbProgress,
      @NonNull TextView textEpGrade, @NonNull TextView textReplyCnt, @NonNull TextView textTitle,
      @NonNull LinearLayout titleView, @NonNull Toolbar toolbar, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout viewPopupMain, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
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
    this.loadingView = loadingView;
    this.sbProgress = sbProgress;
    this.textEpGrade = textEpGrade;
    this.textReplyCnt = textReplyCnt;
    this.textTitle = textTitle;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.rootLayout = rootLayout;
    this.viewPopupMain = viewPopupMain;
    this.webView = webView;
  }

  @NonNull
  public static EpisodeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before calling findChildViewById, so when a check fails and breaks
    // out, id still holds that view's id; the code after the block runs only through such a break,
    // because the block otherwise ends in return.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below the root and returns null when none has this
      // id, and the result is cast to the declared type at assignment. Checks run in field order,
      // so if appbar and bottom_view exist but btn_grade does not, id is left at R.id.btn_grade
      // and that name goes into the exception.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      ProgressBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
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

      // The root itself is cast rather than looked up, so it needs no null check; a root that is
      // not a ConstraintLayout throws ClassCastException here, after all earlier lookups passed
      // and before view_popup_main and webView are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view_popup_main;
      RelativeLayout viewPopupMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupMain == null) {
        break missingId;
      }

      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootLayout fills both the first argument and the rootLayout argument, which makes the two
      // fields one object.
      return new EpisodeViewBinding(rootLayout, appbar, bottomView, btnGrade,
          btnLang, btnNext, btnPre, btnReplyCount, imageBtnOther, imagePayNext, imagePayPre, imgNext,
          imgPre, loadingView, sbProgress, textEpGrade, textReplyCnt, textTitle, titleView, toolbar,
          viewLine1, viewLine2, rootLayout, viewPopupMain, webView);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EpisodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached, inflated without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it, while
    // the false flag keeps inflation from attaching it. When attachToParent is true, parent must
    // be non-null because addView is called on it, and the root is added before bind runs, so a
    // missing child throws after the root is already in the parent.
    View root = inflater.inflate(R.layout.activity_episode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
