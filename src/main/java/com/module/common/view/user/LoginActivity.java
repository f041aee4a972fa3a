/*
 * Offers sign-in through Facebook, Google or VK, or through a separate email login screen, with
 * the shared sign-in steps in SnsLoginActivity. onCreate wires the Facebook and Google buttons to
 * one listener that dispatches on view id. It opens GeneralLoginActivity through
 * snsEtcInfoLauncher and calls setupVkButton, which keeps the VK button only for a fixed list of
 * country codes. VK sign-in takes two steps: startVkLogin starts the SDK flow, and the result
 * returns through onActivityResult. There VK.onActivityResult decodes it, and the callback hands
 * an identifier, the VK user id and the type "vk" to snsLogin.
 */
package com.module.common.view.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends SnsLoginActivity {
    View facebookButton;
    View googleButton;
    View vkButton;

    /**
     * One listener serves both buttons; a view with any other id is ignored.
     */
    private View.OnClickListener socialClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view ) {
            if( view.getId() == R.id.btn_facebook_login ) {
                startFacebookLogin();
                
            } else if( view.getId() == R.id.btn_google_login ) {
                startGoogleLogin();
            }
        }
    };

    /**
     * Rebuilds the label as a SpannableString with an UnderlineSpan over its whole length. Only
     * the plain toString() text is copied, so any spans already on the label are replaced.
     */
    void underlineText(TextView textView) {
        SpannableString content = new SpannableString(textView.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    void setupVkButton() {
        vkButton = findViewById(R.id.btn_vk_login);

        // getCtrIdOrUs gives the stored country id and the match ignores case, so "RU" and "ru"
        // both enable the button. For a code not in the list, such as "us", the button is set to
        // GONE and gets no click listener.
        String contry = AppPreferences.getCtrIdOrUs(this);
        String[] contryArr = {"ru","by","kz","uz","kg","am","md","ua"};
        Boolean isEnable = false;
        for (int a = 0 ;a <contryArr.length;a++ ){
            if (contryArr[a].equalsIgnoreCase(contry)){
                isEnable = true;
                break;
            }
        }

        if(isEnable){
            vkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startVkLogin();

                }
            });
        }else{
            vkButton.setVisibility(View.GONE);
        }


    }

    void startVkLogin() {
        List<VKScope> scope2 = new ArrayList<>();
        // Only the EMAIL scope is requested; onLogin still handles a token whose email is null or
        // empty.
        scope2.add(VKScope.EMAIL);

        VK.login(LoginActivity.this, scope2);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        VKAuthCallback vkAuthCallback = new VKAuthCallback() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onLoginFailed( int errcode ) {
                showMessage(String.format("[%d]Login failed", errcode));
            }

            @Override
            public void onLogin(@NotNull VKAccessToken token  ) {
                // no value in the token: use a key built from the VK user id instead
                if (token.getEmail() == null || token.getEmail().isEmpty()) {
                    // For user id 12345 the login key becomes "vk_12345", and "12345" is also
                    // passed as the id.
                    snsLogin("vk_" + token.getUserId(), String.valueOf(token.getUserId()), "", "vk");
                    return;
                }

                snsLogin(token.getEmail(), String.valueOf(token.getUserId()), "", "vk");
            }
        };

        // VK.onActivityResult returns false for results it does not handle, and only those are
        // passed to the superclass.
        if (!VK.onActivityResult(requestCode, resultCode, data, vkAuthCallback)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setMainView( findViewById(R.id.activity_login) );

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.title_close_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);

        facebookButton = findViewById(R.id.btn_facebook_login);
        facebookButton.setOnClickListener(socialClickListener);

        googleButton = findViewById(R.id.btn_google_login);
        googleButton.setOnClickListener(socialClickListener);

        TextView normalLoginButton = findViewById(R.id.btn_normal_login);
        underlineText(normalLoginButton);
        normalLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                Intent intent = new Intent(LoginActivity.this, GeneralLoginActivity.class);
                // Uses an inherited launcher rather than startActivity, so the email login
                // screen's result comes back through that launcher's callback.
                snsEtcInfoLauncher.launch(intent);
            }
        });

        analyticsScreen = "로그인";
        analyticsParam = LoginActivity.class.getSimpleName();

        //VK setup
        setupVkButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
