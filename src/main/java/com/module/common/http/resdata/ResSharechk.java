/*
 * Carries a result code and message plus one ResSharechkItem read through getwInfo, with no
 * setters to change any of them.
 */
package com.module.common.http.resdata;

public class ResSharechk {

    String resultMessage;

    String resultCode;

    ResSharechkItem wInfo;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public ResSharechkItem getwInfo() {
        return wInfo;
    }
}
