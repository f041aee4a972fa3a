/*
 * Binds the left-menu layout (R.layout.include_left_menu): login, signup and top-up buttons, a
 * profile image, coin and email texts, a menu RecyclerView and two status rows. inflate builds the
 * view from the layout and hands it to bind. bind checks each required child by id and only then
 * builds the instance, so every public field is non-null. Two of the fields, container and the
 * private root, refer to the same LinearLayout object, so callers may use either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class LeftMenuBinding implements ViewBinding {
  /**
   * Same object as container. Both come from casting the bound view to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final Button topUpButton;

  @NonNull
  public final ImageView profileImage;

  /**
   * Not found by id lookup: bind fills it with the root itself, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * loginStatusView and logoutStatusView are both required, so the layout must contain both rows.
   * The binding does not decide which one is shown.
   */
  @NonNull
  public final LinearLayout loginStatusView;

  @NonNull
  public final LinearLayout logoutStatusView;

  /**
   * Only the view reference is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView coinInfoText;

  @NonNull
  public final TextView emailText;

  private LeftMenuBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull Button signupButton, @NonNull Button topUpButton, @NonNull ImageView profileImage,
      @NonNull LinearLayout container, @NonNull LinearLayout loginStatusView,
      @NonNull LinearLayout logoutStatusView, @NonNull RecyclerView menuRecyclerView,
      @NonNull TextView coinInfoText, @NonNull TextView emailText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
    this.topUpButton = topUpButton;
    this.profileImage = profileImage;
    this.container = container;
    this.loginStatusView = loginStatusView;
    this.logoutStatusView = logoutStatusView;
    this.menuRecyclerView = menuRecyclerView;
    this.coinInfoText = coinInfoText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.include_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching happens before binding, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LeftMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_sigup;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      Button topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.image_profie;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown here, before the remaining five lookups run, so any of those
      // ids that are missing are never reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.login_status_view;
      LinearLayout loginStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusView == null) {
        break missingId;
      }

      id = R.id.logout_status_view;
      LinearLayout logoutStatusView = ViewBindings.findChildViewById(rootView, id);
      if (logoutStatusView == null) {
        break missingId;
      }

      id = R.id.menu_recyclerview;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_coin_info;
      TextView coinInfoText = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoText == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Reached only after all nine child lookups pass. The same root view is passed both as
      // rootView and as container.
      return new LeftMenuBinding((LinearLayout) rootView, loginButton, signupButton, topUpButton,
          profileImage, container, loginStatusView, logoutStatusView, menuRecyclerView,
          coinInfoText, emailText);
    }
    // Example: if btn_login is found but btn_sigup is not, id still holds R.id.btn_sigup here and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
