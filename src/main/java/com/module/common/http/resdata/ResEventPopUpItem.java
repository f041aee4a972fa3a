/*
 * Holds one event pop-up entry: its kind, content text, link, thumbnail and registration date, all
 * private strings with getters only.
 */
package com.module.common.http.resdata;

public class ResEventPopUpItem {
    private String content;
    private String kind;
    private String link;
    private String regdate;
    private String thumbnail;

    public String getContent() {
        return this.content;
    }

    public String getKind() {
        return this.kind;
    }

    public String getLink() {
        return this.link;
    }

    public String getRegdate() {
        return this.regdate;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
}
