/*
 * Shows a non-cancelable popup with a transparent window background, built from the
 * dialog_guest_popup layout with close and login buttons. One click listener tells the buttons
 * apart by view id. Login dismisses the popup and then calls the OnLoginListener passed to the
 * constructor.
 */
package com.module.common.view.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.toryworks.torycomics.R;

public class GuestPopupDialog extends Dialog {

    public interface OnLoginListener {
        void onLogin();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if(v.getId() == R.id.btn_close) {
                dismiss();
            }
            else if(v.getId() == R.id.btn_login) {
                dismiss();
                // loginListener is called without a null check, so it must be set by the time
                // login is tapped.
                loginListener.onLogin();
            }
        }
    };

    public OnLoginListener loginListener;

    public GuestPopupDialog(Context context, OnLoginListener loginListener) {
        super(context);
        this.loginListener = loginListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this step comes
        // first.
        this.requestWindowFeature(1);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_guest_popup);
        WindowManager.LayoutParams lpWindow = this.getWindow().getAttributes();
        lpWindow.width = -1;
        lpWindow.height = -1;
        lpWindow.dimAmount = 0.5F;
        lpWindow.flags |= 2;
        this.getWindow().setAttributes(lpWindow);

        // findViewById only finds these buttons after setContentView has inflated the layout.
        this.findViewById(R.id.btn_close).setOnClickListener(clickListener);
        this.findViewById(R.id.btn_login).setOnClickListener(clickListener);
    }
}
