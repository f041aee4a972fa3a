/*
 * Binds the activity_sub_base layout: a ConstraintLayout root and eleven required children found
 * by id. These include the app bar, toolbar, title, close button, floating menu, popup, loading
 * and main views, and a progress bar. inflate builds the tree and passes its root to bind. bind
 * finds each child once and hands them all to the private constructor. So a binding object exists
 * only when every child was present. Callers then use the public final fields directly, and
 * getRoot returns the ConstraintLayout for setContentView or similar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.toryworks.torycomics.R;

public final class ActivitySubBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RelativeLayout floatingMenuButton;

  @NonNull
  public final ImageView floatingMenuImage;

  @NonNull
  public final ListView popupList;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout popupMain;

  private ActivitySubBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppBarLayout appBar,
      @NonNull Button closeButton, @NonNull RelativeLayout floatingMenuButton,
      @NonNull ImageView floatingMenuImage, @NonNull ListView popupList,
      @NonNull RelativeLayout loadingView, @NonNull RelativeLayout mainView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout popupMain) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.floatingMenuButton = floatingMenuButton;
    this.floatingMenuImage = floatingMenuImage;
    this.popupList = popupList;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.popupMain = popupMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. bind needs that
    // root, and the view is added manually below.
    View root = inflater.inflate(R.layout.activity_sub_base, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. In that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is declared outside this labeled block, so after a break it still holds the resource of
    // the child that was missing. A successful run returns from inside, so the lines after the
    // block run only on failure.
    missingId: {
      // Assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, before any child is looked up.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so if appbar and btn_close were both absent the error names
      // appbar, the first one checked.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_floating_menu;
      RelativeLayout floatingMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenuButton == null) {
        break missingId;
      }

      id = R.id.image_floating_menu;
      ImageView floatingMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenuImage == null) {
        break missingId;
      }

      id = R.id.list_popup;
      ListView popupList = ViewBindings.findChildViewById(rootView, id);
      if (popupList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // If sb_progress resolves to a view that is not a ProgressBar, the assignment through the
      // generic lookup throws ClassCastException rather than reaching the missing-view path.
      id = R.id.sb_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_popup_main;
      RelativeLayout popupMain = ViewBindings.findChildViewById(rootView, id);
      if (popupMain == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root returned by getRoot, and once as the
      // public constraintLayout field.
      return new ActivitySubBaseBinding((ConstraintLayout) rootView, constraintLayout, appBar,
          closeButton, floatingMenuButton, floatingMenuImage, popupList, loadingView, mainView,
          progressBar, titleText, toolbar, popupMain);
    }
    // getResourceName turns the stored id into a readable package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
