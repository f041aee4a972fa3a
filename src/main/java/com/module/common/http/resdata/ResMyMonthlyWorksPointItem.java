/*
 * Holds one work's monthly point row: wid, title, episode count and regdate as Strings, and
 * pointFloat as a double that may carry a fraction.
 */
package com.module.common.http.resdata;

public class ResMyMonthlyWorksPointItem {
    private String episodesCount;
    private double pointFloat;
    private String regdate;
    private String title;
    private String wid;

    public String getEpisodesCount() {
        return episodesCount;
    }

    public double getPointFloat() {
        return pointFloat;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }
}
