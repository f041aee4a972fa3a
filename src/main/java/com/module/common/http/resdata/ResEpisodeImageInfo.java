/*
 * Holds the full detail of one episode: ids, title, thumbnail, grade, kind, dates, the country of
 * the original service, and a set of string flags about free tickets, free charge, ownership,
 * translation and final status. Three lists ride along: banner entries, page images with their
 * sizes, and translation languages. Every field is read only through its getter, so unset values
 * stay null, or 0 for cdata.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResEpisodeImageInfo {
    ArrayList<ResEpisodeBannerImageItem> bList;
    /**
     * cdata is the only numeric field. Every other scalar, including coinCount and commentCount,
     * is a string that a caller has to parse before doing arithmetic.
     */
    int cdata;
    String coinCount;
    String commentCount;
    String eid;
    String episodesUnino;
    String finalYn;
    String freechargeYn;
    String freeticketSpendYn;
    String freeticketUseYn;
    String freeticketViewYn;
    String grade;
    String kind;
    /**
     * Page image entries, each with a path and width and height held as strings.
     */
    ArrayList<ResEpisodeImageItem> nList;
    ArrayList<ResTransLangItem> tList;
    String originalServiceCountry;
    String ownYn;
    String publishSeriallyDate;
    String regdate;
    String seqno;
    String thumbnail;
    String title;
    String translationYn;
    String uid;
    String wid;

    public int getCdata() {
        return this.cdata;
    }

    public String getCoinCount() {
        return this.coinCount;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public String getEid() {
        return this.eid;
    }

    public String getEpisodesUnino() {
        return this.episodesUnino;
    }

    public String getFinalYn() {
        return this.finalYn;
    }

    public String getFreechargeYn() {
        return this.freechargeYn;
    }

    public String getFreeticketSpendYn() {
        return this.freeticketSpendYn;
    }

    public String getFreeticketUseYn() {
        return this.freeticketUseYn;
    }

    public String getFreeticketViewYn() {
        return this.freeticketViewYn;
    }

    public String getGrade() {
        return this.grade;
    }

    public String getKind() {
        return this.kind;
    }

    public String getOriginalServiceCountry() {
        return this.originalServiceCountry;
    }

    public String getOwnYn() {
        return this.ownYn;
    }

    public String getPublishSeriallyDate() {
        return this.publishSeriallyDate;
    }

    public String getRegdate() {
        return this.regdate;
    }

    public String getSeqno() {
        return this.seqno;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTranslationYn() {
        return this.translationYn;
    }

    public String getUid() {
        return this.uid;
    }

    public String getWid() {
        return this.wid;
    }

    /**
     * The three list getters return the stored lists themselves, or null when a list was never
     * set, so callers should check for null before looping.
     */
    public ArrayList<ResEpisodeBannerImageItem> getbList() {
        return this.bList;
    }

    public ArrayList<ResEpisodeImageItem> getnList() {
        return this.nList;
    }

    public ArrayList<ResTransLangItem> gettList() {
        return this.tList;
    }
}
