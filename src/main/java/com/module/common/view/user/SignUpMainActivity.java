/*
 * Email sign-up screen built on SnsLoginActivity. onCreate first asks the server for the user's
 * country id and stores it, and only then loads the country list so the matching entry can be
 * preselected; the country picker dialog can change that choice. Tapping sign up runs
 * validateAndSignUp, which checks the fields locally, asks the server whether the email and the
 * nickname are taken, and only then calls requestSignUp. A created account chains into
 * loginAfterSignUp, and requestLogin, an override of the parent's hook, turns a login response
 * body into a saved account or an error message.
 */
package com.module.common.view.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.module.common.cfg.AdConfig;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCountryList;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpMainActivity extends SnsLoginActivity{
	EditText emailEdit;
	EditText nicknameEdit;
	EditText passwordEdit;
	EditText passwordConfirmEdit;
	TextView countryText;
	CheckBox serviceCheck;
	TextView serviceText;
	CheckBox userAgreeCheck;
	TextView userAgreeText;
	String language;
	/**
	 * Replaced wholesale by the server list in loadCountryList, so a picker opened before that
	 * reply receives the initial empty list.
	 */
	ArrayList<CountryData> countries = new ArrayList<>();
	String pendingEmail = null;
	String pendingNickname = null;
	String pendingPassword = null;
	String pendingCountryCode = null;
	/**
	 * Default choice of code us with an empty name. It stays in effect when the country list has
	 * no entry matching the stored country id.
	 */
	CountryData selectedCountry = new CountryData("us", "");
	View countryButton;

	/**
	 * Wraps the view's current text in a single underline span that covers every character.
	 */
	void underlineText(TextView tv){
		String s = tv.getText().toString();
		SpannableString cs = new SpannableString(s);
		cs.setSpan(new UnderlineSpan(), 0, cs.length(), 0);
		tv.setText(cs);
	}
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.text_service){
				openServiceTerms();
			}else if(v.getId() == R.id.text_user_agree){
				openUserAgreement();
			}else if(v.getId() == R.id.btn_signup){
				validateAndSignUp();
			}
		}
	};
	void openServiceTerms(){
		Intent inte = new Intent(this, AgreementActivity.class);
		inte.putExtra(AgreementActivity.EXTRA_AGREE_TYPE, 0);
		startActivity(inte);
	}
	void openUserAgreement(){
		Intent inte = new Intent(this, AgreementActivity.class);
		inte.putExtra(AgreementActivity.EXTRA_AGREE_TYPE, 1);
		startActivity(inte);
	}
	/**
	 * Sends the email, nickname, password and selected country code. On HTTP 200 the body must
	 * parse as JSON before the sign-up is tracked and loginAfterSignUp runs; otherwise the catch
	 * ends the flow with no message. A non-200 code shows the server message.
	 */
	void requestSignUp(){
		String email = emailEdit.getText().toString();

		ApiRequests.sendAccountUpdate(this, email, nicknameEdit.getText().toString(),
						passwordEdit.getText().toString(), selectedCountry.getCode(), 0, true, new HttpCallback() {
			@Override
			public void onResult(HttpResult res) {
				if(res.getResultCode() == 200){
					try{
						JSONObject json = new JSONObject(res.getResponseBody());
						AnalyticsUtil.trackSignUp(getApplication(), appEventsLogger, "normal",
										selectedCountry.getCode());

						loginAfterSignUp();


					}catch(Exception e){

					}
				}else{
					showMessage(res.getResultMessage());
				}
			}
		});
	}
	/**
	 * Logs in with the same email and password just used to create the account, and hands the
	 * response to the inherited handleLoginResponse with type normal and no token.
	 */
	void loginAfterSignUp(){
		String email = emailEdit.getText().toString();

		ApiRequests.sendSignupRequest(this, email, passwordEdit.getText().toString(), 0, true, new HttpCallback() {
			@Override
			public void onResult(HttpResult result) {
				if(result.getResultCode() == 200){
				    handleLoginResponse(email, "normal", null, result.getResponseBody(), true);
				}else{
					showMessage(result.getResultMessage());
				}
			}
		});
	}
	/**
	 * On success, the country id stored by the language request in onCreate picks the first
	 * country whose code matches it, ignoring case, and shows that country's name. With no match,
	 * the current selection and label stay as they were. A failed request resets the selection to
	 * the default us entry.
	 */
	void loadCountryList(){
		ApiRequests.sendLanguageOnlyBody(this, 0, true, new HttpCallback() {
			@Override
			public void onResult(HttpResult result) {
				if(result.getResultCode() == 200){
					ResCountryList res = new Gson().fromJson(result.getResponseBody(), ResCountryList.class);
					countries = res.getnList();
					String currentLocalCountryCode = AppPreferences.getCtrIdOrUs(SignUpMainActivity.this);

					for(CountryData cd : countries){
						if(cd.getCode().equalsIgnoreCase(currentLocalCountryCode)) {
							selectedCountry = cd;
							String countryName = cd.getName();
							countryText.setText(countryName);
							break;
						}
					}
				}else{
					selectedCountry = new CountryData("us", "");
				}
			}
		});
	}

	@Override
	void requestLogin(String email, String type, String token, String responseBody) {

		try{
			JSONObject uInfo = new JSONObject(responseBody).getJSONObject("uInfo");
			int code = uInfo.getInt("cdata");
			String message = null;

			switch (code) {
				case 100:
				    message = getString(R.string.ids_login_err_100);
					break;
				case 101:
				    message = getString(R.string.ids_login_err_300);
					break;
				case 102:
				    message = getString(R.string.ids_sns_login_err_android_400);
					break;
				case 103:
				    message = getString(R.string.ids_sns_login_err_facebook_400);
					break;
				case 201:
				case 202:
				case 203:
					String userId = uInfo.getString("cid");
					String userLang = uInfo.getString("lang");
					AppPreferences.saveLoginAccount(this, email, userId, type, token, userLang);
					ApiRequests.sendDeviceToken(this, 0, false, null);
					AnalyticsUtil.trackLoginEvent(getApplication(), appEventsLogger, type,  userId);
					setResult(RESULT_OK);
					finish();
				    return;
				case 402:
				    message = getString(R.string.ids_login_err_600);
				    PopupMessages.showDialog(this, message);
					return;
			}

			if(message == null){
				message = getString(R.string.ids_login_err);
			}
			showMessage(message);
		}catch(Exception e){
			// A malformed body shows only the generic message, and nothing at all once the
			// activity is finishing.
			if (!isFinishing()) {
				showMessage(getString(R.string.ids_login_err));
			}
		}
	}
	/**
	 * Local checks run in order and stop at the first failure: email present and valid, nickname
	 * at most 20 characters, password present, at least 6 characters and equal to the
	 * confirmation, a country chosen, and each agreement box ticked unless the view filter blocks
	 * it. For example, a 21-character nickname is rejected before any password check.
	 */
	void validateAndSignUp(){
		final String email = emailEdit.getText().toString();
		final String nickname = nicknameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String confirm = passwordConfirmEdit.getText().toString();

		if(email.isEmpty()){
			showMessage(getString(R.string.ids_email_chek_err_3));
			return;
		}
		if(!CommonUtil.isValidEmail(email)){
			showMessage(getString(R.string.ids_email_chek_err_1));
			return;
		}
		if(nickname.length() > 20){
			showMessage(getString(R.string.ids_nick_name_err_1));
			return;
		}
		if(password.isEmpty()){
			showMessage(getString(R.string.ids_pass_err_1));
			return;
		}
		if(password.length() < 6){
			showMessage(getString(R.string.ids_pass_err_2));
			return;
		}
		if(!password.equals(confirm)){
			showMessage(getString(R.string.ids_pass_err_3));
			return;
		}
		if(selectedCountry == null){
			showMessage(getString(R.string.ids_country_err));
			return;
		}
		if(!serviceCheck.isChecked()){
			if(!DefaultViewFilter.getInstance().isBlocked("chk_service")) {
				showMessage(getString(R.string.ids_terms_err_1));
				return;
			}
		}

		if(!userAgreeCheck.isChecked()){
			if(!DefaultViewFilter.getInstance().isBlocked("chk_user_agree")) {
				showMessage(getString(R.string.ids_terms_err_2));
				return;
			}
		}

		// User Id Validation check
		ApiRequests.sendUserIdWithLanguage(this, email, 0, true, new HttpCallback() {
			@Override
			public void onResult(HttpResult res) {
				// A duplicated email ends the flow with a message. Otherwise a nickname of two or
				// more characters gets its own duplication check before requestSignUp, while an
				// empty or one-character nickname goes straight to sign-up. A missing
				// duplicationYn key throws, and the catch stops the flow without a message.
				if(res.getResultCode() == 200){
					try {
						JSONObject json = new JSONObject(res.getResponseBody());
						String dupYn = json.getString("duplicationYn");
						if (dupYn != null) {
							if (dupYn.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
								showMessage(getString(R.string.ids_email_chek_err_2));
								return;
							}
							if(nickname.length() > 1){
								ApiRequests.sendNicknameOnly(SignUpMainActivity.this, nickname, 0, true, new HttpCallback() {
									@Override
									public void onResult(HttpResult res) {
										// Only a nickname reported as not duplicated reaches
										// requestSignUp. A parse failure here also ends silently.
										if(res.getResultCode() == 200){
											try{
												JSONObject json = new JSONObject(res.getResponseBody());
												String dupYn = json.getString("duplicationYn");
												if(dupYn != null){
													if(dupYn.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")){
														showMessage(getString(R.string.ids_nick_name_err_2));
													}else{
														requestSignUp();
													}
												}

											}catch(Exception e){

											}
										}else{
											showMessage(res.getResultMessage());
										}
									}
								});
							}else{
								requestSignUp();
							}

						}
					}catch(Exception e){

					}
				}else{
					showMessage(res.getResultMessage());
				}
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_main);
		setMainView(findViewById(R.id.activity_sign_up_main));

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.title_close_ic);
		ab.setDisplayHomeAsUpEnabled(true);
		emailEdit = findViewById(R.id.edit_email);
		nicknameEdit = findViewById(R.id.edit_nickname);
		passwordEdit = findViewById(R.id.edit_password);
		passwordConfirmEdit = findViewById(R.id.edit_password_confirm);
		countryText = findViewById(R.id.text_country);
		serviceCheck = findViewById(R.id.chk_service);
		userAgreeCheck = findViewById(R.id.chk_user_agree);

		serviceText = findViewById(R.id.text_service);
		underlineText(serviceText);
		serviceText.setOnClickListener(clickListener);
		userAgreeText = findViewById(R.id.text_user_agree);
		underlineText(userAgreeText);
		userAgreeText.setOnClickListener(clickListener);
		findViewById(R.id.btn_signup).setOnClickListener(clickListener);
		Locale locale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = getResources().getConfiguration().getLocales().get(0);
		} else {
			locale = getResources().getConfiguration().locale;
		}
		language = locale.getLanguage().toUpperCase(Locale.ENGLISH);

		countryButton = findViewById(R.id.btn_show_county);

		// With the kill switch on, the country button is hidden and the country stays whatever the
		// server lookup selected.
		if (AdConfig.isKillSwitch()) {
			countryButton.setVisibility(View.GONE);
		} else {
			countryButton.setVisibility(View.VISIBLE);
			countryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final CountryPickerDialog dlg = new CountryPickerDialog(SignUpMainActivity.this,
							countries, selectedCountry);
					dlg.setSelectionListener(new CountryPickerDialog.OnCountrySelectedListener() {
						@Override
						public void onCountrySelected(CountryData cityName) {
							String countryName = cityName.getName();
							countryText.setText(countryName);
							selectedCountry = cityName;
							// The listener dismisses the dialog itself, since the picker stays
							// open after a selection.
							dlg.dismiss();
						}
					});
					dlg.show();
				}
			});
		}

		// The country list load is chained inside this callback so that the stored country id is
		// written before loadCountryList reads it. Any failure, HTTP or JSON, stores us instead.
		ApiRequests.sendLanguageInfoRequest(this, 0, true, new HttpCallback() {
			@Override
			public void onResult(HttpResult result) {
				if(result.getResultCode() == 200){
					try{
						String responseBody = result.getResponseBody();
						JSONObject ci = new JSONObject(responseBody).getJSONObject("uInfo");
						AppPreferences.setCtrId(SignUpMainActivity.this, ci.getString("cid"));
					}catch(JSONException e){
						AppPreferences.setCtrId(SignUpMainActivity.this, "us");
						e.printStackTrace();
					}
				}else{
					AppPreferences.setCtrId(SignUpMainActivity.this, "us");
				}
				loadCountryList();
			}
		});


		analyticsScreen = "회원가입";
		analyticsParam = SignUpMainActivity.class.getSimpleName();
		// Passes the nickname and agreement row ids to the view filter; validateAndSignUp consults
		// the same filter through isBlocked before it demands each agreement box.
		DefaultViewFilter.getInstance().hideViews(this,
				new int[]{R.id.root_view_nickname, R.id.root_chk_service, R.id.root_chk_user_agree});

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Up, shown as the close icon set earlier in onCreate, finishes the screen without setting
		// a result.
		if (itemId == android.R.id.home) {
			finish();
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}
}
