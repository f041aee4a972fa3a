/*
 * Asks the user to review the app and, on confirmation, opens the app's store page. It tries the
 * store app first and falls back to the store web page. The dialog cannot be dismissed by back or
 * outside taps, so it only closes through its two buttons, which call the optional close or review
 * listeners.
 */
package com.module.common.view.workhome.episode;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;

public class StoreReviewDialog extends Dialog {

    public OnReviewListener reviewListener;
    public OnCloseListener closeListener;

    /**
     * Only when this is true does confirming record in preferences that a store review was given;
     * the message constructor leaves it false.
     */
    private boolean rateOnStore = false;
    /**
     * When null or empty, the layout's own text stays in place.
     */
    private String message = null;

    public StoreReviewDialog(Context context, String msg) {
        super(context);
        message = msg;
    }

    public StoreReviewDialog(@NonNull Context context, boolean rate) {
        super(context);
        rateOnStore = rate;
    }

    private Intent buildStoreIntent(String baseUrl) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", baseUrl, getContext().getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;

    }

    /**
     * Any exception from the market-scheme launch is swallowed. If no activity can handle that
     * scheme, the web URL is tried, and if that fails too nothing opens. The review listener is
     * still called in every case.
     */
    public void openStore() {

        try {

            Intent goToMarket = buildStoreIntent("market://details");
            getContext().startActivity(goToMarket);
        } catch (ActivityNotFoundException anfe) {

            Intent goToWeb = buildStoreIntent("https://play.google.com/store/apps/details");
            try {
                getContext().startActivity(goToWeb);
            } catch (ActivityNotFoundException webNotFound) {
            }

        } catch (Exception e) {

        }

        if (reviewListener != null) {

            reviewListener.onReview();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        setContentView(R.layout.dialog_store_review);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.dimAmount = 0.5f;
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lpWindow);

        TextView textView = (TextView) findViewById(R.id.text_content);

        if (message != null && !message.isEmpty()) {

            textView.setText(message);
        }

        findViewById(R.id.btn_close).setOnClickListener(clickListener);

        findViewById(R.id.btn_ok).setOnClickListener(clickListener);
    }

    /**
     * Created when the dialog object is constructed, so it already exists when onCreate attaches
     * it to both buttons.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_close) {

                dismiss();

                if (closeListener != null) {

                    closeListener.onClose();
                }

            } else if (v.getId() == R.id.btn_ok) {

                // The dialog closes before the store opens. The review is recorded before the
                // store is launched, whether or not any store activity is found.
                dismiss();
                if (rateOnStore) {
                    AppPreferences.addStoreReview(getContext());
                }

                openStore();
            }
        }
    };

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnReviewListener {
        void onReview();
    }
}
