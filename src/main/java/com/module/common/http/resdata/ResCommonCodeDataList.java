/*
 * Wraps a paged list of code items with a count, a result count, a flag from isMores, and a result
 * string and message. Unlike the other reply classes here, every field has a setter, so an
 * instance can be built or changed in code. setItems stores the given list itself, not a copy.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResCommonCodeDataList {
    int count;
    ArrayList<ResCommonCodeData> items;
    boolean mores;
    String result;
    int result_count;
    String result_msg;

    public int getCount() {
        return this.count;
    }

    public ArrayList<ResCommonCodeData> getItems() {
        return this.items;
    }

    public String getResult() {
        return this.result;
    }

    public int getResult_count() {
        return this.result_count;
    }

    public String getResult_msg() {
        return this.result_msg;
    }

    public boolean isMores() {
        return this.mores;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(ArrayList<ResCommonCodeData> items) {
        this.items = items;
    }

    public void setMores(boolean mores) {
        this.mores = mores;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_count(int result_count) {
        this.result_count = result_count;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }
}
