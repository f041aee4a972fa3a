/*
 * Binds the dialog_store_review layout: a RelativeLayout root with two Buttons and a TextView.
 * Instances come only from bind, reached directly or through either inflate overload, and bind
 * checks btn_close, btn_ok and text_content in that order. The first one not found stops the
 * checks, and its ID is reported in a NullPointerException.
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

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStoreReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView textContent;

  private DialogStoreReviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOk, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so a null parent works only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_store_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed. For example, if btn_ok is absent, id is
    // R.id.btn_ok when the block exits, and text_content is never searched.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // getRoot returns this RelativeLayout, so the cast requires the layout root to be one, or
      // bind throws ClassCastException here.
      return new DialogStoreReviewBinding((RelativeLayout) rootView, btnClose, btnOk, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
