/*
 * Inflates or wraps one row of a point list and holds its root LinearLayout, three text views and
 * an arrow image. Both inflate overloads end in bind. bind resolves the four children in a fixed
 * order and either builds the holder or throws NullPointerException naming the first id it cannot
 * find. All fields are final and set only in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListGetPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final ImageView viewArrow;

  private ListGetPointItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textInfo,
      @NonNull TextView textPoint, @NonNull TextView textRegDate, @NonNull ImageView viewArrow) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.textPoint = textPoint;
    this.textRegDate = textRegDate;
    this.viewArrow = viewArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGetPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the row root then has no layout params from a list
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGetPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; with attachToParent true the root is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.list_get_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGetPointItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // id is absent; each null breaks out with id still set to the id that failed.
      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_point;
      TextView textPoint = ViewBindings.findChildViewById(rootView, id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegDate == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ListGetPointItemBinding((LinearLayout) rootView, textInfo, textPoint, textRegDate,
          viewArrow);
    }
    // With text_point and view_arrow both absent, the message names text_point, because lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
