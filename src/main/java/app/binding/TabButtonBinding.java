/*
 * Binds the two children of a tab button layout. inflate builds the tree and hands it to bind,
 * which looks up focus_view and then title_text under the root. bind returns a binding only when
 * both are found and otherwise throws with the missing id's resource name.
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

/**
 * Typed references to the views of include_tab_button, the tab included by the coin, point and
 * translation manager screens. Both fields are non-null whenever an instance exists.
 */
public final class TabButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id focus_view is accepted.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final TextView titleText;

  private TabButtonBinding(@NonNull RelativeLayout rootView, @NonNull View focusView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params suit parent; attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.include_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed; the return is reached only when both views
    // were found.
    missingId: {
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

      // A root that is not a RelativeLayout makes this cast throw.
      return new TabButtonBinding((RelativeLayout) rootView, focusView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
