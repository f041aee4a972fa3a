/*
 * Wraps a page of declare entries: result code and message, a numeric total count, and the entry
 * list from getnList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResDeclareList {
    ArrayList<ResDeclareItem> nList;
    String resultCode;
    String resultMessage;
    int totalCount;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public ArrayList<ResDeclareItem> getnList() {
        return this.nList;
    }
}
