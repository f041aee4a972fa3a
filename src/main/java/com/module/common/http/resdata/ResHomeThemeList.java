/*
 * Wraps a list of HomeThema items together with a result string and message. The result_count and
 * total_count fields are ints, and the mores flag is read through isMores.
 */
package com.module.common.http.resdata;

import com.module.common.view.main.fragment.home.data.HomeThema;

import java.util.ArrayList;

public class ResHomeThemeList {
    String result;
    String result_msg;
    int result_count;
    int total_count;
    boolean mores;
    ArrayList<HomeThema> items;

    public ArrayList<HomeThema> getItems() {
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

    /**
     * Returns the mores flag exactly as stored; nothing in this class works it out from the two
     * counts.
     */
    public boolean isMores() {
        return mores;
    }
}
