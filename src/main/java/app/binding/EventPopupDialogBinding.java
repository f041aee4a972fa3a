/*
 * Gives typed access to the dialog_event_popup layout: two TextViews, a LinearLayout and a
 * ViewPager under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * resolves each child by ID in a fixed order and builds the holder only when none is missing.
 * Otherwise it throws with the resource name of the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the btn_close ID but typed as TextView, so the view under that ID must be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView notShowTodayText;

  @NonNull
  public final LinearLayout pageDotLayout;

  @NonNull
  public final ViewPager viewPager;

  private EventPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText,
      @NonNull TextView notShowTodayText, @NonNull LinearLayout pageDotLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.notShowTodayText = notShowTodayText;
    this.pageDotLayout = pageDotLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the result is a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_event_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break leaves id holding the ID that returned null,
    // such as the view_pager ID when only the ViewPager is absent.
    missingId: {
      id = R.id.btn_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.btn_not_show_today;
      TextView notShowTodayText = ViewBindings.findChildViewById(rootView, id);
      if (notShowTodayText == null) {
        break missingId;
      }

      id = R.id.page_dot_view;
      LinearLayout pageDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageDotLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new EventPopupDialogBinding((LinearLayout) rootView, closeText, notShowTodayText,
          pageDotLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
