/*
 * Binds the user quit screen, whose only required child is a done button under a LinearLayout
 * root. inflate loads activity_user_quit and calls bind. With a single lookup, bind checks the
 * result directly instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class UserQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The same object as rootLayout, because bind casts rootView into both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Button doneButton;

  private UserQuitBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout containerLayout,
      @NonNull Button doneButton) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned. A true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserQuitBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a LinearLayout fails with ClassCastException before the
    // button lookup.
    LinearLayout containerLayout = (LinearLayout) rootView;

    Button doneButton = ViewBindings.findChildViewById(rootView, R.id.btn_done);
    if (doneButton == null) {
      // The missing id is converted to its resource name so the message identifies the absent
      // button.
      String missingId = rootView.getResources().getResourceName(R.id.btn_done);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UserQuitBinding((LinearLayout) rootView, containerLayout, doneButton);
  }
}
