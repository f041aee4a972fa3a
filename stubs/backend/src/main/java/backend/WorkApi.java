// Stands in for the app's backend: works, episodes (viewing, buying, tickets), library lists, ratings,
// subscriptions, comments, replies, likes and reports.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Episode;
import backend.Store.User;
import backend.Store.Work;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.page;

final class WorkApi {
    private WorkApi() { }

    static void register(BackendServer s) {
        Store st = s.st;
        s.on("/m/worksList.json", r -> list(st, r, new ArrayList<>(st.works), "sInfo", st.system));
        s.on("/m/worksBestWeeklyList.json", r -> best(st, r, 7));
        s.on("/m/worksBestMonthlyList.json", r -> best(st, r, 30));
        s.on("/m/worksBestList.json", r -> best(st, r, 0));
        s.on("/m/worksSearchList.json", r -> {
            String q = r.s("title", "").trim();
            List<Work> found = new ArrayList<>();
            if (!q.isEmpty()) {
                st.searches.merge(q, 1, Integer::sum);
                for (Work w : st.works) if (matches(st, w, q)) found.add(w);
            }
            return list(st, r, found);
        });
        s.on("/m/popularSearchWordList.json", r -> {
            List<Map.Entry<String, Integer>> e = new ArrayList<>(st.searches.entrySet());
            e.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> x : e.subList(0, Math.min(e.size(), r.i("pageSize", 10)))) out.add(m("searchWord", x.getKey()));
            return m("totalCount", out.size(), "nList", out);
        });
        s.on("/m/themeNpromotionList.json", r -> {
            User u = r.user();
            String cid = r.cid(u);
            List<Object> banners = new ArrayList<>(), themes = new ArrayList<>();
            for (Store.Banner b : st.banners)
                if (!"EPISODE".equals(b.kind) && (b.cid.isEmpty() || b.cid.equalsIgnoreCase(cid)))
                    banners.add(m("wid", b.wid, "content", b.content, "thumbnail", r.img(b.thumbnail),
                            "link", b.link.startsWith("/") ? r.base + b.link : b.link, "kind", b.kind));
            List<String> seen = Arrays.asList(r.s("wid", "").split(","));
            Set<String> liked = new HashSet<>();
            for (String wid : seen) { Work w = st.work(wid.trim()); if (w != null) liked.addAll(w.genre); }
            List<Object> rec = new ArrayList<>();
            for (Work w : st.works)
                if (!seen.contains(w.wid) && !Collections.disjoint(liked, w.genre)) rec.add(item(st, r, w, u));
            if (!rec.isEmpty()) themes.add(m("title", st.recommendTitle, "nList", rec));
            for (Store.Theme t : st.themes) {
                List<Object> items = new ArrayList<>();
                for (String wid : t.wids) { Work w = st.work(wid); if (w != null) items.add(item(st, r, w, u)); }
                themes.add(m("title", t.title, "nList", items));
            }
            return m("pList", banners, "tInfo", themes);
        });
        s.on("/m/worksTheLastestList.json", r -> {
            List<Work> found = new ArrayList<>();
            for (String wid : r.s("wid", "").split(",")) { Work w = st.work(wid.trim()); if (w != null) found.add(w); }
            return list(st, r, found);
        });
        s.on("/m/worksOwnList.json", r -> {
            User u = r.login();
            Map<Work, String> last = new LinkedHashMap<>();
            for (Store.Own o : st.owns) if (o.u == u && !"FREE".equals(o.how)) last.merge(o.e.w, o.regdate, (a, b) -> a.compareTo(b) > 0 ? a : b);
            List<Work> found = new ArrayList<>(last.keySet());
            if ("title".equals(r.s("order"))) found.sort(Comparator.comparing(w -> w.title));
            else found.sort((a, b) -> last.get(b).compareTo(last.get(a)));
            return list(st, r, found);
        });
        s.on("/m/worksSubscriptionList.json", r -> {
            Map<String, String> subs = st.subs.getOrDefault(r.login(), Map.of());
            List<Work> found = new ArrayList<>();
            for (String wid : subs.keySet()) found.add(st.work(wid));
            String order = r.s("order", "regdate");
            if ("title".equals(order)) found.sort(Comparator.comparing(w -> w.title));
            else if ("episodesUpddate".equals(order)) found.sort((a, b) -> updated(b).compareTo(updated(a)));
            else found.sort((a, b) -> subs.get(b.wid).compareTo(subs.get(a.wid)));
            Map<String, Object> res = list(st, r, page(found, r, 50));
            res.put("totalCount", found.size());
            return res;
        });
        s.on("/m/worksDetail.json", r -> m("wInfo", detail(st, r, r.work(), r.user())));
        s.on("/m/rate.json", r -> {
            User u = r.login();
            Work w = r.work();
            double rate = Double.parseDouble(r.need("rate"));
            st.ratings.computeIfAbsent(w.wid, k -> new HashMap<>()).put(u.email, rate);
            Episode e = st.episode(w, r.s("eid", ""), r.s("episodesUnino"));
            if (e != null) st.ratings.computeIfAbsent(w.wid + "/" + e.episodesUnino, k -> new HashMap<>()).put(u.email, rate);
            return m("grade", String.valueOf(st.grade(w.wid)));
        });
        s.on("/m/subscribe.json", r -> {
            if (r.s("wid") == null) return TranslateApi.myWorks(st, r);
            st.subs.computeIfAbsent(r.login(), k -> new LinkedHashMap<>()).putIfAbsent(r.work().wid, st.ts());
            return m();
        });
        s.on("/m/unsubscribe.json", r -> {
            Map<String, String> subs = st.subs.get(r.login());
            if (subs != null) subs.remove(r.work().wid);
            return m();
        });

