/*
 * Wraps a page of comments: the result code and message, a numeric total count, and the list of
 * comment entries returned by getnList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResCommentList {
    ArrayList<ResCommentListItem> nList;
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

    public ArrayList<ResCommentListItem> getnList() {
        return this.nList;
    }
}
