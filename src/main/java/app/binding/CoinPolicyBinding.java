/*
 * Wraps an inflated coin-policy layout with a LinearLayout root, holding typed references to a
 * button, an arrow image and two LinearLayout containers. Both inflate overloads end in bind, and
 * callers with a view already inflated can call bind directly. bind resolves every child by id
 * before the private constructor runs, so a returned instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

/**
 * Coin policy layout.
 */
public final class CoinPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFreeChargingStation;

  @NonNull
  public final ImageView imageMoreArrow;

  @NonNull
  public final LinearLayout viewCoinInfo;

  @NonNull
  public final LinearLayout viewCoinInfoTitle;

  private CoinPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFreeChargingStation, @NonNull ImageView imageMoreArrow,
      @NonNull LinearLayout viewCoinInfo, @NonNull LinearLayout viewCoinInfoTitle) {
    this.rootView = rootView;
    this.btnFreeChargingStation = btnFreeChargingStation;
    this.imageMoreArrow = imageMoreArrow;
    this.viewCoinInfo = viewCoinInfo;
    this.viewCoinInfoTitle = viewCoinInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to build the root's layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container and leaves insertion to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coin_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. For example, if the
    // button is found but image_more_arrow is not, the checks stop there and the error names
    // image_more_arrow. Success returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      id = R.id.btn_free_charging_station;
      Button btnFreeChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeChargingStation == null) {
        break missingId;
      }

      id = R.id.image_more_arrow;
      ImageView imageMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreArrow == null) {
        break missingId;
      }

      id = R.id.view_coin_info;
      LinearLayout viewCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinInfo == null) {
        break missingId;
      }

      id = R.id.view_coin_info_title;
      LinearLayout viewCoinInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinInfoTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new CoinPolicyBinding((LinearLayout) rootView, btnFreeChargingStation, imageMoreArrow,
          viewCoinInfo, viewCoinInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
