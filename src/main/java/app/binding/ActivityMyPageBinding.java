/*
 * Inflates or wraps the my-page layout and holds its root LinearLayout plus eleven required
 * children: five FrameLayout buttons, a profile image and five text views. Both inflate overloads
 * end in bind. bind checks each id in a fixed order and throws NullPointerException naming the
 * first one it cannot find, so a holder exists only when every view is present. The fields are
 * final, so views are looked up once and then read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout btnMyAccount;

  @NonNull
  public final FrameLayout btnMyCoin;

  @NonNull
  public final FrameLayout btnMyFreeticket;

  @NonNull
  public final FrameLayout btnMyTrManager;

  @NonNull
  public final FrameLayout btnMyTrPoint;

  @NonNull
  public final ImageView imageProfie;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textMyCoin;

  @NonNull
  public final TextView textMyFreeticketCount;

  @NonNull
  public final TextView textMyTrPoint;

  @NonNull
  public final TextView textNickname;

  private ActivityMyPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout btnMyAccount, @NonNull FrameLayout btnMyCoin,
      @NonNull FrameLayout btnMyFreeticket, @NonNull FrameLayout btnMyTrManager,
      @NonNull FrameLayout btnMyTrPoint, @NonNull ImageView imageProfie,
      @NonNull TextView textEmail, @NonNull TextView textMyCoin,
      @NonNull TextView textMyFreeticketCount, @NonNull TextView textMyTrPoint,
      @NonNull TextView textNickname) {
    this.rootView = rootView;
    this.container = container;
    this.btnMyAccount = btnMyAccount;
    this.btnMyCoin = btnMyCoin;
    this.btnMyFreeticket = btnMyFreeticket;
    this.btnMyTrManager = btnMyTrManager;
    this.btnMyTrPoint = btnMyTrPoint;
    this.imageProfie = imageProfie;
    this.textEmail = textEmail;
    this.textMyCoin = textMyCoin;
    this.textMyFreeticketCount = textMyFreeticketCount;
    this.textMyTrPoint = textMyTrPoint;
    this.textNickname = textNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching done below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before the missing-id check can
      // report anything.
      LinearLayout container = (LinearLayout) rootView;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries the id; each null leaves the block at once, so later ids are not looked up.
      id = R.id.btn_my_account;
      FrameLayout btnMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAccount == null) {
        break missingId;
      }

      id = R.id.btn_my_coin;
      FrameLayout btnMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCoin == null) {
        break missingId;
      }

      id = R.id.btn_my_freeticket;
      FrameLayout btnMyFreeticket = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFreeticket == null) {
        break missingId;
      }

      id = R.id.btn_my_tr_manager;
      FrameLayout btnMyTrManager = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTrManager == null) {
        break missingId;
      }

      id = R.id.btn_my_tr_point;
      FrameLayout btnMyTrPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTrPoint == null) {
        break missingId;
      }

      id = R.id.image_profie;
      ImageView imageProfie = ViewBindings.findChildViewById(rootView, id);
      if (imageProfie == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_my_coin;
      TextView textMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (textMyCoin == null) {
        break missingId;
      }

      id = R.id.text_my_freeticket_count;
      TextView textMyFreeticketCount = ViewBindings.findChildViewById(rootView, id);
      if (textMyFreeticketCount == null) {
        break missingId;
      }

      id = R.id.text_my_tr_point;
      TextView textMyTrPoint = ViewBindings.findChildViewById(rootView, id);
      if (textMyTrPoint == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; rootView is cast again but
      // is the same object already held as container.
      return new ActivityMyPageBinding((LinearLayout) rootView, container, btnMyAccount,
          btnMyCoin, btnMyFreeticket, btnMyTrManager, btnMyTrPoint, imageProfie, textEmail,
          textMyCoin, textMyFreeticketCount, textMyTrPoint, textNickname);
    }
    // Turns the int id into its resource name for the message; with btn_my_coin and text_email
    // both absent, only btn_my_coin is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
