/*
 * Shows a full-screen dimmed dialog offering a free pass in return for a share, filling its text
 * lines from string resources and the share-check response. In onCreate the numeric result code
 * from the response decides whether the share button stays usable, is disabled with an error or
 * countdown message, or is hidden. Tapping share dismisses the dialog and then calls the
 * ShareListener if one is set. Tapping close only dismisses.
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

import com.module.common.http.resdata.ResSharechk;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.Date;

public class ShareDialog extends Dialog {

    TextView line1View;
    TextView line2View;
    TextView line3View;
    TextView line4View;

    Button closeButton;

    TextView facebookText;

    View facebookButtonView;

    ResWorkHome home;
    ResSharechk shareCheck;


    interface ShareListener {
        public void onShare();
    }

    /**
     * Set through setShareListener and may stay null, in which case sharing only closes the
     * dialog.
     */
    ShareListener shareListener;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_facebook_shere) {
                // The dialog is dismissed before the listener runs, so whatever the listener opens
                // appears without this dialog still showing.
                dismiss();

                if (shareListener != null) {
                    shareListener.onShare();
                }

            } else if (v.getId() == R.id.btn_close) {
                dismiss();
            }
        }
    };

    public ShareDialog(@NonNull Context context, ResWorkHome home, ResSharechk shareCheck) {
        super(context);
        this.home = home;
        this.shareCheck = shareCheck;
    }

    /**
     * Returns a countdown text to the given timestamp, or null when it does not parse or is not in
     * the future. The largest non-zero unit chooses the format: 25 hours 30 minutes left gives 1
     * day and 1 hour in the first form, and less than a minute is shown as one minute.
     */
    public String formatRemainingDate(String strFreeTimeStamp) {
        Date date = CommonUtil.parseDate(strFreeTimeStamp);

        if(date == null) {
            return null;
        }

        Date now = new Date();

        if (date.getTime() > now.getTime()) {
            long remainTime = date.getTime() - now.getTime();
            long remainDays, remainHours, remainMins;

            remainDays = remainTime / (1000 * 60 * 60 * 24);
            remainHours = (remainTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            remainMins = ((remainTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);

            if (remainDays > 0) {
                return String.format(getContext().getString(R.string.ids_shere_date_form_1),
                        remainDays, remainHours);
            } else if (remainHours < 24 && remainHours > 0) {
                return String.format(getContext().getString(R.string.ids_shere_date_form_2),
                        remainHours);
            } else if (remainMins < 60 && remainMins > 0) {
                return String.format(getContext().getString(R.string.ids_shere_date_form_3),
                        remainMins);
            } else {
                return String.format(getContext().getString(R.string.ids_shere_date_form_3),
                        1);
            }
        }

        return null;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, which the platform enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back presses and outside taps do not close the dialog; only the two buttons do.
        setCancelable(false);
        setContentView(R.layout.dialog_shere);

        // The window is stretched to the full screen with a transparent background and a 50% dim
        // behind it, so the layout draws its own panel over the dimmed screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);


        facebookButtonView = (View) findViewById(R.id.btn_facebook_shere);
        facebookText = (TextView) findViewById(R.id.text_btn_facebook_shere);

        facebookButtonView.setOnClickListener(clickListener);
        closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(clickListener);


        line1View = (TextView) findViewById(R.id.text_line_1);
        line2View = (TextView) findViewById(R.id.text_line_2);
        line3View = (TextView) findViewById(R.id.text_line_3);
        line4View = (TextView) findViewById(R.id.text_line_4);


        line1View.setText(getContext().getString(R.string.ids_shere_free_line_1));
        line2View.setText(getContext().getString(R.string.ids_shere_free_line_2));


        // The limited-days value from the response fills the placeholder in the fourth line's
        // format string.
        String line4Str = String.format(getContext().getString(R.string.ids_shere_free_line_4),
                shareCheck.getwInfo().getFisLimitedDays());
        line4View.setText(line4Str);

        // A cdata value that is not an integer throws here and is not caught.
        int resultCode = Integer.parseInt(shareCheck.getwInfo().getCdata());

        // 201 leaves the share button enabled. 401, 402 and 403 each show their own message and
        // disable the button.
        if (resultCode == 201) {

        } else if (resultCode == 401) {
            facebookText.setText(getContext().getString(R.string.ids_facebook_shar_err_401));
            facebookButtonView.setEnabled(false);
        } else if (resultCode == 402) {
            facebookText.setText(getContext().getString(R.string.ids_facebook_shar_err_402));
            facebookButtonView.setEnabled(false);
        } else if(resultCode == 403) {
            facebookText.setText(getContext().getString(R.string.ids_free_pass_err));
            facebookButtonView.setEnabled(false);
        } else if (resultCode == 404) {
            // For 404 with a next date, a future date turns the button into a disabled countdown,
            // while a past or unparsable date hides the button. An empty next date leaves the
            // button as it is.
            if (shareCheck.getwInfo().getNextDate().isEmpty() == false) {
                String remainText = formatRemainingDate(shareCheck.getwInfo().getNextDate());
                if (remainText != null) {
                    facebookText.setText(remainText);
                    facebookButtonView.setEnabled(false);
                } else {
                    facebookButtonView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void show() {
        super.show();
    }
}
