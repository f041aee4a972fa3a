/*
 * Binds the bank-info rejection layout, whose views are read-only text, an image and a button, to
 * typed fields. inflate builds the tree from the layout resource and passes it to bind. bind
 * fetches the seven child views by id and fails on the first one missing. The root LinearLayout is
 * stored as both rootView and contentLayout. Field names here do not match the ids: doneButton is
 * found under btn_done, and bankbookImage under image_bankbook.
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

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankInfoRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAccountNumText;

  @NonNull
  public final ImageView bankbookImage;

  @NonNull
  public final TextView bankNameText;

  /**
   * Same object as the root; bind does not search for it by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView regDateText;

  @NonNull
  public final TextView rejectMsgText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private BankInfoRejectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankAccountNumText, @NonNull ImageView bankbookImage,
      @NonNull TextView bankNameText, @NonNull LinearLayout contentLayout,
      @NonNull Button doneButton, @NonNull TextView regDateText,
      @NonNull TextView rejectMsgText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.bankAccountNumText = bankAccountNumText;
    this.bankbookImage = bankbookImage;
    this.bankNameText = bankNameText;
    this.contentLayout = contentLayout;
    this.doneButton = doneButton;
    this.regDateText = regDateText;
    this.rejectMsgText = rejectMsgText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankInfoRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankInfoRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_bank_info_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankInfoRejectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException
      // rather than reporting a missing id.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Lookups run in id order rather than field order, so with several views absent the reported
      // id is the first in this sequence, btn_done.
      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.image_bankbook;
      ImageView bankbookImage = ViewBindings.findChildViewById(rootView, id);
      if (bankbookImage == null) {
        break missingId;
      }

      id = R.id.text_bank_account_num;
      TextView bankAccountNumText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumText == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView regDateText = ViewBindings.findChildViewById(rootView, id);
      if (regDateText == null) {
        break missingId;
      }

      id = R.id.text_reject_msg;
      TextView rejectMsgText = ViewBindings.findChildViewById(rootView, id);
      if (rejectMsgText == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // rootView is passed twice, once as itself and once as the contentLayout cast made above.
      return new BankInfoRejectBinding((LinearLayout) rootView, bankAccountNumText, bankbookImage,
          bankNameText, contentLayout, doneButton, regDateText, rejectMsgText, userNameText);
    }
    // id still holds the value set just before the failed lookup, so this names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
