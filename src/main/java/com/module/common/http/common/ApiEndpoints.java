/*
 * Holds the server request paths and fixed URLs, with small builders that turn a path into a full
 * URL. getBaseUrl, buildUrl and buildWwwUrl pick a host in the same order: a non-null
 * app.server.url system property wins, then TEST_MODE selects the plain-HTTP test host, and
 * otherwise the HTTPS production host is used. Each public getter passes one path through a
 * builder at call time, so nothing is cached and a property set later applies to the next call.
 * The config, deep link and fabric values bypass the builders and so ignore the property.
 */
package com.module.common.http.common;

import com.module.common.cfg.AdConfig;

public class ApiEndpoints {
    /**
     * These public values are matched by exact text. The three provider names are lower case, the
     * status words are upper case, and NOT_TRANSLATED contains a space.
     */
    public static final String APPROVED = "APPROVED";
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    public static final String NOT_TRANSLATED = "NOT TRANSLATED";
    /**
     * All three page sizes are currently 30, but they are separate constants, so changing one
     * leaves the others as they are.
     */
    public static final int PAGE_SIZE_1 = 30;
    public static final int PAGE_SIZE_2 = 30;
    public static final int PAGE_SIZE_3 = 30;
    public static final String REJECT = "REJECT";
    public static final String REQUEST = "REQUEST";
    public static final String SAVE = "SAVE";
    public static final String TWITTER = "twitter";

