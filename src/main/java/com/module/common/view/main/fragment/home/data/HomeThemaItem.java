/*
 * A flattened view model of one work for the theme list, filled once in the constructor from a
 * ResWorkItem and then read through getters. The flag fields hold Y/N style strings that the
 * adapter tests to choose badges and free-type icons. getGenre turns the genre code list into one
 * display string.
 */
package com.module.common.view.main.fragment.home.data;

import com.google.gson.annotations.SerializedName;
import com.module.common.http.resdata.ResCode;
import com.module.common.http.resdata.ResWorkItem;

import java.util.ArrayList;

public class HomeThemaItem {
    String wid; // 작품 아이디
    String title;   // 작품 제목
    String regdate;
    /**
     * The adapter compares this to Y to decide whether the UP badge comes from up or from
     * transNew.
     */
    String originalServiceCountry;
    String username;    // 작가명
    String transUsername;    // 작가 번역명
    String transNew;    // 번역 신규연재 여부
    ArrayList<ResCode> genre;   // 장르 [액션, 판타지 등]
    private String freechargeFullYn;
    private String freechargeIfPeriodLimitedYn;
    private String freechargeIfPublishPreviewYn;
    private String freechargeIfWaitingYn;
    private String freechargeIfShareYn;

    String grade;   // 년령제한
    /**
     * Gson maps the JSON key "new" onto this field when the class is read or written with Gson,
     * since new is a Java keyword and cannot name a field.
     */
    @SerializedName("new")
    String isnew;   // 신규연재 여부
    String up; // UP 여부
    String thumbnail;   // 썸네일
    /**
     * Holds hours as text; the adapter parses it and shows it only for values 1 to 23.
     */
    private String fiwWaitingDays;  // 웨이팅 프리 대기시간
    private String freechargeIfAdvertiseSeeYn;

    /**
     * Reads each value once, so this item reflects the ResWorkItem as it was when the row was
     * built.
     */
    public HomeThemaItem(ResWorkItem item) {
        this.wid = item.getWid();
        this.title = item.getTitle();
        this.regdate = item.getRegdate();
        this.originalServiceCountry= item.getOriginalServiceCountry();
        this.grade = item.getGrade();
        this.isnew = item.getIsNew();
        this.up = item.getUp();
        this.transNew = item.getTransNew();
        this.thumbnail = item.getThumbnail();
        this.genre = item.getGenre();
        this.username = item.getUsername();
        this.freechargeFullYn = item.getFreechargeFullYn();
        this.freechargeIfPeriodLimitedYn = item.getFreechargeIfPeriodLimitedYn();
        this.freechargeIfPublishPreviewYn = item.getFreechargeIfPublishPreviewYn();
        this.freechargeIfWaitingYn = item.getFreechargeIfWaitingYn();
        this.freechargeIfShareYn = item.getFreechargeIfShareYn();
        this.fiwWaitingDays = item.getFiwWaitingDays();
        this.freechargeIfAdvertiseSeeYn = item.getFreechargeIfAdvertiseSeeYn();
    }

    public String getWid() {
        return wid;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalServiceCountry() { return originalServiceCountry; }

    public String getUsername() {
        return username;
    }

    public String getTransUsername() {
        return transUsername;
    }

    public String getGrade() {
        return grade;
    }

    public String getTransNew() {
        return transNew;
    }
    public String getUp() {
        return up;
    }

    public String getIsnew() {
        return isnew;
    }

    /**
     * Joins genre names with ", "; for example, codes named Action and Fantasy give "Action,
     * Fantasy", and a null or empty list gives an empty string.
     */
    public String getGenre() {
        String genreList = "";

        if (this.genre != null)
        {
            for (int i = 0; i < this.genre.size(); i++)
            {
                ResCode code = this.genre.get(i);
                // The first name has no leading separator, and each later one is prefixed with ",
                // ".
                if (i == 0)
                    genreList = code.getName();
                else
                    genreList = genreList + ", " + code.getName();
            }
        }

        return genreList;
    }

    public String getThumbnail(){
        return thumbnail;
    }

    public String getRegdate() {
        return regdate;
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

}
