/*
 * Binds the adult-content dialog layout to typed fields for its close, continue and
 * don't-show-again controls. inflate builds the tree from the layout resource and passes it to
 * bind. bind finds the five child views by id under a RelativeLayout root and throws, naming the
 * id, when any is absent. Unlike the screen bindings, it keeps no extra field for the root, only
 * rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWorkAdultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout, not a CheckBox; whatever checked state it shows has to be tracked outside this
   * binding, for instance through imageDontShow.
   */
  @NonNull
  public final LinearLayout btnChkDontShow;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageDontShow;

  @NonNull
  public final LinearLayout viewMain;

  /**
   * Private, so the only way in is bind, which has already checked every view for null.
   */
  private DialogWorkAdultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChkDontShow, @NonNull LinearLayout btnClose,
      @NonNull Button btnContinue, @NonNull ImageView imageDontShow,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.btnChkDontShow = btnChkDontShow;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.imageDontShow = imageDontShow;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkAdultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkAdultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional parent only shapes the layout params before the
    // manual addView below.
    View root = inflater.inflate(R.layout.dialog_work_adult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkAdultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The root is not cast until the constructor call, so a root of the wrong type is found only
    // after all five lookups succeed.
    missingId: {
      id = R.id.btn_chk_dont_show;
      LinearLayout btnChkDontShow = ViewBindings.findChildViewById(rootView, id);
      if (btnChkDontShow == null) {
        break missingId;
      }

      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image_dont_show;
      ImageView imageDontShow = ViewBindings.findChildViewById(rootView, id);
      if (imageDontShow == null) {
        break missingId;
      }

      // view_main is looked up among the descendants like any other child; it is not the root.
      id = R.id.view_main;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // Throws ClassCastException here if the tree's top view is not a RelativeLayout.
      return new DialogWorkAdultBinding((RelativeLayout) rootView, btnChkDontShow, btnClose,
          btnContinue, imageDontShow, viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
