// Stands in for the app's backend: accounts, devices, profile, and the notice / help / Q&A / settings lists.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.User;
import com.module.common.http.Encryptor;

import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.page;

final class AccountApi {
    private AccountApi() { }

    static void register(BackendServer s) {
        Store st = s.st;
        s.on("/m/nation.json", r -> m("uInfo", m("cid", country(st, r.s("lang", "")))));
        s.on("/m/countryCodeList.json", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Code c : st.countries) list.add(m("code", c.code, "name", c.name));
            return m("totalCount", String.valueOf(list.size()), "nList", list);
        });
        s.on("/m/validateEid.json", r -> {
            String e = r.email("uid");
            return m("duplicationYn", e != null && st.userByEmail(e) != null ? "Y" : "N");
        });
        s.on("/m/validateNickname.json", r -> m("duplicationYn", st.userByNick(r.need("nickname")) != null ? "Y" : "N"));
        s.on("/m/addGeneralUser.json", r -> { create(st, r, ""); return m(); });
        s.on("/m/addSNSUser.json", r -> { create(st, r, r.need("snsType")); return m(); });
        s.on("/m/generalLogin.json", r -> {
            User u = st.userByEmail(Objects.requireNonNullElse(r.email("uid"), ""));
            int cdata;
            if (u == null) cdata = 401;
            else if ("W".equals(u.status)) cdata = 404;
            else if ("B".equals(u.status)) cdata = 402;
            else if (!u.snsType.isEmpty()) cdata = "facebook".equalsIgnoreCase(u.snsType) ? 406 : 405;
            else if (!u.password.equals(r.email("passwd"))) cdata = 401;
            else cdata = 201;
            return login(st, r, u, cdata);
        });
        s.on("/m/validateSNSUser.json", r -> {
            User u = st.userByEmail(Objects.requireNonNullElse(r.email("uid"), ""));
            if (u == null) return m("cdata", 200);
            if ("W".equals(u.status)) return m("cdata", 500);
            if (u.snsType.isEmpty()) return m("cdata", 300);
            if (!u.snsType.equalsIgnoreCase(r.s("snsType", ""))) return m("cdata", 400, "snsType", u.snsType);
            return m("cdata", 100);
        });
        s.on("/m/sNSLogin.json", r -> {
            User u = st.userByEmail(Objects.requireNonNullElse(r.email("uid"), ""));
            int cdata = u == null || u.snsType.isEmpty() ? 401 : "W".equals(u.status) ? 404 : "B".equals(u.status) ? 402 : 202;
            return login(st, r, u, cdata);
        });
        s.on("/m/changeDeviceToken.json", r -> {
            User u = r.login();
            u.deviceId = r.s("deviceId", u.deviceId);
            u.deviceToken = r.s("deviceToken", u.deviceToken);
            return m();
        });
        s.on("/m/userDetails.json", r -> details(st, r, r.user()));
        s.on("/m/logout.json", r -> { User u = r.login(); u.deviceId = ""; u.deviceToken = ""; return m(); });
        s.on("/m/withdrawal.json", r -> { r.login().status = "W"; return m(); });
        s.on("/m/changeNickname.json", r -> {
            User u = r.login();
            String n = r.s("nickname", "").trim();
            if (n.isEmpty() || n.length() > 20) return m("cdata", 402);
            User other = st.userByNick(n);
            if (other != null && other != u) return m("cdata", 401);
            u.nickname = n;
            return m("cdata", 201);
        });
        s.on("/m/changePasswd.json", r -> {
            User u = r.login();
            String pw = r.email("passwd");
            if (pw == null || pw.isEmpty()) throw new Fail(400, "passwd is required");
            if (!u.password.equals(r.email("prePasswd"))) throw new Fail(401, "The current password is wrong.");
            u.password = pw;
            return m();
        });
        s.on("/m/findPasswd.json", r -> {
            User u = st.userByEmail(Objects.requireNonNullElse(r.email("uid"), ""));
            if (u == null) return m("uInfo", m("cdata", 404));
            if ("W".equals(u.status)) return m("uInfo", m("cdata", 405));
            if (!u.snsType.isEmpty()) return m("uInfo", m("cdata", 406));
            u.resetTs = st.ts();
            st.outbox.add(Map.of("to", u.email, "link", r.base + "/reset?email_id=" + Encryptor.encrypt(u.email, true)
                    + "&timestamp=" + Encryptor.encrypt(u.resetTs, true)));
            return m("uInfo", m("cdata", 100));
        });
        s.on("/m/changePasswd.do", r -> {
            User u = st.userByEmail(Objects.requireNonNullElse(r.email("uid"), ""));
            String pw = r.email("passwd"), stamp = r.email("timestamp");
            if (u == null || u.resetTs == null || !u.resetTs.equals(stamp) || pw == null || pw.isEmpty()) return m("uInfo", m("cdata", 401));
            u.password = pw;
            u.resetTs = null;
            return m("uInfo", m("cdata", 100));
        });
        s.on("/m/removeProfileImage.json", r -> { r.login().profile = ""; return m(); });
        s.on("/m/addProfileImage.do", r -> {
            User u = r.login();
            u.profile = upload(st, r, "profile");
            return m("profile", r.img(u.profile));
        });
        s.on("/m/changeTendency.json", r -> { r.login().tendency = r.s("tendency", ""); return m(); });
        s.on("/m/tendencyCodeList.json", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : st.tendencies.entrySet())
                list.add(m("tendency", e.getKey(), "tList", st.codes(st.genres, e.getValue())));
            return m("totalCount", list.size(), "nList", list);
        });
        s.on("/m/fcmLog.json", r -> m("fcmUnino", r.i("fcmUnino", 0)));
        s.on("/m/authenticate.json", r -> { st.adultOk.put(r.login().email + "/" + r.work().wid, st.ts()); return m(); });

        // notices, help, Q&A, settings
        s.on("/m/noticeList.json", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            String cid = r.cid(r.user());
            for (Store.Notice n : st.notices)
                if (n.cid.isEmpty() || n.cid.equalsIgnoreCase(cid)) all.add(m("title", n.title, "content", n.content, "regdate", n.regdate));
            all.sort((a, b) -> ((String) b.get("regdate")).compareTo((String) a.get("regdate")));
            return m("totalCount", all.size(), "nList", page(all, r, 30));
        });
        s.on("/m/popupNoticeList.json", r -> {
            List<Object> list = new ArrayList<>();
            String cid = r.cid(r.user());
            for (Store.Popup p : st.popups)
                if (p.cid.isEmpty() || p.cid.equalsIgnoreCase(cid))
                    list.add(m("content", p.content, "kind", p.kind, "link", p.link, "regdate", p.regdate, "thumbnail", r.img(p.thumbnail)));
            return m("totalCount", String.valueOf(list.size()), "nList", list);
        });
        s.on("/m/helpList.json", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Faq f : st.faqs) list.add(m("title", f.title, "content", f.content, "kind", st.codes(st.qnaCodes, f.kind)));
            return m("totalCount", String.valueOf(list.size()), "nList", list);
        });
        s.on("/m/qnaCodeList.json", r -> m("totalCount", st.qnaCodes.size(), "nList", st.codes(st.qnaCodes, codesOf(st.qnaCodes))));
        s.on("/m/addQna.json", r -> {
            Store.Qna q = new Store.Qna();
            q.u = r.login(); q.kind = r.need("kind"); q.title = r.need("title"); q.content = r.s("content", ""); q.regdate = st.ts();
            st.qnas.add(q);
            return m();
        });
        s.on("/m/qnaList.json", r -> {
            User u = r.login();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.Qna q : st.qnas)
                if (q.u == u) all.add(0, m("kind", q.kind, "title", q.title, "content", q.content, "status", q.status, "answer", q.answer, "regdate", q.regdate));
            return m("totalCount", all.size(), "nList", page(all, r, 30));
        });
        s.on("/m/systemUpdate.json", r -> m("sInfo", st.system));
        s.on("/m/languageCodeList.json", r -> langs(st, null));
        s.on("/m/declareCodeList.json", r -> m("totalCount", st.declareCodes.size(), "nList", st.codes(st.declareCodes, codesOf(st.declareCodes))));

        // test hooks: clock, reset mails, a user's device, system notice fields, reviews of bank accounts and Q&A
        s.on("/dev/clock", r -> { st.clockMinutes += r.i("addMinutes", 0); return m("now", st.ts()); });
        s.on("/dev/outbox", r -> m("nList", st.outbox));
        s.on("/dev/device", r -> { User u = st.userByEmail(r.need("email")); return m("deviceId", u.deviceId, "deviceToken", u.deviceToken); });
        s.on("/dev/system", r -> {
            for (String k : st.system.keySet()) if (r.s(k) != null) st.system.put(k, r.s(k));
            return m("sInfo", st.system);
        });
        s.on("/dev/bank", r -> {
            User u = st.userByEmail(r.need("email"));
            if (u == null) throw new Fail(404, "no such user");
            u.bankStatus = r.need("status");
            u.bankMessage = r.s("message", "");
            return m("status", u.bankStatus);
        });
        s.on("/dev/answer", r -> {
            for (Store.Qna q : st.qnas)
                if (q.u.email.equalsIgnoreCase(r.need("email")) && q.title.equals(r.need("title"))) { q.answer = r.need("answer"); q.status = "A"; }
            return m();
        });
    }

    static List<String> codesOf(List<Store.Code> list) {
        List<String> out = new ArrayList<>();
        for (Store.Code c : list) out.add(c.code);
        return out;
    }

    static Map<String, Object> langs(Store st, Store.Work w) {
        List<Object> list = new ArrayList<>();
        for (Store.Lang l : st.languages)
            list.add(m("name", l.name, "code", l.code, "originalLanguage", w != null && w.originalLanguage.equalsIgnoreCase(l.code) ? "Y" : "N",
                    "serviceCountry", l.serviceCountry));
        return m("totalCount", String.valueOf(list.size()), "nList", list);
    }

    /** Country for a first start: the one served in the device language, else the default. */
    private static String country(Store st, String lang) {
        for (Store.Lang l : st.languages) if (l.code.equalsIgnoreCase(lang) && !l.serviceCountry.isEmpty()) return l.serviceCountry;
        return st.defaultCountry;
    }

    private static void create(Store st, Req r, String snsType) {
        String email = r.email("uid");
        if (email == null || email.isEmpty()) throw new Fail(400, "uid is required");
        if (st.userByEmail(email) != null) throw new Fail(401, "e-mail already registered");
        String nick = r.s("nickname", "");
        if (!nick.isEmpty() && st.userByNick(nick) != null) throw new Fail(402, "nickname already in use");
        User u = new User();
        u.id = ++st.seq;
        u.email = email;
        u.password = snsType.isEmpty() ? r.email("passwd") : "";
        if (u.password == null || (snsType.isEmpty() && u.password.isEmpty())) throw new Fail(400, "passwd is required");
        u.nickname = nick;
        u.cid = r.s("cid", st.defaultCountry).toLowerCase(Locale.ENGLISH);
        u.lang = r.s("lang", "en");
        u.snsType = snsType;
        u.sid = r.s("sid", "");
        u.snsProfileLink = r.s("snsProfileLink", "");
        u.regdate = st.ts();
        st.users.add(u);
    }

    private static Map<String, Object> login(Store st, Req r, User u, int cdata) {
        if (cdata >= 400) return m("uInfo", m("cdata", cdata));
        u.deviceId = r.s("deviceId", "");
        u.deviceToken = r.s("deviceToken", "");
        return m("uInfo", m("cdata", cdata, "cid", u.cid, "lang", u.lang, "nickname", u.nickname, "profile", r.img(u.profile)));
    }

    static String upload(Store st, Req r, String kind) {
        byte[] f = r.files.get("File");
        if (f == null || f.length == 0) throw new Fail(400, "File is required");
        String rel = "up/" + kind + "_" + (++st.seq) + ".png";
        st.uploads.put(rel, f);
        return rel;
    }

    static Map<String, Object> details(Store st, Req r, User u) {
        if (u == null) return m("uInfo", m(), "vInfo", m(), "sInfo", m());
        st.daily(u);
        Store.Ads a = st.ads;
        int remainDaily = Math.max(0, a.maximumDailyCount - u.adRewards);
        return m("uInfo", m("nickname", u.nickname, "profile", r.img(u.profile), "coinCount", u.coins, "pointFloat", u.points,
                        "translationWriterYn", u.translator, "freeticketCount", String.valueOf(st.usable(u, null).size()),
                        "translationLanguage", u.translationLanguage, "participationYn", ShopApi.scratchOpen(st, u) ? "Y" : "N",
                        "tendency", u.tendency, "cid", u.cid, "lang", u.lang),
                "vInfo", m("coinCount", a.coinCount, "maximumDailyCount", a.maximumDailyCount, "minimumViewCount", a.minimumViewCount,
                        "remainMaximumDailyCount", remainDaily, "remainMinimumViewCount", a.minimumViewCount - u.adViews,
                        "openYn", a.openYn, "participationYn", "Y".equals(a.openYn) && remainDaily > 0 ? "Y" : "N",
                        "piece", String.valueOf(a.piece), "productType", a.productType),
                "sInfo", ShopApi.station(st, u));
    }
}
