/*
 * Wraps a bank info reply: a result code, its message, and the nested item returned by getuInfo.
 */
package com.module.common.http.resdata;

public class ResBankInfo {
    String resultCode;
    String resultMessage;
    ResBankInfoItem uInfo;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public ResBankInfoItem getuInfo() {
        return this.uInfo;
    }
}
