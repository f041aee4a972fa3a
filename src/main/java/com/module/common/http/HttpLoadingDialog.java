/*
 * Shows a transparent, untitled loading dialog. When built with request arguments, it owns a
 * JsonHttpRequest and starts it from show(). The request's callback dismisses the dialog, then
 * forwards the result to the caller's listener on the UI thread. The back key cancels the running
 * request, and the cancelled call comes back as a network error, which closes the dialog through
 * that same callback.
 */
package com.module.common.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.toryworks.torycomics.R;

public class HttpLoadingDialog extends Dialog {
    JsonHttpRequest request = null;
    HttpCallback listener = null;
    boolean cancelable = false;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCancelable(false);
        setContentView(R.layout.http_loding);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onBackPressed() {
        if (request != null) {
            request.cancel();
        }

        // onCreate runs during the first super.show() and calls setCancelable(false). Unless a
        // caller sets it back to true after showing, back only cancels the request, and the dialog
        // closes when the cancelled call reports back.
        if (cancelable) {
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void show() {
        super.show();

        if (request != null) {
            request.execute3();
        }
    }

    public HttpLoadingDialog(Context context) {
        super(context, 0);

        this.context = context;
    }

    public HttpLoadingDialog(final Context context, int requestCode, String url, HttpParams params, final HttpCallback callback) {

        super(context, 0);

        this.context = context;
        listener = callback;
        cancelable = true;

        request = new JsonHttpRequest(this, context, requestCode, url, params, new HttpCallback() {
            @Override
            public void onComplete(HttpResult result) {
                dismiss();
                listener.onComplete(result);
            }
        });
    }
}
