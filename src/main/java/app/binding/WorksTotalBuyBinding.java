/*
 * Binds the bulk-purchase screen layout, with its list, select-all control, info texts and buy
 * button, to typed fields. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds the six child views by id, stops at the first missing one, and throws with its
 * resource name. The root LinearLayout is stored as both rootView and contentLayout, so those
 * fields are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorksTotalBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * A ListView, so its rows come from an adapter set outside this binding.
   */
  @NonNull
  public final ListView dataListView;

  @NonNull
  public final ImageView imageAllCheck;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textBuyInfo;

  @NonNull
  public final TextView textHelp;

  /**
   * A LinearLayout, not a CheckBox; the select-all state is not held by this binding and shows
   * only through what is set on imageAllCheck.
   */
  @NonNull
  public final LinearLayout viewAllCheck;

  private WorksTotalBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull ListView dataListView, @NonNull ImageView imageAllCheck,
      @NonNull LinearLayout contentLayout, @NonNull TextView textBuyInfo,
      @NonNull TextView textHelp, @NonNull LinearLayout viewAllCheck) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.dataListView = dataListView;
    this.imageAllCheck = imageAllCheck;
    this.contentLayout = contentLayout;
    this.textBuyInfo = textBuyInfo;
    this.textHelp = textHelp;
    this.viewAllCheck = viewAllCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksTotalBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksTotalBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout's own root as bind's input, whatever is passed for
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_works_total_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksTotalBuyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type throws ClassCastException before any missing
      // id could be reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.data_list_view;
      ListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.image_all_check;
      ImageView imageAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageAllCheck == null) {
        break missingId;
      }

      id = R.id.text_buy_info;
      TextView textBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBuyInfo == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below means all six ids were found under the root.
      id = R.id.view_all_check;
      LinearLayout viewAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCheck == null) {
        break missingId;
      }

      // contentLayout and rootView are the same view, passed in two argument positions.
      return new WorksTotalBuyBinding((LinearLayout) rootView, btnBuy, dataListView, imageAllCheck,
          contentLayout, textBuyInfo, textHelp, viewAllCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
