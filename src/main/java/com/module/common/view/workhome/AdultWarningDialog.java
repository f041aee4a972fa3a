/*
 * Shows a full-screen warning dialog with a dimmed background that the back key and outside taps
 * cannot close, so only its buttons end it. A toggle row flips the showAgain flag and swaps the
 * check image. Continue dismisses the dialog and then passes the current flag to the listener.
 * Close dismisses without calling the listener. The listener is called without a null check, so it
 * must be set whenever continue can be pressed.
 */
package com.module.common.view.workhome;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

public class AdultWarningDialog extends Dialog {

    public interface OnAdultConfirmListener {
        public void onConfirm(boolean isShow);
    }

    private ImageView checkImage;
    private OnAdultConfirmListener listener;
    /**
     * Starts true, so pressing continue without touching the toggle reports true to the listener;
     * each toggle press inverts it.
     */
    private boolean showAgain = true;

    public AdultWarningDialog(@NonNull Context context, OnAdultConfirmListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        setContentView(R.layout.dialog_work_adult);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.dimAmount = 0.5f;
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lpWindow);

        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_continue).setOnClickListener(clickListener);
        findViewById(R.id.btn_chk_dont_show).setOnClickListener(clickListener);

        checkImage = findViewById(R.id.image_dont_show);

        // Make Max Width
        LinearLayout mainView = findViewById(R.id.view_main);
        int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so they and any width that fits
        // are kept. A wider fixed width is narrowed to the screen width minus 16dp on each side;
        // for example, at 1080px with 16dp as 48px, it becomes 1080 - 96 = 984.
        if( layoutParams.width <= windowWidth ) {

        } else {
            layoutParams.width = windowWidth - ((int)(DimenUtil.dpToPx(getContext(), 16)) * 2);
            mainView.setLayoutParams(layoutParams);
        }
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if( v.getId() == R.id.btn_close ) {
                dismiss();
            } else if( v.getId() == R.id.btn_continue ) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closing.
                dismiss();
                listener.onConfirm(showAgain);

            } else if( v.getId() == R.id.btn_chk_dont_show ) {
                if( showAgain ) {
                    showAgain = false;
                    checkImage.setImageResource(R.drawable.btn_uncheck);
                } else {
                    showAgain = true;
                    checkImage.setImageResource(R.drawable.btn_check);
                }
            }
        }
    };
}
