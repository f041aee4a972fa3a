/*
 * Binds the list_report_item row, a FrameLayout root holding a radio ImageView and a title
 * TextView. It carries the same two ids as ListReportEtcBinding, without the description field.
 * inflate loads the layout, and bind resolves both ids in order, returning the binding or throwing
 * with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ListReportItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final TextView textTitle;

  private ListReportItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageRadio,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageRadio = imageRadio;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row layout params suited to that container; attachment
    // happens only through the flag check below.
    View root = inflater.inflate(R.layout.list_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break out of this block leaves id set to the view that was not found.
    missingId: {
      id = R.id.image_radio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed.
      return new ListReportItemBinding((FrameLayout) rootView, imageRadio, textTitle);
    }
    // For example, if only text_title is missing, imageRadio is discarded and the message names
    // text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
