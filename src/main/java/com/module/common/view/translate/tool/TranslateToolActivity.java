/*
 * Runs an editor that places text boxes over the page images of an episode and saves them as
 * per-page translation data. Setup is a chain of steps. onCreate wires the tools. loadIntentData,
 * called directly or after the tutorial, fills contents from the server, a locally saved copy or
 * blank pages. setupEditor then hands off to setupWebView, which measures each page in the WebView
 * one at a time. After that, loadPreview loads the full image list and layoutPages adds one
 * PageCounterView per page, holding that page's FBTextView boxes. Typing flows through the
 * TextWatcher into syncTextToObject, which edits the selected box or creates one. Saving pulls box
 * data back with syncObjectsFromViews, writes it locally through WorksDao and posts it to the
 * server as SAVE, or as REQUEST for approval.
 */
package com.module.common.view.translate.tool;

import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.common.MainHomeActivity;
import com.module.common.cfg.AdConfig;
import com.module.common.db.WorksDao;
import com.module.common.db.been.WorksTrDataBeen;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpLoadingDialog;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpResult;
import android.net.Uri;
import com.module.common.http.resdata.ResTransLangItem;
import com.module.common.http.resdata.ResTransLangList;
import com.module.common.http.resdata.ResTrepImageItem;
import com.module.common.http.resdata.ResTrepImageList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.DimenUtil;
import com.module.common.util.PopupMessages;
import com.module.common.view.translate.EditTextEx;
import com.module.common.view.translate.FBTextView;
import com.module.common.view.translate.PageCounterView;
import com.module.common.view.translate.TouchyWebView;
import com.module.common.view.translate.TrScrollView;
import com.module.common.view.translate.data.FBContens;
import com.module.common.view.translate.data.FBObjects;
import com.module.common.view.translate.data.ResLoadFBContensList;
import com.module.common.view.translate.data.TransMetaParcelable;
import com.module.common.view.translate.utils.ColorPickerView;
import com.module.common.view.translate.utils.TranslateToolKeyBoardLayout;
import com.module.common.view.workhome.episode.EpisodeHtml;
import com.toryworks.torycomics.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are shared by the many callbacks in this activity, so most methods read or
 * change selection, page and save state in place rather than passing it along.
 */
public class TranslateToolActivity extends MainHomeActivity {
    private static final String TAG = "TranslateToolActivity";

    TouchyWebView webView;
    TrScrollView scrollView;

    /**
     * Replaced when fetchTranslationImages succeeds. Its bList drives page measuring, layout and
     * the translated preview, oList drives the original-image preview, and the size of tList
     * decides which language dialog is shown.
     */
    ResTrepImageList translateData = null;//번역 이미지 목록
    TransMetaParcelable metaData = null;
    HttpLoadingDialog loadingDialog = null;
    /**
     * Serialized snapshot of contents, taken only in setupEditor. saveToDatabase and onBackPressed
     * compare the current serialization against it to decide whether anything changed since the
     * editor was set up.
     */
    String lastSavedJson = null;
    LinearLayout pageContainer = null;
    RecyclerView recyclerView;

    public RequestManager requestManager3;    // 이미지를 읽는 라이브러리
    /**
     * Holds one page view per entry of contents, at the same index. syncObjectsFromViews only
     * copies data back when the two lists have equal sizes.
     */
    ArrayList<PageCounterView> pageLayouts = null;
    EditTextEx editText = null;//텍스트 입력 박스
    TextWatcher textWatcher;
    Button addButton = null;
    View inputLayout = null;
    TextView titleView = null;
    TextView subTitleView = null;

    ToggleButton fontColorToggle = null;
    ToggleButton strokeToggle = null;
    ToggleButton rotationLockToggle = null;

    /**
     * Colour given to a new box when nothing is selected. onCreate sets it to black, and
     * toolClickListener switches it between black and white.
     */
    int fontColor = 0;


    Button alignButton = null;


    TextView autoSaveView = null;

    Button saveButton = null;

    /**
     * The one box currently in edit state. Tool buttons, colour picks and typing go to it when it
     * is non-null, and to the defaults for new boxes otherwise.
     */
    private FBTextView selectedObject = null;
    boolean isModify = false;
    PageCounterView currentPage = null;
    float totalPageHeight = 0;
    /**
     * Set after the first layoutPages call so that later page loads, such as preview toggles, do
     * not rebuild the pages. It also gates the autosave in onPause.
     */
    boolean pagesLaidOut = false;
    /**
     * Index in bList of the next page that loadPagesSequentially will load for measuring.
     */
    int pageIndex = 0;
    String targetLanguage;
    /**
     * WebView heights, in pixels, recorded one per measured page in bList order. layoutPages uses
     * them for the page heights when useHeightCache is on.
     */
    ArrayList<Integer> pageHeights = new ArrayList<>();

    com.module.common.view.translate.utils.ColorPickerPopup colorPopup;
    View tempColorView;
    TranslateToolKeyBoardLayout keyboardLayout; //텍스트 영역에서 사용하는 레이아웃.

    /**
     * Saved or first-measured soft-keyboard height. It sizes the tempColorView spacer and the
     * colour popup.
     */
    int keyboardHeight;


    Boolean submitted = false;
    /**
     * Set when leaving through Back or the success dialog, so that onPause does not autosave a
     * second time.
     */
    private boolean exiting = false;



