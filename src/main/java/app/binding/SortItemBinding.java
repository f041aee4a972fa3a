/*
 * Binds one list_sort_item row, exposing its title text and underline view. inflate builds the row
 * and passes its root to bind, which finds text_title and then view_under_line. It builds an
 * instance when both are present and otherwise throws an exception naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class SortItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewUnderLine;

  private SortItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textTitle,
      @NonNull View viewUnderLine) {
    this.root = rootView;
    this.textTitle = textTitle;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root itself; when attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.list_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so if text_title is absent the block exits with id =
    // R.id.text_title and view_under_line is never searched.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      // Declared as plain View, so any view class carrying this ID satisfies the lookup.
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a wrong root type with
      // both children present fails here with ClassCastException.
      return new SortItemBinding((FrameLayout) rootView, textTitle, viewUnderLine);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
