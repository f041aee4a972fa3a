/*
 * Shows a full-text agreement chosen by the EXTRA_AGREE_TYPE int extra: 0 loads the terms of use
 * and 1 the privacy policy. Each text comes from a raw resource in Korean or English, depending on
 * the device language code. readRawResource turns the chosen resource into the string shown in
 * text_content, and the analytics fields are set for the screen.
 */
package com.module.common.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.module.common.util.LocaleUtil;
import com.module.common.SubBaseActivity;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class AgreeActivity extends SubBaseActivity {

    public static final String EXTRA_AGREE_TYPE = "AGGREE_TYPE";
    TextView contentView;
    int agreeType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_agree);

        contentView = (TextView)findViewById(R.id.text_content);

        Intent intent = getIntent();

        if(intent!=null)
        {
            // A missing extra counts as 0, the terms of use; values other than 0 or 1 leave the
            // text empty and the title unchanged.
            agreeType = intent.getIntExtra(EXTRA_AGREE_TYPE, 0);

            String language =  LocaleUtil.getLanguageCode(AgreeActivity.this);

            if(agreeType==0)
            {
                int txtId = R.raw.terms_of_use_kr;
                setTitle(getString(R.string.ids_subscribe_terms_of_service));

                // The comparison ignores case, so "kr" or "KR" picks the Korean file and any other
                // code, such as "en", picks English.
                if(language.toLowerCase(Locale.ENGLISH).equalsIgnoreCase("kr"))
                {
                    txtId = R.raw.terms_of_use_kr;
                }
                else {
                    txtId = R.raw.terms_of_use_en;
                }

                contentView.setText(readRawResource(txtId));

                analyticsScreen = "서비스 이용 약관";
            }
            else if(agreeType==1)
            {
                //언어별 리소스 선택.

                setTitle(getString(R.string.ids_accept_user_agreement));
                int txtId = R.raw.privacy_policy_kr;

                if(language.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("kr"))
                {
                    txtId = R.raw.privacy_policy_kr;
                }
                else {
                    txtId = R.raw.privacy_policy_en;
                }

                contentView.setText(readRawResource(txtId));

                analyticsScreen = "사용자 이용약관";
            }
        }

        analyticsParam = AgreeActivity.class.getSimpleName();
    }

    /**
     * Sizes the buffer from available() and decodes the bytes with the platform default charset;
     * an IOException yields "failed read" instead of throwing, and try-with-resources closes the
     * stream in both cases.
     */
    public String  readRawResource(int resId)
    {
        String result = "";
        try (InputStream is = this.getResources().openRawResource(resId)) {
            byte[] b = new byte[is.available()];

            while (is.read(b) != -1);

            result = new String(b);
        } catch (IOException e) {
            e.printStackTrace();

            result = "failed read";
        }
        return result;
    }
}
