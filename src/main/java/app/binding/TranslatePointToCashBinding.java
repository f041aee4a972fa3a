/*
 * Gives typed access to the views of the point-to-cash screen: two RelativeLayout controls named
 * for addition and subtraction, a request button, point texts and six help texts. inflate creates
 * the layout and forwards it to bind, which can also be called with a view inflated elsewhere.
 * bind casts the root, then finds the eleven children in a fixed order and stops at the first
 * absent one with a NullPointerException that names it. The constructor runs only when all are
 * present, so no field is null, and the root is exposed twice, through getRoot and mainLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class TranslatePointToCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as RelativeLayout rather than Button, as is btnSubtraction. bind assigns whatever view
   * carries the id to this type.
   */
  @NonNull
  public final RelativeLayout btnAddition;

  @NonNull
  public final Button btnReqChangeChash;

  @NonNull
  public final RelativeLayout btnSubtraction;

  @NonNull
  public final TextView textChangePoint;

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

  private TranslatePointToCashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout btnAddition,
      @NonNull Button btnReqChangeChash, @NonNull RelativeLayout btnSubtraction,
      @NonNull TextView textChangePoint, @NonNull TextView textHelp1, @NonNull TextView textHelp2,
      @NonNull TextView textHelp3, @NonNull TextView textHelp4, @NonNull TextView textHelp5,
      @NonNull TextView textHelp6, @NonNull TextView textMyTrPoint) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.btnAddition = btnAddition;
    this.btnReqChangeChash = btnReqChangeChash;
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
  public static TranslatePointToCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatePointToCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent adds the root separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_translate_point_to_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatePointToCashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast runs first, before any child lookup, so a non-LinearLayout root fails with a
      // ClassCastException whatever its children are.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.btn_addition;
      // The lookup's result type comes from the variable, so a view with this id that is not a
      // RelativeLayout throws a ClassCastException here rather than breaking to the missing-id
      // report.
      RelativeLayout btnAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddition == null) {
        break missingId;
      }

      id = R.id.btn_req_change_chash;
      Button btnReqChangeChash = ViewBindings.findChildViewById(rootView, id);
      if (btnReqChangeChash == null) {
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

      // All six help texts are required. If only text_help_4 is absent, lookups stop there, id
      // holds R.id.text_help_4, and text_help_5, text_help_6 and text_my_tr_point are never
      // searched.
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

      return new TranslatePointToCashBinding((LinearLayout) rootView, mainLayout, btnAddition,
          btnReqChangeChash, btnSubtraction, textChangePoint, textHelp1, textHelp2, textHelp3,
          textHelp4, textHelp5, textHelp6, textMyTrPoint);
    }
    // Reached only by a break. getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
