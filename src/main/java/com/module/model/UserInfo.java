/*
 * Holds one user's profile, built from login values passed in plus a JSON response string. The
 * constructor first copies the direct arguments. It then reads the "uInfo" object field by field
 * through lenient read helpers that turn a missing or unreadable key into 0, 0.0 or "". Finally it
 * maps "vInfo" and "sInfo" to objects with Gson. Getters mostly return stored fields, and the
 * is... methods turn "Y" flags into booleans, giving false when the flag or its parent object is
 * absent.
 */
package com.module.model;

import com.google.gson.Gson;
import com.module.common.cfg.AdConfig;
import com.module.common.http.resdata.ResAdsItem;
import com.module.common.http.resdata.ResFreeChargeStationInfo;

import java.util.Locale;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class UserInfo {
    /**
     * The login types that getLoginType() returns.
     */
    public final static String LOGIN_TYPE_NORMAL = "normal";
    public final static String LOGIN_TYPE_FACEBOOK = "facebook";
    public final static String LOGIN_TYPE_GOOGLE = "google";
    public final static String LOGIN_TYPE_APPLE = "apple";
    public final static String LOGIN_TYPE_VK = "vk";


    public static final int BUFFER_SIZE = 4096;

    private long coinCount;
    private double pointFloat;

    private String nickname, userId, profile, countryCode, loginType, language;
    private String translationWriterYn;
    private String freeTicketCount;
    private String translationLanguage;
    private String participationYn;
    private ResAdsItem vInfo;
    private ResFreeChargeStationInfo sInfo;

    /**
     * Starts as "" so it stays non-null even when parsing stops before "uInfo" is read.
     */
    private String tendency = "";

    private String snsProfileUrl;

    /**
     * Parsing runs top to bottom inside one try. If "uInfo" or "sInfo" is absent,
     * getJSONObject throws, the catch ignores it, and every field after that point keeps its
     * default (null, 0 or ""). An absent "vInfo" is skipped.
     */
    public UserInfo(String userId, String countryCode, String loginType, String snsProfileUrl, String result, String language) {
        // These are assigned before any parsing, so they are set even when result is not valid
        // JSON.
        this.userId = userId;
        this.countryCode = countryCode;
        this.loginType = loginType;
        this.snsProfileUrl = snsProfileUrl;
        this.language = language;

        JSONObject object;
        try {
            object = new JSONObject(result);

            JSONObject uInfo = object.getJSONObject("uInfo");
            nickname = readString(uInfo, "nickname");
            profile = readString(uInfo, "profile");
            coinCount = readLong(uInfo, "coinCount");
            pointFloat = readDouble(uInfo, "pointFloat");
            translationWriterYn = readString(uInfo, "translationWriterYn");
            // The JSON key is "freeticketCount" with a lowercase t, and the count is kept as a
            // string, not parsed into a number.
            freeTicketCount = readString(uInfo, "freeticketCount");
            translationLanguage = readString(uInfo, "translationLanguage");
            participationYn = readString(uInfo, "participationYn");
            tendency = readString(uInfo, "tendency");

            // optJSONObject returns null for a missing or non-object "vInfo", so vInfo stays null
            // and parsing moves on to "sInfo".
            if (object.optJSONObject("vInfo") != null) {
                vInfo = new Gson().fromJson(object.getJSONObject("vInfo").toString(), ResAdsItem.class);
            }
            if (object.getJSONObject("sInfo") != null) {
                sInfo = new Gson().fromJson(object.getJSONObject("sInfo").toString(), ResFreeChargeStationInfo.class);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Example: "y" or "Y" gives true; "N" or "" gives false, and a null flag also gives false
     * through the caught NullPointerException.
     */
    public boolean isParticipating() {
        boolean flag = false;
        try {
            flag = getParticipationYn().equalsIgnoreCase("Y");
        } catch (Exception e) {
        }

        return flag;
    }

    public long getCoinCount() {

        return coinCount;
    }

    public String getCountryCode() {

        // Lowercases with a fixed English locale, so "IN" becomes "in" whatever the device locale
        // is; a null countryCode throws NullPointerException here.
        return countryCode.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Returns false when sInfo was never parsed, when its flag is null, or when the flag is
     * anything other than Y in either case.
     */
    public boolean isSInfoActive() {
        boolean flag = false;
        try {
            flag = sInfo.getParticipationYn().equalsIgnoreCase("Y");
        } catch (Exception e) {
        }
        return flag;
    }

    public boolean isVInfoParticipating() {

        boolean flag = false;
        try {
            // A missing "vInfo" leaves getVInfo null; the resulting exception is caught and the
            // method returns false.
            flag = getVInfo().getParticipationYn().equalsIgnoreCase("Y");
        } catch (Exception e) {
        }
        return flag;
    }

    public String getFreeTicketCount() {
        return freeTicketCount;
    }


    /**
     * A missing key and a real zero both give 0.0, so callers cannot tell them apart.
     */
    double readDouble(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getDouble(key);
        } catch (Exception e) {
            return 0.0;
        }
    }

    int readInt(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same fallback pattern as readDouble, returning 0L; coinCount is read through this method.
     */
    long readLong(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getLong(key);
        } catch (Exception e) {
            return 0L;
        }
    }

    String readString(JSONObject jsonObject, String key) {
        // Starts as "" so a missing key yields an empty string rather than null for every uInfo
        // field this method reads.
        String value = "";
        try {
            value = jsonObject.getString(key);
        } catch (Exception e) {

        }

        return value;
    }

    public String getLanguage() {
        // Uses the same English-locale lowercasing as getCountryCode; a null language throws here.
        return language.toLowerCase(Locale.ENGLISH);
    }

    public String getUserId() {
        if (AdConfig.isKillSwitch()) {
            return userId;
        }
        return userId;
    }

    public String getLoginType() {

        return loginType;
    }

    public String getNickname() {

        return nickname;
    }

    public String getParticipationYn() {

        return participationYn;
    }

    public double getPointFloat() {

        return pointFloat;
    }

    public String getProfile() {

        return profile;
    }

    public String getSnsProfileUrl() {

        return snsProfileUrl;
    }

    public String getTendency() {

        return tendency;
    }

    public String getTranslationLanguage() {

        return translationLanguage;
    }

    public String getTranslationWriterYn() {

        return translationWriterYn;
    }

    public ResAdsItem getVInfo() {

        return vInfo;
    }

    public void setTranslationWriterYn(String translationWriterYn) {

        this.translationWriterYn = translationWriterYn;
    }

}
