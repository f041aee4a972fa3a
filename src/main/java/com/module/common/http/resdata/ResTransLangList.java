/*
 * Wraps a list of ResTransLangItem entries with a result code, a message and a total count.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResTransLangList {

    String totalCount;

    String resultCode;

    String resultMessage;

    ArrayList<ResTransLangItem> nList;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * The count is a String here, unlike the int totalCount in ResWorksList and ResWriterList.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<ResTransLangItem> getnList() {
        return nList;
    }
}
