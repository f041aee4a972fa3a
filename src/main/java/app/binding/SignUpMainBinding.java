/*
 * Gives typed references to the views of the activity_sign_up_main layout: the email, nickname and
 * password fields, two checkboxes with their rows, the country picker row, the signup button and
 * the toolbar. An inflate overload builds the tree and passes its root to bind. bind resolves 17
 * IDs in a fixed order, then either calls the private constructor or throws an exception naming
 * the first ID it could not find. Fields are final, and every view field refers into the tree
 * returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class SignUpMainBinding implements ViewBinding {
  /**
   * Same object as container; the two are kept as separate fields only because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Filled by casting the root view, not by an ID lookup, so it cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout btnShowCounty;

  @NonNull
  public final RelativeLayout btnSignup;

  @NonNull
  public final CheckBox chkService;

  @NonNull
  public final CheckBox chkUserAgree;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordConfirm;

  @NonNull
  public final LinearLayout rootChkService;

  @NonNull
  public final LinearLayout rootChkUserAgree;

  @NonNull
  public final RelativeLayout rootViewNickname;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textService;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUserAgree;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind calls this, after checking every view; the assignments add no validation.
   */
  private SignUpMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout btnShowCounty,
      @NonNull RelativeLayout btnSignup, @NonNull CheckBox chkService,
      @NonNull CheckBox chkUserAgree, @NonNull EditText editEmail, @NonNull EditText editNickname,
      @NonNull EditText editPassword, @NonNull EditText editPasswordConfirm,
      @NonNull LinearLayout rootChkService, @NonNull LinearLayout rootChkUserAgree,
      @NonNull RelativeLayout rootViewNickname, @NonNull TextView textCountry,
      @NonNull TextView textService, @NonNull TextView textTitle, @NonNull TextView textUserAgree,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.container = container;
    this.appBar = appBar;
    this.btnShowCounty = btnShowCounty;
    this.btnSignup = btnSignup;
    this.chkService = chkService;
    this.chkUserAgree = chkUserAgree;
    this.editEmail = editEmail;
    this.editNickname = editNickname;
    this.editPassword = editPassword;
    this.editPasswordConfirm = editPasswordConfirm;
    this.rootChkService = rootChkService;
    this.rootChkUserAgree = rootChkUserAgree;
    this.rootViewNickname = rootViewNickname;
    this.textCountry = textCountry;
    this.textService = textService;
    this.textTitle = textTitle;
    this.textUserAgree = textUserAgree;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignUpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would return the parent instead of this layout's root, which
    // bind could not use, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sign_up_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; after a break it identifies the missing view for the
    // message below.
    int id;
    missingId: {
      // Cast first, before any lookup: a root that is not a LinearLayout throws ClassCastException
      // even if every child ID is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.appbar;
      // findChildViewById looks only inside the root's children, in order, and returns the first
      // view with the ID; a view found with the right ID but the wrong class throws
      // ClassCastException on assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // The checkboxes and their root_chk rows are resolved separately, so the layout must contain
      // both kinds of ID.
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

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // The order decides what is reported: with edit_password and edit_password_confirm both
      // absent, the break at edit_password stops the search, and only that name appears.
      id = R.id.edit_password_confirm;
      EditText editPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.root_chk_service;
      LinearLayout rootChkService = ViewBindings.findChildViewById(rootView, id);
      if (rootChkService == null) {
        break missingId;
      }

      id = R.id.root_chk_user_agree;
      LinearLayout rootChkUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (rootChkUserAgree == null) {
        break missingId;
      }

      id = R.id.root_view_nickname;
      RelativeLayout rootViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (rootViewNickname == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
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

      id = R.id.text_user_agree;
      TextView textUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (textUserAgree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; rootView fills both root and container.
      return new SignUpMainBinding((LinearLayout) rootView, container, appBar, btnShowCounty,
          btnSignup, chkService, chkUserAgree, editEmail, editNickname, editPassword,
          editPasswordConfirm, rootChkService, rootChkUserAgree, rootViewNickname, textCountry,
          textService, textTitle, textUserAgree, toolbar);
    }
    // Only a break reaches this point; getResourceName gives the package:id/name string for the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
