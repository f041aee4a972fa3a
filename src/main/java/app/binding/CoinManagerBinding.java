/*
 * Binds the activity_coin_manager layout to typed fields: the LinearLayout root, two tab buttons
 * held as TabButtonBinding, a done Button, a RecyclerView, a SwipeRefreshLayout and a coin
 * TextView. Both inflate overloads inflate the layout without attaching it and then hand the root
 * to bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws on the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoinManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabButtonBinding chargeListButton;

  @NonNull
  public final TabButtonBinding useListButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView myCoinText;

  private CoinManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TabButtonBinding chargeListButton, @NonNull TabButtonBinding useListButton,
      @NonNull Button doneButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView myCoinText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.chargeListButton = chargeListButton;
    this.useListButton = useListButton;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.myCoinText = myCoinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater take layout params from the
    // parent without attaching the view. Attaching is done by hand just below, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_coin_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself doubles as contentLayout. The cast runs before any lookup, so a root that
      // is not a LinearLayout fails with ClassCastException rather than a missing-id error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is set before every lookup, so when a lookup fails and the labelled block is left, id
      // still holds the id that was not found.
      id = R.id.btn_coin_charge_list;
      View chargeListButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeListButton == null) {
        break missingId;
      }
      // The found view is handed to TabButtonBinding.bind, and the resulting binding is stored
      // rather than the plain View.
      TabButtonBinding binding_chargeListButton = TabButtonBinding.bind(chargeListButton);

      id = R.id.btn_coin_use_list;
      View useListButton = ViewBindings.findChildViewById(rootView, id);
      if (useListButton == null) {
        break missingId;
      }
      TabButtonBinding binding_useListButton = TabButtonBinding.bind(useListButton);

      id = R.id.btn_done;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_my_coin;
      TextView myCoinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myCoinText == null) {
        break missingId;
      }

      return new CoinManagerBinding((LinearLayout) rootView, contentLayout, binding_chargeListButton,
          binding_useListButton, doneButton, recyclerView, swipeLayout, myCoinText);
    }
    // This is reached only after a break. For example, a layout without btn_done leaves id at
    // R.id.btn_done, and getResourceName turns it into a full package:id/btn_done style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
