/*
 * Binds the layout_push layout to a typed reference to its single image view, imageBener. inflate
 * builds the tree and hands it to bind. bind throws a NullPointerException naming image_bener if
 * that child is absent, and otherwise wraps the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class LayoutPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBener;

  private LayoutPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBener) {
    this.rootView = rootView;
    this.imageBener = imageBener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent adds the view here and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_bener;
      // Searches the root's descendants for image_bener. A view there of a class other than
      // ImageView fails the implicit cast.
      ImageView imageBener = ViewBindings.findChildViewById(rootView, id);
      if (imageBener == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPushBinding((LinearLayout) rootView, imageBener);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
