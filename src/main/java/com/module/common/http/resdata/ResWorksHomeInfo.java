/*
 * Holds the detail record for one work, reached through ResWorkHome.getwInfo, in dozens of mostly
 * private fields: mainly strings, a few ints and three ResCode lists for days, genre and user age.
 * Most members are plain getters. The derived ones join genre codes or names and user-age names,
 * and turn the first user-age code into an int. Five setters overwrite description, title,
 * subscriptionYn and the two free ticket counts after the object is filled, and the getters then
 * return the new values.
 */
package com.module.common.http.resdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResWorksHomeInfo {

    private String ffFromdate;

    private String freechargeIfPeriodLimitedYn;

    private String fiplEpilogYn;

    private String freechargeIfAdvertiseSeeYn;

    private String wid;

    /**
     * One of the few int fields. Most number-like values here, such as fisIssueCount or
     * minimumEpisodesCount, are strings that callers must parse.
     */
    private int fiwFreeticketCount;

    private ArrayList<ResCode> days; // 연재요일

    private String fisIssueCount;

    private String grade;

    private String fisLimitedDays;

    private String thumbnail;

    private String fiwWaitingDays;

    /**
     * An int, whereas fiplEpisodesIndex and fiwEpisodesIndex are strings, so these indexes need
     * conversion before they can be compared.
     */
    private int fiaEpisodesIndex;

    private String description;

    private String fiplExpirationTodate;

    /**
     * "new" is a Java keyword, so Gson maps that JSON key onto isnew. The getter is getIsnew with
     * a lower-case n, unlike ResWorkItem.getIsNew.
     */
    @SerializedName("new")
    private String isnew;

    private String username;

    private String queryCount;

    private String fisReadingDays;

    private String up;

    private String fippAfterDays;

    private String eventContent;

    private String fiplExpirationFromdate;

    private String minimumEpisodesCount;

    private String regdate;

    private String episodesUpddate;

    /**
     * discount and minimumEpisodesCount are strings here but ints in ResWorksPayInfo, so convert
     * them before comparing the two.
     */
    private String discount;

    private String originalServiceCountry;

    private String bundleYn;

    private String transNew;

    private String ffFodate;

    private String freechargeIfWaitingYn;

    private String fiplPrologYn;

    private String freechargeFullYn;

    private String title;

    private String eventLink;

    private String company;

    private String publishStatus;

    private String commentCount;

    private String popularity;

    private String fiwNextIssueDate;

    private String newThumbnail;

    /**
     * These three fields are package-private, so other classes in this package can read or write
     * them directly as well as through getters.
     */
    String oTitle;

    String oDescription;

    String fiwRemainHours;

    private String fiplEpisodesIndex;

    private String freechargeIfShareYn;

    private String freechargeIfPublishPreviewYn;

    private String subscriptionYn; // 정액제 작품 여부

    private int freeticketCount;

    /**
     * The explicit 0 equals the int default, so an unset total also reads 0.
     * setFreeticketTotalCount can replace it.
     */
    private int freeticketTotalCount = 0;

    private ArrayList<ResCode> genre;

    private ArrayList<ResCode> usersAge;

    private String fiwEpisodesIndex;

    public String getBundleYn() {
        return bundleYn;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCompany() {
        return company;
    }

    public ArrayList<ResCode> getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEpisodesUpddate() {
        return episodesUpddate;
    }

    public String getEventContent() {
        return eventContent;
    }

    public String getEventLink() {
        return eventLink;
    }

    public String getFfFodate() {
        return ffFodate;
    }

    public String getFfFromdate() {
        return ffFromdate;
    }

    public int getFiaEpisodesIndex() {
        return fiaEpisodesIndex;
    }

    public String getFiplEpilogYn() {
        return fiplEpilogYn;
    }

    public String getFiplEpisodesIndex() {
        return fiplEpisodesIndex;
    }

    public String getFiplExpirationFromdate() {
        return fiplExpirationFromdate;
    }

    public String getFiplExpirationTodate() {
        return fiplExpirationTodate;
    }

    public String getFiplPrologYn() {
        return fiplPrologYn;
    }

    public String getFippAfterDays() {
        return fippAfterDays;
    }

    public String getFisIssueCount() {
        return fisIssueCount;
    }

    public String getFisLimitedDays() {
        return fisLimitedDays;
    }

    public String getFisReadingDays() {
        return fisReadingDays;
    }

    public String getFiwEpisodesIndex() {
        return fiwEpisodesIndex;
    }

    public int getFiwFreeticketCount() {
        return fiwFreeticketCount;
    }

    public String getFiwNextIssueDate() {
        return fiwNextIssueDate;
    }

    public String getFiwRemainHours() {
        return fiwRemainHours;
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

    public int getFreeticketCount() {
        return freeticketCount;
    }

    public int getFreeticketTotalCount() {
        return freeticketTotalCount;
    }

    public ArrayList<ResCode> getGenre() {
        return genre;
    }

    /**
     * Joins genre names with ", " in list order, for example "Action, Drama". Returns "" for a
     * null or empty list, and null when the only element has a null name.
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
     * Joins genre codes with a bare comma, for example "1,5", handling empty lists and the first
     * element as getGenre_label does.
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

    public String getIsnew() {
        return isnew;
    }

    public String getMinimumEpisodesCount() {
        return minimumEpisodesCount;
    }

    public String getNewThumbnail() {
        return newThumbnail;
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

    public String getQueryCount() {
        return queryCount;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getSubscriptionYn() {
        return subscriptionYn;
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

    /**
     * Joins user-age names with ", " in the same way, and returns "" when usersAge is null or
     * empty.
     */
    public String getUserAge_label() {
        String str = "";

        if (usersAge != null) {
            for (int i = 0; i < usersAge.size(); i++) {
                ResCode resCode = usersAge.get(i);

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
     * Parses only the first user-age code and ignores the rest, so codes "15" then "19" give 15. A
     * null or empty list gives 0. A null or non-decimal code makes Integer.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    public int getUserAge_value() {
        if (usersAge != null && usersAge.size() > 0) {
            return Integer.valueOf(usersAge.get(0).getCode());
        } else {
            return 0;
        }
    }

    public String getUsername() {
        return username;
    }

    public ArrayList<ResCode> getUsersAge() {
        return usersAge;
    }

    public String getWid() {
        return wid;
    }

    public String getoDescription() {
        return oDescription;
    }

    public String getoTitle() {
        return oTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Replaces freeticketCount only, and the separate fiwFreeticketCount stays unchanged.
     */
    public void setFreeticketCount(int freeticketCount) {
        this.freeticketCount = freeticketCount;
    }

    /**
     * Set independently of freeticketCount, and nothing here keeps the two consistent.
     */
    public void setFreeticketTotalCount(int freeticketTotalCount) {
        this.freeticketTotalCount = freeticketTotalCount;
    }

    public void setSubscriptionYn(String subscriptionYn) {
        this.subscriptionYn = subscriptionYn;
    }

    /**
     * Replaces title only, and oTitle stays unchanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
