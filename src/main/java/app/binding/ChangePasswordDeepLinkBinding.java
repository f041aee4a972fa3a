/*
 * Wraps the activity_change_password_depp_link layout: a done button, a text view for the email,
 * two new-password fields and three clear buttons. inflate creates the tree and passes it to bind,
 * which checks each required child by id, in order, and either builds the binding from all seven
 * plus the root or throws naming the first missing one. Unlike the plain change-password binding,
 * no previous-password field is required here.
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

public final class ChangePasswordDeepLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnEmailEditClean;

  @NonNull
  public final Button btnNewPswConfirmEditClean;

  @NonNull
  public final Button btnNewPswEditClean;

  @NonNull
  public final EditText editNewPsw;

  @NonNull
  public final EditText editNewPswConfirm;

  /**
   * Typed as TextView, whereas both password entries are EditText; an EditText in the layout would
   * still satisfy it, since EditText extends TextView.
   */
  @NonNull
  public final TextView textEmail;

  private ChangePasswordDeepLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Button btnDone, @NonNull Button btnEmailEditClean,
      @NonNull Button btnNewPswConfirmEditClean, @NonNull Button btnNewPswEditClean,
      @NonNull EditText editNewPsw, @NonNull EditText editNewPswConfirm,
      @NonNull TextView textEmail) {
    this.rootView = rootView;
    this.container = container;
    this.btnDone = btnDone;
    this.btnEmailEditClean = btnEmailEditClean;
    this.btnNewPswConfirmEditClean = btnNewPswConfirmEditClean;
    this.btnNewPswEditClean = btnNewPswEditClean;
    this.editNewPsw = editNewPsw;
    this.editNewPswConfirm = editNewPswConfirm;
    this.textEmail = textEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attaching is forced off here; addView below
    // attaches when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password_depp_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDeepLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view error; container is the root object itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_email_edit_clean;
      Button btnEmailEditClean = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEditClean == null) {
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

      // This is the last lookup; reaching the return below means all seven children were found, so
      // the constructor never receives a null.
      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      return new ChangePasswordDeepLinkBinding((LinearLayout) rootView, container, btnDone,
          btnEmailEditClean, btnNewPswConfirmEditClean, btnNewPswEditClean, editNewPsw,
          editNewPswConfirm, textEmail);
    }
    // id keeps the constant of the lookup that failed: for example R.id.edit_new_psw if btn_done
    // and the three clear buttons were found but that field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
