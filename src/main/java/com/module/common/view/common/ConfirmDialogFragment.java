/*
 * Builds a non-cancelable alert from a push payload's title and text, whose buttons lead into
 * MainHomeActivity.openFromPush. For the type "subscriber", matched ignoring case, the dialog gets
 * Done and Close buttons, and Done always opens the push. For any other type only Done is shown,
 * and it opens the push only when a target screen is set. fcmData comes from FcmFragment and must
 * be set before the dialog is created.
 */
package com.module.common.view.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.module.common.FcmFragment;
import com.module.common.MainHomeActivity;
import com.toryworks.torycomics.R;

public class ConfirmDialogFragment extends FcmFragment {

    private AlertDialog.Builder createDoneDialog(DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(fcmData.getTitle());
        dialogBuilder.setMessage(fcmData.getDesc());
        dialogBuilder.setPositiveButton(getContext().getString(R.string.ids_done), clickListener);
        // setCancelable(false) blocks back-key and outside-tap closing, so the dialog ends only
        // through its buttons.
        dialogBuilder.setCancelable(false);
        return dialogBuilder;
    }

    private AlertDialog.Builder createDoneCloseDialog(DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(fcmData.getTitle());
        dialogBuilder.setMessage(fcmData.getDesc());
        dialogBuilder.setPositiveButton(getContext().getString(R.string.ids_done), clickListener);
        // The Close button has a null listener, so tapping it only dismisses the dialog without
        // opening anything.
        dialogBuilder.setNegativeButton(getContext().getString(R.string.ids_close), null);
        dialogBuilder.setCancelable(false);
        return dialogBuilder;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getType() must not return null here, since equalsIgnoreCase is called on its result.
        if(fcmData.getType().equalsIgnoreCase("subscriber")) {
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // dismiss() runs first so the dialog is gone before the activity switches to
                    // the pushed content.
                    dismiss();
                    // The cast assumes getActivity() returns a MainHomeActivity; any other value throws
                    // ClassCastException.
                    MainHomeActivity activity = (MainHomeActivity) getActivity();
                    activity.openFromPush(fcmData);
                }
            };

            return createDoneCloseDialog(clickListener).create();
        }
        else {
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    // With a null or empty target screen, the click ends after dismiss() and nothing is
                    // opened.
                    if (fcmData.getTargetScreen() == null || fcmData.getTargetScreen().isEmpty()) {
                        return;
                    }
                    MainHomeActivity activity = (MainHomeActivity) getActivity();
                    activity.openFromPush(fcmData);
                }
            };

            return createDoneDialog(clickListener).create();
        }
    }
}
