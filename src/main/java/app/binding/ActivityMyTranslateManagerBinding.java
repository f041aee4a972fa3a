/*
 * Inflates or wraps the translate-manager layout and holds its root LinearLayout plus nine
 * required children, including a RecyclerView and a SwipeRefreshLayout. Both inflate overloads go
 * through bind. bind resolves the children one by one in a fixed order and either builds the
 * holder or throws NullPointerException with the resource name of the first id it cannot find. The
 * fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyTranslateManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout btnAccountInfo;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final ImageView imageProfie;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textAccountInfo;

  @NonNull
  public final TextView textAccountReg;

  @NonNull
  public final TextView textMyTrWorksInfo;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textRank;

  private ActivityMyTranslateManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout btnAccountInfo,
      @NonNull RecyclerView dataRecyclerview, @NonNull ImageView imageProfie,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textAccountInfo,
      @NonNull TextView textAccountReg, @NonNull TextView textMyTrWorksInfo,
      @NonNull TextView textNickname, @NonNull TextView textRank) {
    this.rootView = rootView;
    this.container = container;
    this.btnAccountInfo = btnAccountInfo;
    this.dataRecyclerview = dataRecyclerview;
    this.imageProfie = imageProfie;
    this.swipeLayout = swipeLayout;
    this.textAccountInfo = textAccountInfo;
    this.textAccountReg = textAccountReg;
    this.textMyTrWorksInfo = textMyTrWorksInfo;
    this.textNickname = textNickname;
    this.textRank = textRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTranslateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTranslateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_translate_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTranslateManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any
      // lookup.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.btn_account_info;
      FrameLayout btnAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfo == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      // The result type comes from the assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException here instead of reaching the missing-id message.
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.image_profie;
      ImageView imageProfie = ViewBindings.findChildViewById(rootView, id);
      if (imageProfie == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // Each lookup starts from rootView, so how swipe_layout and data_recyclerview are nested is
      // not checked; only their presence under the root is.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_account_info;
      TextView textAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAccountInfo == null) {
        break missingId;
      }

      id = R.id.text_account_reg;
      TextView textAccountReg = ViewBindings.findChildViewById(rootView, id);
      if (textAccountReg == null) {
        break missingId;
      }

      id = R.id.text_my_tr_works_info;
      TextView textMyTrWorksInfo = ViewBindings.findChildViewById(rootView, id);
      if (textMyTrWorksInfo == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so no field of the new holder is null.
      return new ActivityMyTranslateManagerBinding((LinearLayout) rootView, container,
          btnAccountInfo, dataRecyclerview, imageProfie, swipeLayout, textAccountInfo,
          textAccountReg, textMyTrWorksInfo, textNickname, textRank);
    }
    // The message names the first absent id in lookup order; with text_account_reg and text_rank
    // both missing, text_account_reg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
