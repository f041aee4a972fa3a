/*
 * Holds typed references to the views of the activity_comment layout, so callers need no per-view
 * lookups. Both inflate methods build the view tree and end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind finds each required child by ID in a fixed order and
 * builds the immutable holder only when all nine are present. The first one missing stops the bind
 * with an exception. The root is also exposed as contentLayout, so that field and getRoot return
 * the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; all fields are final and never reassigned.
   */
  private CommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppBarLayout appBar,
      @NonNull Button sendButton, @NonNull RecyclerView dataRecyclerView,
      @NonNull EditText messageEdit, @NonNull ImageView profileImage,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull LinearLayout inputLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.sendButton = sendButton;
    this.dataRecyclerView = dataRecyclerView;
    this.messageEdit = messageEdit;
    this.profileImage = profileImage;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the inflated layout itself and not
    // parent; parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActivityBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // rather than with the missing-view exception.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // Each step stores the ID in id before its lookup, so a null result that breaks out of this
    // labeled block leaves id naming the missing view. For example, if appbar and btn_send exist
    // but data_recyclerview does not, the third check breaks out and id holds the
    // data_recyclerview ID.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is cast again, which gives the same
      // object that is already held in contentLayout.
      return new CommentActivityBinding((LinearLayout) rootView, contentLayout, appBar, sendButton,
          dataRecyclerView, messageEdit, profileImage, swipeLayout, titleText, toolbar,
          inputLayout);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
