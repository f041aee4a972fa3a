/*
 * Wraps a work list reply: a result code and message, totalCount kept as a String, and the
 * ResMyTrWorksItem rows in nList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyTrWorksList {

    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    String totalCount;// 총 갯수
    ArrayList<ResMyTrWorksItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResMyTrWorksItem> getnList() {
        return nList;
    }


}
