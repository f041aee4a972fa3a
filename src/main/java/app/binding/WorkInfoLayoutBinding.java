/*
 * Wraps the root of one layout. inflate builds the tree and passes it to bind. bind only rejects
 * null and casts, with no child lookups, so getRoot is the binding's only access point.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.toryworks.torycomics.R;

/**
 * Binding for work_info_layout, the info row the work header includes for its notice, reply and
 * buy views. It holds only the root FrameLayout.
 */
public final class WorkInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WorkInfoLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets params for that parent.
    View root = inflater.inflate(R.layout.work_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkInfoLayoutBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation and is not checked at run time, so this explicit test is what
    // rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new WorkInfoLayoutBinding((FrameLayout) rootView);
  }
}
