/*
 * Describes one work entry, as listed by ResWorksList, with mostly string fields plus genre and
 * days lists of ResCode. Besides plain getters, four helpers join those lists: names with ", " and
 * codes with a bare ",". Each helper returns "" for a null or empty list. isDeleteCheck starts
 * false, and setDeleteCheck is the only setter.
 */
package com.module.common.http.resdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResWorkItem {

    String grade;

    String popularity;

    String freechargeIfWaitingYn;

    String freechargeIfShareYn;

    String freechargeIfPublishPreviewYn;

    String freechargeIfAdvertiseSeeYn;

    String wid;

    String freechargeFullYn;

    String fiwWaitingDays;

    String freechargeIfPeriodLimitedYn;

    String thumbnail;

    String regdate;

    String publishStatus;

    String episodesUpddate;

    String title;

    String up;

    String username;

    /**
     * Starts false and is changed only by setDeleteCheck. Being a Boolean, it can be set to null,
     * and getDeleteCheck then returns null.
     */
    Boolean isDeleteCheck = false;

    /**
     * "new" is a Java keyword, so the field takes another name and Gson maps the JSON key "new"
     * onto it.
     */
    @SerializedName("new")
    String isNew;

    String originalServiceCountry;

    String transNew;

    ArrayList<ResCode> genre; // 장르

    ArrayList<ResCode> days; // 연재요일

    public ResWorkItem(ResMyLibraryItem resMyLibraryItem) {

    }

    public ArrayList<ResCode> getDays() {
        return days;
    }

    public Boolean getDeleteCheck() {
        return isDeleteCheck;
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

    public ArrayList<ResCode> getGenre() {
        return genre;
    }

    /**
     * Walks genre in order: the first name replaces the initial "", and each later name is
     * appended after ", ". For example, Action then Drama gives "Action, Drama". A single element
     * with a null name yields null.
     */
    public String getGenre_label() {
        String str = "";

        if (genre != null) {
            for (int i = 0; i < genre.size(); i++) {
                ResCode resCode = genre.get(i);

                if (i > 0) {
                    str += ", " + resCode.getName();
                } else {
                    str = resCode.getName();
                }
            }
        }

        return str;
    }

    /**
     * Same walk as getGenre_label but over codes with a bare comma, so codes 1 and 5 give "1,5".
     */
    public String getGenre_value() {
        String str = "";

        if (genre != null) {
            for (int i = 0; i < genre.size(); i++) {
                ResCode resCode = genre.get(i);

                if (i > 0) {
                    str += "," + resCode.getCode();
                } else {
                    str = resCode.getCode();
                }
            }
        }

        return str;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsNew() {
        return isNew;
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

    /**
     * Joins the names in days with ", " as getGenre_label does, returning "" when days is null or
     * empty.
     */
    public String getSerially_day_label() {
        String str = "";

        if (days != null) {
            for (int i = 0; i < days.size(); i++) {
                ResCode resCode = days.get(i);

                if (i > 0) {
                    str += ", " + resCode.getName();
                } else {
                    str = resCode.getName();
                }
            }
        }

        return str;
    }

    /**
     * Joins the codes in days with a bare comma, for example "2,4", and returns "" when days is
     * null or empty.
     */
    public String getSerially_day_value() {
        String str = "";

        if (days != null) {
            for (int i = 0; i < days.size(); i++) {
                ResCode resCode = days.get(i);

                if (i > 0) {
                    str += "," + resCode.getCode();
                } else {
                    str = resCode.getCode();
                }
            }
        }

        return str;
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

    public void setDeleteCheck(Boolean deleteCheck) {
        isDeleteCheck = deleteCheck;
    }

    /**
     * Must be declared, because the other constructor removes Java's default one. Gson can then
     * build instances through it, which runs the isDeleteCheck initializer.
     */
    public ResWorkItem() {
    }
}
