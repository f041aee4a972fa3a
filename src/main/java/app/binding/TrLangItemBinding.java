/*
 * Binds one row of the list_tr_lang layout: a FrameLayout root with an image_radio ImageView and a
 * text_title TextView. It has the same fields and lookup order as TrLangExItemBinding but inflates
 * a different layout resource. inflate delegates to bind, which throws if either child is absent.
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
 * Language list item.
 */
public final class TrLangItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final TextView textTitle;

  private TrLangItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageRadio,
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
  public static TrLangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrLangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for sizing only. The addView below attaches the row and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_tr_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrLangItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id holds R.id.image_radio and then R.id.text_title. Whichever is current when a lookup
    // returns null is the one named in the exception.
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

      // The FrameLayout cast follows both lookups, so a mismatched root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new TrLangItemBinding((FrameLayout) rootView, imageRadio, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
