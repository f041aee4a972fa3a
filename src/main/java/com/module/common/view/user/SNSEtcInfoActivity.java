/*
 * Collects the extra details a social-network sign-up needs, namely a country and two consent
 * checkboxes, then registers the account and logs the user in. The email, id, profile URL and type
 * arrive as intent extras. onCreate fetches the user's country id into AppPreferences, after which
 * loadCountryList downloads the country list and preselects the matching entry; onCreate also
 * loads the terms and privacy texts from raw resources. signUp checks the inputs and chains
 * sendSnsAccountRequest, sendDeviceRegistration and completeSnsSignup. completeSnsSignup reads a
 * cdata code, saves the account on success and shows a preferred-genre dialog whose confirmation
 * returns RESULT_OK.
 */
package com.module.common.view.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.module.common.MainHomeActivity;
import com.module.comics.AppConfig;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCountryList;
import com.module.common.http.resdata.ResTendencyCode;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.PopupMessages;
import com.module.common.view.user.preferredgenre.OnGenreConfirmedListener;
import com.module.common.view.user.preferredgenre.PreferredGenreDialog;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//SNS가입 추가정보 획득화면
public class SNSEtcInfoActivity extends MainHomeActivity {
    /**
     * Keys a caller must use for the extras read in onCreate; a missing extra leaves the matching
     * field null, and that value is what signUp sends.
     */
    public static final String EXTRA_EMAIL = "Email_key";
    public static final String EXTRA_ID = "id_Key";
    public static final String EXTRA_PROFILE_URL = "profileUrl_key";
    public static final String EXTRA_TYPE = "type_key";
    String email;
    String id;
    String profileUrl;
    String type;
    /**
     * Set in onCreate to the upper-case language of the first configured locale, e.g. "ko" becomes
     * "KO".
     */
    String languageCode;  //언어코드
    
