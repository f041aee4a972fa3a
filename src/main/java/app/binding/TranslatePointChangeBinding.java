/*
 * Binds the activity_translate_point_change layout: a LinearLayout root with two RelativeLayouts,
 * a Button, a point-change TextView, six help TextViews and textMyTrPoint. bind checks the eleven
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * with its resource name. Otherwise it passes all of them, with the root given twice, to the
 * private constructor. The inflate overloads inflate the layout and hand its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 번역 포인트 교환.
 */
public final class TranslatePointChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared as RelativeLayout, not Button, so the view with this ID in the layout must be a
   * RelativeLayout, or the assignment in bind fails its cast.
   */
  @NonNull
  public final RelativeLayout btnAddition;

  @NonNull
  public final Button btnReqChangeCash;

  @NonNull
  public final RelativeLayout btnSubtraction;

  @NonNull
  public final TextView textChangePoint;

  /**
   * textHelp1 to textHelp6 are six separate required views, and each has its own ID and its own
   * check in bind.
   */
  @NonNull
  public final TextView textHelp1;

  @NonNull
  public final TextView textHelp2;

  @NonNull
  public final TextView textHelp3;

  @NonNull
  public final TextView textHelp4;

  @NonNull
  public final TextView textHelp5;

  @NonNull
  public final TextView textHelp6;

  @NonNull
  public final TextView textMyTrPoint;

  private TranslatePointChangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout btnAddition, @NonNull Button btnReqChangeCash,
      @NonNull RelativeLayout btnSubtraction, @NonNull TextView textChangePoint,
      @NonNull TextView textHelp1, @NonNull TextView textHelp2, @NonNull TextView textHelp3,
      @NonNull TextView textHelp4, @NonNull TextView textHelp5, @NonNull TextView textHelp6,
      @NonNull TextView textMyTrPoint) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnAddition = btnAddition;
    this.btnReqChangeCash = btnReqChangeCash;
    this.btnSubtraction = btnSubtraction;
    this.textChangePoint = textChangePoint;
    this.textHelp1 = textHelp1;
    this.textHelp2 = textHelp2;
    this.textHelp3 = textHelp3;
    this.textHelp4 = textHelp4;
    this.textHelp5 = textHelp5;
    this.textHelp6 = textHelp6;
    this.textMyTrPoint = textMyTrPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatePointChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatePointChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_translate_point_change, whose name differs from this class's
    // name. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_translate_point_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatePointChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root cast to LinearLayout before any lookup, so a wrong root type fails
      // first, with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.btn_addition;
      RelativeLayout btnAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddition == null) {
        break missingId;
      }

      id = R.id.btn_req_change_chash;
      Button btnReqChangeCash = ViewBindings.findChildViewById(rootView, id);
      if (btnReqChangeCash == null) {
        break missingId;
      }

      id = R.id.btn_subtraction;
      RelativeLayout btnSubtraction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtraction == null) {
        break missingId;
      }

      id = R.id.text_change_point;
      TextView textChangePoint = ViewBindings.findChildViewById(rootView, id);
      if (textChangePoint == null) {
        break missingId;
      }

      // The help texts are checked in numeric order, so if text_help_3 and text_help_5 are both
      // missing, the message names only text_help_3.
      id = R.id.text_help_1;
      TextView textHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp1 == null) {
        break missingId;
      }

      id = R.id.text_help_2;
      TextView textHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp2 == null) {
        break missingId;
      }

      id = R.id.text_help_3;
      TextView textHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp3 == null) {
        break missingId;
      }

      id = R.id.text_help_4;
      TextView textHelp4 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp4 == null) {
        break missingId;
      }

      id = R.id.text_help_5;
      TextView textHelp5 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp5 == null) {
        break missingId;
      }

      id = R.id.text_help_6;
      TextView textHelp6 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp6 == null) {
        break missingId;
      }

      id = R.id.text_my_tr_point;
      TextView textMyTrPoint = ViewBindings.findChildViewById(rootView, id);
      if (textMyTrPoint == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, and the constructor stores it in both fields.
      return new TranslatePointChangeBinding((LinearLayout) rootView, rootLayout, btnAddition,
          btnReqChangeCash, btnSubtraction, textChangePoint, textHelp1, textHelp2, textHelp3,
          textHelp4, textHelp5, textHelp6, textMyTrPoint);
    }
    // This point is reached only after a break; id then holds the ID whose lookup returned null,
    // and getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
