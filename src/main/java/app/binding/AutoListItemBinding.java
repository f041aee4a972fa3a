/*
 * Wraps a list-item layout whose root is a single TextView, with no child views to look up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AutoListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AutoListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoListItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast of null does not throw, so without this step a null
    // argument would yield a holder whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself must be a TextView, or the cast throws ClassCastException.
    return new AutoListItemBinding((TextView) rootView);
  }
}
