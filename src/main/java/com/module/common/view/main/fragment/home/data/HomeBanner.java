/*
 * Holds the list of banner items for the home banner pager, and exposes that list and an integer
 * type through getters.
 */
package com.module.common.view.main.fragment.home.data;

import java.util.ArrayList;

public class HomeBanner {
    int type;
    ArrayList<HomeBannerItem> arrayItemList = new ArrayList<>();

    public HomeBanner(ArrayList<HomeBannerItem> list) {
        this.arrayItemList = list;
    }

    public ArrayList<HomeBannerItem> getArrayItemList() {
        return arrayItemList;
    }

    public int getType() {
        return type;
    }
}
