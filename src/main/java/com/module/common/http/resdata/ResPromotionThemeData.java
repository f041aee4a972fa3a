/*
 * Pairs two lists from one reply: HomeBannerItem rows in pList and HomeThema rows in tInfo. It has
 * no result code and no counts.
 */
package com.module.common.http.resdata;

import com.module.common.view.main.fragment.home.data.HomeBannerItem;
import com.module.common.view.main.fragment.home.data.HomeThema;

import java.util.ArrayList;

public class ResPromotionThemeData {

    ArrayList<HomeBannerItem> pList;
    ArrayList<HomeThema> tInfo;


    public ArrayList<HomeBannerItem> getpList() {
        return pList;
    }


    public ArrayList<HomeThema> gettInfo() {
        return tInfo;
    }


}
