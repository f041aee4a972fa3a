/*
 * Wraps the activity_intro layout, whose root is a RelativeLayout, in a holder with direct
 * references to an ImageView and a ProgressBar. Either inflate method creates the view tree and
 * passes it to bind. bind resolves the two children by ID and throws a NullPointerException naming
 * the first one absent. The container field is the root itself, so container and getRoot() return
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

/**
 * Binding class gets views inflated from a layout xml file. Binding class is useful with Activities,
 * Fragments, and RecyclerView Adapters, allowing a layout file to be inflated into binding objects
 * that give you direct reference to the views.
 */
public final class IntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  private IntroBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar) {
    this.root = rootView;
    this.container = container;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater never attaches the root. The manual addView below does the
    // attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is not looked up; it is rootView cast. It can never be missing, and a root that
      // is not a RelativeLayout fails here with ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in this order, so when both views are absent the exception names imageView2.
      id = R.id.imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new IntroBinding((RelativeLayout) rootView, container, imageView, progressBar);
    }
    // Builds the message from the resource name of the ID that failed, taken from id as it was at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
