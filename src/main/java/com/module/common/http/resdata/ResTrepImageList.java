/*
 * Wraps a result code, a message, a result_data string and one ResTrepImageListInfo. The code and
 * message are private while the other two are package-visible, but all four have getters.
 */
package com.module.common.http.resdata;

public class ResTrepImageList {

    private String resultCode;

    private String resultMessage;

    String result_data;

    ResTrepImageListInfo eInfo;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getResult_data() {
        return result_data;
    }

    public ResTrepImageListInfo geteInfo() {
        return eInfo;
    }
}
