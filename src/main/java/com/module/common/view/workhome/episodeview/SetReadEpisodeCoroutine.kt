/*
 * Records the current episode of an image-list response as read through the model's
 * worksDBService, then starts the model's tendency update.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResEpisodeImageList

/**
 * Marks the episode as read and runs the tendency update
 */
object SetReadEpisodeCoroutine {

    suspend fun run(
        data: ResEpisodeImageList,
        model: EpisodeViewModel
    ) {
        val curEpInfo = data.geteInfo()

        // When geteInfo returns null nothing is saved, but startUpdate still runs.
        if (curEpInfo != null) {
            model.worksDBService.saveReadEpisode(
                curEpInfo.wid,
                curEpInfo.eid,
                curEpInfo.episodesUnino,
                model.preferLangCode,
                "0",
                curEpInfo.title,
                curEpInfo.kind,
                curEpInfo.seqno
            )
        }

        model.tendencyUpdateModule.startUpdate()
    }
}
