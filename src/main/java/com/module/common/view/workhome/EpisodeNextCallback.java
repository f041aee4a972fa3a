/*
 * Turns the reply to the next-episode request into navigation. On result code 200 the body is
 * parsed as ResNextBefore, and if it carries next-episode info a new ResEpisodeItem is built from
 * it and opened directly. With no next info a "no next episode" toast appears, and any other
 * result code shows the server's result message.
 */
package com.module.common.view.workhome;

import com.google.gson.Gson;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResEpisodeItem;
import com.module.common.http.resdata.ResNextBefore;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

class EpisodeNextCallback implements HttpCallback {

    final EpisodeClickListener clickListener;

    EpisodeNextCallback(EpisodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(HttpResult httpResult) {
        if (httpResult.getResultCode() == 200) {
            // A fresh Gson instance parses each reply, and the body is expected to be
            // ResNextBefore JSON.
            ResNextBefore data = (new Gson()).fromJson(httpResult.getResponseBody(), ResNextBefore.class);
            if (data.getNextInfo() != null) {
                String wid = data.getNextInfo().getWid();
                String eid = data.getNextInfo().getEid();
                String episodesUnino = data.getNextInfo().getEpisodesUnino();
                String title = data.getNextInfo().getTitle();
                // Work id, episode id, unino and title come from the reply, but the episode number
                // is the one held by the clicked listener.
                ResEpisodeItem nextItem = new ResEpisodeItem(wid, eid, episodesUnino, title, clickListener.episodeNo);
                clickListener.activity.openEpisodeDirect(nextItem, -1, AnalyticsUtil.ListItemType.EP_LIST_ITEM, false);
            }
            else {
                PopupMessages.showToast(clickListener.activity, clickListener.activity.getString(R.string.ids_not_next_ep_err));
            }
        } else {
            PopupMessages.showToast(clickListener.activity, httpResult.getResultMessage());
        }
    }
}
