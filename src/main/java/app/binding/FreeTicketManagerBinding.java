/*
 * Wraps the free-ticket manager layout. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind, which looks up each required child and either returns a
 * binding or throws. The two tab-style buttons are kept as nested MainTabBinding objects, while
 * the list, refresh container and count text are kept as raw views. Instances come only from bind,
 * so no public field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class FreeTicketManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the inflated root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBinding takeTicketButton;

  @NonNull
  public final MainTabBinding useTicketButton;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView ticketCountText;

  /**
   * Private so that bind is the only way to create a binding, after it has found every view.
   */
  private FreeTicketManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBinding takeTicketButton, @NonNull MainTabBinding useTicketButton,
      @NonNull RecyclerView dataRecyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView ticketCountText) {
    this.rootView = rootView;
    this.takeTicketButton = takeTicketButton;
    this.useTicketButton = useTicketButton;
    this.dataRecyclerView = dataRecyclerView;
    this.swipeLayout = swipeLayout;
    this.ticketCountText = ticketCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTicketManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTicketManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's own root rather than the parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_free_ticket_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTicketManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_take_freeticket_list;
      View takeTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (takeTicketButton == null) {
        // Leaving here skips every later lookup, so only the first absent id in this order is
        // reported.
        break missingId;
      }
      // Only this nested binding is kept, not the found view; the use-ticket button below is
      // handled the same way.
      MainTabBinding binding_takeTicketButton = MainTabBinding.bind(takeTicketButton);

      id = R.id.btn_use_freeticket_list;
      View useTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (useTicketButton == null) {
        break missingId;
      }
      MainTabBinding binding_useTicketButton = MainTabBinding.bind(useTicketButton);

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_my_freeticket_count;
      TextView ticketCountText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountText == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new FreeTicketManagerBinding((LinearLayout) rootView, binding_takeTicketButton,
          binding_useTicketButton, dataRecyclerView, swipeLayout, ticketCountText);
    }
    // id still holds the value set just before the failed lookup, so a missing swipe container
    // yields a name ending in id/swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
