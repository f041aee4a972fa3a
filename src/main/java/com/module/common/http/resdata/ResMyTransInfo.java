/*
 * Wraps a reply holding a result code and message and a single ResMyTransInfoItem in uInfo, rather
 * than a list of rows.
 */
package com.module.common.http.resdata;

public class ResMyTransInfo {

    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지
    ResMyTransInfoItem uInfo;// 작가 정보

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public ResMyTransInfoItem getuInfo() {
        return uInfo;
    }
}
