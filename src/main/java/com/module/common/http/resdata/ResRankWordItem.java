/*
 * Holds a single searchWord String behind one getter.
 */
package com.module.common.http.resdata;

public class ResRankWordItem {

    String searchWord;

    public String getSearchWord() {
        return searchWord;
    }
}
