package com.module.common.http.resdata;

/**
 * One episode of a work, in episode lists, sibling (next/previous) answers and translation lists.
 * The Yn flags are "Y"/"N" text. status, message, requestDate and reviewDate come only in
 * translation lists. readableFreeDate, read and bookMark are also set on the client, from the
 * ticket expiry and the local read history.
 */
public class ResEpisodeItem {

    String wid;
    String eid;
    String episodesUnino;
    String title;
    String thumbnail;
    String publishSeriallyDate;
    String grade;
    String up;
    String coinCount;
    String lang;

    String ownYn;
    String freechargeYn;
    String freechargeFullYn;
    String freechargeIfPublishPreviewYn;
    /**
     * Days left before a preview-free episode turns free; an absent value reads 0.
     */
    int fippRemainDays;
    String freechargeIfPeriodLimitedYn;
    String fiplEpisodesMatchYn;
    String freeticketUseYn;
    String freeticketViewYn;
    String freeticketExpirationDate;
    String readableFreeDate;
    String translationYn;

    String status;
    String message;
    String requestDate;
    String reviewDate;

    boolean read;
    boolean bookMark;

    /**
     * An item for an episode known only by its ids, such as the next one a sibling answer names.
     */
    public ResEpisodeItem(String wid, String eid, String episodesUnino, String title, String lang) {
        this.wid = wid;
        this.eid = eid;
        this.episodesUnino = episodesUnino;
        this.title = title;
        this.lang = lang;
    }

    public String getWid() {
        return wid;
    }

    public String getEid() {
        return eid;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPublishSeriallyDate() {
        return publishSeriallyDate;
    }

    public String getGrade() {
        return grade;
    }

    public String getUp() {
        return up;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public String getOwnYn() {
        return ownYn;
    }

    public void setOwnYn(String ownYn) {
        this.ownYn = ownYn;
    }

    public String getFreechargeYn() {
        return freechargeYn;
    }

    public String getFreechargeFullYn() {
        return freechargeFullYn;
    }

    public String getFreechargeIfPublishPreviewYn() {
        return freechargeIfPublishPreviewYn;
    }

    public int getFippRemainDays() {
        return fippRemainDays;
    }

    public String getFreechargeIfPeriodLimitedYn() {
        return freechargeIfPeriodLimitedYn;
    }

    public String getFiplEpisodesMatchYn() {
        return fiplEpisodesMatchYn;
    }

    public String getFreeticketUseYn() {
        return freeticketUseYn;
    }

    public String getFreeticketViewYn() {
        return freeticketViewYn;
    }

    public String getFreeticketExpirationDate() {
        return freeticketExpirationDate;
    }

    public String getReadableFreeDate() {
        return readableFreeDate;
    }

    public void setReadableFreeDate(String readableFreeDate) {
        this.readableFreeDate = readableFreeDate;
    }

    public String getTranslationYn() {
        return translationYn;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isBookMark() {
        return bookMark;
    }

    public void setBookMark(boolean bookMark) {
        this.bookMark = bookMark;
    }
}
