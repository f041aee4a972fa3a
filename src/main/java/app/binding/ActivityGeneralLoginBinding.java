/*
 * Binds the views of the login screen layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_general_login and hands it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up each required child by id and calls the private constructor only
 * once every lookup has succeeded. A missing child aborts with a NullPointerException naming its
 * resource id, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGeneralLoginBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to LinearLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout btnForgotPassword;

  @NonNull
  public final TextView btnForgotPasswordText;

  @NonNull
  public final RelativeLayout btnLogin;

  @NonNull
  public final RelativeLayout btnSigup;

  @NonNull
  public final TextView btnSigupText;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityGeneralLoginBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout btnForgotPassword, @NonNull TextView btnForgotPasswordText,
      @NonNull RelativeLayout btnLogin, @NonNull RelativeLayout btnSigup,
      @NonNull TextView btnSigupText, @NonNull EditText editEmail, @NonNull EditText editPassword,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnForgotPassword = btnForgotPassword;
    this.btnForgotPasswordText = btnForgotPasswordText;
    this.btnLogin = btnLogin;
    this.btnSigup = btnSigup;
    this.btnSigupText = btnSigupText;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new tree is added only in the branch below. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_general_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. If btn_login and toolbar were both absent, the message would name btn_login,
    // because it is checked first.
    missingId: {
      id = R.id.appbar;
      // The lookup's return type is inferred from the variable. A view with this id but of another
      // class therefore fails with ClassCastException instead of reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      RelativeLayout btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password_text;
      TextView btnForgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPasswordText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      RelativeLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sigup;
      RelativeLayout btnSigup = ViewBindings.findChildViewById(rootView, id);
      if (btnSigup == null) {
        break missingId;
      }

      id = R.id.btn_sigup_text;
      TextView btnSigupText = ViewBindings.findChildViewById(rootView, id);
      if (btnSigupText == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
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

      // Reached only when all ten lookups returned views.
      return new ActivityGeneralLoginBinding((LinearLayout) rootView, appbar, btnForgotPassword,
          btnForgotPasswordText, btnLogin, btnSigup, btnSigupText, editEmail, editPassword,
          textTitle, toolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
