/*
 * Turns genre codes into localized display names, either as ResCode lists for the device language
 * or as one JSON object covering many locales. Every name array is parallel to genreCodes, so a
 * code's index in genreCodes selects its name in whichever array is chosen. getGenres stores its
 * isLimited flag in the static limitedMode before calling buildResCodeList, which reads that flag
 * to walk either the default or the limited code list. getGenreJson always uses the default codes,
 * and getGenreCodes returns the codes that are not defaults.
 */
package com.module.common.util;

import android.content.Context;

import com.module.common.http.ApiRequests;
import com.module.common.http.resdata.ResCode;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenreCodes {
    /**
     * Codes shown when limited mode is off, in display order; getGenreJson and getGenreCodes also
     * use this set. Each entry must appear in genreCodes (case ignored), or findResCode returns
     * null and the genre is dropped from lists, while buildGenreJson yields an empty object for
     * it.
     */
    private static final String[] defaultGenreCodes = {
                  "Romance",
                  "Action",
                  "Drama",
                  "Thriller",
                  "Fantasy",
                  "Comedy",
                  "SF",
                  "BL"};

    /**
     * Subset used when getGenres is called with isLimited true, in display order. The same rule of
     * being present in genreCodes applies.
     */
    private static final String[] limitedGenreCodes = {
            "Romance",
            "Action",
            "Drama",
            "Comedy",
            "BL"};

    // All genre codes; the localized name arrays below follow this order
    private static final String[] genreCodes = {
            "Action",
            "Sports",
            "SchoolLife",
            "Horror",
            "Thriller",
            "Mystery",
            "Romance",
            "DailyLife",
            "Pure",
            "Comedy",
            "Omnibus",
            "Fantasy",
            "MartialArts",
            "Medicine",
            "Entertainment",
            "SF",
            "History",
            "Military",
            "Noir",
            "Drama",
            "BL"};

    /**
     * Every name array must hold exactly genreCodes.length entries in genreCodes order. A shorter
     * array throws ArrayIndexOutOfBoundsException for later codes, and a shifted one labels genres
     * with the wrong name. Adding a genre means adding a name at the same index in every array.
     */
    private static final String[] koNames = {
            "액션",
            "스포츠",
            "학원물",
            "호러",
            "스릴러",
            "미스터리",
            "로맨스",
            "일상",
            "순정",
            "코미디",
            "옴니버스",
            "판타지",
            "무협",
            "의학",
            "연예",
            "SF",
            "역사",
            "밀리터리",
            "느와르",
            "드라마",
            "BL"};

    private static final String[] inNames = {
            "Action",
            "Sports",
            "School life",
            "Horror",
            "Thriller",
            "Mystery",
            "Romance",
            "Hidupan Harian",
            "Romansa",
            "Comedy",
            "Omnibus ",
            "Fantasy",
            "Bela-Diri",
            "Medikal",
            "Hiburan",
            "SF",
            "Kesejarahan",
            "Militeri",
            "Noir",
            "Drama",
            "BL"};

    private static final String[] enNames = {
            "Action",
            "Sports",
            "School life",
            "Horror",
            "Thriller",
            "Mystery",
            "Romance",
            "Daily Life",
            "Pure Love",
            "Comedy",
            "Omnibus",
            "Fantasy",
            "Martial Arts",
            "Medical",
            "Entertainment",
            "SF",
            "History",
            "Military",
            "Noir",
            "Drama",
            "BL"};

    private static final String[] esNames = {
            "Acción",
            "Deportes",
            "Colegio",
            "Horror",
            "Thriller",
            "Misterio",
            "Romance",
            "Vida cotidiana",
            "Amor puro",
            "Comedia",
            "Antología",
            "Fantasía",
            "Artes marciales",
            "Medicina",
            "Entretenimiento",
            "SF",
            "Historia",
            "Militar",
            "Negro",
            "Drama",
            "BL"};

    private static final String[] jaNames = {
            "アクション",
            "スポーツ",
            "学園もの",
            "ホラー",
            "スリラー",
            "ミステリー",
            "ロマンス",
            "日常",
            "純情",
            "コメディー",
            "オムニバス",
            "ファンタジー",
            "武侠",
            "医学",
            "アイドル",
            "SF",
            "歴史",
            "ミリタリー",
            "ノワール",
            "ドラマ",
            "BL"};

    private static final String[] zhNames = {
            "動作",
            "運動",
            "校園生活",
            "恐怖",
            "驚險",
            "神秘",
            "浪漫",
            "日常",
            "純情",
            "喜劇",
            "綜合",
            "奇幻",
            "武俠",
            "醫學",
            "明星",
            "SF",
            "歷史",
            "戰鬥",
            "黑色",
            "戲劇",
            "BL"};

    private static final String[] deNames = {
            "Action",
            "Sport",
            "School Life",
            "Horror",
            "Thriller",
            "Mystery",
            "Roman",
            "Daily Life",
            "Pure Love",
            "Komödie",
            "omnibus",
            "Fantasy",
            "Martial Arts",
            "Medizin",
            "Entertainment",
            "SF",
            "Geschichte",
            "Militär",
            "Noir",
            "Drama",
            "BL"};

    private static final String[] frNames = {
            "Action",
            "Sport",
            "Vie Scolaire",
            "Horreur",
            "Thriller",
            "Mystère",
            "Romance",
            "Vie quotidienne",
            "Amour de jeunesse",
            "Comédie",
            "variété",
            "Fantaisie",
            "Arts martiaux",
            "Médical",
            "Stars",
            "SF",
            "Histoire",
            "Militaire",
            "Noir",
            "Drama",
            "BL"};

    private static final String[] ruNames = {
            "Экшн",
            "Спорт",
            "Школьная жизнь",
            "Ужас",
            "Триллер",
            "Детектив",
            "Романтика",
            "Повседневная жизнь",
            "Романтика",
            "Комедия",
            "Омнибас",
            "Фантастика",
            "Герои",
            "Медицина",
            "Развлекательный",
            "SF",
            "История",
            "Милитари",
            "Ноир",
            "Драма",
            "BL"};

    private static final String[] viNames = {
            "Hành động",
            "Sport",
            "Học đường",
            "Kinh dị",
            "Li kỳ",
            "Kỳ bí",
            "Lãng mạn",
            "Đời thường",
            "Tình cảm",
            "Hài hước",
            "Omnibus",
            "Fantasy",
            "Võ hiệp",
            "Y học",
            "Giải trí",
            "SF",
            "Lịch sử",
            "Military",
            "Noir",
            "Drama",
            "BL"};

    private static final String[] thNames = {
            "แอคชั่น",
            "กิฬา",
            "ชีวิตในโรงเรียน",
            "สยองขวัญ",
            "ฆาตกรรม",
            "ลึกลับ",
            "โรแมนซ์",
            "ประจำวัน",
            "อากิระ",
            "คอมเมดี้",
            "เรื่องสั้น",
            "แฟนตาซี",
            "ศิลปะการต่อสู้",
            "แพทย์",
            "บันเทิง",
            "SF",
            "ประวัติ ",
            "ทหาร",
            "ดาร์ค",
            "ดราม่า",
            "BL"};

    private static final String[] ptNames = {
            "Ação",
            "Esportes",
            "Vida Escolar",
            "Terror",
            "Suspense",
            "Mistério",
            "Romance",
            "Cotidiano",
            "Romance Puro",
            "Comédia",
            "Omnibus",
            "Fantasia",
            "Heroi",
            "Médico",
            "Entretenimento",
            "SF",
            "Histórico",
            "Militar",
            "Noir",
            "Drama",
            "BL"};

    private static final String[] trNames = {
            "Aksiyon",
            "Spor",
            "Okul Hayatı",
            "Korku",
            "Gerilim",
            "Gizem",
            "Romantik",
            "Günlük Yaşam",
            "Masum Aşk",
            "Komedi",
            "Antoloji",
            "Fantazi",
            "Dövüş Sanatları",
            "Tıbbi",
            "Magazinsel",
            "SF",
            "Tarihi",
            "Askeri",
            "Suç",
            "Drama",
            "BL"};

    /**
     * Used only by getGenres for the AR language code. localeCodes has no AR entry, so
     * getGenreJson emits no object for it.
     */
    private static final String[] arNames = {
            "عمل",
            "رياضات",
            "الحياة المدرسية",
            "رعب",
            "Thriller",
            "إثارة",
            "رومانسي",
            "الحياة اليومية",
            "نقي",
            "كوميديا",
            "الجامع",
            "خيال",
            "الفنون العسكرية",
            "طب",
            "وسائل الترفيه",
            "سادس",
            "تاريخ",
            "جيش",
            "نوير",
            "دراما",
            "BL"};


    /**
     * Locales emitted by getGenreJson, in this order. Each code needs a matching branch there,
     * since a code without one adds nothing to the result.
     */
    private static final String[] localeCodes    = { "KO", "IN", "EN", "ES" , "JA" , "ZH" ,  "DE" ,"FR", "RU", "VI", "TH", "PT", "TR"};

    /**
     * Static and shared by all callers: set on every getGenres call and read by buildResCodeList,
     * so its value persists until the next getGenres call.
     */
    private static boolean limitedMode = false;

    /**
     * Case-insensitive membership test against defaultGenreCodes. For example "sports" returns
     * true and "romance" returns false.
     */
    private static boolean isNotInDefaultGenres(String g) {
        for (String gcode : defaultGenreCodes) {
            if (g.equalsIgnoreCase(gcode)) return false;
        }
        return true;
    }

    /**
     * Linear scan of genreCodes ignoring case; the matching index picks the name, and the ResCode
     * carries the spelling from genreCodes, so "sf" yields code "SF". Returns null when no code
     * matches. Example: "Comedy" is at index 9, so with esNames the result pairs "Comedy" with
     * "Comedia".
     */
    private static ResCode findResCode(String gcode, String[] gnames) {
        for (int k = 0; k < genreCodes.length; k++) {
            if (genreCodes[k].equalsIgnoreCase(gcode)) {
                ResCode genre = new ResCode(genreCodes[k], gnames[k]);
                return genre;
            }
        }

        return null;
    }

    /**
     * Same lookup as findResCode but producing an object with "code" and "name" keys. The loop
     * does not stop at the match, and an unknown code leaves the object empty instead of returning
     * null.
     */
    private static JSONObject buildGenreJson(String gcode, String[] gnames) throws JSONException {
        JSONObject gObj = new JSONObject();
        for (int k = 0; k < genreCodes.length; k++) {
            if (genreCodes[k].equalsIgnoreCase(gcode)) {
                gObj.put("code", genreCodes[k]);
                gObj.put("name", gnames[k]);
            }
        }
        return gObj;
    }

    /**
     * Keeps the order of the chosen code list and skips codes findResCode cannot resolve. With
     * limitedMode false the result has eight entries; with true it has five.
     */
    private static ArrayList<ResCode> buildResCodeList(String[] gnames) {
        ArrayList<ResCode> genreList = new ArrayList<ResCode>();
        ResCode resCode = null;

        if (limitedMode) {
            for (String gcode : limitedGenreCodes) {
                resCode = findResCode(gcode, gnames);
                if (resCode != null) {
                    genreList.add(resCode);
                }
            }
        } else {
            for (String gcode : defaultGenreCodes) {
                resCode = findResCode(gcode, gnames);
                if (resCode != null) {
                    genreList.add(resCode);
                }
            }
        }

        return genreList;
    }

    /**
     * Returns the 13 codes of genreCodes that are not default genres, in genreCodes order,
     * starting Sports, SchoolLife, Horror, Mystery. Each call builds a new list.
     */
    public static ArrayList<String> getGenreCodes() {
        ArrayList<String> genres = new ArrayList<String>();

        for (int k = 0; k < genreCodes.length; k++) {
            String gcode = genreCodes[k];
            if (isNotInDefaultGenres(gcode)) {
                genres.add(gcode);
            }
        }

        return genres;
    }

    /**
     * Picks the name array by comparing the device language code, ignoring case, against each
     * supported code in turn; the first match wins.
     */
    public static ArrayList<ResCode> getGenres(Context cxt, boolean isLimited) {
        String localeCode = ApiRequests.getDeviceLanguage(cxt);
        // A null language falls back to "us", which matches no branch below, so the method returns
        // an empty list.
        if (localeCode == null) localeCode = "us";
        ArrayList<ResCode> genreList = new ArrayList<ResCode>();

        // Must be set before buildResCodeList runs, because that method reads this static flag
        // rather than taking a parameter.
        limitedMode = isLimited;

        try {
            // Example: "es" fails the KO and IN checks and matches ES, giving the default genres
            // in Spanish, starting Romance, Acción, Drama. A language with no branch, such as
            // "it", leaves the list empty.
            if (localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("KO")) {
                genreList = buildResCodeList(koNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("IN")){
                genreList = buildResCodeList(inNames);
            } else if (localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("EN")) {
                genreList = buildResCodeList(enNames);
            } else if (localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("ES")) {
                genreList = buildResCodeList(esNames);
            } else if (localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("JA")) {
                genreList = buildResCodeList(jaNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("ZH")) {
                genreList = buildResCodeList(zhNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("DE")) {
                genreList = buildResCodeList(deNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("FR")) {
                genreList = buildResCodeList(frNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("RU")) {
                genreList = buildResCodeList(ruNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("VI")) {
                genreList = buildResCodeList(viNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("TH")) {
                genreList = buildResCodeList(thNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("PT")) {
                genreList = buildResCodeList(ptNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("TR")) {
                genreList = buildResCodeList(trNames);
            } else if(localeCode.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("AR")) {
                genreList = buildResCodeList(arNames);
            }
        } catch (Exception e) {
            // keep the list built so far
        }

        // If a build step throws, genreList is still the empty list created above, because it is
        // assigned only after buildResCodeList returns.
        return genreList;
    }

    /**
     * Builds an object keyed by locale ("ZH" is stored as "TW"), each holding
     * {"nList": [{"code": ..., "name": ...}, ...]} for the default genres.
     */
    public static JSONObject getGenreJson() {
        JSONObject countryObj = new JSONObject();

        try {
            // Each locale gets an object holding "nList", built from the default genres. The
            // branch taken chooses both the name array and the output key.
            for (int k = 0; k < localeCodes.length; k++) {
                JSONObject nObj = null;
                if (localeCodes[k].equalsIgnoreCase("KO")) {
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(koNames));
                    countryObj.put("KO", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("IN")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(inNames));
                    countryObj.put("IN", nObj);
                } else if (localeCodes[k].equalsIgnoreCase("EN")) {
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(enNames));
                    countryObj.put("EN", nObj);
                } else if (localeCodes[k].equalsIgnoreCase("ES")) {
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(esNames));
                    countryObj.put("ES", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("JA")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(jaNames));
                    countryObj.put("JA", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("ZH")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(zhNames));
                    countryObj.put("TW", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("DE")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(deNames));
                    countryObj.put("DE", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("FR")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(frNames));
                    countryObj.put("FR", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("RU")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(ruNames));
                    countryObj.put("RU", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("VI")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(viNames));
                    countryObj.put("VI", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("TH")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(thNames));
                    countryObj.put("TH", nObj);
                } else if(localeCodes[k].equalsIgnoreCase("PT")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(ptNames));
                    countryObj.put("PT", nObj);
                }
                // A separate if rather than part of the chain above. It still matches only "TR",
                // so each locale adds exactly one entry.
                if(localeCodes[k].equalsIgnoreCase("TR")){
                    nObj = new JSONObject();
                    nObj.put("nList", buildNameArray(trNames));
                    countryObj.put("TR", nObj);
                }
            }

            // Logs the whole object through DebugLog, which writes only when its config flag is
            // on.
            DebugLog.logDebugTagged("genre_code", countryObj.toString());
        } catch (Exception e) {
            // return what has been built so far
        }

        // On an exception the object keeps the locales added before the failure.
        return countryObj;
    }

    /**
     * Builds one object per default genre, in defaultGenreCodes order, so each array has eight
     * entries. For enNames the first entry has code "Romance" and name "Romance".
     */
    private static JSONArray buildNameArray(String[] gnames) throws JSONException {
        JSONArray nArray = new JSONArray();

        for (int k = 0; k < defaultGenreCodes.length; k++) {
            String gcode = defaultGenreCodes[k];
            JSONObject gObj = buildGenreJson(gcode, gnames);
            nArray.put(gObj);
        }

        return nArray;
    }
}
