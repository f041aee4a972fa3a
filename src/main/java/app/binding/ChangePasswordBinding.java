/*
 * Wraps the activity_change_password layout: a done button, a text view for the forgotten-password
 * link, three edit fields and a clear button for each field. inflate builds the view tree and
 * hands it to bind, which resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws. Callers read the public final fields directly, and none of them can
 * be null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button btnDone;

  /**
   * Filled from the view whose id is btn_forgot_password, so that layout view must be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final Button btnNewPswConfirmEditClean;

  @NonNull
  public final Button btnNewPswEditClean;

  @NonNull
  public final Button btnPrePswEditClean;

  @NonNull
  public final EditText editNewPsw;

  @NonNull
  public final EditText editNewPswConfirm;

  @NonNull
  public final EditText editPrePsw;

  private ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Button btnDone, @NonNull TextView textForgotPassword,
      @NonNull Button btnNewPswConfirmEditClean, @NonNull Button btnNewPswEditClean,
      @NonNull Button btnPrePswEditClean, @NonNull EditText editNewPsw,
      @NonNull EditText editNewPswConfirm, @NonNull EditText editPrePsw) {
    this.rootView = rootView;
    this.container = container;
    this.btnDone = btnDone;
    this.textForgotPassword = textForgotPassword;
    this.btnNewPswConfirmEditClean = btnNewPswConfirmEditClean;
    this.btnNewPswEditClean = btnNewPswEditClean;
    this.btnPrePswEditClean = btnPrePswEditClean;
    this.editNewPsw = editNewPsw;
    this.editNewPswConfirm = editNewPswConfirm;
    this.editPrePsw = editPrePsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false lets the parent supply layout params without
    // attaching; the optional addView then attaches, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child lookup runs; container and rootView then hold the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.btn_done;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, and the assignment's implicit cast throws ClassCastException if the match is not a
      // Button.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss: with btn_done present but
      // btn_forgot_password absent, id still holds btn_forgot_password when control breaks out, so
      // the message names it and the later six are never tried.
      id = R.id.btn_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_new_psw_confirm_edit_clean;
      Button btnNewPswConfirmEditClean = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPswConfirmEditClean == null) {
        break missingId;
      }

      id = R.id.btn_new_psw_edit_clean;
      Button btnNewPswEditClean = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPswEditClean == null) {
        break missingId;
      }

      id = R.id.btn_pre_psw_edit_clean;
      Button btnPrePswEditClean = ViewBindings.findChildViewById(rootView, id);
      if (btnPrePswEditClean == null) {
        break missingId;
      }

      id = R.id.edit_new_psw;
      EditText editNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (editNewPsw == null) {
        break missingId;
      }

      id = R.id.edit_new_psw_confirm;
      EditText editNewPswConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editNewPswConfirm == null) {
        break missingId;
      }

      id = R.id.edit_pre_psw;
      EditText editPrePsw = ViewBindings.findChildViewById(rootView, id);
      if (editPrePsw == null) {
        break missingId;
      }

      return new ChangePasswordBinding((LinearLayout) rootView, container, btnDone,
          textForgotPassword, btnNewPswConfirmEditClean, btnNewPswEditClean, btnPrePswEditClean,
          editNewPsw, editNewPswConfirm, editPrePsw);
    }
    // getResourceName converts the integer id into its qualified resource name, of the form
    // package:type/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
