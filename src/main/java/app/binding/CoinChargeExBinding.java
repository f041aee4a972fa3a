/*
 * Wraps the activity_coin_charge_ex layout, whose root is a RelativeLayout, in a typed object.
 * Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;

public final class CoinChargeExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coinChargeLayout;

  private CoinChargeExBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coinChargeLayout) {
    this.rootView = rootView;
    // coinChargeLayout and rootView end up as the same object, since bind passes the root view for
    // both.
    this.coinChargeLayout = coinChargeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinChargeExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinChargeExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_charge_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinChargeExBinding bind(@NonNull View rootView) {
    // This check is explicit because the @NonNull annotation is not enforced at run time, so a
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout coinChargeLayout = (RelativeLayout) rootView;

    return new CoinChargeExBinding((RelativeLayout) rootView, coinChargeLayout);
  }
}
