/*
 * Binds the list_notice_item layout, whose root is a FrameLayout, to typed fields: two arrow
 * images, a message LinearLayout and its text, a registration-date text and a title text. Both
 * inflate overloads inflate without attaching, add the root to the parent themselves when asked,
 * and finish in bind. bind resolves all six children by id in a fixed order. Every one is
 * required, so the binding either holds all six non-null or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowDownImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView regDateText;

  @NonNull
  public final TextView titleText;

  private NoticeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView arrowDownImage, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageText, @NonNull TextView regDateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowDownImage = arrowDownImage;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.regDateText = regDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. With false,
    // the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.list_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each findChildViewById call, which is what lets the code after the
      // labelled block report which id was missing.
      id = R.id.image_arrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.image_arrow_down;
      ImageView arrowDownImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDownImage == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView regDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regDateText == null) {
        break missingId;
      }

      // The text_title id also appears in other bindings here, but the lookup starts from this
      // rootView, so it only finds the view in this row's tree.
      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NoticeItemBinding((FrameLayout) rootView, arrowImage, arrowDownImage,
          messageLayout, messageText, regDateText, titleText);
    }
    // For example, a row layout without text_reg_date leaves id at R.id.text_reg_date, so the
    // thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
