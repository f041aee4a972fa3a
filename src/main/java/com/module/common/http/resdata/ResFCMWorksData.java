/*
 * A read-only holder for one work's thumbnail, title and wid, each exposed through a plain getter.
 */
package com.module.common.http.resdata;

public class ResFCMWorksData {

    String thumbnail;
    String title;
    String wid;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }
}
