/*
 * Wraps a promotion reply of HomeBannerItem rows with result and result_msg, int result_count and
 * total_count, and the mores flag. Its fields match ResHomeThemeList one for one; only the item
 * type differs.
 */
package com.module.common.http.resdata;

import com.module.common.view.main.fragment.home.data.HomeBannerItem;

import java.util.ArrayList;

public class ResPromotionList {
    String result;
    String result_msg;
    int result_count;
    int total_count;
    boolean mores;
    ArrayList<HomeBannerItem> items;

    public ArrayList<HomeBannerItem> getItems() {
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
