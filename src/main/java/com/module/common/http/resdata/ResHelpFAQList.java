/*
 * Wraps an FAQ list reply: a result code and message, a total count kept as a String, and the
 * ResHelpFAQItem rows held in nList.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResHelpFAQList {

    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    String totalCount;// 총 갯수
    ArrayList<ResHelpFAQItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResHelpFAQItem> getnList() {
        return nList;
    }
}
