/*
 * Holds one free-ticket row. It carries the ids cid, eid, wid and fid, the two titles, thumbnail,
 * kind, regdate and unino. It also carries the ticket's reading days, use flag, used date and
 * expiration date as Strings. Every field has a getter. Only the expiration date String and the
 * isExpirationDate flag have setters, so those two are the only members a caller can change after
 * the object exists.
 */
package com.module.common.http.resdata;

public class ResMyFreeTicketItem {

    private String cid;
    private String eid;
    private String eTitle;
    private String kind;
    private String regdate;
    private String thumbnail;
    private int unino;
    private String wid;
    private String wTitle;

    private String freeticketReadingDays;
    private String freeticketUsedDate;
    /**
     * This field is a String, not a boolean, so any test on it is a text comparison made by the
     * caller.
     */
    private String freeticketUseYn;

    private String freeticketExpirationDate;
    private String fid;

    // 보유 무료이용권 만료 여부
    private boolean isExpirationDate = false;

    public String getCid() {
        return cid;
    }

    public String getEid() {
        return eid;
    }

    public String getFid() {
        return fid;
    }

    public String getFreeticketExpirationDate() {
        return freeticketExpirationDate;
    }

    public String getFreeticketReadingDays() {
        return freeticketReadingDays;
    }

    public String getFreeticketUseYn() {
        return freeticketUseYn;
    }

    public String getFreeticketUsedDate() {
        return freeticketUsedDate;
    }

    public String getKind() {
        return kind;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getUnino() {
        return unino;
    }

    public String getWid() {
        return wid;
    }

    public String geteTitle() {
        return eTitle;
    }

    public String getwTitle() {
        return wTitle;
    }

    /**
     * Returns false until setExpirationDate is called, because the field starts false and no other
     * code in this class writes it.
     */
    public boolean isExpirationDate() {
        return isExpirationDate;
    }

    public void setExpirationDate(boolean expirationDate) {
        isExpirationDate = expirationDate;
    }

    /**
     * Replaces only the date String and leaves the isExpirationDate flag unchanged, so a caller
     * that changes one must set the other itself.
     */
    public void setFreeticketExpirationDate(String freeticketExpirationDate) {
        this.freeticketExpirationDate = freeticketExpirationDate;
    }
}
