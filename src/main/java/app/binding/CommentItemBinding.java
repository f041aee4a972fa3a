/*
 * Wraps one row of the comment list layout and gives typed access to its menu button, three
 * images, like area, and the text fields for nickname, message, episode title, date and counts.
 * inflate inflates the list_comment_layout resource and hands it to bind. bind can also be used
 * alone on a row that is already inflated. It checks eleven child ids in a fixed order and throws
 * an exception naming the first id it cannot find. No public field repeats the root, so the row's
 * top LinearLayout is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Root of the row, cast from the view passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout menuButton;

  @NonNull
  public final ImageView bastImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView epTitleText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView regDateText;

  @NonNull
  public final TextView replyCountText;

  /**
   * Private, so every instance passes through bind's checks and holds eleven non-null children.
   */
  private CommentItemBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout menuButton,
      @NonNull ImageView bastImage, @NonNull ImageView likeImage,
      @NonNull ImageView thumbnailImage, @NonNull LinearLayout likeLayout,
      @NonNull TextView epTitleText, @NonNull TextView likeCountText,
      @NonNull TextView messageText, @NonNull TextView nicknameText,
      @NonNull TextView regDateText, @NonNull TextView replyCountText) {
    this.rootLayout = rootLayout;
    this.menuButton = menuButton;
    this.bastImage = bastImage;
    this.likeImage = likeImage;
    this.thumbnailImage = thumbnailImage;
    this.likeLayout = likeLayout;
    this.epTitleText = epTitleText;
    this.likeCountText = likeCountText;
    this.messageText = messageText;
    this.nicknameText = nicknameText;
    this.regDateText = regDateText;
    this.replyCountText = replyCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout params are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row's own root is returned and bound. When
    // attachToParent is true, the row is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id set to the first
    // missing view's id. Reordering the steps changes which id the error reports when several are
    // absent.
    missingId: {
      id = R.id.btn_menu;
      // Searches only the descendants of rootView. A null result means no descendant has the id,
      // and a view of another class under the id throws ClassCastException on assignment.
      RelativeLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.image_bast;
      ImageView bastImage = ViewBindings.findChildViewById(rootView, id);
      if (bastImage == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.text_ep_title;
      TextView epTitleText = ViewBindings.findChildViewById(rootView, id);
      if (epTitleText == null) {
        break missingId;
      }

      id = R.id.text_like_cnt;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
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

      id = R.id.text_replyToReply_count;
      TextView replyCountText = ViewBindings.findChildViewById(rootView, id);
      if (replyCountText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // surfaces here as ClassCastException, not as a missing-view error.
      return new CommentItemBinding((LinearLayout) rootView, menuButton, bastImage, likeImage,
          thumbnailImage, likeLayout, epTitleText, likeCountText, messageText, nicknameText,
          regDateText, replyCountText);
    }
    // Only a break reaches this line. The numeric id is converted to its resource name so the
    // exception message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
