/*
 * Wraps the list_works_total_buy_item layout, a FrameLayout root holding an ImageView and two
 * TextViews, in a holder with direct field access. inflate produces the tree, and bind resolves
 * image_check, text_coin and text_title in that order. The holder is built only if all three
 * exist. A missing child ends the lookups and raises a NullPointerException carrying its resource
 * name, so a layout lacking one of these IDs fails at bind time rather than on first use of the
 * field.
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

/**
 * Binding class gets views inflated from a layout xml file. Binding class is useful with Activities,
 * Fragments, and RecyclerView Adapters, allowing a layout file to be inflated into binding objects
 * that give you direct reference to the views.
 */
public final class WorksTotalBuyItemBinding implements ViewBinding {
  /**
   * Private so that only getRoot exposes it, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textTitle;

  private WorksTotalBuyItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageCheck,
      @NonNull TextView textCoin, @NonNull TextView textTitle) {
    this.root = rootView;
    this.imageCheck = imageCheck;
    this.textCoin = textCoin;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorksTotalBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksTotalBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root. The explicit addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_works_total_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksTotalBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the failed ID. For example, a
    // missing text_coin leaves id at R.id.text_coin and skips text_title.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.text_coin;
      TextView textCoin = ViewBindings.findChildViewById(rootView, id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new WorksTotalBuyItemBinding((FrameLayout) rootView, imageCheck, textCoin, textTitle);
    }
    // Converts the saved ID into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
