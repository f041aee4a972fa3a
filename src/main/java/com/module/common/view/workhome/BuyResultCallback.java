/*
 * Handles the reply to the work-UID request started by BuyConfirmListener. On result code 200 it
 * first records in WorksDao that the adult popup should not be shown for this work id, if the user
 * ticked that, and then opens the episode viewer. On any other code it opens the viewer with the
 * same arguments without recording anything.
 */
package com.module.common.view.workhome;

import com.module.common.db.WorksDao;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;

class BuyResultCallback implements HttpCallback {

    /**
     * Supplies the activity and the stored viewer arguments, which are read from it when the reply
     * arrives.
     */
    final BuyConfirmListener buyConfirmListener;
    final boolean dontShowAdultPopup;

    BuyResultCallback(BuyConfirmListener buyConfirmListener, boolean dontShowAdultPopup) {
        this.buyConfirmListener = buyConfirmListener;
        this.dontShowAdultPopup = dontShowAdultPopup;
    }

    @Override
    public void onResponse(HttpResult httpResult) {
        if (httpResult.getResultCode() == 200) {
            if (dontShowAdultPopup) {
                WorksDao.getInstance(buyConfirmListener.activity).insertWorkDontShowAdultPopup(buyConfirmListener.activity.workHome.getwInfo().getWid());
            }
            buyConfirmListener.activity.openEpisodeViewer(
                    buyConfirmListener.item, buyConfirmListener.index, buyConfirmListener.subIndex, buyConfirmListener.listType, buyConfirmListener.forceOpen);
        } else {
            buyConfirmListener.activity.openEpisodeViewer(
                    buyConfirmListener.item, buyConfirmListener.index, buyConfirmListener.subIndex, buyConfirmListener.listType, buyConfirmListener.forceOpen);
        }
    }
}
