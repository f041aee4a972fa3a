/*
 * Bundles the list of page contents with nowPagePos, the position of the current page, into one
 * object; the constructor and setters store the given list reference as is.
 */
package com.module.common.view.translate.data;

import java.util.ArrayList;

public class FBSaveInstanceStateData {

    ArrayList<FBContens> fbContensArrayList;
    /**
     * Nothing here checks it against the list size.
     */
    int nowPagePos;

    public FBSaveInstanceStateData() {
    }

    public ArrayList<FBContens> getFbContensArrayList() {
        return fbContensArrayList;
    }

    public int getNowPagePos() {
        return nowPagePos;
    }

    public void setFbContensArrayList(ArrayList<FBContens> fbContensArrayList) {
        this.fbContensArrayList = fbContensArrayList;
    }

    public void setNowPagePos(int nowPagePos) {
        this.nowPagePos = nowPagePos;
    }

    public FBSaveInstanceStateData(ArrayList<FBContens> fbContensArrayList, int nowPagePos) {
        this.fbContensArrayList = fbContensArrayList;
        this.nowPagePos = nowPagePos;
    }
}
