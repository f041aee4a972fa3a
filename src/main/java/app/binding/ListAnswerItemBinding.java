/*
 * Binds the list_answer_item layout: a LinearLayout root holding two ImageViews, an inner
 * LinearLayout, four TextViews and a plain View. bind looks up all eight in a fixed order; the
 * first null stops it, and its ID goes into a NullPointerException message. Both inflate overloads
 * end in bind, and the private constructor is reached only from there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageArrowDown;

  /**
   * layoutMsg is an inner LinearLayout found by its ID; it is a different view from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textMsg2;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as a plain View, so a view of any class with this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewUnderLine;

  private ListAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageArrow,
      @NonNull ImageView imageArrowDown, @NonNull LinearLayout layoutMsg, @NonNull TextView textMsg,
      @NonNull TextView textMsg2, @NonNull TextView textRegDate, @NonNull TextView textTitle,
      @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageArrowDown = imageArrowDown;
    this.layoutMsg = layoutMsg;
    this.textMsg = textMsg;
    this.textMsg2 = textMsg2;
    this.textRegDate = textRegDate;
    this.textTitle = textTitle;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attaching happens through addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_arrow_down;
      ImageView imageArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowDown == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // text_msg_2 is a separate ID from text_msg, and both must exist; a missing second view
      // reports text_msg_2 even though text_msg was found.
      id = R.id.text_msg_2;
      TextView textMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (textMsg2 == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eight lookups succeed.
      return new ListAnswerItemBinding((LinearLayout) rootView, imageArrow, imageArrowDown,
          layoutMsg, textMsg, textMsg2, textRegDate, textTitle, viewUnderLine);
    }
    // For example, if view_under_line is absent, the seven earlier lookups succeed, id stays
    // R.id.view_under_line, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