        // episodes
        s.on("/m/episodesList.json", r -> {
            Work w = r.work();
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (Episode e : w.episodes) all.add(ep(st, r, e, u));
            if ("DESC".equalsIgnoreCase(r.s("sort"))) Collections.reverse(all);
            return m("totalCount", all.size(), "nList", page(all, r, 20));
        });
        s.on("/m/episodesFirst.json", r -> {
            Work w = r.work();
            return m("totalCount", w.episodes.isEmpty() ? 0 : 1, "nList", w.episodes.isEmpty() ? List.of() : List.of(ep(st, r, w.episodes.get(0), r.user())));
        });
        s.on("/m/episodesSingleList.json", r -> {
            Episode e = st.episode(r.work(), r.s("eid", ""), r.s("episodesUnino"));
            return m("totalCount", e == null ? 0 : 1, "nList", e == null ? List.of() : List.of(ep(st, r, e, r.user())));
        });
        s.on("/m/episodesFiaList.json", r -> {
            Episode e = st.episode(r.work(), r.s("eid", ""), r.s("episodesUnino"));
            return m("totalCount", e == null ? 0 : 1, "nList", e == null ? List.of() : List.of(ep(st, r, e, r.user())));
        });
        BackendServer.Handler sibling = r -> {
            Episode e = episode(st, r);
            User u = r.user();
            List<Episode> eps = e.w.episodes;
            return m("nextInfo", e.index < eps.size() ? ep(st, r, eps.get(e.index), u) : null,
                    "prevInfo", e.index > 1 ? ep(st, r, eps.get(e.index - 2), u) : null);
        };
        s.on("/m/episodesSibling.json", sibling);
        s.on("/m/episodesGuestSibling.json", sibling);
        s.on("/m/episodesDetail.json", r -> view(st, r, r.user()));
        s.on("/m/episodesGuestDetail.json", r -> view(st, r, null));
        s.on("/m/bundleEpisodesList.json", r -> {
            Work w = r.work();
            User u = r.login();
            List<Object> items = new ArrayList<>();
            int owned = 0;
            for (Episode e : w.episodes) {
                if (st.own(u, e) != null) owned++;
                else if (!st.isFree(e))
                    items.add(m("eid", e.eid, "episodesUnino", e.episodesUnino, "coinCount", e.coinCount, "kind", e.kind, "wid", w.wid,
                            "thumbnail", r.img(e.thumbnail), "title", e.title));
            }
            return m("totalCount", items.size(), "wInfo", m("bundleYn", w.bundleYn, "freeticketCount", st.usable(u, w.wid).size(),
                    "discount", w.discount, "minimumEpisodesCount", w.minimumEpisodesCount, "ownCount", owned), "nList", page(items, r, 200));
        });
        s.on("/m/buyBundleEpisodes.json", r -> {
            User u = r.login();
            Work w = r.work();
            JsonElement arr = r.p.get("episodesUninoArr");
            if (arr != null && arr.isJsonPrimitive()) arr = JsonParser.parseString(arr.getAsString());
            List<Episode> buy = new ArrayList<>();
            for (JsonElement x : arr == null ? new JsonArray() : arr.getAsJsonArray()) {
                Episode e = st.episode(x.getAsString());
                if (e == null || e.w != w) return m("eInfo", m("cdata", 403, "coinCount", "0"));
                if (st.own(u, e) == null && !st.isFree(e) && !buy.contains(e)) buy.add(e);
            }
            if (buy.isEmpty()) return m("eInfo", m("cdata", 402, "coinCount", "0"));
            long total = 0;
            for (Episode e : buy) total += e.coinCount;
            if ("Y".equals(w.bundleYn) && buy.size() >= w.minimumEpisodesCount) total = (total * (100 - w.discount) + 99) / 100;
            if (u.coins < total) return m("eInfo", m("cdata", 401, "coinCount", String.valueOf(total)));
            st.coins(u, -total, "USE", "0", buy.get(0), buy.size(), true);
            for (Episode e : buy) st.grant(u, e, "COIN", null);
            return m("eInfo", m("cdata", 200, "coinCount", String.valueOf(total)));
        });
        s.on("/m/worksDetailFreechargeIfShare.json", r -> m("wInfo", share(st, r.work(), r.user())));
        s.on("/m/addFreeticketFreechargeIfShare.json", r -> {
            Work w = r.work();
            User u = r.login();
            Map<String, Object> info = share(st, w, u);
            if (!"201".equals(info.get("cdata"))) return m("cdata", info.get("cdata"), "wInfo", info);
            for (int i = 0; i < w.fisIssueCount; i++) st.ticket(u, w.wid, "SHARE", w.fisReadingDays);
            u.shareIssued.put(w.wid, st.ts());
            return m("cdata", 200, "wInfo", share(st, w, u));
        });

