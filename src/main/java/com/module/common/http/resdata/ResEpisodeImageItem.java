/*
 * One image entry: its path plus width and height, all kept as strings.
 */
package com.module.common.http.resdata;

public class ResEpisodeImageItem {
    String h;
    String path;
    String w;

    public String getH() {
        return this.h;
    }

    public String getPath() {
        return this.path;
    }

    public String getW() {
        return this.w;
    }
}
