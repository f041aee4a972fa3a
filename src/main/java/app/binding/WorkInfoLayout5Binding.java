/*
 * Inflates or wraps the fifth work-info layout and holds its root LinearLayout, two image views
 * and two text views. Both inflate overloads end in bind. bind looks up the four children in a
 * fixed order and builds the holder only when all are found; otherwise it throws
 * NullPointerException with the resource name of the first missing id. The fields are final and
 * read directly by callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkInfoLayout5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageFreeType;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  private WorkInfoLayout5Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageArrow,
      @NonNull ImageView imageFreeType, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageFreeType = imageFreeType;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkInfoLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkInfoLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches explicitly afterwards; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.work_info_layout_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkInfoLayout5Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run image_arrow, image_free_type, text_sub_title, text_title; the first null
      // breaks out, and the remaining ids are not checked.
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_free_type;
      ImageView imageFreeType = ViewBindings.findChildViewById(rootView, id);
      if (imageFreeType == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root is cast here, so a root of
      // another class throws ClassCastException.
      return new WorkInfoLayout5Binding((LinearLayout) rootView, imageArrow, imageFreeType,
          textSubTitle, textTitle);
    }
    // id holds the failed lookup's value; if image_free_type and text_title are both absent, only
    // image_free_type appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
