/*
 * Settings screen that loads each stored preference into its control on creation and writes it
 * back as soon as the user changes it, with no separate save step. refreshSettings runs from
 * onCreate and again on every onResume, so the login-dependent rows, the nickname, the translation
 * language label, the episode view language name and the update button are rebuilt whenever the
 * screen comes back to the front. Language lists are fetched from the server on request and shown
 * in TranslateLangDialog. The episode view list is also kept in translateLangList, which decides
 * whether the language row responds to clicks. A quit result from the account screen is passed up
 * and closes this screen as well.
 */
package com.module.common.view.main.setting;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.db.WorksDao;
import com.module.common.db.been.UserTranslateLangInfoBeen;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResSystemNotice;
import com.module.common.http.resdata.ResTransLangItem;
import com.module.common.http.resdata.ResTransLangList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.mypage.AccountSettingActivity;
import com.module.common.view.translate.TranslateLangDialog;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.Locale;

import org.json.JSONObject;

public class SettingActivity extends SubBaseActivity {

    TextView nicknameText;
    TextView appInfoText;

    // 설정값들
    // 내계졍
    View accountView;
    // 회차 리스트 정렬
    TextView sortText;
    ToggleButton pushToggle;

    // 번역 설정들
    // 미번역 보기
    ToggleButton showTranslateToggle;
    // 번역 언어 선택
    TextView selectedLangText;
    // 번역 언어 선택 레이아웃 (로그인 여부 체크)
    View translateLangLayout;
    /**
     * Value stored with AppPreferences.setTestAttend; refreshSettings reloads it on every resume,
     * so unsaved edits in the field are replaced by the stored value.
     */
    EditText attendEdit;

    // 에피소드 보기 언어
    private View langView;
    private TextView langText;
    /**
     * Holds the list from the last successful showCurrentLangName response and stays null until
     * one arrives.
     */
    private ResTransLangList translateLangList;
    // 번역 페이지 보기 방향
    private TextView pageOrientationText;

    TextView versionUpdateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached first because every findViewById below looks up views inside it.
        addSubContentLayout(R.layout.activity_setting);
        setTitle(getString(R.string.ids_menu_my_setting));

        nicknameText = (TextView) findViewById(R.id.text_nickname);
        appInfoText = (TextView) findViewById(R.id.text_app_info);
        versionUpdateButton = (TextView) findViewById(R.id.btn_version_update);

