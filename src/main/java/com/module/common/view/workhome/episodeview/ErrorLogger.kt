package com.module.common.view.workhome.episodeview

import com.module.common.util.DebugLog

/**
 * Logs errors from webtoon detail view flow
 */
object ErrorLogger : (Throwable) -> Unit {

    /**
     * A null message is logged as the text "null" by the string template.
     */
    override fun invoke(throwable: Throwable) {
        DebugLog.logDebugTagged("EpisodeViewModel", "${throwable.message}".toString())
    }
}
