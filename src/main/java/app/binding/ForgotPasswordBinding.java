/*
 * Binds a password-reset layout whose LinearLayout root doubles as the forgotPasswordLayout field,
 * alongside an app bar, a toolbar, a title text, an email field and a RelativeLayout named as the
 * reset button. Both inflate overloads funnel into bind. bind resolves the five children in a
 * fixed order and only then calls the private constructor. A missing child stops binding with an
 * exception naming the first id not found, so a returned instance has every field set.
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

/**
 * Password reset screen.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout btnForgotPwd;

  @NonNull
  public final EditText textEmail;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private ForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forgotPasswordLayout, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout btnForgotPwd, @NonNull EditText textEmail,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.appbar = appbar;
    this.btnForgotPwd = btnForgotPwd;
    this.textEmail = textEmail;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout params but not attached here. When
    // attachToParent is true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The root view also serves as a named child of the binding.
    LinearLayout forgotPasswordLayout = (LinearLayout) rootView;
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any child is checked. The lookups run in the order appbar,
    // btn_forgot_pwd, text_email, text_title, toolbar. For example, with text_email absent, id is
    // left at R.id.text_email and the throw below names it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_forgot_pwd;
      RelativeLayout btnForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPwd == null) {
        break missingId;
      }

      id = R.id.text_email;
      EditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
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

      return new ForgotPasswordBinding(forgotPasswordLayout, forgotPasswordLayout, appbar,
          btnForgotPwd, textEmail, textTitle, toolbar);
    }
    // The failure is raised as a NullPointerException, not a typed binding error, so a caller that
    // catches by type must expect NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
