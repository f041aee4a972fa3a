/*
 * Gives typed access to the views of the thema-more screen: an app bar, a toolbar, a title text
 * and a RecyclerView. inflate creates the layout and passes it to bind, which can also be called
 * on its own with an inflated view. bind finds each child and builds the instance, so all fields
 * are set whenever an instance exists. The root doubles as mainLayout, and a missing child stops
 * bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.toryworks.torycomics.R;

public final class HomeThemaMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, set from a single cast in bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private HomeThemaMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView dataRecyclerview,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.appbar = appbar;
    this.dataRecyclerview = dataRecyclerview;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeThemaMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeThemaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens separately and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home_thema_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeThemaMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // even when every child exists.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup so that a break reports that exact view. For example,
      // with appbar found but data_recyclerview absent, id still holds R.id.data_recyclerview and
      // the message names it.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HomeThemaMoreBinding((LinearLayout) rootView, mainLayout, appbar,
          dataRecyclerview, textTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
