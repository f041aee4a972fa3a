/*
 * Sends one JSON-API call per execute3() on an AsyncTask with OkHttp and delivers an HttpResult to
 * the callback on the UI thread, attaching the sent body as the result's extra. The constructors
 * build the client, giving the in-app purchase URL 60-second timeouts instead of 30. They return
 * early on an invalid context and leave every field unset. A failed purchase call stores its token
 * and body through WorksDao, from which UnpaidOrderSync later resends them. cancel() stops running
 * calls tagged with this request's URL, and HttpLoadingDialog calls it on back press.
 */
package com.module.common.http;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.module.common.cfg.AdConfig;
import com.module.common.db.WorksDao;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class JsonHttpRequest {
    final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built by each constructor unless the context check returns early; in that case it stays null
     * and cancel() does nothing.
     */
    OkHttpClient client = null;
    HttpCallback callback = null;
    Context context;
    String url = null;

    Dialog dialog = null;
    boolean isCancelled = false;
    String baseUrl;

    HttpLoggingInterceptor.Level logLevel = AdConfig.getLogLevel();

    int requestCode;
    HttpParams params;
    /**
     * Starts as "resultCode". execute3 switches it to "result" for form posts, and the change
     * stays on this instance for later calls.
     */
    String resultKey = "resultCode";

    public void cancel() {
        if (client != null) {
            for (Call call : client.dispatcher().runningCalls()) {
                // Matches the tag that execute3 sets, so only calls from this instance's client
                // with the same url are cancelled.
                if (call.request().tag().equals(baseUrl)) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * An invalid context returns before any field is set, so url stays null. execute3 then reports
     * NETWORK_ERROR or null without sending anything.
     */
    public JsonHttpRequest(Context context, int requestCode, String url, HttpParams params, HttpCallback callback) {

        if(CommonUtil.isInvalidContext(context)){
            return;
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        this.context = context;
        this.params = params;

        DebugLog.logDebugTagged("http", "url : " + url);

        OkHttpClient.Builder cb = new OkHttpClient.Builder();

        // Compared against the purchase URL ignoring case; a match gets 60-second connect, read
        // and write timeouts, and every other URL gets 30.
        if(url.equalsIgnoreCase(ApiEndpoints.getInAppPurchaseUrl()) == true){
            cb.connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(interceptor);
        }else {
            cb.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(interceptor);
        }

        // Below API 21 TlsSocketFactory is installed. If it cannot be made, the error is only
        // printed and OkHttp's default socket factory stays.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                TlsSocketFactory sslSocketFactory = new TlsSocketFactory();
                cb.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManager());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
            } catch (KeyStoreException e3) {
                e3.printStackTrace();
            }
        }

        client = cb.build();

        this.baseUrl = url;
        this.callback = callback;
        this.requestCode = requestCode;
        isCancelled = false;

        this.url = url;

    }

    /**
     * Same as the constructor above, and it also keeps the dialog; HttpLoadingDialog passes itself
     * here.
     */
    public JsonHttpRequest(Dialog dialog, Context context, int requestCode, String url, HttpParams params, HttpCallback callback) {

        if(CommonUtil.isInvalidContext(context)){
            return;
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        this.dialog = dialog;
        this.context = context;
        this.params = params;

        DebugLog.logDebugTagged("http", "url : " + url);

        OkHttpClient.Builder cb = new OkHttpClient.Builder();

        if(url.equalsIgnoreCase(ApiEndpoints.getInAppPurchaseUrl()) == true){
            cb.connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(interceptor);
        }else {
            cb.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(interceptor);
        }

        if (Build.VERSION.SDK_INT < 21) {
            try {
                TlsSocketFactory sslSocketFactory = new TlsSocketFactory();
                cb.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManager());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
            } catch (KeyStoreException e3) {
                e3.printStackTrace();
            }
        }

        client = cb.build();

        this.baseUrl = url;
        this.callback = callback;
        this.requestCode = requestCode;
        isCancelled = false;

        this.url = url;
    }

    /**
     * The anonymous AsyncTask holds this request and its context until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public void execute3() {
        new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... params) {
                HttpResult result = null;

                // Reached after an early return in a constructor. With context also null the
                // result is null; otherwise it is NETWORK_ERROR with the connect-error text.
                if (url == null) {
                    return context == null ? null : new HttpResult(requestCode, HttpResult.NETWORK_ERROR, context.getString(R.string.ids_server_connect_err));
                }

                // The default is a GET tagged with baseUrl. It is replaced below only when params
                // holds a body or a map.
                Request request = new Request.Builder()
                        .url(url)
                        .tag(baseUrl)
                        .build();

                if (JsonHttpRequest.this.params != null) {
                    // A non-null body wins over the map and is sent as a JSON POST.
                    if (JsonHttpRequest.this.params.getBody() != null) {

                        // Kill Switch ログ出力
                        if (!AdConfig.isKillSwitch()) {
                            DebugLog.logDebugTagged("http", "===> " + JsonHttpRequest.this.params.getBody());
                        }

                        // Using raw POST
                        RequestBody requestBody = RequestBody.create(jsonType, JsonHttpRequest.this.params.getBody());
                        request = new Request.Builder()
                                .url(url)
                                .tag(baseUrl)
                                .post(requestBody)
                                .build();
                    } else if (!(JsonHttpRequest.this.params.getParams() == null)) {
                        /**
                         * Using a POST with form data.
                         */
                        JsonHttpRequest.this.resultKey = "result";

                        // Form fields go out url-encoded. An entry whose add throws is skipped,
                        // and the remaining entries are still sent.
                        FormBody.Builder builder = new FormBody.Builder();

                        // 追加 textArea と値をセットするループ
                        for (Map.Entry<String, String> entry : JsonHttpRequest.this.params.getParams().entrySet()) {
                            try {
                                builder.add(entry.getKey(), entry.getValue()).build();
                            } catch (Exception e) {
                            }
                        }

                        request = new Request.Builder()
                                .url(url)
                                .tag(baseUrl)
                                .post(builder.build())
                                .build();
                    }
                }

                try {
                    // Blocks until the response arrives or a timeout ends it; a cancel() on this
                    // tag ends it with an IOException.
                    Response response = client.newCall(request).execute();
                    // Anything failing isSuccessful() becomes an IOException and is reported as
                    // NETWORK_ERROR, and the body is dropped.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }

                    String res = response.body().string();

                    DebugLog.logDebugTagged("http", "<===" + res);
                    // Parsed with resultKey. For example, a form post answered with {"result":200}
                    // gives code 200, while the same reply read with "resultCode" becomes
                    // PARSE_ERROR.
                    result = new HttpResult(requestCode, res, resultKey);

                    if(JsonHttpRequest.this.params != null) {
                        // Extra carries the sent JSON body, or null when only a map was sent; the
                        // two catch paths below set it the same way.
                        result.setExtra(JsonHttpRequest.this.params.getBody());
                    }

                } catch (IOException e) {
                    // NOTE:ネットワークエラーを通知
                    DebugLog.logDebugTagged("http", e.toString());
                    // Network errors, non-success statuses, timeouts and cancels all arrive here.
                    result = new HttpResult(requestCode, HttpResult.NETWORK_ERROR, context.getString(R.string.ids_server_connect_err));
                    // Only a purchase call that failed this way stores its token for a later
                    // resend; the other exceptions below never do.
                    if (url.equalsIgnoreCase(ApiEndpoints.getInAppPurchaseUrl())) savePurchaseToken();

                    if(JsonHttpRequest.this.params != null) {
                        result.setExtra(JsonHttpRequest.this.params.getBody());
                    }

                } catch (Exception e) {
                    // NOTE:その他のエラーをログに出力
                    DebugLog.logDebugTagged("http", e.toString());
                    // Other failures, such as a runtime error while building the request or
                    // reading the reply, are also reported as NETWORK_ERROR, so the callback gets
                    // a result rather than null.
                    result = new HttpResult(requestCode, HttpResult.NETWORK_ERROR, context.getString(R.string.ids_server_connect_err));

                    if(JsonHttpRequest.this.params != null) {
                        result.setExtra(JsonHttpRequest.this.params.getBody());
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(HttpResult result) {
                super.onPostExecute(result);

                // A callback that throws is caught and logged, so a listener's error does not
                // crash the UI thread.
                try {
                    if (callback != null) {
                        callback.onComplete(result);
                    }
                } catch (Exception e) {
                    DebugLog.logErrorTagged("http", " === onPostExecute ===");
                    DebugLog.logErrorTagged("http", e.toString());
                    DebugLog.logErrorTagged("http", " =====================");
                }
            }
        }.execute();
    }

    /**
     * Reads "purchaseToken" from the JSON body and saves it, together with the whole body, as an
     * unpaid record. A missing body, a non-JSON body or an absent token only prints the error and
     * saves nothing.
     */
    private void savePurchaseToken(){

        if(this.params != null){
            if(this.params.getBody() != null){
                try {
                    JSONObject reqJson = new JSONObject(params.getBody());
                    String token = reqJson.getString("purchaseToken");
                    WorksDao.getInstance(context).insertInAppUnpaid(token, params.getBody());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets up a client with 30-second timeouts and the callback only. url and params stay null, so
     * execute3 on this instance reports NETWORK_ERROR.
     */
    public JsonHttpRequest(Context context, HttpCallback callback) {

        if(CommonUtil.isInvalidContext(context)){
            return;
        }

        this.context = context;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        OkHttpClient.Builder cb = new OkHttpClient.Builder();
        cb.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        if (Build.VERSION.SDK_INT < 21) {
            try {
                TlsSocketFactory sslSocketFactory = new TlsSocketFactory();
                cb.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManager());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
            } catch (KeyStoreException e3) {
                e3.printStackTrace();
            }
        }

        client = cb.build();

        this.callback = callback;
    }
}
