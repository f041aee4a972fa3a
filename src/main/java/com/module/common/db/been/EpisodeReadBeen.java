/*
 * Holds one episode reading record as plain strings. Each field has a getter and a setter, with no
 * validation or conversion, so every value stays null until it is set.
 */
package com.module.common.db.been;

public class EpisodeReadBeen {
    /**
     * Fields have package access, so code in this package can read or assign them directly without
     * the accessors.
     */
    String eid ;
    String episodesUnino ;
    String kind ;
    String lang ;
    /**
     * Kept as a String like every other field here, so a caller that needs a numeric scroll
     * position has to parse it.
     */
    String scroll_pos ;
    String seqno ;
    String title ;
    String wid ;

    public String getEid() {
        return eid;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
    }

    public String getKind() {
        return kind;
    }

    public String getLang() {
        return lang;
    }

    public String getScroll_pos() {
        return scroll_pos;
    }

    public String getSeqno() {
        return seqno;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEpisodesUnino(String episodesUnino) {
        this.episodesUnino = episodesUnino;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setScroll_pos(String scroll_pos) {
        this.scroll_pos = scroll_pos;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
