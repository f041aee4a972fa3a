/*
 * Binds the views of the activity_snsetc_info layout to non-null final fields: a LinearLayout root
 * holding an app bar, a toolbar, three RelativeLayout containers, two check boxes and four text
 * views. The inflate overloads inflate the layout and hand its root to bind, which casts the root,
 * looks up the eleven children by id in order and passes them to the private constructor. Since
 * only bind constructs instances, every field is set once an instance exists. The first absent
 * child ends bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * View binding for layout/activity_snsetc_info
 */
public final class SnsetcInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for containerView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: it holds the root itself, so containerView == getRoot().
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnShowCounty;

  @NonNull
  public final RelativeLayout btnSignup;

  @NonNull
  public final CheckBox chkService;

  @NonNull
  public final CheckBox chkUserAgree;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView textService;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private SnsetcInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout btnCancel,
      @NonNull RelativeLayout btnShowCounty, @NonNull RelativeLayout btnSignup,
      @NonNull CheckBox chkService, @NonNull CheckBox chkUserAgree, @NonNull TextView textCountry,
      @NonNull TextView textPolicy, @NonNull TextView textService, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnShowCounty = btnShowCounty;
    this.btnSignup = btnSignup;
    this.chkService = chkService;
    this.chkUserAgree = chkUserAgree;
    this.textCountry = textCountry;
    this.textPolicy = textPolicy;
    this.textService = textService;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SnsetcInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any missing child could be reported; no null check is
      // needed because the root is the argument itself.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.appbar;
      // Each result is null when no descendant has the id, and it is cast to the declared type at
      // assignment, so a view of another class under that id gives ClassCastException. If
      // btn_cancel is absent, for example, id stays R.id.btn_cancel when the break leaves the
      // block.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_show_county;
      RelativeLayout btnShowCounty = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCounty == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      RelativeLayout btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.chk_service;
      CheckBox chkService = ViewBindings.findChildViewById(rootView, id);
      if (chkService == null) {
        break missingId;
      }

      id = R.id.chk_user_agree;
      CheckBox chkUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkUserAgree == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_policy;
      TextView textPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.text_service;
      TextView textService = ViewBindings.findChildViewById(rootView, id);
      if (textService == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // containerView appears twice, filling both the rootView and containerView parameters.
      return new SnsetcInfoBinding(containerView, containerView, appbar, btnCancel,
          btnShowCounty, btnSignup, chkService, chkUserAgree, textCountry, textPolicy, textService,
          textTitle, toolbar);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id left by
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SnsetcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsetcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_snsetc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
