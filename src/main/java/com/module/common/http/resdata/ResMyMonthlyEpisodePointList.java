/*
 * Wraps a monthly episode point reply: a result code and message, totalCount as a String, and the
 * ResMyMonthlyEpisodePointItem rows in nList. All fields are private and have getters only.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyMonthlyEpisodePointList {
    private String resultCode;
    private String resultMessage;
    private String totalCount;
    private ArrayList<ResMyMonthlyEpisodePointItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResMyMonthlyEpisodePointItem> getnList() {
        return nList;
    }
}
