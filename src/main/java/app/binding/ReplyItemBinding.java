/*
 * Wraps the list_reply_layout layout: a LinearLayout root holding a RelativeLayout, an ImageView
 * and three TextViews. inflate creates the view tree and passes it to bind. bind can also be
 * called on a root created elsewhere. It checks the five children in a fixed order and throws on
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under btn_menu must be a RelativeLayout or a subclass; a
   * view of another type fails with ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout menuButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView regDateText;

  /**
   * Called only from bind, after every child has been found, so the public fields can be used
   * without null checks.
   */
  private ReplyItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout menuButton,
      @NonNull ImageView thumbnailImage, @NonNull TextView messageText,
      @NonNull TextView nicknameText, @NonNull TextView regDateText) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.thumbnailImage = thumbnailImage;
    this.messageText = messageText;
    this.nicknameText = nicknameText;
    this.regDateText = regDateText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the item layout itself. parent only lends layout
    // params unless attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. For example, if btn_menu and image_thumbnail are found
    // but text_msg is not, the break leaves id holding the text_msg ID.
    missingId: {
      id = R.id.btn_menu;
      RelativeLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView regDateText = ViewBindings.findChildViewById(rootView, id);
      if (regDateText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups have returned non-null views.
      return new ReplyItemBinding((LinearLayout) rootView, menuButton, thumbnailImage, messageText,
          nicknameText, regDateText);
    }
    // Converts the numeric ID of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
