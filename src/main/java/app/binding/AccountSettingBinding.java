/*
 * Wraps the account settings layout and holds typed references to its root and ten required child
 * views, so callers avoid repeated lookups. There are two entry points: inflate builds the view
 * tree from the activity_account_setting resource and passes it to bind, or a caller can call bind
 * directly on a tree that is already inflated. bind looks up every required child by id and builds
 * an instance only when all of them are found. The instance holds no state beyond these final
 * references, all fixed at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class AccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Refers to the same LinearLayout object as rootLayout, because bind casts rootView into both;
   * this field is public, while rootLayout is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout changeNicknameButton;

  @NonNull
  public final FrameLayout changePswButton;

  @NonNull
  public final FrameLayout logoutButton;

  @NonNull
  public final RelativeLayout photoButton;

  @NonNull
  public final FrameLayout withdrawButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View changePswUnderline;

  /**
   * Private, so instances come only from bind, which passes arguments only after checking that
   * each lookup returned non-null.
   */
  private AccountSettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout changeNicknameButton,
      @NonNull FrameLayout changePswButton, @NonNull FrameLayout logoutButton,
      @NonNull RelativeLayout photoButton, @NonNull FrameLayout withdrawButton,
      @NonNull ImageView profileImage, @NonNull TextView coinText, @NonNull TextView nicknameText,
      @NonNull TextView extraText, @NonNull View changePswUnderline) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.changeNicknameButton = changeNicknameButton;
    this.changePswButton = changePswButton;
    this.logoutButton = logoutButton;
    this.photoButton = photoButton;
    this.withdrawButton = withdrawButton;
    this.profileImage = profileImage;
    this.coinText = coinText;
    this.nicknameText = nicknameText;
    this.extraText = extraText;
    this.changePswUnderline = changePswUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the layout's root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, which is what bind expects. Attaching is done separately by addView,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the id of the first
    // missing view. The order of the lookups below therefore decides which id is reported when
    // several views are absent.
    missingId: {
      // This unchecked cast runs before any lookup, so a tree whose root is not a LinearLayout
      // fails with ClassCastException rather than a missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.btn_change_nickname;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id. Its result is cast to the declared type on assignment,
      // so a view of another class under this id throws ClassCastException.
      FrameLayout changeNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNicknameButton == null) {
        break missingId;
      }

      id = R.id.btn_change_psw;
      FrameLayout changePswButton = ViewBindings.findChildViewById(rootView, id);
      if (changePswButton == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      FrameLayout logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      RelativeLayout photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      FrameLayout withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.image_profie;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.text_my_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.underline_change_psw;
      View changePswUnderline = ViewBindings.findChildViewById(rootView, id);
      if (changePswUnderline == null) {
        break missingId;
      }

      return new AccountSettingBinding((LinearLayout) rootView, containerLayout,
          changeNicknameButton, changePswButton, logoutButton, photoButton, withdrawButton,
          profileImage, coinText, nicknameText, extraText, changePswUnderline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
