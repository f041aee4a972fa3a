/*
 * Binds one row of the list_tr_lang_ex layout, a FrameLayout root that holds a radio image and a
 * title text. Both inflate variants end in bind. bind requires both children and, if either lookup
 * returns null, throws an exception naming the first missing id.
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
 * Binding for the list_tr_lang_ex list item.
 */
public final class TrLangExItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final TextView textTitle;

  private TrLangExItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageRadio,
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
  public static TrLangExItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrLangExItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row's layout params are resolved against parent when one is given. Insertion is left to
    // the check below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.list_tr_lang_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrLangExItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // image_radio is checked before text_title, so if both are absent the error names image_radio
    // alone.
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

      // A root that is not a FrameLayout fails here with ClassCastException after both children
      // were found.
      return new TrLangExItemBinding((FrameLayout) rootView, imageRadio, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
