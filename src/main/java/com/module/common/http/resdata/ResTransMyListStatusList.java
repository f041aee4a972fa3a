/*
 * Wraps a list of ResTransMyListStatusListItem status-count pairs, and the list stays null until
 * filled.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResTransMyListStatusList {

    ArrayList<ResTransMyListStatusListItem> items;

    public ArrayList<ResTransMyListStatusListItem> getItems() {
        return items;
    }
}
