/*
 * Wraps a library reply: result and result_msg, the ResMyLibraryItem rows, and result_count and
 * total_count. Both counts are Strings here, so a caller must parse them before doing arithmetic.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyLibraryList {

    String result;
    String result_msg;

    String result_count;
    String total_count;

    ArrayList<ResMyLibraryItem> items;

    public ArrayList<ResMyLibraryItem> getItems() {
        return items;
    }

    public String getResult() {
        return result;
    }

    public String getResult_count() {
        return result_count;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public String getTotal_count() {
        return total_count;
    }
}
