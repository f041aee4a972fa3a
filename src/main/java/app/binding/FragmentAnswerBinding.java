/*
 * Inflates or wraps the answer layout and holds its root LinearLayout together with a required
 * RecyclerView and SwipeRefreshLayout. Both inflate overloads pass the inflated root to bind. bind
 * looks up the two children in order and builds the holder, or throws NullPointerException naming
 * the first missing id. The fields are final, so views are read directly after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentAnswerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params and attaches by hand; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Searched first, so when both children are absent the error names data_recyclerview.
      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Unlike bindings that cast the root first, this one casts only after both lookups, so a
      // non-LinearLayout root with a missing child reports the missing id rather than a
      // ClassCastException.
      return new FragmentAnswerBinding((LinearLayout) rootView, dataRecyclerview, swipeLayout);
    }
    // Converts the id kept from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
