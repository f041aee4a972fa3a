/*
 * Shows a full-screen transparent loading dialog that can also drive an HttpRequest. show() starts
 * the request, and the result dismisses the dialog before it is forwarded to the caller's
 * onComplete. The back key cancels the request and dismisses the dialog.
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

public class LoadingDialog extends Dialog {
    Context context ;
    HttpRequest controller = null;

    HttpCallback listener = null;

    public LoadingDialog(Context context) {
        super(context, R.style.AppTheme);
        this.context = context;
    }


    public LoadingDialog(Context context, int what, String service, HttpParams action, String jsessionid, String contentType, HttpCallback listener) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.listener = listener;
        // The inner callback calls listener with no null check, so this constructor needs a
        // non-null listener.
        controller = new HttpRequest(this, context, what, service, action, jsessionid, contentType, new HttpCallback(){

            @Override
            public void onResult(HttpResult h) {
                dismiss();
                LoadingDialog.this.listener.onComplete(h);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(controller != null)
            controller.cancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setContentView(R.layout.http_loding);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        // The request starts only after super.show(), so the dialog is on screen before any result
        // can dismiss it.
        super.show();
        if(controller != null)
            controller.execute2();
    }
}
