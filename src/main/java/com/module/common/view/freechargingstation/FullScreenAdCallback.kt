/*
 * Reacts to a rewarded full-screen ad's lifecycle by updating reward and threshold state on the
 * owning FreeChargingStationActivity and, once the ad closes, preloading the next ad.
 */
package com.module.common.view.freechargingstation

import com.google.android.gms.ads.FullScreenContentCallback
import com.module.common.util.DebugLog

class FullScreenAdCallback(private val activity: FreeChargingStationActivity) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        DebugLog.logDebugTagged(
            FreeChargingStationActivity.TAG,
            "Ad dismissed fullscreen content."
        )

        activity.loadRewardedAd()

        // rewarded is cleared when the ad shows, so only a reward granted while it was on screen
        // resets retries and reloads station data.
        if (activity.rewarded) {
            activity.retryCount = 0
            activity.lodingDialog.show()
            activity.loadStationData()
        }
    }

    override fun onAdShowedFullScreenContent() {
        DebugLog.logDebugTagged(FreeChargingStationActivity.TAG, "onAdShowedFullScreenContent ===>")
        activity.rewarded = false
        val stationInfo = activity.stationData
        activity.threshold = (stationInfo?.tory ?: 0.0).toLong()
    }
}
