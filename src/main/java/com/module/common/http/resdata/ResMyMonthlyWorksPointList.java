/*
 * Wraps a monthly work point reply: a result code and message, totalCount as a String, and the
 * ResMyMonthlyWorksPointItem rows in nList. All fields are private and have getters only.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyMonthlyWorksPointList {
    private String resultCode;
    private String resultMessage;
    private String totalCount;
    private ArrayList<ResMyMonthlyWorksPointItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResMyMonthlyWorksPointItem> getnList() {
        return nList;
    }

}
