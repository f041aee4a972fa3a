/*
 * Wraps a result code, a message, an int total count and a list of ResWorkItem entries. The total
 * is stored apart from the list.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResWorksList {

    String resultCode;

    String resultMessage;

    int totalCount;

    ArrayList<ResWorkItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResWorkItem> getnList() {
        return nList;
    }
}
