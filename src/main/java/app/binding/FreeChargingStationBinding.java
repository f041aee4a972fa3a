/*
 * Binds a free-charging-station screen rooted at a ConstraintLayout and exposes fourteen child
 * views: an ad button, two images and a plain view, seven text views, two RelativeLayouts and a
 * LinearLayout. An instance comes from inflate, which inflates the layout and delegates to bind,
 * or from calling bind on an existing view. bind checks the fourteen ids one at a time and builds
 * the binding only when all are present. Otherwise it throws, naming the first absent id. All
 * fields are final and are set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

/**
 * Free charging station screen.
 */
public final class FreeChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnShowAd;

  @NonNull
  public final ImageView imageBubble;

  @NonNull
  public final ImageView imageGage;

  @NonNull
  public final TextView textAdChargeTory;

  @NonNull
  public final TextView textGetFreeTicket;

  @NonNull
  public final TextView textHelp2;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textTory;

  @NonNull
  public final RelativeLayout viewChangeFreeticket;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; callers who need a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View viewGage;

  @NonNull
  public final LinearLayout viewNextIssueTime;

  @NonNull
  public final RelativeLayout viewTicketView;

  /**
   * The arguments arrive in the same order in which bind looks them up, and each is stored
   * unchanged.
   */
  private FreeChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnShowAd, @NonNull ImageView imageBubble,
      @NonNull ImageView imageGage, @NonNull TextView textAdChargeTory,
      @NonNull TextView textGetFreeTicket, @NonNull TextView textHelp2,
      @NonNull TextView textMessage, @NonNull TextView textMinute, @NonNull TextView textSecond,
      @NonNull TextView textTory, @NonNull RelativeLayout viewChangeFreeticket,
      @NonNull View viewGage, @NonNull LinearLayout viewNextIssueTime,
      @NonNull RelativeLayout viewTicketView) {
    this.rootView = rootView;
    this.btnShowAd = btnShowAd;
    this.imageBubble = imageBubble;
    this.imageGage = imageGage;
    this.textAdChargeTory = textAdChargeTory;
    this.textGetFreeTicket = textGetFreeTicket;
    this.textHelp2 = textHelp2;
    this.textMessage = textMessage;
    this.textMinute = textMinute;
    this.textSecond = textSecond;
    this.textTory = textTory;
    this.viewChangeFreeticket = viewChangeFreeticket;
    this.viewGage = viewGage;
    this.viewNextIssueTime = viewNextIssueTime;
    this.viewTicketView = viewTicketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is inflated on its own and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the inflater size the root for that container and
    // leaves insertion to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_free_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeChargingStationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The lookup order decides which id is reported. If both text_minute and text_second are
    // absent, the block exits at text_minute, because checking stops at the first null, and only
    // that name appears in the error.
    missingId: {
      id = R.id.btn_show_ad;
      LinearLayout btnShowAd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAd == null) {
        break missingId;
      }

      id = R.id.image_bubble;
      ImageView imageBubble = ViewBindings.findChildViewById(rootView, id);
      if (imageBubble == null) {
        break missingId;
      }

      id = R.id.image_gage;
      ImageView imageGage = ViewBindings.findChildViewById(rootView, id);
      if (imageGage == null) {
        break missingId;
      }

      id = R.id.text_adChargeTory;
      TextView textAdChargeTory = ViewBindings.findChildViewById(rootView, id);
      if (textAdChargeTory == null) {
        break missingId;
      }

      id = R.id.text_get_free_ticket;
      TextView textGetFreeTicket = ViewBindings.findChildViewById(rootView, id);
      if (textGetFreeTicket == null) {
        break missingId;
      }

      id = R.id.text_help2;
      TextView textHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (textHelp2 == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_minute;
      TextView textMinute = ViewBindings.findChildViewById(rootView, id);
      if (textMinute == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_tory;
      TextView textTory = ViewBindings.findChildViewById(rootView, id);
      if (textTory == null) {
        break missingId;
      }

      id = R.id.view_change_freeticket;
      RelativeLayout viewChangeFreeticket = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeFreeticket == null) {
        break missingId;
      }

      id = R.id.view_gage;
      View viewGage = ViewBindings.findChildViewById(rootView, id);
      if (viewGage == null) {
        break missingId;
      }

      id = R.id.view_next_issue_time;
      LinearLayout viewNextIssueTime = ViewBindings.findChildViewById(rootView, id);
      if (viewNextIssueTime == null) {
        break missingId;
      }

      id = R.id.view_ticket_view;
      RelativeLayout viewTicketView = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketView == null) {
        break missingId;
      }

      // This cast is reached only after all fourteen lookups succeed. A root of another type then
      // fails with ClassCastException instead of the missing-view error.
      return new FreeChargingStationBinding((ConstraintLayout) rootView, btnShowAd, imageBubble,
          imageGage, textAdChargeTory, textGetFreeTicket, textHelp2, textMessage, textMinute,
          textSecond, textTory, viewChangeFreeticket, viewGage, viewNextIssueTime, viewTicketView);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
