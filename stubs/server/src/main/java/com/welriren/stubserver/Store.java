// The server stand-in: its state, in memory. Users by phone, sessions (tokens), SMS codes, records per user and
// kind (with ids), uploaded files, and the seed (seed.json: what only the company's server could hold).
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    /** Users by phone: the profile fields the app reads (Session); passwords apart. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> phone */
    public final Map<String, String> sessions = new HashMap<>();
    /** phone -> last code issued; pendingSms: the codes not yet used */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> pendingSms = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Set<String> uploadTokens = new HashSet<>();
    /** phone -> password as the app sent it */
    public final Map<String, String> passwords = new HashMap<>();
    /** owner (custId, or "" for shared) -> kind -> records */
    private final Map<String, Map<String, List<JsonObject>>> records = new HashMap<>();
    private final JsonObject seed;
    private long nextId = 1000;
    private final SecureRandom random = new SecureRandom();

    public Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** A new id, unique within this server. */
    public String newId() {
        return String.valueOf(nextId++);
    }

    // ---- users and sessions ----

    public JsonObject user(String phone) {
        return users.get(phone);
    }

    /** A new user for {@code phone} (11 digits), its profile not yet filled in. */
    public JsonObject addUser(String phone) {
        JsonObject u = new JsonObject();
        String id = newId();
        u.addProperty("custId", id);
        u.addProperty("custCode", "MY" + id);
        u.addProperty("custPhone", Long.parseLong(phone));
        u.addProperty("custSex", "2");
        u.addProperty("custState", 1);
        u.addProperty("custPerfectProcess", 0);
        u.addProperty("defaultMemberId", id); // the member whose records the app shows: herself
        u.addProperty("custHxCode", "c_" + id); // IM names: c_ customers, d_ doctors, h_ managers (HxChatHelper)
        u.addProperty("custHxPwd", UUID.randomUUID().toString().substring(0, 8));
        u.addProperty("custRegisterTime", now());
        u.addProperty("createTime", now());
        users.put(phone, u);
        return u;
    }

    /** Issues a token for the user. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "custPhone"));
        return token;
    }

    public JsonObject userByToken(String token) {
        String phone = sessions.get(token);
        return phone == null ? null : users.get(phone);
    }

    // ---- SMS codes ----

    /** Issues a 6-digit code to {@code phone} and prints it (no SMS can be sent). */
    public String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        pendingSms.put(phone, code);
        System.out.println("server stand-in: SMS code for " + phone + ": " + code);
        return code;
    }

    /** True when {@code code} is the one last issued to {@code phone}; a code works once. */
    public boolean useSms(String phone, String code) {
        return code != null && pendingSms.remove(phone, code);
    }

    // ---- records ----

    /** The records of one kind for an owner (custId, or "" for shared ones), oldest first; a live list. */
    public List<JsonObject> records(String owner, String kind) {
        return records.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds a record, giving it a new id under {@code idField} unless it has one. */
    public JsonObject add(String owner, String kind, String idField, JsonObject item) {
        if (!item.has(idField) || str(item, idField).isEmpty()) {
            item.addProperty(idField, newId());
        }
        if (!item.has("createTime")) {
            item.addProperty("createTime", now());
        }
        records(owner, kind).add(item);
        return item;
    }

    public JsonObject find(String owner, String kind, String idField, String id) {
        for (JsonObject o : records(owner, kind)) {
            if (id != null && id.equals(str(o, idField))) {
                return o;
            }
        }
        return null;
    }

    public boolean remove(String owner, String kind, String idField, String id) {
        return records(owner, kind).removeIf(o -> id != null && id.equals(str(o, idField)));
    }

    // ---- seed ----

    /** The shared records of a kind (owner ""), filled from seed.json's list of that name on first use; a live list. */
    public List<JsonObject> shared(String kind) {
        Map<String, List<JsonObject>> all = records.computeIfAbsent("", k -> new HashMap<>());
        List<JsonObject> list = all.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            JsonElement e = seed.get(kind);
            if (e != null) {
                for (JsonElement item : e.getAsJsonArray()) {
                    list.add(item.getAsJsonObject().deepCopy());
                }
            }
            all.put(kind, list);
        }
        return list;
    }

    /** The shared records of a kind that match. */
    public List<JsonObject> shared(String kind, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : shared(kind)) {
            if (which.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- helpers ----

    /** The time now as the app's beans carry it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A string member ("" when absent or null). */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One page of {@code all} as asked (pageNum/pageSize, or page/rows, current/size), PageHelper-style. */
    public static JsonObject page(List<? extends JsonElement> all, Request r) {
        int num = Math.max(1, r.intParam("pageNum", r.intParam("page", r.intParam("current", 1))));
        int size = Math.max(1, r.intParam("pageSize", r.intParam("rows", r.intParam("size", 10))));
        int total = all.size();
        int pages = (total + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(total, num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("size", list.size());
        p.addProperty("total", total);
        p.addProperty("pages", pages);
        p.add("list", list);
        p.add("records", list);
        p.addProperty("isFirstPage", num == 1);
        p.addProperty("isLastPage", num >= pages);
        p.addProperty("hasPreviousPage", num > 1);
        p.addProperty("hasNextPage", num < pages);
        p.addProperty("prePage", num > 1 ? num - 1 : 0);
        p.addProperty("nextPage", num < pages ? num + 1 : 0);
        return p;
    }

    /** The member a request is for: its custId parameter, else the logged-in user. */
    public static String member(Request r) {
        String id = r.param("custId");
        return id == null || id.isEmpty() ? str(r.user, "custId") : id;
    }

    /** A date y-M-d (pickers may send 1990-6-5), as yyyy-MM-dd. */
    public static String date(String s, String label) {
        try {
            String[] p = s.trim().split("[-/]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).toString();
        } catch (RuntimeException e) {
            throw ApiError.bad(label + "格式不正确");
        }
    }

    /** A number from min to max, else refused with the message. */
    public static double number(String s, double min, double max, String message) {
        try {
            double v = Double.parseDouble(s);
            if (v >= min && v <= max) {
                return v;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw ApiError.bad(message);
    }

    /** A number as text, whole ones without ".0". */
    public static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** The first n of the list (all when fewer). */
    public static JsonArray first(List<JsonObject> all, int n) {
        return array(all.subList(0, Math.min(n, all.size())));
    }

    /** Whether the array (may be null) holds the string. */
    public static boolean contains(JsonArray a, String v) {
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(v)) {
                    return true;
                }
            }
        }
        return false;
    }
}
