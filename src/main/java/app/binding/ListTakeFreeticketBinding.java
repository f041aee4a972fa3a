/*
 * Binds the list_take_freeticket layout: a LinearLayout root with two images, three text views and
 * an inner LinearLayout, all found by id. inflate always ends in bind. bind either returns a
 * binding with all six children set or throws a NullPointerException naming the first missing id.
 * The inflate overload that takes a parent suits list rows, where the parent supplies layout
 * params without the row being added to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ListTakeFreeticketBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. It is the view an adapter would hand back for this row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageWorksMove;

  @NonNull
  public final ImageView imageWorksThumb;

  /**
   * Found under text_freeticketExpirationDate, the one id here in mixed case. It must match the
   * layout exactly.
   */
  @NonNull
  public final TextView textFreeticketExpirationDate;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textWorksTitle;

  @NonNull
  public final LinearLayout viewWorksMove;

  /**
   * Only bind calls this, after all six lookups returned non-null. So no field is ever null on a
   * constructed binding.
   */
  private ListTakeFreeticketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageWorksMove, @NonNull ImageView imageWorksThumb,
      @NonNull TextView textFreeticketExpirationDate, @NonNull TextView textRegDate,
      @NonNull TextView textWorksTitle, @NonNull LinearLayout viewWorksMove) {
    this.rootView = rootView;
    this.imageWorksMove = imageWorksMove;
    this.imageWorksThumb = imageWorksThumb;
    this.textFreeticketExpirationDate = textFreeticketExpirationDate;
    this.textRegDate = textRegDate;
    this.textWorksTitle = textWorksTitle;
    this.viewWorksMove = viewWorksMove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTakeFreeticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTakeFreeticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row's own root. Passing parent still sizes the
    // row for it, as list adapters need.
    View root = inflater.inflate(R.layout.list_take_freeticket, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null. A list adapter
      // would pass false, since the list attaches rows itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTakeFreeticketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id sits outside this labeled block, so after a break it still holds the missing child's
    // resource for the message below.
    missingId: {
      // Lookups run in this fixed order, so with several children absent the error reports
      // image_works_move first.
      id = R.id.image_works_move;
      ImageView imageWorksMove = ViewBindings.findChildViewById(rootView, id);
      if (imageWorksMove == null) {
        break missingId;
      }

      id = R.id.image_works_thumb;
      ImageView imageWorksThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageWorksThumb == null) {
        break missingId;
      }

      id = R.id.text_freeticketExpirationDate;
      TextView textFreeticketExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textFreeticketExpirationDate == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegDate == null) {
        break missingId;
      }

      id = R.id.text_works_title;
      TextView textWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWorksTitle == null) {
        break missingId;
      }

      id = R.id.view_works_move;
      LinearLayout viewWorksMove = ViewBindings.findChildViewById(rootView, id);
      if (viewWorksMove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A different root type
      // throws ClassCastException at this point.
      return new ListTakeFreeticketBinding((LinearLayout) rootView, imageWorksMove, imageWorksThumb,
          textFreeticketExpirationDate, textRegDate, textWorksTitle, viewWorksMove);
    }
    // Builds the readable resource name of the first child that was not found. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