    /**
     * Every path starts with a slash because the builders add no separator between host and path.
     * Dropping the slash would fuse the path onto the host or port.
     */
    private static final String ADD_ACCOUNT_DO_PATH = "/m/addAccount.do";
    private static final String ADD_COMMENT_PATH = "/m/addComment.json";
    private static final String ADD_FREETICKET_FREECHARGE_IF_SHARE_PATH = "/m/addFreeticketFreechargeIfShare.json";
    private static final String ADD_FREETICKET_FREE_CHARGE_STATION_PATH = "/m/addFreeticketFreeChargeStation.json";
    private static final String ADD_GENERAL_USER_PATH = "/m/addGeneralUser.json";
    private static final String ADD_PROFILE_IMAGE_DO_PATH = "/m/addProfileImage.do";
    private static final String ADD_QNA_PATH = "/m/addQna.json";
    private static final String ADD_REPLY_PATH = "/m/addReply.json";
    private static final String ADD_SNS_USER_PATH = "/m/addSNSUser.json";
    private static final String ADD_TRANSLATION_EPISODES_PATH = "/m/addTranslationEpisodes.json";
    private static final String AGREE_TRANSLATION_TERMS_PATH = "/m/agreeTranslationTerms.json";
    private static final String APPROVAL_REQUEST_TRANSLATION_WORKS_PATH = "/m/approvalRequestTranslationWorks.json";
    private static final String AUTHENTICATE_PATH = "/m/authenticate.json";
    private static final String BUNDLE_EPISODES_LIST_PATH = "/m/bundleEpisodesList.json";
    private static final String BUY_BUNDLE_EPISODES_PATH = "/m/buyBundleEpisodes.json";
    private static final String CHANGE_DEVICE_TOKEN_PATH = "/m/changeDeviceToken.json";
    private static final String CHANGE_NICKNAME_PATH = "/m/changeNickname.json";
    private static final String CHANGE_PASSWD_DO_PATH = "/m/changePasswd.do";
    private static final String CHANGE_PASSWD_JSON_PATH = "/m/changePasswd.json";
    private static final String CHANGE_TENDENCY_PATH = "/m/changeTendency.json";
    private static final String CHANGE_TO_CASH_PATH = "/m/changeToCash.json";
    private static final String CHANGE_TO_COIN_PATH = "/m/changeToCoin.json";
    /**
     * Unlike the path constants, this is a complete URL. getConfigUrl returns it as is, so neither
     * the system property nor TEST_MODE changes it.
     */
    private static final String CONFIG_URL = "http://conf.appservice.example/conf/conf.cfg";
    private static final String CHARGE_COIN_LIST_PATH = "/m/chargeCoinList.json";
    private static final String COMMENT_LIST_PATH = "/m/commentList.json";
    private static final String COUNTRY_CODE_LIST_PATH = "/m/countryCodeList.json";
    private static final String CRITERIA_PATH = "/m/criteria.json";
    private static final String DECLARE_CODE_LIST_PATH = "/m/declareCodeList.json";
    private static final String DECLARE_COMMENT_PATH = "/m/declareComment.json";
    private static final String DECLARE_REPLY_PATH = "/m/declareReply.json";
    /**
     * Both prefixes end with a question mark, so getDeepLinkUrl appends its query parameters
     * directly after them.
     */
    private static final String DEEP_LINK_PROD_PREFIX = "https://apps.appservice.example/m/worksDeepLink.do?";
    private static final String DEEP_LINK_TEST_PREFIX = "http://test.appservice.example:9062/m/worksDeepLink.do?";
    private static final String EPISODES_DETAIL_PATH = "/m/episodesDetail.json";
    private static final String EPISODES_FIA_LIST_PATH = "/m/episodesFiaList.json";
    private static final String EPISODES_FIRST_PATH = "/m/episodesFirst.json";
    private static final String EPISODES_LIST_PATH = "/m/episodesList.json";
    private static final String EPISODES_GUEST_DETAIL_PATH = "/m/episodesGuestDetail.json";
    private static final String EPISODES_GUEST_SIBLING_PATH = "/m/episodesGuestSibling.json";
    private static final String EPISODES_SIBLING_PATH = "/m/episodesSibling.json";
    private static final String EPISODES_SINGLE_LIST_PATH = "/m/episodesSingleList.json";
    private static final String FCM_LOG_PATH = "/m/fcmLog.json";
    private static final String FIND_PASSWD_PATH = "/m/findPasswd.json";
    private static final String FREETICKET_LIST_PATH = "/m/freeticketList.json";
    private static final String FREE_CHARGE_STATION_DETAILS_PATH = "/m/freeChargeStationDetails.json";
    /**
     * These two are complete URLs on a separate host, and the view URL already carries its own
     * query string. The getters return them as is, outside the host selection.
     */
    private static final String FABRIC_MODIFY_URL = "http://api1.partnerapi.example:9092/user/fabric/modifyMulti.json";
    private static final String FABRIC_VIEW_URL = "http://api1.partnerapi.example:9092/user/fabric/view.json?seq=1";
    private static final String GENERAL_LOGIN_PATH = "/m/generalLogin.json";
    private static final String HATE_PATH = "/m/hate.json";
    private static final String HELP_LIST_PATH = "/m/helpList.json";
    private static final String IN_APP_PURCHASE_PATH = "/m/inAppPurchase.json";
    private static final String LANGUAGE_CODE_LIST_PATH = "/m/languageCodeList.json";
    private static final String LIKE_PATH = "/m/like.json";
    private static final String LOGOUT_PATH = "/m/logout.json";
    private static final String NATION_PATH = "/m/nation.json";
    private static final String NOTICE_LIST_PATH = "/m/noticeList.json";
    /**
     * This path sits under /api/jsp rather than /m, but it still goes through buildUrl and so uses
     * the same host as the other endpoints.
     */
    private static final String PAYGET_JSP_PATH = "/api/jsp/attend_evt/payget.jsp";
    private static final String PAYLOAD_PATH = "/m/payload.json";
    private static final String POPULAR_SEARCH_WORD_LIST_PATH = "/m/popularSearchWordList.json";
    private static final String POPUP_NOTICE_LIST_PATH = "/m/popupNoticeList.json";
    /**
     * The production host has no explicit port, so the HTTPS default port applies. TEST_HOST and
     * WWW_HOST carry an explicit port in their text.
     */
    private static final String PRODUCTION_HOST = "apps.appservice.example";
    private static final String QNA_CODE_LIST_PATH = "/m/qnaCodeList.json";
    private static final String QNA_LIST_PATH = "/m/qnaList.json";
    private static final String RANK_TRANSLATION_WRITER_PATH = "/m/rankTranslationWriter.json";
    private static final String RATE_PATH = "/m/rate.json";
    private static final String RECEIVE_POINT_LIST_PATH = "/m/receivePointList.json";
    private static final String REMOVE_COMMENT_PATH = "/m/removeComment.json";
    private static final String REMOVE_PROFILE_IMAGE_PATH = "/m/removeProfileImage.json";
    private static final String REMOVE_REPLY_PATH = "/m/removeReply.json";
    /**
     * getRequestCode returns its own literal of the same number rather than this constant, so
     * changing one does not change the other.
     */
    private static final int REQUEST_CODE = 1040;
    private static final String REPLY_LIST_PATH = "/m/replyList.json";
    private static final String SCRATCH_EVENT_PATH = "/m/scratchEvent.json";
    /**
     * getKeyPartOne and getKeyPartTwo return these two values unchanged.
     */
    private static final String SECRET_PREFIX = "SECRET_KEY_PART1";
    private static final String SECRET_SUFFIX = "SECRET_KEY_PART2";
    /** Server address (scheme://host:port) set by a run or test; unset keeps the hosts below. */
    private static final String SERVER_URL_PROPERTY = "app.server.url";
    private static final String SNS_LOGIN_PATH = "/m/sNSLogin.json";
    private static final String STORE_PRODUCT_LIST_PATH = "/m/storeProductList.json";
    private static final String SUBSCRIBE_PATH = "/m/subscribe.json";
    private static final String SYSTEM_UPDATE_PATH = "/m/systemUpdate.json";
    private static final String TENDENCY_CODE_LIST_PATH = "/m/tendencyCodeList.json";
    private static final String TEST_HOST = "test.appservice.example:9062";
    /**
     * Evaluated once, when the class is initialised. Later changes to what AdConfig.isForceShowAds
     * returns have no effect for the life of the loaded class.
     */
    private static final boolean TEST_MODE = AdConfig.isForceShowAds();
    private static final String THEME_N_PROMOTION_LIST_PATH = "/m/themeNpromotionList.json";
    /**
     * Holds the same text as THEME_N_PROMOTION_LIST_PATH. Neither constant is read by the getters,
     * which pass the same literal instead.
     */
    private static final String THEME_N_PROMOTION_LIST_PATH_2 = "/m/themeNpromotionList.json";
    private static final String TRANSLATION_EPISODES_DETAIL_PATH = "/m/translationEpisodesDetail.json";
    private static final String TRANSLATION_EPISODES_FABRIC_DETAILS_PATH = "/m/translationEpisodesFabricDetails.json";
    private static final String TRANSLATION_EPISODES_STATUS_PATH = "/m/translationEpisodesStatus.json";
    private static final String TRANSLATION_LANGUAGE_CODE_LIST_PATH = "/m/translationLanguageCodeList.json";
    private static final String TRANSLATION_WORKS_LIST_PATH = "/m/translationWorksList.json";
    private static final String TRANSLATION_WORKS_N_EPISODES_LIST_PATH = "/m/translationWorksNEpisodesList.json";
    private static final String TRANSLATION_WORKS_STATUS_PATH = "/m/translationWorksStatus.json";
    private static final String TRANSLATION_WRITER_ACCOUNT_PATH = "/m/translationWriterAccount.json";
    private static final String TRANSLATION_WRITER_EPISODES_POINT_LIST_PATH = "/m/translationWriterEpisodesPointList.json";
    private static final String TRANSLATION_WRITER_LIST_PATH = "/m/translationWriterList.json";
    private static final String TRANSLATION_WRITER_WORKS_POINT_LIST_PATH = "/m/translationWriterWorksPointList.json";
    private static final String UNSUBSCRIBE_PATH = "/m/unsubscribe.json";
    private static final String USER_DETAILS_PATH = "/m/userDetails.json";
    private static final String USE_COIN_LIST_PATH = "/m/useCoinList.json";
    private static final String USE_POINT_LIST_PATH = "/m/usePointList.json";
    private static final String VALIDATE_EID_PATH = "/m/validateEid.json";
    private static final String VALIDATE_NICKNAME_PATH = "/m/validateNickname.json";
    private static final String VALIDATE_SNS_USER_PATH = "/m/validateSNSUser.json";
    private static final String WIN_SCRATCH_EVENT_PATH = "/m/winScratchEvent.json";
    private static final String WITHDRAWAL_PATH = "/m/withdrawal.json";
    private static final String WORKS_BEST_LIST_PATH = "/m/worksBestList.json";
    private static final String WORKS_BEST_MONTHLY_LIST_PATH = "/m/worksBestMonthlyList.json";
    private static final String WORKS_BEST_WEEKLY_LIST_PATH = "/m/worksBestWeeklyList.json";
    private static final String WORKS_DETAIL_FREECHARGE_IF_SHARE_PATH = "/m/worksDetailFreechargeIfShare.json";
    private static final String WORKS_DETAIL_PATH = "/m/worksDetail.json";
    private static final String WORKS_LIST_PATH = "/m/worksList.json";
    private static final String WORKS_OWN_LIST_PATH = "/m/worksOwnList.json";
    private static final String WORKS_SEARCH_LIST_PATH = "/m/worksSearchList.json";
    private static final String WORKS_SUBSCRIPTION_LIST_PATH = "/m/worksSubscriptionList.json";
    private static final String WORKS_THE_LATEST_LIST_PATH = "/m/worksTheLastestList.json";
    /**
     * Read only by buildWwwUrl, and only on its production branch. In test mode the www builder
     * falls back to TEST_HOST.
     */
    private static final String WWW_HOST = "www.appservice.example:9062";

