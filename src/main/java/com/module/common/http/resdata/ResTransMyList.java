/*
 * Bundles a result code and message, an int total count, one ResTransMyListItem, one
 * ResTransMyListInfo of four counts and a list of ResEpisodeItem entries.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResTransMyList {

    String resultMessage;

    String resultCode;

    /**
     * Stored apart from nList, so it need not equal nList.size().
     */
    int totalCount;

    ResTransMyListItem wInfo;

    ResTransMyListInfo eInfo;

    ArrayList<ResEpisodeItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ResTransMyListInfo geteInfo() {
        return eInfo;
    }

    public ArrayList<ResEpisodeItem> getnList() {
        return nList;
    }

    public ResTransMyListItem getwInfo() {
        return wInfo;
    }
}
