/*
 * Wraps a result code, a message, an int total count and a list of ResWriterItem entries. getnList
 * returns the stored list itself, so changes a caller makes to it show up in this object.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResWriterList {

    String resultMessage;

    String resultCode;

    int totalCount;

    ArrayList<ResWriterItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResWriterItem> getnList() {
        return nList;
    }
}
