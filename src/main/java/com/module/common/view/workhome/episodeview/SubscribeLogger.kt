/*
 * Acts as a subscription callback that writes a fixed doOnSubscribe marker to the debug log under
 * the EpisodeViewModel tag.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.util.DebugLog
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Logs subscription registration in webtoon detail flow
 */
object SubscribeLogger : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) = logSubscribe(disposable)

    fun logSubscribe(disposable: Disposable) {
        DebugLog.logDebugTagged("EpisodeViewModel", "doOnSubscribe ======>")
    }
}
