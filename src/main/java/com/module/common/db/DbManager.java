/*
 * Keeps one SQLiteOpenHelper for works.db and a table of named SQL statements, built once when the
 * class loads. Callers get the instance from getInstance. execute, cursor, selectList and
 * selectOne look a statement up by name, turn its markers into ? placeholders and bind values in
 * marker order. toList then maps the cursor into new beans by reflection and closes it. rawQuery,
 * executeRaw and selectWorks take SQL text directly and bind nothing.
 */
package com.module.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's SQLite store. WorksDao names a query and passes its values in a map; each :name in the
 * query's SQL is bound from the map entry of that name (a missing entry binds null). Rows are
 * copied into beans field by field, matching column names to field names.
 */
public class DbManager {

    private static final String DB_NAME = "works.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * this one is higher.
     */
    private static final int DB_VERSION = 1;
    /**
     * Inlined into inserts so SQLite stamps regDate itself as local YYYY-MM-DD HH:MM:SS text,
     * which sorts in time order as a plain string.
     */
    private static final String NOW = "datetime('now','localtime')";
    /**
     * Group 1 is the map key. The pattern matches anywhere in the SQL, string literals included,
     * so a colon before a word may appear only as a parameter.
     */
    private static final Pattern PARAM = Pattern.compile(":(\\w+)");

    /**
     * onCreate runs these only when the database file is first created, so an edit here reaches
     * only new installs; desc is quoted because it is an SQL keyword.
     */
    private static final String[] TABLES = {
            "create table works (_id integer primary key autoincrement, wid text unique, title text, regdate text, "
                    + "originalServiceCountry text, days_name text, days_code text, genre_name text, genre_code text, "
                    + "grade text, isnew text, up text, transNew text, publishStatus text, freechargeIfShareYn text, "
                    + "freechargeIfPeriodLimitedYn text, freechargeIfPublishPreviewYn text, freechargeIfWaitingYn text, "
                    + "freechargeFullYn text, popularity text, thumbnail text, episodesUpddate text, username text, "
                    + "fiwWaitingDays text, freechargeIfAdvertiseSeeYn text)",
            "create table works_read (pg_key text primary key, uid text, wid text, eid text, episodesUnino text, "
                    + "lang text, scroll_pos text, title text, kind text, seqno text, regDate text)",
            "create table search_keyword (_id integer primary key autoincrement, keyword text unique, regDate text)",
            "create table fcm_push (_id integer primary key autoincrement, email_id text, type text, title text, "
                    + "\"desc\" text, kind text, image text, works_no text, works_title text, writer_orgnm text, "
                    + "writer_engnm text, thumb_img_url text, fcm_data text, targetScreen text, regDate text)",
            "create table user_tr_info (email_id text primary key, tr_lang_code text, tr_lang_nm text, tr_lang_remember text)",
            "create table user_tr_works_info_skip (email_id text, works_id text, isSkip text, primary key (email_id, works_id))",
            "create table works_tr_data (uid text, wid text, eid text, episodesUnino text, page integer, transinfo text, "
                    + "lang text, orgImageLang text, isServerSaved text, regDate text)",
            "create table works_dont_show_adultPopup (id text primary key, uid text, wid text, regDate text)",
            "create table InAppUnpaid (token text primary key, uid text, reqBody text, regDate text)"
    };

    /**
     * Name to SQL, filled once in the static block; a later put under the same name replaces the
     * earlier text.
     */
    private static final HashMap<String, String> QUERIES = new HashMap<>();

    /**
     * A row whose publishStatus is null matches neither this nor COMPLETED, since both comparisons
     * yield null in SQL.
     */
    private static final String ONGOING = "(publishStatus = 'ING' or publishStatus = 'PAUSE')";
    // Completed works are those neither running nor paused.
    private static final String COMPLETED = "(publishStatus not in ('ING', 'PAUSE'))";

