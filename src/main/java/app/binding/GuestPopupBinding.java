/*
 * Binds the dialog_guest_popup layout and exposes its two buttons. inflate creates the tree and
 * passes its root to bind, which finds both buttons or throws an exception naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class GuestPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnLogin;

  private GuestPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnLogin) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuestPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root returned is the layout's own view; attaching happens
    // separately, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guest_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the button that was not found;
    // btn_close is checked first, so if both buttons are absent only btn_close is reported.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-RelativeLayout root holding
      // both buttons fails here with ClassCastException.
      return new GuestPopupBinding((RelativeLayout) rootView, btnClose, btnLogin);
    }
    // The unchecked NullPointerException carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
