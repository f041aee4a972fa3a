/*
 * Wraps a search word list reply: a result code and message, an int totalCount and the
 * ResRankWordItem rows in nList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResRankWordList {
    ArrayList<ResRankWordItem> nList;
    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    int totalCount;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResRankWordItem> getnList() {
        return nList;
    }

}
