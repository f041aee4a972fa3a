/*
 * Holds one translation record for a page of an episode: work, episode and user ids, the
 * translation info text, two language fields and a server-saved flag. Each field has a getter and
 * a setter, and none is validated.
 */
package com.module.common.db.been;

public class WorksTrDataBeen {

    String wid ;
    String eid ;
    String episodesUnino ;
    String uid ;
    /**
     * page is the only primitive field here, so it defaults to 0 rather than null when it is never
     * set.
     */
    int page;
    /**
     * Opaque text that this class neither parses nor checks.
     */
    String transinfo ;
    String regDate;
    String lang ;
    String orgImageLang ;
    /**
     * A String flag rather than a boolean; nothing here limits its values.
     */
    String isServerSaved;

    public String getWid() {
        return wid;
    }

    public String getEid() {
        return eid;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
    }

    public String getUid() {
        return uid;
    }

    public int getPage() {
        return page;
    }

    public String getTransinfo() {
        return transinfo;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getLang() {
        return lang;
    }

    public String getOrgImageLang() {
        return orgImageLang;
    }

    public String getIsServerSaved() {
        return isServerSaved;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEpisodesUnino(String episodesUnino) {
        this.episodesUnino = episodesUnino;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTransinfo(String transinfo) {
        this.transinfo = transinfo;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOrgImageLang(String orgImageLang) {
        this.orgImageLang = orgImageLang;
    }

    public void setIsServerSaved(String isServerSaved) {
        this.isServerSaved = isServerSaved;
    }
}
