/*
 * Wraps a coin-use reply: a result code and message, an int totalCount and the ResMyCoinUseItem
 * rows in nList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyCoinUseList {

    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    int totalCount;// 총 갯수
    ArrayList<ResMyCoinUseItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResMyCoinUseItem> getnList() {
        return nList;
    }
}
