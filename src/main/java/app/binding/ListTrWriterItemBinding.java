/*
 * Binds the list_tr_writer_item layout, a FrameLayout root holding a profile ImageView and two
 * TextViews. bind, reached directly or through either inflate overload, finds the three children
 * in order and throws a NullPointerException naming the first missing ID. A constructed binding
 * therefore always carries all three views.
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

public final class ListTrWriterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textScore;

  private ListTrWriterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageProfile,
      @NonNull TextView textNickname, @NonNull TextView textScore) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.textNickname = textNickname;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrWriterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrWriterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_tr_writer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrWriterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID looked up here is R.id.image_profie, which the binding exposes as imageProfile.
      id = R.id.image_profie;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-ID error.
      return new ListTrWriterItemBinding((FrameLayout) rootView, imageProfile, textNickname,
          textScore);
    }
    // id holds the ID of the lookup that returned null; for example, it is R.id.text_score when
    // only the score view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
