/*
 * Completes a password reset opened from a link. The query of the Intent data carries an encrypted
 * email_id and timestamp, which onCreate parses with parseQuery, decrypts, and shows as the email.
 * submitNewPassword checks the two password fields locally, then sends the email, the new password
 * and the decrypted timestamp in one request, and reports the outcome by toast. Leaving by back or
 * by the Up button restarts MainFrameActivity with clear-top instead of returning to the previous
 * screen.
 */
package com.module.common.view.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.module.common.SubBaseActivity;
import com.module.common.cfg.AdConfig;
import com.module.common.http.ApiRequests;
import com.module.common.http.Encryptor;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.toryworks.torycomics.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordActivity extends SubBaseActivity{
	TextView emailText;
	EditText newPasswordEdit;
	EditText newPasswordConfirmEdit;
	String email;
	String timestamp;


	/**
	 * Splits the query on & and each pair on =, keeping only the first two pieces. A pair without
	 * = maps to an empty value, and a repeated key keeps its last value: for "a=1&b" the map is
	 * a→1 and b→"". A URI with no query throws inside the try and yields an empty map.
	 */
	public static Map<String, String> parseQuery(Uri uri) {
		Map<String, String> queryKeyValueMap = new HashMap<String, String>();

		try{
			String query = uri.getQuery();
			String[] pairs = query.split("&");

			for (String pair : pairs) {
				String[] keyValue = pair.split("=");
				String key = keyValue[0];

				String value = "";
				if (keyValue.length > 1) {
					value = keyValue[1];
				}

				queryKeyValueMap.put(new String(key), new String(value));
			}
		}catch(Exception e){

		}


		return queryKeyValueMap;
	}

	void clearText(EditText et){
		et.setText("");
	}
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.btn_email_edit_clean){

			}else if(v.getId() == R.id.btn_new_psw_edit_clean){
				clearText(newPasswordEdit);
			}else if(v.getId() == R.id.btn_new_psw_confirm_edit_clean){
				clearText(newPasswordConfirmEdit);
			}else if(v.getId() == R.id.btn_done){
				submitNewPassword();
			}
		}
	};
	/**
	 * Checks run in a fixed order and stop at the first failure: valid email, non-empty password,
	 * at least six characters, then equal to the confirmation. For example, "abc12" fails on
	 * length before the match is checked.
	 */
	void submitNewPassword(){
		String e1 = email;
		String p1 = newPasswordEdit.getText().toString();
		String p2 = newPasswordConfirmEdit.getText().toString();

		if(!CommonUtil.isValidEmail(e1)){
			PopupMessages.showToast(this, getString(R.string.ids_email_chek_err_1));
			return;
		}else if(p1.isEmpty()){
			PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_2));
			return;
		}else if(p1.length() < 6){
			PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_4));
			return;
		}else if(!p1.equals(p2)){
			PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_3));
			return;
		}

		ApiRequests.sendSignedUrlRequest(this, e1, p1, timestamp, 0, true, new HttpCallback() {
			@Override
			public void onResult(HttpResult res) {
				// Success needs both HTTP 200 and uInfo.cdata equal to 100. Any other cdata, or an
				// unparseable body, shows the generic change-error toast, while a non-200 code
				// shows the server's own result message.
				if(res.getResultCode() == 200){
					try{
						JSONObject json = new JSONObject(res.getResponseBody());
						JSONObject uInfo = json.getJSONObject("uInfo");
						int cdata = uInfo.getInt("cdata");
						if(cdata == 100){

							PopupMessages.showToast(ResetPasswordActivity.this, getString(R.string.ids_forgot_pwd_change_success));
							// Goes through the overridden onBackPressed, so a successful change
							// lands on MainFrameActivity.
							onBackPressed();
						}else{
							PopupMessages.showToast(ResetPasswordActivity.this, getString(R.string.ids_forgot_pwd_change_err));
						}
					}catch(Exception e){
						PopupMessages.showToast(ResetPasswordActivity.this, getString(R.string.ids_forgot_pwd_change_err));
					}
				}else{
					PopupMessages.showToast(ResetPasswordActivity.this, res.getResultMessage());
				}
			}
		});
	}
	@Override
	public void onBackPressed(){
		Intent inte = new Intent(this, MainFrameActivity.class);
		// Clear-top with single-top brings an existing MainFrameActivity forward and removes the
		// screens above it, rather than stacking a new copy.
		inte.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(inte);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.ids_change_psw));
		addSubContentLayout(R.layout.activity_change_password_depp_link);
		emailText = findViewById(R.id.text_email);
		newPasswordEdit = findViewById(R.id.edit_new_psw);
		newPasswordConfirmEdit = findViewById(R.id.edit_new_psw_confirm);

		findViewById(R.id.btn_new_psw_confirm_edit_clean).setOnClickListener(clickListener);
		findViewById(R.id.btn_done).setOnClickListener(clickListener);

		Uri d = this.getIntent().getData();
		// Without link data, email and timestamp stay null and the screen still opens.
		if(d!= null) {
			// The link is logged only while the kill switch is off.
			if (!AdConfig.isKillSwitch()) {
			    DebugLog.logDebugTagged("===", "data : " + d.toString());
			}
			Map<String, String> params = parseQuery(d);
			email = params.get("email_id");

			timestamp = params.get("timestamp");
			// Both decrypts share one try. If either throws, email is cleared so the link is
			// reported as invalid below.
			try {
				email = Encryptor.decrypt(email,true);
				timestamp = Encryptor.decrypt(timestamp,true);
			} catch (Exception e) {
				DebugLog.logErrorTagged("===", e.toString());
				email = null;
			}

			// A null email, for example after a failed decrypt, shows an error toast and closes
			// the screen.
			if (email == null) {
				PopupMessages.showToast(this, getString(R.string.ids_change_password_not_email_err));
				finish();
			}else{
				emailText.setText(email);
			}
		}

		analyticsScreen = "비밀번호 변경";
		analyticsParam = ResetPasswordActivity.class.getSimpleName();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
