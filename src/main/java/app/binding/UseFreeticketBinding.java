/*
 * Binds a free-ticket usage list row: a thumbnail image plus texts for the works title, episode
 * title and used date, under a LinearLayout root. inflate builds the row and passes it to bind.
 * bind finds the four children in order and either builds the instance with all of them or throws
 * a NullPointerException naming the first absent id.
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

public final class UseFreeticketBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only on the success path, after all four lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageWorksThumb;

  @NonNull
  public final TextView textEpisodeTitle;

  @NonNull
  public final TextView textFreeticketUsedDate;

  @NonNull
  public final TextView textWorksTitle;

  private UseFreeticketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageWorksThumb, @NonNull TextView textEpisodeTitle,
      @NonNull TextView textFreeticketUsedDate, @NonNull TextView textWorksTitle) {
    this.rootView = rootView;
    this.imageWorksThumb = imageWorksThumb;
    this.textEpisodeTitle = textEpisodeTitle;
    this.textFreeticketUsedDate = textFreeticketUsedDate;
    this.textWorksTitle = textWorksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseFreeticketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_* attributes are not turned into layout params and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseFreeticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for it while attachToRoot stays false.
    // The addView below runs only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_use_freeticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseFreeticketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.image_works_thumb;
      ImageView imageWorksThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageWorksThumb == null) {
        break missingId;
      }

      id = R.id.text_episode_title;
      TextView textEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEpisodeTitle == null) {
        break missingId;
      }

      // Ids mix naming styles, so each must match the layout's id exactly, as with
      // text_freeticketUsedDate. Otherwise this lookup returns null and bind throws.
      id = R.id.text_freeticketUsedDate;
      TextView textFreeticketUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (textFreeticketUsedDate == null) {
        break missingId;
      }

      id = R.id.text_works_title;
      TextView textWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWorksTitle == null) {
        break missingId;
      }

      return new UseFreeticketBinding((LinearLayout) rootView, imageWorksThumb, textEpisodeTitle,
          textFreeticketUsedDate, textWorksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
