/*
 * Binds the activity_translate_ex layout, whose RelativeLayout root is also exposed as
 * contentLayout. No children are looked up, so bind never fails for a missing id; it fails only on
 * a null or wrongly typed root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.toryworks.torycomics.R;

/**
 * Binding for the activity_translate_ex layout.
 */
public final class TranslateExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView and the value that getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private TranslateExBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateExBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView, before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast fills both fields. A root of any other type throws ClassCastException.
    return new TranslateExBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
  }
}
