// The server stand-in: the health wiki (themes, entries by category, search over entries, science resources and
// courses with paging), share data of posts, resources and courses, the pay state of web-page orders (unpaid unless
// a test pays: payOrder), report reasons and the reports made, the blacklist (the blocks CircleArea keeps), and
// questions asked in circles: free ones first, then paid with 麦豆 from the user's "maiDou" balance (as
// MineServiceArea keeps it). Wiki entries, resources, themes, reasons come from seed.json; courses are the seed's
// course catalogue (mineCourses).
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.welriren.stubserver.Store.first;
import static com.welriren.stubserver.Store.str;

public class WikiArea implements Area {
    /** At most this many resources come inline with a search of everything; the rest are behind "更多". */
    private static final int INLINE_RESOURCES = 3;
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("commodityCourse/themeList", r -> store.shared("wikiThemes"));
        s.on("getCyclopediaData", r -> categories());
        s.on("es/searchCyclopediaResourceCourseByName", this::searchAll);
        s.on("es/searchCyclopedia", this::searchEntries);
        s.on("es/searchResource", r -> Store.page(find("wikiResources", "name", keyword(r)), r));
        s.on("es/searchCourse", r -> Store.page(courses(keyword(r)), r));
        s.on("cusReportPullblackRecord/getReportContentList", r -> store.shared("reportReasons"));
        s.on("cusReportPullblackRecord/custRepordRecordAdd", this::report);
        s.on("cusReportPullblackRecord/getPullblackRecordList", this::blacklist);
        s.on("communityActionRecord/getUserQuestionInfo", r -> questionInfo(r.user));
        s.on("communityActionRecord/publishQuestion", this::ask);
        s.on("communityActionRecord/getShareCar", this::sharePost);
        s.on("sharePage", this::shareResource);
        s.on("commodityCourse/getSharePageInfo", this::shareCourse);
        s.on("customer/update/perfectcustinfo", true, this::firstProfile);
        s.on("syncPayState", r -> store.find(str(r.user, "custId"), "paidOrders", "orderId", r.need("orderId", "缺少订单")) != null);
    }

    // ---- wiki ----

    /** The entry names of each category (WikiBean). */
    private Object categories() {
        String[][] kinds = {{"diseaseCategoryVos", "disease"}, {"symptomCategoryVos", "symptom"},
                {"inspectCategoryVos", "item", "check"}, {"operationCategoryVos", "operation"},
                {"cyclopediaMedicineVos", "medicine"}};
        JsonObject o = new JsonObject();
        for (String[] kind : kinds) {
            JsonArray names = new JsonArray();
            for (JsonObject e : store.shared("wikiEntries")) {
                for (int i = 1; i < kind.length; i++) {
                    if (kind[i].equals(str(e, "type"))) {
                        names.add(str(e, "name"));
                    }
                }
            }
            o.add(kind[0], names);
        }
        return o;
    }

    private static String keyword(Request r) {
        return r.need("name", "请输入搜索内容");
    }

    /** Entries, resources and courses whose name holds the keyword: all entries, the first resources, a page of courses. */
    private Object searchAll(Request r) {
        String name = keyword(r);
        List<JsonObject> entries = find("wikiEntries", "name", name);
        List<JsonObject> resources = find("wikiResources", "name", name);
        List<JsonObject> courses = courses(name);
        int size = Math.max(1, r.intParam("coursePageSize", 10));
        JsonObject o = new JsonObject();
        o.add("cyclopediaList", first(entries, entries.size()));
        o.addProperty("cyclopediaListCount", entries.size());
        o.add("resourceList", first(resources, INLINE_RESOURCES));
        o.addProperty("resourceListCount", resources.size());
        o.add("courseList", first(courses, size));
        o.addProperty("courseListCount", courses.size());
        return o;
    }

    /** A page of the entries of the types asked (all types when none) whose name holds the keyword. */
    private Object searchEntries(Request r) {
        String name = keyword(r);
        List<String> types = new ArrayList<>();
        JsonObject body = r.object("request");
        if (body.has("types") && body.get("types").isJsonArray()) {
            for (JsonElement t : body.getAsJsonArray("types")) {
                types.add(t.getAsString());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : find("wikiEntries", "name", name)) {
            if (types.isEmpty() || types.contains(str(e, "type"))) {
                out.add(e);
            }
        }
        return Store.page(out, r);
    }

    /** The catalogue's courses whose name holds the keyword, as the search shows them (prices in fen). */
    private List<JsonObject> courses(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.shared("mineCourses", c -> contains(str(c, "courseName"), name))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("name", str(c, "courseName"));
            o.addProperty("cover", str(c, "courseCover"));
            o.addProperty("authorInfo", (str(c, "docName") + " " + str(c, "docPosition")).trim());
            o.addProperty("hospitalInfo", (str(c, "hospital") + " " + str(c, "depart")).trim());
            o.addProperty("chapters", c.has("courseChapterNum") ? c.get("courseChapterNum").getAsInt() : 0);
            o.addProperty("price", fen(str(c, "coursePrice")));
            o.addProperty("markPrice", fen(str(c, "courseMarkprice")));
            out.add(o);
        }
        return out;
    }

    private static int fen(String yuan) {
        return yuan.isEmpty() ? 0 : new BigDecimal(yuan).movePointRight(2).intValue();
    }

    private List<JsonObject> find(String kind, String field, String name) {
        return store.shared(kind, o -> contains(str(o, field), name));
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    // ---- reports and the blacklist ----

    /** A report of a post, comment or user with one of the reasons; kept under the reporter ("accusations"). */
    private Object report(Request r) {
        String custId = str(r.user, "custId");
        String type = r.need("reportContentType", "请选择举报类型");
        if (store.shared("reportReasons", o -> str(o, "reportContentType").equals(type)).isEmpty()) {
            throw ApiError.bad("举报类型不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("reportId", r.need("reportId", "缺少举报对象"));
        o.addProperty("reportType", r.need("reportType", "缺少举报对象类型"));
        o.addProperty("reportContentType", type);
        o.addProperty("reportDesc", r.param("reportDesc"));
        store.add(custId, "accusations", "id", o);
        return true;
    }

    /** The users the user has blocked (CircleArea's "blocks"), with name and picture. */
    private Object blacklist(Request r) {
        String custId = str(r.user, "custId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.records(custId, "blocks")) {
            String id = str(b, "pullblackUserId");
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.addProperty("pullblackType", str(b, "pullblackType").isEmpty() ? 1 : Integer.parseInt(str(b, "pullblackType")));
            for (JsonObject p : store.shared("circlePeople")) {
                if (str(p, "userId").equals(id)) {
                    o.addProperty("userName", str(p, "userName"));
                    o.addProperty("userCover", str(p, "userHeadSculpture"));
                }
            }
            for (JsonObject u : store.users.values()) {
                if (str(u, "custId").equals(id)) {
                    o.addProperty("userName", str(u, "custNickname").isEmpty() ? str(u, "custName") : str(u, "custNickname"));
                    o.addProperty("userCover", str(u, "custHeadSculpture"));
                }
            }
            out.add(o);
        }
        return out;
    }

    // ---- share data ----

    private JsonObject one(String kind, String idField, String id, String missing) {
        List<JsonObject> found = store.shared(kind, o -> str(o, idField).equals(id));
        if (found.isEmpty()) {
            throw ApiError.bad(missing);
        }
        return found.get(0);
    }

    /** A circle post as its share card shows it (ShareBean). */
    private Object sharePost(Request r) {
        JsonObject p = one("circlePosts", "carId", r.need("carId", "缺少帖子"), "帖子不存在");
        String content = str(p, "carContent");
        JsonObject o = new JsonObject();
        o.addProperty("carId", str(p, "carId"));
        o.addProperty("carTitle", str(p, "carTitle").isEmpty() ? content.substring(0, Math.min(20, content.length())) : str(p, "carTitle"));
        o.addProperty("carContent", content);
        o.addProperty("image", p.has("urls") && p.getAsJsonArray("urls").size() > 0 ? p.getAsJsonArray("urls").get(0).getAsString() : "");
        o.addProperty("link", "https://web.sample-app.example/article/postDetail?carId=" + str(p, "carId"));
        return o;
    }

    /** A science resource as its share card shows it (ShareScienceBean). */
    private Object shareResource(Request r) {
        JsonObject res = one("wikiResources", "id", r.need("resourceId", "缺少资源"), "资源不存在");
        JsonObject o = new JsonObject();
        o.addProperty("resId", str(res, "id"));
        o.addProperty("resTitle", str(res, "name"));
        o.addProperty("resSummary", str(res, "intro"));
        o.addProperty("resCover", str(res, "cover"));
        o.addProperty("shareUrl", "https://web.sample-app.example/wiki/article?id=" + str(res, "id"));
        return o;
    }

    /** A course's share card for the user sharing it (CourseShareResponse). */
    private Object shareCourse(Request r) {
        JsonObject c = one("mineCourses", "id", r.need("courseId", "缺少课程"), "课程不存在");
        String userId = str(r.user, "custId");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("courseName", str(c, "courseName"));
        o.addProperty("courseSummary", str(c, "courseSummary"));
        o.addProperty("courseCover", str(c, "courseCover"));
        o.addProperty("coursePrice", str(c, "coursePrice"));
        o.addProperty("courseMarkprice", str(c, "courseMarkprice"));
        o.addProperty("shareUrl", "https://web.sample-app.example/newcourse?courseId=" + str(c, "id") + "&userId=" + userId);
        o.addProperty("qrcodeUrl", "https://img.service.example/course/qrcode/" + str(c, "id") + "-" + userId + ".png");
        return o;
    }

    /** An order of the user paid (what only a payment could do); syncPayState answers true for it from then on. */
    public static void payOrder(Store store, String custId, String orderId) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            store.records(custId, "paidOrders").add(o);
        }
    }

    // ---- the older first-time profile form ----

    /** Birthday, nation, height and the pregnancy (due date, weight before, embryos) of the user named by custId (no token on that layer). */
    private Object firstProfile(Request r) {
        String custId = r.need("custId", "缺少用户");
        JsonObject u = null;
        for (JsonObject o : store.users.values()) {
            if (str(o, "custId").equals(custId)) {
                u = o;
            }
        }
        if (u == null) {
            throw ApiError.bad("用户不存在");
        }
        u.addProperty("custBirthday", r.need("custBirthday", "请选择出生日期"));
        u.addProperty("custNation", r.need("custNation", "请选择民族"));
        u.addProperty("custHeight", r.need("pregHeight", "请填写身高"));
        u.addProperty("custLifeState", "1");
        JsonObject archive = new JsonObject();
        archive.addProperty("custId", custId);
        archive.addProperty("custLifeState", "1");
        archive.addProperty("isCurrent", "1");
        archive.addProperty("pregExpectingDate", r.need("pregExpectingDate", "请选择预产期"));
        archive.addProperty("pregBeforeWeight", r.need("pregBeforeWeight", "请填写孕前体重"));
        archive.addProperty("pregEmbryoNum", r.need("pregEmbryoNum", "请选择胎数"));
        for (JsonObject a : store.records(custId, "pregArchives")) {
            a.addProperty("isCurrent", "0");
        }
        store.add(custId, "pregArchives", "pregId", archive);
        return u;
    }

    // ---- questions in circles ----

    private JsonObject settings() {
        return store.shared("quizSettings").get(0);
    }

    /** Free questions left, their number, the cost of a paid one and the balance (QuestionInfoBean). */
    private JsonObject questionInfo(JsonObject user) {
        int free = settings().get("freeQuestions").getAsInt();
        int used = user.has("quizFreeUsed") ? user.get("quizFreeUsed").getAsInt() : 0;
        JsonObject o = new JsonObject();
        o.addProperty("freeQuestionCount", free);
        o.addProperty("questionCount", Math.max(0, free - used));
        o.addProperty("costBeanNum", settings().get("questionCost").getAsInt());
        o.addProperty("maiDou", MineServiceArea.balance(user));
        return o;
    }

    /** A question (a circle post of type 5): free while free ones are left, then it costs 麦豆; not enough: refused. */
    private Object ask(Request r) {
        JsonObject req = r.object("request");
        String title = r.need("carTitle", "请输入帖子标题");
        if (str(req, "carContent").length() < 10) {
            throw ApiError.bad("帖子内容请不要少于10个字");
        }
        JsonArray circles = req.has("communityIds") && req.get("communityIds").isJsonArray() ? req.getAsJsonArray("communityIds") : new JsonArray();
        if (circles.size() == 0) {
            throw ApiError.bad("请选择要发布的圈子");
        }
        JsonObject info = questionInfo(r.user);
        int cost = info.get("costBeanNum").getAsInt();
        if (info.get("questionCount").getAsInt() > 0) {
            int used = r.user.has("quizFreeUsed") ? r.user.get("quizFreeUsed").getAsInt() : 0;
            r.user.addProperty("quizFreeUsed", used + 1);
        } else if (MineServiceArea.balance(r.user) >= cost) {
            r.user.addProperty("maiDou", MineServiceArea.balance(r.user) - cost);
        } else {
            throw ApiError.bad("您的麦豆不足");
        }
        JsonObject p = new JsonObject();
        p.addProperty("carId", "car" + store.newId());
        p.addProperty("custId", str(r.user, "custId"));
        p.add("communityIds", circles);
        p.addProperty("carType", "5");
        p.addProperty("carTitle", title);
        p.addProperty("carContent", str(req, "carContent"));
        if (req.has("urls") && req.get("urls").isJsonArray()) {
            p.add("urls", req.get("urls"));
            p.addProperty("attachType", str(req, "attachType"));
        }
        p.addProperty("carPublishTime", Store.now());
        store.shared("circlePosts").add(p);
        return str(p, "carId");
    }
}
