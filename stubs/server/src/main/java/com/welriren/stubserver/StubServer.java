// The server stand-in: a small local HTTP server in place of the company's backend, which can't be had.
// The app reaches it through the system property myapreg.server (every host rewritten to it, path kept).
package com.welriren.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class StubServer {

    /** The areas, each adding the handlers of its endpoints. */
    static List<Area> areas() {
        return List.of(new LoginArea(), new MineServiceArea(), new HomeArea(), new CircleArea(), new DietArea(), new DeviceArea(), new FindArea(), new HomeToolsArea(), new WikiArea(), new MineArea(), new ChatArea());
    }

    /** Answers "0" success; others carry a message the app shows. */
    public static final String OK = "0";
    public static final String TOKEN_EXPIRED = "909001";
    public static final String BAD_INPUT = "1";

    /** One endpoint: returns the answer's value (wrapped in the envelope), or a {@link Raw} answer sent as is. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** An answer sent without the envelope. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    // base prefixes of the hosts the app names, then an optional version segment (v1.14.0/, V1.5.0/)
    private static final Pattern PREFIX = Pattern.compile("^/+(?:(?:restPreg|apiPregOld|apiPreg)/+)?(?:[vV]\\d+(?:\\.\\d+)*/+)?");

    final Gson gson = new GsonBuilder().create();
    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final int port;
    private HttpServer server;
    private ExecutorService pool;
    boolean verbose;

    public StubServer(int port) {
        this.port = port;
        for (Area a : areas()) {
            a.register(this);
        }
        on("upload", true, this::upload);
        on("files", true, this::file);
        on("qiniu/getPublicUploadToken", r -> uploadToken());
        on("qiniu/getUploadToken", r -> {
            JsonObject o = new JsonObject();
            String files = r.base() + "/files/";
            for (String kind : new String[]{"", "private", "consult"}) {
                o.addProperty(kind.isEmpty() ? "token" : kind + "Token", uploadToken());
                o.addProperty(kind.isEmpty() ? "url" : kind + "Url", files);
            }
            return o;
        });
    }

    /** Adds a handler for a bare path (no base prefix, no version); needs a valid token. */
    public void on(String path, Handler h) {
        on(path, false, h);
    }

    /** Adds a handler; {@code open} endpoints are answered without a login. */
    public void on(String path, boolean open, Handler h) {
        String key = path.toLowerCase(Locale.ROOT);
        routes.put(key, h);
        this.open.put(key, open);
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    // ---- test hooks ----

    /** The last SMS code issued to a phone (null if none). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /**
     * A registered user (phone, password) whose profile is complete, as profile completion leaves it: a pregnant
     * woman (custLifeState 1) with her current pregnancy archive; the profile as the app's Session reads it.
     */
    public JsonObject addUser(String phone, String password) {
        synchronized (store) {
            boolean known = store.user(phone) != null;
            JsonObject u = known ? store.user(phone) : store.addUser(phone);
            store.passwords.put(phone, password);
            u.addProperty("custNickname", "小麦");
            u.addProperty("custName", "王麦");
            u.addProperty("custBirthday", "1993-05-20");
            u.addProperty("custHeight", "162");
            u.addProperty("custWeight", "55");
            u.addProperty("custNation", "汉族");
            u.addProperty("custLifeState", "1");
            u.addProperty("custPerfectProcess", 4);
            JsonObject archive = new JsonObject();
            archive.addProperty("custId", Store.str(u, "custId"));
            archive.addProperty("custLifeState", "1");
            archive.addProperty("isCurrent", "1");
            archive.addProperty("pregExpectingDate", java.time.LocalDate.now().plusDays(140).toString());
            archive.addProperty("pregBeforeWeight", "52");
            archive.addProperty("pregEmbryoNum", "1");
            if (!known) { // a user added again keeps her one archive
                store.add(Store.str(u, "custId"), "pregArchives", "pregId", archive);
            }
            return u.deepCopy();
        }
    }

    /** Every token issued so far answers 909001 from now on. */
    public void expireTokens() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    // ---- dispatch ----

    /** The bare path the areas register: base prefix and version segment stripped. */
    static String barePath(String path) {
        String p = PREFIX.matcher(path).replaceFirst("");
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        String bare = barePath(ex.getRequestURI().getRawPath());
        // the longest registered path; the segments after it are path params (getHomeVo/{custId}/{masterId})
        String key = bare.toLowerCase(Locale.ROOT);
        while (!routes.containsKey(key) && key.contains("/")) {
            key = key.substring(0, key.lastIndexOf('/'));
        }
        Raw answer;
        try {
            Handler h = routes.get(key);
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(BAD_INPUT, "接口不存在: " + bare, null));
                return;
            }
            Request r = Request.read(ex, bare, key.length(), gson);
            synchronized (store) {
                String token = r.header("token");
                r.user = token == null || token.isEmpty() ? null : store.userByToken(token);
                if (!open.get(key) && r.user == null) {
                    throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
                // turned into JSON under the lock too: the answer may hold the store's own records
                Object value = h.handle(r);
                answer = value instanceof Raw ? (Raw) value : new Raw(200, "application/json; charset=utf-8", envelope(OK, "成功", value));
            }
        } catch (ApiError e) {
            answer = new Raw(200, "application/json; charset=utf-8", envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Raw(200, "application/json; charset=utf-8", envelope("999999", "服务器异常", null));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + bare);
        }
        send(ex, answer.status, answer.type, answer.body);
    }

    private byte[] envelope(String code, String message, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (value != null) {
            o.add("value", gson.toJsonTree(value));
        }
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- upload ----

    private String uploadToken() {
        String t = UUID.randomUUID().toString().replace("-", "");
        store.uploadTokens.add(t);
        return t;
    }

    /** POST /upload, multipart: file, optional key and token (one this server issued); answers {"key": ...}. */
    private Object upload(Request r) {
        byte[] data = r.files.get("file");
        String token = r.param("token");
        // An upload with no token at all is still stored here, unlike Qiniu's form upload, which
        // refuses a request without an upload token. The success answer below carries only key,
        // while Qiniu's default answer also carries the file's hash.
        String error = data == null ? "没有上传文件" : token != null && !store.uploadTokens.contains(token) ? "上传凭证无效" : null;
        if (error != null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            return new Raw(data == null ? 400 : 401, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
        String key = r.param("key");
        if (key == null || key.isEmpty()) {
            key = UUID.randomUUID().toString().replace("-", "");
        }
        store.files.put(key, data);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        return new Raw(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/KEY: the bytes uploaded under KEY, or the seed's file of that name (resources/files/KEY). */
    private Object file(Request r) throws IOException {
        String key = String.join("/", r.args);
        byte[] data = r.args.isEmpty() ? null : store.files.get(key);
        if (data == null && !r.args.isEmpty()) {
            try (java.io.InputStream in = StubServer.class.getResourceAsStream("/files/" + key)) {
                data = in == null ? null : in.readAllBytes();
            }
        }
        if (data == null) {
            return new Raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, "application/octet-stream", data);
    }

    /** Runs alone: port from args[0] (default 8080); prints the URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        s.start();
        System.out.println("server stand-in: " + s.url());
        new CountDownLatch(1).await();
    }
}
