/*
 * Wraps the fragment_work_data layout: a LinearLayout root containing a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and bind checks both children by id, returning the
 * binding or throwing a NullPointerException that names the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class FragmentWorkDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentWorkDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecyclerview, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.dataRecyclerview = dataRecyclerview;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params while attaching stays off; addView below
    // attaches on request and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.data_recyclerview;
      // findChildViewById searches every descendant below the root, so the list may sit inside the
      // refresh layout and still be found.
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until both lookups pass, so a root of another ViewGroup
      // type throws ClassCastException here instead of the missing-view error.
      return new FragmentWorkDataBinding((LinearLayout) rootView, dataRecyclerview, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
