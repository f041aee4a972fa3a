/*
 * Groups two lists of ResTrepImageItem, one list of ResTransLangItem, a coin count kept as text
 * and an int cdata, all private and read through getters.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResTrepImageListInfo {

    private ArrayList<ResTrepImageItem> oList;

    private ArrayList<ResTrepImageItem> bList;

    private ArrayList<ResTransLangItem> tList;

    private String coinCount;

    /**
     * An int here, while ResSharechkItem keeps its cdata as a String, so the two values need
     * conversion before use together.
     */
    private int cdata;

    public int getCdata() {
        return cdata;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public ArrayList<ResTrepImageItem> getbList() {
        return bList;
    }

    public ArrayList<ResTransLangItem> gettList() {
        return tList;
    }

    public ArrayList<ResTrepImageItem> getoList() {
        return oList;
    }
}
