/*
 * Binds the include_main_tab layout and exposes its two child views. inflate builds the tree and
 * passes its root to bind. bind finds focus_view and then title_text, and builds an instance only
 * if both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View focusView;

  @NonNull
  public final TextView titleText;

  private MainTabBinding(@NonNull RelativeLayout rootView, @NonNull View focusView,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.focusView = focusView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout root and not the parent;
    // the parent is still used for layout params.
    View root = inflater.inflate(R.layout.include_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as plain View, so any view class with this ID is accepted; only the title_text
      // lookup can fail on a type mismatch.
      id = R.id.focus_view;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so an ID error is reported before a root type
      // error.
      return new MainTabBinding((RelativeLayout) rootView, focusView, titleText);
    }
    // If focus_view is missing, id still holds R.id.focus_view, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
