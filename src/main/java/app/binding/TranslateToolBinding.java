/*
 * Binds the activity_translate_tool layout, rooted in a TranslateToolKeyBoardLayout, to a holder
 * of twenty-eight public view references. They cover an app bar and toolbar, ten Buttons, three
 * ToggleButtons, three TextViews, five layouts, a RecyclerView, an EditTextEx, a TrScrollView and
 * a TouchyWebView. Both inflate methods build the tree and hand it to bind, which resolves
 * twenty-seven children one by one in a fixed order. Any absent ID stops the lookups at once and
 * raises a NullPointerException naming it. The root is stored twice, as the private root and as
 * the public keyboardLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.module.common.view.translate.EditTextEx;
import com.module.common.view.translate.TouchyWebView;
import com.module.common.view.translate.TrScrollView;
import com.module.common.view.translate.utils.TranslateToolKeyBoardLayout;
import com.toryworks.torycomics.R;

/**
 * Binding class gets views inflated from a layout xml file. Binding class is useful with Activities,
 * Fragments, and RecyclerView Adapters, allowing a layout file to be inflated into binding objects
 * that give you direct reference to the views.
 */
public final class TranslateToolBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as the concrete TranslateToolKeyBoardLayout type.
   */
  @NonNull
  private final TranslateToolKeyBoardLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnColorPicker;

  @NonNull
  public final Button btnHorizontality;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final Button btnTextBlack;

  @NonNull
  public final Button btnTextWhite;

  @NonNull
  public final Button btnTrLang;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final EditTextEx editText;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final LinearLayout fbMainView;

  @NonNull
  public final LinearLayout layoutInput;

  /**
   * Not found by lookup: bind sets this to rootView itself. It is the same object as getRoot() and
   * can never cause the missing-ID error.
   */
  @NonNull
  public final TranslateToolKeyBoardLayout keyboardLayout;

  @NonNull
  public final TrScrollView mainScrollview;

  @NonNull
  public final LinearLayout tempColorView;

  @NonNull
  public final TextView textAutoSave;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ToggleButton toggleFontColor;

  @NonNull
  public final ToggleButton toggleRotationLock;

  @NonNull
  public final ToggleButton toggleStroke;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TouchyWebView webview;

  /**
   * Takes the root plus all twenty-eight field values in declaration order. It is private, so
   * instances come only from bind, which has checked each looked-up view against null first.
   */
  private TranslateToolBinding(@NonNull TranslateToolKeyBoardLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd, @NonNull Button btnColorPicker,
      @NonNull Button btnHorizontality, @NonNull Button btnNext, @NonNull Button btnPre,
      @NonNull Button btnSave, @NonNull Button btnSort, @NonNull Button btnTextBlack,
      @NonNull Button btnTextWhite, @NonNull Button btnTrLang, @NonNull RelativeLayout contentRoot,
      @NonNull RecyclerView dataRecyclerview, @NonNull EditTextEx editText,
      @NonNull LinearLayout editView, @NonNull LinearLayout fbMainView,
      @NonNull LinearLayout layoutInput, @NonNull TranslateToolKeyBoardLayout keyboardLayout,
      @NonNull TrScrollView mainScrollview, @NonNull LinearLayout tempColorView,
      @NonNull TextView textAutoSave, @NonNull TextView textSubTitle, @NonNull TextView textTitle,
      @NonNull ToggleButton toggleFontColor, @NonNull ToggleButton toggleRotationLock,
      @NonNull ToggleButton toggleStroke, @NonNull Toolbar toolbar, @NonNull TouchyWebView webview) {
    this.root = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnColorPicker = btnColorPicker;
    this.btnHorizontality = btnHorizontality;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSave = btnSave;
    this.btnSort = btnSort;
    this.btnTextBlack = btnTextBlack;
    this.btnTextWhite = btnTextWhite;
    this.btnTrLang = btnTrLang;
    this.contentRoot = contentRoot;
    this.dataRecyclerview = dataRecyclerview;
    this.editText = editText;
    this.editView = editView;
    this.fbMainView = fbMainView;
    this.layoutInput = layoutInput;
    this.keyboardLayout = keyboardLayout;
    this.mainScrollview = mainScrollview;
    this.tempColorView = tempColorView;
    this.textAutoSave = textAutoSave;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.toggleFontColor = toggleFontColor;
    this.toggleRotationLock = toggleRotationLock;
    this.toggleStroke = toggleStroke;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public TranslateToolKeyBoardLayout getRoot() {
    return root;
  }

  @NonNull
  public static TranslateToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root, while a non-null parent still provides
    // layout params. Attaching happens in the next step only when attachToParent is true, and bind
    // then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_translate_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateToolBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a lookup that returns null breaks out with id left at the failed ID. That
    // skips every later lookup and the constructor.
    missingId: {
      // Lookups follow this order, so with several views absent the one reported is the earliest
      // here. For example, if both btn_save and webview are missing, the message names btn_save.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // The lookup hands back the view under an unchecked generic type. A view of another class
      // under this ID fails with ClassCastException at this assignment, not with the missing-ID
      // error.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_color_picker;
      Button btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      id = R.id.btn_horizontality;
      Button btnHorizontality = ViewBindings.findChildViewById(rootView, id);
      if (btnHorizontality == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btn_text_black;
      Button btnTextBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnTextBlack == null) {
        break missingId;
      }

      id = R.id.btn_text_white;
      Button btnTextWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnTextWhite == null) {
        break missingId;
      }

      id = R.id.btn_tr_lang;
      Button btnTrLang = ViewBindings.findChildViewById(rootView, id);
      if (btnTrLang == null) {
        break missingId;
      }

      id = R.id.content_root;
      RelativeLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.editText;
      EditTextEx editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.fb_main_view;
      LinearLayout fbMainView = ViewBindings.findChildViewById(rootView, id);
      if (fbMainView == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of any other class throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      TranslateToolKeyBoardLayout keyboardLayout = (TranslateToolKeyBoardLayout) rootView;

      id = R.id.main_scrollview;
      TrScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.temp_color_view;
      LinearLayout tempColorView = ViewBindings.findChildViewById(rootView, id);
      if (tempColorView == null) {
        break missingId;
      }

      id = R.id.text_auto_save;
      TextView textAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (textAutoSave == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toggle_font_color;
      ToggleButton toggleFontColor = ViewBindings.findChildViewById(rootView, id);
      if (toggleFontColor == null) {
        break missingId;
      }

      id = R.id.toggle_rotation_lock;
      ToggleButton toggleRotationLock = ViewBindings.findChildViewById(rootView, id);
      if (toggleRotationLock == null) {
        break missingId;
      }

      id = R.id.toggle_stroke;
      ToggleButton toggleStroke = ViewBindings.findChildViewById(rootView, id);
      if (toggleStroke == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      TouchyWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Several share a type (ten Buttons,
      // three TextViews, four LinearLayouts), so a swap would still compile but wire fields to the
      // wrong views.
      return new TranslateToolBinding((TranslateToolKeyBoardLayout) rootView, appBar, btnAdd,
          btnColorPicker, btnHorizontality, btnNext, btnPre, btnSave, btnSort, btnTextBlack,
          btnTextWhite, btnTrLang, contentRoot, dataRecyclerview, editText, editView, fbMainView,
          layoutInput, keyboardLayout, mainScrollview, tempColorView, textAutoSave, textSubTitle,
          textTitle, toggleFontColor, toggleRotationLock, toggleStroke, toolbar, webview);
    }
    // getResourceName turns the saved numeric ID into its package:id/name form for the message, so
    // the report names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
