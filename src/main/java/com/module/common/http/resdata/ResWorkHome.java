/*
 * Wraps a result code and message with one ResWorksHomeInfo, which callers reach through getwInfo.
 */
package com.module.common.http.resdata;

public class ResWorkHome {
    private String resultMessage;

    private String resultCode;

    private ResWorksHomeInfo wInfo;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public ResWorksHomeInfo getwInfo() {
        return wInfo;
    }
}
