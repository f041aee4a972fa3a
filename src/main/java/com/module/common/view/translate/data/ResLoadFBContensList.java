/*
 * Holds one episode's metadata together with nList, the list of FBContens pages, and exposes all
 * of it through getters only. Every metadata value, including coinCount and the dates, is kept as
 * a String, so the caller has to parse any numeric meaning.
 */
package com.module.common.view.translate.data;

import java.util.ArrayList;

/*
* nList 필드의 원소는 페브릭 매핑 된 contens 데이터로 되어 있음
* */
public class ResLoadFBContensList {

    String wid;
    String eid;
    String title;
    String regdate;
    String kind;
    String episodesUnino;
    String lang;
    String translationLanguage;
    String coinCount;
    String freechargeYn;
    String publishSeriallyDate;
    /**
     * The getter is named getnList with a lowercase n, matching the field name.
     */
    ArrayList<FBContens> nList;

    public String getCoinCount() {
        return coinCount;
    }

    public String getEid() {
        return eid;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
    }

    public String getFreechargeYn() {
        return freechargeYn;
    }

    public String getKind() {
        return kind;
    }

    public String getLang() {
        return lang;
    }

    public String getPublishSeriallyDate() {
        return publishSeriallyDate;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslationLanguage() {
        return translationLanguage;
    }

    public String getWid() {
        return wid;
    }

    public ArrayList<FBContens> getnList() {
        return nList;
    }
}
