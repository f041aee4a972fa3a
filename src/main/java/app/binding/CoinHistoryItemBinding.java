/*
 * Turns the list_coin_history layout into a holder for its LinearLayout root and three TextViews.
 * Both inflate overloads end in bind, which looks up each child by ID in a fixed order. bind
 * builds the holder only when all three children are found; otherwise it throws a
 * NullPointerException naming the first missing ID. Callers keep the returned object and read its
 * public fields instead of repeating view lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

/**
 * Binding class gets views inflated from a layout xml file. Binding class is useful with Activities,
 * Fragments, and RecyclerView Adapters, allowing a layout file to be inflated into binding objects
 * that give you direct reference to the views.
 */
public final class CoinHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textRegDate;

  private CoinHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textCoin,
      @NonNull TextView textInfo, @NonNull TextView textRegDate) {
    this.root = rootView;
    this.textCoin = textCoin;
    this.textInfo = textInfo;
    this.textRegDate = textRegDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoinHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches the root. A non-null parent still
    // supplies layout params, and the root is attached by hand below only when asked.
    View root = inflater.inflate(R.layout.list_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which skips the constructor call.
    missingId: {
      id = R.id.text_coin;
      TextView textCoin = ViewBindings.findChildViewById(rootView, id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CoinHistoryItemBinding((LinearLayout) rootView, textCoin, textInfo, textRegDate);
    }
    // Turns the saved numeric ID into its package:id/name resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
