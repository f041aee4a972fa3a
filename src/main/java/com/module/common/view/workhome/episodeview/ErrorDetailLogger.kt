/*
 * Writes a throwable to the debug log under the EpisodeViewModel tag, and adds its result code and
 * message when it is a ServiceException.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.util.DebugLog
import com.module.service.ServiceException

/**
 * Logs error details for debugging
 */
object ErrorDetailLogger :(Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        DebugLog.logDebugTagged("EpisodeViewModel", "error ====>$t")
        // Only ServiceException carries resultCode and resultMessage, so other throwables get just
        // the one summary line.
        if (t is ServiceException) {
            DebugLog.logDebugTagged("EpisodeViewModel", "RequestException ====>")
            DebugLog.logDebugTagged("EpisodeViewModel", "error.resultCode : ${t.resultCode}".toString())
            DebugLog.logDebugTagged("EpisodeViewModel",  "error.resultCode : ${t.resultMessage}".toString())
        }
    }
}