        accountView = findViewById(R.id.view_account);
        selectedLangText = (TextView) findViewById(R.id.text_select_lang);
        translateLangLayout = findViewById(R.id.layout_tr_lang);
        attendEdit = (EditText) findViewById(R.id.edit_attend);
        findViewById(R.id.btn_attend_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String attend = attendEdit.getText().toString();
                // Empty input is ignored, so this button cannot set the stored value back to
                // empty.
                if(attend != null && attend.length() > 0) {
                    AppPreferences.setTestAttend(SettingActivity.this, attend);
                }
            }
        });

        findViewById(R.id.btn_my_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccountSettings();
            }
        });

        // 미번역 보기
        showTranslateToggle = (ToggleButton) findViewById(R.id.toggle_show_tr_ep);
        // The toggle is made non-clickable so its state changes only through the row handler
        // below, which flips it and then writes it.
        showTranslateToggle.setClickable(false);
        showTranslateToggle.setChecked(AppPreferences.isShowTrEp(this));
        findViewById(R.id.view_show_tr_ep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showTranslateToggle.isChecked()) {
                    showTranslateToggle.setChecked(false);
                } else {
                    showTranslateToggle.setChecked(true);
                }
                // The preference is written from the toggle's new state, so it always ends up the
                // opposite of its value before the click.
                AppPreferences.setShowTrEp(SettingActivity.this, showTranslateToggle.isChecked());
                DebugLog.logDebugTagged("=====", "미번역보기 여부 : " + AppPreferences.isShowTrEp(SettingActivity.this));
            }
        });

        // 에피소드 보기 언어
        langText = (TextView) findViewById(R.id.text_lang);
        langView = findViewById(R.id.view_lang);
        langView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until showCurrentLangName has received the list, taps on this row do nothing.
                if(translateLangList != null) {
                    showLangDialog();
                }
            }
        });

        // refreshSettings uses only views looked up above, including langView and langText, so
        // this call must stay after them.
        refreshSettings();

        // 회차 리스트 정렬 설정
        int sort = AppPreferences.getSettingEpSort(this);
        sortText = (TextView) findViewById(R.id.text_sort);
        sortText.setText(getString(R.string.ids_ep_menu_new));
        // A stored 1 shows the first-episode label; 0 or any other value keeps the newest label
        // set just above.
        if(sort == 1) {
            sortText.setText(getString(R.string.ids_ep_menu_first));
        }
        findViewById(R.id.view_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(SettingActivity.this, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_setting_sort, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(sortMenuListener);
                popupMenu.show();
            }
        });

        // 푸시 수신 설정
        pushToggle = (ToggleButton) findViewById(R.id.toggle_push);
        // The initial state is set before the listener is attached, so loading it does not write
        // the preference back.
        pushToggle.setChecked(AppPreferences.isSettingRecvPush(this));
        pushToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setSettingRecvPush(SettingActivity.this, isChecked);
            }
        });

        // 번역 언어 선택
        findViewById(R.id.view_tr_lang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTranslateLangDialog();
            }
        });

        // 번역 페이지 보기 방향
        pageOrientationText = (TextView) findViewById(R.id.text_page_orientation);
        // true means horizontal and false vertical, the same mapping orientationMenuListener
        // stores.
        if(AppPreferences.isToolPageMode(this)) {
            pageOrientationText.setText(getString(R.string.ids_horizontal));
        } else {
            pageOrientationText.setText(getString(R.string.ids_vertical));
        }
        findViewById(R.id.view_tr_page_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(SettingActivity.this, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_page_orientation, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(orientationMenuListener);
                popupMenu.show();
            }
        });

        analyticsScreen = "설정";
        analyticsParam = SettingActivity.class.getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up a login or logout made elsewhere, and it starts a new
        // version check and language request every time.
        refreshSettings();
    }

    private void showCurrentLangName(final String loginLangCode) {
        // Fetches the list, keeps it in translateLangList for showLangDialog, and shows the name
        // of the item whose code matches loginLangCode ignoring case, e.g. ko matches KO. With no
        // match langText keeps its old text; a non-200 response leaves both the list and the text
        // unchanged.
        ApiRequests.sendLanguageSimple(this, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.getResultCode() == 200) {
                    Gson gson = new Gson();
                    translateLangList = gson.fromJson(response.getResponseBody(), ResTransLangList.class);
                    for(ResTransLangItem item : translateLangList.getnList()) {
                        if(item.getCode().equalsIgnoreCase(loginLangCode)) {
                            langText.setText(item.getName());
                            break;
                        }
                    }
                }
            }
        });
    }

    private void showLangDialog() {
        // Uses the cached list, with the stored episode view language code as the current
        // selection.
        TranslateLangDialog translateDialog = new TranslateLangDialog(SettingActivity.this, translateLangList.getnList(), AppPreferences.getEpisodeViewLanguage(SettingActivity.this), false);
        translateDialog.setOnLangSelectedListener(new TranslateLangDialog.OnLangSelectedListener() {
            @Override
            public void onLangSelected(ResTransLangItem item, boolean isReset) {
                // A choice stores its code, sets the ready flag and clears stored update times;
                // the service country is stored only when the item has one, otherwise the previous
                // one stays.
                langText.setText(item.getName());
                AppPreferences.setEpisodeViewLanguage(SettingActivity.this, item.getCode());
                AppPreferences.setReady(true);
                AppPreferences.clearUpdateTimes(SettingActivity.this);
                if(item.getServiceCountry() != null) {
                    AppPreferences.setEpisodeViewCid(SettingActivity.this, item.getServiceCountry());
                }
            }
        });
        translateDialog.show();
    }

    void showTranslateLangDialog() {
        // Unlike showLangDialog, this fetches a fresh list on every tap and keeps it in a local
        // variable rather than the field. The current selection is the stored translate language
        // code, or null when none is stored. A non-200 response shows its message as a toast
        // instead of the dialog.
        ApiRequests.sendLanguageSimple(this, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.getResultCode() == 200) {
                    String props = null;
                    UserTranslateLangInfoBeen langInfo = WorksDao.getInstance(SettingActivity.this).getUserTranslateLangInfo();
                    if(langInfo != null) {
                        props = langInfo.getTr_lang_code();
                    }

                    Gson gson = new Gson();
                    ResTransLangList translateLangList = gson.fromJson(response.getResponseBody(), ResTransLangList.class);

                    TranslateLangDialog translateDialog = new TranslateLangDialog(SettingActivity.this, translateLangList.getnList(), props, false);
                    translateDialog.setOnLangSelectedListener(new TranslateLangDialog.OnLangSelectedListener() {
                        @Override
                        public void onLangSelected(ResTransLangItem item, boolean isReset) {
                            // The choice is saved through WorksDao and the label updates at once
                            // rather than waiting for the next refresh.
                            WorksDao.getInstance(SettingActivity.this).saveTranslateLang(item, true);
                            selectedLangText.setText(item.getName());
                        }
                    });
                    translateDialog.show();
                } else {
                    PopupMessages.showToast(SettingActivity.this, response.getResultMessage());
                }
            }
        });
    }

    void refreshSettings() {
        attendEdit.setText(AppPreferences.getTestAttend(this));

        // A null account hides the account, episode language and translate language rows and skips
        // the nickname and language lookups.
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        // 로그인 유무
        if(userInfo != null) {
            accountView.setVisibility(View.VISIBLE);
            langView.setVisibility(View.VISIBLE);
            translateLangLayout.setVisibility(View.VISIBLE);

            // 닉네임 처리
            if(userInfo.getNickname() != null && !userInfo.getNickname().isEmpty()) {
                nicknameText.setText(userInfo.getNickname());
            } else {
                nicknameText.setText(userInfo.getUserId());
            }

            // 번역 언어 설정
            UserTranslateLangInfoBeen langInfo = WorksDao.getInstance(this).getUserTranslateLangInfo();
            if(langInfo != null) {
                try {
                    // The saved name shows only when the remember flag is Y in any case; a null
                    // flag throws, is caught, and shows the no-selection text like any other
                    // value.
                    if (langInfo.getTr_lang_remember().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
                        selectedLangText.setText(langInfo.getTr_lang_nm());
                    } else {
                        selectedLangText.setText(getString(R.string.ids_tr_no_select_lang));
                    }
                } catch(Exception e) {
                    selectedLangText.setText(getString(R.string.ids_tr_no_select_lang));
                }
            } else {
                selectedLangText.setText(getString(R.string.ids_tr_no_select_lang));
            }

            // 에피소드 보기 언어 표시
            showCurrentLangName(AppPreferences.getEpisodeViewLanguage(this));
        } else {
            // 로그인을 안한 경우에는 목록을 표시하지 않는다.
            langView.setVisibility(View.GONE);
            accountView.setVisibility(View.GONE);
            translateLangLayout.setVisibility(View.GONE);
        }

        // 최신 버전 확인
        ApiRequests.sendLanguageJsonRequest(SettingActivity.this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                try {
                    if (result.getResultCode() == 200) {
                        String responseBody = result.getResponseBody();
                        JSONObject object = new JSONObject(responseBody);
                        JSONObject sInfo = object.getJSONObject("sInfo");
                        Gson gson = new Gson();
                        ResSystemNotice statusNotice = gson.fromJson(sInfo.toString(), ResSystemNotice.class);

                        int newestAppVersion = Integer.parseInt(statusNotice.getANDROID_AppVersion());
                        if (CommonUtil.getVersionCode(SettingActivity.this) > -1
                                && newestAppVersion > CommonUtil.getVersionCode(SettingActivity.this)) {
                            versionUpdateButton.setVisibility(View.VISIBLE);
                        } else {
                            versionUpdateButton.setVisibility(View.GONE);
                        }
                    }
                } catch(Exception e) {}

            }
        });

        // 버전 정보
        appInfoText.setText(CommonUtil.getVersionName(this));

        // 버전 업데이트
        versionUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMessages.showCustomDialogWithButton(SettingActivity.this, getString(R.string.ids_app_update),
                        getString(R.string.ids_optional_msg), getString(R.string.ids_btn_update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent marketLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.toryworks.torycomics"));
                                try {
                                    startActivity(marketLaunch);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        }, getString(R.string.ids_cancel));
            }
        });
    }

    /**
     * Stores 0 for newest first and 1 for first episode first, the values onCreate reads; any
     * other item stores 0. The label takes the chosen item's title.
     */
    PopupMenu.OnMenuItemClickListener sortMenuListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int sort = 0;
            if(item.getItemId() == R.id.menu_ep_menu_new) {
                sort = 0;
            } else if(item.getItemId() == R.id.menu_ep_first) {
                sort = 1;
            }
            AppPreferences.setSettingEpSort(SettingActivity.this, sort);
            sortText.setText(item.getTitle());
            return false;
        }
    };

    PopupMenu.OnMenuItemClickListener orientationMenuListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Any other item leaves the preference unchanged but still copies its title into the
            // label.
            if(item.getItemId() == R.id.menu_tr_horizontal) {
                AppPreferences.setToolPageMode(SettingActivity.this, true);
            } else if(item.getItemId() == R.id.menu_tr_vertical) {
                AppPreferences.setToolPageMode(SettingActivity.this, false);
            }
            pageOrientationText.setText(item.getTitle());
            return false;
        }
    };

    // 계정 설정으로 이동한다.
    void openAccountSettings() {
        Intent intent = new Intent(this, AccountSettingActivity.class);
        // Started for a result so that a quit from the account screen reaches onActivityResult.
        startActivityForResult(intent, AccountSettingActivity.REQUEST_QUIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a quit result the same result goes to this screen's caller and this screen closes;
        // other results fall through, and onResume then refreshes the view.
        if(requestCode == AccountSettingActivity.REQUEST_QUIT) {
            if(resultCode == AccountSettingActivity.RESULT_QUIT) {
                setResult(AccountSettingActivity.RESULT_QUIT);
                finish();
            }
        }
    }
}
