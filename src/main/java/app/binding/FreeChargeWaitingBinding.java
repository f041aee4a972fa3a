/*
 * Binds the freecharge-waiting dialog layout (R.layout.dialog_freecharge_waiting) to typed
 * references: a close button, title and state texts, and three numbered rows with a text view
 * each. Callers either inflate a fresh view through one of the inflate overloads or pass an
 * existing view to bind. Both routes end in bind, which resolves every child by id before the
 * constructor runs, so a built instance never holds a null field. If the layout lacks any required
 * id, bind throws instead of returning an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class FreeChargeWaitingBinding implements ViewBinding {
  /**
   * Reached only through getRoot. The cast to RelativeLayout happens in the final return of bind,
   * after all lookups, so a missing child is reported before a wrong root type would raise
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final TextView line3Text;

  @NonNull
  public final TextView titleText;

  /**
   * Each row view and its matching text are looked up independently by id; bind does not check
   * that a text actually sits inside its row.
   */
  @NonNull
  public final LinearLayout line1View;

  @NonNull
  public final LinearLayout line2View;

  @NonNull
  public final LinearLayout line3View;

  private FreeChargeWaitingBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
      @NonNull TextView stateText, @NonNull TextView line1Text, @NonNull TextView line2Text,
      @NonNull TextView line3Text, @NonNull TextView titleText, @NonNull LinearLayout line1View,
      @NonNull LinearLayout line2View, @NonNull LinearLayout line3View) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.stateText = stateText;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.titleText = titleText;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChargeWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeChargeWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_freecharge_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FreeChargeWaitingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text_freechargeWaiting_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.text_line_1;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.text_line_2;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.text_line_3;
      TextView line3Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Text == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      LinearLayout line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.view_line2;
      LinearLayout line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.view_line3;
      LinearLayout line3View = ViewBindings.findChildViewById(rootView, id);
      if (line3View == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument passed here is non-null.
      return new FreeChargeWaitingBinding((RelativeLayout) rootView, closeButton, stateText,
          line1Text, line2Text, line3Text, titleText, line1View, line2View, line3View);
    }
    // Converts the int id into its resource name. For example, if text_line_2 is missing but every
    // earlier lookup succeeded, id still holds R.id.text_line_2 and the message ends with a name
    // of the form package:id/text_line_2 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
