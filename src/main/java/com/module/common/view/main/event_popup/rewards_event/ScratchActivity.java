/*
 * Runs a scratch-card screen. A random number of gift icons is placed in six image slots, and a
 * ScratchView covers them. Scratching past the threshold clears the whole card and asks the server
 * for the prize. The reply becomes a win, lose or warning message in the shared
 * EventResultDialogView, whose confirm button returns RESULT_CONFIRMED and finishes the activity.
 * The thumbnail path, product type and product code come from the launching Intent and survive
 * recreation through the saved-state bundle; dialogRootView is the overlay shown before each
 * dialog and hidden again on dismiss.
 */
package com.module.common.view.main.event_popup.rewards_event;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.module.common.MainHomeActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResWinScratchEventInfo;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchActivity extends MainHomeActivity {
    /**
     * Result code set when the user confirms any result dialog.
     */
    public static final int RESULT_CONFIRMED = 100;
    public static final int DEFAULT_DELAY = 1000;
    public static final String EXTRA_THUMBNAIL_PATH = "SCRATCH_THUMBNAIL_PATH";
    public static final String EXTRA_PRODUCT_TYPE = "SCRATCH_PRODUCT_TYPE";
    public static final String EXTRA_PRODUCT_CODE = "SCRATCH_PRODUCT_CODE";

    private String thumbnailPath;
    private String productType;
    private String productCode;

    private View dialogRootView;
    private EventResultDialogView resultDialog;
    private ScratchView scratchView;

    /**
     * Used by both the close button and the back key. In this dialog, confirm finishes the
     * activity with RESULT_CONFIRMED, while close only hides the overlay.
     */
    private void showCloseConfirm() {
        dialogRootView.setVisibility(View.VISIBLE);
        showResultDialog(R.layout.dialog_bonus_event_wanrning, getString(R.string.ids_scratch_close_msg));
    }

    private void fetchScratchResult() {
        // Reached only when the scratch view reports the card as fully revealed.
        ApiRequests.sendProductPurchase(this, 0, productCode, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult httpResult) {
                if (httpResult.getResultCode() == 200) {
                    try {
                        // The prize data sits under the "vInfo" object of the response body and is
                        // mapped to ResWinScratchEventInfo with Gson. A JSONException is only
                        // logged, so in that case no dialog appears and the overlay stays hidden.
                        JSONObject json = new JSONObject(httpResult.getResponseBody()).getJSONObject("vInfo");
                        ResWinScratchEventInfo eventInfo = new Gson().fromJson(json.toString(), ResWinScratchEventInfo.class);
                        applyEventInfo(eventInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any result code other than 200 shows the warning layout with the server's
                    // result message.
                    dialogRootView.setVisibility(View.VISIBLE);
                    showResultDialog(R.layout.dialog_bonus_event_wanrning, httpResult.getResultMessage());
                }
            }
        });
    }

    private void showResultDialog(int layoutRes, String text) {
        // Returns quietly when the dialog view was not found in the layout, so nothing is shown.
        if (resultDialog == null) {
            return;
        }

        resultDialog.inflateLayout(layoutRes);
        resultDialog.setText(text);
        // Each call installs a fresh listener: a dismiss hides the overlay, and a confirm ends the
        // activity with RESULT_CONFIRMED.
        resultDialog.setOnConfirmListener(new EventResultDialogView.OnConfirmListener() {
            @Override
            public void onDismiss() {
                dialogRootView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onConfirm() {
                setResult(RESULT_CONFIRMED);
                finish();
            }
        });
        resultDialog.showWithAnimation();
    }

    private void applyEventInfo(ResWinScratchEventInfo eventInfo) {
        // A null prize closes the screen without setting a result.
        if (eventInfo == null) {
            finish();
        } else {
            dialogRootView.setVisibility(View.VISIBLE);
            int layoutId = R.layout.dialog_bonus_event_wanrning;
            String message;

            // The cases are checked in order. A closed event ("N") gives the term-error warning, a
            // free ticket or coupon gives the win layout, and any other type gives the lose layout
            // with the time left. For example, product type "coupon" matches case-insensitively
            // and shows the coin count.
            if (eventInfo.getOpenYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("N")) {
                message = getString(R.string.ids_scratch_term_err_msg);
            } else if (eventInfo.getProductType().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("FREETICKET")) {
                message = String.format(
                        "%s\n%s",
                        eventInfo.getWid().equalsIgnoreCase("ALL") ? getString(R.string.ids_total_freeticket) : String
                                .format(getString(R.string.ids_works_freeticket_from), eventInfo.getTitle()),
                        eventInfo.getPiece());

                layoutId = R.layout.dialog_bonus_event_win;
            } else if (eventInfo.getProductType().toUpperCase(Locale.ENGLISH)
                    .equalsIgnoreCase("COUPON")) {
                message = String.format(getString(R.string.ids_coin_form), eventInfo.getCoinCount());
                layoutId = R.layout.dialog_bonus_event_win;
            } else {
                // This message is null when the timestamp is missing or already past.
                message = formatTimeLeft(eventInfo.getTimestamp());
                layoutId = R.layout.dialog_bonus_event_lose;
            }

            showResultDialog(layoutId, message);
        }
    }

    // Time left until the given date, or null if it is missing or already past
    public String formatTimeLeft(String date) {
        Date voidTime = CommonUtil.parseDate(date);
        if (voidTime == null) {
            return null;
        }

        Date nowDate = new Date();
        if (voidTime.getTime() <= nowDate.getTime()) {
            return null;
        }

        // Example: 2 h 5 min 30 s left is 7530000 ms, which gives hours 2 and min 5; the seconds
        // are dropped. Hours are not reduced modulo a day, so 26 hours stays 26.
        long diffTime = voidTime.getTime() - nowDate.getTime();
        long hours = diffTime / (60 * 60 * 1000);
        // The day modulus has no effect after the hour modulus, so min is the count of whole
        // minutes within the current hour.
        long min = (diffTime % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000);

        // Chooses the hour-and-minute, hour-only or minute-only string. With under one minute
        // left, hours is 0 and the minute string shows 0.
        if (hours > 0) {
            if (min > 0) {
                return String.format(
                        getString(R.string.ids_scratch_lose_msg_hour_min_form), String.valueOf(hours), String.valueOf(min));
            }

            return String.format(getString(R.string.ids_scratch_lose_msg_hour_form), String.valueOf(hours));
        }

        return String.format(getString(R.string.ids_scratch_lose_msg_min_form), String.valueOf(min));
    }

    @Override
    public void onBackPressed() {
        // Once the card is fully revealed, back does nothing, so the user can leave only through
        // the result dialog.
        if (scratchView.isRevealed()) {
            return;
        }

        showCloseConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseConfirm();
            }
        });

        // The saved bundle takes precedence over the Intent, so the values restored on recreation
        // are the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            thumbnailPath = savedInstanceState.getString(EXTRA_THUMBNAIL_PATH);
            productType = savedInstanceState.getString(EXTRA_PRODUCT_TYPE);
            productCode = savedInstanceState.getString(EXTRA_PRODUCT_CODE);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                thumbnailPath = intent.getStringExtra(EXTRA_THUMBNAIL_PATH);
                productType = intent.getStringExtra(EXTRA_PRODUCT_TYPE);
                productCode = intent.getStringExtra(EXTRA_PRODUCT_CODE);
            }
        }

        ImageView imageView1 = (ImageView) findViewById(R.id.image_array_1);
        ImageView imageView2 = (ImageView) findViewById(R.id.image_array_2);
        ImageView imageView3 = (ImageView) findViewById(R.id.image_array_3);
        ImageView imageView4 = (ImageView) findViewById(R.id.image_array_4);
        ImageView imageView5 = (ImageView) findViewById(R.id.image_array_5);
        ImageView imageView6 = (ImageView) findViewById(R.id.image_array_6);

        List<ImageView> imageViews = Arrays.asList(imageView1, imageView2, imageView3, imageView4, imageView5, imageView6);
        // Shuffling decides which slots receive gifts, since the first giftCount entries after the
        // shuffle are the ones set.
        Collections.shuffle(imageViews);
        int giftCount = 3;

        // Free-ticket and coupon products always show three gifts. Other types show 0, 1 or 2,
        // because nextInt(3) returns 0 to 2. productType must be non-null here, or toUpperCase
        // throws.
        if (!productType.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("FREETICKET") && !productType
                .toUpperCase(Locale.ENGLISH).equalsIgnoreCase("COUPON")) {
            giftCount = new Random().nextInt(3);
        }

        for (int i = 0; i < giftCount; i++) {
            imageViews.get(i).setImageResource(R.drawable.bn_cir_gift);
        }

        dialogRootView = findViewById(R.id.dialog_root_view);
        resultDialog = (EventResultDialogView) findViewById(R.id.erdv);

        scratchView = (ScratchView) findViewById(R.id.scratch_view);

        // Without a path the default cover stays. A file that fails to decode yields null, which
        // setDrawable ignores.
        if (thumbnailPath != null) {
            scratchView.setDrawable(BitmapFactory.decodeFile(thumbnailPath));
        }

        scratchView.setOnScratchListener(new ScratchView.OnScratchListener() {
            @Override
            public void onScratchProgress(ScratchView scratchView, float progress) {
                // Past 60% the rest of the cover is erased at once. The ratio is recomputed in the
                // background, so isRevealed is still false on this call. The later report of 1.0
                // calls back here: its clearScratch returns early from sampling because the card
                // is already revealed, and then the fetch runs.
                if (progress > 0.6f) {
                    scratchView.clearScratch();
                }

                if (scratchView.isRevealed()) {
                    fetchScratchResult();
                }
            }
        });

        analyticsScreen = "스크래치 이벤트";
        analyticsParam = ScratchActivity.class.getSimpleName();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads, so the restore branch finds them.
        outState.putString(EXTRA_THUMBNAIL_PATH, thumbnailPath);
        outState.putString(EXTRA_PRODUCT_TYPE, productType);
        outState.putString(EXTRA_PRODUCT_CODE, productCode);
    }
}
