/*
 * Wraps the fabricList of page items carried in a ResLodData response.
 */
package com.module.common.view.translate.data;

import java.util.ArrayList;

public class FBData {

    ArrayList<FabricListItem> fabricList;

    public ArrayList<FabricListItem> getFabricList() {
        return fabricList;
    }
}