    public static String getBaseUrl() {
        if (System.getProperty(SERVER_URL_PROPERTY) != null) return System.getProperty(SERVER_URL_PROPERTY);

        if (TEST_MODE) {
            return String.format("http://%s", TEST_HOST);
        } else {
            return String.format("https://%s", PRODUCTION_HOST);
        }
    }

    private static String buildUrl(String path) {
        if (System.getProperty(SERVER_URL_PROPERTY) != null) return System.getProperty(SERVER_URL_PROPERTY) + path;
        if (TEST_MODE) {
            return String.format("http://%s%s", TEST_HOST, path);
        }
        return String.format("https://%s%s", PRODUCTION_HOST, path);
    }

    /**
     * This matches buildUrl except on the production branch, where WWW_HOST replaces
     * PRODUCTION_HOST. With the property set, or in test mode, both builders return identical URLs
     * for the same path.
     */
    private static String buildWwwUrl(String path) {
        if (System.getProperty(SERVER_URL_PROPERTY) != null) return System.getProperty(SERVER_URL_PROPERTY) + path;
        if (TEST_MODE) {
            return String.format("http://%s%s", TEST_HOST, path);
        }
        return String.format("https://%s%s", WWW_HOST, path);
    }

    /**
     * Like every buildUrl getter, this reads the system property on each call, so its result can
     * change if the property is set or cleared at runtime.
     */
    public static String getGeneralLoginUrl() {
        return buildUrl(GENERAL_LOGIN_PATH);
    }

