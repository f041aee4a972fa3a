/*
 * Builds the request for each backend call and starts it, turning app state (saved login, device
 * locale, stored view language, device details) into a request body. Most methods follow one path:
 * take a URL from ApiEndpoints, load the saved login through AppPreferences, fill a JSONObject
 * (user ids go through Encryptor first), serialize it, and pass it to dispatchRequest.
 * dispatchRequest then either shows an HttpLoadingDialog or runs a JsonHttpRequest directly. A few
 * methods send a form map instead of JSON, and two upload methods use LoadingDialog or HttpRequest
 * with a file key. Exceptions while a body is built are swallowed, so the request still goes out,
 * with a null body or a partly built map.
 */
package com.module.common.http;

import android.content.Context;
import android.os.Build;

import com.module.common.db.WorksDao;
import com.module.common.db.been.InAppUnpaidBeen;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.common.DeviceInfo;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.model.RankingPeriod;
import com.module.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields and only static members, so calls share no state here; each call reads whatever
 * AppPreferences, WorksDao and DeviceInfo report at that moment.
 */
public class ApiRequests {

    /**
     * The body is only the device language under lang, as built by buildLanguageJson. That helper
     * catches its own errors, so the catch here only guards toString.
     */
    public static void sendLanguageRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getDeclareCodeListUrl();
        String body = null;
        try { body = buildLanguageJson(context).toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * uid and cid come from the saved login, not from the arguments. For a guest the body carries
     * only wid.
     */
    public static void sendWorkIdRequest(Context context, String workId, String userId, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddFreeticketFreechargeIfShareUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            // With no saved login neither key is added. The server receives a body like
            // {"wid":"…"} rather than a request that fails on the client.
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", workId);
            body = json.toString();
        } catch (Exception ignored) {}

        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Maps the arguments onto the comment keys: commentId to commentUnino, accountId to
     * episodesUnino, actionType to kind, and targetUserId, after Encryptor.encrypt, to tuid. Any
     * throw from here to toString leaves body null, and the request is still dispatched.
     */
    public static void sendCommentAction(Context context, String workId, String commentId, String accountId, String targetUserId, String actionType, String payload, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getDeclareCommentUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", workId);
            json.put("commentUnino", commentId);
            json.put("episodesUnino", accountId);
            json.put("tuid", Encryptor.encrypt(targetUserId, true));
            json.put("kind", actionType);
            // content is included only when a payload is given, so actions with no text send no
            // content key at all.
            if (payload != null) {
                json.put("content", payload);
            }
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Uses the SNS token as the encrypted uid on top of the device-language body. A null provider
     * throws at toLowerCase; the catch then leaves body null and the request is sent without a
     * body.
     */
    public static void sendSnsLogin(Context context, String token, String provider, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getValidateSnsUserUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("uid", Encryptor.encrypt(token, true));
            // Locale.ENGLISH keeps the lower-casing free of locale-specific rules, such as the
            // dotless i of a Turkish default locale, so a provider like "GOOGLE" always becomes
            // "google".
            json.put("snsType", provider.toLowerCase(Locale.ENGLISH));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Builds the same body as sendCommentAction, key for key, but posts it to the reply URL
     * instead of the comment URL.
     */
    public static void sendCommentReaction(Context context, String workId, String commentId, String accountId, String targetUserId, String actionType, String payload, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getDeclareReplyUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", workId);
            json.put("commentUnino", commentId);
            json.put("episodesUnino", accountId);
            json.put("tuid", Encryptor.encrypt(targetUserId, true));
            json.put("kind", actionType);
            if (payload != null) {
                json.put("content", payload);
            }
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Registers an SNS account on top of the language body: email goes encrypted as uid,
     * displayName as snsProfileLink, nickname as sid, and countryCode as cid. The platform is
     * lower-cased the same way as in sendSnsLogin.
     */
    public static void sendSnsAccountRequest(Context context, String email, String platform, String countryCode, String nickname, String displayName, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getAddSnsUserUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("cid", countryCode);
            json.put("uid", Encryptor.encrypt(email, true));
            json.put("snsProfileLink", displayName);
            json.put("snsType", platform.toLowerCase(Locale.ENGLISH));
            json.put("sid", nickname);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The body holds only the encrypted uid. With no saved login it serializes as an empty object,
     * {}, and is still sent.
     */
    public static void sendUserRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getRemoveProfileImageUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Builds a login-style body: language, encrypted uid, push token, device id, platform, model
     * and app version. userId comes from the caller, not from the saved login, so this works
     * before any account has been stored.
     */
    public static void sendDeviceRegistration(Context context, String userId, String nameFlag, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getSnsLoginUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("uid", Encryptor.encrypt(userId, true));
            // org.json drops a key when put is given null, so a missing push token simply leaves
            // deviceToken out of the body instead of throwing.
            json.put("deviceToken", AppPreferences.getFcmToken(context));
            json.put("deviceId", di.getAndroidId());
            json.put("os", di.getPlatform());
            json.put("model", di.getModel());
            json.put("appVersion", CommonUtil.getAppVersion(context));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends the caller's user id, encrypted, together with the device language; no saved login is
     * read.
     */
    public static void sendUserIdWithLanguage(Context context, String userId, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getValidateEidUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("uid", Encryptor.encrypt(userId, true));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * ratingType is sent as eid and accountId as episodesUnino; uid and cid come from the saved
     * login when there is one.
     */
    public static void sendRating(Context context, String workId, String ratingType, String accountId, float ratingValue, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getRateUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", workId);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("eid", ratingType);
            json.put("episodesUnino", accountId);
            // The float widens to double for JSONObject.put. A value such as 4.5 serializes
            // exactly as 4.5.
            json.put("rate", ratingValue);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Starts from buildUserLanguageJson, so lang is the language stored in preferences, not the
     * device locale. openAllStatus true sends noTrans "Y" and false sends "N".
     */
    public static void sendTranslationRequest(Context context, String workId, boolean openAllStatus, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getEpisodesFirstUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = buildUserLanguageJson(context);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("wid", workId);
            if (openAllStatus) {
                json.put("noTrans", "Y");
            } else {
                json.put("noTrans", "N");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Needs a logged-in user; uid, cid and device id all go in the body on top of the stored view
     * language.
     */
    public static void sendUserDeviceInfo(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getScratchEventUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        // With no saved login the method returns before dispatchRequest. No dialog appears and the
        // callback is never called, so callers must not wait for a response in that case.
        if (userInfo == null) return;
        String body = null;
        try {
            JSONObject json = buildUserLanguageJson(context);
            json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            json.put("cid", userInfo.getCountryCode());
            json.put("deviceId", di.getAndroidId());
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * accountId is sent as episodesUnino, with the encrypted uid only when logged in.
     */
    public static void sendEpisodeRequest(Context context, String accountId, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationEpisodesStatusUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("episodesUnino", accountId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends an empty form map with no JSON body; createParamMap gives a new map, so nothing
     * carries over from other calls.
     */
    public static void sendMapRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getConfigUrl();
        HashMap<String, String> params = createParamMap();
        dispatchRequest(context, requestId, url, new HttpParams(null, params), showLoading, callback);
    }

    /**
     * Picks the logged-in or guest sibling URL depending on the saved login, and fills lang, wid,
     * eid and episodesUnino from the arguments.
     */
    public static void sendEpisodeTranslation(Context context, String workId, String episodeId, String accountId, String cid, boolean originalYn, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getEpisodesSiblingUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lang", cid);
            json.put("wid", workId);
            json.put("eid", episodeId);
            json.put("episodesUnino", accountId);
            // original is always sent as "N"; the originalYn argument drives only noTrans further
            // down.
            json.put("original", "N");
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                // A guest switches to the guest URL and takes cid from
                // AppPreferences.getCurrentCtrId. For example, with no login the request goes to
                // getEpisodesGuestSiblingUrl carrying the current ctr id as cid, and with no uid
                // key.
                url = ApiEndpoints.getEpisodesGuestSiblingUrl();
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            if (originalYn) {
                json.put("noTrans", "Y");
            } else {
                json.put("noTrans", "N");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The caller's body argument becomes the content field; the serialized request itself is held
     * in bodyData so the two do not clash.
     */
    public static void sendInquiry(Context context, String inquiryType, String subject, String body, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddQnaUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String bodyData = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("kind", inquiryType);
            json.put("title", subject);
            json.put("content", body);
            bodyData = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(bodyData, null), showLoading, callback);
    }

    /**
     * Shares the body layout of sendEpisodeTranslation, without the original key. It never
     * switches URL for guests: only cid changes, falling back to the current ctr id.
     */
    public static void sendEpisodeLanguageRequest(Context context, String workId, String accountId, String cid, boolean originalYn, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getEpisodesSingleListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", workId);
            json.put("lang", cid);
            json.put("episodesUnino", accountId);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            if (originalYn) {
                json.put("noTrans", "Y");
            } else {
                json.put("noTrans", "N");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Starts from the device-language body and always sets cid from the argument. The other fields
     * are added only when given.
     */
    public static void sendAccountUpdate(Context context, String userId, String nickname, String password, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddGeneralUserUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("cid", cid);
            // An empty nickname is treated like a missing one, so "" never reaches the server as a
            // nickname.
            if (nickname != null && !nickname.isEmpty()) {
                json.put("nickname", nickname);
            }
            // A null userId or password is skipped rather than encrypted, so the body can lack uid
            // or passwd.
            if (userId != null) json.put("uid", Encryptor.encrypt(userId, true));
            if (password != null) json.put("passwd", Encryptor.encrypt(password, true));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Adds the episode status fields and nests statusArray as tList. The body is serialized at
     * once, so later changes the caller makes to the array do not reach this request.
     */
    public static void sendEpisodeStatusUpdate(Context context, String workId, String episodeId, String accountId, JSONArray statusArray, String statusValue, String languageCode, int requestId, boolean showLoading, HttpCallback callback) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String url = ApiEndpoints.getAddTranslationEpisodesUrl();
        String bodyData = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", workId);
            json.put("eid", episodeId);
            json.put("episodesUnino", accountId);
            json.put("status", statusValue);
            json.put("lang", languageCode);
            json.put("tList", statusArray);
            bodyData = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(bodyData, null), showLoading, callback);
    }

    /**
     * Sends wid plus, when logged in, cid and the encrypted uid.
     */
    public static void sendWorkRequest(Context context, String workId, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getWorksDetailFreechargeIfShareUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("wid", workId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Fire-and-forget: the int is sent as fcmUnino with the encrypted uid when logged in.
     */
    public static void sendFcmToken(Context context, int tokenValue) {
        String url = ApiEndpoints.getFcmLogUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("fcmUnino", tokenValue);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        // Uses request id 0, no loading dialog and a null callback, so the result is never
        // reported to any caller.
        dispatchRequest(context, 0, url, new HttpParams(body, null), false, null);
    }

    /**
     * Only the device language goes in the body, to the system-update URL.
     */
    public static void sendLanguageJsonRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getSystemUpdateUrl();
        String body = null;
        try { body = buildLanguageJson(context).toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Passes null instead of an HttpParams, so this request carries neither a JSON body nor a form
     * map.
     */
    public static void sendBareRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getFabricViewUrl();
        dispatchRequest(context, requestId, url, null, showLoading, callback);
    }

    /**
     * Takes no login at all: accountId is sent as eid and cid as lang.
     */
    public static void sendEpisodeLangRequest(Context context, String accountId, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWriterListUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("eid", accountId);
            json.put("lang", cid);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * rawBody is forwarded unchanged; the caller alone decides its format.
     */
    public static void sendRawBody(Context context, String rawBody, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getFabricModifyUrl();
        dispatchRequest(context, requestId, url, new HttpParams(rawBody, null), showLoading, callback);
    }

    /**
     * ratingType is sent as eid and accountId as episodesUnino, with uid and cid when logged in.
     */
    public static void sendEpisodeDetail(Context context, String workId, String ratingType, String accountId, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getTranslationEpisodesFabricDetailsUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", workId);
            json.put("eid", ratingType);
            json.put("episodesUnino", accountId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Everything travels in the JSON body, so the password stays out of the URL. Each value is
     * encrypted; token is sent under the timestamp key. If a step throws, the body stays null and
     * the request is still sent.
     */
    public static void sendSignedUrlRequest(Context context, String accountName, String password, String token, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getChangePasswdDoUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("uid", Encryptor.encrypt(accountName, true));
            json.put("passwd", Encryptor.encrypt(password, true));
            json.put("timestamp", Encryptor.encrypt(token, true));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends the device language plus wid, with no user fields.
     */
    public static void sendWorkIdOnly(Context context, String workId, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationLanguageCodeListUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("wid", workId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends only the caller's account name, encrypted, as uid.
     */
    public static void sendUserIdRequest(Context context, String accountName, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getFindPasswdUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("uid", Encryptor.encrypt(accountName, true));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Puts the firstLoad argument in page and the pageSize argument in totalCount. The requested
     * page size is fixed at 50.
     */
    public static void sendPagedWorkList(Context context, String cid, String eid, int firstLoad, int pageSize, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWorksNEpisodesListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        // body starts as "" rather than null, so a throw while building sends an empty string
        // instead of no body.
        String body = "";
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", cid);
            // A null eid throws here. The catch keeps body at "", so the request goes out with an
            // empty body; an empty eid just omits status.
            if (!eid.isEmpty()) {
                json.put("status", eid);
            }
            json.put("page", firstLoad);
            // totalCount is sent only after the first page. For example, firstLoad 3 and pageSize
            // 120 give {"wid":…, "page":3, "totalCount":120, "pageSize":50}, while firstLoad 1
            // leaves totalCount out.
            if (firstLoad > 1) {
                json.put("totalCount", pageSize);
            }
            json.put("pageSize", 50);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Only the device language goes in the body, to the criteria URL.
     */
    public static void sendLanguageRequestPlain(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getCriteriaUrl();
        String body = null;
        try { body = buildLanguageJson(context).toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends the encrypted uid when logged in, or an empty object otherwise.
     */
    public static void sendUserInfo(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAgreeTranslationTermsUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The pageSize argument is sent as page and firstLoad as totalCount, with 30 items per page;
     * accountId goes as wid and cid as lang.
     */
    public static void sendWorkEpisodeList(Context context, String accountId, int pageSize, int firstLoad, String sortType, String cid, String eid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getCommentListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lang", cid);
            json.put("wid", accountId);
            json.put("page", pageSize);
            json.put("pageSize", 30);
            // For example, pageSize 2 and firstLoad 75 send page 2 and totalCount 75; on page 1
            // totalCount is left out.
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            json.put("order", sortType);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            // The episode filter is optional; with a null eid the request is not narrowed to one
            // episode.
            if (eid != null) json.put("episodesUnino", eid);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Maps the arguments as lang=cid, eid=accountId, wid=cid2 and episodesUnino=eid.
     */
    public static void sendEpisodeRegistration(Context context, String cid, String accountId, String cid2, String eid, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String url = ApiEndpoints.getTranslationEpisodesDetailUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lang", cid);
            json.put("eid", accountId);
            json.put("wid", cid2);
            json.put("episodesUnino", eid);
            if (userInfo != null) {
                // The same user id is sent twice: through Encryptor.encryptNuid as nuid and
                // through Encryptor.encrypt as uid.
                json.put("nuid", Encryptor.encryptNuid(userInfo.getUserId(), true));
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            // deviceId is added even for guests, outside the login check.
            json.put("deviceId", di.getAndroidId());
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Same as sendEpisodeDetailRequest with adYn false, so the body never carries adYn.
     */
    public static void sendEpisodeDetailSimple(Context context, String episodeId, String workId, String episodesUnino, String lang, boolean langYn, int requestId, boolean showLoading, HttpCallback callback) {
        sendEpisodeDetailRequest(context, episodeId, workId, episodesUnino, lang, langYn, requestId, showLoading, false, callback);
    }

    /**
     * page is the pageSize argument and totalCount is firstLoad (only past page 1), 30 per page,
     * with pointFloatYn fixed at "Y".
     */
    public static void sendPointPageList(Context context, int pageSize, int firstLoad, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getUsePointListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("page", pageSize);
            json.put("pageSize", 30);
            json.put("pointFloatYn", "Y");
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Builds the episode detail request. A logged-in user gets the member URL with nuid, uid, cid
     * and optional flags; a guest gets the guest URL with only the current ctr id as cid.
     */
    public static void sendEpisodeDetailRequest(Context context, String episodeId, String workId, String episodesUnino, String lang, boolean langYn, int requestId, boolean showLoading, boolean adYn, HttpCallback callback) {
        String url = ApiEndpoints.getEpisodesDetailUrl();
        DeviceInfo di = new DeviceInfo(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lang", lang);
            if (userInfo != null) {
                json.put("nuid", Encryptor.encryptNuid(userInfo.getUserId(), true));
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
                // deviceId is checked for null before it is added; getAndroidId is called twice,
                // once for the check and once for the value.
                if (di.getAndroidId() != null) json.put("deviceId", di.getAndroidId());
                // langYn is sent only for a logged-in user; a guest request ignores the argument.
                if (langYn) json.put("langYn", "Y");
            } else {
                // The URL is overwritten after its first assignment, so for guests
                // getEpisodesDetailUrl is read but not used.
                url = ApiEndpoints.getEpisodesGuestDetailUrl();
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            json.put("eid", episodeId);
            json.put("wid", workId);
            json.put("episodesUnino", episodesUnino);
            // adYn is added whether or not the user is logged in, and only with the value "Y";
            // false sends no key.
            if (adYn) {
                json.put("adYn", "Y");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Starts from the device-language body and adds the encrypted uid when logged in.
     */
    public static void sendUserSettings(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getWithdrawalUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * accountId goes as wid, the pageSize argument as page and firstLoad as totalCount past page
     * 1, with 20 items per page.
     */
    public static void sendWorkCommentList(Context context, String accountId, int pageSize, int firstLoad, int sortType, String cid, boolean originalYn, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getEpisodesListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            json.put("pageSize", 20);
            json.put("page", pageSize);
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            // sortType 0 and 2 both send "DESC" and 1 sends "ASC"; any other value sends no sort
            // key at all.
            if (sortType == 0) {
                json.put("sort", "DESC");
            } else if (sortType == 1) {
                json.put("sort", "ASC");
            } else if (sortType == 2) {
                json.put("sort", "DESC");
            }
            json.put("lang", cid);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            if (originalYn) {
                json.put("noTrans", "Y");
            } else {
                json.put("noTrans", "N");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Needs a logged-in user. The isHidden argument is what decides whether a loading dialog is
     * shown.
     */
    public static void sendProductPurchase(Context context, int requestId, String screenName, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getWinScratchEventUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        // Returns without dispatching when there is no saved login, so the callback never fires.
        if (userInfo == null) return;
        String body = null;
        try {
            JSONObject json = buildUserLanguageJson(context);
            json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            json.put("cid", userInfo.getCountryCode());
            json.put("deviceId", di.getAndroidId());
            // screenName becomes productCode only when it is non-null.
            if (screenName != null) {
                json.put("productCode", screenName);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        // isHidden is passed as dispatchRequest's showLoading, so true shows the
        // HttpLoadingDialog.
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Same paging body as sendPointPageList (30 per page, pointFloatYn "Y"), sent to the
     * receive-point list URL.
     */
    public static void sendPointList(Context context, int pageSize, int firstLoad, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getReceivePointListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("page", pageSize);
            json.put("pageSize", 30);
            json.put("pointFloatYn", "Y");
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * isHidden again acts as showLoading. accountId is sent as wid, and a guest's cid falls back
     * to the current ctr id.
     */
    public static void sendWorkLanguage(Context context, String accountId, String cid, int requestId, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getWorksDetailUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        JSONObject json = new JSONObject();
        String body = null;
        try {
            // A null cid throws at toLowerCase. The catch leaves body null, and the request still
            // goes out.
            json.put("lang", cid.toLowerCase(Locale.ENGLISH));
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Sends productCode with the encrypted uid when logged in.
     */
    public static void sendProductStatus(Context context, String screenName, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getPayloadUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("productCode", screenName);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Nests eidArray under episodesUninoArr and adds nuid, uid and cid for a logged-in user;
     * deviceId is always added.
     */
    public static void sendEpisodeArrayUpdate(Context context, String accountId, JSONArray eidArray, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String url = ApiEndpoints.getBuyBundleEpisodesUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("nuid", Encryptor.encryptNuid(userInfo.getUserId(), true));
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", accountId);
            json.put("episodesUninoArr", eidArray);
            json.put("deviceId", di.getAndroidId());
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Here firstLoad is the page and pageSize the totalCount (past page 1), the reverse of
     * sendWorkEpisodeList, with 30 per page.
     */
    public static void sendCommentPage(Context context, String accountId, int firstLoad, int pageSize, String cid, String eid, String episodeId, int requestId, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getReplyListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lang", cid);
            json.put("wid", accountId);
            json.put("page", firstLoad);
            json.put("pageSize", 30);
            if (firstLoad > 1) {
                json.put("totalCount", pageSize);
            }
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            // Both the episode and comment filters are optional, and each is sent only when
            // non-null.
            if (eid != null) json.put("episodesUnino", eid);
            if (episodeId != null) json.put("commentUnino", episodeId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Chooses among three ranking URLs; the body is the stored view language plus cid.
     */
    public static void sendRankingList(Context context, RankingPeriod rankingType, int requestId, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getWorksBestWeeklyListUrl();
        // The weekly URL is the default: month_best and all_time_best replace it, and any other
        // RankingPeriod stays weekly.
        if (rankingType == RankingPeriod.month_best) {
            url = ApiEndpoints.getWorksBestMonthlyListUrl();
        } else if (rankingType == RankingPeriod.all_time_best) {
            url = ApiEndpoints.getWorksBestListUrl();
        }
        // Built outside the try because buildUserLanguageJson catches its own errors.
        JSONObject json = buildUserLanguageJson(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Adds a fixed os "ANDROID" to the device-language body.
     */
    public static void sendOsRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getHelpListUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("os", "ANDROID");
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The user's country code is sent under lang, content as title and cid as description.
     */
    public static void sendWorkPost(Context context, String workId, String content, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getApprovalRequestTranslationWorksUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("lang", userInfo.getCountryCode());
            }
            json.put("wid", workId);
            json.put("title", content);
            json.put("description", cid);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Gathers the start-up body: view language, user or guest cid, os, and up to four work ids
     * read from WorksDao.
     */
    public static void sendAppStartInfo(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getThemeNpromotionListUrl();
        JSONObject json = buildUserLanguageJson(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String body = null;
        try {
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
                // deviceId is sent only for a logged-in user here, unlike sendEpisodeRegistration.
                json.put("deviceId", di.getAndroidId());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            json.put("os", "ANDROID");
            // A database read happens on the calling thread before dispatch. wid is included only
            // when WorksDao returns a non-empty string.
            WorksDao wDao = WorksDao.getInstance(context);
            String wids = wDao.getWidListLimit(4);
            if (wids != null && !wids.isEmpty()) {
                json.put("wid", wids);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The body is the stored view language plus cid, taken from the login or from the current ctr
     * id.
     */
    public static void sendCidRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getWorksListUrl();
        JSONObject json = buildUserLanguageJson(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Only the device language goes in the body, to the nation URL.
     */
    public static void sendLanguageInfoRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getNationUrl();
        String body = null;
        try { body = buildLanguageJson(context).toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Always asks for page 1 with up to 200 items, so the list is not paged. cid is lower-cased as
     * lang, and a null cid leaves body null.
     */
    public static void sendWorkListRequest(Context context, String accountId, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getBundleEpisodesListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", accountId);
            json.put("page", 1);
            json.put("pageSize", 200);
            json.put("lang", cid.toLowerCase(Locale.ENGLISH));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * A guest sends {}; uid, cid and deviceId are all tied to the saved login.
     */
    public static void sendDeviceStatus(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddFreeticketFreeChargeStationUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
                json.put("deviceId", di.getAndroidId());
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends nothing itself and hands any pending unpaid purchases to UnpaidOrderSync with the
     * caller's callback.
     */
    public static void checkUnpaidInApp(Context context, HttpCallback callback){
        WorksDao mWDao = WorksDao.getInstance(context);
        ArrayList<InAppUnpaidBeen> unpaidList = mWDao.getInAppUnpaidList();
        // When the list is null or empty no sync starts and the callback is never invoked, so
        // callers must not wait for it in that case.
        if (null != unpaidList && unpaidList.size()>0){
            UnpaidOrderSync syncUtil = new UnpaidOrderSync(context, callback);
            syncUtil.syncUnpaidOrders();
        }
    }

    /**
     * A null title is replaced by "" so the title key is always present in the search body.
     */
    public static void sendTitleRequest(Context context, String accountName, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getWorksSearchListUrl();
        if (accountName == null) accountName = "";
        JSONObject json = buildUserLanguageJson(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            json.put("title", accountName);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Puts the device locale's language, lower-cased, under lang. Any failure is swallowed and an
     * empty object is returned, so callers can always keep adding keys.
     */
    private static JSONObject buildLanguageJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("lang", getDeviceLanguage(context).toLowerCase(Locale.ENGLISH));
        } catch (Exception ignored) {}
        return json;
    }

    /**
     * Only the device language goes in the body, to the language-code list URL.
     */
    public static void sendLanguageSimple(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getLanguageCodeListUrl();
        String body = null;
        try {
            body = buildLanguageJson(context).toString();
        } catch (Exception ignored) {}

        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The single way out for JSON requests. showLoading true builds an HttpLoadingDialog with the
     * same request data and shows it; false builds a JsonHttpRequest and calls execute3 right
     * away. requestId and callback pass through unchanged, so callers can tell responses apart by
     * requestId.
     */
    public static void dispatchRequest(Context context, int requestId, String url, HttpParams params, boolean showLoading, HttpCallback callback) {
        if (showLoading) {
            new HttpLoadingDialog(context, requestId, url, params, callback).show();
        } else {
            new JsonHttpRequest(context, requestId, url, params, callback).execute3();
        }
    }

    /**
     * Unlike buildLanguageJson, lang is the episode view language saved in AppPreferences, sent as
     * stored with no case change. On failure an empty object is returned.
     */
    private static JSONObject buildUserLanguageJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("lang", AppPreferences.getEpisodeViewLanguage(context));
        } catch (Exception ignored) {}
        return json;
    }

    /**
     * Sends credentials with device details: encrypted uid and passwd, device id, platform, model
     * and app version on top of the device language.
     */
    public static void sendSignupRequest(Context context, String userId, String password, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getGeneralLoginUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("uid", Encryptor.encrypt(userId, true));
            // The token is checked before it is put, so a null token leaves deviceToken out;
            // getFcmToken is read twice.
            if (AppPreferences.getFcmToken(context) != null) {
                json.put("deviceToken", AppPreferences.getFcmToken(context));
            }
            json.put("deviceId", di.getAndroidId());
            json.put("os", di.getPlatform());
            json.put("model", di.getModel());
            json.put("passwd", Encryptor.encrypt(password, true));
            json.put("appVersion", CommonUtil.getAppVersion(context));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Returns a new, empty HashMap on every call, so form parameters never leak between requests.
     */
    private static HashMap<String, String> createParamMap() {
        return new HashMap<>();
    }

    /**
     * Sends the caller's user id, encrypted, with the device id and language, without reading the
     * saved login.
     */
    public static void sendDeviceIdRequest(Context context, String userId, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getLogoutUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("uid", Encryptor.encrypt(userId, true));
            json.put("deviceId", di.getAndroidId());
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * accountId goes as wid, cid as lang and account as episodesUnino, with uid and cid when
     * logged in.
     */
    public static void sendEpisodeFetch(Context context, String accountId, String bname, String account, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getEpisodesFiaListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            json.put("lang", cid);
            json.put("episodesUnino", account);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * page is the pageSize argument, with 30 per page and totalCount from firstLoad past page 1,
     * sent to the charge-coin list URL.
     */
    public static void sendPagedRequest(Context context, int pageSize, int firstLoad, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getChargeCoinListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("page", pageSize);
            json.put("pageSize", 30);
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * A logged-in user sends uid and deviceId; a guest sends {}.
     */
    public static void sendDeviceUserRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getFreeChargeStationDetailsUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("deviceId", di.getAndroidId());
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Same paging body as sendPagedRequest, sent to the use-coin list URL.
     */
    public static void sendPagedRequestAlt(Context context, int pageSize, int firstLoad, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getUseCoinListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("page", pageSize);
            json.put("pageSize", 30);
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Maps the device locale to one of the upper-case codes "KO", "IN", "EN", "JA", "CN" or "TW",
     * falling back to "EN". sendSettingsMap sends the result as lang.
     */
    public static String getSupportedLanguage(Context context) {
        Locale locale;
        // Configuration.getLocales exists only from API 24; older releases read the single locale
        // field instead.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // getLanguage gives the lower-case language code, for example "ko" for a Korean locale.
        String lang = locale.getLanguage();

        // For example, "ja" upper-cases to "JA" and matches here, while "fr" matches no branch and
        // ends at the "EN" default.
        if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("KO")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("IN")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("EN")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("JA")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else if (lang.equalsIgnoreCase("ZH") && !isTraditionalChinese(locale)) {
            return "CN";
        } else if (lang.equalsIgnoreCase("ZH")) {
            return "TW";
        } else {
            return "EN";
        }
    }

    /**
     * An explicit script decides first: "Hant" is traditional, and any other script, such as
     * "Hans", is not, even with region TW. Only with no script does the region count, where TW, HK
     * and MO mean traditional.
     */
    private static boolean isTraditionalChinese(Locale locale) {
        if (!locale.getScript().isEmpty()) {
            return locale.getScript().equals("Hant");
        }
        String country = locale.getCountry();
        return country.equals("TW") || country.equals("HK") || country.equals("MO");
    }

    /**
     * The paged body (page, 30 per page, totalCount past page 1) also carries ratingType as kind.
     */
    public static void sendKindPagedRequest(Context context, int pageSize, int firstLoad, String ratingType, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getFreeticketListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("page", pageSize);
            json.put("pageSize", 30);
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            json.put("kind", ratingType);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Returns the locale's language code as Locale reports it, usually lower case. "EN" is
     * returned only if getLanguage throws.
     */
    public static String getDeviceLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        String language = "EN";
        try {
            language = locale.getLanguage();
        } catch (Exception ignored) {}

        return language;
    }

    /**
     * cid is sent as wid beside month, with pointFloatYn fixed at "Y".
     */
    public static void sendMonthlyPoint(Context context, String month, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWriterEpisodesPointListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", cid);
            json.put("month", month);
            json.put("pointFloatYn", "Y");
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Only the device language goes in the body, to the tendency code list URL.
     */
    public static void sendLanguageInfoAlt(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTendencyCodeListUrl();
        String body = null;
        try { body = buildLanguageJson(context).toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends month and pointFloatYn "Y" with uid and cid when logged in, and no work id.
     */
    public static void sendMonthlyRequest(Context context, String month, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWriterWorksPointListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("month", month);
            json.put("pointFloatYn", "Y");
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * accountId goes as wid, eid as episodesUnino and ratingType as content; the cid argument is
     * not used in the body.
     */
    public static void sendEpisodeComment(Context context, String accountId, String eid, String cid, String ratingType, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddCommentUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("episodesUnino", eid);
            json.put("content", ratingType);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * pointFloatYn is added only together with uid and deviceId, so a guest sends just the
     * language.
     */
    public static void sendDevicePoint(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getUserDetailsUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("deviceId", di.getAndroidId());
                json.put("pointFloatYn", "Y");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Every reply field except wid is optional, and a guest's cid falls back to the current ctr
     * id.
     */
    public static void sendCommentWrite(Context context, String accountId, String eid, String cid, String ratingType, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddReplyUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            if (eid != null) json.put("episodesUnino", eid);
            if (cid != null) json.put("commentUnino", cid);
            if (ratingType != null) json.put("content", ratingType);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * sortType 1 orders by "title"; any other value keeps "regdate".
     */
    public static void sendSortedList(Context context, int sortType, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getWorksOwnListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = buildUserLanguageJson(context);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            String sortValue = "regdate";
            if (sortType == 1) {
                sortValue = "title";
            }
            json.put("order", sortValue);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends a form map instead of JSON. lang comes from getSupportedLanguage, so it is upper case
     * (for example "KO"), unlike the lower-case lang in the JSON bodies.
     */
    public static void sendSettingsMap(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getPaygetUrl();
        HashMap<String, String> params = createParamMap();
        params.put("ctr_id", AppPreferences.getCurrentCtrId(context));
        params.put("os", "android");
        params.put("lang", getSupportedLanguage(context));
        params.put("diff", "true");

        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        if (userInfo != null) {
            // email_id takes the user id as getUserId returns it; it does not go through
            // Encryptor, unlike uid in the JSON bodies.
            params.put("email_id", userInfo.getUserId());
        }
        if (di.getAndroidId() != null) {
            params.put("udid", di.getAndroidId());
        }

        dispatchRequest(context, requestId, url, new HttpParams(null, params), showLoading, callback);
    }

    /**
     * isHidden acts as showLoading. The body is the stored view language plus wid, and uid and cid
     * when logged in.
     */
    public static void sendWorkRequestWithUser(Context context, String accountId, int requestId, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getWorksTheLatestListUrl();
        JSONObject json = buildUserLanguageJson(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", accountId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * With no saved login it returns before dispatch and the callback is never called.
     */
    public static void sendWorkUidRequest(Context context, int requestId, boolean showLoading, String wid, HttpCallback callback) {
        String url = ApiEndpoints.getAuthenticateUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo == null) return;
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            json.put("wid", wid);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Paged QnA list on top of the device language: page from pageSize, 30 per page, totalCount
     * from firstLoad past page 1.
     */
    public static void sendPagedListRequest(Context context, int pageSize, int firstLoad, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getQnaListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("pageSize", 30);
            json.put("page", pageSize);
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Uploads through the file path instead of dispatchRequest. The form map holds uid, bname,
     * account and rname, and fileKey goes to LoadingDialog or HttpRequest together with the "File"
     * label.
     */
    public static void sendFileUpload(Context context, String bname, String account, String rname, String fileKey, boolean isHidden, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddAccountUrl();
        HashMap<String, String> params = createParamMap();
        try {
            UserInfo userInfo = AppPreferences.loadLoginAccount(context);
            if (userInfo != null) {
                params.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            params.put("bname", bname);
            params.put("account", account);
            params.put("rname", rname);
        } catch (Exception ignored) {}

        // The map is sent as built even if the try failed partway, so it can lack the later keys.
        HttpParams httpParams = new HttpParams(null, params);
        if (showLoading) {
            new LoadingDialog(context, requestId, url, httpParams, "File", fileKey, callback).show();
        } else {
            new HttpRequest(context, requestId, url, httpParams, "File", fileKey, callback).execute2();
        }
    }

    /**
     * firstLoad is the page, with 50 per page, and the long pageSize is sent as totalCount past
     * page 1.
     */
    public static void sendSortedPagedList(Context context, int sortType, int firstLoad, long pageSize, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getWorksSubscriptionListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = buildUserLanguageJson(context);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            String sort = "regdate";
            // sortType 1 sends "episodesUpddate", 2 sends "title", and anything else, including 0,
            // sends "regdate".
            if (sortType == 1) {
                sort = "episodesUpddate";
            } else if (sortType == 2) {
                sort = "title";
            }
            json.put("order", sort);
            json.put("page", firstLoad);
            json.put("pageSize", 50);
            if (firstLoad > 1) {
                json.put("totalCount", pageSize);
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * With no saved login, getUserId is called on null and throws inside the try. The catch leaves
     * body null and the request is still dispatched.
     */
    public static void sendUserDataRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWriterAccountUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * isHidden acts as showLoading; the body is wid plus cid and uid when logged in.
     */
    public static void sendWorkCidRequest(Context context, String accountId, int requestId, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getSubscribeUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Builds the same body as sendWorkCidRequest and sends it to the unsubscribe URL.
     */
    public static void sendWorkCheck(Context context, String accountId, int requestId, boolean isHidden, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getUnsubscribeUrl();
        JSONObject json = new JSONObject();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Sends the stored view language plus the encrypted uid when logged in.
     */
    public static void sendUserCheck(Context context, int requestId, boolean isHidden, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWorksListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        JSONObject json = buildUserLanguageJson(context);
        String body = null;
        try {
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * pointValue goes as point beside deviceId, with uid and cid when logged in, to the
     * change-to-cash URL.
     */
    public static void sendPointUpdate(Context context, String pointValue, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String url = ApiEndpoints.getChangeToCashUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("deviceId", di.getAndroidId());
            json.put("point", pointValue);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * pointFloatYn is tied to the login, so a guest sends {}.
     */
    public static void sendPointFlag(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getRankTranslationWriterUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("pointFloatYn", "Y");
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Refreshes the push token: deviceToken is added only when non-null, while deviceId and
     * appVersion are always added.
     */
    public static void sendDeviceToken(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getChangeDeviceTokenUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        DeviceInfo di = new DeviceInfo(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            if (AppPreferences.getFcmToken(context) != null) {
                json.put("deviceToken", AppPreferences.getFcmToken(context));
            }
            json.put("deviceId", di.getAndroidId());
            json.put("appVersion", CommonUtil.getAppVersion(context));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends wid with uid and cid when logged in.
     */
    public static void sendWorkRequestAlt(Context context, String accountId, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getTranslationWorksStatusUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("wid", accountId);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The single string argument is sent as nickname.
     */
    public static void sendNicknameUpdate(Context context, String password, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getChangeNicknameUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("nickname", password);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends the nickname with the device language and no user fields.
     */
    public static void sendNicknameOnly(Context context, String accountName, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getValidateNicknameUrl();
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            json.put("nickname", accountName);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Requires a saved login; without one, the first put throws, body stays null, and the request
     * still goes out. currentPassword becomes prePasswd and accountName becomes passwd, both
     * encrypted.
     */
    public static void sendPasswordUpdate(Context context, String currentPassword, String accountName, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getChangePasswdJsonUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            json.put("prePasswd", Encryptor.encrypt(currentPassword, true));
            json.put("passwd", Encryptor.encrypt(accountName, true));
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * pageSize here is the string "30", which JSONObject serializes quoted, unlike the numeric 30
     * sent by the other paged methods.
     */
    public static void sendCidPagedList(Context context, int pageSize, int firstLoad, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getNoticeListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            json.put("page", pageSize);
            json.put("pageSize", "30");
            if (pageSize > 1) {
                json.put("totalCount", firstLoad);
            }
            json.put("os", "ANDROID");
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * ratingType is sent as tendency, with uid only when logged in.
     */
    public static void sendTendency(Context context, String ratingType, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getChangeTendencyUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("tendency", ratingType);
            UserInfo userInfo = AppPreferences.loadLoginAccount(context);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * The body is cid (from the login or the current ctr id) plus os "ANDROID".
     */
    public static void sendOsCidRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getPopupNoticeListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            json.put("os", "ANDROID");
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends productCode, the purchase token, a fixed pg value and deviceId, with uid when logged
     * in.
     */
    public static void sendPurchaseVerification(Context context, String screenName, String jwt, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        String url = ApiEndpoints.getInAppPurchaseUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("productCode", screenName);
            json.put("pg", "GP");
            json.put("purchaseToken", jwt);
            json.put("deviceId", di.getAndroidId());
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Fixed os "ANDROID" and status "Y" beside the user or guest cid.
     */
    public static void sendStatusRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getStoreProductListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            json.put("os", "ANDROID");
            json.put("status", "Y");
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Same body as sendPointUpdate, sent to the change-to-coin URL.
     */
    public static void sendPointGrant(Context context, String pointValue, int requestId, boolean showLoading, HttpCallback callback) {
        DeviceInfo di = new DeviceInfo(context);
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String url = ApiEndpoints.getChangeToCoinUrl();
        String body = null;
        try {
            JSONObject json = new JSONObject();
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            }
            json.put("deviceId", di.getAndroidId());
            json.put("point", pointValue);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Uploads through the file path with a form map that holds only uid, and only when logged in;
     * a guest uploads with an empty map.
     */
    public static void sendUidMapRequest(Context context, String fileKey, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getAddProfileImageUrl();
        HashMap<String, String> params = createParamMap();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            try {
                params.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            } catch (Exception ignored) {}
        }

        HttpParams httpParams = new HttpParams(null, params);
        if (showLoading) {
            new LoadingDialog(context, requestId, url, httpParams, "File", fileKey, callback).show();
        } else {
            new HttpRequest(context, requestId, url, httpParams, "File", fileKey, callback).execute2();
        }
    }

    /**
     * isHate false picks the like URL and true the hate URL; the body is the same either way.
     */
    public static void sendCommentFetch(Context context, String accountId, String eid, String cid, boolean isHate, int requestId, boolean isHidden, HttpCallback callback) {
        String hateUrl = ApiEndpoints.getHateUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String url = !isHate ? ApiEndpoints.getLikeUrl() : hateUrl;
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            json.put("episodesUnino", eid);
            json.put("commentUnino", cid);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), isHidden, callback);
    }

    /**
     * Asks for a fixed 10 entries, with the device language and cid.
     */
    public static void sendPageTenRequest(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getPopularSearchWordListUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = buildLanguageJson(context);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            json.put("pageSize", 10);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Only the device language goes in the body, to the QnA code list URL.
     */
    public static void sendLanguageBody(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getQnaCodeListUrl();
        String body = null;
        try { body = buildLanguageJson(context).toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Sends wid, episodesUnino and commentUnino without null checks, plus cid and uid when logged
     * in.
     */
    public static void sendCommentUpdate(Context context, String accountId, String eid, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getRemoveCommentUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            json.put("episodesUnino", eid);
            json.put("commentUnino", cid);
            if (userInfo != null) {
                json.put("cid", userInfo.getCountryCode());
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
            }
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * buildLanguageJson is called outside the try because it already catches its own errors.
     */
    public static void sendLanguageOnlyBody(Context context, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getCountryCodeListUrl();
        JSONObject json = buildLanguageJson(context);
        String body = null;
        try { body = json.toString(); } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }

    /**
     * Same optional-field layout as sendCommentWrite without content, sent to the remove-reply
     * URL.
     */
    public static void sendCommentRegister(Context context, String accountId, String eid, String cid, int requestId, boolean showLoading, HttpCallback callback) {
        String url = ApiEndpoints.getRemoveReplyUrl();
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String body = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wid", accountId);
            if (userInfo != null) {
                json.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                json.put("cid", userInfo.getCountryCode());
            } else {
                json.put("cid", AppPreferences.getCurrentCtrId(context));
            }
            if (eid != null) json.put("episodesUnino", eid);
            if (cid != null) json.put("commentUnino", cid);
            body = json.toString();
        } catch (Exception ignored) {}
        dispatchRequest(context, requestId, url, new HttpParams(body, null), showLoading, callback);
    }
}
