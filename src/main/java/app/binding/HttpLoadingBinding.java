/*
 * Binds the loading-indicator layout, made of one ProgressBar under a RelativeLayout root. inflate
 * loads http_loding, and bind looks up sb_progress, throwing with that resource's name if it is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class HttpLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar sbProgress;

  private HttpLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar sbProgress) {
    this.rootView = rootView;
    this.sbProgress = sbProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is decided by the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.http_loding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpLoadingBinding bind(@NonNull View rootView) {
    // Only one id is ever assigned, so a failure here always reports sb_progress.
    int id;
    missingId: {
      id = R.id.sb_progress;
      ProgressBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after the lookup, so a root of the wrong type
      // fails only once the progress bar has been found.
      return new HttpLoadingBinding((RelativeLayout) rootView, sbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
