/*
 * Shows the terms of use, chosen by the stored country code. For "kr" it shows the Korean terms
 * followed by the Korean privacy policy, joined by a newline. For any other code it shows only the
 * English terms, and a null code leaves the text empty.
 */
package com.module.common.view.main.customer;

import android.os.Bundle;
import android.widget.TextView;

import com.module.common.SubBaseActivity;
import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class PolicyActivity extends SubBaseActivity {

    TextView contentView;


    /**
     * Reads any raw resource by id into one string, with the same buffer and "failed read"
     * fallback as the license screen.
     */
    public String readRawText(int resID){
        String str = "";
        try (InputStream is = getResources().openRawResource(resID)) {
            byte[] buffer = new byte[is.available()];
            while (is.read(buffer) != -1) ;
            str = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            str = "failed read";
        }

        return str;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_policy);
        setTitle(getString(R.string.ids_subscribe_and_policy));

        contentView = findViewById(R.id.text_content);

        String countryCode = AppPreferences.getCtrIdOrUs(this);
        String content = "";
        if (countryCode != null) {
            // The code is lowercased with the English locale, so "KR" becomes "kr" and takes the
            // Korean branch. Using the English locale keeps the case mapping the same whatever the
            // device language is.
            countryCode = countryCode.toLowerCase(Locale.ENGLISH);
            if (countryCode.equalsIgnoreCase("kr")) {
                content = readRawText(R.raw.terms_of_use_kr);
                content = content + "\n"+readRawText(R.raw.privacy_policy_kr);
            }else{
                content = readRawText(R.raw.terms_of_use_en);
            }
        }
        // content is still "" when the country code is null, so the view is cleared and not left
        // with its layout text.
        contentView.setText(content);

        analyticsScreen = "약관 및 정책";
        analyticsParam = PolicyActivity.class.getSimpleName();
    }
}