    public static String getSnsLoginUrl() {
        return buildUrl(SNS_LOGIN_PATH);
    }

    public static String getSystemUpdateUrl() {
        return buildUrl(SYSTEM_UPDATE_PATH);
    }

    public static String getAddGeneralUserUrl() {
        return buildUrl(ADD_GENERAL_USER_PATH);
    }

    public static String getAddSnsUserUrl() {
        return buildUrl(ADD_SNS_USER_PATH);
    }

    public static String getUsePointListUrl() {
        return buildUrl(USE_POINT_LIST_PATH);
    }

    public static String getReceivePointListUrl() {
        return buildUrl(RECEIVE_POINT_LIST_PATH);
    }

    public static String getFreeticketListUrl() {
        return buildUrl(FREETICKET_LIST_PATH);
    }

    public static String getWorksListUrl() {
        return buildUrl(WORKS_LIST_PATH);
    }

    /**
     * The plain and free-charge-if-share works detail getters use different paths on the same
     * host.
     */
    public static String getWorksDetailUrl() {
        return buildUrl(WORKS_DETAIL_PATH);
    }

    public static String getUserDetailsUrl() {
        return buildUrl(USER_DETAILS_PATH);
    }

    public static String getValidateSnsUserUrl() {
        return buildUrl(VALIDATE_SNS_USER_PATH);
    }

    public static String getAuthenticateUrl() {
        return buildUrl(AUTHENTICATE_PATH);
    }

    public static String getFcmLogUrl() {
        return buildUrl(FCM_LOG_PATH);
    }

    public static String getLogoutUrl() {
        return buildUrl(LOGOUT_PATH);
    }

    public static String getWithdrawalUrl() {
        return buildUrl(WITHDRAWAL_PATH);
    }

    public static String getEpisodesListUrl() {
        return buildUrl(EPISODES_LIST_PATH);
    }

    public static String getPayloadUrl() {
        return buildUrl(PAYLOAD_PATH);
    }

    public static String getWorksOwnListUrl() {
        return buildUrl(WORKS_OWN_LIST_PATH);
    }

