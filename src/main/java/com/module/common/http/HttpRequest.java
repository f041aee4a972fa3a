/*
 * Runs one HTTP call per execute2() on an AsyncTask with OkHttp and hands an HttpResult to the
 * callback on the UI thread. A constructor builds the client and stores url, params and callback.
 * execute2 then picks a GET, a JSON POST from the params body, or a multipart POST from the params
 * map plus a file. Each request is tagged with baseUrl, which is how cancel() finds its running
 * calls. Replies are parsed by HttpResult with the "resultCode" key, and transport failures become
 * NETWORK_ERROR results.
 */
package com.module.common.http;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.module.common.cfg.AdConfig;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.util.DebugLog;
import com.toryworks.torycomics.R;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpRequest {
    /**
     * Content type for the raw JSON body sent when HttpParams.getBody() is non-null.
     */
    final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = null;
    HttpCallback callback = null;
    Context context;
    String url = null;

    Dialog dialog = null;
    boolean isCancelled= false;
    String baseUrl;

    /**
     * Level for the logging interceptor that each constructor adds, read once per instance from
     * AdConfig.
     */
    HttpLoggingInterceptor.Level logLevel = AdConfig.getLogLevel();
    int requestCode;
    HttpParams params;
    String filePath;
    String fileFieldName;
    /**
     * JSON key that HttpResult reads the status code from; nothing in this class changes it.
     */
    String resultKey = "resultCode";

    /**
     * Does nothing until a constructor has built client. Only calls whose request().tag() equals baseUrl
     * exactly, case-sensitive, are cancelled. A cancelled call shows up in execute2 as an
     * IOException.
     */
    public void cancel() {
        if (client != null) {
            for (Call call : client.dispatcher().runningCalls()) {
                // Each instance builds its own client, so only calls started by this instance are
                // searched here.
                if (call.request().tag().equals(baseUrl)) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Builds a client with 30-second connect, read and write timeouts plus the logging
     * interceptor. baseUrl and url both take the given url, so the request tag and the target
     * match.
     */
    public HttpRequest(Context context, int requestCode, String url, HttpParams params, String fileFieldName, String filePath, HttpCallback callback) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        this.context = context;
        this.params = params;
        this.filePath = filePath;
        this.fileFieldName = fileFieldName;

        DebugLog.logDebugTagged("http", "url : " + url);

        OkHttpClient.Builder cb = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        // Below API 21 the client gets TlsSocketFactory. If that factory cannot be made, the error
        // is only printed and the builder keeps OkHttp's default socket factory.
        if(Build.VERSION.SDK_INT < 21){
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
     * Same setup as the constructor above, and it also keeps the given dialog.
     */
    public HttpRequest(Dialog dialog, Context context, int requestCode, String url, HttpParams params, String fileFieldName, String filePath, HttpCallback callback) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        this.dialog = dialog;
        this.context = context;
        this.params = params;
        this.filePath = filePath;
        this.fileFieldName = fileFieldName;

        DebugLog.logDebugTagged("http", "url : " + url);

        OkHttpClient.Builder cb = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        if(Build.VERSION.SDK_INT < 21){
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
     * Starts the call on a new AsyncTask. execute() puts it on the default serial executor, so it
     * waits behind any other AsyncTask started the same way.
     */
    public void execute2() {
        new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... params) {
                HttpResult result = null;

                // This plain GET is what gets sent when there are no params, or when the params
                // body and map are both null.
                Request request = new Request.Builder()
                                .url(url)
                                .tag(baseUrl)
                                .build();

                // A non-null body takes priority, and the map is then ignored even if it is also
                // set.
                if(HttpRequest.this.params != null) {
                    if (HttpRequest.this.params.getBody() != null) {

                        // Kill Switch ログ出力
                        if (!AdConfig.isKillSwitch()) {
                            // The outgoing body is logged only while the kill switch is off.
                            DebugLog.logDebugTagged("http", "===> " + HttpRequest.this.params.getBody());
                        }

                        // Using raw POST
                        RequestBody requestBody = RequestBody.create(jsonType, HttpRequest.this.params.getBody());
                        request = new Request.Builder()
                                .url(url)
                                .tag(baseUrl)
                                .post(requestBody)
                                .build();
                    } else if (!(HttpRequest.this.params.getParams() == null)) {

                        /**
                         * Using a POST with form data.
                         */

                        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

                        // 追加 textArea と値をセットするループ
                        int index = 0;
                        // Each map entry becomes a text form part under its own key; the map's
                        // iteration order decides the order of the parts.
                        for (Map.Entry<String, String> entry : HttpRequest.this.params.getParams().entrySet() ) {
                            if (index == 0) {
                                String.format("?%s=%s", entry.getKey(),entry.getValue());
                            }
                            else {
                                String.format("&%s=%s", entry.getKey(),entry.getValue());
                            }

                            multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                            index++;
                        }

                        // 追加 file
                        File file = new File(filePath);
                        MediaType mediaType1 = MediaType.parse("");

                        // The file at filePath is added as one more part named fileFieldName,
                        // carrying its own file name. This branch therefore needs both fields set.
                        multipartBuilder.addFormDataPart(HttpRequest.this.fileFieldName, file.getName(),
                                RequestBody.create(mediaType1, file));

                        // RequestBody の生成完了
                        RequestBody requestBody = multipartBuilder.build();

                        request = new Request.Builder()
                                    .url(url)
                                    .tag(baseUrl)
                                    .post(requestBody)
                                    .build();

                    }
                }

                try {
                    // Blocks this background thread until the response arrives. A 30-second
                    // timeout or a cancel() on this tag ends it with an IOException instead.
                    Response response = client.newCall(request).execute();
                    // Any response failing isSuccessful() is turned into an IOException. It then takes the
                    // network-error path below with R.string.ids_server_connect_err, and the
                    // server's body is dropped.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected code " + response);
                    }

                    String res = response.body().string();

                    DebugLog.logDebugTagged("http", "<===" + res);

                    // Parses the body with the resultCode key; for example, {"resultCode":200}
                    // gives code 200 and no message.
                    result = new HttpResult(requestCode, res, resultKey);

                    if (baseUrl.equalsIgnoreCase(ApiEndpoints.getWorksListUrl())) {
                    }
                } catch (IOException e) {
                    // NOTE:ネットワークエラーを通知
                    DebugLog.logDebugTagged("http", e.toString());
                    // Network failures, timeouts and cancels all end here with NETWORK_ERROR, and
                    // the localized connect-error text becomes the message; no body is kept.
                    result = new HttpResult(requestCode, HttpResult.NETWORK_ERROR, context.getString(R.string.ids_server_connect_err));
                } catch (Exception e) {
                    // NOTE:その他のエラーをログに出力
                    DebugLog.logDebugTagged("http", e.toString());
                }

                // Any exception other than IOException leaves result null, so the callback's
                // onComplete receives null.
                return result;
            }

            @Override
            protected void onPostExecute(HttpResult result) {
                super.onPostExecute(result);
                // Runs on the UI thread; with a null callback the result is dropped.
                if (callback != null) {
                    callback.onComplete(result);
                }
            }
        }.execute();
    }

    /**
     * Sets up only the client and callback; url, baseUrl and params are left null.
     */
    public HttpRequest(Context context, HttpCallback callback) {
        this.context = context;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        OkHttpClient.Builder cb = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        if(Build.VERSION.SDK_INT < 21){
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
