/*
 * Binds the settings screen layout (R.layout.activity_setting): account, language,
 * translation-language, sort and page-mode views, push and translated-episode toggles, an attend
 * text field with its save button, and several info and label texts. inflate creates the view and
 * calls bind. bind takes the root itself as container, then looks up twenty other required
 * children in a fixed order. It builds the instance only if every child is present. The first
 * missing child stops binding with a NullPointerException naming that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class SettingBinding implements ViewBinding {
  /**
   * Same object as container. Both are the bound view cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root itself in bind, not by id lookup, so it is never reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button attendSaveButton;

  /**
   * Typed FrameLayout despite its btn_ id. The element with id btn_my_account must be a
   * FrameLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout myAccountButton;

  /**
   * Also a btn_ id, but typed as a TextView, so the layout element must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView versionUpdateText;

  /**
   * Only the view is exposed. Its text is neither read nor set by the binding.
   */
  @NonNull
  public final EditText attendEdit;

  /**
   * trLangLayout (layout_tr_lang) and trLangView (view_tr_lang) are separate lookups with
   * different types, so the layout needs both ids.
   */
  @NonNull
  public final LinearLayout trLangLayout;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final TextView langText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView pageOrientationText;

  @NonNull
  public final TextView selectLangText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView trLangText;

  /**
   * The checked state of both toggles is not set by the binding; callers first see whatever the
   * layout declares.
   */
  @NonNull
  public final ToggleButton pushToggle;

  @NonNull
  public final ToggleButton showTrEpToggle;

  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final LinearLayout langView;

  @NonNull
  public final LinearLayout showTrEpView;

  /**
   * sortView, trLangView and trPageModeView are FrameLayouts while the other view_ fields are
   * LinearLayouts. Changing an element's type in the layout means changing the matching field type
   * here, along with the local in bind and the constructor parameter.
   */
  @NonNull
  public final FrameLayout sortView;

  @NonNull
  public final FrameLayout trLangView;

  @NonNull
  public final FrameLayout trPageModeView;

  private SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Button attendSaveButton, @NonNull FrameLayout myAccountButton,
      @NonNull TextView versionUpdateText, @NonNull EditText attendEdit,
      @NonNull LinearLayout trLangLayout, @NonNull TextView appInfoText, @NonNull TextView langText,
      @NonNull TextView nicknameText, @NonNull TextView pageOrientationText,
      @NonNull TextView selectLangText, @NonNull TextView sortText, @NonNull TextView trLangText,
      @NonNull ToggleButton pushToggle, @NonNull ToggleButton showTrEpToggle,
      @NonNull LinearLayout accountView, @NonNull LinearLayout langView,
      @NonNull LinearLayout showTrEpView, @NonNull FrameLayout sortView,
      @NonNull FrameLayout trLangView, @NonNull FrameLayout trPageModeView) {
    this.rootView = rootView;
    this.container = container;
    this.attendSaveButton = attendSaveButton;
    this.myAccountButton = myAccountButton;
    this.versionUpdateText = versionUpdateText;
    this.attendEdit = attendEdit;
    this.trLangLayout = trLangLayout;
    this.appInfoText = appInfoText;
    this.langText = langText;
    this.nicknameText = nicknameText;
    this.pageOrientationText = pageOrientationText;
    this.selectLangText = selectLangText;
    this.sortText = sortText;
    this.trLangText = trLangText;
    this.pushToggle = pushToggle;
    this.showTrEpToggle = showTrEpToggle;
    this.accountView = accountView;
    this.langView = langView;
    this.showTrEpView = showTrEpView;
    this.sortView = sortView;
    this.trLangView = trLangView;
    this.trPageModeView = trPageModeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this step. attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast is the first step. A root that is not a LinearLayout throws ClassCastException
      // before any child lookup, so no missing id is reported in that case.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order, and only the first failure is reported. If both edit_attend and
      // text_sort were missing, the message would name edit_attend.
      id = R.id.btn_attend_save;
      Button attendSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (attendSaveButton == null) {
        break missingId;
      }

      id = R.id.btn_my_account;
      FrameLayout myAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccountButton == null) {
        break missingId;
      }

      id = R.id.btn_version_update;
      TextView versionUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateText == null) {
        break missingId;
      }

      id = R.id.edit_attend;
      EditText attendEdit = ViewBindings.findChildViewById(rootView, id);
      if (attendEdit == null) {
        break missingId;
      }

      id = R.id.layout_tr_lang;
      LinearLayout trLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (trLangLayout == null) {
        break missingId;
      }

      id = R.id.text_app_info;
      TextView appInfoText = ViewBindings.findChildViewById(rootView, id);
      if (appInfoText == null) {
        break missingId;
      }

      id = R.id.text_lang;
      TextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.text_page_orientation;
      TextView pageOrientationText = ViewBindings.findChildViewById(rootView, id);
      if (pageOrientationText == null) {
        break missingId;
      }

      id = R.id.text_select_lang;
      TextView selectLangText = ViewBindings.findChildViewById(rootView, id);
      if (selectLangText == null) {
        break missingId;
      }

      id = R.id.text_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.text_tr_lang;
      TextView trLangText = ViewBindings.findChildViewById(rootView, id);
      if (trLangText == null) {
        break missingId;
      }

      id = R.id.toggle_push;
      ToggleButton pushToggle = ViewBindings.findChildViewById(rootView, id);
      if (pushToggle == null) {
        break missingId;
      }

      id = R.id.toggle_show_tr_ep;
      ToggleButton showTrEpToggle = ViewBindings.findChildViewById(rootView, id);
      if (showTrEpToggle == null) {
        break missingId;
      }

      id = R.id.view_account;
      LinearLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.view_lang;
      LinearLayout langView = ViewBindings.findChildViewById(rootView, id);
      if (langView == null) {
        break missingId;
      }

      id = R.id.view_show_tr_ep;
      LinearLayout showTrEpView = ViewBindings.findChildViewById(rootView, id);
      if (showTrEpView == null) {
        break missingId;
      }

      id = R.id.view_sort;
      FrameLayout sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.view_tr_lang;
      FrameLayout trLangView = ViewBindings.findChildViewById(rootView, id);
      if (trLangView == null) {
        break missingId;
      }

      id = R.id.view_tr_page_mode;
      FrameLayout trPageModeView = ViewBindings.findChildViewById(rootView, id);
      if (trPageModeView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. rootView is passed twice, once as the
      // private root and once as container.
      return new SettingBinding((LinearLayout) rootView, container, attendSaveButton,
          myAccountButton, versionUpdateText, attendEdit, trLangLayout, appInfoText, langText,
          nicknameText, pageOrientationText, selectLangText, sortText, trLangText, pushToggle,
          showTrEpToggle, accountView, langView, showTrEpView, sortView, trLangView,
          trPageModeView);
    }
    // Example: for a missing toggle_push with every earlier lookup found, id holds
    // R.id.toggle_push. The message is the fixed prefix followed by a name of the form
    // package:id/toggle_push.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
