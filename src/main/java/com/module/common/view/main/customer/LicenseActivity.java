/*
 * Shows the open-source license text, read whole from a raw resource into a text view.
 */
package com.module.common.view.main.customer;

import android.os.Bundle;
import android.widget.TextView;

import com.module.common.SubBaseActivity;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.io.InputStream;

public class LicenseActivity extends SubBaseActivity {

    TextView contentView;

    /**
     * Sizes the buffer from available() and returns "failed read" if an IOException occurs. The
     * bytes are decoded with the platform default charset, which is UTF-8 on Android.
     */
    public String readLicenseText(){
        String str = "";
        try (InputStream is = getResources().openRawResource(R.raw.opensource_license)) {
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
        addSubContentLayout(R.layout.activity_license);
        setTitle(getString(R.string.ids_open_source_license));

        contentView = findViewById(R.id.text_content);
        contentView.setText(readLicenseText());

        analyticsScreen = "오픈소스 라이선스";
        analyticsParam = LicenseActivity.class.getSimpleName();
    }
}
