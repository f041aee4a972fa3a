/*
 * Holds a search result: a result string, two int counts, a boolean mores, a message and a list of
 * ResSearchWorkItem entries, all read only through getters.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResSearchWorkList {

    String result;

    /**
     * Stored apart from items, so nothing here makes it equal items.size().
     */
    int result_count;

    boolean mores;

    int total_count;

    String result_msg;

    /**
     * Stays null until something fills it, so check it before iterating.
     */
    ArrayList<ResSearchWorkItem> items;

    public ArrayList<ResSearchWorkItem> getItems() {
        return items;
    }

    public String getResult() {
        return result;
    }

    public int getResult_count() {
        return result_count;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isMores() {
        return mores;
    }
}
