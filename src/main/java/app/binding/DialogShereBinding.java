/*
 * Binds the views of the dialog_shere layout to typed final fields: a close button, the
 * btnFacebookShere container with its label, and four text lines. Either inflate overload builds
 * the tree and passes it to bind. bind checks seven children by id in order and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class DialogShereBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout btnFacebookShere;

  @NonNull
  public final TextView textBtnFacebookShere;

  @NonNull
  public final TextView textLine1;

  @NonNull
  public final TextView textLine2;

  @NonNull
  public final TextView textLine3;

  @NonNull
  public final TextView textLine4;

  /**
   * Private; only bind calls it, after every argument has passed its null check. textLine1 to
   * textLine4 are all TextView, so their order in the call must match the parameters or the lines
   * get swapped silently.
   */
  private DialogShereBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout btnFacebookShere, @NonNull TextView textBtnFacebookShere,
      @NonNull TextView textLine1, @NonNull TextView textLine2, @NonNull TextView textLine3,
      @NonNull TextView textLine4) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFacebookShere = btnFacebookShere;
    this.textBtnFacebookShere = textBtnFacebookShere;
    this.textLine1 = textLine1;
    this.textLine2 = textLine2;
    this.textLine3 = textLine3;
    this.textLine4 = textLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot wherever the dialog
    // content belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching happens only in the branch below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShereBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned ahead of each lookup, so after a break it identifies the view that was
    // absent. If text_line_2 and text_line_4 were both missing, text_line_2 would be reported,
    // because it is checked first.
    missingId: {
      id = R.id.btn_close;
      // The lookup's type comes from the variable, so a view with this id that is not a Button
      // throws ClassCastException instead of reaching the null branch.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_facebook_shere;
      LinearLayout btnFacebookShere = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookShere == null) {
        break missingId;
      }

      id = R.id.text_btn_facebook_shere;
      TextView textBtnFacebookShere = ViewBindings.findChildViewById(rootView, id);
      if (textBtnFacebookShere == null) {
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

      id = R.id.text_line_3;
      TextView textLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textLine3 == null) {
        break missingId;
      }

      id = R.id.text_line_4;
      TextView textLine4 = ViewBindings.findChildViewById(rootView, id);
      if (textLine4 == null) {
        break missingId;
      }

      return new DialogShereBinding((RelativeLayout) rootView, btnClose, btnFacebookShere,
          textBtnFacebookShere, textLine1, textLine2, textLine3, textLine4);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
