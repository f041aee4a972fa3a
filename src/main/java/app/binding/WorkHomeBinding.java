/*
 * Gives typed access to the activity_work_home layout: a CoordinatorLayout root with an app bar,
 * collapsing toolbar, nested scroll view, list, image, text views and layouts. The works_header
 * section is exposed as its own WorkHomeHeaderBinding. inflate creates the tree and passes the
 * root to bind. bind resolves fourteen child ids in a fixed order, stops at the first one absent
 * and throws naming it, and otherwise builds the object holding every view. The header is bound by
 * delegating to WorkHomeHeaderBinding.bind on the found header view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView. bind casts the root before any lookup, so a root that is not a
   * CoordinatorLayout fails with ClassCastException before anything else is checked.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnEpFilter;

  @NonNull
  public final FloatingActionButton btnFaShere;

  @NonNull
  public final CollapsingToolbarLayout ctlActivityMaterialDetail;

  /**
   * Only located here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView dataListView;

  @NonNull
  public final LinearLayout frameMain;

  @NonNull
  public final ImageView imageWorksExtend;

  @NonNull
  public final LinearLayout infoStickyView;

  @NonNull
  public final NestedScrollView nsvActivityMaterialDetail;

  @NonNull
  public final TextView textBtnEpFilter;

  @NonNull
  public final TextView textEpCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A binding for the header section rather than a plain view, so callers reach header children
   * through it, e.g. worksHeader.textGrade.
   */
  @NonNull
  public final WorkHomeHeaderBinding worksHeader;

  private WorkHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout btnEpFilter, @NonNull FloatingActionButton btnFaShere,
      @NonNull CollapsingToolbarLayout ctlActivityMaterialDetail,
      @NonNull RecyclerView dataListView, @NonNull LinearLayout frameMain,
      @NonNull ImageView imageWorksExtend, @NonNull LinearLayout infoStickyView,
      @NonNull NestedScrollView nsvActivityMaterialDetail, @NonNull TextView textBtnEpFilter,
      @NonNull TextView textEpCount, @NonNull TextView textTitle, @NonNull Toolbar toolbar,
      @NonNull WorkHomeHeaderBinding worksHeader) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.appbar = appbar;
    this.btnEpFilter = btnEpFilter;
    this.btnFaShere = btnFaShere;
    this.ctlActivityMaterialDetail = ctlActivityMaterialDetail;
    this.dataListView = dataListView;
    this.frameMain = frameMain;
    this.imageWorksExtend = imageWorksExtend;
    this.infoStickyView = infoStickyView;
    this.nsvActivityMaterialDetail = nsvActivityMaterialDetail;
    this.textBtnEpFilter = textBtnEpFilter;
    this.textEpCount = textEpCount;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.worksHeader = worksHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the inflated root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null ends the block, so if both appbar and
    // toolbar were absent, only appbar would be named.
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.appbar;
      // findChildViewById returns null when no view below the root has this id. Its result is cast
      // to AppBarLayout at assignment, so a view of another type with this id would throw
      // ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_ep_filter;
      LinearLayout btnEpFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnEpFilter == null) {
        break missingId;
      }

      id = R.id.btn_fa_shere;
      FloatingActionButton btnFaShere = ViewBindings.findChildViewById(rootView, id);
      if (btnFaShere == null) {
        break missingId;
      }

      id = R.id.ctlActivityMaterialDetail;
      CollapsingToolbarLayout ctlActivityMaterialDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivityMaterialDetail == null) {
        break missingId;
      }

      id = R.id.data_list_view;
      RecyclerView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.frame_main;
      LinearLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.image_works_extend;
      ImageView imageWorksExtend = ViewBindings.findChildViewById(rootView, id);
      if (imageWorksExtend == null) {
        break missingId;
      }

      id = R.id.info_sticky_view;
      LinearLayout infoStickyView = ViewBindings.findChildViewById(rootView, id);
      if (infoStickyView == null) {
        break missingId;
      }

      id = R.id.nsvActivityMaterialDetail;
      NestedScrollView nsvActivityMaterialDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvActivityMaterialDetail == null) {
        break missingId;
      }

      id = R.id.text_btn_ep_filter;
      TextView textBtnEpFilter = ViewBindings.findChildViewById(rootView, id);
      if (textBtnEpFilter == null) {
        break missingId;
      }

      id = R.id.text_ep_count;
      TextView textEpCount = ViewBindings.findChildViewById(rootView, id);
      if (textEpCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.works_header;
      // Looked up as a plain View, then passed to WorkHomeHeaderBinding.bind, which resolves the
      // header's own children. A missing child there throws from that call, naming the child's id
      // rather than works_header.
      View worksHeader = ViewBindings.findChildViewById(rootView, id);
      if (worksHeader == null) {
        break missingId;
      }
      WorkHomeHeaderBinding binding_worksHeader = WorkHomeHeaderBinding.bind(worksHeader);

      // Reached only when all fourteen lookups succeeded. rootView is cast again for the root
      // slot, the same object as coordinatorLayout.
      return new WorkHomeBinding((CoordinatorLayout) rootView, coordinatorLayout, appbar,
          btnEpFilter, btnFaShere, ctlActivityMaterialDetail, dataListView, frameMain,
          imageWorksExtend, infoStickyView, nsvActivityMaterialDetail, textBtnEpFilter, textEpCount,
          textTitle, toolbar, binding_worksHeader);
    }
    // getResourceName gives the full package:type/name form, so a missing text_ep_count yields a
    // message ending in :id/text_ep_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
