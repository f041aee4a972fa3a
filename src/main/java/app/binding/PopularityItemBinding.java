/*
 * Binds the popularity item layout, a LinearLayout root holding one required text view, by
 * inflating it and then checking for that view in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class PopularityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankWordText;

  private PopularityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rankWordText) {
    this.rootView = rootView;
    this.rankWordText = rankWordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always gets the item's own root; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_popularity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularityItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.text_rank_word;
      // This is the only required view, so the break below can only fire for this id.
      TextView rankWordText = ViewBindings.findChildViewById(rootView, id);
      if (rankWordText == null) {
        break missingId;
      }

      return new PopularityItemBinding((LinearLayout) rootView, rankWordText);
    }
    // Turns the numeric id into its resource name so the message is readable, for example one
    // ending in id/text_rank_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
