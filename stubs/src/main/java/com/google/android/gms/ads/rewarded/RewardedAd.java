// Stand-in for the Google Mobile Ads SDK: a rewarded ad that loads at once and, when shown,
// grants 1 "reward" at once. Like server-side verification, the reward is reported by GET to
// <system property app.server.url>/ssv/admob; without that property nothing is reported.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

public class RewardedAd {
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "reward";

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private ServerSideVerificationOptions options;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Always loads on the next main-loop turn and ignores context and request; the library fetches
     * the ad over the network and may call onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        RewardedAd ad = new RewardedAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    /**
     * Shows no screen and grants the reward at once; the library grants it only after the user has
     * watched the ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return REWARD_AMOUNT;
                }

                @Override
                public String getType() {
                    return REWARD_TYPE;
                }
            });
            reportReward();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private void reportReward() {
        String server = System.getProperty("app.server.url");
        if (server == null) {
            return;
        }
        // The device sends this report itself, without the signature and key_id that Google's
        // servers add to real verification callbacks.
        String url = server + "/ssv/admob?ad_unit=" + enc(adUnitId)
                + "&user_id=" + enc(options == null ? null : options.getUserId())
                + "&custom_data=" + enc(options == null ? null : options.getCustomData())
                + "&reward_amount=" + REWARD_AMOUNT
                + "&reward_item=" + REWARD_TYPE
                + "&transaction_id=" + UUID.randomUUID().toString().replace("-", "")
                + "&timestamp=" + System.currentTimeMillis();
        Thread report = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        report.start();
        try {
            report.join(5000); // the server has the reward before the ad closes, so a refresh on close sees it
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String enc(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