    static {
        // The four list orders, as WorksDao.getWorksForGenres writes them.
        sorted("select_policy_share", "_update", "_new", "_title", "", "freechargeIfShareYn = 'Y'");
        // With an empty popularity suffix, the popularity order is stored under the bare prefix:
        // select_policy_limited, beside select_policy_limited_update, _new and _title.
        sorted("select_policy_limited", "_update", "_new", "_title", "", "freechargeIfPeriodLimitedYn = 'Y'");
        sorted("policy_free", "_update", "_new", "_title", "", "freechargeFullYn = 'Y'");
        sorted("select_policy_free_waiting", "_update", "_new", "_title", "", "freechargeIfWaitingYn = 'Y'");
        sorted("select_genre_sort_pop_sorce_all", "_update", "_new", "_title", "", COMPLETED);
        // The caller's genre_code value is a LIKE pattern, so % or _ inside it act as wildcards.
        sorted("select_genre_sort_pop_sorce", "_update", "_new", "_title", "", COMPLETED + " and genre_code like :genre_code");
        // This prefix already ends in an underscore, so its suffixes carry none, giving
        // select_genre_works_sort_popularity, select_genre_works_sort_update and so on.
        sorted("select_genre_works_sort_", "update", "new", "title", "popularity", ONGOING + " and genre_code like :genre_code");
        sorted("select_new_works_sort_", "update", "new", "title", "popularity", ONGOING + " and isnew = 'Y'");
        // The _all names list every ongoing work with no day filter; the next line registers the
        // days_code filter under the plain suffixes.
        sorted("select_serially_day_sort_", "update_all", "new_all", "title_all", "pop_sorce_all", ONGOING);
        sorted("select_serially_day_sort_", "update", "new", "title", "pop_sorce", ONGOING + " and days_code like :days_code");
        QUERIES.put("writer_is_oder_works", "select * from works where username = :username order by regdate DESC,title ASC");

        // wid is unique, so writing a work already stored replaces its old row, which also gives
        // it a new _id.
        QUERIES.put("insert_works", "insert or replace into works (wid, title, regdate, originalServiceCountry, days_name, days_code, "
                + "genre_name, genre_code, grade, isnew, up, transNew, publishStatus, freechargeIfShareYn, "
                + "freechargeIfPeriodLimitedYn, freechargeIfPublishPreviewYn, freechargeIfWaitingYn, freechargeFullYn, "
                + "popularity, thumbnail, episodesUpddate, username, fiwWaitingDays, freechargeIfAdvertiseSeeYn) values "
                + "(:wid, :title, :regdate, :originalServiceCountry, :days_name, :days_code, :genre_name, :genre_code, :grade, "
                + ":isnew, :up, :transNew, :publishStatus, :freechargeIfShareYn, :freechargeIfPeriodLimitedYn, "
                + ":freechargeIfPublishPreviewYn, :freechargeIfWaitingYn, :freechargeFullYn, :popularity, :thumbnail, "
                + ":episodesUpddate, :username, :fiwWaitingDays, :freechargeIfAdvertiseSeeYn)");
        QUERIES.put("delete_works", "delete from works");

        // pg_key is the primary key, so saving the same pg_key again replaces the row and moves
        // regDate to now.
        QUERIES.put("insert_works_read", "insert or replace into works_read (pg_key, uid, wid, eid, episodesUnino, lang, "
                + "scroll_pos, title, kind, seqno, regDate) values (:pg_key, :uid, :wid, :eid, :episodesUnino, :lang, "
                + ":scroll_pos, :title, :kind, :seqno, " + NOW + ")");
        QUERIES.put("update_works_read_position", "update works_read set scroll_pos = :scroll_pos where pg_key = :pg_key");
        // Its only column is named count(*), which no bean field can be named, so bean mapping
        // would leave every field unset.
        QUERIES.put("select_works_ep_is_read", "select count(*) from works_read where wid = :wid and episodesUnino = :episodesUnino and uid = :uid");
        // The latest read of one work by one user; rowid desc settles rows stamped in the same
        // second.
        QUERIES.put("select_works_read_bookmark", "select * from works_read where wid = :wid and uid = :uid order by regDate desc, rowid desc limit 1");
        // One row per work, the most recently read first.
        QUERIES.put("select_works_reclist", "select wid, uid, max(regDate) as regDate from works_read where uid = :uid "
                + "group by wid order by max(regDate) desc, max(rowid) desc");
        // The inner join drops reads whose wid has no row in works, so after delete_works this
        // list is empty until works are stored again.
        QUERIES.put("select_recently_viewed_works", "select w.wid as wid, w.title as title, w.genre_code as genre_code "
                + "from works_read r join works w on w.wid = r.wid where r.uid = :uid "
                + "group by w.wid order by max(r.regDate) desc, max(r.rowid) desc");

        // keyword is unique, so searching a saved keyword again replaces its row with a new _id,
        // putting it first in select_search_keyword's _id desc order.
        QUERIES.put("insert_search_keyword", "insert or replace into search_keyword (keyword, regDate) values (:keyword, " + NOW + ")");
        // A value with no wildcards matches the keyword exactly, ignoring ASCII case, as SQLite
        // LIKE does.
        QUERIES.put("select_search_keyword", "select * from search_keyword where keyword like :keyword order by _id desc");
        QUERIES.put("delete_keyword_search_keyword", "delete from search_keyword where keyword = :keyword");
        QUERIES.put("delete_all_search_keyword", "delete from search_keyword");

        // Plain insert with no unique key, so every push received stays as its own row.
        QUERIES.put("insert_fcm_push", "insert into fcm_push (email_id, type, title, \"desc\", kind, image, works_no, works_title, "
                + "writer_orgnm, writer_engnm, thumb_img_url, fcm_data, targetScreen, regDate) values (:email_id, :type, "
                + ":title, :desc, :kind, :image, :works_no, :works_title, :writer_orgnm, :writer_engnm, :thumb_img_url, "
                + ":fcm_data, :targetScreen, " + NOW + ")");
        QUERIES.put("select_fcm_push", "select * from fcm_push where email_id = :email_id order by _id desc");
        QUERIES.put("delete_fcm_push", "delete from fcm_push");

        QUERIES.put("insert_user_tr_info", "insert or replace into user_tr_info (email_id, tr_lang_code, tr_lang_nm, tr_lang_remember) "
                + "values (:email_id, :tr_lang_code, :tr_lang_nm, :tr_lang_remember)");
        QUERIES.put("select_user_tr_info", "select * from user_tr_info where email_id = :email_id");
        QUERIES.put("insert_user_tr_works_info_skip", "insert or replace into user_tr_works_info_skip (email_id, works_id, isSkip) "
                + "values (:email_id, :works_id, :isSkip)");
        QUERIES.put("select_user_tr_works_info_skip", "select * from user_tr_works_info_skip where email_id = :email_id and works_id = :works_id");

        // No key on this table, so repeated saves add rows; select_works_tr_data lists them newest
        // first by rowid.
        QUERIES.put("insert_works_tr_data", "insert into works_tr_data (uid, wid, eid, episodesUnino, isServerSaved, transinfo, "
                + "lang, orgImageLang, page, regDate) values (:uid, :wid, :eid, :episodesUnino, :isServerSaved, :transinfo, "
                + ":lang, :orgImageLang, :page, " + NOW + ")");
        QUERIES.put("select_works_tr_data", "select * from works_tr_data where uid = :uid and wid = :wid and eid = :eid order by rowid desc");
        QUERIES.put("select_works_tr_data_count", "select count(*) from works_tr_data where uid = :uid and wid = :wid and eid = :eid "
                + "and episodesUnino = :episodesUnino");
        // Sets regDate from the caller's value, not NOW, on every row of the episode.
        QUERIES.put("update_works_tr_data", "update works_tr_data set regDate = :regDate where uid = :uid and wid = :wid and eid = :eid");
        QUERIES.put("delete_works_tr_data", "delete from works_tr_data where uid = :uid and wid = :wid and eid = :eid");

        QUERIES.put("insert_works_dont_show_adultPopup", "insert or replace into works_dont_show_adultPopup (id, uid, wid, regDate) "
                + "values (:id, :uid, :wid, " + NOW + ")");
        QUERIES.put("select_works_dont_show_adultPopup", "select count(*) from works_dont_show_adultPopup where uid = :uid and wid = :wid");

        // token is the key, so a repeated token keeps one row, which gets a new rowid and moves
        // last in select_InAppUnpaid's rowid order.
        QUERIES.put("insert_InAppUnpaid", "insert or replace into InAppUnpaid (token, uid, reqBody, regDate) values (:token, :uid, :reqBody, " + NOW + ")");
        QUERIES.put("select_InAppUnpaid", "select * from InAppUnpaid where uid = :uid order by rowid");
        QUERIES.put("delete_InAppUnpaid", "delete from InAppUnpaid where token = :token");
    }

