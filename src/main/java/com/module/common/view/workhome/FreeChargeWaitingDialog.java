/*
 * Shows a full-screen, dimmed dialog that the back key cannot close, explaining how a work becomes
 * free, in one of two modes picked by the constructor used. The boolean constructor with true
 * selects advertisement mode: the title, state and first line come from resources, the second line
 * shows the episode index from the work info, and the third row is hidden. Otherwise the state
 * text reflects the free ticket count, the first line turns an hour count into hours or days, and
 * the second line shows the waiting episode index. Both modes read workHome and its work info
 * without null checks.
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

public class FreeChargeWaitingDialog extends Dialog {

    Button closeButton;

    ResWorkHome workHome;

    TextView line1Text;
    TextView line2Text;
    TextView line3Text;
    TextView stateText;

    /**
     * Shown as the state text when there are no free tickets; the boolean constructor leaves it as
     * the empty string.
     */
    String fallbackText = "";
    /**
     * Only the second constructor can set this; the first always leaves it false.
     */
    boolean advertiseMode = false;

    public FreeChargeWaitingDialog(@NonNull Context context, ResWorkHome workHome, String fallbackText ) {
        super(context);

        this.workHome = workHome;
        this.fallbackText = fallbackText;
    }

    public FreeChargeWaitingDialog(@NonNull Context context, ResWorkHome workHome, boolean advertiseMode ) {
        super(context);

        this.workHome = workHome;
        this.advertiseMode = advertiseMode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        setContentView(R.layout.dialog_freecharge_waiting);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.dimAmount = 0.5f;
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lpWindow);

        line1Text = findViewById(R.id.text_line_1);
        line2Text=  findViewById(R.id.text_line_2);
        line3Text=  findViewById(R.id.text_line_3);

        stateText = findViewById(R.id.text_freechargeWaiting_state);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(closeClickListener);

        if( advertiseMode ) {
            ((TextView)findViewById(R.id.text_title)).setText(getContext().getString(R.string.ids_freechargeIfAdvertiseSee));
            stateText.setText(getContext().getString(R.string.ids_free_access));
            this.line1Text.setText(getContext().getString(R.string.ids_freechargeIfAdvertiseSee_popup_line_1));
            int episodesIndex = workHome.getwInfo().getFiaEpisodesIndex();
            this.line2Text.setText(String.format(getContext().getString(R.string.ids_freechargeIfAdvertiseSee_popup_line_2), episodesIndex));
            // Hiding the whole row leaves line3Text unset in this mode.
            findViewById(R.id.view_line3).setVisibility(View.GONE);
        } else {
            int fiwRemainHours = 0;
            try{
                fiwRemainHours = Integer.parseInt(workHome.getwInfo().getFiwRemainHours());
            } catch(Exception ex) {
            }

            String fiwFreeTicketCount;
            // A positive count shows the free-access label; zero or less falls back to the text
            // given to the constructor.
            if( workHome.getwInfo().getFiwFreeticketCount() > 0 ) {
                fiwFreeTicketCount = getContext().getString(R.string.ids_free_access);
            } else {
                fiwFreeTicketCount = fallbackText;
            }
            stateText.setText(fiwFreeTicketCount);


            String line1 = "";

            // Waiting time is given in hours: under a day shows hours, otherwise days (and remaining hours)
            int wd = 0;
            // A missing or non-numeric value throws out of this block and is swallowed, so line1
            // stays empty instead of failing the dialog.
            try{
                wd = Integer.parseInt(workHome.getwInfo().getFiwWaitingDays());
                // Only 1 to 23 use the hours string. Other values split into days and hours: 50
                // gives 2 days and 2 hours, 48 gives 2 days alone, and 0 reaches the days-only
                // string with 0 days.
                if( wd < 24 && wd > 0 ) {
                    line1 = String.format(getContext().getString(R.string.ids_freecharge_waiting_hour_dialog_line_1), String.valueOf(wd));
                } else {
                    int hh = wd % 24;
                    int dd = wd / 24;

                    if( hh > 0 ) {
                        line1 = String.format(getContext().getString(R.string.ids_freecharge_waiting_days_hour_dialog_line_1), String.valueOf(dd),  String.valueOf(hh));
                    } else {
                        line1 = String.format(getContext().getString(R.string.ids_freecharge_waiting_dialog_line_1), String.valueOf(dd));
                    }
                }

            } catch(Exception ex) {}


            String line2 = String.format(getContext().getString(R.string.ids_freecharge_waiting_dialog_line_2), workHome.getwInfo().getFiwEpisodesIndex());
            String line3 = getContext().getString(R.string.ids_freecharge_waiting_dialog_line_3);

            this.line1Text.setText(line1);
            this.line2Text.setText(line2);
            this.line3Text.setText(line3);
        }

    }


    View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if( v.getId() == R.id.btn_close ) {
                dismiss();
            }
        }
    };
}
