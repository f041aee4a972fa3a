/*
 * Wraps a product list reply: a result code and message, an int totalCount and the ResProductItem
 * rows held in pList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResProductList {

    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    int totalCount;// 총 갯수
    ArrayList<ResProductItem> pList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResProductItem> getpList() {
        return pList;
    }
}