    /**
     * Registers the popularity, update, newest and title orders of one works list. The name of
     * each is prefix + its suffix.
     */
    private static void sorted(String prefix, String update, String newest, String title, String popularity, String where) {
        // Shared tail of all four orders; where is pasted in as text, so any marker in it becomes
        // a parameter of each query.
        String from = " from works where " + where + " order by ";
        // popularity is stored as text, so the cast matters: as text 9 would sort above 10, as a
        // float 10 comes first.
        QUERIES.put(prefix + popularity, "select *" + from + "cast(popularity as float) DESC,regdate DESC,title ASC");
        // updateState takes up for works with originalServiceCountry 'Y' and transNew for the
        // rest, so both kinds sort by one flag before episodesUpddate.
        QUERIES.put(prefix + update, "select * , CASE WHEN originalServiceCountry = 'Y' THEN up ELSE  transNew END as updateState"
                + from + "updateState DESC,episodesUpddate DESC,cast(popularity as float) DESC,title ASC");
        QUERIES.put(prefix + newest, "select *" + from + "isnew DESC,regdate DESC,cast(popularity as float) DESC,title ASC");
        QUERIES.put(prefix + title, "select *" + from + "title ASC,cast(popularity as float) DESC,regdate DESC");
    }

    private static DbManager instance;

