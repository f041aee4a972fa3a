/*
 * Shows one of two bundled text documents, terms of service or privacy policy, in a single text
 * view, chosen by an int extra on the launching Intent. The stored country id picks the Korean or
 * English raw resource, which readRawResource loads whole before onCreate sets the title and the
 * analytics labels.
 */
package com.module.common.view.user;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.module.common.SubBaseActivity;
import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class AgreementActivity extends SubBaseActivity {
	public static final String EXTRA_AGREE_TYPE = "AGGREE_TYPE";
	TextView contentText;
	int agreeType = 0;
	/**
	 * Sizes the buffer from available(), reads until end of stream, then decodes with the platform
	 * default charset. An IOException returns the literal text "failed read" instead of throwing.
	 */
	public String readRawResource(int resdID) {
		String res = null;
		try {
			Resources resources = getResources();
			InputStream is = resources.openRawResource(resdID);
			try {
				byte[] buffer = new byte[is.available()];
				while (is.read(buffer) != -1)
					;
				res = new String(buffer);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			res = "failed read";
		}

		return res;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addSubContentLayout(R.layout.activity_agree);
		contentText = findViewById(R.id.text_content);

		Intent inte = getIntent();
		if(inte != null){
			agreeType = inte.getIntExtra(EXTRA_AGREE_TYPE, 0);
			String ctId = AppPreferences.getCtrIdOrUs(AgreementActivity.this);
			// Type 0 is terms of service and 1 is privacy policy. Any other value leaves the title
			// and text untouched.
			if(agreeType == 0){
				setTitle(getString(R.string.ids_subscribe_terms_of_service));
				int resID = R.raw.terms_of_use_en;
				// Only a country id equal to kr, in any letter case, selects the Korean file;
				// every other id uses English.
				if(ctId.toLowerCase(Locale.ENGLISH).equalsIgnoreCase("kr")){
					resID = R.raw.terms_of_use_kr;
				}
				String content = readRawResource(resID);
				contentText.setText(content);

				analyticsScreen = "서비스 이용 약관";
			}else if(agreeType == 1){
				setTitle(getString(R.string.ids_accept_user_agreement));
				int resID = R.raw.privacy_policy_en;
				if(ctId.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("kr")){
					resID = R.raw.privacy_policy_kr;
				}
				String content = readRawResource(resID);
				contentText.setText(content);
				analyticsScreen = "사용자 이용약관";
			}
		}
		analyticsParam = AgreementActivity.class.getSimpleName();
	}
}