    public static String getWorksSubscriptionListUrl() {
        return buildUrl(WORKS_SUBSCRIPTION_LIST_PATH);
    }

    public static String getWorksBestListUrl() {
        return buildUrl(WORKS_BEST_LIST_PATH);
    }

    public static String getWorksBestWeeklyListUrl() {
        return buildUrl(WORKS_BEST_WEEKLY_LIST_PATH);
    }

    public static String getWorksBestMonthlyListUrl() {
        return buildUrl(WORKS_BEST_MONTHLY_LIST_PATH);
    }

    public static String getWorksTheLatestListUrl() {
        return buildUrl(WORKS_THE_LATEST_LIST_PATH);
    }

    public static String getWorksSearchListUrl() {
        return buildUrl(WORKS_SEARCH_LIST_PATH);
    }

    public static String getAddQnaUrl() {
        return buildUrl(ADD_QNA_PATH);
    }

    public static String getQnaListUrl() {
        return buildUrl(QNA_LIST_PATH);
    }

    /**
     * There are two password-change endpoints: this .json path and the .do path returned by
     * getChangePasswdDoUrl. Both go through buildUrl.
     */
    public static String getChangePasswdJsonUrl() {
        return buildUrl(CHANGE_PASSWD_JSON_PATH);
    }

    public static String getFindPasswdUrl() {
        return buildUrl(FIND_PASSWD_PATH);
    }

    public static String getCriteriaUrl() {
        return buildUrl(CRITERIA_PATH);
    }

    public static String getNoticeListUrl() {
        return buildUrl(NOTICE_LIST_PATH);
    }

    /**
     * Episode detail has a separate guest variant, getEpisodesGuestDetailUrl. Both are on the main
     * host and differ only in path.
     */
    public static String getEpisodesDetailUrl() {
        return buildUrl(EPISODES_DETAIL_PATH);
    }

    public static String getEpisodesFiaListUrl() {
        return buildUrl(EPISODES_FIA_LIST_PATH);
    }

    public static String getHelpListUrl() {
        return buildUrl(HELP_LIST_PATH);
    }

    public static String getAddReplyUrl() {
        return buildUrl(ADD_REPLY_PATH);
    }

    public static String getPopupNoticeListUrl() {
        return buildUrl(POPUP_NOTICE_LIST_PATH);
    }

    public static String getRateUrl() {
        return buildUrl(RATE_PATH);
    }

    public static String getUnsubscribeUrl() {
        return buildUrl(UNSUBSCRIBE_PATH);
    }

    public static String getSubscribeUrl() {
        return buildUrl(SUBSCRIBE_PATH);
    }

    public static String getValidateEidUrl() {
        return buildUrl(VALIDATE_EID_PATH);
    }

    public static String getAddFreeticketFreechargeIfShareUrl() {
        return buildUrl(ADD_FREETICKET_FREECHARGE_IF_SHARE_PATH);
    }

    public static String getAddFreeticketFreeChargeStationUrl() {
        return buildUrl(ADD_FREETICKET_FREE_CHARGE_STATION_PATH);
    }

    public static String getPopularSearchWordListUrl() {
        return buildUrl(POPULAR_SEARCH_WORD_LIST_PATH);
    }

    public static String getChangeTendencyUrl() {
        return buildUrl(CHANGE_TENDENCY_PATH);
    }

    public static String getTendencyCodeListUrl() {
        return buildUrl(TENDENCY_CODE_LIST_PATH);
    }

    public static String getCountryCodeListUrl() {
        return buildUrl(COUNTRY_CODE_LIST_PATH);
    }

    public static String getChangeDeviceTokenUrl() {
        return buildUrl(CHANGE_DEVICE_TOKEN_PATH);
    }

    public static String getWinScratchEventUrl() {
        return buildUrl(WIN_SCRATCH_EVENT_PATH);
    }

    public static String getScratchEventUrl() {
        return buildUrl(SCRATCH_EVENT_PATH);
    }

    public static String getQnaCodeListUrl() {
        return buildUrl(QNA_CODE_LIST_PATH);
    }

    public static String getLanguageCodeListUrl() {
        return buildUrl(LANGUAGE_CODE_LIST_PATH);
    }

    /**
     * Despite the .do extension, this still goes through buildUrl, not buildWwwUrl, so in
     * production it stays on the main host.
     */
    public static String getChangePasswdDoUrl() {
        return buildUrl(CHANGE_PASSWD_DO_PATH);
    }

