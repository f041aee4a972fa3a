/*
 * Resends purchase requests that JsonHttpRequest saved after a network failure. syncUnpaidOrders
 * loads the saved records from WorksDao on a background thread, encrypts each stored body and
 * posts it to the in-app purchase URL through the blocking sendRequest. Records the server
 * answered are deleted, while a network error stops the run and keeps the rest. The callback hears
 * only about a run that ended with at least one success and no network error.
 */
package com.module.common.http;

import android.content.Context;
import android.os.AsyncTask;

import com.module.common.cfg.AdConfig;
import com.module.common.db.WorksDao;
import com.module.common.db.been.InAppUnpaidBeen;
import com.module.common.http.common.ApiEndpoints;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class UnpaidOrderSync {
    private final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient client = null;
    private HttpCallback callback = null;

    private HttpLoggingInterceptor.Level logLevel = AdConfig.getLogLevel();

    private int code = 0;
    /**
     * Status key for parsing replies; the success result built in onPostExecute also takes it as
     * its message text.
     */
    private String resultKey = "resultCode";

    private Context context;
    private String url;

    /**
     * This is a blocking call, so it must run off the UI thread. Every failure, including a
     * response failing isSuccessful(), becomes NETWORK_ERROR, and that code is what stops the loop in
     * syncUnpaidOrders.
     */
    private HttpResult sendRequest(String json){
        HttpResult result;

        RequestBody requestBody = RequestBody.create(jsonType, json);
        Request request = new Request.Builder()
                .url(url)
                .tag(url)
                .post(requestBody)
                .header("Accept-Encoding", "gzip")
                .build();

        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code" + response);
            }

            String res = response.body().string();
            // The reply is parsed with code 0 as requestCode. A non-JSON reply becomes
            // PARSE_ERROR, which the loop treats as answered.
            result = new HttpResult(code, res, resultKey);

        } catch (IOException e) {
            result = new HttpResult(code, HttpResult.NETWORK_ERROR, context.getString(R.string.ids_server_connect_err));
        } catch (Exception e) {
            result = new HttpResult(code, HttpResult.NETWORK_ERROR, context.getString(R.string.ids_server_connect_err));
        }

        return result;
    }

    public void syncUnpaidOrders(){
        new AsyncTask<Void, Void, Boolean>(){
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean ret = false;

                ArrayList<InAppUnpaidBeen> unpaids = WorksDao.getInstance(context).getInAppUnpaidList();
                if(unpaids != null) {
                    for (InAppUnpaidBeen cur : unpaids) {

                        // If encryption throws, the body stays empty and is still posted.
                        String encReqBody = "";

                        try {
                            encReqBody = Encryptor.crypt(cur.getReqBody(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        HttpResult hr = sendRequest(encReqBody);

                        // Example with records A, B and C: A gets 200 (ret becomes true, A is
                        // deleted). B gets 500 (B is deleted, ret stays true). C hits a network
                        // error (ret becomes false, the loop ends, C is kept for the next run).
                        if(hr.getResultCode() == HttpResult.NETWORK_ERROR){
                            // ネットワークエラーの場合は以降、リクエストしないようにして抜ける
                            ret = false;
                            break;
                        }else {
                            if(hr.getResultCode() == HttpResult.SUCCESS_CODE){
                                ret = true;
                            }

                            // Any non-network result, success or not, removes the record by its
                            // token, so a rejected or unparsable reply is not retried.
                            WorksDao.getInstance(context).deleteInAppUnpaid(cur.getToken());
                        }
                    }
                }

                return ret;
            }

            @Override
            protected void onPostExecute(Boolean ret) {
                super.onPostExecute(ret);

                if(callback != null){
                    // A false run, whether from an empty list, no success or a network stop, calls
                    // nothing.
                    if(ret){
                        HttpResult hr = new HttpResult(0, HttpResult.SUCCESS_CODE, resultKey);
                        callback.onComplete(hr);
                    }
                }
            }
        }.execute();
    }

    public UnpaidOrderSync(Context context, HttpCallback callback){
        this.context = context;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel);

        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        // Every instance targets the in-app purchase URL with 30-second timeouts, unlike the 60
        // seconds JsonHttpRequest uses for that URL.
        this.url = ApiEndpoints.getInAppPurchaseUrl();
        this.callback = callback;
    }
}
