// Stands in for the app's backend: user translators (profile, bank account, works, episode translations
// moving through SAVE / REQUEST / APPROVED / REJECT) and the review hook that approves or rejects them.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Episode;
import backend.Store.Translation;
import backend.Store.User;
import backend.Store.Work;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.page;

final class TranslateApi {
    private static final String NONE = "NOT TRANSLATED";

    private TranslateApi() { }

    static void register(BackendServer s) {
        Store st = s.st;
        s.on("/m/rankTranslationWriter.json", r -> {
            User u = r.login();
            List<User> ranked = new ArrayList<>();
            for (User x : st.users) if ("Y".equals(x.translator)) ranked.add(x);
            ranked.sort(Comparator.comparingDouble(x -> -earned(st, x)));
            return m("uInfo", m("account", u.account, "accountImageUrl", r.img(u.accountImage), "message", u.bankMessage, "nickname", u.nickname,
                    "pointFloat", String.valueOf(u.points), "profile", r.img(u.profile), "rank", String.valueOf(ranked.indexOf(u) + 1), "status", u.bankStatus));
        });
        s.on("/m/translationWorksList.json", r -> myWorks(st, r));
        s.on("/m/translationWriterAccount.json", r -> {
            User u = r.login();
            return m("uInfo", m("account", u.account, "accountImageUrl", r.img(u.accountImage), "bname", u.bname, "message", u.bankMessage,
                    "nickname", u.nickname, "profile", r.img(u.profile), "rname", u.rname, "status", u.bankStatus));
        });
        s.on("/m/addAccount.do", r -> {
            User u = r.login();
            u.accountImage = AccountApi.upload(st, r, "bank");
            u.bname = r.need("bname");
            u.account = r.need("account");
            u.rname = r.need("rname");
            u.bankStatus = "REQUEST";
            u.bankMessage = "";
            return m();
        });
        s.on("/m/agreeTranslationTerms.json", r -> { r.login().terms = true; return m(); });
        s.on("/m/approvalRequestTranslationWorks.json", r -> {
            User u = translator(r);
            Work w = r.work();
            if (!u.trWorks.contains(w.wid)) u.trWorks.add(w.wid);
            return m();
        });
        s.on("/m/translationWorksNEpisodesList.json", r -> {
            User u = translator(r);
            Work w = r.work();
            String filter = r.s("status", "");
            int[] counts = new int[4];
            List<Object> all = new ArrayList<>();
            for (Episode e : w.episodes) {
                Translation t = st.translation(u, e);
                String status = t == null ? NONE : t.status;
                int i = List.of("APPROVED", "REQUEST", "REJECT", "SAVE").indexOf(status);
                if (i >= 0) counts[i]++;
                if (!filter.isEmpty() && !filter.equalsIgnoreCase(status)) continue;
                Map<String, Object> item = WorkApi.ep(st, r, e, u);
                item.putAll(m("status", status, "message", t == null ? "" : t.message, "requestDate", t == null ? "" : t.requestDate,
                        "reviewDate", t == null ? "" : t.reviewDate, "freeticketViewYn", item.get("freeticketUseYn")));
                all.add(item);
            }
            return m("totalCount", all.size(), "wInfo", m("wid", w.wid, "title", w.title, "status", workStatus(st, u, w)),
                    "eInfo", m("approvedCount", counts[0], "approvalRequestCount", counts[1], "rejectCount", counts[2], "saveCount", counts[3]),
                    "nList", page(all, r, 50));
        });
        s.on("/m/translationEpisodesDetail.json", r -> {
            User u = r.user();
            Episode e = episode(st, r);
            int cdata;
            long spent = 0;
            if (u == null) cdata = 404;
            else if (st.isFree(e) || st.own(u, e) != null) cdata = 100;
            else if (st.translation(u, e) != null) cdata = 500;
            else if (u.coins >= e.coinCount) {
                spent = e.coinCount;
                st.coins(u, -spent, "USE", "0", e, 1, false);
                st.grant(u, e, "COIN", null);
                cdata = 200;
            } else cdata = 300;
            String lang = r.s("lang", e.w.originalLanguage);
            if (st.approved(e, lang).isEmpty()) lang = e.w.originalLanguage;
            List<Object> orig = new ArrayList<>(), clean = new ArrayList<>(), langs = new ArrayList<>();
            if (cdata == 100 || cdata == 200 || cdata == 500)
                for (int i = 0; i < e.pages.size(); i++) {
                    String[] wh = e.pages.get(i).split("x");
                    String name = (i + 1) + "_" + e.pages.get(i) + ".png";
                    orig.add(m("path", r.img("page/" + e.episodesUnino + "/" + lang + "/" + name), "w", Integer.parseInt(wh[0]), "h", Integer.parseInt(wh[1]), "size", "0"));
                    clean.add(m("path", r.img("page/" + e.episodesUnino + "/clean/" + name), "w", Integer.parseInt(wh[0]), "h", Integer.parseInt(wh[1]), "size", "0"));
                }
            for (Object l : (List<?>) AccountApi.langs(st, e.w).get("nList")) langs.add(l);
            return m("eInfo", m("cdata", cdata, "coinCount", String.valueOf(cdata == 200 ? spent : e.coinCount), "oList", orig, "bList", clean, "tList", langs));
        });
        s.on("/m/translationEpisodesStatus.json", r -> {
            User u = r.login();
            Translation t = st.translation(u, episode(st, r));
            Map<String, Object> data = m("status", t == null ? NONE : t.status, "message", t == null ? "" : t.message,
                    "lang", t == null ? u.translationLanguage : t.lang, "requestDate", t == null ? "" : t.requestDate);
            return m("code", 200, "message", "", "eInfo", data, "data", data);
        });
        s.on("/m/translationWorksStatus.json", r -> {
            Work w = r.work();
            Map<String, Object> data = m("wid", w.wid, "status", workStatus(st, r.login(), w));
            return m("code", 200, "message", "", "wInfo", data, "data", data);
        });
        s.on("/m/translationEpisodesFabricDetails.json", r -> {
            User u = r.login();
            Episode e = episode(st, r);
            Translation t = st.translation(u, e);
            List<Object> pages = new ArrayList<>();
            if (t != null) for (String p : t.pages) pages.add(JsonParser.parseString(p));
            String lang = t == null ? u.translationLanguage : t.lang;
            return m("eInfo", m("wid", e.w.wid, "eid", e.eid, "title", e.title, "regdate", t == null ? e.regdate : t.regdate, "kind", e.kind,
                    "episodesUnino", String.valueOf(e.episodesUnino), "lang", lang, "translationLanguage", lang, "coinCount", String.valueOf(e.coinCount),
                    "freechargeYn", st.isFree(e) ? "Y" : "N", "publishSeriallyDate", e.regdate, "nList", pages));
        });
        s.on("/m/addTranslationEpisodes.json", r -> {
            User u = translator(r);
            Episode e = episode(st, r);
            String status = r.need("status").toUpperCase(Locale.ROOT);
            if (!status.equals("SAVE") && !status.equals("REQUEST")) throw new Fail(400, "status must be SAVE or REQUEST");
            Translation t = st.translation(u, e);
            if (t != null && "REQUEST".equals(t.status)) throw new Fail(403, "translation is waiting for review");
            List<String> pages = new ArrayList<>();
            JsonElement list = r.p.get("tList");
            if (list != null && list.isJsonPrimitive()) list = JsonParser.parseString(list.getAsString());
            if (list != null && list.isJsonArray())
                for (JsonElement x : list.getAsJsonArray()) {
                    String page = x.isJsonPrimitive() ? x.getAsString() : x.toString();
                    if (!JsonParser.parseString(page).isJsonObject()) throw new Fail(400, "tList items must be JSON objects");
                    pages.add(page);
                }
            if (t == null) {
                t = new Translation();
                t.u = u; t.e = e; t.regdate = st.ts();
                st.translations.add(t);
            }
            t.lang = r.s("lang", u.translationLanguage);
            t.status = status;
            t.regdate = st.ts();
            t.pages = pages;
            t.message = "";
            if (status.equals("REQUEST")) t.requestDate = st.ts();
            return m("status", t.status, "eInfo", m("status", t.status, "regdate", t.regdate));
        });
        s.on("/m/translationLanguageCodeList.json", r -> AccountApi.langs(st, r.work()));
        s.on("/m/translationWriterList.json", r -> {
            String eid = r.need("eid"), lang = r.s("lang");
            List<Object> list = new ArrayList<>();
            for (Translation t : st.translations)
                if ("APPROVED".equals(t.status) && (lang == null || t.lang.equalsIgnoreCase(lang))
                        && (t.e.eid.equals(eid) || String.valueOf(t.e.episodesUnino).equals(eid)))
                    list.add(m("uid", t.u.email, "nickname", t.u.nickname, "profile", r.img(t.u.profile), "snsProfileLink", t.u.snsProfileLink,
                            "popularity", String.valueOf(earned(st, t.u)), "coinCount", String.valueOf(t.e.coinCount),
                            "episodesUnino", String.valueOf(t.e.episodesUnino)));
            return m("totalCount", list.size(), "nList", list);
        });
        s.on("/dev/review", r -> {
            User u = st.userByEmail(r.need("email"));
            Episode e = st.episode(r.need("episodesUnino"));
            Translation t = u == null || e == null ? null : st.translation(u, e);
            if (t == null || !"REQUEST".equals(t.status)) throw new Fail(404, "no translation waiting for review");
            String status = r.need("status").toUpperCase(Locale.ROOT);
            if (!status.equals("APPROVED") && !status.equals("REJECT")) throw new Fail(400, "status must be APPROVED or REJECT");
            t.status = status;
            t.message = r.s("message", "");
            t.reviewDate = st.ts();
            return m("status", t.status);
        });
    }

