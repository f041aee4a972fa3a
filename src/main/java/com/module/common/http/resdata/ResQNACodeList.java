/*
 * Wraps a code list reply: a result code and message, an int totalCount and ResCode entries in
 * nList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResQNACodeList {

    ArrayList<ResCode> nList;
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

    public ArrayList<ResCode> getnList() {
        return nList;
    }
}
