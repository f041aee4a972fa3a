/*
 * Describes one entry of a ResWorksPayList: string ids and text, two long values coinCount and
 * episodesUnino, and a check flag.
 */
package com.module.common.http.resdata;

public class ResWorksPayItem {

    String eid;

    long coinCount;

    long episodesUnino;

    String kind;

    String wid;

    String thumbnail;

    String title;

    /**
     * Starts true and is the only field with a setter, so every entry reads as checked until
     * setCheck(false) is called on it.
     */
    boolean isCheck = true;

    public long getCoinCount() {
        return coinCount;
    }

    public String getEid() {
        return eid;
    }

    public long getEpisodesUnino() {
        return episodesUnino;
    }

    public String getKind() {
        return kind;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
