// The server stand-in: the find tab. The recommend feed (banners, categories, seed items and the community's posts
// with their likes), the doctors a user follows, expert consultation (departments, doctors, treatment records, with
// paging and search), assessments (categories, products, reports of submitted results) and the health service list.
// What only the company's server could hold comes from seed.json (keys find*, advisory*, assess*, healthServices);
// a doctor followed or an assessment submitted (on web pages the app does not build) is set by a test's own call.
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static com.welriren.stubserver.Store.array;
import static com.welriren.stubserver.Store.contains;
import static com.welriren.stubserver.Store.str;

public class FindArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("cusFollow/queryDocListByCustIdHx", this::followedDoctors);
        s.on("customer/follow/queryDocListByCustIdHx", this::followedDoctors);
        s.on("getHomeBannerCategory", this::bannerCategory);
        s.on("getHomeRec", this::feed);
        s.on("advisory/getAdvisoryHomePage", r -> {
            JsonObject o = new JsonObject();
            o.add("bannerList", array(store.shared("advisoryBanners")));
            o.add("advisoryDeptList", array(store.shared("advisoryDepts")));
            return o;
        });
        s.on("advisory/advisorExpertsSearch", r -> search(r, "advisoryDoctors",
                d -> matches(d, "deptCode", r.param("deptCode")), "expertsName", "expertsHospitalName", "expertsDeptName", "expertsGoodDiseaseNames"));
        s.on("advisory/getSubjectExpertsPage", r -> search(r, "advisoryDoctors",
                d -> empty(r.param("subjectId")) || has(d, "subjectIds", r.param("subjectId")), "expertsName", "expertsGoodDiseaseNames"));
        s.on("getExpertsByAssessId", this::explainers);
        s.on("advisory/advisorMedicalRecordSearch", r -> search(r, "advisoryRecords",
                t -> matches(t, "doctorId", r.param("doctorId")) && matches(t, "deptCode", r.param("deptCode")),
                "advisoryDiseaseDescription", "messageContent"));
        s.on("getAssessBannerCategory", r -> {
            JsonObject o = new JsonObject();
            o.add("banners", array(store.shared("assessBanners")));
            o.add("categorys", array(store.shared("assessCategories")));
            return o;
        });
        s.on("getCommodityAssessList", this::assessments);
        s.on("viewAssessSubmitConclusions", this::report);
        s.on("getServiceList", this::services);
    }

    // ---- test hooks: what the user does on web pages ----

    /** The user follows a doctor of the seed (findDoctors) on the doctor's page. */
    public static void followDoctor(Store store, String custId, String docId) {
        synchronized (store) {
            JsonObject f = new JsonObject();
            f.addProperty("docId", docId);
            store.add(custId, "followedDoctors", "followId", f);
        }
    }

    /** The user submits an assessment with a score; returns the result id its report is asked by. */
    public static String submitAssessment(Store store, String custId, String commodityAssessId, int score) {
        synchronized (store) {
            JsonObject result = new JsonObject();
            result.addProperty("commodityAssessId", commodityAssessId);
            result.addProperty("score", score);
            return str(store.add(custId, "assessResults", "resultId", result), "resultId");
        }
    }

    // ---- recommend feed ----

    private Object followedDoctors(Request r) {
        String custId = me(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.records(custId, "followedDoctors")) {
            JsonObject d = seedItem("findDoctors", "docId", str(f, "docId"));
            if (d != null) {
                JsonObject o = d.deepCopy();
                o.addProperty("custId", custId);
                o.addProperty("followId", str(f, "followId"));
                o.addProperty("followState", "1");
                o.addProperty("followTime", str(f, "createTime"));
                out.add(o);
            }
        }
        return out;
    }

    private Object bannerCategory(Request r) {
        JsonObject o = new JsonObject();
        o.add("banners", array(store.shared("findBanners")));
        o.add("welfareBanners", array(store.shared("findWelfareBanners")));
        o.add("categorys", array(store.shared("findCategories")));
        return o;
    }

    /**
     * A category's items, newest first: the seed items listed under it and the posts of the circles it names
     * (visible ones; stories and questions left out), with the viewer's likes.
     */
    private Object feed(Request r) {
        String viewer = empty(r.param("custId")) ? me(r) : r.param("custId");
        JsonObject category = seedItem("findCategories", "categoryId", r.param("categoryId"));
        if (category == null && !empty(r.param("categoryId"))) {
            throw ApiError.bad("分类不存在");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.shared("findFeed")) {
            if (category == null || has(item, "categoryIds", str(category, "categoryId"))) {
                items.add(item);
            }
        }
        for (JsonObject p : store.shared("circlePosts")) {
            boolean inCategory = category == null || anyOf(category, "communityIds", p.has("communityIds") ? p.getAsJsonArray("communityIds") : new JsonArray());
            if (inCategory && "1".equals(str(p, "carShowState")) && "1".equals(str(p, "carType"))) {
                items.add(postItem(p, viewer));
            }
        }
        items.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).reversed());
        return Store.page(items, r);
    }

    private JsonObject postItem(JsonObject p, String viewer) {
        JsonObject author = CircleArea.person(store, str(p, "custId"));
        JsonArray praised = p.has("praisedBy") ? p.getAsJsonArray("praisedBy") : new JsonArray();
        JsonArray urls = p.has("urls") ? p.getAsJsonArray("urls") : new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("resourceType", "2");
        o.addProperty("resourceId", str(p, "carId"));
        o.addProperty("resourceTitle", empty(str(p, "carTitle")) ? str(p, "carContent") : str(p, "carTitle"));
        o.addProperty("resourceCover", urls.size() > 0 ? urls.get(0).getAsString() : "");
        o.addProperty("resourceCoverWidth", "750");
        o.addProperty("resourceCoverHeight", "750");
        o.addProperty("carPersonId", str(p, "custId"));
        o.addProperty("carPersonName", str(author, "userName"));
        o.addProperty("carPersonHead", str(author, "userHeadSculpture"));
        o.addProperty("carPersonType", str(author, "userType"));
        o.addProperty("carIsHasVideo", "2".equals(str(p, "attachType")) ? "1" : "0");
        o.addProperty("carPraises", praised.size());
        o.addProperty("carIsPraise", contains(praised, viewer) ? "1" : "0");
        o.addProperty("time", str(p, "carPublishTime"));
        return o;
    }

    // ---- consultation ----

    /**
     * A page of a seed list filtered by {@code filter}; with a search text (selectParm) the items containing it in
     * one of {@code fields} (isSearch "1"), or, when none does, all filtered items as a recommendation (isSearch "0").
     */
    private Object search(Request r, String kind, Predicate<JsonObject> filter, String... fields) {
        String text = r.param("selectParm") == null ? "" : r.param("selectParm").toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : store.shared(kind)) {
            if (!filter.test(o)) {
                continue;
            }
            all.add(o);
            StringBuilder s = new StringBuilder();
            for (String f : fields) {
                s.append(str(o, f)).append(' ');
            }
            if (s.toString().toLowerCase(Locale.ROOT).contains(text)) {
                hits.add(o);
            }
        }
        boolean found = text.isEmpty() || !hits.isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : found ? hits : all) {
            JsonObject c = o.deepCopy();
            c.addProperty("isSearch", found ? "1" : "0");
            out.add(c);
        }
        return Store.page(out, r);
    }

    /** The experts who read an assessment's results (all of them, one page). */
    private Object explainers(Request r) {
        String id = r.need("commodityAssessId", "缺少测评");
        if (seedItem("assessProducts", "id", id) == null) {
            throw ApiError.bad("测评不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.shared("advisoryDoctors")) {
            if (has(d, "assessIds", id)) {
                JsonObject c = d.deepCopy();
                c.addProperty("isSearch", "1");
                out.add(c);
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", array(out));
        page.addProperty("hasNextPage", false);
        return page;
    }

    // ---- assessments ----

    private Object assessments(Request r) {
        String category = r.param("categoryId");
        String name = r.param("assessName") == null ? "" : r.param("assessName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.shared("assessProducts")) {
            if (matches(a, "categoryId", category) && str(a, "courseName").contains(name)) {
                out.add(a);
            }
        }
        return Store.page(out, r);
    }

    /** The report of one of the user's submitted results: the conclusion of the band its score falls in. */
    private Object report(Request r) {
        String custId = me(r);
        if (!empty(r.param("custId")) && !r.param("custId").equals(custId)) {
            throw ApiError.bad("无权查看该报告");
        }
        String id = r.need("commodityAssessId", "缺少测评");
        JsonObject result = store.find(custId, "assessResults", "resultId", r.param("resultId"));
        JsonObject product = seedItem("assessProducts", "id", id);
        if (result == null || product == null || !id.equals(str(result, "commodityAssessId"))) {
            throw ApiError.bad("测评报告不存在");
        }
        int score = result.get("score").getAsInt();
        String conclusion = "";
        for (JsonElement e : product.getAsJsonArray("conclusions")) {
            JsonObject band = e.getAsJsonObject();
            if (score >= band.get("min").getAsInt()) {
                conclusion = str(band, "html");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("assessName", str(product, "courseName"));
        o.addProperty("assessCover", str(product, "courseCover"));
        o.addProperty("conclusions", conclusion.replace("{score}", String.valueOf(score)));
        for (String k : new String[]{"serviceList", "courseList", "commodityList"}) {
            o.add(k, product.has(k) ? product.get(k) : new JsonArray());
        }
        return o;
    }

    // ---- health services ----

    /** The service list for the logged-in user: countdown services carry the seconds left until their end time. */
    private Object services(Request r) {
        if (!r.need("custId", "缺少用户").equals(me(r))) {
            throw ApiError.bad("用户信息不一致");
        }
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.shared("healthServices")) {
            JsonObject o = s.deepCopy();
            if (s.has("endTime")) {
                long left = Duration.between(now, LocalDateTime.parse(str(s, "endTime"), TIME)).getSeconds();
                o.addProperty("countTime", Math.max(0, left));
                o.remove("endTime");
            }
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentTime", System.currentTimeMillis());
        o.add("serviceList", Store.page(out, r));
        return o;
    }

    // ---- helpers ----

    private static String me(Request r) {
        return str(r.user, "custId");
    }

    private JsonObject seedItem(String kind, String idField, String id) {
        for (JsonObject o : store.shared(kind)) {
            if (id != null && id.equals(str(o, idField))) {
                return o;
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** No value asked for, or the item's field equals it. */
    private static boolean matches(JsonObject o, String field, String value) {
        return empty(value) || value.equals(str(o, field));
    }

    private static boolean has(JsonObject o, String arrayField, String value) {
        return o.has(arrayField) && contains(o.getAsJsonArray(arrayField), value);
    }

    private static boolean anyOf(JsonObject o, String arrayField, JsonArray values) {
        for (JsonElement v : values) {
            if (has(o, arrayField, v.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
