/*
 * Wraps the coupon-registration layout with typed references to its two buttons and its text
 * field, so callers avoid repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each child by id and builds the binding only when all of them
 * are found; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class CouponRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBankNameClean;

  @NonNull
  public final Button btnCouponReg;

  @NonNull
  public final EditText editCouponNm;

  /**
   * Holds the root view itself rather than a child, cast from rootView in bind, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout layout;

  private CouponRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnBankNameClean,
      @NonNull Button btnCouponReg, @NonNull EditText editCouponNm, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.btnBankNameClean = btnBankNameClean;
    this.btnCouponReg = btnCouponReg;
    this.editCouponNm = editCouponNm;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while attaching is left
    // to the check below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.btn_bank_name_clean;
      Button btnBankNameClean = ViewBindings.findChildViewById(rootView, id);
      if (btnBankNameClean == null) {
        break missingId;
      }

      id = R.id.btn_coupon_reg;
      Button btnCouponReg = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponReg == null) {
        break missingId;
      }

      id = R.id.edit_coupon_nm;
      EditText editCouponNm = ViewBindings.findChildViewById(rootView, id);
      if (editCouponNm == null) {
        break missingId;
      }

      return new CouponRegisterBinding((LinearLayout) rootView, btnBankNameClean, btnCouponReg,
          editCouponNm, layout);
    }
    // For example, if btn_coupon_reg is absent, id still holds R.id.btn_coupon_reg here, and the
    // message ends with that resource's name, id/btn_coupon_reg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
