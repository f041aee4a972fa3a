/*
 * Combines a result code and message, an int total count, one ResWorksPayInfo and a list of
 * ResWorksPayItem entries.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResWorksPayList {

    String resultCode;

    String resultMessage;

    int totalCount;

    ResWorksPayInfo wInfo;

    /**
     * Stays null until filled, and totalCount is stored separately rather than taken from this
     * list's size.
     */
    ArrayList<ResWorksPayItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResWorksPayItem> getnList() {
        return nList;
    }

    public ResWorksPayInfo getwInfo() {
        return wInfo;
    }
}
