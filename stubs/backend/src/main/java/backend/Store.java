// Stands in for the app's backend: the in-memory state of the local replacement server.
// The seed file fills the fields below that are not transient; the transient lists grow at run time.
package backend;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Code { String code, name; }
    static class Lang { String code, name, serviceCountry = ""; }

    static class User {
        int id;
        String email, password, nickname = "", profile = "", cid = "us", lang = "en", snsType = "", sid = "", snsProfileLink = "";
        String tendency = "", status = "A", translator = "N", translationLanguage = "", regdate = "";
        String bankStatus = "", bname = "", account = "", rname = "", accountImage = "", bankMessage = "";
        long coins;
        double points;
        int gauge;
        List<String> trWorks = new ArrayList<>();
        transient String deviceId = "", deviceToken = "", resetTs, day = "", stLast, scratchDay, adDay;
        transient int stViews, stTickets, adViews, adRewards;
        transient boolean terms;
        transient List<String> attended = new ArrayList<>();
        transient Map<String, String> waitIssued = new HashMap<>(), shareIssued = new HashMap<>();
    }

    static class Work {
        String wid, title, oTitle = "", description = "", oDescription = "", company = "", username = "", thumbnail = "", newThumbnail = "";
        String publishStatus = "ING", regdate = "", originalLanguage = "ko", country = "kr", eventContent = "", eventLink = "";
        String freechargeFullYn = "N", ffFromdate = "", ffFodate = "", freechargeIfWaitingYn = "N", freechargeIfShareYn = "N";
        String freechargeIfPeriodLimitedYn = "N", fiplExpirationFromdate = "", fiplExpirationTodate = "";
        String freechargeIfPublishPreviewYn = "N", freechargeIfAdvertiseSeeYn = "N", bundleYn = "N";
        int fiwWaitingDays, fisIssueCount, fisLimitedDays, fisReadingDays, fiplEpisodesIndex, fippAfterDays, fiaEpisodesIndex;
        int discount, minimumEpisodesCount, popularity;
        List<String> genre = new ArrayList<>(), days = new ArrayList<>(), usersAge = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();
    }

    static class Episode {
        String eid, title, thumbnail = "", regdate = "", kind = "NORMAL", freechargeYn = "N", finalYn = "N";
        long episodesUnino;
        int coinCount, views;
        List<String> pages = new ArrayList<>();
        transient Work w;
        transient int index;
    }

    static class Product { String productCode, productType = "COIN", freeticketId = "ALL", amount = "0", status = "Y"; int coinCount, freeticketCount, piece; }
    static class Notice { String title, content, regdate, cid = ""; }
    static class Popup { String content, kind, link, thumbnail, regdate, cid = ""; }
    static class Banner { String wid = "", content = "", thumbnail, link = "", kind = "WORKS", cid = ""; }
    static class Theme { String title; List<String> wids = new ArrayList<>(); }
    static class Faq { String title, content; List<String> kind = new ArrayList<>(); }
    static class Station { String openYn = "Y"; int perAd = 100, full = 500, dailyViews = 10, dailyTickets = 2, cooldownMinutes = 60; }
    static class Ads { String openYn = "Y", productType = "FREETICKET"; int minimumViewCount = 1, maximumDailyCount = 3, piece = 1, coinCount; }
    static class Scratch { String productCode, title, thumbnail = "", openYn = "Y"; List<Map<String, String>> prizes = new ArrayList<>(); }
    static class Attend { String evtId, title, period, openYn = "Y"; List<Integer> coins = new ArrayList<>(); }

    static class Own { User u; Episode e; String how, regdate, expire; }
    static class Ticket { int unino; User u; String wid, kind, regdate, expire, usedDate; int readingDays; Episode usedOn; }
    static class CoinLog { User u; long coinCount; String kind, amount = "0", regdate, wTitle = "", eTitle = ""; int count; boolean bundle; }
    static class PointLog { User u; double point; String kind, regdate, pStatus = "", uStatus = ""; Episode e; }
    static class Comment { long id; Comment parent; Work w; String eunino; User u; String content, regdate; Set<User> likes = new HashSet<>(); boolean deleted; }
    static class Translation { User u; Episode e; String lang, status, message = "", regdate, requestDate = "", reviewDate = ""; List<String> pages = new ArrayList<>(); }
    static class Qna { User u; String kind, title, content, status = "W", answer = "", regdate; }

    // ---- seed ----
    String defaultCountry = "us", recommendTitle = "";
    int ticketValidDays = 30, ticketReadingDays = 0;
    double translatorShare = 0.3;
    List<Code> countries = new ArrayList<>(), genres = new ArrayList<>(), days = new ArrayList<>(), ages = new ArrayList<>(), qnaCodes = new ArrayList<>(), declareCodes = new ArrayList<>();
    List<Lang> languages = new ArrayList<>();
    Map<String, List<String>> tendencies = new LinkedHashMap<>();
    List<User> users = new ArrayList<>();
    List<Work> works = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Popup> popups = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Theme> themes = new ArrayList<>();
    List<Faq> faqs = new ArrayList<>();
    Map<String, String> system = new LinkedHashMap<>(), criteria = new LinkedHashMap<>();
    Station station = new Station();
    Ads ads = new Ads();
    Scratch scratch = new Scratch();
    Attend attend = new Attend();

    // ---- run time ----
    transient List<Own> owns = new ArrayList<>();
    transient List<Ticket> tickets = new ArrayList<>();
    transient List<CoinLog> coinLog = new ArrayList<>();
    transient List<PointLog> pointLog = new ArrayList<>();
    transient List<Comment> comments = new ArrayList<>();
    transient List<Map<String, String>> reports = new ArrayList<>();
    transient List<Translation> translations = new ArrayList<>();
    transient List<Qna> qnas = new ArrayList<>();
    transient Map<String, Map<String, Double>> ratings = new HashMap<>();
    transient Map<User, Map<String, String>> subs = new HashMap<>();
    transient List<Object[]> reads = new ArrayList<>();
    transient Map<String, Integer> searches = new HashMap<>();
    transient Map<String, Map<String, Object>> purchases = new HashMap<>();
    transient Set<String> ssvDone = new HashSet<>();
    transient List<Map<String, String>> outbox = new ArrayList<>();
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient Map<String, String> adultOk = new HashMap<>();
    transient long clockMinutes;
    transient int seq = 1000, scratchCount;

    static Store load(Path seed) throws Exception {
        Store s = new Gson().fromJson(Files.readString(seed), Store.class);
        for (User u : s.users) { u.id = ++s.seq; if (u.regdate.isEmpty()) u.regdate = s.ts(); }
        for (Work w : s.works)
            for (int i = 0; i < w.episodes.size(); i++) { Episode e = w.episodes.get(i); e.w = w; e.index = i + 1; }
        return s;
    }

    // ---- time ----
    LocalDateTime now() { return LocalDateTime.now().plusMinutes(clockMinutes); }
    String ts() { return now().format(TS); }
    String today() { return now().toLocalDate().toString(); }
    static LocalDateTime parse(String s) {
        if (s == null || s.isEmpty()) return null;
        return s.length() <= 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, TS);
    }
    boolean past(String s) { LocalDateTime t = parse(s); return t != null && !now().isBefore(t); }
    boolean within(String from, String to) {
        LocalDateTime f = parse(from), t = parse(to);
        return (f == null || !now().isBefore(f)) && (t == null || now().isBefore(t.plusDays(to.length() <= 10 ? 1 : 0)));
    }

    // ---- look-ups ----
    User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }
    User userByNick(String nick) {
        for (User u : users) if (!"W".equals(u.status) && u.nickname.equalsIgnoreCase(nick)) return u;
        return null;
    }
    Work work(String wid) {
        for (Work w : works) if (w.wid.equals(wid)) return w;
        return null;
    }
    Episode episode(String unino) {
        for (Work w : works) for (Episode e : w.episodes) if (String.valueOf(e.episodesUnino).equals(unino)) return e;
        return null;
    }
    Episode episode(Work w, String eid, String unino) {
        if (w != null) for (Episode e : w.episodes) if (e.eid.equals(eid)) return e;
        Episode e = unino == null ? null : episode(unino);
        return e != null && (w == null || e.w == w) ? e : null;
    }
    String name(List<Code> list, String code) {
        for (Code c : list) if (c.code.equalsIgnoreCase(code)) return c.name;
        return code;
    }
    List<Map<String, Object>> codes(List<Code> list, List<String> picked) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : picked) out.add(BackendServer.m("code", c, "name", name(list, c)));
        return out;
    }

    // ---- rules ----
    void daily(User u) {
        if (!today().equals(u.day)) { u.day = today(); u.stViews = u.stTickets = u.adViews = u.adRewards = 0; }
    }
    boolean fiplMatch(Episode e) {
        Work w = e.w;
        return "Y".equals(w.freechargeIfPeriodLimitedYn) && e.index <= w.fiplEpisodesIndex && within(w.fiplExpirationFromdate, w.fiplExpirationTodate);
    }
    LocalDateTime previewFree(Episode e) {
        return "Y".equals(e.w.freechargeIfPublishPreviewYn) ? parse(e.regdate).plusDays(e.w.fippAfterDays) : null;
    }
    boolean fullFree(Work w) { return "Y".equals(w.freechargeFullYn) && within(w.ffFromdate, w.ffFodate); }
    boolean isFree(Episode e) {
        LocalDateTime p = previewFree(e);
        return "Y".equals(e.freechargeYn) || e.coinCount == 0 || fullFree(e.w) || fiplMatch(e) || (p != null && !now().isBefore(p));
    }
    Own own(User u, Episode e) {
        if (u != null) for (Own o : owns) if (o.u == u && o.e == e && (o.expire == null || !past(o.expire))) return o;
        return null;
    }
    void grant(User u, Episode e, String how, String expire) {
        Own o = new Own();
        o.u = u; o.e = e; o.how = how; o.regdate = ts(); o.expire = expire;
        owns.add(o);
    }
    List<Ticket> usable(User u, String wid) {
        List<Ticket> out = new ArrayList<>();
        if (u != null)
            for (Ticket t : tickets)
                if (t.u == u && t.usedDate == null && !past(t.expire) && (wid == null || "ALL".equals(t.wid) || t.wid.equals(wid))) out.add(t);
        return out;
    }
    Ticket ticket(User u, String wid, String kind, int readingDays) {
        Ticket t = new Ticket();
        t.unino = ++seq; t.u = u; t.wid = wid; t.kind = kind; t.regdate = ts(); t.readingDays = readingDays;
        t.expire = now().plusDays(ticketValidDays).format(TS);
        tickets.add(t);
        return t;
    }
    void coins(User u, long delta, String kind, String amount, Episode e, int count, boolean bundle) {
        u.coins += delta;
        CoinLog c = new CoinLog();
        c.u = u; c.coinCount = delta; c.kind = kind; c.amount = amount; c.regdate = ts(); c.count = count; c.bundle = bundle;
        if (e != null) { c.wTitle = e.w.title; c.eTitle = bundle ? "" : e.title; }
        coinLog.add(c);
    }
    void points(User u, double delta, String kind, Episode e, String pStatus) {
        delta = Math.round(delta * 100) / 100.0;
        u.points = Math.round((u.points + delta) * 100) / 100.0;
        PointLog p = new PointLog();
        p.u = u; p.point = delta; p.kind = kind; p.regdate = ts(); p.e = e; p.pStatus = pStatus;
        pointLog.add(p);
    }
    Translation translation(User u, Episode e) {
        for (Translation t : translations) if (t.u == u && t.e == e) return t;
        return null;
    }
    List<Translation> approved(Episode e, String lang) {
        List<Translation> out = new ArrayList<>();
        for (Translation t : translations)
            if (t.e == e && "APPROVED".equals(t.status) && (lang == null || t.lang.equalsIgnoreCase(lang))) out.add(t);
        return out;
    }
    /** Shares a coin sale with the translators whose approved translation the buyer reads. */
    void payTranslators(Episode e, String lang, long coins) {
        for (Translation t : approved(e, lang)) points(t.u, coins * translatorShare, "SALE", e, "");
    }
    double grade(String key) {
        Map<String, Double> r = ratings.get(key);
        if (r == null || r.isEmpty()) return 0;
        double sum = 0;
        for (double d : r.values()) sum += d;
        return Math.round(sum / r.size() * 10) / 10.0;
    }
    int views(Work w, int days) {
        int n = days == 0 ? w.popularity : 0;
        LocalDateTime from = now().minusDays(days);
        for (Object[] r : reads) if (((Episode) r[1]).w == w && (days == 0 || !((LocalDateTime) r[2]).isBefore(from))) n++;
        return n;
    }
}
