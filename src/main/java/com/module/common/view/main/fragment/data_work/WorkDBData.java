/*
 * Holds one work's listing fields as plain strings, either filled one by one through setters after
 * the empty constructor or copied from a ResWorkItem response by the second constructor. Every
 * field is a String, including the flags, grade, popularity and waiting days, so nothing is parsed
 * or checked here. WorkListAdapter does that parsing when it binds a row, and it falls back to
 * defaults or hides a view when a value is null or not a number. Several fields take a different
 * name from the response getter they are copied from, for example days_name from the serially-day
 * label.
 */
package com.module.common.view.main.fragment.data_work;

import com.module.common.http.resdata.ResWorkItem;

public class WorkDBData {
    /**
     * Not copied by the ResWorkItem constructor, so it stays null unless set_id is called.
     */
    String _id;

    String wid;
    String title;

    /**
     * Kept as the raw response string, and episodesUpddate likewise; no date parsing happens in
     * this class.
     */
    String regdate;
    /**
     * The adapter reads this as a flag, not a country name: "Y" in any case makes the badge follow
     * up, any other value makes it follow transNew.
     */
    String originalServiceCountry;
    String days_name;
    String days_code;
    String genre_name;
    String genre_code;
    /**
     * The adapter parses this with Double.parseDouble and caps it at 5.0; a null or non-numeric
     * grade is shown as 0.0 with five empty stars.
     */
    String grade;
    /**
     * The adapter compares isnew, up and transNew to "Y" ignoring case; a null in any of them, or
     * in originalServiceCountry, throws inside its try block and hides the badge.
     */
    String isnew;
    String up;
    String transNew;
    String publishStatus;
    /**
     * The adapter checks the free-charge flags with CommonUtil.isYes in a fixed order (full,
     * waiting, publish preview, period limited, share, advertise) and shows the icon of the first
     * that passes.
     */
    String freechargeIfShareYn;
    String freechargeIfPeriodLimitedYn;
    String freechargeIfWaitingYn;
    String freechargeFullYn;


    String popularity;
    String thumbnail;
    String episodesUpddate;
    String username;
    String freechargeIfPublishPreviewYn;
    /**
     * The adapter parses this as an int; only values from 1 to 23 are shown, with an "h" suffix,
     * next to the waiting icon.
     */
    String fiwWaitingDays;
    String freechargeIfAdvertiseSeeYn;

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public WorkDBData(){

    }


    public String getDays_code() {
        return days_code;
    }

    public String getDays_name() {
        return days_name;
    }

    public String getEpisodesUpddate() {
        return episodesUpddate;
    }

    public String getFiwWaitingDays() {
        return fiwWaitingDays;
    }

    public String getFreechargeFullYn() {
        return freechargeFullYn;
    }

    public String getFreechargeIfAdvertiseSeeYn() {
        return freechargeIfAdvertiseSeeYn;
    }

    public String getFreechargeIfPeriodLimitedYn() {
        return freechargeIfPeriodLimitedYn;
    }

    public String getFreechargeIfPublishPreviewYn() {
        return freechargeIfPublishPreviewYn;
    }

    public String getFreechargeIfShareYn() {
        return freechargeIfShareYn;
    }

    public String getFreechargeIfWaitingYn() {
        return freechargeIfWaitingYn;
    }

    public String getGenre_code() {
        return genre_code;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getOriginalServiceCountry() {
        return originalServiceCountry;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTransNew() {
        return transNew;
    }

    public String getUp() {
        return up;
    }

    public String getUsername() {
        return username;
    }

    public String getWid() {
        return wid;
    }

    public String get_id() {
        return _id;
    }

    public void setDays_code(String days_code) {
        this.days_code = days_code;
    }

    public void setDays_name(String days_name) {
        this.days_name = days_name;
    }

    public void setEpisodesUpddate(String episodesUpddate) {
        this.episodesUpddate = episodesUpddate;
    }

    public void setFiwWaitingDays(String fiwWaitingDays) {
        this.fiwWaitingDays = fiwWaitingDays;
    }

    public void setFreechargeFullYn(String freechargeFullYn) {
        this.freechargeFullYn = freechargeFullYn;
    }

    public void setFreechargeIfAdvertiseSeeYn(String freechargeIfAdvertiseSeeYn) {
        this.freechargeIfAdvertiseSeeYn = freechargeIfAdvertiseSeeYn;
    }

    public void setFreechargeIfPeriodLimitedYn(String freechargeIfPeriodLimitedYn) {
        this.freechargeIfPeriodLimitedYn = freechargeIfPeriodLimitedYn;
    }

    public void setFreechargeIfPublishPreviewYn(String freechargeIfPublishPreviewYn) {
        this.freechargeIfPublishPreviewYn = freechargeIfPublishPreviewYn;
    }

    public void setFreechargeIfShareYn(String freechargeIfShareYn) {
        this.freechargeIfShareYn = freechargeIfShareYn;
    }

    public void setFreechargeIfWaitingYn(String freechargeIfWaitingYn) {
        this.freechargeIfWaitingYn = freechargeIfWaitingYn;
    }

    public void setGenre_code(String genre_code) {
        this.genre_code = genre_code;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setOriginalServiceCountry(String originalServiceCountry) {
        this.originalServiceCountry = originalServiceCountry;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransNew(String transNew) {
        this.transNew = transNew;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Copies each field straight from the response getter with no conversion; label getters feed
     * the *_name fields and value getters feed the *_code fields. resItem must not be null, since
     * its first getter call would throw, and _id is left null.
     */
    public WorkDBData(ResWorkItem resItem){

        wid = resItem.getWid();
        title = resItem.getTitle();
        regdate = resItem.getRegdate();
        originalServiceCountry = resItem.getOriginalServiceCountry();
        days_name = resItem.getSerially_day_label();
        days_code = resItem.getSerially_day_value();
        genre_name = resItem.getGenre_label();
        genre_code = resItem.getGenre_value();
        grade = resItem.getGrade();
        isnew = resItem.getIsNew();
        up = resItem.getUp();
        transNew = resItem.getTransNew();
        publishStatus = resItem.getPublishStatus();
        freechargeIfShareYn = resItem.getFreechargeIfShareYn();
        freechargeIfPeriodLimitedYn = resItem.getFreechargeIfPeriodLimitedYn();
        freechargeIfWaitingYn = resItem.getFreechargeIfWaitingYn();
        freechargeFullYn = resItem.getFreechargeFullYn();
        popularity = resItem.getPopularity();
        thumbnail = resItem.getThumbnail();
        episodesUpddate = resItem.getEpisodesUpddate();
        username = resItem.getUsername();
        freechargeIfPublishPreviewYn = resItem.getFreechargeIfPublishPreviewYn();
        fiwWaitingDays = resItem.getFiwWaitingDays();
        freechargeIfAdvertiseSeeYn = resItem.getFreechargeIfAdvertiseSeeYn();
    }
}
