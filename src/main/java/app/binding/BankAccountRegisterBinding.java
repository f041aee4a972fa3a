/*
 * Binds the bank account registration layout to typed fields. inflate turns the layout resource
 * into a view tree and passes it to bind, which looks up each of the eleven child ids and builds
 * the binding only when every one is found. The root view is stored twice, as rootView and as
 * contentLayout, so both fields refer to the same LinearLayout. Callers either inflate through
 * this class or hand an already-inflated tree to bind; getRoot then returns the top view to show
 * as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankAccountRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBaknUserNameClean;

  @NonNull
  public final Button btnBankAccountClean;

  /**
   * Held as a LinearLayout rather than a Button, so only View and layout methods are available on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout btnBankbookPhoto;

  @NonNull
  public final Button btnBankNameClean;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnNewPswConfirmEditClean;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editBaknUserName;

  @NonNull
  public final EditText editBankAccount;

  @NonNull
  public final EditText editBankName;

  /**
   * Held as a plain TextView while the other edit fields are EditText, so EditText-only calls on
   * it would need a cast.
   */
  @NonNull
  public final TextView editNewPswConfirm;

  @NonNull
  public final ImageView imageBankbook;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private BankAccountRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBaknUserNameClean, @NonNull Button btnBankAccountClean,
      @NonNull LinearLayout btnBankbookPhoto, @NonNull Button btnBankNameClean,
      @NonNull Button btnDone, @NonNull Button btnNewPswConfirmEditClean,
      @NonNull LinearLayout contentLayout, @NonNull EditText editBaknUserName,
      @NonNull EditText editBankAccount, @NonNull EditText editBankName,
      @NonNull TextView editNewPswConfirm, @NonNull ImageView imageBankbook) {
    this.rootView = rootView;
    this.btnBaknUserNameClean = btnBaknUserNameClean;
    this.btnBankAccountClean = btnBankAccountClean;
    this.btnBankbookPhoto = btnBankbookPhoto;
    this.btnBankNameClean = btnBankNameClean;
    this.btnDone = btnDone;
    this.btnNewPswConfirmEditClean = btnNewPswConfirmEditClean;
    this.contentLayout = contentLayout;
    this.editBaknUserName = editBaknUserName;
    this.editBankAccount = editBankAccount;
    this.editBankName = editBankName;
    this.editNewPswConfirm = editNewPswConfirm;
    this.imageBankbook = imageBankbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BankAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params, and attachToParent then decides
   * whether the root is also added to it.
   */
  @NonNull
  public static BankAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so bind gets the layout's own root; the
    // attach form of LayoutInflater.inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_bank_account_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a tree built from the registration layout: rootView must be a LinearLayout, and its
   * descendants must carry all eleven ids.
   */
  @NonNull
  public static BankAccountRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found; only the first missing id in this order is reported.
      id = R.id.btn_bakn_user_name_clean;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      Button btnBaknUserNameClean = ViewBindings.findChildViewById(rootView, id);
      if (btnBaknUserNameClean == null) {
        break missingId;
      }

      id = R.id.btn_bank_account_clean;
      Button btnBankAccountClean = ViewBindings.findChildViewById(rootView, id);
      if (btnBankAccountClean == null) {
        break missingId;
      }

      id = R.id.btn_bank_name_clean;
      Button btnBankNameClean = ViewBindings.findChildViewById(rootView, id);
      if (btnBankNameClean == null) {
        break missingId;
      }

      id = R.id.btn_bankbook_photo;
      LinearLayout btnBankbookPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnBankbookPhoto == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_new_psw_confirm_edit_clean;
      Button btnNewPswConfirmEditClean = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPswConfirmEditClean == null) {
        break missingId;
      }

      id = R.id.edit_bakn_user_name;
      EditText editBaknUserName = ViewBindings.findChildViewById(rootView, id);
      if (editBaknUserName == null) {
        break missingId;
      }

      id = R.id.edit_bank_account;
      EditText editBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (editBankAccount == null) {
        break missingId;
      }

      id = R.id.edit_bank_name;
      EditText editBankName = ViewBindings.findChildViewById(rootView, id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_new_psw_confirm;
      TextView editNewPswConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editNewPswConfirm == null) {
        break missingId;
      }

      id = R.id.image_bankbook;
      ImageView imageBankbook = ViewBindings.findChildViewById(rootView, id);
      if (imageBankbook == null) {
        break missingId;
      }

      return new BankAccountRegisterBinding((LinearLayout) rootView, btnBaknUserNameClean,
          btnBankAccountClean, btnBankbookPhoto, btnBankNameClean, btnDone,
          btnNewPswConfirmEditClean, contentLayout, editBaknUserName, editBankAccount, editBankName,
          editNewPswConfirm, imageBankbook);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
