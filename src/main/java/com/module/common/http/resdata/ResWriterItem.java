/*
 * Holds seven strings for one writer entry. coinCount and episodesUnino are text here but longs in
 * ResWorksPayItem, so parse them before any arithmetic.
 */
package com.module.common.http.resdata;

public class ResWriterItem {

    String coinCount;

    String snsProfileLink;

    String uid;

    String popularity;

    String profile;

    String episodesUnino;

    String nickname;

    public String getCoinCount() {
        return coinCount;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getProfile() {
        return profile;
    }

    public String getSnsProfileLink() {
        return snsProfileLink;
    }

    public String getUid() {
        return uid;
    }
}
