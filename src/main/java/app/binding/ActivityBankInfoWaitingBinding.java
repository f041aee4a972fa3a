/*
 * Inflates or wraps the bank-info-waiting layout and holds its root LinearLayout plus five
 * required child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by id and either builds the holder or throws NullPointerException naming the first id it
 * could not find. The fields never change after construction, so callers read the views straight
 * off the instance with no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBankInfoWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageBankbook;

  @NonNull
  public final TextView textBankAccountNum;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textUserName;

  private ActivityBankInfoWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imageBankbook,
      @NonNull TextView textBankAccountNum, @NonNull TextView textBankName,
      @NonNull TextView textRegDate, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.container = container;
    this.imageBankbook = imageBankbook;
    this.textBankAccountNum = textBankAccountNum;
    this.textBankName = textBankName;
    this.textRegDate = textRegDate;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankInfoWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInfoWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while attaching
    // is done by hand below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_bank_info_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInfoWaitingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout, before any child is
      // looked up.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.image_bankbook;
      ImageView imageBankbook = ViewBindings.findChildViewById(rootView, id);
      if (imageBankbook == null) {
        break missingId;
      }

      id = R.id.text_bank_account_num;
      TextView textBankAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (textBankAccountNum == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegDate == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      return new ActivityBankInfoWaitingBinding((LinearLayout) rootView, container, imageBankbook,
          textBankAccountNum, textBankName, textRegDate, textUserName);
    }
    // id still holds the last value set before the break, so the message names the first missing
    // view in lookup order; if text_bank_name and text_user_name are both absent, only
    // text_bank_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