    TextView countryText;
    CheckBox serviceCheckBox;  //서비스 이용약관 동의체크
    CheckBox userAgreeCheckBox;  //개인정보수집 동의체크
    TextView serviceTermsText;
    TextView policyText;
    /**
     * Starts empty and is replaced by the server list in loadCountryList. The picker receives the
     * list held at the moment it opens, so a picker opened before that response shows the empty
     * list.
     */
    ArrayList<CountryData> countries = new ArrayList<>();
    /**
     * Defaults to code "us" with an empty name, so signUp has a country code to send even if the
     * list never loads or has no matching entry.
     */
    CountryData selectedCountry = new CountryData("us", "");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snsetc_info);

        setMainView( findViewById(R.id.activity_snsetc_info) );

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        // Up navigation is off; leaving goes through back or the cancel button, and both ask for
        // confirmation first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //intent로 정보를 받음
        Intent intent = getIntent();
        if( intent != null ) {
            email = intent.getStringExtra(EXTRA_EMAIL);
            id = intent.getStringExtra(EXTRA_ID);
            profileUrl = intent.getStringExtra(EXTRA_PROFILE_URL);
            type = intent.getStringExtra(EXTRA_TYPE);
        }

        countryText = findViewById(R.id.text_country);

        serviceCheckBox = findViewById(R.id.chk_service);
        userAgreeCheckBox = findViewById(R.id.chk_user_agree);

        findViewById(R.id.btn_cancel).setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_signup).setOnClickListener(buttonClickListener);
        
        // 언어코드얻기
        languageCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getResources().getConfiguration().getLocales().get(0).getLanguage() : getResources().getConfiguration().locale.getLanguage();
        languageCode  = languageCode.toUpperCase(Locale.ENGLISH);


        View btnView = findViewById(R.id.btn_show_county);
        // When AppConfig.killSwitch() is true the picker button is hidden, so the country stays at
        // whatever loadCountryList preselected, or at the "us" default.
        if (AppConfig.killSwitch()) {
            btnView.setVisibility(View.GONE);

        } else {
            btnView.setVisibility(View.VISIBLE);

            findViewById(R.id.btn_show_county).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog gets the current list and selection. Picking an entry updates
                    // both the label and selectedCountry, which signUp sends.
                    final CountryPickerDialog dialog = new CountryPickerDialog(SNSEtcInfoActivity.this, countries, selectedCountry);

                    dialog.setSelectionListener(new CountryPickerDialog.OnCountrySelectedListener() {
                        @Override
                        public void onCountrySelected(CountryData code) {
                            countryText.setText(code.getName());
                            selectedCountry = code;
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }


        //국가 코드 읽기
        ApiRequests.sendLanguageInfoRequest(this, 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                // Each outcome stores a country id before loadCountryList runs: uInfo.cid from a
                // parsable 200 body, otherwise "us". The list load has to follow this, because it
                // preselects by the stored id.
                if( result.getResultCode() == 200 ) {
                    try {
                        JSONObject uInfo = new JSONObject(result.getResponseBody()).getJSONObject("uInfo" );
                        String cid = uInfo.getString("cid");
                        AppPreferences.setCtrId(SNSEtcInfoActivity.this, cid);
                    }catch (JSONException e){
                        AppPreferences.setCtrId(SNSEtcInfoActivity.this, "us");
                        e.printStackTrace();

                    }
                }else{
                    AppPreferences.setCtrId(SNSEtcInfoActivity.this, "us");
                }
                //국가 목록 얻기
                loadCountryList();

            }
        });



        //이용약관 파일
        serviceTermsText = findViewById(R.id.text_service);
        policyText = findViewById(R.id.text_policy);
        int termsId;
        int policyId;
        // Only "kr", in any letter case, selects the Korean terms and policy; every other id,
        // including the "us" fallback, uses the English files.
        if (AppPreferences.getCtrIdOrUs(this).toLowerCase(Locale.ENGLISH).equalsIgnoreCase("kr")) {
            termsId = R.raw.terms_of_use_kr;
            policyId = R.raw.privacy_policy_kr;

        } else {
            termsId = R.raw.terms_of_use_en;
            policyId = R.raw.privacy_policy_en;
        }

        serviceTermsText.setText(readRawText(termsId));
        policyText.setText(readRawText(policyId));





        analyticsScreen = "SNS회원가입";
        analyticsParam = SNSEtcInfoActivity.class.getSimpleName();
    }

    private void loadCountryList() {
        ApiRequests.sendLanguageOnlyBody(SNSEtcInfoActivity.this, 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if (result.getResultCode() == 200) {
                    // Gson maps the body onto ResCountryList. The loop stops at the first entry
                    // whose code matches the stored id ignoring case, so "KR" matches "kr". With
                    // no match, the selection and the label keep their previous values.
                    final ResCountryList response = new Gson().fromJson(result.getResponseBody(), ResCountryList.class);

                    countries = response.getnList();
                    String countryCode = AppPreferences.getCtrIdOrUs(SNSEtcInfoActivity.this);
                    for(CountryData countryData : countries){
                        if(countryData.getCode().equalsIgnoreCase(countryCode)){
                            selectedCountry = countryData;
                            String name = countryData.getName();
                            countryText.setText(name);
                            break;
                        }
                    }


                } else{
                    // A failed request resets the selection to "us" with an empty name and leaves
                    // the label unchanged.
                    selectedCountry = new CountryData("us", "");
                }
            }
        });

    }

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view ) {
            if( view.getId() == R.id.btn_cancel ) {
                showCancelDialog();

            } else if( view.getId() == R.id.btn_signup ) {
                signUp();
            }
        }
    };

    /**
     * Checks run in the order country, terms, privacy, so only the first unmet condition is
     * reported.
     */
    void signUp() {
        if (selectedCountry == null) {
            showMessage(getString(R.string.ids_country_err));

        } else if(!serviceCheckBox.isChecked()){  //이용약관 동의 에러
            showMessage(getString(R.string.ids_terms_err_1));

        } else if(!userAgreeCheckBox.isChecked()){  //개인정보 수집동의 에러
            showMessage(getString(R.string.ids_terms_err_2));

        } else {

            //register email
            ApiRequests.sendSnsAccountRequest(this, email, type, selectedCountry.getCode(), id, profileUrl, 0, true, new HttpCallback() {
                @Override
                public void onResult(HttpResult result) {
                    if( result.getResultCode() == 200 ) {
                        // The sign-up event is logged as soon as the account request succeeds,
                        // before device registration, so it is recorded even if the later steps
                        // fail.
                        AnalyticsUtil.logSignUp(getApplication(), appEventsLogger, type, selectedCountry.getCode());

                        //send email of user
                        ApiRequests.sendDeviceRegistration( SNSEtcInfoActivity.this, email, type, 0, true, new HttpCallback() {
                            @Override
                            public void onResult(HttpResult result) {
                                if( result.getResultCode() == 200 ) {
                                    completeSnsSignup(email, type, profileUrl, result.getResponseBody());
                                        
                                } else {
                                    showMessage(result.getResultMessage());
                                }
                            }
                        });
                    } else {
                        showMessage(result.getResultMessage());
                    }
                }
            });

        }

    }

    @Override
    public void onBackPressed() {
        // Back is routed to the same confirmation as the cancel button.
        showCancelDialog();
    }

    void showCancelDialog() {
        // Yes finishes the activity without setting a result; No only closes the dialog.
        PopupMessages.showDialogWithTwoButtons(this, getString(R.string.ids_sns_signup_cancel_msg), getString(R.string.ids_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which ) {
                        finish();
                    }
                }, getString(R.string.ids_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which ) {

                    }
         });
    }

    /**
     * cdata 201, 202 and 203 are all handled as success. The account is saved with uInfo.cid and
     * uInfo.lang, the device token is sent with no callback, the login is logged, WorksDao is
     * notified, and then the genre list is fetched. Each listed error code shows its own string.
     * Any other code, or a body that fails to parse, shows ids_login_err.
     */
    void completeSnsSignup(String email, String type, String profileImgUrl, String msg ) {
        try{
            JSONObject uInfo = new JSONObject(msg).getJSONObject("uInfo");
            int reason = uInfo.getInt("cdata");

            if( reason == 201 || reason == 202 || reason == 203 ) {
                String userId = uInfo.getString("cid");
                String lang = uInfo.getString("lang");
                AppPreferences.saveLoginAccount(SNSEtcInfoActivity.this, email, userId, type, profileImgUrl, lang);  //로그인 정보 보관
                ApiRequests.sendDeviceToken(SNSEtcInfoActivity.this, 0, false, null);
                AnalyticsUtil.logLogin(getApplication(), appEventsLogger, type, userId);

                WorksDao.getInstance(this).onUserLoggedIn();

                ApiRequests.sendLanguageInfoAlt(SNSEtcInfoActivity.this, 0, true, new HttpCallback() {
                    @Override
                    public void onResult(HttpResult result) {
                        // The genre dialog appears only on a 200 response; on any other code the
                        // activity stays open with no result set, although the account is already
                        // saved.
                        if (result.getResultCode() == 200) {
                            ResTendencyCode res = new Gson()
                                    .fromJson(result.getResponseBody(), ResTendencyCode.class);

                            PreferredGenreDialog preferredGenreDialog = new PreferredGenreDialog(SNSEtcInfoActivity.this, res.getTendencyCodeList());
                            preferredGenreDialog.setListener(new OnGenreConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    // RESULT_OK is set only when the user confirms genres, so the
                                    // caller sees success only after this dialog closes.
                                    setResult(RESULT_OK);
                                    finish();

                                }
                            });

                            preferredGenreDialog.show();
                        }
                    }
                });

                
            } else if( reason == 402 ) {
                PopupMessages.showDialog(this, getString(R.string.ids_login_err_600));

            } else if( reason == 404 ) {
                PopupMessages.showDialog(this, getString(R.string.ids_login_err_404));

            } else if( reason == 401 ) {
                showMessage(getString(R.string.ids_login_err_100));

            } else if( reason == 403 ) {
                showMessage(getString(R.string.ids_login_err_300));

            } else if( reason == 405 ) {
                showMessage(getString(R.string.ids_sns_login_err_android_400));

            } else if( reason == 406 ) {
                showMessage(getString(R.string.ids_sns_login_err_facebook_400));

            } else {
                showMessage(getString(R.string.ids_login_err));
            }
        }catch (Exception e){
            // No message is shown once the activity is already finishing.
            if (!isFinishing()) {
                showMessage(getString(R.string.ids_login_err));
            }
        }
    }

    /**
     * Sizes one buffer by available(), reads the resource into it and decodes it with the platform
     * default charset. On an IOException it returns the text "failed read", which then appears in
     * the terms or policy view.
     */
    public String readRawText(int id) {
        String result;
        try (InputStream inputStream = getResources().openRawResource(id)) {
            byte[] b = new byte[inputStream.available()];

            while (inputStream.read(b) != -1) ;

            result = new String(b);

        } catch (IOException e) {
            e.printStackTrace();
            result = "failed read";
        }
        return result;
    }
}
