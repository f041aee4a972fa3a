/*
 * Binds the views of the translate page tool layout to typed final fields, so an activity can
 * reach them without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_translate_page_tool and passes it to bind. bind looks up 28 children by id in
 * a fixed order and takes the root itself as mainRoot. It calls the private constructor only after
 * all of these steps succeed. The first missing child aborts with a NullPointerException naming
 * its resource id, so any returned binding has all 30 references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.module.common.view.translate.EditTextEx;
import com.module.common.view.translate.TouchyWebView;
import com.module.common.view.translate.TrScrollView;
import com.module.common.view.translate.utils.TranslateToolKeyBoardLayout;
import com.toryworks.torycomics.R;

public final class ActivityTranslatePageToolBinding implements ViewBinding {
  /**
   * Held as the layout's root type. bind casts the given view to TranslateToolKeyBoardLayout, so a
   * root of any other class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final TranslateToolKeyBoardLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnColorPicker;

  @NonNull
  public final Button btnHorizontality;

  /**
   * A RelativeLayout, unlike most btn fields, which are Button. The field, the constructor
   * parameter and the local in bind share this type, and all three must change together if the
   * layout element's class changes.
   */
  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final RelativeLayout btnRight;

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
  public final EditTextEx editText;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final LinearLayout layoutInput;

  /**
   * Same object as rootView, since bind fills it by casting the root instead of searching for it
   * by id.
   */
  @NonNull
  public final TranslateToolKeyBoardLayout mainRoot;

  @NonNull
  public final TrScrollView mainScrollview;

  @NonNull
  public final SeekBar pageSeekbar;

  @NonNull
  public final LinearLayout tempColorView;

  @NonNull
  public final TextView textPageInfo;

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
   * Private, so bind is the only path to an instance. Arguments must follow the parameter order
   * exactly, because neighbouring parameters such as btnNext and btnPre share a type, and a swap
   * would still compile.
   */
  private ActivityTranslatePageToolBinding(@NonNull TranslateToolKeyBoardLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnAdd, @NonNull Button btnColorPicker,
      @NonNull Button btnHorizontality, @NonNull RelativeLayout btnLeft, @NonNull Button btnNext,
      @NonNull Button btnPre, @NonNull RelativeLayout btnRight, @NonNull Button btnSave,
      @NonNull Button btnSort, @NonNull Button btnTextBlack, @NonNull Button btnTextWhite,
      @NonNull Button btnTrLang, @NonNull RelativeLayout contentRoot, @NonNull EditTextEx editText,
      @NonNull LinearLayout editView, @NonNull LinearLayout layoutInput,
      @NonNull TranslateToolKeyBoardLayout mainRoot, @NonNull TrScrollView mainScrollview,
      @NonNull SeekBar pageSeekbar, @NonNull LinearLayout tempColorView,
      @NonNull TextView textPageInfo, @NonNull TextView textSubTitle, @NonNull TextView textTitle,
      @NonNull ToggleButton toggleFontColor, @NonNull ToggleButton toggleRotationLock,
      @NonNull ToggleButton toggleStroke, @NonNull Toolbar toolbar, @NonNull TouchyWebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAdd = btnAdd;
    this.btnColorPicker = btnColorPicker;
    this.btnHorizontality = btnHorizontality;
    this.btnLeft = btnLeft;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnRight = btnRight;
    this.btnSave = btnSave;
    this.btnSort = btnSort;
    this.btnTextBlack = btnTextBlack;
    this.btnTextWhite = btnTextWhite;
    this.btnTrLang = btnTrLang;
    this.contentRoot = contentRoot;
    this.editText = editText;
    this.editView = editView;
    this.layoutInput = layoutInput;
    this.mainRoot = mainRoot;
    this.mainScrollview = mainScrollview;
    this.pageSeekbar = pageSeekbar;
    this.tempColorView = tempColorView;
    this.textPageInfo = textPageInfo;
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
    return rootView;
  }

  @NonNull
  public static ActivityTranslatePageToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, who must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatePageToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate does not add the tree itself; the branch below does.
    // attachToParent true therefore needs a non-null parent, or addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_translate_page_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslatePageToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the failed id. The checks
    // run in the order below, so when several views are absent, the first listed is reported; for
    // example, appbar is reported before toolbar.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView, and the result type comes from the variable.
      // A view with the right id but another class therefore fails with ClassCastException rather
      // than reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add;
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

      id = R.id.btn_left;
      RelativeLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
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

      id = R.id.btn_right;
      RelativeLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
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

      id = R.id.editText;
      // The layout must hold an EditTextEx at this id. A plain EditText would fail the implicit
      // cast on assignment.
      EditTextEx editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // Not looked up, not null-checked and not recorded in id. A wrong root class therefore
      // surfaces here as ClassCastException, not as the missing-view message.
      TranslateToolKeyBoardLayout mainRoot = (TranslateToolKeyBoardLayout) rootView;

      id = R.id.main_scrollview;
      TrScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.page_seekbar;
      SeekBar pageSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (pageSeekbar == null) {
        break missingId;
      }

      id = R.id.temp_color_view;
      LinearLayout tempColorView = ViewBindings.findChildViewById(rootView, id);
      if (tempColorView == null) {
        break missingId;
      }

      id = R.id.text_page_info;
      TextView textPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPageInfo == null) {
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

      // Reached only after all 28 lookups returned views. The root is cast again for the rootView
      // argument, so rootView and mainRoot end up as the same object.
      return new ActivityTranslatePageToolBinding((TranslateToolKeyBoardLayout) rootView, appbar,
          btnAdd, btnColorPicker, btnHorizontality, btnLeft, btnNext, btnPre, btnRight, btnSave,
          btnSort, btnTextBlack, btnTextWhite, btnTrLang, contentRoot, editText, editView,
          layoutInput, mainRoot, mainScrollview, pageSeekbar, tempColorView, textPageInfo,
          textSubTitle, textTitle, toggleFontColor, toggleRotationLock, toggleStroke, toolbar,
          webview);
    }
    // Runs only after a break. getResourceName converts the int id into its package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
