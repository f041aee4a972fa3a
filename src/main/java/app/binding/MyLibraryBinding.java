/*
 * Binds the library screen layout, with its tabs, view pager and delete and done controls, to
 * typed fields. inflate builds the tree from the layout resource and hands it to bind. bind finds
 * the five child views by id and throws, naming the first missing id. The root RelativeLayout is
 * kept as both rootView and rootLayout, so those two fields are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.module.common.view.main.CustomviewPager;
import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout acting as a control, not a Button; only View and layout methods apply without
   * a cast.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final ImageView imageDelete;

  /**
   * Filled from the root itself, not by id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the project's CustomviewPager, so the view with id viewpager must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CustomviewPager viewpager;

  private MyLibraryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnDelete,
      @NonNull RelativeLayout btnDone, @NonNull ImageView imageDelete,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabs,
      @NonNull CustomviewPager viewpager) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.imageDelete = imageDelete;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation, with an optional manual attach below, keeps bind's input equal to the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_my_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLibraryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any id lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_done;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // The found view is cast to TabLayout by the generic return type; a different class under
      // this id fails with ClassCastException, not the missing-view error.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomviewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView goes in as both the root and, through the earlier cast, as rootLayout.
      return new MyLibraryBinding((RelativeLayout) rootView, btnDelete, btnDone, imageDelete,
          rootLayout, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
