/*
 * Fills the dialog_push layout with a push payload's title and text and wires the close and
 * confirm buttons to one listener, where confirm also calls MainHomeActivity.openFromPush.
 * onCreateView styles the hosting dialog window as title-less with a transparent background before
 * returning the view. It also narrows the main panel when its laid-out width would overflow the
 * screen.
 */
package com.module.common.view.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.module.common.FcmFragment;
import com.module.common.MainHomeActivity;
import com.module.common.util.DebugLog;
import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

public class PushDialogFragment extends FcmFragment {

    /**
     * One listener serves both buttons, told apart by view id. Confirm also opens the push target
     * and assumes getActivity() returns a MainHomeActivity.
     */
    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_close) {
                dismiss();
            }
            else if(v.getId() == R.id.btn_confirm) {
                dismiss();
                MainHomeActivity activity = (MainHomeActivity) getActivity();
                activity.openFromPush(fcmData);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_push, container,  false);

        // getDialog() must be non-null here, so this fragment has to be shown as a dialog;
        // requestFeature only works before the window's content is set.
        Dialog dialog = getDialog();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        TextView vTitle = view.findViewById(R.id.text_title);
        TextView vDesc = view.findViewById(R.id.text_desc);

        // A null title or text leaves whatever the layout already shows.
        if(fcmData.getTitle() != null) {
            vTitle.setText(fcmData.getTitle());
        }

        if(fcmData.getDesc() != null) {
            vDesc.setText(fcmData.getDesc());
        }

        View vClose = view.findViewById(R.id.btn_close);
        vClose.setOnClickListener(closeListener);

        View vConfirm = view.findViewById(R.id.btn_confirm);
        vConfirm.setOnClickListener(closeListener);

        LinearLayout viewMain = view.findViewById(R.id.view_main);

        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams vLayoutParams = viewMain.getLayoutParams();

        DebugLog.logDebug("Dialog width = " + vLayoutParams.width);
        DebugLog.logDebug("DisplayMetrics width = " + screenWidth);

        // Only a positive layout width larger than the screen is changed; special negative widths
        // never exceed it. Example: if dpToPx returns 48 for 16, a 1080 px screen gives 1080 - 2 *
        // 48 = 984 px for the panel.
        if(vLayoutParams.width > screenWidth) {
            vLayoutParams.width = screenWidth - ((int)DimenUtil.dpToPx(getActivity(), 16.f) * 2);
            viewMain.setLayoutParams(vLayoutParams);
        }

        return view;
    }


}
