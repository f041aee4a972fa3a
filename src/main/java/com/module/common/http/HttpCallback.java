package com.module.common.http;

/**
 * onComplete is called from AsyncTask.onPostExecute, so it runs on the UI thread.
 */
public interface HttpCallback {
    void onComplete(HttpResult result);
}
