// Stands in for the app's backend: products and in-app purchases, coin and point ledgers, free tickets,
// the free charging station, rewarded-ad reports, the scratch event and the attendance event.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.page;

final class ShopApi {
    private ShopApi() { }

    static void register(BackendServer s) {
        Store st = s.st;
        s.on("/m/storeProductList.json", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Product p : st.products)
                if (p.status.equals(r.s("status", p.status)))
                    list.add(m("productCode", p.productCode, "productType", p.productType, "coinCount", p.coinCount, "piece", p.piece,
                            "freeticketId", p.freeticketId, "freeticketCount", p.freeticketCount, "amount", p.amount, "status", p.status));
            return m("totalCount", list.size(), "pList", list);
        });
        s.on("/m/inAppPurchase.json", r -> {
            User u = r.login();
            String token = r.need("purchaseToken");
            Map<String, Object> done = st.purchases.get(token);
            if (done != null) return m("pInfo", done);
            Store.Product p = null;
            for (Store.Product x : st.products) if (x.productCode.equals(r.s("productCode"))) p = x;
            if (p == null) return m("pInfo", m("cdata", 404, "productType", "", "coinCount", 0));
            if (p.coinCount > 0) st.coins(u, p.coinCount, "Purchase", p.amount, null, 0, false);
            for (int i = 0; i < p.freeticketCount; i++) st.ticket(u, p.freeticketId, "PURCHASE", st.ticketReadingDays);
            Store.Work w = st.work(p.freeticketId);
            Map<String, Object> info = m("cdata", 200, "productType", p.productType, "coinCount", p.coinCount, "freeticketId", p.freeticketId,
                    "freeticketCount", p.freeticketCount, "wTitle", w == null ? "" : w.title);
            st.purchases.put(token, info);
            return m("pInfo", info);
        });
        s.on("/m/criteria.json", r -> m("cInfo", st.criteria));
        s.on("/m/chargeCoinList.json", r -> {
            User u = r.login();
            List<Object> all = new ArrayList<>();
            for (Store.CoinLog c : st.coinLog)
                if (c.u == u && c.coinCount > 0) all.add(0, m("amount", c.amount, "coinCount", String.valueOf(c.coinCount), "kind", c.kind, "regdate", c.regdate));
            return m("totalCoinCount", u.coins, "totalCount", all.size(), "nList", page(all, r, 30));
        });
        s.on("/m/useCoinList.json", r -> {
            User u = r.login();
            List<Object> all = new ArrayList<>();
            for (Store.CoinLog c : st.coinLog)
                if (c.u == u && c.coinCount < 0)
                    all.add(0, m("wTitle", c.wTitle, "eTitle", c.eTitle, "coinCount", String.valueOf(-c.coinCount), "episodesBundle", c.bundle ? "Y" : "N",
                            "episodesCount", String.valueOf(c.count), "regdate", c.regdate));
            return m("totalCount", all.size(), "nList", page(all, r, 30));
        });
        s.on("/m/receivePointList.json", r -> {
            User u = r.login();
            List<Object> all = new ArrayList<>();
            for (Store.PointLog p : st.pointLog) if (p.u == u && p.point > 0) all.add(0, m("kind", p.kind, "pointFloat", p.point, "regdate", p.regdate));
            return m("totalCount", all.size(), "nList", page(all, r, 30));
        });
        s.on("/m/usePointList.json", r -> {
            User u = r.login();
            List<Object> all = new ArrayList<>();
            for (Store.PointLog p : st.pointLog)
                if (p.u == u && p.point < 0) all.add(0, m("pointFloat", -p.point, "regdate", p.regdate, "pStatus", p.pStatus, "uStatus", p.kind));
            return m("totalCount", all.size(), "nList", page(all, r, 30));
        });
        s.on("/m/changeToCoin.json", r -> exchange(st, r, true));
        s.on("/m/changeToCash.json", r -> exchange(st, r, false));
        s.on("/m/translationWriterWorksPointList.json", r -> monthly(st, r, null));
        s.on("/m/translationWriterEpisodesPointList.json", r -> monthly(st, r, r.work()));

        // free tickets, station, rewarded ads
        s.on("/m/freeticketList.json", r -> {
            User u = r.login();
            boolean used = "Y".equals(r.s("kind"));
            List<Object> all = new ArrayList<>();
            for (Store.Ticket t : st.tickets) {
                if (t.u != u || (t.usedDate != null || st.past(t.expire)) != used) continue;
                Store.Work w = st.work(t.wid);
                all.add(0, m("unino", t.unino, "fid", String.valueOf(t.unino), "cid", u.cid, "wid", t.wid, "wTitle", w == null ? "" : w.title,
                        "eid", t.usedOn == null ? "" : t.usedOn.eid, "eTitle", t.usedOn == null ? "" : t.usedOn.title, "kind", t.kind,
                        "thumbnail", w == null ? "" : r.img(w.thumbnail), "regdate", t.regdate, "freeticketReadingDays", String.valueOf(t.readingDays),
                        "freeticketUsedDate", t.usedDate == null ? "" : t.usedDate, "freeticketUseYn", t.usedDate == null ? "N" : "Y",
                        "freeticketExpirationDate", t.expire));
            }
            return m("totalCount", all.size(), "tList", page(all, r, 30));
        });
        s.on("/m/freeChargeStationDetails.json", r -> m("sInfo", station(st, r.login())));
        s.on("/m/addFreeticketFreeChargeStation.json", r -> {
            User u = r.login();
            int cdata = (Integer) station(st, u).get("cdata");
            if (cdata != 402) throw new Fail(cdata == 200 ? 400 : cdata, cdata == 200 ? "gauge not full" : "station not available (" + cdata + ")");
            u.gauge -= st.station.full;
            u.stTickets++;
            u.stLast = st.ts();
            st.ticket(u, "ALL", "STATION", st.ticketReadingDays);
            return m("sInfo", station(st, u));
        });
        s.on("/dev/station", r -> { // test hook: open or close the station, its daily ad and ticket limits
            Store.Station c = st.station;
            c.openYn = r.s("openYn", c.openYn);
            c.dailyViews = r.i("dailyViews", c.dailyViews);
            c.dailyTickets = r.i("dailyTickets", c.dailyTickets);
            return m();
        });
        s.on("/ssv/admob", r -> {
            User u = st.userByEmail(r.need("user_id"));
            if (u == null) throw new Fail(404, "no such user");
            if (!st.ssvDone.add(r.need("transaction_id"))) return m("credited", "N");
            st.daily(u);
            String custom = r.s("custom_data", "");
            JsonElement j = custom.startsWith("{") ? JsonParser.parseString(custom) : null;
            if (j != null && j.getAsJsonObject().has("type") && "FREECHARGE_STATION".equals(j.getAsJsonObject().get("type").getAsString())) {
                if ((Integer) station(st, u).get("cdata") != 200) return m("credited", "N");
                u.gauge += st.station.perAd;
                u.stViews++;
                return m("credited", "Y", "gauge", u.gauge);
            }
            Store.Ads a = st.ads;
            if (!"Y".equals(a.openYn) || u.adRewards >= a.maximumDailyCount) return m("credited", "N");
            if (++u.adViews >= a.minimumViewCount) {
                u.adViews = 0;
                u.adRewards++;
                if ("COIN".equalsIgnoreCase(a.productType)) st.coins(u, a.coinCount, "Ad reward", "0", null, 0, false);
                else for (int i = 0; i < a.piece; i++) st.ticket(u, "ALL", "ADS", st.ticketReadingDays);
            }
            return m("credited", "Y");
        });

        // events
        s.on("/m/scratchEvent.json", r -> {
            User u = r.login();
            Store.Scratch sc = st.scratch;
            Map<String, String> top = sc.prizes.isEmpty() ? Map.of() : sc.prizes.get(0);
            return m("vInfo", m("productCode", sc.productCode, "title", sc.title, "thumbnail", r.img(sc.thumbnail), "wid", top.getOrDefault("wid", "ALL"),
                    "productType", top.getOrDefault("productType", ""), "openYn", sc.openYn, "piece", Integer.parseInt(top.getOrDefault("piece", "0")),
                    "participationYn", scratchOpen(st, u) ? "Y" : "N", "coinCount", Integer.parseInt(top.getOrDefault("coinCount", "0"))));
        });
        s.on("/m/winScratchEvent.json", r -> {
            User u = r.login();
            Store.Scratch sc = st.scratch;
            String next = st.now().toLocalDate().plusDays(1).atStartOfDay().format(Store.TS);
            if (!"Y".equals(sc.openYn) || !sc.productCode.equals(r.s("productCode")))
                return m("vInfo", m("openYn", "N", "participationYn", "N", "productType", "NONE", "wid", "", "title", "", "piece", "0", "coinCount", "0", "timestamp", next));
            if (!scratchOpen(st, u) || sc.prizes.isEmpty())
                return m("vInfo", m("openYn", "Y", "participationYn", "N", "productType", "NONE", "wid", "", "title", "", "piece", "0", "coinCount", "0", "timestamp", next));
            u.scratchDay = st.today();
            Map<String, String> prize = sc.prizes.get(st.scratchCount++ % sc.prizes.size());
            String type = prize.getOrDefault("productType", "NONE"), wid = prize.getOrDefault("wid", "ALL");
            int piece = Integer.parseInt(prize.getOrDefault("piece", "0")), coins = Integer.parseInt(prize.getOrDefault("coinCount", "0"));
            if ("FREETICKET".equals(type)) for (int i = 0; i < piece; i++) st.ticket(u, wid, "SCRATCH", st.ticketReadingDays);
            if ("COUPON".equals(type)) st.coins(u, coins, "Scratch event", "0", null, 0, false);
            Store.Work w = st.work(wid);
            return m("vInfo", m("openYn", "Y", "participationYn", "N", "productType", type, "wid", wid, "title", w == null ? "" : w.title,
                    "piece", String.valueOf(piece), "coinCount", String.valueOf(coins), "timestamp", next));
        });
        s.on("/api/jsp/attend_evt/payget.jsp", r -> {
            User u = r.s("email_id") == null ? null : st.userByEmail(r.s("email_id"));
            if (u == null) for (User x : st.users) if (!x.deviceId.isEmpty() && x.deviceId.equals(r.s("udid"))) u = x;
            if (u == null) throw new Fail(401, "login required");
            Store.Attend a = st.attend;
            String status = "closed";
            if ("Y".equals(a.openYn)) {
                if (u.attended.contains(st.today())) status = "attended";
                else {
                    u.attended.add(st.today());
                    int day = u.attended.size(), coin = day <= a.coins.size() ? a.coins.get(day - 1) : 0;
                    if (coin > 0) st.coins(u, coin, "Attendance", "0", null, 0, false);
                    status = coin > 0 ? "paid" : "no_reward";
                }
            }
            List<Map<String, Object>> rewards = new ArrayList<>();
            for (int i = 1; i <= a.coins.size(); i++)
                rewards.add(m("attend_day", String.valueOf(i), "coin", String.valueOf(a.coins.get(i - 1)), "status", i <= u.attended.size() ? "paid" : "wait",
                        "evt_id", m("label", a.title, "value", a.evtId), "reward_type", m("label", "coin", "value", "COIN")));
            List<Object> days = new ArrayList<>();
            for (String d : u.attended) days.add(m("label", d, "value", "Y"));
            int today = u.attended.size();
            return m("result", 200, "result_msg", "", "attend_evt", m("evt_id", a.evtId, "evt_title", a.title, "status", status,
                    "evt_period", m("label", a.period, "value", a.period), "init_val", days, "attend_rewards", rewards,
                    "today_reward", today >= 1 && today <= rewards.size() ? rewards.get(today - 1) : null));
        });
    }

    static boolean scratchOpen(Store st, User u) {
        return "Y".equals(st.scratch.openYn) && u != null && !st.today().equals(u.scratchDay);
    }

    /** The free charging station as one user sees it: the gauge and why it is closed (401-405). */
    static Map<String, Object> station(Store st, User u) {
        Store.Station c = st.station;
        st.daily(u);
        LocalDateTime last = Store.parse(u.stLast);
        int cdata;
        if (!"Y".equals(c.openYn)) cdata = 401;
        else if (u.stTickets >= c.dailyTickets) cdata = 404;
        else if (last != null && st.now().isBefore(last.plusMinutes(c.cooldownMinutes))) cdata = 405;
        else if (u.gauge >= c.full) cdata = 402;
        else if (u.stViews >= c.dailyViews) cdata = 403;
        else cdata = 200;
        return m("participationYn", cdata == 200 ? "Y" : "N", "adChargeTory", c.perAd, "tory", u.gauge,
                "timestamp", u.stLast == null ? "" : u.stLast, "cdata", cdata);
    }

    /** Points to coins (rule "P-C": points per coins) or a cash request ("P-D"), with the minimum / once / day limits. */
    private static Map<String, Object> exchange(Store st, Req r, boolean toCoin) {
        User u = r.login();
        String k = toCoin ? "Coin" : "Cash";
        double point;
        try { point = Double.parseDouble(r.need("point")); } catch (NumberFormatException e) { return m("uInfo", m("cdata", 402)); }
        double day = 0;
        for (Store.PointLog p : st.pointLog)
            if (p.u == u && p.point < 0 && p.kind.equalsIgnoreCase(k) && p.regdate.startsWith(st.today())) day -= p.point;
        int cdata;
        if (point <= 0 || point > u.points) cdata = 401;
        else if (point < limit(st, "MinimumPointTo" + k)) cdata = 402;
        else if (point > limit(st, "OncePointTo" + k) || day + point > limit(st, "DayPointTo" + k)) cdata = 403;
        else if (!toCoin && !"APPROVED".equals(u.bankStatus)) cdata = 405;
        else cdata = 100;
        if (cdata == 100) {
            String[] rule = st.criteria.getOrDefault(toCoin ? "PointToCoin" : "PointToCash", "1-1").split("-");
            st.points(u, -point, k.toUpperCase(Locale.ROOT), null, toCoin ? "APPROVED" : "REQUEST");
            if (toCoin) st.coins(u, (long) (point / Double.parseDouble(rule[0]) * Double.parseDouble(rule[1])), "Point exchange", "0", null, 0, false);
        }
        return m("uInfo", m("cdata", cdata, "pointFloat", u.points, "coinCount", u.coins));
    }

    private static double limit(Store st, String key) {
        String v = st.criteria.get(key);
        return v == null || v.isEmpty() ? (key.startsWith("Minimum") ? 0 : Double.MAX_VALUE) : Double.parseDouble(v);
    }

    /** Translator earnings of one month, by work, or by episode of one work. */
    private static Map<String, Object> monthly(Store st, Req r, Store.Work w) {
        User u = r.login();
        String month = r.s("month", st.today());
        month = month.substring(0, Math.min(7, month.length()));
        Map<Object, double[]> sums = new LinkedHashMap<>();
        Map<Object, Set<Store.Episode>> eps = new HashMap<>();
        for (Store.PointLog p : st.pointLog) {
            if (p.u != u || p.e == null || p.point <= 0 || !p.regdate.startsWith(month) || (w != null && p.e.w != w)) continue;
            Object key = w == null ? p.e.w : p.e;
            double[] v = sums.computeIfAbsent(key, x -> new double[2]);
            v[0] += p.point;
            v[1]++;
            eps.computeIfAbsent(key, x -> new HashSet<>()).add(p.e);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Object, double[]> e : sums.entrySet()) {
            double pts = Math.round(e.getValue()[0] * 100) / 100.0;
            if (w == null) {
                Store.Work x = (Store.Work) e.getKey();
                list.add(m("wid", x.wid, "title", x.title, "episodesCount", String.valueOf(eps.get(x).size()), "pointFloat", pts, "regdate", month));
            } else {
                Store.Episode x = (Store.Episode) e.getKey();
                list.add(m("eid", x.eid, "episodesUnino", String.valueOf(x.episodesUnino), "title", x.title,
                        "episodesCount", String.valueOf((int) e.getValue()[1]), "pointFloat", pts, "regdate", month));
            }
        }
        return m("totalCount", String.valueOf(list.size()), "nList", list);
    }
}
