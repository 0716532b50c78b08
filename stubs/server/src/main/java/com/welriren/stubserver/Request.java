// The server stand-in: one request as the handlers see it. GET query, form, JSON and multipart bodies are all
// read into one params map (a JSON body's fields, nested objects' fields too; the body is also kept as `json`).
package com.welriren.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final String method;
    /** The bare path (base prefix and version stripped). */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The JSON body, or null. */
    public JsonElement json;
    /** The logged-in user (by the token header), or null. */
    public JsonObject user;
    private final HttpExchange ex;

    /** Path params: the segments after the registered path, URL-decoded. */
    public final List<String> args = new ArrayList<>();

    private Request(HttpExchange ex, String path) {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
    }

    static Request read(HttpExchange ex, String path, int routeLength, Gson gson) throws IOException {
        Request r = new Request(ex, path);
        for (String seg : path.substring(routeLength).split("/")) {
            if (!seg.isEmpty()) {
                r.args.add(URLDecoder.decode(seg, StandardCharsets.UTF_8));
            }
        }
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                r.json = JsonParser.parseString(text);
                if (r.json.isJsonObject()) {
                    r.flatten(r.json.getAsJsonObject());
                }
            } else {
                r.form(text);
            }
        }
        return r;
    }

    /** The path param at {@code i}, or null. */
    public String arg(int i) {
        return i < args.size() ? args.get(i) : null;
    }

    /** This server's address as the client reached it (for URLs in answers). */
    public String base() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A param, trimmed; null when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? null : v.trim();
    }

    /** A param that must be present: otherwise a bad-input answer with {@code message}. */
    public String need(String name, String message) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            throw ApiError.bad(message);
        }
        return v;
    }

    public int intParam(String name, int def) {
        try {
            String v = param(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body's object under {@code name} (or the body itself when it has no such member). */
    public JsonObject object(String name) {
        if (json != null && json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            return o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : o;
        }
        JsonObject o = new JsonObject();
        params.forEach(o::addProperty);
        return o;
    }

    private void flatten(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) {
                params.putIfAbsent(e.getKey(), v.getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                flatten(e.getValue().getAsJsonObject());
            }
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    /** Text parts into params, parts with a file name into files. */
    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            byte[] sep = {'\r', '\n', '\r', '\n'};
            int headEnd = indexOf(body, sep, start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) {
                    files.put(name, data);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
