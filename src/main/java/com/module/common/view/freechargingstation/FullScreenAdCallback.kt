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

        FreeChargingStationActivity.callLoadRewardAd(activity)

        if (FreeChargingStationActivity.isRewarded(activity)) {
            activity.setRetryCount(0)
            FreeChargingStationActivity.getLoadingDialog(activity).show()
            activity.loadStationData()
        }
    }

    override fun onAdShowedFullScreenContent() {
        DebugLog.logDebugTagged(FreeChargingStationActivity.TAG, "onAdShowedFullScreenContent ===>")
        FreeChargingStationActivity.setRewardedFor(activity, false)
        val stationInfo = activity.getStationData()
        FreeChargingStationActivity.setThresholdFor(activity, stationInfo?.tory ?: 0L)
    }
}
