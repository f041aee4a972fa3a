/*
 * Binds a single list item layout, a RelativeLayout holding one ImageView, to typed fields.
 * inflate builds it from the layout resource, attaching it to a parent only on request, and bind
 * checks that image_popup exists before creating the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventPopupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePopup;

  private EventPopupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePopup) {
    this.rootView = rootView;
    this.imagePopup = imagePopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies the item's layout params; attaching is done by hand, so
    // the returned root is always the item, not the parent.
    View root = inflater.inflate(R.layout.list_event_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPopupItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.image_popup;
      ImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      // The root cast happens only after the lookup, so a missing image_popup is reported before a
      // wrong root type would be.
      return new EventPopupItemBinding((RelativeLayout) rootView, imagePopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only id that can be reported here is image_popup, the one lookup in this block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
