/*
 * Binds the dialog_preferred_genre layout: a RelativeLayout root holding an OK button, a title
 * text and a TagGroup of genres. inflate creates the view and bind looks up the three children by
 * id. A missing child fails with a NullPointerException naming the first absent one, so any
 * returned binding has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.common.view.user.preferredgenre.TagGroup;
import com.toryworks.torycomics.R;

public final class DialogPreferredGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button okButton;

  /**
   * Found by id like the others. The generic lookup casts to TagGroup on assignment, so a view of
   * another type under genre_group throws ClassCastException.
   */
  @NonNull
  public final TagGroup genreGroup;

  @NonNull
  public final TextView titleText;

  private DialogPreferredGenreBinding(@NonNull RelativeLayout rootView, @NonNull Button okButton,
      @NonNull TagGroup genreGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.genreGroup = genreGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferredGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog root gets layout params only when it is later
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferredGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the dialog's root, which bind needs. parent is used
    // only for layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preferred_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferredGenreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return, leaving id set to that
    // child's resource for the error message.
    missingId: {
      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.genre_group;
      TagGroup genreGroup = ViewBindings.findChildViewById(rootView, id);
      if (genreGroup == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children were found. A root that is not a
      // RelativeLayout therefore throws ClassCastException after the lookups succeed.
      return new DialogPreferredGenreBinding((RelativeLayout) rootView, okButton, genreGroup,
          titleText);
    }
    // Builds the message from the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
