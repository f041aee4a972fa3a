/*
 * Wraps a page of episodes: result code and message, the item list, a count, a result count and a
 * total count, and a flag read through isMores. It has no setters, so every value is what was set
 * from outside.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResEpisodeList {
    int count;
    boolean mores;
    ArrayList<ResEpisodeItem> nList;
    String resultCode;
    String resultMessage;
    int result_count;
    int totalCount;

    public int getCount() {
        return this.count;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public int getResult_count() {
        return this.result_count;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public ArrayList<ResEpisodeItem> getnList() {
        return this.nList;
    }

    public boolean isMores() {
        return this.mores;
    }
}
