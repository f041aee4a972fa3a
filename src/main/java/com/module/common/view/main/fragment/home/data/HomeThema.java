/*
 * Holds a titled theme row; the constructor converts each ResWorkItem of a fetched works list into
 * a HomeThemaItem, keeping the order.
 */
package com.module.common.view.main.fragment.home.data;

import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;

import java.util.ArrayList;

public class HomeThema {
    String title;
    ArrayList<HomeThemaItem> nList;

    public HomeThema(String title, ResWorksList list) {
        this.title = title;
        // The row owns a new list, so later changes to the response's list do not reach it.
        this.nList = new ArrayList<>();

        for(ResWorkItem resWorkItem : list.getnList()) {
            HomeThemaItem item = new HomeThemaItem(resWorkItem);
            this.nList.add(item);
        }
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<HomeThemaItem> getnList() {
        return nList;
    }
}
