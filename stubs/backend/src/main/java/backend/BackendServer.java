// Stands in for the app's backend: a small local HTTP server answering the endpoints the app calls
// (JSON POST, the form and multipart exceptions, placeholder images, event pages and the ads reward report).
package backend;

import com.google.gson.*;
import com.module.common.http.Encryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    interface Handler { Object handle(Req r) throws Exception; }

    /** A failure reported inside the JSON envelope (the HTTP status stays 200). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: its parameters (JSON body, form, multipart fields and query merged) and files. */
    static final class Req {
        final JsonObject p;
        final Map<String, byte[]> files;
        final Store st;
        final String base;

        Req(JsonObject p, Map<String, byte[]> files, Store st, String base) {
            this.p = p; this.files = files; this.st = st; this.base = base;
        }
        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String s(String k, String d) { String v = s(k); return v == null || v.isEmpty() ? d : v; }
        int i(String k, int d) {
            try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return d; }
        }
        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Fail(400, k + " is required");
            return v;
        }
        /** The e-mail a uid stands for, read with the app's own Encryptor. */
        String email(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) return null;
            try { return Encryptor.decrypt(v, true); } catch (Exception e) { return null; }
        }
        /** The signed-in, not withdrawn user named by uid, or null for a guest. */
        Store.User user() {
            String e = email("uid");
            Store.User u = e == null ? null : st.userByEmail(e);
            return u == null || "W".equals(u.status) ? null : u;
        }
        Store.User login() {
            Store.User u = user();
            if (u == null) throw new Fail(401, "login required");
            return u;
        }
        String img(String rel) {
            return rel == null || rel.isEmpty() || rel.startsWith("http") ? (rel == null ? "" : rel) : base + "/img/" + rel;
        }
        String cid(Store.User u) { return u != null ? u.cid : s("cid", st.defaultCountry); }
        Store.Work work() {
            Store.Work w = st.work(need("wid"));
            if (w == null) throw new Fail(404, "no such work");
            return w;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.png$");

    final Store st;
    final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;

    private BackendServer(int port, Path seed) throws Exception {
        st = Store.load(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountApi.register(this);
        WorkApi.register(this);
        ShopApi.register(this);
        TranslateApi.register(this);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendServer start(int port, Path seed) throws Exception { return new BackendServer(port, seed); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println(start(port, seed).url());
    }

    void on(String path, Handler h) { routes.put(path, h); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static <T> List<T> page(List<T> all, Req r, int size) {
        int n = Math.max(1, r.i("pageSize", size)), from = (Math.max(1, r.i("page", 1)) - 1) * n;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            Object res;
            try {
                res = dispatch(ex);
                if (res == null) return;
            } catch (Exception e) {
                res = m("resultCode", 400, "resultMessage", String.valueOf(e));
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // the client went away
        }
    }

    /** The reply for one exchange, or null when an image or a page was sent. */
    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/img/")) { image(ex, path.substring(5)); return null; }
        if (path.startsWith("/eventApp/") && eventPage(ex, path)) return null;
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        JsonObject p = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) multipart(body, type, p, files);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(text, p);
        else if (!text.isBlank()) {
            JsonElement j = JsonParser.parseString(text);
            if (j.isJsonObject()) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        }
        Handler h = routes.get(path);
        if (h == null) return m("resultCode", 404, "resultMessage", "unknown path " + path);
        Object res;
        try {
            synchronized (st) { res = h.handle(new Req(p, files, st, url())); }
        } catch (Fail f) {
            return type.startsWith("application/x-www-form-urlencoded") ? m("result", f.code, "result_msg", f.getMessage())
                    : m("resultCode", f.code, "resultMessage", f.getMessage());
        }
        if (res instanceof Map && !((Map<?, ?>) res).containsKey("resultCode") && !((Map<?, ?>) res).containsKey("result")) {
            Map<String, Object> env = m("resultCode", 200, "resultMessage", "");
            env.putAll(cast(res));
            return env;
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    /** Uploaded images as stored; anything else a solid placeholder PNG (size from a _WxH suffix). */
    private void image(HttpExchange ex, String rel) throws Exception {
        byte[] up;
        synchronized (st) { up = st.uploads.get(rel); }
        if (up != null) { send(ex, 200, "image/png", up); return; }
        int w = 160, h = 220;
        Matcher mt = SIZE.matcher(rel);
        if (mt.find()) { w = Math.max(1, Integer.parseInt(mt.group(1))); h = Math.max(1, Integer.parseInt(mt.group(2))); }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((rel.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /**
     * The page an EVENT banner links to: one button per call of the app's EventHome bridge, with
     * values from the store (the banner's work or the most popular one, its genre and day, the first theme).
     * False when no banner links to the path.
     */
    private boolean eventPage(HttpExchange ex, String path) throws Exception {
        StringBuilder page = new StringBuilder();
        synchronized (st) {
            Store.Banner b = null;
            for (Store.Banner x : st.banners) if ("EVENT".equals(x.kind) && x.link.endsWith(path)) b = x;
            if (b == null) return false;
            Store.Work w = b.wid.isEmpty() ? Collections.max(st.works, Comparator.comparingInt((Store.Work x) -> x.popularity)) : st.work(b.wid);
            String genre = w.genre.get(0), day = w.days.get(0), theme = st.themes.get(0).title;
            page.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(html(b.content))
                    .append("</title></head><body><h1>").append(html(b.content)).append("</h1>\n");
            if (b.thumbnail != null && !b.thumbnail.isEmpty())
                page.append("<img src=\"").append(html(b.thumbnail.startsWith("http") ? b.thumbnail : "/img/" + b.thumbnail)).append("\" width=\"100%\">\n");
            button(page, "Read " + w.title, "moveWorks", w.wid, b.cid.isEmpty() ? st.defaultCountry : b.cid);
            button(page, "Weekly best", "moveBest", 0);
            // the app's serial tabs are "new" and then the days; its genre tabs go in the seed's genre order
            button(page, st.name(st.days, day) + " serials", "moveSerial", 1 + at(st.days, day));
            button(page, st.name(st.genres, genre) + " works", "moveGenre", at(st.genres, genre));
            button(page, "Popular in " + st.name(st.genres, genre), "moveSearchGenre", st.name(st.genres, genre));
            button(page, theme, "moveThemaDetail", theme);
            button(page, "Top up coins", "moveTopUp");
            button(page, "Free charging station", "moveFreeChargeStation");
            button(page, "Completed works", "moveComixclose");
            button(page, "Home", "moveMainHome");
            button(page, "Rate the app", "moveAppStore");
            page.append("</body></html>\n");
        }
        send(ex, 200, "text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static int at(List<Store.Code> list, String code) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).code.equalsIgnoreCase(code)) return i;
        return 0;
    }

    /** A button calling the bridge the app registers as "EventHome"; strings go in as JSON literals. */
    private static void button(StringBuilder page, String label, String method, Object... args) {
        StringBuilder call = new StringBuilder("EventHome.").append(method).append('(');
        for (int i = 0; i < args.length; i++) call.append(i > 0 ? ", " : "").append(GSON.toJson(args[i]));
        page.append("<p><button onclick=\"").append(html(call + ")")).append("\">").append(html(label)).append("</button></p>\n");
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static void form(String text, JsonObject p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            p.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, JsonObject p, Map<String, byte[]> files) {
        String b = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) files.put(name.group(1), data);
                else p.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
