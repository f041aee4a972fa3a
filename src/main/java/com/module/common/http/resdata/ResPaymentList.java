/*
 * Wraps ResPaymentItem rows with int result_count and total_count and the mores flag. It has no
 * result code or message field.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResPaymentList {

    int result_count;
    int total_count;
    boolean mores;
    ArrayList<ResPaymentItem> items;

    public ArrayList<ResPaymentItem> getItems() {
        return items;
    }

    public int getResult_count() {
        return result_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isMores() {
        return mores;
    }
}
