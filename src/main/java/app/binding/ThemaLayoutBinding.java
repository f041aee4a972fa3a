/*
 * Binds the home_thema_layout layout: a plain View, a RecyclerView, a LinearLayout and a TextView
 * under a LinearLayout root. The inflate overloads build the view tree and call bind. bind checks
 * the four IDs in a fixed order and builds the holder only when every view is found. Otherwise it
 * throws with the resource name of the first ID it could not find.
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

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so btn_more may be any view type, but only View methods are available
   * without a cast.
   */
  @NonNull
  public final View moreButton;

  @NonNull
  public final RecyclerView themaRecyclerView;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  private ThemaLayoutBinding(@NonNull LinearLayout rootView, @NonNull View moreButton,
      @NonNull RecyclerView themaRecyclerView, @NonNull LinearLayout titleBarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.themaRecyclerView = themaRecyclerView;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's own root. When attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_thema_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view, such as
    // the title_bar ID when only the title bar is absent.
    missingId: {
      id = R.id.btn_more;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.thema_recyclerview;
      RecyclerView themaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themaRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new ThemaLayoutBinding((LinearLayout) rootView, moreButton, themaRecyclerView,
          titleBarLayout, titleText);
    }
    // Resolves the failing numeric ID to its resource name, so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
