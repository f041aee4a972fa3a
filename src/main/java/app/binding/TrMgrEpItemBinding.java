/*
 * Binds a list item layout with a FrameLayout root. The inflate overloads build the view tree, and
 * bind looks up two images and four text views. The lookups run in a fixed order and stop at the
 * first absent view, whose id is reported in a NullPointerException. Because the constructor is
 * private, no instance ever has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class TrMgrEpItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView payImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView coinInfoText;

  @NonNull
  public final TextView reviewDateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView trStateText;

  /**
   * Private; bind passes the views in the same order it looked them up.
   */
  private TrMgrEpItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView payImage,
      @NonNull ImageView thumbImage, @NonNull TextView coinInfoText,
      @NonNull TextView reviewDateText, @NonNull TextView titleText,
      @NonNull TextView trStateText) {
    this.rootView = rootView;
    this.payImage = payImage;
    this.thumbImage = thumbImage;
    this.coinInfoText = coinInfoText;
    this.reviewDateText = reviewDateText;
    this.titleText = titleText;
    this.trStateText = trStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrMgrEpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrMgrEpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root take the parent's layout params
    // without being added to it; bind always receives the item's own root.
    View root = inflater.inflate(R.layout.list_tr_mgr_ep_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrMgrEpItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error: the first missing id in this sequence is reported, even
      // if later views are also absent.
      id = R.id.image_pay_c;
      ImageView payImage = ViewBindings.findChildViewById(rootView, id);
      if (payImage == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.text_coin_info;
      TextView coinInfoText = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoText == null) {
        break missingId;
      }

      id = R.id.text_review_date;
      TextView reviewDateText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDateText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_tr_state;
      TextView trStateText = ViewBindings.findChildViewById(rootView, id);
      if (trStateText == null) {
        break missingId;
      }

      // The FrameLayout cast happens after all six lookups succeed, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new TrMgrEpItemBinding((FrameLayout) rootView, payImage, thumbImage, coinInfoText,
          reviewDateText, titleText, trStateText);
    }
    // id holds whichever value was set just before the failed lookup; if only the state text is
    // absent, the message ends with id/text_tr_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