    // 텍스트 선택(누름)시 적용, 토글 버튼 눌림 처리.
    View.OnClickListener toolClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Straightens the selected box's rotation; it does nothing when no box is selected.
            if (v.getId() == R.id.btn_horizontality) {
                if (selectedObject != null) {
                    selectedObject.alignRotation();
                }
            } else if (v.getId() == R.id.toggle_font_color) {
                if (selectedObject != null) {
                    // A checked toggle means black and an unchecked one means white. The choice
                    // goes to the selected box, or becomes the default for the next new box.
                    if (fontColorToggle.isChecked()) {
                        selectedObject.setFontColor(ContextCompat.getColor(TranslateToolActivity.this, R.color.black));
                    } else {
                        selectedObject.setFontColor(ContextCompat.getColor(TranslateToolActivity.this, R.color.white));
                    }
                } else {
                    if (fontColorToggle.isChecked()) {
                        fontColor = ContextCompat.getColor(TranslateToolActivity.this, R.color.black);
                    } else {
                        fontColor = ContextCompat.getColor(TranslateToolActivity.this, R.color.white);
                    }
                }
            } else if (v.getId() == R.id.toggle_stroke) {
                // Same split as the colour toggle: the selected box gets the stroke setting, or
                // strokeEnabled keeps it as the default for new boxes.
                if (selectedObject != null) {
                    selectedObject.setStroke(strokeToggle.isChecked());
                } else {
                    strokeEnabled = strokeToggle.isChecked();
                }
            } else if (v.getId() == R.id.toggle_rotation_lock) {
                // The rotation lock is one global flag in TranslateConfig rather than a per-box
                // setting. The selected box is invalidated so that it redraws with the new state.
                TranslateConfig.Companion.setEnabled(rotationLockToggle.isChecked());
                if (selectedObject != null) {
                    selectedObject.invalidate();
                }
            }
        }
    };


    /**
     * Default stroke setting for new boxes; updateDefaultToolState mirrors it on the stroke
     * toggle.
     */
    boolean strokeEnabled = false;
    /**
     * Default alignment for new boxes. The align button cycles it LEFT, then CENTER, then RIGHT,
     * then back to LEFT.
     */
    Paint.Align textAlign = Paint.Align.CENTER;

    // 각 페이지의 높이를 webview 에서 먼저 측정한 뒤 페이지 레이아웃을 구성함.
    boolean useHeightCache = true;

    /**
     * Ends editing of the current box so that the next text typed starts a new box. It acts only
     * when the field holds text and a box is selected.
     */
    View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (editText.getText().toString().length() > 0) {
                if (selectedObject != null) {
                    selectedObject.setInEdit(false);
                    // The selection is cleared before the text. As a result, the TextWatcher fired
                    // by setText("") sees no selection and an empty field, so it only disables the
                    // add button and does not blank the box that was just released.
                    selectedObject = null;
                    editText.setText("");
                    updateDefaultToolState();
                }
            }
        }
    };


    /**
     * Reloads the page images for the current sourceLanguage. Result codes 200, 100 and 500 are
     * accepted; any other code shows a toast with that code and keeps the old translateData. On
     * success the editor is rebuilt through setupEditor.
     */
    private void fetchTranslationImages() {
        ApiRequests.sendEpisodeRegistration(this, sourceLanguage,
                metaData.getEid(), metaData.getWid(), metaData.getEpisodesUnino(),
                0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.getResultCode() == 200) {
                            Gson gson = new Gson();
                            ResTrepImageList data = gson.fromJson(result.getResponseBody(), ResTrepImageList.class);
                            int cdata = data.geteInfo().getCdata();

                            if (cdata != 200 &&
                                    cdata != 100 &&
                                    cdata != 500) {

                                PopupMessages.showToast(TranslateToolActivity.this, String.format(getString(R.string.ids_episode_detail_unknow), cdata));
                                return;
                            }
                            translateData = data;
                            setupEditor();
                        } else {
                            PopupMessages.showToast(TranslateToolActivity.this, result.getResultMessage());
                        }
                    }
                });

    }


    /**
     * Precondition: object is non-null. Any previous box is taken out of edit state first, so only
     * one box shows edit handles.
     */
    private void selectObject(FBTextView object) {
        if (selectedObject != null) {
            selectedObject.setInEdit(false);
        }
        selectedObject = object;
        selectedObject.setInEdit(true);
    }

    /////////////////////////////////////////////////
    //번역언어 처리
    /////////////////////////////////////////////////////
    ArrayList<ResTransLangItem> languages = null;//언어 목록


    /**
     * Uses the dialog with separate source and target lists when more than one source language is
     * offered. Any exception while reading that list, for example a missing eInfo, falls back to
     * the target-only dialog.
     */
    private void showTranslateDialog(final boolean preview) {

        try {
            if (translateData.geteInfo().gettList().size() > 1) {
                showLanguagePicker(preview);
            } else {
                showLanguageDialog(preview);
            }
        } catch (Exception e) {
            showLanguageDialog(preview);
        }

    }

    private void showLanguagePicker(boolean preview) {
        TranslateLanguageDialog langdialog = new TranslateLanguageDialog(this, translateData.geteInfo().gettList(), sourceLanguage, languages, targetLanguage);
        // The listener returns true for every key, so the dialog consumes all key events. With
        // preview set, as on first entry, Back also closes the activity, because no editor has
        // been built yet.
        langdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (preview) {
                        finish();
                    }
                }
                return true;
            }
        });

        langdialog.setListener(new TranslateLanguageDialog.TranslateLangListener() {
            @Override
            public void onLanguageSelected(@Nullable ResTransLangItem source, @Nullable ResTransLangItem target) {
                if (source != null) {

                    // A changed source language triggers a new image fetch, and that fetch itself
                    // calls setupEditor. An unchanged source rebuilds the editor only on first
                    // entry; opened from the toolbar with the same source, nothing reloads.
                    String lastSourceLanguage = sourceLanguage;
                    if (!lastSourceLanguage.equalsIgnoreCase(source.getCode())) {
                        sourceLanguage = source.getCode();
                        fetchTranslationImages();
                    } else {
                        if (preview) {
                            setupEditor();
                        }
                    }
                }

                // The target language only changes the saved language code and the input hint; it
                // does not reload any pages.
                if (target != null) {
                    targetLanguage = target.getCode();
                    setHintLanguage(target.getName());
                }

            }
        });
        langdialog.show();
    }


    /**
     * Recreates one saved box on a page. The box is given the page's current size as its offset
     * and as its layout size. The background image width is passed to loadFabricData along with
     * the saved object data.
     */
    void addObjectView(final FBContens content, final FBObjects obj, final RelativeLayout parent) {
        final FBTextView child = new FBTextView(this, Color.BLACK, 0L);

        child.setOffset(parent.getWidth(),parent.getHeight());
        if (! AdConfig.isKillSwitch()) {
            DebugLog.logDebugTagged("===", "content_root : " + parent.getHeight());
        }

        child.loadFabricData(obj, content.getBackgroundImage().getWidth());
        child.setOperationListener(new FBTextView.OperationListener() {

            @Override
            public void onClose(FBTextView v) {
                // Deleting always goes through a yes/no confirmation, handled by
                // confirmDeleteObject.
                confirmDeleteObject(parent, child);
            }

            @Override
            public void onTouchEnd(FBTextView v) {
                // Touching a box makes it the selection, releasing any other selected box first.
                // The colour popup is then set to the box's font colour.
                if (selectedObject == null) {
                    selectObject(v);
                } else {
                    selectedObject.setInEdit(false);
                    selectedObject = v;
                    selectedObject.setInEdit(true);
                }
                colorPopup.setColor(v.getFontColor());
                // selectedObject already points at v, so the TextWatcher fired by setText calls
                // syncTextToObject, finds equal text and leaves the box alone. The cursor is moved
                // to the end of the text.
                if (!editText.getText().toString().equals(v.getmStr())) {
                    editText.setText(v.getmStr());
                    editText.setSelection(editText.getText().length());
                }
                updateToolState();
            }

            @Override
            public void onOutsideTap(FBTextView v) {
                // The selection is cleared before the text field, so the watcher does not copy an
                // empty string into the released box.
                v.setInEdit(false);
                selectedObject = null;
                editText.setText("");
                updateDefaultToolState();
            }

            @Override
            public void onTextChanged(FBTextView v) {

            }

            @Override
            public void onDoubleTap(FBTextView v) {

            }

            @Override
            public void onLockToggle() {
                TranslateConfig.Companion.setEnabled(!rotationLockToggle.isChecked());
                rotationLockToggle.setChecked(TranslateConfig.Companion.getEnabled());
            }
        });

        // The box fills the whole page layout. Its own drawing offset, not the layout parameters,
        // positions the text within the page.
        parent.addView(child, new RelativeLayout.LayoutParams(parent.getWidth(), parent.getHeight()));
        child.setInEdit(false);

    }

    //신규 말풍선 생성
    void addTextBox(final String text) {
        // Picks the page for a new box from the scroll position. The loop adds up page heights and
        // stops at the first page whose bottom lies more than 300 px below the current scroll top;
        // if it never stops, the last page is used. textOnpageOffset ends as the bottom of the
        // page before the chosen one.
        long currentY = scrollView.getScrollY();
        DimenUtil.convertDpToPixel(this, 50.0F);
        PageCounterView layout = null;
        FBContens data = null;
        long scrollPageOffset = 0;
        long textOnpageOffset = 0;
        for (int i = 0; i < pageLayouts.size(); i++) {
            data = this.contents.get(i);
            layout = pageLayouts.get(i);
            scrollPageOffset += layout.getHeight();
            if (currentY + 300.0F < scrollPageOffset) {
                break;
            }
            textOnpageOffset = scrollPageOffset;
        }
        final PageCounterView targetlayout = layout;
        // With no pages laid out there is nothing to attach to, so no box is created.
        if (targetlayout == null)
            return;

        // Gives the vertical position within the chosen page. With pages of 1000 px and a scroll
        // of 100, page 0 is chosen with y 100 and padding 250. With a scroll of 800, page 0's
        // bottom (1000) is within 300 px, so page 1 is chosen: y becomes 800 - 1000 = -200, then
        // the padding is cut to 250 - 200 = 50 and y is clamped to 0.
        long pageyposition = (currentY - (scrollPageOffset - targetlayout.getHeight()));
        int paddingh = 250;
        if (currentY < textOnpageOffset) {
            paddingh = (int)(paddingh - (textOnpageOffset - currentY));
            if (paddingh < 0) {
                pageyposition = 0;
                paddingh = 0;
            } else {
                pageyposition = 0;
            }
        }

        // A new box takes the current defaults: font colour, alignment, and stroke as read from
        // the stroke toggle.
        final FBTextView child = new FBTextView(this, fontColor, 0L, textAlign, strokeToggle.isChecked());
        child.setOffset(targetlayout.getWidth(),targetlayout.getHeight());

        if(text == null)
            return;
        // The page's background image width in pixels goes to placeTextWithView together with the
        // computed y and padding.
        final float toalWidth = data.getBackgroundImage().getWidth();
        child.placeTextWithView(text, (int) pageyposition, paddingh, toalWidth, targetlayout);

        child.setOperationListener(new FBTextView.OperationListener() {

            @Override
            public void onClose(FBTextView v) {
                confirmDeleteObject(targetlayout, child);
            }

            @Override
            public void onTouchEnd(FBTextView v) {
                if (selectedObject == null) {
                    selectObject(v);
                } else {
                    selectedObject.setInEdit(false);
                    selectedObject = v;
                    selectedObject.setInEdit(true);
                }
                if (!editText.getText().toString().equals(v.getmStr())) {
                    editText.setText(v.getmStr());
                    editText.setSelection(editText.getText().length());
                }
                updateToolState();
            }

            @Override
            public void onOutsideTap(FBTextView v) {
                v.setInEdit(false);
                selectedObject = null;
                editText.setText("");
                updateDefaultToolState();
            }

            @Override
            public void onTextChanged(FBTextView v) {

            }

            @Override
            public void onDoubleTap(FBTextView v) {

            }

            @Override
            public void onLockToggle() {
                TranslateConfig.Companion.setEnabled(!TranslateConfig.Companion.getEnabled());
                rotationLockToggle.setChecked(TranslateConfig.Companion.getEnabled());
            }
        });
        targetlayout.addView(child, new RelativeLayout.LayoutParams(targetlayout.getWidth(), targetlayout.getHeight()));
        // Reached only from syncTextToObject when nothing is selected, so no previous box has to
        // be taken out of edit state. The new box becomes the selection and receives the following
        // keystrokes.
        selectedObject = child;
        child.setInEdit(true);
        //현재 추가하는 데이터 세팅 완료.
    }


    // 한 페이지 이미지의 크기만 갖는 HTML 생성.
    public String buildPageHtml(ResTrepImageItem img) {
        // The image tag has only a width and a height, so the WebView's height after loading is
        // that page's display height. The image is scaled to the screen width: for a 1080 px
        // screen and a 720 x 2000 image, the height is 1080 / 720 * 2000 = 3000.
        StringBuffer imgContent = new StringBuffer("");
        imgContent.append("<HTML>");
        imgContent.append("<meta name=\"viewport\" content=\"width=device-width, target-densitydpi=device-dpi, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">\n");
        imgContent.append("<HEAD>");
        imgContent.append("</HEAD>");
        imgContent.append("<style type=\"text/css\">\nbody {\nmargin: 0px;\npadding: 0px;\n}\n</style>");
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels;

        float height = (float) width / img.getW() * img.getH();

        // The height is formatted with %f, so the fractional part of the scaled height is kept in
        // the HTML.
        imgContent.append(String.format("<img width=\"%dpx\" height=\"%fpx\"/>\n", width, height));
        imgContent.append("</BODY>");
        imgContent.append("</HTML>");

        DebugLog.logDebugTagged("===", imgContent.toString());

        return imgContent.toString();


    }


    // 번역된 이미지(transed) 또는 원본 이미지 목록으로 본문 HTML 생성.
    public String buildPreviewHtml(boolean transed) {
        /** 화면 기준 크기 만 보내기 위해 사용. **/
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Builds two comma-separated lists for EpisodeHtml: quoted image URLs and display heights.
        // For two pages this gives strings like 'u1','u2' and 3000.0,1500.0, with the first item
        // written without a leading comma.
        StringBuffer jsarraysrc = new StringBuffer("");
        StringBuffer jsarrayheight = new StringBuffer("");
        ArrayList<ResTrepImageItem> imageurl;
        // true selects the bList images, used for preview mode; false selects the oList images
        // shown while editing.
        if (transed) {
            imageurl = translateData.geteInfo().getbList();
        } else {
            imageurl = translateData.geteInfo().getoList();

        }

        for (int i = 0; i < imageurl.size(); i++) {
            ResTrepImageItem img = imageurl.get(i);
            if (i == 0) {
                jsarraysrc.append("'" + CommonUtil.getImageUrl(this, img.getPath()) + "'");
            } else {

                jsarraysrc.append(",'" + CommonUtil.getImageUrl(this, img.getPath()) + "'");
            }

        }
        int width = outMetrics.widthPixels;
        for (int i = 0; i < imageurl.size(); i++) {
            ResTrepImageItem img = imageurl.get(i);
            // Same screen-width scaling as buildPageHtml, so each height matches the measured
            // single-page height before any rounding.
            float height = (float) width / img.getW() * img.getH();
            if (i == 0) {
                jsarrayheight.append(height);
            } else {

                jsarrayheight.append("," + height);
            }

        }

        return EpisodeHtml.Companion.buildImageListHtml(Integer.toString(width), jsarrayheight.toString(), jsarraysrc.toString());
    }

    // 페이지별 번역 데이터를 Json 문자열 배열로 묶음.
    JSONArray buildContentJson() {

        //최종 json array
        JSONArray jsarray = new JSONArray();
        //가변 데이터 생성
        for (int i = 0; i < contents.size(); i++) {
            try {
                FBContens data = contents.get(i);
                Gson gson = new Gson();
                String text = gson.toJson(data);
                JSONObject child = new JSONObject();
                child.put("content", text);

                jsarray.put("" + text);
            } catch (Exception e) {
            }
        }

        return jsarray;
    }

    /**
     * On yes, the box is removed from its page and the selection is cleared.
     */
    void confirmDeleteObject(final RelativeLayout layout, final FBTextView view) {
        PopupMessages.showDialogWithNeutralButton(this, getString(R.string.ids_delete_ask_fbobject), getString(R.string.ids_yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        layout.removeView(view);
                        selectedObject = null;
                        // 300 ms later the selection is cleared again and the text field emptied.
                        // Because the selection is null at that point, the TextWatcher only
                        // disables the add button.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                selectedObject = null;
                                editText.setText("");

                            }
                        }, 300);
                    }
                }, getString(R.string.ids_no));
    }

    ArrayList<String> textList = new ArrayList<>();
    /**
     * One FBContens per bList page, in page order. Its objects lists are refreshed from the page
     * views by syncObjectsFromViews before any save.
     */
    ArrayList<FBContens> contents = new ArrayList<>();

    //webview 에 데이터가 있을 경우, 이미지에 대한 size를 획득해야 되기 때문에
    //순차적으로 렌더링 처리를 수행함.
    public void loadPagesSequentially() {
        // Loads bList pages one at a time through a temporary WebViewClient and records the
        // WebView height after each load. Precondition: bList is not empty, because page 0 is
        // loaded directly below.
        pageIndex = 0;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (! AdConfig.isKillSwitch()) {
                            DebugLog.logDebugTagged("===", "============================================");
                            DebugLog.logDebugTagged("===", "webview.getVerticalScrollRange() : " + webView.getVerticalScrollRange());
                            DebugLog.logDebugTagged("===", "webview.getContentWidth() : " + webView.getContentWidth());
                            DebugLog.logDebugTagged("===", "webview.getHeight() : " + webView.getHeight());
                            DebugLog.logDebugTagged("===", "============================================");
                        }

                        int viewHeigh = webView.getHeight();

                        // Each finished load records the height of the page that was just loaded.
                        // With three pages: page 0 loads and the index moves to 1; its finish
                        // records h0 and loads page 1; that finish records h1 and loads page 2;
                        // the last finish records h2 and finds 3 is not below 3. pageHeights ends
                        // as [h0, h1, h2].
                        pageHeights.add(viewHeigh);
                        if (pageIndex < translateData.geteInfo().getbList().size()) {
                            ResTrepImageItem img = translateData.geteInfo().getbList().get(pageIndex);
                            //이미지 사이즈를 얻기 위해 로딩.
                            webView.loadDataWithBaseURL(null, buildPageHtml(img), "text/html", "utf-8", null);
                            pageIndex++;
                        } else {
                            // The summed height is only logged. loadPreview installs its own
                            // WebViewClient, which ends this measuring loop.
                            int temp = 0;
                            for (Integer height : pageHeights) {
                                temp = temp + height;
                                DebugLog.logDebugTagged("===", "webview.getHeight() viewHeigh : " + height);
                            }

                            DebugLog.logDebugTagged("===", "webview.getHeight() temp : " + temp);
                            loadPreview();
                        }


                    }
                }, 100);
            }
        });

        ResTrepImageItem img = translateData.geteInfo().getbList().get(pageIndex);
        //이미지 사이즈를 얻기 위해 로딩.
        webView.loadDataWithBaseURL(null, buildPageHtml(img), "text/html", "utf-8", null);
        pageIndex++;
    }

    // 키보드 표시 처리.
    void showKeyboardOrResize() {
        // Without a saved keyboard height, the soft keyboard is opened 30 ms after focusing the
        // field, so that onKeyboardShown can measure the height and store it. With a saved height,
        // only the spacer view is resized and the keyboard is not opened.
        keyboardHeight = AppPreferences.getSavedKeyboardSize(this);
        if (keyboardHeight <= 0) {
            editText.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    imm.showSoftInput(editText, 0);
                }
            }, 30);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tempColorView.getLayoutParams();
            params.height = keyboardHeight;
            tempColorView.setLayoutParams(params);
        }
    }


    // 수정 모드라면 서버의 번역 데이터와 임시 저장된 데이터 중 최신 값을 기준으로 처리함.
    // 신규 번역이라면 임시 저장된 값의 존재 여부에 따라 처리.
    void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Precondition: the intent carries the meta parcel, because metaData is dereferenced
            // right away. The image list embedded in it becomes the first translateData.
            isModify = intent.getBooleanExtra("IS_MODIFY_KEY", false);

            metaData = (TransMetaParcelable) intent.getParcelableExtra("TRANSLATE_META_PARCELABLE_KEY");
            String json = metaData.getImageLinkJsonData();
            Gson gson = new Gson();
            translateData = gson.fromJson(json, ResTrepImageList.class);
            sourceLanguage = intent.getStringExtra("TR_ORG_IMAGE_LANG");
            // Modify mode takes the server's saved translation and the local copy from WorksDao.
            // Only when both exist and the local date is strictly later does it ask which one to
            // use; otherwise the server data is applied.
            if (isModify) {
                //일단 번역 등록된 데이터 가져옴.
                ApiRequests.sendEpisodeDetail(this,
                        metaData.getWid(), metaData.getEid(), metaData.getEpisodesUnino(),
                        0, true, new HttpCallback() {
                            @Override
                            public void onResponse(HttpResult result) {
                                if (result.getResultCode() == 200) {
                                    try {
                                        JSONObject eInfo = (new JSONObject(result.getResponseBody())).getJSONObject("eInfo");
                                        ResLoadFBContensList loadData = null;
                                        if (eInfo != null) {
                                            Gson gson = new Gson();
                                            loadData = gson.fromJson(eInfo.toString(), ResLoadFBContensList.class);
                                        }
                                        //임시저장된 데이터 가져옴.
                                        WorksDao dao = WorksDao.getInstance(TranslateToolActivity.this);
                                        final WorksTrDataBeen data = dao.getWorksTrData(metaData.getWid(), metaData.getEid());
                                        //두 데이터 중 최신 값과 비교.
                                        if ((data != null) && (loadData != null)) {
                                            // 일반 번역된 데이터와 임시 저장된 데이터를 비교.
                                            Date regdate = CommonUtil.parseDate(loadData.getRegdate());
                                            Date savedtime = CommonUtil.parseDate(data.getRegDate());
                                            if (regdate.getTime() < savedtime.getTime()) {
                                                final ResLoadFBContensList finalLoadData = loadData;
                                                PopupMessages.showDialogWithTwoButtons(TranslateToolActivity.this, getString(R.string.ids_temporary_data_msg),
                                                        getString(R.string.ids_yes), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                // Yes restores the local copy. No applies the server
                                                                // data and deletes the local copy, so the question
                                                                // is not asked again for this episode.
                                                                arg0.dismiss();
                                                                //불러온 임시데이터를 기준으로 복원.
                                                                restoreSavedData(data);
                                                            }
                                                        }, getString(R.string.ids_no), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                arg0.dismiss();
                                                                //번역 결과데이터를 기준으로 복원
                                                                applyLoadedContents(finalLoadData);
                                                                //데이터 복원 시 임시 데이터 삭제 처리.
                                                                WorksDao.getInstance(TranslateToolActivity.this).deleteWorksTrData(metaData.getWid(), metaData.getEid());
                                                            }
                                                        });
                                            } else {
                                                applyLoadedContents(loadData);
                                            }
                                        } else {
                                            applyLoadedContents(loadData);
                                        }
                                    } catch (Exception e) {
                                        //backgroundImage의 사이즈 정보를 넣어야 되기에
                                        //임의로 content를 만들어 처리함.
                                        contents.removeAll(contents);
                                        for(ResTrepImageItem img : translateData.geteInfo().getbList()) {
                                            FBContens data = new FBContens(img.getPath(),img.getW(),img.getH());
                                            contents.add(data);
                                        }
                                        setupEditor();
                                    }
                                } else {
                                    PopupMessages.showToast(TranslateToolActivity.this, result.getResultMessage());
                                }
                            }
                        });
            } else {
                /**새로 번역 진입 시 .**/
                targetLanguage = AppPreferences.loadLoginAccount(this).getTranslationLanguage();
                /*************************************************
                 * 	신규 번역작업의 경우
                 * 	기존에 저장된 데이터가 존재 하는 지 확인 후 load 요청.
                 * 	할 수 있도록 한다.
                 */
                //신규데이터에 대한 객체 세팅 처리.
                for(ResTrepImageItem img : translateData.geteInfo().getbList()) {
                    FBContens data = new FBContens(img.getPath(),img.getW(),img.getH());
                    contents.add(data);
                }
                WorksDao dao = WorksDao.getInstance(this);
                final WorksTrDataBeen data = dao.getWorksTrData(metaData.getWid(), metaData.getEid());
                if (data != null) {
                    PopupMessages.showDialogWithTwoButtons(this, getString(R.string.ids_temporary_data_msg),
                            getString(R.string.ids_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    restoreSavedData(data);
                                    arg0.dismiss();
                                }
                            }, getString(R.string.ids_no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Declining the local copy deletes it and opens the language
                                    // dialog in first-entry mode. That dialog's selection is what
                                    // finally calls setupEditor.
                                    WorksDao dao_ = WorksDao.getInstance(TranslateToolActivity.this);
                                    dao_.deleteWorksTrData(metaData.getWid(), metaData.getEid());
                                    arg0.dismiss();
                                    //편집모드 on
                                    showLanguagesAndShow(true);
                                }
                            });
                } else {
                    //신규 데이터의 경우, 자동으로 편집모드로 진입.
                    showLanguagesAndShow(true);
                }
            }
        }
    }


    //현재 지원 가능한 번역 언어 목록을 조회 처리.
    void loadLanguageList() {
        // Fetches the language list and shows the name of the entry whose code matches
        // targetLanguage, ignoring case, in the input hint. With no match, the hint is left
        // unchanged.
        ApiRequests.sendWorkIdOnly(this,
                metaData.getWid(), 0, true,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.getResultCode() == 200) {
                            Gson gson = new Gson();
                            ResTransLangList data = gson.fromJson(result.getResponseBody(), ResTransLangList.class);
                            //번역 원 언어 같다면, 처리하기.
                            languages = data.getnList();
                            for (ResTransLangItem item : languages) {
                                if (item.getCode().equalsIgnoreCase(targetLanguage)) {
                                    setHintLanguage(item.getName());
                                    break;
                                }
                            }
                        } else {
                            PopupMessages.showToast(TranslateToolActivity.this, result.getResultMessage());
                        }
                    }
                });
    }


    /**
     *  webserver에서 값을 조회하거나, 아닌 경우 임시 저장되어 있는 값으로부터 content객체를 리스트에 적용.
     */
    void applyLoadedContents(ResLoadFBContensList loadData) {
        // The loaded language replaces targetLanguage. A page count that differs from oList only
        // produces a warning toast; loading continues.
        targetLanguage = loadData.getLang();
        if (loadData.getnList() != null && translateData.geteInfo().getoList().size() != loadData.getnList().size()) {
            PopupMessages.showToast(this, getString(R.string.ids_different_tr_image_list_err));
        }
        // Builds one entry per bList page and appends it to contents. The server's entry at the
        // same index is used with its background image path and size refreshed. A blank page is
        // used when there is no server list, when the index is past its end or when reading the
        // entry throws. For example, five pages and three server entries give three restored pages
        // and two blank ones.
        for (int i = 0; i < translateData.geteInfo().getbList().size(); i++) {
            ResTrepImageItem img = translateData.geteInfo().getbList().get(i);
            if (loadData.getnList() == null) {
                FBContens data = new FBContens(img.getPath(), img.getW(), img.getH());
                contents.add(data);
            } else {
                if (i < loadData.getnList().size()) {
                    try {
                        FBContens content = loadData.getnList().get(i);
                        content.setBackgroundImageInfo(img.getPath(), img.getW(), img.getH());//세팅된 값 추가로 설정.object가 없을경우에 대한 대응.
                        contents.add(content);
                    } catch (Exception e) {
                        FBContens data = new FBContens(img.getPath(),img.getW(),img.getH());
                        contents.add(data);
                    }
                } else {
                    FBContens data = new FBContens(img.getPath(),img.getW(),img.getH());
                    contents.add(data);
                }
            }

        }
        setupEditor();
    }


    /**
     * Precondition: contents is complete for this load, because it is snapshotted into
     * lastSavedJson here. The loading dialog is made non-cancelable before setupWebView shows it.
     */
    void setupEditor() {
        titleView.setText(metaData.getTitle());
        Gson gson = new Gson();
        lastSavedJson = gson.toJson(contents);
        loadingDialog = new HttpLoadingDialog(this);
        loadingDialog.setCancelable(false);
        setupWebView();
    }


    //본문 html 생성 및 이미지 height 정보를 획득하기 위한 처리 webview 로딩처리 수행.
    void setupWebView() {
        webView = (TouchyWebView) findViewById(R.id.webview);

        // WebView remote debugging is turned on only when the kill switch is off.
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) &&
                ! AdConfig.isKillSwitch()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setInitialScale(100);            //Ignore meta tag viewport's initial-scale,target-densitydp
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        /* viewport 를 설정해야지만 적용됨. */
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setBackgroundResource(R.drawable.web_patten_bg);

        webView.getSettings().setDisplayZoomControls(false);

        // Any touch on the WebView closes the colour popup. Returning false leaves the touch to
        // the WebView for scrolling.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DebugLog.logDebugTagged(TAG, "==== onTouchEvent() ====");
                if (colorPopup.isShowing()) {
                    colorPopup.dismiss();
                }
                return false;
            }
        });

        loadingDialog.show();
        // Measured heights are reset before each setup, so that a rebuild after a language change
        // does not mix in old heights.
        pageHeights = new ArrayList<>();
        if (useHeightCache) {
            loadPagesSequentially();
        } else {
            loadPreview();

        }
    }


    void layoutPages() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        /** 화면 기준 크기 만 보내기 위해 사용. **/

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float convertWidth = DimenUtil.pxToDp(this, outMetrics.widthPixels);

        float webHeight = webView.getHeight();

        float heightRatio = 1f;
        float pageOffset = 0;

        if (webHeight > totalPageHeight) {
            heightRatio = webHeight / totalPageHeight;
            pageOffset = (webHeight - totalPageHeight) / contents.size();
        }

        DebugLog.logDebugTagged("===", "heightRatio : " + heightRatio);
        DebugLog.logDebugTagged("===", "margin : " + pageOffset);


        if (pageLayouts == null) {
            pageLayouts = new ArrayList<>();
        }

        // Earlier page views are dropped from the list before it is rebuilt with one view per
        // contents entry.
        pageLayouts.removeAll(pageLayouts);
        for (int i = 0; i < contents.size(); i++) {
            //오직 가로길이만 사용함.
            FBContens content = contents.get(i);
            float nw = DimenUtil.pxToDp(this, content.getBackgroundImage().getWidth());
            float nh = DimenUtil.pxToDp(this, content.getBackgroundImage().getHeight());

            float rate = convertWidth / nw;

            int viewHeightDp = Math.round(DimenUtil.dpToPx(this, rate * nh));
            int viewHeightPixels = Math.round(outMetrics.widthPixels / (float)content.getBackgroundImage().getWidth() * content.getBackgroundImage().getHeight());

            if (!AdConfig.isKillSwitch()) {
                DebugLog.logDebugTagged("===", "tempPixel : " + viewHeightPixels + ",viewHeight dp " + viewHeightDp);
                float tempt = (viewHeightPixels * heightRatio);
                DebugLog.logDebugTagged("===", "Math.round(tempPixel *heightRatio ) : " + Math.round(tempt) + ", tempPixel *heightRatio : " + tempt);
            }

            final PageCounterView child = new PageCounterView(this);
            child.setPage(contents.size(), i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    viewHeightPixels + (int) Math.ceil(pageOffset)
            );


            // Measured heights win when available: page i becomes pageHeights[i] + 1 px tall. If
            // fewer heights were measured, the exception is caught and the computed height is
            // kept.
            if (useHeightCache) {
                try {
                    params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            pageHeights.get(i) + 1);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            params.setMargins(0, 0, 0, 0);

            child.setLayoutParams(params);
            child.setPadding(0, 0, 0, 0);

            Random rnd = new Random();
            Color.argb(127, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            child.setWillNotDraw(false);
            pageContainer.addView(child);
            pageLayouts.add(child);

            // 하나의 pageLayout에 대한 하나의 contents를 가지고 처리함.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    for (int k = 0; k < content.getObjects().size(); k++) {
                        FBObjects obj = content.getObjects().get(k);

                        addObjectView(content, obj, child);
                    }
                }
            }, 100);
        }
    }

    // 원본 이미지 본문을 로딩하고, 최초 로딩 시 페이지 레이아웃을 구성함.
    public void loadPreview() {
        // This client stays installed after the first load, so it also runs after each reload in
        // togglePreview. Each time it dismisses the loading dialog and calls showKeyboardOrResize
        // again, but layoutPages runs only the first time.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!AdConfig.isKillSwitch()) {
                    DebugLog.logDebugTagged("===", "============================================");
                    DebugLog.logDebugTagged("===", "webview.getVerticalScrollRange() : " + webView.getVerticalScrollRange());
                    DebugLog.logDebugTagged("===", "webview.getContentWidth() : " + webView.getContentWidth());
                    DebugLog.logDebugTagged("===", "webview.getHeight() : " + webView.getHeight());
                    DebugLog.logDebugTagged("===", "============================================");
                }
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!pagesLaidOut) {
                            layoutPages();
                            pagesLaidOut = true;
                        }
                        loadingDialog.dismiss();
                        if (!AdConfig.isKillSwitch()) {
                            DebugLog.logDebugTagged("===", "webview.getVerticalScrollRange() : " + webView.getVerticalScrollRange());
                            DebugLog.logDebugTagged("===", "webview.getContentWidth() : " + webView.getContentWidth());
                            Log.d("===", "webview.getHeight() : " + webView.getHeight());
                        }
                        showKeyboardOrResize();
                    }
                }, 100);
            }
        });
        loadingDialog.show();
        // Edit mode starts on the original oList images; the translated images appear only in
        // preview.
        webView.loadDataWithBaseURL(null, buildPreviewHtml(false), "text/html", "utf-8", null);
    }

    void restoreSavedData(WorksTrDataBeen data) {

        // Rebuilds contents from the locally saved copy. The stored text is URI-decoded, parsed as
        // a list of FBContens and matched to bList by index. Pages beyond the saved list start
        // blank. loadLanguageList then shows the saved language's name in the hint.
        targetLanguage = data.getLang();
        //TypeToken 매핑을 위해 아래와 같이 변환 처리.
        Type listType = new TypeToken<ArrayList<FBContens>>() {
        }.getType();
        contents = new ArrayList<>();
        Gson gson = new Gson();

        String decodejson = Uri.decode(data.getTransinfo());
        ArrayList<FBContens> loadData = gson.fromJson(decodejson, listType);
        for (int i = 0; i < translateData.geteInfo().getbList().size(); i++) {
            ResTrepImageItem img = translateData.geteInfo().getbList().get(i);
            //리스트 데이터에 따라서 적용
            if (i < loadData.size()) {
                FBContens content = loadData.get(i);
                content.setBackgroundImageInfo(img.getPath(), img.getW(), img.getH());
                contents.add(content);
            } else {
                FBContens content = new FBContens(img.getPath(), img.getW(), img.getH());
                contents.add(content);
            }
        }
        setupEditor();
        loadLanguageList();
    }

    void showSaveSuccess() {
        PopupMessages.showCustomButtonDialog(this, getString(R.string.app_name), getString(R.string.ids_ep_tr_pending_success), getString(R.string.ids_done), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // exiting is set before finish, so the onPause that follows does not autosave
                // again.
                exiting = true;

                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }


    /**
     * Puts every box on every page into the read-only state that matches previewMode. Callers must
     * flip previewMode first.
     */
    void applyReadOnly() throws Exception {

        if (pageLayouts != null) {
            for (RelativeLayout layout : pageLayouts) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    if (child instanceof FBTextView) {
                        ((FBTextView) child).setReadOlney(previewMode);
                    }
                }
            }
        }

    }


    private boolean previewMode = false;

    //번역 데이터를 서버에 전송 처리.
    void requestApproval() {
        // The list is built before the account check; without a logged-in account the method
        // returns without sending anything.
        JSONArray jsarray = buildContentJson();
        if (AppPreferences.loadLoginAccount(this) == null)
            return;
        ApiRequests.sendEpisodeStatusUpdate(this,
                metaData.getWid(), metaData.getEid(), metaData.getEpisodesUnino(), jsarray
                , "REQUEST", targetLanguage, 0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        // A successful request removes the local copy for the episode and shows
                        // the dialog that closes the activity.
                        if (result.getResultCode() == 200) {
                            WorksDao dao = WorksDao.getInstance(TranslateToolActivity.this);
                            dao.deleteWorksTrData(metaData.getWid(), metaData.getEid());
                            //정상 등록.
                            submitted = true;
                            showSaveSuccess();

                        } else {
                            PopupMessages.showToast(TranslateToolActivity.this, result.getResultMessage());
                        }
                    }
                });
    }

    /**
     * The saving flag blocks overlapping saves. It is reset in every response branch, including a
     * JSON error on a 200 response, and when building or sending the request throws. The caller
     * passes the context, so onPause can hand in the application context.
     */
    void saveToServer(Context context, boolean nowait, boolean tip) {
        if (saving) {
            return;
        }
        saving = true;
        try {
            JSONArray jsarray = buildContentJson();
            ApiRequests.sendEpisodeStatusUpdate(context, metaData.getWid(),
                    metaData.getEid(), metaData.getEpisodesUnino(), jsarray
                    , "SAVE", targetLanguage, 0, nowait, new HttpCallback() {
                        @Override
                        public void onResponse(HttpResult result) {
                            if (result.getResultCode() == 200) {
                                //저장 성공 시 데이터 베이스에서 결과값을 반영하기.
                                try {

                                    // On success the response's eInfo regdate is written to the
                                    // local row through updateWorksTrData. loadIntentData later
                                    // compares the local row's date against the server's date.
                                    JSONObject temp = new JSONObject(result.getResponseBody());
                                    String regdate = temp.getJSONObject("eInfo").getString("regdate");
                                    WorksDao dao = WorksDao.getInstance(context);
                                    dao.updateWorksTrData(metaData.getWid(), metaData.getEid(), regdate);
                                    if (tip)
                                        PopupMessages.showToast(context, getString(R.string.ids_ep_tr_translating_success));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                saving = false;
                            } else {
                                PopupMessages.showToast(context, result.getResultMessage());
                                saving = false;
                            }
                        }
                    });
        } catch (Exception e) {
            saving = false;
        }
    }

    private boolean saving = false;

    void confirmApprovalRequest() {
        PopupMessages.showDialogWithNeutralButton(this, getString(R.string.ids_tr_approval_request_msg), getString(R.string.ids_done), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Box data is copied back from the page views first, so the request carries what
                // is currently on screen.
                syncObjectsFromViews();
                requestApproval();
            }
        }, getString(R.string.ids_cancel));
    }


    /**
     * Writes contents to the local store only if its serialization differs from lastSavedJson.
     * Because that snapshot is not updated here, any later call after a change writes again. The
     * isModify flag is passed along with the data, and tip chooses whether a toast is shown.
     */
    void saveToDatabase(boolean tip) {
        boolean save = false;
        Gson gson = new Gson();
        String json = gson.toJson(contents);
        if (lastSavedJson == null)
            lastSavedJson = "";
        // Exact comparison of the whole serialized contents against the snapshot.
        if (!lastSavedJson.equals(json)) {
            save = true;
        }

        if (save) {
            if (isModify) {
                json = gson.toJson(contents);
                WorksDao dao = WorksDao.getInstance(this);
                dao.insertWorkTrData(metaData.getWid(), metaData.getEid(), metaData.getEpisodesUnino(), true, json, targetLanguage, sourceLanguage, 0);
                if (tip)
                    PopupMessages.showToast(this, getString(R.string.ids_ep_tr_translating_success));
            } else {
                json = gson.toJson(contents);
                WorksDao dao = WorksDao.getInstance(this);
                dao.insertWorkTrData(metaData.getWid(), metaData.getEid(), metaData.getEpisodesUnino(), false, json, targetLanguage, sourceLanguage, 0);
                if (tip)
                    PopupMessages.showToast(this, getString(R.string.ids_ep_tr_translating_success));
            }
        } else {
            if (tip)
                PopupMessages.showToast(this, getString(R.string.ids_not_edit_msg));
        }
    }

    boolean collecting = false;

    void syncObjectsFromViews() {

        // Re-entry guard: a nested call while collecting returns without doing anything.
        if (collecting)
            return;
        collecting = true;
        // Copying runs only when every contents entry has its own page view. Otherwise contents is
        // left as it was.
        if (pageLayouts.size() == contents.size()) {
            for (int i = 0; i < contents.size(); i++) {
                FBContens content = contents.get(i);
                PageCounterView page = pageLayouts.get(i);
                // Each page's object list is cleared and refilled from the FBTextView children in
                // child order. Deleted boxes therefore disappear from the data, and boxes added in
                // the editor appear in it.
                content.getObjects().removeAll(content.getObjects());
                for (int j = 0; j < page.getChildCount(); j++) {

                    View v = page.getChildAt(j);
                    if (v instanceof FBTextView) {
                        FBTextView view = (FBTextView) v;
                        content.getObjects().add(view.getFabricData());
                    }

                }
            }
        }
        collecting = false;
    }


    void updateToolState() {
        if (selectedObject == null) {
            return;
        }
        //fontcolor 설정.
        int fontColor = selectedObject.getFontColor();
        // Only pure white or pure black moves the colour toggle. A colour chosen in the picker
        // leaves the toggle in its previous state.
        if (fontColor == ContextCompat.getColor(this, R.color.white)) {
            fontColorToggle.setChecked(false);

        } else if (fontColor == ContextCompat.getColor(this, R.color.black)) {
            fontColorToggle.setChecked(true);
        }
        //stroke설정.
        strokeToggle.setChecked(selectedObject.isStroke());
        //align 설정.
        if (selectedObject.getAlign() == Paint.Align.LEFT) {
            alignButton.setBackgroundResource(R.drawable.tran_tool_align_left_selector);
        } else if (selectedObject.getAlign() == Paint.Align.CENTER) {
            alignButton.setBackgroundResource(R.drawable.tran_tool_align_center_selector);
        } else if (selectedObject.getAlign() == Paint.Align.RIGHT) {
            alignButton.setBackgroundResource(R.drawable.tran_tool_align_right_selector);
        }
        // Enabling the add button here lets the user release the selected box and start a new one.
        addButton.setEnabled(true);
    }


    void setHintLanguage(String languagename) {
        String format = getString(R.string.ids_tr_text_hint_form);
        String text = String.format(format, languagename);
        editText.setHint(text);
    }

    public void togglePreview() {
        loadingDialog.show();
        // Leaving preview reloads the original images and shows the input area again. Entering
        // preview first saves locally without a toast, then loads the translated bList images and
        // hides the input area. In both cases the loading dialog is dismissed by loadPreview's
        // WebViewClient.
        if (previewMode == true) {
            webView.loadDataWithBaseURL(null, buildPreviewHtml(false), "text/html", "utf-8", null);
            previewMode = false;
            inputLayout.setVisibility(View.VISIBLE);
            subTitleView.setText(getString(R.string.ids_editing));

        } else {
            //프리뷰 모드 진입시, 번역 보이면서 객체 수정 불가능.
            saveToDatabase(false);
            webView.loadDataWithBaseURL(null, buildPreviewHtml(true), "text/html", "utf-8", null);
            previewMode = true;
            inputLayout.setVisibility(View.GONE);
            subTitleView.setText(getString(R.string.ids_preview));
        }
        if (colorPopup.isShowing()) {
            colorPopup.dismiss();
        }

        try {
            // Runs after previewMode has been flipped, so boxes become read-only on entering
            // preview and editable on leaving it. Any failure is shown as a toast with the
            // exception text.
            applyReadOnly();
        } catch (Exception e) {
            PopupMessages.showToast(this, e.toString());
        }

    }


    /**
     * Fetches the language list only once. Later calls reuse it and go straight to the dialog.
     */
    void showLanguagesAndShow(final boolean preview) {
        if (languages == null) {
            ApiRequests.sendWorkIdOnly(this,
                    metaData.getWid(), 0, true,
                    new HttpCallback() {
                        @Override
                        public void onResponse(HttpResult result) {
                            if (result.getResultCode() == 200) {
                                Gson gson = new Gson();
                                ResTransLangList data = gson.fromJson(result.getResponseBody(), ResTransLangList.class);
                                languages = data.getnList();
                                showTranslateDialog(preview);

                            } else {
                                PopupMessages.showToast(TranslateToolActivity.this, result.getResultMessage());
                            }

                        }
                    });
        } else {
            showTranslateDialog(preview);
        }
    }

    // 언어 선택
    void showLanguageDialog(final boolean preview) {
        // Target-language-only dialog. On first entry, choosing a language builds the editor, and
        // Back closes the activity.
        com.module.common.view.translate.TranslateLangDialog languagedialog = new com.module.common.view.translate.TranslateLangDialog(this, languages, targetLanguage, false);
        languagedialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (preview) {
                        finish();
                    }
                }
                return true;
            }
        });

        languagedialog.setOnLangSelectedListener(new com.module.common.view.translate.TranslateLangDialog.OnLangSelectedListener() {
            @Override
            public void onLangSelected(ResTransLangItem item, boolean suppress) {
                targetLanguage = item.getCode();
                setHintLanguage(item.getName());
                if (preview) {
                    setupEditor();
                }
            }
        });
        languagedialog.show();
    }

    /**
     * 사용 팁에 대한 처리 수행
     */
    void showAgreementDialog() {
        // Data loading waits for this dialog: closing it records that the tutorial was seen and
        // only then calls loadIntentData.
        com.module.common.view.translate.TutorialDialog dialog = new com.module.common.view.translate.TutorialDialog(this);
        dialog.setListener(new com.module.common.view.translate.TutorialDialog.OnCloseListener() {

            @Override
            public void onClose() {
                AppPreferences.setPopupTutorial(TranslateToolActivity.this, true);
                loadIntentData();
            }
        });
        dialog.show();
    }


    /**
     * Runs on every text change. With a selection, the box text is updated only when it differs.
     * With no selection, non-empty text creates a new box, which becomes selected and receives
     * later keystrokes. For example, typing H creates a box containing H, and then typing i
     * updates that box to Hi.
     */
    public void syncTextToObject() {
        if (selectedObject != null) {
            if (!editText.getText().toString().equals(selectedObject.getmStr())) {
                selectedObject.setText(editText.getText().toString());
            }
        } else {
            if (editText.getText().toString().length() > 0) {
                addTextBox(editText.getText().toString());
                addButton.setEnabled(true);
            } else {
                addButton.setEnabled(false);
            }
        }
    }


    void updateDefaultToolState() {
        // Mirrors the defaults for new boxes on the tool buttons after a deselect. The same
        // white/black rule as updateToolState applies.
        if (fontColor == ContextCompat.getColor(this, R.color.white)) {
            fontColorToggle.setChecked(false);
        } else if (fontColor == ContextCompat.getColor(this, R.color.black)) {
            fontColorToggle.setChecked(true);
        }
        strokeToggle.setChecked(strokeEnabled);
        if (textAlign == Paint.Align.LEFT) {
            alignButton.setBackgroundResource(R.drawable.tran_tool_align_left_selector);
        } else if (textAlign == Paint.Align.CENTER) {
            alignButton.setBackgroundResource(R.drawable.tran_tool_align_center_selector);
        } else if (textAlign == Paint.Align.RIGHT) {
            alignButton.setBackgroundResource(R.drawable.tran_tool_align_right_selector);
        }
    }


    @Override
    public void onBackPressed() {
        // In preview, Back only returns to editing and refreshes the menu icon.
        if (previewMode) {
            togglePreview();
            invalidateOptionsMenu();
        } else {
            // Leaving marks exiting, copies box data back and saves locally with a toast. Because
            // saveToDatabase does not move lastSavedJson, the same comparison still finds the
            // change, so a server save is also sent and RESULT_OK is set.
            exiting = true;
            syncObjectsFromViews();
            saveToDatabase(true);
            Gson gson = new Gson();
            String json = gson.toJson(contents);
            if (lastSavedJson == null)
                lastSavedJson = "";
            if (!lastSavedJson.equals(json)) {
                saveToServer(this, false, false);
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_tool);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView)toolbar.findViewById(R.id.text_title);
        subTitleView = (TextView)toolbar.findViewById(R.id.text_sub_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);
        autoSaveView = (TextView) findViewById(R.id.text_auto_save);
        autoSaveView.setVisibility(View.GONE);


        requestManager3 = Glide.with(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if(AdConfig.isAppOpenSkipped()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                //화면 녹화 및 화면 캡쳐 방지
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }

        }
        textList = new ArrayList<String>();
        contents = new ArrayList<FBContens>();
        pageLayouts = new ArrayList<>();
        pageContainer = (LinearLayout) findViewById(R.id.fb_main_view);
        scrollView = (TrScrollView) findViewById(R.id.main_scrollview);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        });

        // Scrolling releases any selected box, so a new text box is placed relative to the new
        // scroll position.
        scrollView.setOnScrollListener(new TrScrollView.OnScrollListener() {

            @Override
            public void onScrolled(int l, float positionOffset) {
                if (selectedObject != null) {
                    selectedObject.setInEdit(false);
                    selectedObject = null;
                    editText.setText("");
                    updateDefaultToolState();
                }
            }
        });


        editText = (EditTextEx) findViewById(R.id.editText);
        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(addClickListener);
        addButton.setEnabled(false);
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                DebugLog.logDebugTagged("===", "==== onTextChanged ====");
                // Exceptions from syncTextToObject, such as typing before any pages exist, are
                // swallowed so that typing keeps working.
                try {
                    syncTextToObject();
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        editText.addTextChangedListener(textWatcher);
        inputLayout = findViewById(R.id.layout_input);


        subTitleView.setText(getString(R.string.ids_editing));


        fontColorToggle = (ToggleButton) findViewById(R.id.toggle_font_color);
        // Starting state: the colour toggle is checked, meaning black, to match the black default
        // fontColor, and stroke is off.
        fontColorToggle.setChecked(true);
        fontColorToggle.setOnClickListener(toolClickListener);

        fontColor = ContextCompat.getColor(this, R.color.black);

        strokeToggle = (ToggleButton) findViewById(R.id.toggle_stroke);
        strokeToggle.setChecked(false);
        strokeToggle.setOnClickListener(toolClickListener);
        strokeEnabled = false;

        findViewById(R.id.btn_horizontality).setOnClickListener(toolClickListener);

        alignButton = (Button) findViewById(R.id.btn_sort);
        // Each press moves alignment one step in the cycle LEFT, CENTER, RIGHT. It changes the
        // selected box, or the default when nothing is selected, and sets the matching button
        // image.
        alignButton.setOnClickListener(new View.OnClickListener() {    // 좌, 중앙, 우 버튼 처리

            @Override
            public void onClick(View view) {
                if (selectedObject != null) {
                    if (selectedObject.getAlign() == Paint.Align.LEFT) { // 좌
                        DebugLog.logDebugTagged("===", "radio_left");
                        alignButton.setBackgroundResource(R.drawable.tran_tool_align_center_selector);
                        selectedObject.setAlign(Paint.Align.CENTER);
                    } else if (selectedObject.getAlign() == Paint.Align.CENTER) { // 중앙
                        DebugLog.logDebugTagged("===", "radio_center");
                        alignButton.setBackgroundResource(R.drawable.tran_tool_align_right_selector);
                        selectedObject.setAlign(Paint.Align.RIGHT);
                    } else if (selectedObject.getAlign() == Paint.Align.RIGHT) { // 우
                        DebugLog.logDebugTagged("===", "radio_right");
                        alignButton.setBackgroundResource(R.drawable.tran_tool_align_left_selector);
                        selectedObject.setAlign(Paint.Align.LEFT);
                    }
                } else {
                    if (textAlign == Paint.Align.LEFT) {
                        DebugLog.logDebugTagged("===", "radio_left");
                        alignButton.setBackgroundResource(R.drawable.tran_tool_align_center_selector);
                        textAlign = Paint.Align.CENTER;
                    } else if (textAlign == Paint.Align.CENTER) {
                        DebugLog.logDebugTagged("===", "radio_center");
                        alignButton.setBackgroundResource(R.drawable.tran_tool_align_right_selector);
                        textAlign = Paint.Align.RIGHT;
                    } else if (textAlign == Paint.Align.RIGHT) {
                        DebugLog.logDebugTagged("===", "radio_right");
                        alignButton.setBackgroundResource(R.drawable.tran_tool_align_left_selector);
                        textAlign = Paint.Align.LEFT;
                    }
                }
            }
        });
        rotationLockToggle = (ToggleButton) findViewById(R.id.toggle_rotation_lock);    // 회전 잠금 버튼
        // The rotation lock starts enabled, both in TranslateConfig and on the toggle.
        TranslateConfig.Companion.setEnabled(true);
        rotationLockToggle.setOnClickListener(toolClickListener);
        rotationLockToggle.setChecked(true);


        saveButton = (Button) findViewById(R.id.btn_save);    //저장 버튼
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The save button copies box data back, saves locally with a toast and saves to
                // the server with a toast.
                syncObjectsFromViews();
                saveToDatabase(true);
                saveToServer(TranslateToolActivity.this, true, true);
            }
        });

        //언어 선택 버튼
        findViewById(R.id.btn_tr_lang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguagesAndShow(false);
            }
        });


        // Restored languages are set before loadIntentData; in new-translation mode that method
        // overwrites the target language with the account's translation language.
        if (savedInstanceState != null) {
            targetLanguage = savedInstanceState.getString("TR_LANGUAGE");
            sourceLanguage = savedInstanceState.getString("TR_ORG_IMAGE_LANG");
        }
        //사용 안내 부분.
        if (!AppPreferences.isPopupTutorial(this)) {
            showAgreementDialog();
        } else {
            loadIntentData();
        }

        tempColorView = findViewById(R.id.temp_color_view);
        keyboardLayout = (TranslateToolKeyBoardLayout) findViewById(R.id.layout_tr_keyboard);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorPopup.isShowing()) {
                    colorPopup.dismiss();
                }
            }
        });

        /**1. color view 기본 처리**/
        colorPopup = new com.module.common.view.translate.utils.ColorPickerPopup(this, getLayoutInflater().inflate(R.layout.dialog_color_popup, null));
        colorPopup.setListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                DebugLog.logDebugTagged(TAG, "newColor: " + newColor);
                if (selectedObject != null) {
                    selectedObject.setFontColor(newColor);
                }
            }
        });

        colorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tempColorView.setVisibility(View.GONE);
            }
        });

        /**2. keyboard size 처리**/
        keyboardLayout.setOnKeyboardSizeListener(new TranslateToolKeyBoardLayout.KeyboardSizeListener() {
            @Override
            public void onKeyboardShown(int newHeight) {
                // The first shown keyboard height sizes the spacer and is stored in preferences;
                // later heights are ignored while one is known.
                if (colorPopup.isShowing()) {
                    colorPopup.dismiss();
                }

                if (keyboardHeight <= 0) {
                    keyboardHeight = newHeight;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tempColorView.getLayoutParams();
                    params.height = keyboardHeight;
                    tempColorView.setLayoutParams(params);
                    AppPreferences.setSavedKeyboardSize(TranslateToolActivity.this, keyboardHeight);

                }
            }

            @Override
            public void onKeyboardHidden() {
                // Closes the colour popup only if the layout still reports the keyboard as
                // visible.
                if (keyboardLayout.isKeyboardVisible() && colorPopup.isShowing()) {
                    colorPopup.dismiss();
                }
            }
        });


        findViewById(R.id.btn_color_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (colorPopup.isShowing()) {
                    colorPopup.dismiss();
                } else {
                    DebugLog.logDebugTagged(TAG, "currentKeyBoardHeight: " + keyboardHeight);
                    DebugLog.logDebugTagged(TAG, "keyboard_view.isOpenKeyBoard: " + keyboardLayout.isKeyboardVisible());
                    // The popup takes the keyboard's height. The spacer is shown only while the
                    // keyboard is hidden, and the popup's dismiss listener hides it again.
                    colorPopup.setHeight(keyboardHeight);
                    if (keyboardLayout.isKeyboardVisible()) {
                        tempColorView.setVisibility(View.GONE);
                    } else {
                        tempColorView.setVisibility(View.VISIBLE);
                    }
                    colorPopup.showAtLocation(keyboardLayout, Gravity.BOTTOM, 0, 0);
                }
            }
        });

        this.analyticsScreen = "번역도구";
        this.analyticsParam = TranslateToolActivity.class.getSimpleName();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.translate_tool_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.translate_preview);
        // The preview menu item shows an edit icon in preview and a preview icon while editing.
        // invalidateOptionsMenu after each toggle refreshes it.
        if (previewMode) {
            item.setIcon(ContextCompat.getDrawable(this, R.drawable.title_edit_ic));
        } else {
            item.setIcon(ContextCompat.getDrawable(this, R.drawable.title_pre_ic));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.translate_preview) {
            togglePreview();
            invalidateOptionsMenu();
            return true;
        }
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.translate_confirm) {
            confirmApprovalRequest();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Autosaves only once pages exist and the activity is not already leaving. The server save
        // gets the application context because its response may arrive after this activity is
        // gone.
        if (!exiting && pagesLaidOut) {
            syncObjectsFromViews();

            saveToDatabase(false);
            saveToServer(getApplicationContext(), false, false);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Logs the display metrics only when the kill switch is off; nothing else happens on
        // resume.
        if (!AdConfig.isKillSwitch()) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);

            DebugLog.logDebugTagged("===", "display width : " + outMetrics.widthPixels + ", height : " + outMetrics.heightPixels + ", densityDpi : " + outMetrics.densityDpi + ", density : " + outMetrics.density + ", xdpi : " + outMetrics.xdpi + ", ydip : " + outMetrics.ydpi);

            DebugLog.logDebugTagged("===", " convert-width " + DimenUtil.pxToDp(this, outMetrics.widthPixels));
            DebugLog.logDebugTagged("===", " convert-heightPixels " + DimenUtil.pxToDp(this, outMetrics.heightPixels));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both languages are saved only when a target language exists; onCreate reads them back.
        if (targetLanguage != null) {
            outState.putString("TR_LANGUAGE", targetLanguage);
            outState.putString("TR_ORG_IMAGE_LANG", sourceLanguage);
        }
    }

    /**
     * Source language of the page images. It comes from the intent, the saved instance state or
     * the language picker; the empty-string default only holds until then.
     */
    String sourceLanguage = "";
}
