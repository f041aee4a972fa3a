/*
 * Reacts to confirmation of the adult-content warning dialog. A user with a saved login account
 * triggers a work-UID request for the current work, and BuyResultCallback opens the episode viewer
 * when it replies. A user without one goes to the viewer at once. The fields hold the viewer
 * arguments so the callback can reuse them after the request returns.
 */
package com.module.common.view.workhome;

import com.module.common.http.ApiRequests;
import com.module.common.http.resdata.ResEpisodeItem;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;

class BuyConfirmListener implements AdultWarningDialog.OnAdultConfirmListener {

    final WorkHomeActivity activity;
    final ResEpisodeItem item;
    final int index;
    final int subIndex;
    final AnalyticsUtil.ListItemType listType;
    final boolean forceOpen;

    BuyConfirmListener(WorkHomeActivity activity, ResEpisodeItem item, int index, int subIndex, AnalyticsUtil.ListItemType listType, boolean forceOpen) {
        this.activity = activity;
        this.item = item;
        this.index = index;
        this.subIndex = subIndex;
        this.listType = listType;
        this.forceOpen = forceOpen;
    }

    @Override
    public void onConfirm(boolean dontShowAdultPopup) {
        // Without a saved login no request is sent, so the dontShowAdultPopup choice is not passed
        // on in this branch.
        if (AppPreferences.loadLoginAccount(activity) != null) {
            ApiRequests.sendWorkUidRequest(activity, 0, false, activity.workHome.getwInfo().getWid(), new BuyResultCallback(BuyConfirmListener.this, dontShowAdultPopup));
        } else {
            activity.openEpisodeViewer(item, index, subIndex, listType, forceOpen);
        }
    }
}