    /**
     * One of two getters built with buildWwwUrl. In production it resolves to the www host, and in
     * test mode or with the property set it resolves to the same host as the rest.
     */
    public static String getAddAccountUrl() {
        return buildWwwUrl(ADD_ACCOUNT_DO_PATH);
    }

    public static String getBundleEpisodesListUrl() {
        return buildUrl(BUNDLE_EPISODES_LIST_PATH);
    }

    public static String getBuyBundleEpisodesUrl() {
        return buildUrl(BUY_BUNDLE_EPISODES_PATH);
    }

    public static String getAddTranslationEpisodesUrl() {
        return buildUrl(ADD_TRANSLATION_EPISODES_PATH);
    }

    public static String getTranslationWorksListUrl() {
        return buildUrl(TRANSLATION_WORKS_LIST_PATH);
    }

    public static String getTranslationWorksStatusUrl() {
        return buildUrl(TRANSLATION_WORKS_STATUS_PATH);
    }

    public static String getTranslationEpisodesStatusUrl() {
        return buildUrl(TRANSLATION_EPISODES_STATUS_PATH);
    }

    public static String getTranslationEpisodesFabricDetailsUrl() {
        return buildUrl(TRANSLATION_EPISODES_FABRIC_DETAILS_PATH);
    }

    /**
     * The JSP path is appended exactly like the /m paths. No special handling is done for the
     * different extension.
     */
    public static String getPaygetUrl() {
        return buildUrl(PAYGET_JSP_PATH);
    }

    public static String getTranslationWorksNEpisodesListUrl() {
        return buildUrl(TRANSLATION_WORKS_N_EPISODES_LIST_PATH);
    }

    /**
     * In production, profile images are added through the www host but removed through the main
     * host, because getRemoveProfileImageUrl uses buildUrl.
     */
    public static String getAddProfileImageUrl() {
        return buildWwwUrl(ADD_PROFILE_IMAGE_DO_PATH);
    }

    public static String getRemoveProfileImageUrl() {
        return buildUrl(REMOVE_PROFILE_IMAGE_PATH);
    }

    public static String getTranslationWriterListUrl() {
        return buildUrl(TRANSLATION_WRITER_LIST_PATH);
    }

    public static String getTranslationLanguageCodeListUrl() {
        return buildUrl(TRANSLATION_LANGUAGE_CODE_LIST_PATH);
    }

    public static String getTranslationWriterAccountUrl() {
        return buildUrl(TRANSLATION_WRITER_ACCOUNT_PATH);
    }

    public static String getAgreeTranslationTermsUrl() {
        return buildUrl(AGREE_TRANSLATION_TERMS_PATH);
    }

    public static String getApprovalRequestTranslationWorksUrl() {
        return buildUrl(APPROVAL_REQUEST_TRANSLATION_WORKS_PATH);
    }

    public static String getChargeCoinListUrl() {
        return buildUrl(CHARGE_COIN_LIST_PATH);
    }

    public static String getChangeToCoinUrl() {
        return buildUrl(CHANGE_TO_COIN_PATH);
    }

    public static String getUseCoinListUrl() {
        return buildUrl(USE_COIN_LIST_PATH);
    }

    public static String getChangeToCashUrl() {
        return buildUrl(CHANGE_TO_CASH_PATH);
    }

    public static String getStoreProductListUrl() {
        return buildUrl(STORE_PRODUCT_LIST_PATH);
    }

    public static String getInAppPurchaseUrl() {
        return buildUrl(IN_APP_PURCHASE_PATH);
    }

    /**
     * getEpisodesSiblingUrl and getEpisodesGuestSiblingUrl mirror the detail pair: same host,
     * separate paths.
     */
    public static String getEpisodesSiblingUrl() {
        return buildUrl(EPISODES_SIBLING_PATH);
    }

    /**
     * This getter and getThemeNpromotionListUrl2 pass the same literal path, so they always return
     * identical URLs.
     */
    public static String getThemeNpromotionListUrl() {
        return buildUrl("/m/themeNpromotionList.json");
    }

    public static String getThemeNpromotionListUrl2() {
        return buildUrl("/m/themeNpromotionList.json");
    }

    public static String getRankTranslationWriterUrl() {
        return buildUrl(RANK_TRANSLATION_WRITER_PATH);
    }