        // comments and replies
        s.on("/m/commentList.json", r -> {
            Work w = r.work();
            User u = r.user();
            String eu = r.s("episodesUnino");
            List<Store.Comment> all = new ArrayList<>();
            for (Store.Comment c : st.comments)
                if (c.parent == null && !c.deleted && c.w == w && (eu == null || eu.equals(c.eunino))) all.add(c);
            Comparator<Store.Comment> newest = (a, b) -> Long.compare(b.id, a.id);
            all.sort("popularity".equals(r.s("order")) ? Comparator.<Store.Comment>comparingInt(c -> -c.likes.size()).thenComparing(newest) : newest);
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : page(all, r, 30)) out.add(comment(st, r, c, u));
            return m("totalCount", all.size(), "nList", out);
        });
        s.on("/m/addComment.json", r -> {
            Store.Comment c = newComment(st, r, null);
            return m("commentUnino", String.valueOf(c.id));
        });
        s.on("/m/removeComment.json", r -> { mine(st, r, false).deleted = true; return m(); });
        // like.json adds the caller's like, hate.json takes it back
        for (String kind : new String[] {"like", "hate"}) s.on("/m/" + kind + ".json", r -> {
            User u = r.login();
            Store.Comment c = find(st, r.need("commentUnino"));
            if (kind.equals("like")) c.likes.add(u); else c.likes.remove(u);
            return m("likeYn", c.likes.contains(u) ? "Y" : "N", "likeCount", String.valueOf(c.likes.size()));
        });
        s.on("/m/replyList.json", r -> {
            Store.Comment parent = find(st, r.need("commentUnino"));
            List<Store.Comment> all = new ArrayList<>();
            for (Store.Comment c : st.comments) if (c.parent == parent && !c.deleted) all.add(c);
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : page(all, r, 30)) out.add(reply(r, c));
            return m("totalCount", all.size(), "nList", out);
        });
        s.on("/m/addReply.json", r -> {
            Store.Comment c = newComment(st, r, find(st, r.need("commentUnino")));
            return m("commentUnino", String.valueOf(c.id));
        });
        s.on("/m/removeReply.json", r -> { mine(st, r, true).deleted = true; return m(); });
        s.on("/m/declareComment.json", r -> declare(st, r, false));
        s.on("/m/declareReply.json", r -> declare(st, r, true));
        s.on("/dev/reports", r -> m("nList", st.reports));
    }

    // ---- works ----
    static Map<String, Object> list(Store st, Req r, List<Work> works, Object... extra) {
        User u = r.user();
        List<Object> out = new ArrayList<>();
        for (Work w : works) out.add(item(st, r, w, u));
        Map<String, Object> res = m("totalCount", out.size(), "nList", out);
        res.putAll(m(extra));
        return res;
    }

    private static Map<String, Object> best(Store st, Req r, int days) {
        List<Work> all = new ArrayList<>(st.works);
        Map<Work, Integer> v = new HashMap<>();
        for (Work w : all) v.put(w, st.views(w, days));
        all.sort(Comparator.<Work>comparingInt(w -> -v.get(w)).thenComparing(w -> w.title));
        return list(st, r, all);
    }

    private static boolean matches(Store st, Work w, String q) {
        for (String t : q.toLowerCase(Locale.ROOT).split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            if (w.title.toLowerCase(Locale.ROOT).contains(t) || w.oTitle.toLowerCase(Locale.ROOT).contains(t)
                    || w.username.toLowerCase(Locale.ROOT).contains(t) || w.company.toLowerCase(Locale.ROOT).contains(t)) return true;
            for (String g : w.genre) if (g.equalsIgnoreCase(t) || st.name(st.genres, g).equalsIgnoreCase(t)) return true;
        }
        return false;
    }

    static String updated(Work w) {
        String last = w.regdate;
        for (Episode e : w.episodes) if (e.regdate.compareTo(last) > 0) last = e.regdate;
        return last;
    }

    private static boolean recent(Store st, String date, int days) {
        LocalDateTime t = Store.parse(date);
        return t != null && t.isAfter(st.now().minusDays(days));
    }

    private static String transUsers(Store st, Work w) {
        Set<String> names = new LinkedHashSet<>();
        for (Store.Translation t : st.translations) if (t.e.w == w && "APPROVED".equals(t.status)) names.add(t.u.nickname);
        return String.join(",", names);
    }

    static Map<String, Object> item(Store st, Req r, Work w, User u) {
        boolean transNew = false;
        for (Store.Translation t : st.translations) transNew |= t.e.w == w && "APPROVED".equals(t.status) && recent(st, t.reviewDate, 7);
        return m("wid", w.wid, "title", w.title, "thumbnail", r.img(w.thumbnail), "username", w.username, "transUsername", transUsers(st, w),
                "grade", String.valueOf(st.grade(w.wid)), "popularity", String.valueOf(st.views(w, 0)), "publishStatus", w.publishStatus,
                "regdate", w.regdate, "episodesUpddate", updated(w), "up", recent(st, updated(w), 7) ? "Y" : "N",
                "new", recent(st, w.regdate, 30) ? "Y" : "N", "transNew", transNew ? "Y" : "N",
                "originalServiceCountry", w.country.equalsIgnoreCase(r.cid(u)) ? "Y" : "N",
                "freechargeIfWaitingYn", w.freechargeIfWaitingYn, "freechargeIfShareYn", w.freechargeIfShareYn,
                "freechargeIfPublishPreviewYn", w.freechargeIfPublishPreviewYn, "freechargeIfAdvertiseSeeYn", w.freechargeIfAdvertiseSeeYn,
                "freechargeFullYn", st.fullFree(w) ? "Y" : "N", "freechargeIfPeriodLimitedYn", w.freechargeIfPeriodLimitedYn,
                "fiwWaitingDays", String.valueOf(w.fiwWaitingDays * 24), "genre", st.codes(st.genres, w.genre), "days", st.codes(st.days, w.days));
    }

    private static Map<String, Object> detail(Store st, Req r, Work w, User u) {
        Map<String, Object> d = item(st, r, w, u);
        String next = "", hours = "0";
        if (u != null && "Y".equals(w.freechargeIfWaitingYn)) {
            String last = u.waitIssued.get(w.wid);
            LocalDateTime due = last == null ? st.now() : Store.parse(last).plusDays(w.fiwWaitingDays);
            boolean waiting = false;
            for (Store.Ticket t : st.usable(u, w.wid)) waiting |= "WAIT".equals(t.kind);
            if (!waiting && !st.now().isBefore(due)) {
                st.ticket(u, w.wid, "WAIT", st.ticketReadingDays);
                u.waitIssued.put(w.wid, st.ts());
                due = st.now().plusDays(w.fiwWaitingDays);
            }
            next = due.format(Store.TS);
            hours = String.valueOf(Math.max(0, Duration.between(st.now(), due).toHours()));
        }
        int wait = 0, comments = 0;
        for (Store.Ticket t : st.usable(u, w.wid)) if ("WAIT".equals(t.kind)) wait++;
        for (Store.Comment c : st.comments) if (c.w == w && !c.deleted && c.parent == null) comments++;
        int total = 0;
        for (Store.Ticket t : st.tickets) if (t.u == u && u != null && ("ALL".equals(t.wid) || t.wid.equals(w.wid))) total++;
        d.putAll(m("oTitle", w.oTitle, "description", w.description, "oDescription", w.oDescription, "newThumbnail", r.img(w.newThumbnail),
                "company", w.company, "usersAge", st.codes(st.ages, w.usersAge), "queryCount", String.valueOf(st.views(w, 0)),
                "commentCount", String.valueOf(comments),
                "subscriptionYn", u != null && st.subs.getOrDefault(u, Map.of()).containsKey(w.wid) ? "Y" : "N",
                "bundleYn", w.bundleYn, "discount", String.valueOf(w.discount), "minimumEpisodesCount", String.valueOf(w.minimumEpisodesCount),
                "freeticketCount", st.usable(u, w.wid).size(), "freeticketTotalCount", total, "eventContent", w.eventContent, "eventLink", w.eventLink,
                "ffFromdate", w.ffFromdate, "ffFodate", w.ffFodate, "fiwFreeticketCount", wait, "fiwNextIssueDate", next, "fiwRemainHours", hours,
                "fiwEpisodesIndex", "0", "fisIssueCount", String.valueOf(w.fisIssueCount), "fisLimitedDays", String.valueOf(w.fisLimitedDays),
                "fisReadingDays", String.valueOf(w.fisReadingDays), "fiplExpirationFromdate", w.fiplExpirationFromdate,
                "fiplExpirationTodate", w.fiplExpirationTodate, "fiplPrologYn", "N", "fiplEpilogYn", "N",
                "fiplEpisodesIndex", String.valueOf(w.fiplEpisodesIndex), "fippAfterDays", String.valueOf(w.fippAfterDays),
                "fiaEpisodesIndex", w.fiaEpisodesIndex));
        return d;
    }

    private static Map<String, Object> share(Store st, Work w, User u) {
        String next = "";
        int code;
        if (u == null) code = 403;
        else if (!"Y".equals(w.freechargeIfShareYn)) code = 402;
        else {
            String last = u.shareIssued.get(w.wid);
            LocalDateTime due = last == null ? null : Store.parse(last).plusDays(w.fisLimitedDays);
            code = due != null && st.now().isBefore(due) ? 401 : 201;
            if (due != null) next = due.format(Store.TS);
        }
        return m("fisIssueCount", String.valueOf(w.fisIssueCount), "fisLimitedDays", String.valueOf(w.fisLimitedDays),
                "fisReadingDays", String.valueOf(w.fisReadingDays), "cdata", String.valueOf(code), "nextDate", next,
                "freechargeIfSareYn", w.freechargeIfShareYn, "freeticketCount", String.valueOf(st.usable(u, w.wid).size()));
    }

    // ---- episodes ----
    private static Episode episode(Store st, Req r) {
        Episode e = st.episode(r.work(), r.s("eid", ""), r.s("episodesUnino"));
        if (e == null) throw new Fail(404, "no such episode");
        return e;
    }

    static Map<String, Object> ep(Store st, Req r, Episode e, User u) {
        Store.Own o = st.own(u, e);
        LocalDateTime pf = st.previewFree(e);
        boolean previewOver = pf != null && !st.now().isBefore(pf);
        return m("wid", e.w.wid, "eid", e.eid, "episodesUnino", String.valueOf(e.episodesUnino), "seqno", String.valueOf(e.index),
                "title", e.title, "thumbnail", r.img(e.thumbnail), "regdate", e.regdate, "publishSeriallyDate", e.regdate,
                "grade", String.valueOf(st.grade(e.w.wid + "/" + e.episodesUnino)), "coinCount", String.valueOf(e.coinCount), "kind", e.kind,
                "up", recent(st, e.regdate, 7) ? "Y" : "N", "ownYn", o != null ? "Y" : "N",
                "freechargeYn", "Y".equals(e.freechargeYn) || e.coinCount == 0 ? "Y" : "N", "freechargeFullYn", st.fullFree(e.w) ? "Y" : "N",
                "freechargeIfPeriodLimitedYn", e.w.freechargeIfPeriodLimitedYn, "fiplEpisodesMatchYn", st.fiplMatch(e) ? "Y" : "N",
                "freechargeIfPublishPreviewYn", pf != null && !previewOver ? "Y" : "N",
                "fippRemainDays", pf == null || previewOver ? "0" : String.valueOf(Duration.between(st.now(), pf).toDays() + 1),
                "readableFreeDate", previewOver ? pf.format(Store.TS) : null,
                "freeticketUseYn", o != null && "TICKET".equals(o.how) ? "Y" : "N",
                "freeticketExpirationDate", o != null && o.expire != null ? o.expire : "",
                "translationYn", st.approved(e, null).isEmpty() ? "N" : "Y");
    }

    /** episodesDetail: open an episode (free, owned, ad, free ticket, then coins) and hand out its pages. */
    private static Map<String, Object> view(Store st, Req r, User u) {
        Episode e = episode(st, r);
        Work w = e.w;
        String lang = r.s("lang", w.originalLanguage);
        boolean translated = !lang.equalsIgnoreCase(w.originalLanguage) && !st.approved(e, lang).isEmpty();
        String shown = translated ? lang : w.originalLanguage;
        int cdata;
        long spent = 0;
        String ticketSpent = "N";
        if (st.isFree(e) || st.own(u, e) != null) cdata = 100;
        else if (u == null) cdata = 403;
        else if ("Y".equals(r.s("adYn")) && "Y".equals(w.freechargeIfAdvertiseSeeYn)) {
            st.grant(u, e, "AD", null);
            cdata = 200;
        } else if (!st.usable(u, w.wid).isEmpty()) {
            Store.Ticket t = st.usable(u, w.wid).get(0);
            t.usedDate = st.ts();
            t.usedOn = e;
            st.grant(u, e, "TICKET", t.readingDays > 0 ? st.now().plusDays(t.readingDays).format(Store.TS) : null);
            ticketSpent = "Y";
            cdata = 200;
        } else if (u.coins >= e.coinCount) {
            spent = e.coinCount;
            st.coins(u, -spent, "USE", "0", e, 1, false);
            st.grant(u, e, "COIN", null);
            if (translated) st.payTranslators(e, lang, spent);
            cdata = 200;
        } else cdata = 401;
        boolean open = cdata == 100 || cdata == 200;
        List<Object> pages = new ArrayList<>(), banners = new ArrayList<>(), langs = new ArrayList<>();
        if (open) {
            st.reads.add(new Object[]{u, e, st.now()});
            e.views++;
            for (int i = 0; i < e.pages.size(); i++) {
                String[] wh = e.pages.get(i).split("x");
                pages.add(m("path", r.img("page/" + e.episodesUnino + "/" + shown + "/" + (i + 1) + "_" + e.pages.get(i) + ".png"), "w", wh[0], "h", wh[1]));
            }
            for (Store.Banner b : st.banners)
                if ("EPISODE".equals(b.kind)) banners.add(m("content", b.content, "kind", b.kind, "link", b.link, "thumbnail", r.img(b.thumbnail)));
        }
        Set<String> codes = new LinkedHashSet<>(List.of(w.originalLanguage));
        for (Store.Translation t : st.approved(e, null)) codes.add(t.lang);
        for (Store.Lang l : st.languages)
            if (codes.contains(l.code))
                langs.add(m("name", l.name, "code", l.code, "originalLanguage", l.code.equals(w.originalLanguage) ? "Y" : "N", "serviceCountry", l.serviceCountry));
        int comments = 0;
        for (Store.Comment c : st.comments) if (c.parent == null && !c.deleted && String.valueOf(e.episodesUnino).equals(c.eunino)) comments++;
        Store.Own o = st.own(u, e);
        Map<String, Object> info = ep(st, r, e, u);
        info.putAll(m("cdata", cdata, "coinCount", String.valueOf(cdata == 200 ? spent : e.coinCount), "commentCount", String.valueOf(comments),
                "finalYn", e.finalYn, "freeticketSpendYn", ticketSpent, "freeticketViewYn", o != null && "TICKET".equals(o.how) ? "Y" : "N",
                "translationYn", translated ? "Y" : "N", "originalServiceCountry", w.country.equalsIgnoreCase(r.cid(u)) ? "Y" : "N",
                "uid", u == null ? "" : u.email, "nList", pages, "bList", banners, "tList", langs));
        return m("eInfo", info);
    }

    // ---- comments ----
    private static Store.Comment find(Store st, String id) {
        for (Store.Comment c : st.comments) if (String.valueOf(c.id).equals(id) && !c.deleted) return c;
        throw new Fail(404, "no such comment");
    }

    private static Store.Comment mine(Store st, Req r, boolean reply) {
        User u = r.login();
        Store.Comment c = find(st, r.need("commentUnino"));
        if (c.u != u || (c.parent != null) != reply) throw new Fail(403, "not your comment");
        return c;
    }

    private static Store.Comment newComment(Store st, Req r, Store.Comment parent) {
        Store.Comment c = new Store.Comment();
        c.u = r.login();
        c.content = r.need("content");
        c.w = parent != null ? parent.w : r.work();
        c.eunino = parent != null ? parent.eunino : r.s("episodesUnino");
        c.parent = parent;
        c.id = ++st.seq;
        c.regdate = st.ts();
        st.comments.add(c);
        return c;
    }

    private static Map<String, Object> reply(Req r, Store.Comment c) {
        return m("wid", c.w.wid, "episodesUnino", c.eunino == null ? "" : c.eunino, "commentUnino", String.valueOf(c.id), "content", c.content,
                "uid", c.u.email, "nickname", c.u.nickname, "regdate", c.regdate, "profile", r.img(c.u.profile), "sid", c.u.sid,
                "snsYn", c.u.snsType.isEmpty() ? "N" : "Y", "snsType", c.u.snsType, "snsProfileLink", c.u.snsProfileLink);
    }

    private static Map<String, Object> comment(Store st, Req r, Store.Comment c, User u) {
        int replies = 0;
        for (Store.Comment x : st.comments) if (x.parent == c && !x.deleted) replies++;
        Episode e = c.eunino == null ? null : st.episode(c.eunino);
        Map<String, Object> out = reply(r, c);
        out.putAll(m("title", e == null ? "" : e.title, "likeCount", String.valueOf(c.likes.size()), "likeYn", c.likes.contains(u) ? "Y" : "N",
                "replyCount", replies));
        return out;
    }

    private static Map<String, Object> declare(Store st, Req r, boolean reply) {
        User u = r.login();
        Store.Comment c = find(st, r.need("commentUnino"));
        if ((c.parent != null) != reply) throw new Fail(404, "no such " + (reply ? "reply" : "comment"));
        st.reports.add(Map.of("by", u.email, "commentUnino", String.valueOf(c.id), "tuid", Objects.requireNonNullElse(r.email("tuid"), ""),
                "kind", r.need("kind"), "content", r.s("content", "")));
        return m();
    }
}
