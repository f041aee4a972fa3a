/*
 * Reads and writes the app's local database of comic works, reading history, translation data,
 * search keywords, push notifications and pending in-app purchases. It does this through
 * DbManager. Most methods load the logged-in account from AppPreferences on each call and put its
 * user id and the arguments into a HashMap under named keys. They then hand a named statement to
 * DbManager's selectList, selectOne, cursor or execute. List methods choose among statement
 * variants by menu id: update order, newest, title, or a default popularity order. A few methods
 * build SQL text directly, quoting values through escapeSql, and count lookups funnel through
 * readCount, which closes the cursor it reads.
 */
package com.module.common.db;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.module.common.db.been.EpisodeReadBeen;
import com.module.common.db.been.InAppUnpaidBeen;
import com.module.common.db.been.UserTranslateLangInfoBeen;
import com.module.common.db.been.UserTranslateWorksInfoSkipBeen;
import com.module.common.db.been.WorksGenreInfo;
import com.module.common.db.been.WorksReclistBeen;
import com.module.common.db.been.WorksTrDataBeen;
import com.module.common.http.Encryptor;
import com.module.common.http.resdata.ResFCMData;
import com.module.common.http.resdata.ResFCMWorksData;
import com.module.common.http.resdata.ResTransLangItem;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.util.GenreCodes;
import com.module.common.view.main.fragment.data_work.WorkDBData;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WorksDao {

    /**
     * Used on every call to load the logged-in account and the stored language text, so results
     * follow whoever is logged in at that moment.
     */
    private Context context;
    private DbManager dbManager;

    /**
     * Shared instance handed out by getInstance; it keeps the context of the first call that
     * created it.
     */
    private static WorksDao instance;

    /**
     * Thirty minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
     */
    private final long cacheInterval = 1000 * 60 * 30;
    /**
     * Set back to 0 by reset.
     */
    private long lastUpdate = 0;

    /**
     * Public, so callers can also build their own instance alongside the shared one; both use the
     * same DbManager from DbManager.getInstance.
     */
    public WorksDao(Context context) {
        this.context = context;
        dbManager = DbManager.getInstance(context);
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Example: O'Neil becomes O''Neil. A null value passes through as null, which
        // String.format then prints as the word null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Joins the wid of each select_works_reclist row for the logged-in user into one
     * comma-separated string, keeping the first count rows. A count of zero or less, or one at
     * least the row count, keeps every row. With five rows, count 3 gives "w1,w2,w3" and count -1
     * gives all five. Returns null, never an empty string, when no user is logged in or no rows
     * come back.
     */
    private String joinWids(int count) {
        StringBuffer sb = null;

        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            // The labelled block lets the empty-result check leave early with sb still null, so
            // the method returns null rather than an empty string.
            tryBlock:
            {
                HashMap<String, Object> queryParams = new HashMap<>();
                queryParams.put("uid", userInfo.getUserId());

                ArrayList<WorksReclistBeen> records =
                        dbManager.selectList("select_works_reclist", queryParams, WorksReclistBeen.class);

                if (records == null || records.size() <= 0) break tryBlock;

                sb = new StringBuffer();

                int total = records.size();
                // Clamps count into 1..total so the loop below never indexes past the list.
                if (count <= 0 || count >= total) count = total;

                for (int i = 0; i < count; i++) {
                    WorksReclistBeen worksReclistBeen = records.get(i);
                    // Only the first wid is appended without a leading comma, so the result has no
                    // stray separator at either end.
                    if (i == 0) {
                        sb.append(worksReclistBeen.getWid());
                    } else {
                        sb.append("," + worksReclistBeen.getWid());
                    }
                }
            }

        }

        return sb == null ? null : sb.toString();
    }

    /**
     * Creates the shared instance on first use; contexts passed on later calls are ignored.
     */
    public static WorksDao getInstance(Context context) {
        if (instance == null) {
            instance = new WorksDao(context);
        }

        return instance;
    }


    /**
     * Each constant selects a family of four statements in getPolicyWorks, one per sort menu.
     */
    public enum PolicyType {
        policy_share, policy_limited, policy_free, policy_free_waiting
    }

    /**
     * Maps the policy type and sort menu to a statement name and returns its rows as WorkDBData.
     * Any menu id other than update, new or name falls to the default ordering. The policy_free
     * statements are named without the select_ prefix the other families use, and the names are
     * looked up as they stand.
     */
    public ArrayList<WorkDBData> getPolicyWorks(PolicyType type, int menuId) {
        String sql = null;
        switch (type) {
            case policy_share:
                if (menuId == R.id.menu_update) {
                    sql = "select_policy_share_update";
                } else if (menuId == R.id.menu_new) {
                    sql = "select_policy_share_new";
                } else if (menuId == R.id.menu_name) {
                    sql = "select_policy_share_title";
                } else {
                    sql = "select_policy_share";
                }
                break;

            case policy_limited:
                if (menuId == R.id.menu_update) {
                    sql = "select_policy_limited_update";
                } else if (menuId == R.id.menu_new) {
                    sql = "select_policy_limited_new";
                } else if (menuId == R.id.menu_name) {
                    sql = "select_policy_limited_title";
                } else {
                    sql = "select_policy_limited";
                }
                break;

            case policy_free:
                if (menuId == R.id.menu_update) {
                    sql = "policy_free_update";
                } else if (menuId == R.id.menu_new) {
                    sql = "policy_free_new";
                } else if (menuId == R.id.menu_name) {
                    sql = "policy_free_title";
                } else {
                    sql = "policy_free";
                }
                break;

            case policy_free_waiting:
                if (menuId == R.id.menu_update) {
                    sql = "select_policy_free_waiting_update";
                } else if (menuId == R.id.menu_new) {
                    sql = "select_policy_free_waiting_new";
                } else if (menuId == R.id.menu_name) {
                    sql = "select_policy_free_waiting_title";
                } else {
                    sql = "select_policy_free_waiting";
                }
                break;

        }

        if (sql != null) {
            // No parameters are bound; each statement filters by itself.
            return dbManager.selectList(sql, null, WorkDBData.class);
        }

        return null;
    }

    /**
     * Returns every work in the sort order chosen by menuId, with no parameters bound. The initial
     * value is always replaced by one of the branches below.
     */
    public ArrayList<WorkDBData> getGenreAllWorks(int menuId) {

        String sql = "select_genre_sort_pop_sorce_all";

        if (menuId == R.id.menu_update) {
            sql = "select_genre_sort_pop_sorce_all_update";
        } else if (menuId == R.id.menu_new) {
            sql = "select_genre_sort_pop_sorce_all_new";
        } else if (menuId == R.id.menu_name) {
            sql = "select_genre_sort_pop_sorce_all_title";
        } else {
            sql = "select_genre_sort_pop_sorce_all";
        }

        return dbManager.selectList(sql, null, WorkDBData.class);
    }

    public ArrayList<WorkDBData> getGenreSortedWorks(String genre_code, int menuId) {
        String sql = "select_genre_sort_pop_sorce";

        HashMap<String, Object> queryParams = new HashMap<>();
        // Wraps the code in % wildcards for a LIKE match, so "ROM" becomes "%ROM%" and also
        // matches a row whose genre_code lists several codes. A null genre_code becomes "%null%".
        queryParams.put("genre_code", String.format("%%%s%%", genre_code));

        if (menuId == R.id.menu_update) {
            sql = "select_genre_sort_pop_sorce_update";
        } else if (menuId == R.id.menu_new) {
            sql = "select_genre_sort_pop_sorce_new";
        } else if (menuId == R.id.menu_name) {
            sql = "select_genre_sort_pop_sorce_title";
        } else {
            sql = "select_genre_sort_pop_sorce";
        }

        return dbManager.selectList(sql, queryParams, WorkDBData.class);
    }

    /**
     * Starts from an empty list, so no logged-in user yields an empty list, not null. Any
     * exception from the query is swallowed and also leaves the empty list. Otherwise the result
     * is whatever selectList returned.
     */
    public ArrayList<WorksGenreInfo> getRecentlyViewedWorks() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        ArrayList<WorksGenreInfo> recentReadWorks = new ArrayList<>();

        if (userInfo != null) {
            try {
                HashMap<String, Object> queryParams = new HashMap<>();
                queryParams.put("uid", userInfo.getUserId());

                recentReadWorks = dbManager.selectList("select_recently_viewed_works", queryParams, WorksGenreInfo.class);
            } catch (final Exception e) {
            }
        }


        return recentReadWorks;
    }

    /**
     * Same rows as getRecentlyViewedWorks.
     */
    public ArrayList<WorksGenreInfo> getGenreOfRecentlyViewedWorks() {
        return getRecentlyViewedWorks();
    }

    /**
     * Same menu-to-statement mapping as getGenreSortedWorks, over a different family of genre
     * statements. The genre code is again wrapped as a substring LIKE pattern.
     */
    public ArrayList<WorkDBData> getGenreWorksSorted(String genreCode, int menuId) {
        String sql = "select_genre_works_sort_popularity";
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("genre_code", String.format("%%%s%%", genreCode));

        if (menuId == R.id.menu_update) {
            sql = "select_genre_works_sort_update";
        } else if (menuId == R.id.menu_new) {
            sql = "select_genre_works_sort_new";
        } else if (menuId == R.id.menu_name) {
            sql = "select_genre_works_sort_title";
        } else {
            sql = "select_genre_works_sort_popularity";
        }

        return dbManager.selectList(sql, queryParams, WorkDBData.class);
    }

    /**
     * Picks the sort variant of the new-works statement by menu id; no parameters are bound.
     */
    public ArrayList<WorkDBData> getNewWorksSorted(int menuId) {


        String sql = "select_new_works_sort_popularity";
        if (menuId == R.id.menu_update) {
            sql = "select_new_works_sort_update";
        } else if (menuId == R.id.menu_new) {
            sql = "select_new_works_sort_new";
        } else if (menuId == R.id.menu_name) {
            sql = "select_new_works_sort_title";
        } else {
            sql = "select_new_works_sort_popularity";
        }

        return dbManager.selectList(sql, null, WorkDBData.class);
    }

    /**
     * Works of all serialisation days in the chosen order; the day-specific variant is
     * getSeriallyDayWorks.
     */
    public ArrayList<WorkDBData> getSeriallyDayWorksAll(int menuId) {
        String sql = "select_serially_day_sort_pop_sorce_all";
        if (menuId == R.id.menu_update) {
            sql = "select_serially_day_sort_update_all";
        } else if (menuId == R.id.menu_new) {
            sql = "select_serially_day_sort_new_all";
        } else if (menuId == R.id.menu_name) {
            sql = "select_serially_day_sort_title_all";
        } else {
            sql = "select_serially_day_sort_pop_sorce_all";
        }

        return dbManager.selectList(sql, null, WorkDBData.class);
    }

    public ArrayList<WorkDBData> getSeriallyDayWorks(String days_code, int menuId) {
        String sql = "select_serially_day_sort_pop_sorce";

        HashMap<String, Object> queryParams = new HashMap<>();
        // The days code becomes a substring pattern, so "MON" matches "%MON%" inside a longer list
        // of days.
        queryParams.put("days_code", String.format("%%%s%%", days_code));

        if (menuId == R.id.menu_update) {
            sql = "select_serially_day_sort_update";
        } else if (menuId == R.id.menu_new) {
            sql = "select_serially_day_sort_new";
        } else if (menuId == R.id.menu_name) {
            sql = "select_serially_day_sort_title";
        } else {
            sql = "select_serially_day_sort_pop_sorce";
        }

        return dbManager.selectList(sql, queryParams, WorkDBData.class);
    }

    /**
     * Stores one keyword and only logs the row count from execute; failures are not reported to
     * the caller.
     */
    public void insertSearchKeyword(String keyword) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("keyword", keyword);
        int nResult = dbManager.execute("insert_search_keyword", queryParams);
        DebugLog.logDebugTagged("===", "nResult : " + nResult);
    }

    /**
     * Queues a purchase payload for the logged-in user, encrypted with Encryptor under the
     * purchase token. Nothing is stored when no user is logged in.
     */
    public void insertInAppUnpaid(String token, String unpaidDataString) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("token", token);
            tryBlock:
            {
                try {
                    // uid is put before encryption runs, so if encrypt throws the insert still
                    // goes ahead with token and uid but no reqBody.
                    queryParams.put("uid", userInfo.getUserId());

                    queryParams.put("reqBody", Encryptor.encrypt(unpaidDataString, true));
                } catch (final Exception e) {
                    break tryBlock;
                }
            }

            int nResult = dbManager.execute("insert_InAppUnpaid", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Looks up the per-work translation skip flag for the logged-in user, using the user id as
     * email_id. Returns null when no user is logged in.
     */
    public UserTranslateWorksInfoSkipBeen getUserTranslateWorksSkip(String works_id) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        UserTranslateWorksInfoSkipBeen trDataBeen = null;
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());
            queryParams.put("works_id", works_id);

            trDataBeen = dbManager.selectOne("select_user_tr_works_info_skip", queryParams, UserTranslateWorksInfoSkipBeen.class);
        }

        return trDataBeen;
    }

    /**
     * Same lookup as getUserTranslateWorksSkip.
     */
    public UserTranslateWorksInfoSkipBeen getUserTranslateWorksInfoSkip(String works_id) {
        return getUserTranslateWorksSkip(works_id);
    }

    /**
     * Lists the queued purchase payloads for the logged-in user. Returns null, not an empty list,
     * when no user is logged in.
     */
    public ArrayList<InAppUnpaidBeen> getInAppUnpaidList() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        ArrayList<InAppUnpaidBeen> list = null;
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            tryBlock:
            {
                try {
                    queryParams.put("uid", userInfo.getUserId());
                } catch (final Exception e) {
                    break tryBlock;
                }
            }

            list = dbManager.selectList("select_InAppUnpaid", queryParams, InAppUnpaidBeen.class);
        }

        return list;
    }

    /**
     * Copies one server work item into the works table under the statement's column keys. Several
     * keys are renamed on the way: days_name and days_code come from the serially_day label and
     * value, and genre_name and genre_code from the genre label and value.
     */
    public void insertWork(ResWorkItem workItem) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("wid", workItem.getWid());
        queryParams.put("title", workItem.getTitle());
        queryParams.put("regdate", workItem.getRegdate());
        queryParams.put("originalServiceCountry", workItem.getOriginalServiceCountry());
        queryParams.put("days_name", workItem.getSerially_day_label());
        queryParams.put("days_code", workItem.getSerially_day_value());
        queryParams.put("genre_name", workItem.getGenre_label());
        queryParams.put("genre_code", workItem.getGenre_value());
        queryParams.put("grade", workItem.getGrade());
        queryParams.put("isnew", workItem.getIsNew());
        queryParams.put("up", workItem.getUp());
        queryParams.put("transNew", workItem.getTransNew());
        queryParams.put("publishStatus", workItem.getPublishStatus());
        queryParams.put("freechargeIfShareYn", workItem.getFreechargeIfShareYn());
        queryParams.put("freechargeIfPeriodLimitedYn", workItem.getFreechargeIfPeriodLimitedYn());
        queryParams.put("freechargeIfPublishPreviewYn", workItem.getFreechargeIfPublishPreviewYn());
        queryParams.put("freechargeIfWaitingYn", workItem.getFreechargeIfWaitingYn());
        queryParams.put("freechargeFullYn", workItem.getFreechargeFullYn());
        // Thousands separators are stripped so the text can be cast to a number in the sort
        // clauses: "1,234.5" becomes "1234.5". A missing popularity is stored as "0.0" so it sorts
        // as zero.
        if (workItem.getPopularity() != null) {
            queryParams.put("popularity",
                    workItem.getPopularity().replaceAll(",", ""));
        } else {
            queryParams.put("popularity", "0.0");
        }

        queryParams.put("thumbnail", workItem.getThumbnail());
        queryParams.put("episodesUpddate", workItem.getEpisodesUpddate());
        queryParams.put("username", workItem.getUsername());
        queryParams.put("fiwWaitingDays", workItem.getFiwWaitingDays());
        queryParams.put("freechargeIfAdvertiseSeeYn", workItem.getFreechargeIfAdvertiseSeeYn());

        int nResult = dbManager.execute("insert_works", queryParams);
        DebugLog.logDebugTagged("===", "nResult : " + nResult);
    }

    /**
     * Records that the logged-in user chose not to see the adult popup for this work. The check
     * for it is isAdultPopupDismissed.
     */
    public void insertWorkDontShowAdultPopup(String wid) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();

            tryBlock:
            {
                try {
                    // Row id joins user id and wid with an underscore: user "u1" and wid "77" give
                    // "u1_77".
                    queryParams.put("id", String.format("%s_%s", userInfo.getUserId(), wid));
                    queryParams.put("uid", userInfo.getUserId());
                    queryParams.put("wid", wid);
                } catch (final Exception e) {
                    break tryBlock;
                }
            }
            int nResult = dbManager.execute("insert_works_dont_show_adultPopup", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Stores translation data for one episode of the logged-in user. It first deletes any row for
     * the same uid, wid and eid, so at most one row per episode remains after this call. It needs
     * a logged-in account, since the user id is read without a null check.
     */
    public void insertWorkTrData(String wid, String eid, String episodesUnino, boolean isServerSaved, String trTransinfo, String lang,
                                 String orgImageLang, int page) {
        deleteWorksTrData(wid, eid);

        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("uid", userInfo.getUserId());
        queryParams.put("wid", wid);
        queryParams.put("eid", eid);
        queryParams.put("episodesUnino", episodesUnino);
        // Stored as the text flag "Y" or "N", not as a boolean.
        queryParams.put("isServerSaved", isServerSaved ? "Y" : "N");
        // Percent-decodes the incoming text before storing it, so "a%20b" is saved as "a b".
        queryParams.put("transinfo", Uri.decode(trTransinfo));
        queryParams.put("lang", lang);
        queryParams.put("orgImageLang", orgImageLang);
        queryParams.put("page", page);
        dbManager.execute("insert_works_tr_data", queryParams);
    }

    /**
     * Saves a received push for the logged-in user, with the title, description, work title and
     * full Gson JSON of fcmData encrypted through Encryptor. Any exception from encryption
     * propagates to the caller and nothing is inserted.
     */
    public void insertFcmPush(ResFCMData fcmData) throws Exception {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());
            queryParams.put("type", fcmData.getType());
            queryParams.put("title", Encryptor.encrypt(fcmData.getTitle(), true));
            queryParams.put("desc", Encryptor.encrypt(fcmData.getDesc(), true));
            queryParams.put("kind", fcmData.getKind());
            queryParams.put("fcm_data", Encryptor.encrypt(new Gson().toJson(fcmData), true));
            // Null targetScreen and image are stored as empty strings, as are all work columns
            // when the push carries no work.
            queryParams.put("targetScreen", fcmData.getTargetScreen() != null ? fcmData.getTargetScreen() : "");

            if (fcmData.getImage() == null) {
                queryParams.put("image", "");
            } else {
                queryParams.put("image", fcmData.getImage());
            }

            ResFCMWorksData works = fcmData.getWorks();
            if (works != null) {
                queryParams.put("works_no", works.getWid());
                queryParams.put("works_title", Encryptor.encrypt(works.getTitle(), true));
                // Writer names are stored as empty strings in both branches.
                queryParams.put("writer_orgnm", "");
                queryParams.put("writer_engnm", "");
                queryParams.put("thumb_img_url", works.getThumbnail());
            } else {
                queryParams.put("works_no", "");
                queryParams.put("works_title", "");
                queryParams.put("writer_orgnm", "");
                queryParams.put("writer_engnm", "");
                queryParams.put("thumb_img_url", "");
            }

            int nResult = dbManager.execute("insert_fcm_push", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Delegates unchanged to insertWorkRead.
     */
    public void saveReadEpisode(String wid, String eid, String episodesUnino, String lang, String scroll_pos, String title, String kind,
                                String seqno) {
        insertWorkRead(wid, eid, episodesUnino, lang, scroll_pos, title, kind, seqno);
    }

    /**
     * Records that the logged-in user read an episode, including scroll position and seqno. Does
     * nothing when no user is logged in.
     */
    public void insertWorkRead(String wid, String eid, String episodesUnino, String lang, String scroll_pos, String title, String kind,
                               String seqno) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            // updateWorkReadPosition builds this key the same way, and its update finds the row
            // through it, so the two concatenations must stay in the same order. Example: "u1",
            // "12", "3", "4" gives "u11234".
            final String pg_key = userInfo.getUserId() + wid + eid + episodesUnino;

            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("pg_key", pg_key);
            queryParams.put("uid", userInfo.getUserId());
            queryParams.put("wid", wid);
            queryParams.put("eid", eid);
            queryParams.put("episodesUnino", episodesUnino);
            queryParams.put("lang", lang);
            queryParams.put("scroll_pos", scroll_pos);
            queryParams.put("title", title);
            queryParams.put("kind", kind);
            queryParams.put("seqno", seqno);


            int nResult = dbManager.execute("insert_works_read", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Saves the account's own language code with the stored language text and always marks it
     * remembered. It writes through the same statement as saveTranslateLang.
     */
    public void insertUserTrInfo() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        String useLangTxt = AppPreferences.getLangText(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());
            queryParams.put("tr_lang_code", userInfo.getLanguage());
            queryParams.put("tr_lang_remember", "Y");
            queryParams.put("tr_lang_nm", useLangTxt);

            int nResult = dbManager.execute("insert_user_tr_info", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Saves the chosen translation language for the logged-in user; the boolean becomes
     * tr_lang_remember "Y" or "N".
     */
    public void saveTranslateLang(ResTransLangItem resTransLang, boolean isTransDefaultLan_remix) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());
            queryParams.put("tr_lang_code", resTransLang.getCode());
            queryParams.put("tr_lang_remember", isTransDefaultLan_remix ? "Y" : "N");
            queryParams.put("tr_lang_nm", resTransLang.getName());

            int nResult = dbManager.execute("insert_user_tr_info", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Writes the per-work skip flag read back by getUserTranslateWorksSkip, as "Y" or "N".
     */
    public void insertUserTrWorksSkip(String wid, boolean isSkip) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());
            queryParams.put("works_id", wid);
            queryParams.put("isSkip", isSkip ? "Y" : "N");

            int nResult = dbManager.execute("insert_user_tr_works_info_skip", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Runs the episode-read count statement with empty wid, episodesUnino and uid, and discards
     * the count. The cursor is still closed by readCount.
     */
    public void probeEpisodeRead() {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("wid", "");
        queryParams.put("episodesUnino", "");
        queryParams.put("uid", "");

        Cursor queryResult = dbManager.cursor("select_works_ep_is_read", queryParams);
        readCount(queryResult);
    }

    /** The first column of a count query's first row; the cursor is closed either way. */
    private static int readCount(Cursor queryResult) {
        // The result of moveToFirst is not checked. On a cursor with no rows, getInt throws, and
        // the exception leaves the method after the finally has closed the cursor.
        try {
            queryResult.moveToFirst();
            return queryResult.getInt(0);
        } finally {
            queryResult.close();
        }
    }

    /**
     * True when the count statement finds at least one read row for this wid, episodesUnino and
     * the logged-in uid. False when no user is logged in.
     */
    public boolean isEpisodeRead(String wid, String eid, String episodesUnino, String lang) {
        boolean alreadyRead = false;
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("wid", wid);
            queryParams.put("episodesUnino", episodesUnino);
            queryParams.put("uid", userInfo.getUserId());

            Cursor queryResult = dbManager.cursor("select_works_ep_is_read", queryParams);
            int count = readCount(queryResult);

            DebugLog.logDebugTagged("===", "count : " + count);
            if (count > 0) alreadyRead = true;
        }

        return alreadyRead;
    }

    /**
     * True when the logged-in user has at least five read rows of this work whose seqno falls in
     * the window ending at current_seqno. The window starts four below it. Example: "12" gives the
     * window 8..12. "2" gives -2..2.
     */
    public boolean hasReadRange(String wid, String current_seqno) {
        boolean alreadyRead = false;
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);

        String startSeq = current_seqno;
        int val;
        try {
            val = Integer.parseInt(startSeq);
            val = val - 4;
            startSeq = String.valueOf(val);
        } catch (final Exception e) {
            // A non-numeric seqno keeps the raw text here. The parse below then fails too, so
            // startNo and endNo both stay 0 and the query counts seqno 0 only.
            startSeq = current_seqno;
        }

        if (userInfo != null) {
            int startNo = 0;
            try {
                startNo = Integer.parseInt(startSeq);
            } catch (final Exception e) {
            }
            int endNo = 0;
            try {
                endNo = Integer.parseInt(current_seqno);
            } catch (final Exception e) {
            }

            // The wid and user id go into quoted literals through escapeSql. The order by clause
            // has no effect on a single count row.
            String sql = String.format("select count(*) from works_read where wid = '%s' and uid = '%s' and cast(seqno as integer) between %d and %d order by regDate desc",
                    escapeSql(wid), escapeSql(userInfo.getUserId()), startNo, endNo);
            Cursor queryResult = dbManager.rawQuery(sql);
            // A null cursor is treated as not read, and readCount is never reached with null.
            if (queryResult == null) return false;
            int count = readCount(queryResult);

            DebugLog.logDebugTagged("===", "count : " + count);
            if (count >= 5) alreadyRead = true;
        }

        return alreadyRead;
    }

    /**
     * True when a dismissal row exists for this wid and the logged-in user. With no user logged
     * in, the map stays empty and the statement runs with no values bound.
     */
    public boolean isAdultPopupDismissed(String wid) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        HashMap<String, Object> queryParams = new HashMap<>();

        if (userInfo != null) {
            tryBlock:
            {
                try {
                    queryParams.put("uid", userInfo.getUserId());
                    queryParams.put("wid", wid);
                } catch (final Exception e) {
                    break tryBlock;
                }
            }
        }

        Cursor queryResult = dbManager.cursor("select_works_dont_show_adultPopup", queryParams);
        // Null cursor means no dismissal found.
        if (queryResult == null) return false;

        int count = readCount(queryResult);

        DebugLog.logDebugTagged("===", "count : " + count);

        return count > 0;
    }

    /**
     * True when translation data exists for this episode. It needs a logged-in account, since the
     * user id is read without a null check.
     */
    public boolean hasWorkTrData(String wid, String eid, String episodesUnino) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        HashMap<String, Object> queryParams = new HashMap<>();

        queryParams.put("uid", userInfo.getUserId());
        queryParams.put("wid", wid);
        queryParams.put("eid", eid);
        queryParams.put("episodesUnino", episodesUnino);

        Cursor queryResult = dbManager.cursor("select_works_tr_data_count", queryParams);
        if (queryResult == null) return false;

        int count = readCount(queryResult);

        DebugLog.logDebugTagged("===", "count : " + count);

        return count > 0;
    }

    /**
     * Updates only the scroll position of the read row, found by the same pg_key that
     * insertWorkRead stored. Does nothing when no user is logged in.
     */
    public void updateWorkReadPosition(String wid, String eid, String episodesUnino, String scroll_pos) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            final String pg_key = userInfo.getUserId() + wid + eid + episodesUnino;

            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("pg_key", pg_key);
            queryParams.put("scroll_pos", scroll_pos);

            DebugLog.logDebugTagged("===", "nResultScroll_Pos" + scroll_pos);

            int nResult = dbManager.execute("update_works_read_position", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + nResult);
        }
    }

    /**
     * Sets regDate on the translation row for this episode and the logged-in user; skipped when no
     * user is logged in.
     */
    public void updateWorksTrData(String wid, String eid, String regDate) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        HashMap<String, Object> queryParams = new HashMap<>();
        if (userInfo != null) {
            queryParams.put("uid", userInfo.getUserId());
            queryParams.put("wid", wid);
            queryParams.put("eid", eid);
            queryParams.put("regDate", regDate);
            dbManager.execute("update_works_tr_data", queryParams);
        }
    }

    /**
     * Zeroes lastUpdate and then runs delete_works.
     */
    public void reset() {
        lastUpdate = 0;
        deleteWorks();
    }

    /**
     * Run when a login has just been stored: the same reset SnsLoginActivity does after its login.
     */
    public void onUserLoggedIn() {
        reset();
    }

    /**
     * Runs delete_works only; unlike reset it leaves lastUpdate alone.
     */
    public void deleteAll() {
        deleteWorks();
    }

    /**
     * Runs its statement with no parameters bound.
     */
    public void deleteAllSearchKeyword() {
        dbManager.execute("delete_all_search_keyword", null);
    }

    public void deleteFcmPush() {
        dbManager.execute("delete_fcm_push", null);
    }

    /**
     * Removes a keyword by the exact value passed; unlike searchKeywordCursor, no wildcards are
     * added.
     */
    public void deleteSearchKeyword(String keyword) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("keyword", keyword);
        dbManager.execute("delete_keyword_search_keyword", queryParams);
    }

    /**
     * Removes a queued purchase payload by its token; the affected row count is only logged.
     */
    public void deleteInAppUnpaid(String token) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("token", token);

        int nResult = dbManager.execute("delete_InAppUnpaid", queryParams);
        DebugLog.logDebugTagged("===", "nResult : " + nResult);
    }

    public void deleteWorks() {
        dbManager.execute("delete_works", null);
    }

    /**
     * Deletes the logged-in user's read rows for every wid in records with one IN query. An empty
     * list or no logged-in user runs nothing.
     */
    public void deleteWorkRead(ArrayList<ResWorkItem> records) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        if (userInfo != null) {
            if (records.size() > 0) {
                String widQuery = "";
                for (int i = 0; i < records.size(); i++) {
                    ResWorkItem item = records.get(i);
                    if (i == 0) {
                        // Each wid is escaped and quoted, and only the first has no leading comma:
                        // wids 1 and 2 give "'1', '2'".
                        widQuery = widQuery + String.format("'%s'", escapeSql(item.getWid()));
                    } else {
                        widQuery = widQuery + String.format(", '%s'", escapeSql(item.getWid()));
                    }
                }

                String sql = String.format("delete from works_read where uid = '%s' and wid in (%s)", escapeSql(userInfo.getUserId()), widQuery);
                dbManager.executeRaw(sql);
            }
        }
    }

    /**
     * Used by insertWorkTrData before each insert. It needs a logged-in account, since the user id
     * is read without a null check.
     */
    public void deleteWorksTrData(String wid, String eid) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        HashMap<String, Object> queryParams = new HashMap<>();

        queryParams.put("uid", userInfo.getUserId());
        queryParams.put("wid", wid);
        queryParams.put("eid", eid);

        dbManager.execute("delete_works_tr_data", queryParams);
    }

    /**
     * Total rows in works; returns 0 when no cursor comes back.
     */
    public int countWorks() {
        String sql = "select count(*) from works";
        Cursor queryResult = dbManager.rawQuery(sql);
        if (queryResult == null) return 0;

        int count = readCount(queryResult);

        return count;
    }

    public ArrayList<WorkDBData> getWorksByWriter(String username) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("username", username);

        return dbManager.selectList("writer_is_oder_works", queryParams, WorkDBData.class);
    }

    /**
     * Returns the open cursor of keywords containing the text anywhere ("ab" becomes "%ab%"); the
     * caller must close it.
     */
    public Cursor searchKeywordCursor(final String keyword) {
        String like = String.format("%%%s%%", keyword);
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("keyword", like);

        return dbManager.cursor("select_search_keyword", queryParams);
    }

    /**
     * Open cursor over the logged-in user's stored pushes, which the caller must close; null when
     * no user is logged in.
     */
    public Cursor getFcmPushCursor() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        final Cursor queryResult;
        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());

            queryResult = dbManager.cursor("select_fcm_push", queryParams);
            DebugLog.logDebugTagged("===", "nResult : " + queryResult);
        } else {
            queryResult = null;
        }

        return queryResult;
    }

    /**
     * The alert list shows the pushes insertFcmPush stored for the logged-in user, newest first.
     * Null when no user is logged in.
     */
    public Cursor getAlertCursor() {
        return getFcmPushCursor();
    }

    /**
     * Fetches the read-bookmark row for this work and the logged-in user via selectOne; null when
     * no user is logged in.
     */
    public EpisodeReadBeen getWorkReadBookmark(String wid) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        EpisodeReadBeen episodeReadBeen = null;

        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("wid", wid);
            queryParams.put("uid", userInfo.getUserId());

            episodeReadBeen = dbManager.selectOne("select_works_read_bookmark", queryParams, EpisodeReadBeen.class);
        }

        return episodeReadBeen;
    }

    /**
     * Returns the translation row stored by insertWorkTrData for this episode. It needs a
     * logged-in account, since the user id is read without a null check.
     */
    public WorksTrDataBeen getWorksTrData(String wid, String eid) {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        WorksTrDataBeen trDataBeen = null;

        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("uid", userInfo.getUserId());
        queryParams.put("wid", wid);
        queryParams.put("eid", eid);
        trDataBeen = dbManager.selectOne("select_works_tr_data", queryParams, WorksTrDataBeen.class);

        return trDataBeen;
    }

    /**
     * Returns the saved translation language row for the logged-in user; null when no user is
     * logged in.
     */
    public UserTranslateLangInfoBeen getUserTranslateLangInfo() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(context);
        UserTranslateLangInfoBeen trDataBeen = null;

        if (userInfo != null) {
            HashMap<String, Object> queryParams = new HashMap<>();
            queryParams.put("email_id", userInfo.getUserId());
            trDataBeen = dbManager.selectOne("select_user_tr_info", queryParams, UserTranslateLangInfoBeen.class);
        }

        return trDataBeen;
    }

    public String getWidList() {
        // -1 asks joinWids for every row.
        return this.joinWids(-1);
    }

    public String getWidListLimit(int count) {
        return this.joinWids(count);
    }

    /**
     * Builds works SQL directly, with one LIKE clause per genre code from GenreCodes joined by "
     * or ". Codes A and B give "genre_code like '%A%' or genre_code like '%B%'". The sort order is
     * then chosen by menu id, with the popularity order as the default.
     */
    public ArrayList<WorkDBData> getWorksForGenres(int menuId) {
        StringBuilder ORQuery = new StringBuilder();
        ArrayList<String> base = GenreCodes.getGenreCodes();
        for (int i = 0; i < base.size(); i++) {
            String q = String.format("genre_code like '%%%s%%'", base.get(i));
            if (i == 0) {
                ORQuery.append(q);
            } else {
                ORQuery.append(String.format(" or %s", q));
            }
        }

        String sql = String.format("select * from works where (publishStatus = 'ING' or publishStatus = 'PAUSE') AND %s order by " +
                        "cast(popularity as float) DESC,regdate DESC," +
                        "title ASC",
                ORQuery.toString());

        if (menuId == R.id.menu_update) {
            // updateState takes up when originalServiceCountry is 'Y' and transNew otherwise, and
            // is the first sort key for the update menu.
            sql = String.format("select * , CASE WHEN originalServiceCountry = 'Y' THEN up ELSE  transNew END as updateState " +
                            "from works where (publishStatus = 'ING' or publishStatus = 'PAUSE')AND %s order by " +
                            "updateState DESC,episodesUpddate DESC,cast(popularity as float) DESC,title ASC",
                    ORQuery.toString());
        } else if (menuId == R.id.menu_new) {
            sql = String.format("select * from works where (publishStatus = 'ING' or publishStatus = 'PAUSE') AND %s order by " +
                            "isnew DESC,regdate DESC," +
                            "cast(popularity as float) DESC,title ASC",
                    ORQuery.toString());
        } else if (menuId == R.id.menu_name) {
            sql = String.format("select * from works where (publishStatus = 'ING' or publishStatus = 'PAUSE') AND %s order by " +
                            "title ASC,cast(popularity as float) DESC," +
                            "regdate DESC",
                    ORQuery.toString());
        }

        // The finished SQL text goes to selectWorks; no parameters are bound.
        return dbManager.selectWorks(sql, WorkDBData.class);
    }
}
