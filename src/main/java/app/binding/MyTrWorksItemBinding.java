/*
 * Binds the list_my_tr_works_item layout, a RelativeLayout root with an ImageView and three
 * TextViews for title, state and writer, to typed public fields. The inflate overloads create the
 * view tree without attaching it and route it to bind, attaching to the parent only on request.
 * bind can also be called directly on an existing row view. All four children are required, and
 * bind throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTrWorksItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView trStateText;

  @NonNull
  public final TextView writerText;

  private MyTrWorksItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView trStateText, @NonNull TextView writerText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.trStateText = trStateText;
    this.writerText = writerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTrWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTrWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still supplies
    // layout params. Attaching is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_my_tr_works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTrWorksItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order image, title, state, writer. id is updated before each one so the
      // failure path below can name the view that was missing.
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_tr_state;
      TextView trStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trStateText == null) {
        break missingId;
      }

      id = R.id.text_writer;
      TextView writerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (writerText == null) {
        break missingId;
      }

      // The root is cast only once every lookup has succeeded, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new MyTrWorksItemBinding((RelativeLayout) rootView, imageView, titleText,
          trStateText, writerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
