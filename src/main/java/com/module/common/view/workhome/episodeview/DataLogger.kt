package com.module.common.view.workhome.episodeview

import com.module.common.util.DebugLog

/**
 * Logs data responses from webtoon detail flow
 */
object DataLogger : (String) -> Unit {

    /**
     * Logs each emitted string under the EpisodeViewModel tag.
     */
    override fun invoke(dataItem: String) = logData(dataItem)

    fun logData(dataItem: String) {
        DebugLog.logDebugTagged("EpisodeViewModel", "data ====> $dataItem")
    }
}
