/*
 * Binds the login screen layout and exposes its app bar, toolbar, header, four login buttons and
 * supporting texts as typed fields. inflate turns the activity_login resource into a view tree and
 * passes it to bind. bind casts the root to ConstraintLayout, looks up twelve children in a fixed
 * order, and then either constructs the binding or throws with the name of the first id it could
 * not find. All fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The same object as rootLayout, since bind casts rootView into both; it offers public field
   * access to what getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout facebookLoginButton;

  @NonNull
  public final RelativeLayout googleLoginButton;

  /**
   * Typed as TextView although it acts as a button, so the layout must declare btn_normal_login on
   * a TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView normalLoginButton;

  @NonNull
  public final RelativeLayout vkLoginButton;

  @NonNull
  public final LinearLayout buttonStack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the view with the
   * toolbar id must be of that class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances are built only by bind after all twelve lookups succeed.
   */
  private LoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout facebookLoginButton, @NonNull RelativeLayout googleLoginButton,
      @NonNull TextView normalLoginButton, @NonNull RelativeLayout vkLoginButton,
      @NonNull LinearLayout buttonStack, @NonNull LinearLayout header, @NonNull TextView helpText,
      @NonNull ImageView headerImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.appBar = appBar;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.normalLoginButton = normalLoginButton;
    this.vkLoginButton = vkLoginButton;
    this.buttonStack = buttonStack;
    this.header = header;
    this.helpText = helpText;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind expects. A true
    // attachToParent then adds the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: id is updated before each lookup, so a break leaves the id of the first
    // missing view for the error message below.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.appbar;
      // Searches only the descendants of rootView and returns null if none has the id. The
      // assignment casts to AppBarLayout, so a view of another class under this id throws
      // ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_facebook_login;
      RelativeLayout facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      RelativeLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_normal_login;
      TextView normalLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_vk_login;
      RelativeLayout vkLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (vkLoginButton == null) {
        break missingId;
      }

      id = R.id.buttonStack;
      LinearLayout buttonStack = ViewBindings.findChildViewById(rootView, id);
      if (buttonStack == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helpText1;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, containerLayout, appBar,
          facebookLoginButton, googleLoginButton, normalLoginButton, vkLoginButton, buttonStack,
          header, helpText, headerImage, titleText, subtitleText, toolbar);
    }
    // Reached only via a break. The numeric id is turned into its full resource name so the
    // message shows which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
