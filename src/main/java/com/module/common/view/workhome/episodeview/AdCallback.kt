/*
 * Listens for full-screen ad events from the Google Mobile Ads SDK on behalf of an
 * EpisodeViewActivity. Showing an ad only logs, while dismissal also calls back into the activity.
 */
package com.module.common.view.workhome.episodeview

import com.google.android.gms.ads.FullScreenContentCallback
import com.module.common.util.DebugLog

/**
 * 自定义回调函数，用于监听广告的生命周期事件。
 * 继承自 FullScreenContentCallback，专门处理全屏广告展示相关逻辑。
 */
class AdCallback(private val activity: EpisodeViewActivity) : FullScreenContentCallback() {

    /**
     * 当广告被用户关闭后调用此方法。
     */
    override fun onAdDismissedFullScreenContent() {
        // 用户关闭了广告
        DebugLog.logDebugTagged("EpisodeViewActivity", "Ad dismissed fullscreen content.")
        // Dismissal is the only event here that calls the activity, through initRewardedAd, after
        // each close.
        activity.initRewardedAd()
    }

    /**
     * 当广告成功展示到用户屏幕上时调用此方法。
     */
    override fun onAdShowedFullScreenContent() {
        // 广告展示成功
        DebugLog.logDebugTagged("EpisodeViewActivity", "onAdShowedFullScreenContent ===>")
    }
}
