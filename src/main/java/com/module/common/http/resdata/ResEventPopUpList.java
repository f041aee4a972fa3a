/*
 * Wraps the event pop-up reply: result code and message, the entry list from getnList, and a total
 * count kept as a string.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResEventPopUpList {
    ArrayList<ResEventPopUpItem> nList;
    String resultCode;
    String resultMessage;
    String totalCount;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public String getTotalCount() {
        return this.totalCount;
    }

    public ArrayList<ResEventPopUpItem> getnList() {
        return this.nList;
    }
}