    public static String getTranslationWriterEpisodesPointListUrl() {
        return buildUrl(TRANSLATION_WRITER_EPISODES_POINT_LIST_PATH);
    }

    public static String getTranslationWriterWorksPointListUrl() {
        return buildUrl(TRANSLATION_WRITER_WORKS_POINT_LIST_PATH);
    }

    public static String getWorksDetailFreechargeIfShareUrl() {
        return buildUrl(WORKS_DETAIL_FREECHARGE_IF_SHARE_PATH);
    }

    public static String getFreeChargeStationDetailsUrl() {
        return buildUrl(FREE_CHARGE_STATION_DETAILS_PATH);
    }

    public static String getValidateNicknameUrl() {
        return buildUrl(VALIDATE_NICKNAME_PATH);
    }

    public static String getNationUrl() {
        return buildUrl(NATION_PATH);
    }

    public static String getChangeNicknameUrl() {
        return buildUrl(CHANGE_NICKNAME_PATH);
    }

    public static String getCommentListUrl() {
        return buildUrl(COMMENT_LIST_PATH);
    }

    public static String getHateUrl() {
        return buildUrl(HATE_PATH);
    }

    public static String getLikeUrl() {
        return buildUrl(LIKE_PATH);
    }

    public static String getAddCommentUrl() {
        return buildUrl(ADD_COMMENT_PATH);
    }

    public static String getRemoveCommentUrl() {
        return buildUrl(REMOVE_COMMENT_PATH);
    }

    public static String getDeclareCodeListUrl() {
        return buildUrl(DECLARE_CODE_LIST_PATH);
    }

    public static String getDeclareCommentUrl() {
        return buildUrl(DECLARE_COMMENT_PATH);
    }

    public static String getRemoveReplyUrl() {
        return buildUrl(REMOVE_REPLY_PATH);
    }

    public static String getDeclareReplyUrl() {
        return buildUrl(DECLARE_REPLY_PATH);
    }

    public static String getReplyListUrl() {
        return buildUrl(REPLY_LIST_PATH);
    }

    public static String getTranslationEpisodesDetailUrl() {
        return buildUrl(TRANSLATION_EPISODES_DETAIL_PATH);
    }

    public static String getEpisodesGuestDetailUrl() {
        return buildUrl(EPISODES_GUEST_DETAIL_PATH);
    }

    public static String getEpisodesFirstUrl() {
        return buildUrl(EPISODES_FIRST_PATH);
    }

    public static String getEpisodesGuestSiblingUrl() {
        return buildUrl(EPISODES_GUEST_SIBLING_PATH);
    }

    public static String getEpisodesSingleListUrl() {
        return buildUrl(EPISODES_SINGLE_LIST_PATH);
    }

    /**
     * Only TEST_MODE picks the prefix, and the system property is ignored. The arguments go in as
     * given, with no URL encoding, and a null becomes the text "null". For example, wid "12" and
     * cid "3" give the chosen prefix followed by "wid=12&cid=3".
     */
    public static String getDeepLinkUrl(String wid, String cid) {
        if (TEST_MODE) {
            return String.format("%swid=%s&cid=%s", DEEP_LINK_TEST_PREFIX, wid, cid);
        }
        return String.format("%swid=%s&cid=%s", DEEP_LINK_PROD_PREFIX, wid, cid);
    }

    /**
     * Returns 1040 as a literal, the same number held in REQUEST_CODE.
     */
    public static int getRequestCode() {
        return 1040;
    }

    /**
     * Fixed URL over plain HTTP. Unaffected by TEST_MODE or the system property.
     */
    public static String getConfigUrl() {
        return CONFIG_URL;
    }

    /**
     * Returned unchanged. No transformation is applied here.
     */
    public static String getKeyPartOne() {
        return SECRET_PREFIX;
    }

    public static String getKeyPartTwo() {
        return SECRET_SUFFIX;
    }

    /**
     * Reports only TEST_MODE. It can return true while every built URL points at the host named by
     * the system property, since the property takes precedence in the builders.
     */
    public static boolean isTestServer() {
        return TEST_MODE;
    }

    /**
     * Fixed URLs on a separate host. They are returned unchanged in every mode.
     */
    public static String getFabricViewUrl() {
        return FABRIC_VIEW_URL;
    }

    public static String getFabricModifyUrl() {
        return FABRIC_MODIFY_URL;
    }
}
