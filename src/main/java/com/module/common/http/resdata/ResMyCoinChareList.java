/*
 * Wraps a reply that lists ResMyCoinChareItem rows in nList, with a result code and message, an
 * int row count and a long totalCoinCount.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyCoinChareList {

    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    /**
     * Stored as a long, unlike each row's String coinCount, so it needs no parsing before
     * arithmetic.
     */
    long totalCoinCount;
    int totalCount;// 총 갯수
    ArrayList<ResMyCoinChareItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public long getTotalCoinCount() {
        return totalCoinCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResMyCoinChareItem> getnList() {
        return nList;
    }
}
