/*
 * Binds the dialog_tr_tutorial layout to a holder with three RelativeLayouts named as buttons and
 * one ImageView, all found under a RelativeLayout root. Callers either inflate through one of the
 * two inflate methods or pass an existing tree to bind. Both routes end in bind, which checks
 * btn_close, btn_left, btn_right and image_tuto in that order. The holder is built only when all
 * four exist; the first one missing is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
public final class TrTutorialDialogBinding implements ViewBinding {
  /**
   * Private so that the root is exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final ImageView imageTuto;

  private TrTutorialDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnClose,
      @NonNull RelativeLayout btnLeft, @NonNull RelativeLayout btnRight,
      @NonNull ImageView imageTuto) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageTuto = imageTuto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root can first take layout params from a non-null parent.
    // It is added to that parent separately when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tr_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrTutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the code after the block knows which one failed.
      // For example, if only btn_right is absent, id equals R.id.btn_right when the block is left.
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_left;
      RelativeLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RelativeLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.image_tuto;
      ImageView imageTuto = ViewBindings.findChildViewById(rootView, id);
      if (imageTuto == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root cast throws
      // ClassCastException if the tree's root is not a RelativeLayout.
      return new TrTutorialDialogBinding((RelativeLayout) rootView, btnClose, btnLeft, btnRight,
          imageTuto);
    }
    // Resolves the failed ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
