/*
 * Asks the user to accept the translation terms. Done follows the checkbox: it is enabled while
 * the box is checked and disabled when it is unchecked. A Done click calls the agree listener, if
 * one is set, and then dismisses. Cancelling the dialog instead closes it without calling onAgree.
 */
package com.module.common.view.translate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.toryworks.torycomics.R;

public class TranslateTermsDialog extends Dialog {

    public interface OnAgreeListener {
        public void onAgree();
    }

    CheckBox serviceCheck;
    Button doneButton;

    OnAgreeListener listener;

    public OnAgreeListener getListener() {
        return listener;
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public TranslateTermsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before setContentView, as window features require. The transparent background
        // lets the layout's own shape show over the 50% dim.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setContentView(R.layout.dialog_translate_terms);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes( lp );

        serviceCheck = findViewById(R.id.chk_service);
        doneButton = findViewById(R.id.btn_done);

        // Only changes to the checkbox toggle Done, so until the first change Done's enabled state
        // comes from the layout.
        serviceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked){
                    doneButton.setEnabled(true);
                }
                else {
                    doneButton.setEnabled(false);
                }
            }
        });

        doneButton.setOnClickListener(doneClickListener);
    }


    View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog closes whether or not a listener is set.
            if(view.getId() == R.id.btn_done) {
                if(listener != null) {
                    listener.onAgree();
                }
                dismiss();
            }
        }
    };
}
