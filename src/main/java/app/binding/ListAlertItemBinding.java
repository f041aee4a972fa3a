/*
 * Binds the list_alert_item layout, a FrameLayout root with a thumbnail ImageView and three
 * TextViews. The inflate overloads inflate the layout and delegate to bind, which finds the four
 * children in order and throws a NullPointerException at the first absent ID. The constructor is
 * private, so bind is the only way to build an instance, and every field is non-null once one
 * exists.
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

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListAlertItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textTitle;

  private ListAlertItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageThumb,
      @NonNull TextView textMsg, @NonNull TextView textRegDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageThumb = imageThumb;
    this.textMsg = textMsg;
    this.textRegDate = textRegDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent, the root's layout parameters from the layout file are not applied by the
   * inflater. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ListAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAlertItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path below,
    // instead of repeating the throw for each ID.
    missingId: {
      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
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

      return new ListAlertItemBinding((FrameLayout) rootView, imageThumb, textMsg, textRegDate,
          textTitle);
    }
    // This point is reached only through a break, so id always names the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
