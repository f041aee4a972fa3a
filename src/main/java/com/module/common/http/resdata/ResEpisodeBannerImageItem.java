/*
 * Holds one banner entry shown with an episode: its kind, content text, link and thumbnail, all
 * private strings with getters only.
 */
package com.module.common.http.resdata;

public class ResEpisodeBannerImageItem {
    private String content;
    private String kind;
    private String link;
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

    public String getThumbnail() {
        return this.thumbnail;
    }
}
