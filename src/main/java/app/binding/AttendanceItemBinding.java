/*
 * Holds typed references to the views of the attendance list item layout so callers can skip
 * repeated id lookups. Callers either inflate the layout through inflate, which passes the new
 * view to bind, or pass an already inflated view straight to bind. Both paths end in the private
 * constructor, so every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class AttendanceItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final ImageView imageEvLine;

  @NonNull
  public final ImageView imageGet;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textDay;

  private AttendanceItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView,
      @NonNull ImageView imageEvLine, @NonNull ImageView imageGet, @NonNull TextView textCoin,
      @NonNull TextView textDay) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageEvLine = imageEvLine;
    this.imageGet = imageGet;
    this.textCoin = textCoin;
    this.textDay = textDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add happens just below, only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.bg_view;
      RelativeLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.image_ev_line;
      ImageView imageEvLine = ViewBindings.findChildViewById(rootView, id);
      if (imageEvLine == null) {
        break missingId;
      }

      id = R.id.image_get;
      ImageView imageGet = ViewBindings.findChildViewById(rootView, id);
      if (imageGet == null) {
        break missingId;
      }

      id = R.id.text_coin;
      TextView textCoin = ViewBindings.findChildViewById(rootView, id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      return new AttendanceItemBinding((RelativeLayout) rootView, bgView, imageEvLine, imageGet,
          textCoin, textDay);
    }
    // Reached only after a break. For example, if bg_view and image_ev_line are found but
    // image_get is not, id still holds R.id.image_get and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
