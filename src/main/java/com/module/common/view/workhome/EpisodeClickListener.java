/*
 * Dialog button handler that asks the server for the episode after the given item, passing the
 * activity's showTranslatedEp flag. EpisodeNextCallback receives the reply and either opens that
 * episode or shows an error toast.
 */
package com.module.common.view.workhome;

import android.content.DialogInterface;

import com.module.common.http.ApiRequests;
import com.module.common.http.resdata.ResEpisodeItem;

class EpisodeClickListener implements DialogInterface.OnClickListener {

    final WorkHomeActivity activity;
    final ResEpisodeItem item;
    /**
     * Episode number copied into the next item that EpisodeNextCallback builds.
     */
    final String episodeNo;

    EpisodeClickListener(WorkHomeActivity activity, ResEpisodeItem item, String episodeNo) {
        this.activity = activity;
        this.item = item;
        this.episodeNo = episodeNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiRequests.sendEpisodeTranslation(
                activity,
                item.getWid(),
                item.getEid(),
                item.getEpisodesUnino(),
                episodeNo,
                activity.showTranslatedEp,
                0,
                true,
                new EpisodeNextCallback(EpisodeClickListener.this));
    }
}
