/*
 * Binds the home_banner_layout, a RelativeLayout root holding a HomeBannerPager, a LinearLayout
 * for page dots and a plain View, to typed fields. inflate creates the layout without attaching
 * it, adds it to the parent by hand when attachToParent is true, and passes it to bind. bind looks
 * up the three children in order, then either returns the binding or throws naming the first id
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.module.common.view.main.fragment.home.data.HomeBannerPager;
import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeBannerPager bannerPager;

  @NonNull
  public final LinearLayout pageDotLayout;

  @NonNull
  public final View viewAlpha;

  @NonNull
  public final RelativeLayout containerLayout;

  private HomeBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeBannerPager bannerPager, @NonNull LinearLayout pageDotLayout,
      @NonNull View viewAlpha, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.pageDotLayout = pageDotLayout;
    this.viewAlpha = viewAlpha;
    // containerLayout is the same object as rootView, because bind passes the root for both.
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params. With attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_viewpager;
      HomeBannerPager bannerPager = (HomeBannerPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.page_dot_view;
      LinearLayout pageDotLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageDotLayout == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a root that
      // is not a RelativeLayout would throw ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new HomeBannerLayoutBinding((RelativeLayout) rootView, bannerPager, pageDotLayout,
          viewAlpha, containerLayout);
    }
    // For example, with no page_dot_view in the layout, id still holds R.id.page_dot_view here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
