package com.module.common.http;

/**
 * onComplete is called from AsyncTask.onPostExecute, so it runs on the UI thread.
 * It is passed on to onResponse and then to onResult; a caller overrides the one it handles.
 */
public interface HttpCallback {
    default void onComplete(HttpResult result) { onResponse(result); }

    default void onResponse(HttpResult result) { onResult(result); }

    default void onResult(HttpResult result) {}

    /** For Kotlin lambdas, which need a single abstract method. */
    interface OnResult extends HttpCallback {
        @Override
        void onResult(HttpResult result);
    }
}
