/*
 * Holds one work row as Strings: wid, title, thumbnail, the episode count and translation episode
 * count, username and transUsername. The two counts arrive as text, so comparing them means
 * parsing first; as text, "9" sorts after "10".
 */
package com.module.common.http.resdata;

public class ResMyTrWorksItem {

    String episodesCount;
    String thumbnail;
    String title;
    String transUsername;
    String translationEpisodesCount;
    String username;
    String wid;

    public String getEpisodesCount() {
        return episodesCount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTransUsername() {
        return transUsername;
    }

    public String getTranslationEpisodesCount() {
        return translationEpisodesCount;
    }

    public String getUsername() {
        return username;
    }

    public String getWid() {
        return wid;
    }
}
