/*
 * Binds the activity_translate_point_manager layout: a LinearLayout root holding two Buttons, two
 * tab views wrapped in nested TabButtonBinding objects, a RecyclerView, a SwipeRefreshLayout and a
 * TextView. Callers get an instance from either inflate overload or from bind directly, and the
 * inflate paths inflate the layout and hand its root to bind. bind looks up the seven children in
 * a fixed order and stops at the first lookup that returns null. It then throws a
 * NullPointerException naming that ID, so any returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTranslatePointManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnChangeCoin;

  /**
   * Nested binding for a tab view; bind builds it from the view found under btn_get_point_list
   * rather than storing the raw view.
   */
  @NonNull
  public final TabButtonBinding btnGetPointList;

  @NonNull
  public final Button btnReqChangeCash;

  @NonNull
  public final TabButtonBinding btnUsePointList;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textMyTrPoint;

  private ActivityTranslatePointManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull Button btnChangeCoin,
      @NonNull TabButtonBinding btnGetPointList, @NonNull Button btnReqChangeCash,
      @NonNull TabButtonBinding btnUsePointList, @NonNull RecyclerView dataRecyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textMyTrPoint) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnChangeCoin = btnChangeCoin;
    this.btnGetPointList = btnGetPointList;
    this.btnReqChangeCash = btnReqChangeCash;
    this.btnUsePointList = btnUsePointList;
    this.dataRecyclerView = dataRecyclerView;
    this.swipeLayout = swipeLayout;
    this.textMyTrPoint = textMyTrPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslatePointManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatePointManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so parent is used only for layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_translate_point_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslatePointManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast here, before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-ID error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.btn_change_coin;
      // findChildViewById searches the views below rootView, and its result type is inferred from
      // the variable. A view that has this ID but a different class therefore fails the cast on
      // this line.
      Button btnChangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCoin == null) {
        break missingId;
      }

      id = R.id.btn_get_point_list;
      View btnGetPointList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPointList == null) {
        break missingId;
      }
      // TabButtonBinding.bind runs as soon as its view is found, before the later IDs are checked,
      // so it runs even if a later lookup then fails.
      TabButtonBinding btnGetPointListBinding = TabButtonBinding.bind(btnGetPointList);

      id = R.id.btn_req_change_chash;
      Button btnReqChangeCash = ViewBindings.findChildViewById(rootView, id);
      if (btnReqChangeCash == null) {
        break missingId;
      }

      id = R.id.btn_use_point_list;
      View btnUsePointList = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePointList == null) {
        break missingId;
      }
      TabButtonBinding btnUsePointListBinding = TabButtonBinding.bind(btnUsePointList);

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_my_tr_point;
      TextView textMyTrPoint = ViewBindings.findChildViewById(rootView, id);
      if (textMyTrPoint == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new ActivityTranslatePointManagerBinding((LinearLayout) rootView, rootLayout,
          btnChangeCoin, btnGetPointListBinding, btnReqChangeCash, btnUsePointListBinding,
          dataRecyclerView, swipeLayout, textMyTrPoint);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // missing swipe_layout leaves id at R.id.swipe_layout, and the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
