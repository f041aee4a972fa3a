/*
 * Binds the home_thema_item layout, a FrameLayout root with two ImageViews and four TextViews,
 * into final public fields. inflate creates the view tree and passes it to bind. bind finds each
 * child by ID in a fixed order and builds the holder only when all six are present. Otherwise it
 * throws with the resource name of the first missing ID.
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

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView freeTypeImage;

  /**
   * Bound to the image_view ID, so the view under that ID must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView waitingDaysText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView newUpText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and called only by bind, so every field is set once with a view that was found.
   */
  private ThemaItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView freeTypeImage,
      @NonNull ImageView thumbnailImage, @NonNull TextView waitingDaysText,
      @NonNull TextView genreText, @NonNull TextView newUpText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.freeTypeImage = freeTypeImage;
    this.thumbnailImage = thumbnailImage;
    this.waitingDaysText = waitingDaysText;
    this.genreText = genreText;
    this.newUpText = newUpText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; root is the item layout itself. parent is used for layout params,
    // and it must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_thema_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemaItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. If image_free_type and image_view exist but
    // text_fiwWaitingDays does not, the third check breaks out with id holding that third ID.
    missingId: {
      id = R.id.image_free_type;
      ImageView freeTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (freeTypeImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.text_fiwWaitingDays;
      TextView waitingDaysText = ViewBindings.findChildViewById(rootView, id);
      if (waitingDaysText == null) {
        break missingId;
      }

      id = R.id.text_genre;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.text_new_up;
      TextView newUpText = ViewBindings.findChildViewById(rootView, id);
      if (newUpText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed, and it requires the inflated
      // root to be a FrameLayout.
      return new ThemaItemBinding((FrameLayout) rootView, freeTypeImage, thumbnailImage,
          waitingDaysText, genreText, newUpText, titleText);
    }
    // Turns the numeric ID of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