    private final SQLiteOpenHelper helper;

    private DbManager(Context context) {
        // Creating the helper does not open the file; the first getWritableDatabase call does,
        // running onCreate if the file is new.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL(table);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * One instance per process, on the application context.
     */
    public static DbManager getInstance(Context context) {
        // Only the first call's context is kept; later calls get the same instance whatever
        // context they pass, and the application context keeps no activity alive.
        if (instance == null) {
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens the database of the instance already made by getInstance, creating its tables on
     * first use, so the start screen has the store ready before any list reads it.
     */
    public static void initialize() {
        // getInstance must have run first, since this reads instance directly.
        instance.helper.getWritableDatabase();
    }

    /**
     * An unknown name fails at once with IllegalArgumentException instead of reaching SQLite.
     */
    private static String sql(String name) {
        String sql = QUERIES.get(name);
        if (sql == null) {
            throw new IllegalArgumentException("unknown query " + name);
        }
        return sql;
    }

    /**
     * One value per marker, in the order the markers appear: where uid = :uid and wid = :wid with
     * uid u1 and wid w9 gives [u1, w9]. A name used twice is added twice, unused map entries are
     * ignored, and a null map gives all nulls.
     */
    private static Object[] args(String sql, Map<String, Object> params) {
        ArrayList<Object> args = new ArrayList<>();
        Matcher m = PARAM.matcher(sql);
        while (m.find()) {
            args.add(params == null ? null : params.get(m.group(1)));
        }
        return args.toArray();
    }

    private Cursor query(String sql, final Object[] args) {
        // The cursor factory binds through bindObjectToProgram, which keeps numbers as numbers,
        // whereas rawQuery's String[] arguments would bind every value as text.
        return helper.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, PARAM.matcher(sql).replaceAll("?"), null, null);
    }

    /**
     * Runs an insert, update or delete. Returns the number of rows it changed.
     */
    public int execute(String name, Map<String, Object> params) {
        String sql = sql(name);
        Object[] args = args(sql, params);
        SQLiteStatement statement = helper.getWritableDatabase().compileStatement(PARAM.matcher(sql).replaceAll("?"));
        try {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            return statement.executeUpdateDelete();
        } finally {
            // Closed in finally so a failed bind or update does not leave the compiled statement
            // open.
            statement.close();
        }
    }

    /**
     * The caller owns the returned cursor.
     */
    public Cursor cursor(String name, Map<String, Object> params) {
        String sql = sql(name);
        return query(sql, args(sql, params));
    }

    public <T> ArrayList<T> selectList(String name, Map<String, Object> params, Class<T> type) {
        // Integer.MAX_VALUE means no row limit.
        return toList(cursor(name, params), type, Integer.MAX_VALUE);
    }

    /**
     * The first row, or null when there is none.
     */
    public <T> T selectOne(String name, Map<String, Object> params, Class<T> type) {
        // max 1 stops after the first row even when the query returns more; toList still closes
        // the cursor.
        ArrayList<T> list = toList(cursor(name, params), type, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Runs SQL text as given, with no bound values.
     */
    public Cursor rawQuery(String sql) {
        // Nothing is substituted, so any :name left in the text stays an unbound SQLite parameter,
        // which SQLite reads as null.
        return helper.getWritableDatabase().rawQuery(sql, null);
    }

    public void executeRaw(String sql) {
        helper.getWritableDatabase().execSQL(sql);
    }

    public <T> ArrayList<T> selectWorks(String sql, Class<T> type) {
        // Maps the whole result, and toList closes the cursor rawQuery opened.
        return toList(rawQuery(sql), type, Integer.MAX_VALUE);
    }

    /**
     * Copies up to max rows into new beans and closes the cursor. Columns with no field of that
     * name, and null values for primitive fields, are skipped.
     */
    private static <T> ArrayList<T> toList(Cursor c, Class<T> type, int max) {
        ArrayList<T> list = new ArrayList<>();
        try {
            // Each column is matched to a field once, before any row is read, by its result name,
            // so an alias such as updateState fills a field of that name.
            Field[] fields = new Field[c.getColumnCount()];
            for (int i = 0; i < fields.length; i++) {
                fields[i] = findField(type, c.getColumnName(i));
            }
            while (list.size() < max && c.moveToNext()) {
                // Every row needs a fresh instance from the no-argument constructor; a reflective
                // failure there is rethrown as IllegalStateException.
                T bean = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < fields.length; i++) {
                    Field f = fields[i];
                    // Skips unmatched columns, and leaves a primitive field at its default of 0 or
                    // false when the column is null.
                    if (f == null || (c.isNull(i) && f.getType().isPrimitive())) continue;
                    Class<?> t = f.getType();
                    // Reads by field type: text 12.5 becomes 12.5 in a double field and the string
                    // 12.5 in a String field; any type not listed gets getString.
                    if (c.isNull(i)) f.set(bean, null);
                    else if (t == int.class || t == Integer.class) f.set(bean, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(bean, c.getLong(i));
                    else if (t == double.class || t == Double.class) f.set(bean, c.getDouble(i));
                    else f.set(bean, c.getString(i));
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closed whether mapping finished, hit max or threw.
            c.close();
        }
        return list;
    }

    private static Field findField(Class<?> type, String name) {
        // Walks up the superclasses so inherited bean fields are found; a field in the subclass
        // wins over a same-named one above it.
        for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Null marks the column as unmapped for toList.
        return null;
    }
}
