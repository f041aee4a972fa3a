/*
 * Wraps a free-ticket reply: a result code and message, an int totalCount, and the
 * ResMyFreeTicketItem rows. The rows are held in tList rather than the nList used by the other
 * list replies here.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyFreeTicketList {

    private String resultCode;
    private String resultMessage;
    private int totalCount;
    ArrayList<ResMyFreeTicketItem> tList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResMyFreeTicketItem> gettList() {
        return tList;
    }
}
