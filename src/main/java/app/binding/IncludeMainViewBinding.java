/*
 * Binds the include_main_view layout, a CoordinatorLayout root with twenty-seven children that
 * bind looks up by id in a fixed order. Five of those children are themselves bound through
 * MainTabBinding.bind, so their fields hold nested bindings instead of plain views. One field,
 * mainContents, is the root itself rather than a looked-up child. inflate always finishes in bind.
 * bind either returns a binding with every field non-null or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.toryworks.torycomics.R;

public final class IncludeMainViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionAds;

  @NonNull
  public final RelativeLayout actionBonus;

  @NonNull
  public final RelativeLayout actionFreeChargeStation;

  @NonNull
  public final RelativeLayout actionFreeticket;

  @NonNull
  public final RelativeLayout actionLibrary;

  @NonNull
  public final RelativeLayout actionSearch;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding, not a view. bind finds the btn_best view and passes it to
   * MainTabBinding.bind, so the tab's inner views are reached through this object.
   */
  @NonNull
  public final MainTabBinding btnBest;

  /**
   * Built the same way as btnBest, from the view with id btn_comixclose.
   */
  @NonNull
  public final MainTabBinding btnComixclose;

  @NonNull
  public final RelativeLayout btnFloatingMenu;

  /**
   * Nested MainTabBinding for the view with id btn_free, bound at the point where bind reaches it
   * in the lookup order.
   */
  @NonNull
  public final MainTabBinding btnFree;

  /**
   * Nested MainTabBinding for the view with id btn_home.
   */
  @NonNull
  public final MainTabBinding btnHome;

  @NonNull
  public final RelativeLayout btnLeftSideMenu;

  /**
   * Nested MainTabBinding for the view with id btn_serial, the last of the five tab bindings
   * created in bind.
   */
  @NonNull
  public final MainTabBinding btnSerial;

  /**
   * Found under the id cntents_frame. The field name keeps that spelling.
   */
  @NonNull
  public final FrameLayout cntentsFrame;

  @NonNull
  public final ImageView imageFloatingMenu;

  @NonNull
  public final ImageView imageNotiCount;

  @NonNull
  public final ImageView imageSide;

  /**
   * Not searched for by id. bind assigns the root view itself, so this field and rootView refer to
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContents;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuNew;

  @NonNull
  public final TextView menuPopularity;

  @NonNull
  public final TextView menuUpdate;

  @NonNull
  public final TextView textFreeticketCount;

  @NonNull
  public final TextView textPico;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewPopup;

  @NonNull
  public final RelativeLayout viewPopupMain;

  /**
   * Only bind calls this, after every lookup and each nested MainTabBinding.bind call has
   * succeeded. The five tab parameters are bindings, not views.
   */
  private IncludeMainViewBinding(@NonNull CoordinatorLayout rootView,
                          @NonNull RelativeLayout actionAds, @NonNull RelativeLayout actionBonus,
                          @NonNull RelativeLayout actionFreeChargeStation,
                          @NonNull RelativeLayout actionFreeticket,
                          @NonNull RelativeLayout actionLibrary, @NonNull RelativeLayout actionSearch,
                          @NonNull AppBarLayout appbar, @NonNull MainTabBinding btnBest,
                          @NonNull MainTabBinding btnComixclose,
                          @NonNull RelativeLayout btnFloatingMenu, @NonNull MainTabBinding btnFree,
                          @NonNull MainTabBinding btnHome, @NonNull RelativeLayout btnLeftSideMenu,
                          @NonNull MainTabBinding btnSerial, @NonNull FrameLayout cntentsFrame,
                          @NonNull ImageView imageFloatingMenu, @NonNull ImageView imageNotiCount,
                          @NonNull ImageView imageSide, @NonNull CoordinatorLayout mainContents,
                          @NonNull TextView menuName, @NonNull TextView menuNew,
                          @NonNull TextView menuPopularity, @NonNull TextView menuUpdate,
                          @NonNull TextView textFreeticketCount, @NonNull TextView textPico,
                          @NonNull Toolbar toolbar, @NonNull LinearLayout viewPopup,
                          @NonNull RelativeLayout viewPopupMain) {
    this.rootView = rootView;
    this.actionAds = actionAds;
    this.actionBonus = actionBonus;
    this.actionFreeChargeStation = actionFreeChargeStation;
    this.actionFreeticket = actionFreeticket;
    this.actionLibrary = actionLibrary;
    this.actionSearch = actionSearch;
    this.appbar = appbar;
    this.btnBest = btnBest;
    this.btnComixclose = btnComixclose;
    this.btnFloatingMenu = btnFloatingMenu;
    this.btnFree = btnFree;
    this.btnHome = btnHome;
    this.btnLeftSideMenu = btnLeftSideMenu;
    this.btnSerial = btnSerial;
    this.cntentsFrame = cntentsFrame;
    this.imageFloatingMenu = imageFloatingMenu;
    this.imageNotiCount = imageNotiCount;
    this.imageSide = imageSide;
    this.mainContents = mainContents;
    this.menuName = menuName;
    this.menuNew = menuNew;
    this.menuPopularity = menuPopularity;
    this.menuUpdate = menuUpdate;
    this.textFreeticketCount = textFreeticketCount;
    this.textPico = textPico;
    this.toolbar = toolbar;
    this.viewPopup = viewPopup;
    this.viewPopupMain = viewPopupMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root, which bind requires.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_main_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id lives outside this labeled block, so a break leaves it naming the child that failed. The
    // code after the block runs only when some lookup returned null.
    missingId: {
      // The order of these lookups decides which id is reported: if several children are absent,
      // the error names the earliest one in this sequence.
      id = R.id.action_ads;
      RelativeLayout actionAds = ViewBindings.findChildViewById(rootView, id);
      if (actionAds == null) {
        break missingId;
      }

      id = R.id.action_bonus;
      RelativeLayout actionBonus = ViewBindings.findChildViewById(rootView, id);
      if (actionBonus == null) {
        break missingId;
      }

      id = R.id.action_free_charge_station;
      RelativeLayout actionFreeChargeStation = ViewBindings.findChildViewById(rootView, id);
      if (actionFreeChargeStation == null) {
        break missingId;
      }

      id = R.id.action_freeticket;
      RelativeLayout actionFreeticket = ViewBindings.findChildViewById(rootView, id);
      if (actionFreeticket == null) {
        break missingId;
      }

      id = R.id.action_library;
      RelativeLayout actionLibrary = ViewBindings.findChildViewById(rootView, id);
      if (actionLibrary == null) {
        break missingId;
      }

      id = R.id.action_search;
      RelativeLayout actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_best;
      // Looked up as a plain View because the field holds a MainTabBinding rather than the view.
      // The null check still runs first, so a missing tab reaches the normal error path.
      View btnBest = ViewBindings.findChildViewById(rootView, id);
      if (btnBest == null) {
        break missingId;
      }
      // Delegates to MainTabBinding.bind with the found view. Any failure inside that call
      // propagates from there instead of through the missing-view message below.
      MainTabBinding binding_btnBest = MainTabBinding.bind(btnBest);

      id = R.id.btn_comixclose;
      View btnComixclose = ViewBindings.findChildViewById(rootView, id);
      if (btnComixclose == null) {
        break missingId;
      }
      // Same pattern as btn_best: check the raw view for null, then wrap it in a MainTabBinding.
      MainTabBinding binding_btnComixclose = MainTabBinding.bind(btnComixclose);

      id = R.id.btn_floating_menu;
      RelativeLayout btnFloatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingMenu == null) {
        break missingId;
      }

      id = R.id.btn_free;
      View btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }
      // Binds the btn_free tab after btn_floating_menu has already been checked, keeping the fixed
      // lookup order.
      MainTabBinding binding_btnFree = MainTabBinding.bind(btnFree);

      id = R.id.btn_home;
      View btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }
      // Binds the btn_home tab. Its view was found by id above and cannot be null here.
      MainTabBinding binding_btnHome = MainTabBinding.bind(btnHome);

      id = R.id.btn_left_side_menu;
      RelativeLayout btnLeftSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftSideMenu == null) {
        break missingId;
      }

      id = R.id.btn_serial;
      View btnSerial = ViewBindings.findChildViewById(rootView, id);
      if (btnSerial == null) {
        break missingId;
      }
      // The fifth and last nested tab binding. Lookups after this one are plain views again.
      MainTabBinding binding_btnSerial = MainTabBinding.bind(btnSerial);

      id = R.id.cntents_frame;
      FrameLayout cntentsFrame = ViewBindings.findChildViewById(rootView, id);
      if (cntentsFrame == null) {
        break missingId;
      }

      id = R.id.image_floating_menu;
      ImageView imageFloatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageFloatingMenu == null) {
        break missingId;
      }

      id = R.id.image_noti_count;
      ImageView imageNotiCount = ViewBindings.findChildViewById(rootView, id);
      if (imageNotiCount == null) {
        break missingId;
      }

      id = R.id.image_side;
      ImageView imageSide = ViewBindings.findChildViewById(rootView, id);
      if (imageSide == null) {
        break missingId;
      }

      // Uses the root itself, cast to CoordinatorLayout, instead of a lookup. A root of any other
      // type throws ClassCastException here, midway through the lookups.
      CoordinatorLayout mainContents = (CoordinatorLayout) rootView;

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_new;
      TextView menuNew = ViewBindings.findChildViewById(rootView, id);
      if (menuNew == null) {
        break missingId;
      }

      id = R.id.menu_popularity;
      TextView menuPopularity = ViewBindings.findChildViewById(rootView, id);
      if (menuPopularity == null) {
        break missingId;
      }

      id = R.id.menu_update;
      TextView menuUpdate = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdate == null) {
        break missingId;
      }

      id = R.id.text_freeticket_count;
      TextView textFreeticketCount = ViewBindings.findChildViewById(rootView, id);
      if (textFreeticketCount == null) {
        break missingId;
      }

      id = R.id.text_pico;
      TextView textPico = ViewBindings.findChildViewById(rootView, id);
      if (textPico == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_popup;
      // If view_popup resolves to something that is not a LinearLayout, the assignment throws
      // ClassCastException rather than reaching the missing-view path.
      LinearLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      id = R.id.view_popup_main;
      RelativeLayout viewPopupMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupMain == null) {
        break missingId;
      }

      // rootView fills both the root slot and mainContents. The five tab arguments are the
      // binding_ objects created above, not the raw views.
      return new IncludeMainViewBinding((CoordinatorLayout) rootView, actionAds, actionBonus,
          actionFreeChargeStation, actionFreeticket, actionLibrary, actionSearch, appbar,
          binding_btnBest, binding_btnComixclose, btnFloatingMenu, binding_btnFree, binding_btnHome,
          btnLeftSideMenu, binding_btnSerial, cntentsFrame, imageFloatingMenu, imageNotiCount,
          imageSide, mainContents, menuName, menuNew, menuPopularity, menuUpdate,
          textFreeticketCount, textPico, toolbar, viewPopup, viewPopupMain);
    }
    // Converts the failing id into its readable resource name. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
