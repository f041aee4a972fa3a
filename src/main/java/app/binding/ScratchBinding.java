/*
 * Binds the activity_scratch layout, a RelativeLayout root, to typed fields: a close button, a
 * dialog root, an EventResultDialogView, six ImageViews, a scratch area with its ScratchView, a
 * toolbar layout and two optional LinearLayouts. inflate creates the layout without attaching it,
 * attaches it to the parent by hand when asked, and then calls bind. bind looks up twelve required
 * children in a fixed order and throws on the first one missing. It also looks up two optional
 * children that may come back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.module.common.view.main.event_popup.rewards_event.EventResultDialogView;
import com.module.common.view.main.event_popup.rewards_event.ScratchView;
import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScratchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is null when the layout has no view with id base, so callers must check it before
   * use.
   */
  @Nullable
  public final LinearLayout baseLayout;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final RelativeLayout dialogRootLayout;

  @NonNull
  public final EventResultDialogView eventResultView;

  @NonNull
  public final ImageView array1Image;

  @NonNull
  public final ImageView array2Image;

  @NonNull
  public final ImageView array3Image;

  @NonNull
  public final ImageView array4Image;

  @NonNull
  public final ImageView array5Image;

  @NonNull
  public final ImageView array6Image;

  @NonNull
  public final RelativeLayout scratchLayout;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * This field is null when the layout has no view_help_message. Unlike the required fields, bind
   * never checks it.
   */
  @Nullable
  public final LinearLayout helpMessageLayout;

  private ScratchBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout baseLayout,
      @NonNull LinearLayout closeButton, @NonNull RelativeLayout dialogRootLayout,
      @NonNull EventResultDialogView eventResultView, @NonNull ImageView array1Image,
      @NonNull ImageView array2Image, @NonNull ImageView array3Image,
      @NonNull ImageView array4Image, @NonNull ImageView array5Image,
      @NonNull ImageView array6Image, @NonNull RelativeLayout scratchLayout,
      @NonNull ScratchView scratchView, @NonNull LinearLayout toolbarLayout,
      @Nullable LinearLayout helpMessageLayout) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.closeButton = closeButton;
    this.dialogRootLayout = dialogRootLayout;
    this.eventResultView = eventResultView;
    this.array1Image = array1Image;
    this.array2Image = array2Image;
    this.array3Image = array3Image;
    this.array4Image = array4Image;
    this.array5Image = array5Image;
    this.array6Image = array6Image;
    this.scratchLayout = scratchLayout;
    this.scratchView = scratchView;
    this.toolbarLayout = toolbarLayout;
    this.helpMessageLayout = helpMessageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. Otherwise the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants
      LinearLayout baseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.base);

      // The required lookups start here. Each one sets id first, so leaving the labelled block on
      // a null result leaves id at the id that was not found.
      id = R.id.btn_close;
      LinearLayout closeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_root_view;
      RelativeLayout dialogRootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogRootLayout == null) {
        break missingId;
      }

      id = R.id.erdv;
      // The view under R.id.erdv must be an EventResultDialogView, or this cast throws
      // ClassCastException before the null check is reached.
      EventResultDialogView eventResultView = (EventResultDialogView) ViewBindings.findChildViewById(rootView, id);
      if (eventResultView == null) {
        break missingId;
      }

      // The six image_array lookups run in numeric order, so when several are missing the
      // lowest-numbered one is reported.
      id = R.id.image_array_1;
      ImageView array1Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (array1Image == null) {
        break missingId;
      }

      id = R.id.image_array_2;
      ImageView array2Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (array2Image == null) {
        break missingId;
      }

      id = R.id.image_array_3;
      ImageView array3Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (array3Image == null) {
        break missingId;
      }

      id = R.id.image_array_4;
      ImageView array4Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (array4Image == null) {
        break missingId;
      }

      id = R.id.image_array_5;
      ImageView array5Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (array5Image == null) {
        break missingId;
      }

      id = R.id.image_array_6;
      ImageView array6Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (array6Image == null) {
        break missingId;
      }

      // scratch and scratch_view are separate ids, each looked up and null-checked on its own.
      id = R.id.scratch;
      RelativeLayout scratchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scratchLayout == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      ScratchView scratchView = (ScratchView) ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      // R.id.toolbar is cast to LinearLayout here, while ReportBinding casts the same id name to a
      // Toolbar, so each cast matches only its own layout.
      id = R.id.toolbar;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Like base, this optional lookup bypasses id and the null check, so a missing
      // view_help_message just leaves the field null.
      LinearLayout helpMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_help_message);

      // Reaching this line means all twelve required views were found. The root is cast to
      // RelativeLayout only at this point.
      return new ScratchBinding((RelativeLayout) rootView, baseLayout, closeButton,
          dialogRootLayout, eventResultView, array1Image, array2Image, array3Image, array4Image,
          array5Image, array6Image, scratchLayout, scratchView, toolbarLayout, helpMessageLayout);
    }
    // For example, if image_array_4 is absent, images 1 to 3 are found, the block is left at the
    // fourth lookup, and the message names R.id.image_array_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
