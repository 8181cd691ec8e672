// Stands in for the app's backend (the server behind RetrofitClient.baseUrl, which cannot be had):
// a small HTTP server on loopback that keeps its state in memory, starting from stubs/backend-seed.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The server: routes "VERB path/{param}" to the handlers of the area files, answers in the app's
 * envelope {code (200 = success), msg, data, rows, total} and serves a solid-colour PNG for every
 * url under img/. Member endpoints read the member from the Authorization token and answer HTTP
 * 401 without a valid one. Tests reach the state through the public members below.
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route's work; returns the envelope or throws Fail. */
    interface Handler {
        Map<String, Object> handle(Call c);
    }

    /** A refused request: HTTP 200 with code 500 and msg, or HTTP 401 for a missing login. */
    static class Fail extends RuntimeException {
        final int http;

        Fail(String msg) {
            this(200, msg);
        }

        Fail(int http, String msg) {
            super(msg);
            this.http = http;
        }
    }

    /** One request: path parameters, query, JSON body and the state. */
    static class Call {
        final State s;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query;
        final JsonObject body;
        final String token;

        Call(State s, Map<String, String> query, JsonObject body, String token) {
            this.s = s;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        String path(String name) {
            return params.get(name);
        }

        boolean has(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        String str(String key) {
            return has(key) ? body.get(key).getAsString() : null;
        }

        double num(String key, double def) {
            return has(key) ? body.get(key).getAsDouble() : def;
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            }
            return out;
        }

        JsonArray array(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** The logged-in member, or HTTP 401. */
        State.Member member() {
            State.Member m = memberOrNull();
            if (m == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return m;
        }

        State.Member memberOrNull() {
            return token == null ? null : s.member(s.tokens.get(token));
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final String seed;
    /** The state; reset() replaces it with a fresh copy of the seed. */
    public State state;

    private Backend(int port, String seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        LoginRoutes.register(this);
        PersonalRoutes.register(this);
        HomeRoutes.register(this);
        ShopRoutes.register(this);
        ShowcaseRoutes.register(this);
        OrderRoutes.register(this);
        reset();
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = a free port) with the seed named by the system
     * property tideplay.backendSeed (default stubs/backend-seed.json, relative to the project dir).
     */
    public static Backend start(int port) throws IOException {
        return new Backend(port, System.getProperty("tideplay.backendSeed", "stubs/backend-seed.json"));
    }

    /** Standalone run: the port is the first argument, default 8089 (the app's base_url). */
    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on " + b.url());
    }

    /** The base url to give the app (tideplay.baseUrl), ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed: members, goods, pools, storage, orders and codes as loaded. */
    public synchronized void reset() {
        state = State.load(Paths.get(seed), url());
    }

    /** The phone's inbox: the last code sent to this mobile, or null. */
    public synchronized String inbox(String mobile) {
        return state.inbox.get(mobile);
    }

    /** The order with this orderSn, or null; test code may set its paid flag. */
    public synchronized State.Order order(String orderSn) {
        return state.orders.get(orderSn);
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (raw.startsWith("img/")) {
                send(ex, 200, "image/png", png(raw));
                return;
            }
            String[] parts = raw.split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
            int status = 200;
            Map<String, Object> reply;
            synchronized (this) {
                Call c = new Call(state, query(ex.getRequestURI().getRawQuery()),
                        json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(),
                        ex.getRequestHeaders().getFirst("Authorization"));
                Route route = match(ex.getRequestMethod(), parts, c.params);
                try {
                    OrderRoutes.settlePaid(state);
                    if (route == null) {
                        throw new Fail(404, "接口不存在");
                    }
                    reply = route.handler.handle(c);
                } catch (Fail f) {
                    status = f.http;
                    reply = envelope(f.http == 200 ? 500 : f.http, f.getMessage());
                }
            }
            send(ex, status, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=utf-8",
                    GSON.toJson(envelope(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Route match(String method, String[] parts, Map<String, String> params) {
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) {
                continue;
            }
            params.clear();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (r.parts[i].startsWith("{")) {
                    params.put(r.parts[i].substring(1, r.parts[i].length() - 1), parts[i]);
                } else {
                    ok = r.parts[i].equals(parts[i]);
                }
            }
            if (ok) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one colour picked from the name, so different images look different. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** Success with a single result in data. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = envelope(200, "操作成功");
        m.put("data", data);
        return m;
    }

    /** Success with a list: the page in rows (and data, for callers that read data) and the full size in total. */
    static Map<String, Object> rows(List<?> rows, int total) {
        Map<String, Object> m = ok(rows);
        m.put("rows", rows);
        m.put("total", total);
        return m;
    }

    static Map<String, Object> rows(List<?> rows) {
        return rows(rows, rows.size());
    }

    /**
     * Filters, sorts and pages a list as the body asks: typeIds ("3,7" on typeId), price range
     * ltPrice (lowest) .. gtPrice (highest) on priceKey, saleType (0 = any), status, keyWord (in
     * name), orderByColumn (a *Price column sorts on priceKey) with isAsc "asc"/"desc", and
     * pageNum (from 1) / pageSize (absent = all).
     */
    static Map<String, Object> page(Call c, List<JsonObject> all, String priceKey) {
        List<JsonObject> list = all;
        if (c.has("typeIds")) {
            Set<String> ids = Set.of(c.str("typeIds").split("\\s*,\\s*"));
            list = filter(list, o -> ids.contains(text(o, "typeId")));
        }
        if (c.has("ltPrice")) {
            double lo = c.num("ltPrice", 0);
            list = filter(list, o -> o.get(priceKey).getAsDouble() >= lo);
        }
        if (c.has("gtPrice")) {
            double hi = c.num("gtPrice", 0);
            list = filter(list, o -> o.get(priceKey).getAsDouble() <= hi);
        }
        if (c.num("saleType", 0) != 0) {
            int saleType = (int) c.num("saleType", 0);
            list = filter(list, o -> o.get("saleType").getAsInt() == saleType);
        }
        if (c.has("status")) {
            int status = (int) c.num("status", 0);
            list = filter(list, o -> o.get("status").getAsInt() == status);
        }
        if (c.has("keyWord")) {
            String kw = c.str("keyWord").toLowerCase();
            list = filter(list, o -> text(o, "name").toLowerCase().contains(kw));
        }
        list = new ArrayList<>(list);
        if (c.has("orderByColumn")) {
            sort(list, c.str("orderByColumn").endsWith("Price") ? priceKey : c.str("orderByColumn"), "desc".equals(c.str("isAsc")));
        }
        int total = list.size();
        int size = (int) c.num("pageSize", 0);
        if (size > 0) {
            int from = Math.min(total, Math.max(0, ((int) c.num("pageNum", 1) - 1) * size));
            list = list.subList(from, Math.min(total, from + size));
        }
        return rows(list, total);
    }

    private static List<JsonObject> filter(List<JsonObject> list, java.util.function.Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Sorts on one key (numbers by value, text by text, absent first). */
    static void sort(List<JsonObject> list, String key, boolean desc) {
        Comparator<JsonObject> by = (a, b) -> compare(a.get(key), b.get(key));
        list.sort(desc ? by.reversed() : by);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return Boolean.compare(a != null && !a.isJsonNull(), b != null && !b.isJsonNull());
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }
}
