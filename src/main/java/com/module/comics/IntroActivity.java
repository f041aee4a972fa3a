/*
 * Splash screen that runs startup work and then opens MainFrameActivity. onCreate probes the works
 * database, requests the FCM token, initializes the database, checks unpaid in-app purchases,
 * creates a BillingManager without a product list and clears the WebView cache when its stored
 * timestamp has expired. The flow continues in refresh, a BillingCallback method, which looks up a
 * country id when none is stored and then calls goToMain. startTime and fadeToMain link the
 * minimum splash time in onCountryLoaded to the transition chosen in goToMain.
 */
package com.module.comics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.module.common.ComicsApplication;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.db.DbManager;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroActivity extends AppCompatActivity implements BillingManager.BillingCallback {
    /**
     * Minimum time in milliseconds the splash stays up after a country lookup.
     */
    final int splashDelay = 2000;
    BillingManager presenter = null;
    ProgressBar progressBar;

    long startTime = 0;
    /**
     * Set only when the lookup finished after the splash delay, so the main screen fades in.
     */
    boolean fadeToMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        try {
            // Any failure here is ignored so startup goes on.
            WorksDao.getInstance(this).probeEpisodeRead();
        } catch (Exception e) {

        }

        // The token arrives asynchronously; on failure a warning is logged and nothing is stored.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FCM", "getInstanceId failed", task.getException());
                    return;
                }

                String token = task.getResult();
                Log.d("FCM", "token received");

                AppPreferences.setFcmToken(IntroActivity.this, token);
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.sb_progress);
        // Recorded before the startup work so onCountryLoaded can measure the elapsed time.
        startTime = System.currentTimeMillis();
        progressBar.setVisibility(View.VISIBLE);

        DbManager.initialize();
        ApiRequests.checkUnpaidInApp(this, null);

        // No product list is passed; the product, loading and message callbacks below are empty
        // and only refresh does work.
        presenter = new BillingManager(this, null, this);

        try {
            // clearCache(true) on a throwaway WebView clears the app's WebView cache; the new
            // timestamp keeps this from repeating until it expires again.
            if (AppPreferences.isWebviewCacheExpired(this)) {

                WebView webViewClearTemp = new WebView(this);
                webViewClearTemp.clearCache(true);
                webViewClearTemp.clearHistory();

                AppPreferences.setWebviewClearCache(this, CommonUtil.getCurrentTimestamp());
            }

        } catch (Exception e) {

        }
        // INVISIBLE hides the logo but keeps its layout space.
        if (DefaultViewFilter.getInstance().isBlocked("intro_logo_icon")) {
            findViewById(R.id.imageView2).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // With no stored country id it is fetched; a parse error or non-200 response falls back to
        // "us", still goes to main and shows a toast. A stored id goes straight to main.
        if (AppPreferences.getCtrId(this) == null) {
            ApiRequests.sendLanguageInfoRequest(this, 0, false, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    if (result.getResultCode() == 200) {
                        try {
                            onCountryLoaded(result.getResponseBody());
                        } catch (Exception e) {
                            progressBar.setVisibility(View.INVISIBLE);
                            AppPreferences.setCtrId(IntroActivity.this, "us");
                            goToMain();
                            PopupMessages.showToast(IntroActivity.this, getString(R.string.ids_ip_to_contry_code_err));
                        }
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        AppPreferences.setCtrId(IntroActivity.this, "us");
                        goToMain();
                        PopupMessages.showToast(IntroActivity.this, getString(R.string.ids_ip_to_contry_code_err));
                    }
                }
            });
        } else goToMain();
    }

    /**
     * Stores uInfo.cid and waits out the rest of the splash delay. Example: a load 800 ms after
     * start posts goToMain 1200 ms later with no fade; a load at 2500 ms goes at once with a fade.
     * A missing uInfo or cid throws, and refresh handles it with the fallback.
     */
    void onCountryLoaded(String resBody) throws JSONException {
        JSONObject obj = new JSONObject(resBody);
        JSONObject uInfo = obj.getJSONObject("uInfo");

        AppPreferences.setCtrId(this, uInfo.getString("cid"));

        long now = System.currentTimeMillis();
        long diff = now - startTime;

        // keep the intro screen visible for at least splashDelay ms
        if (diff >= splashDelay) {
            fadeToMain = true;
            goToMain();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, splashDelay - diff);
        }

    }

    void goToMain() {
        // The main screen opens whatever the result code is; popup event data is stored only on a
        // 200 response. When the app is not in the foreground, only a network error is shown and
        // the splash stays.
        ApiRequests.sendOsCidRequest(this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (ComicsApplication.getInstance().isInForeground()) {
                    progressBar.setVisibility(View.INVISIBLE);

                    if(result.getResultCode() == 200){
                        AppPreferences.setPopupEventData(IntroActivity.this, result.getResponseBody());
                    }

                    Intent intent = new Intent(IntroActivity.this, MainFrameActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a running MainFrameActivity, and finish
                    // removes the splash from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    if (fadeToMain) {
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                    finish();
                } else {
                    CommonUtil.showNetworkError(IntroActivity.this);
                }
            }
        });
    }

    /**
     * The product and loading callbacks have no work on this screen.
     */
    @Override
    public void showProducts(ArrayList<PurchaseItem> items) {

    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public String parseMessage(HttpResult result) {
        return null;
    }
}
