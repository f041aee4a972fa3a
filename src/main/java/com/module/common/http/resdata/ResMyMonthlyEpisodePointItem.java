/*
 * Holds one episode's monthly point row: eid, episode count, episodesUnino, title and regdate as
 * Strings, and pointFloat as a double.
 */
package com.module.common.http.resdata;

public class ResMyMonthlyEpisodePointItem {
    private String eid;
    private String episodesCount;
    private String episodesUnino;
    /**
     * This is a double, so sums over many rows can show binary rounding, the way 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double pointFloat;
    private String regdate;
    private String title;

    public String getEid() {
        return eid;
    }

    public String getEpisodesCount() {
        return episodesCount;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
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
}
