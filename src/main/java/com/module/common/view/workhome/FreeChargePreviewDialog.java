/*
 * Shows a full-screen, dimmed dialog with two fixed lines of text taken from string resources and
 * a close button that dismisses it. The back key and outside taps are ignored, so the button is
 * the only way out.
 */
package com.module.common.view.workhome;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.module.common.http.resdata.ResWorkHome;
import com.toryworks.torycomics.R;

public class FreeChargePreviewDialog extends Dialog {

    Button closeButton;

    ResWorkHome workHome;

    TextView line1Text;
    TextView line2Text;

    public FreeChargePreviewDialog(@NonNull Context context, ResWorkHome workHome ) {
        super(context);

        // Kept on the instance; onCreate builds its text only from resources and never reads it.
        this.workHome = workHome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        setContentView(R.layout.dialog_freechage_preview);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.dimAmount = 0.5f;
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lpWindow);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(closeClickListener);

        line1Text = findViewById(R.id.text_line_1);
        line2Text=  findViewById(R.id.text_line_2);

        // Both strings are used as-is with no format arguments, so every work gets the same two
        // lines.
        String line1 =  getContext().getString(R.string.ids_freechange_preview_dialog_line_1);
        String line2 =  getContext().getString(R.string.ids_freechange_preview_dialog_line_2);

        line1Text.setText(line1);
        line2Text.setText(line2);
    }

    View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id check makes the listener do nothing if it is ever attached to a different
            // view.
            if( v.getId() == R.id.btn_close ) {
                dismiss();
            }
        }
    };
}