    /** The works a translator works on (asked for, or with translations), with episode counts. */
    static Map<String, Object> myWorks(Store st, Req r) {
        User u = r.login();
        Set<Work> works = new LinkedHashSet<>();
        for (String wid : u.trWorks) if (st.work(wid) != null) works.add(st.work(wid));
        for (Translation t : st.translations) if (t.u == u) works.add(t.e.w);
        List<Object> list = new ArrayList<>();
        for (Work w : works) {
            int done = 0;
            for (Translation t : st.translations) if (t.u == u && t.e.w == w && "APPROVED".equals(t.status)) done++;
            list.add(m("wid", w.wid, "title", w.title, "thumbnail", r.img(w.thumbnail), "username", w.username, "transUsername", u.nickname,
                    "episodesCount", String.valueOf(w.episodes.size()), "translationEpisodesCount", String.valueOf(done)));
        }
        return m("totalCount", String.valueOf(list.size()), "nList", list);
    }

    private static User translator(Req r) {
        User u = r.login();
        if (!"Y".equals(u.translator)) throw new Fail(403, "not a translator");
        return u;
    }

    private static Episode episode(Store st, Req r) {
        Episode e = st.episode(r.s("wid") == null ? null : st.work(r.s("wid")), r.s("eid", ""), r.s("episodesUnino"));
        if (e == null) throw new Fail(404, "no such episode");
        return e;
    }

    private static String workStatus(Store st, User u, Work w) {
        Translation last = null;
        for (Translation t : st.translations) if (t.u == u && t.e.w == w && (last == null || t.regdate.compareTo(last.regdate) >= 0)) last = t;
        return last == null ? NONE : last.status;
    }

    private static double earned(Store st, User u) {
        double sum = 0;
        for (Store.PointLog p : st.pointLog) if (p.u == u && "SALE".equals(p.kind)) sum += p.point;
        return sum;
    }
}
