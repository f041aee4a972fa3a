/*
 * Shows the permission guide as a titleless dialog on a transparent window. onCreate inflates the
 * binding and wires the done button, which dismisses the dialog and then calls the listener's
 * onAgreed.
 */
package com.module.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.binding.PermissionGuideBinding;

/**
 * Guide to the permissions the app uses (layout dialog_permission_guide). It can only be closed
 * with its done button, which counts as agreeing.
 */
public class ConsentDialog extends Dialog {

    public interface ConsentListener {
        void onAgreed();
    }

    private final ConsentListener listener;

    public ConsentDialog(Context context, ConsentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do nothing, so the done button is the only way out.
        setCancelable(false);
        PermissionGuideBinding binding = PermissionGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // dismiss runs before onAgreed, so the listener sees the dialog already closed.
        binding.btnDone.setOnClickListener(v -> {
            dismiss();
            listener.onAgreed();
        });
    }
}
