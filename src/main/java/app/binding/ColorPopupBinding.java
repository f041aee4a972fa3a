/*
 * Binds the dialog_color_popup layout, a LinearLayout root holding one required ColorPickerView,
 * and exposes the picker as a field. The inflate overloads inflate without attaching, add the root
 * to the parent by hand when asked, then call bind, which throws if the picker is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.module.common.view.translate.utils.ColorPickerView;
import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPicker;

  private ColorPopupBinding(@NonNull LinearLayout rootView, @NonNull ColorPickerView colorPicker) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_color_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_picker;
      ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookup, so a missing picker is
      // reported before a wrong root type would be.
      return new ColorPopupBinding((LinearLayout) rootView, colorPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
