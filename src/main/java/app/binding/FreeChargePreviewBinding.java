/*
 * Binds the free-charge preview dialog layout, exposing a close button and two text lines under a
 * RelativeLayout root. inflate loads dialog_freechage_preview and delegates to bind. bind finds
 * the three children by id, in order, and throws a NullPointerException naming the first one it
 * does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class FreeChargePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView textLine1;

  @NonNull
  public final TextView textLine2;

  /**
   * Private, so instances come only from bind, and every field is non-null once built.
   */
  private FreeChargePreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull TextView textLine1, @NonNull TextView textLine2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textLine1 = textLine1;
    this.textLine2 = textLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChargePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeChargePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether the view is attached is decided by the flag
    // below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_freechage_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeChargePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Unlike the LinearLayout bindings, nothing is cast before the lookups. A root that is not a
    // RelativeLayout is only caught at construction, after all three children are found.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.text_line_1;
      TextView textLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textLine1 == null) {
        break missingId;
      }

      id = R.id.text_line_2;
      TextView textLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textLine2 == null) {
        break missingId;
      }

      return new FreeChargePreviewBinding((RelativeLayout) rootView, btnClose, textLine1,
          textLine2);
    }
    // For example, if text_line_1 is absent, btnClose has already been found, id holds
    // R.id.text_line_1, and text_line_2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
