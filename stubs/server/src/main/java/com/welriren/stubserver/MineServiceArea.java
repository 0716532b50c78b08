// The server stand-in: the Mine tab's paid things. Questions to doctors paid with 麦豆 (the user's "maiDou" balance),
// consultation orders, purchased services and their evaluations, reports, assessments, courses with chapters
// (study records, appraisals), collections. Nothing here is bought or paid by the app: the static methods below are
// the calls a test makes for what only a payment, a doctor or the company's server could do.
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welriren.stubserver.Store.str;

public class MineServiceArea implements Area {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("querypage", this::questions);
        s.on("customer/msgboard/getMsgBoard", this::question);
        s.on("customer/msgboard/querybeannum", this::beans);
        s.on("customer/msgboard/addMsgBoard", this::ask);
        s.on("getMyConsultList", this::orders);
        s.on("getOrderDetail", r -> order(r, r.need("orderNo", "缺少订单号")));
        s.on("getOrderDetailAndMsg", this::orderAndMessages);
        s.on("cancelConsultOrder", this::cancelOrder);
        s.on("delConsultOrder", this::deleteOrder);
        s.on("findMyService", r -> Store.page(newestFirst(store.records(me(r), "services")), r));
        s.on("cusComment/add", this::commentService);
        s.on("cusComment/getcommentsbyid", this::serviceComment);
        s.on("queryReport", r -> Store.page(newestFirst(store.records(me(r), "reports")), r));
        s.on("getMyAssessPageList", r -> Store.page(newestFirst(store.records(me(r), "assessments")), r));
        s.on("commodityCourse/getMyCoursePageInfo", this::myCourses);
        s.on("commodityCourse/chapterPageDetail", this::chapterPage);
        s.on("commodityCourse/changeChapter", r -> chapter(r, course(r.need("courseId", "缺少课程")), r.param("chapterId"), true));
        s.on("commodityCourse/publishLearnHistory", this::learn);
        s.on("commodityCourse/getLearnHistoryPageInfo", r -> Store.page(store.records(me(r), "studyRecords"), r));
        s.on("commodityCourse/publishComment", this::commentCourse);
        s.on("cusStoreup/findStoreCourse", r -> Store.page(newestFirst(store.records(me(r), "storeCourses")), r));
        s.on("cusStoreup/findStoreScience", r -> Store.page(newestFirst(store.records(me(r), "storeScience")), r));
        s.on("cusStoreup/findStoreService", r -> Store.page(newestFirst(store.records(me(r), "storeServices")), r));
    }

    // ---- questions to doctors ----

    static int balance(JsonObject user) {
        return user.has("maiDou") ? user.get("maiDou").getAsInt() : 0;
    }

    private int cost() {
        return store.shared("mineSettings").get(0).get("questionCost").getAsInt();
    }

    private Object questions(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : newestFirst(store.records(me(r), "questions"))) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "mbContent", "createTime", "mbIsAnswer", "read"}) {
                row.add(f, q.get(f));
            }
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    /** The question and its answer (null until a doctor answers); reading it marks it read. */
    private Object question(Request r) {
        JsonObject q = store.find(me(r), "questions", "id", r.need("askId", "缺少问题"));
        if (q == null) {
            throw ApiError.bad("问题不存在");
        }
        q.addProperty("read", true);
        JsonObject ask = new JsonObject();
        ask.add("mbUserName", q.get("mbUserName"));
        ask.add("headSculpture", r.user.get("custHeadSculpture"));
        ask.add("mbContent", q.get("mbContent"));
        ask.add("createTime", q.get("createTime"));
        JsonObject o = new JsonObject();
        o.add("ask", ask);
        o.add("answer", q.get("answer"));
        return o;
    }

    private Object beans(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("totalBeanNum", String.valueOf(balance(r.user)));
        o.addProperty("costBeanNum", String.valueOf(cost()));
        return o;
    }

    /** A question to a doctor costs questionCost 麦豆 from the balance; not enough: refused. */
    private Object ask(Request r) {
        String owner = me(r);
        String content = r.need("content", "请输入问题内容");
        String docId = r.need("docId", "请选择医生");
        int cost = cost();
        int balance = balance(r.user);
        if (balance < cost) {
            throw ApiError.bad("麦豆不足，提问需要" + cost + "麦豆");
        }
        r.user.addProperty("maiDou", balance - cost);
        JsonObject q = new JsonObject();
        q.addProperty("mbApp", 1);
        q.addProperty("mbUser", owner);
        q.addProperty("mbUserName", name(r.user));
        q.addProperty("mbTargetApp", r.intParam("targetApp", 2));
        q.addProperty("mbTargetUser", docId);
        q.addProperty("mbTargetUserName", r.param("docName"));
        q.addProperty("mbContent", content);
        q.addProperty("mbTime", Store.now());
        q.addProperty("mbIsAnswer", 0);
        q.addProperty("read", false);
        return store.add(owner, "questions", "id", q);
    }

    /** A doctor answers a question of the user {@code custId}. */
    public static void answerQuestion(Store store, String custId, String askId, String text) {
        synchronized (store) {
            JsonObject q = store.find(custId, "questions", "id", askId);
            JsonObject a = new JsonObject();
            a.addProperty("mbUserName", str(q, "mbTargetUserName"));
            a.addProperty("mbContent", text);
            a.addProperty("createTime", Store.now());
            q.add("answer", a);
            q.addProperty("mbIsAnswer", 1);
            q.addProperty("read", false);
        }
    }

    /** Sets the user's 麦豆 balance (bought or earned elsewhere). */
    public static void setMaiDou(Store store, String custId, int beans) {
        synchronized (store) {
            user(store, custId).addProperty("maiDou", beans);
        }
    }

    public static int maiDou(Store store, String custId) {
        synchronized (store) {
            return balance(user(store, custId));
        }
    }

    // ---- consultation orders: 1 unpaid, 2 cancelled, 3 waiting, 4 in service, 5/-1 done, 6 refused, 7 charged back ----

    private Object orders(Request r) {
        String type = r.param("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : newestFirst(store.records(me(r), "consultOrders"))) {
            String state = str(o, "oderState");
            if (type == null || type.isEmpty() || type.equals(state)
                    || "-2".equals(type) && Arrays.asList("2", "5", "-1").contains(state)) {
                list.add(o);
            }
        }
        return Store.page(list, r);
    }

    private JsonObject order(Request r, String orderNo) {
        JsonObject o = store.find(me(r), "consultOrders", "orderCode", orderNo);
        if (o == null) {
            throw ApiError.bad("订单不存在");
        }
        return o;
    }

    /** The order (by number, else the newest with the doctor; none: no value) with its chat (ChatArea.addConsultMessage). */
    private Object orderAndMessages(Request r) {
        String orderNo = r.param("orderNo");
        JsonObject found = null;
        if (orderNo == null || orderNo.isEmpty()) {
            for (JsonObject o : newestFirst(store.records(me(r), "consultOrders"))) {
                if (found == null && str(o, "doctorHxCode").equals(r.param("doctorHxCode"))) {
                    found = o;
                }
            }
            if (found == null) {
                return null;
            }
        }
        JsonObject o = (found != null ? found : order(r, orderNo)).deepCopy();
        if (!o.has("advisoryChatHistoryList")) {
            o.add("advisoryChatHistoryList", new JsonArray());
        }
        // seconds left: a paid order waits 24 h for the doctor, an accepted one is served for 24 h
        String from = str(o, "3".equals(str(o, "oderState")) ? "orderTime" : "orderReceptionTime");
        if (Arrays.asList("3", "4").contains(str(o, "oderState")) && !from.isEmpty()) {
            long since = java.time.Duration.between(java.time.LocalDateTime.parse(from.replace(' ', 'T')), java.time.LocalDateTime.now()).getSeconds();
            o.addProperty("orderOverTime", String.valueOf(Math.max(0, 24 * 3600 - since)));
        }
        return o;
    }

    private Object cancelOrder(Request r) {
        JsonObject o = order(r, r.arg(0));
        if (!"1".equals(str(o, "oderState"))) {
            throw ApiError.bad("只有待支付的订单可以取消");
        }
        o.addProperty("oderState", 2);
        o.addProperty("orderHandlingTime", Store.now());
        return true;
    }

    private Object deleteOrder(Request r) {
        JsonObject o = order(r, r.arg(0));
        if (!Arrays.asList("2", "5", "6", "7", "-1").contains(str(o, "oderState"))) {
            throw ApiError.bad("进行中的订单不能删除");
        }
        return store.remove(me(r), "consultOrders", "orderCode", str(o, "orderCode"));
    }

    /** A new unpaid order (state 1) of the user with a doctor of the seed; type 1 text, 2 video. Returns its code. */
    public static String placeConsultOrder(Store store, String custId, String doctorId, int type, String description) {
        synchronized (store) {
            JsonObject doctor = seedItem(store, "mineDoctors", "doctorId", doctorId);
            JsonObject user = user(store, custId);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"doctorId", "doctorName", "doctorHead", "doctorDepart", "doctorPosition", "doctorHxCode", "doctorSex"}) {
                o.add(f, doctor.get(f));
            }
            o.addProperty("custId", custId);
            o.addProperty("advisoryOrderType", type);
            o.addProperty("oderState", 1);
            o.addProperty("orderMoney", str(doctor, type == 2 ? "videoPrice" : "textPrice"));
            o.addProperty("orderTime", Store.now());
            o.addProperty("patientName", name(user));
            o.addProperty("patientSex", "1".equals(str(user, "custSex")) ? 1 : 2);
            o.addProperty("patientAge", age(str(user, "custBirthday")));
            o.add("patientHeadPortrait", user.get("custHeadSculpture"));
            o.addProperty("advisoryDiseaseDescription", description);
            if (type == 2) {
                o.addProperty("advisoryVideoAppointmentTime", LocalDate.now().plusDays(1) + " 09:00-09:30");
            }
            o.add("imgs", new JsonArray());
            o.addProperty("orderCode", "ZX" + store.newId());
            store.add(custId, "consultOrders", "orderCode", o);
            return str(o, "orderCode");
        }
    }

    /** The order is paid: it waits for the doctor (state 3). */
    public static void payConsultOrder(Store store, String custId, String orderCode) {
        handleConsultOrder(store, custId, orderCode, 3, null);
    }

    /** The doctor's side: accepts (4), finishes (5), refuses (6, with a reason) or charges back (7). */
    public static void handleConsultOrder(Store store, String custId, String orderCode, int state, String result) {
        synchronized (store) {
            JsonObject o = store.find(custId, "consultOrders", "orderCode", orderCode);
            o.addProperty("oderState", state);
            if (state == 4) {
                o.addProperty("orderReceptionTime", Store.now());
            } else if (state != 3) {
                o.addProperty("orderHandlingTime", Store.now());
                o.addProperty("orderHandlingResult", result);
            }
        }
    }

    // ---- purchased services ----

    private Object commentService(Request r) {
        String owner = me(r);
        String content = r.need("commentContent", "请填写评论内容");
        String grade = r.need("commentGrade", "请选择评价标签");
        if (!grade.matches("[1-5]")) {
            throw ApiError.bad("请选择评价标签");
        }
        JsonObject bought = store.find(owner, "services", "orderid", r.param("commentOrderId"));
        if (bought == null || !str(bought, "serviceId").equals(r.param("commentGoodsId"))) {
            throw ApiError.bad("未购买该服务");
        }
        if (!"0".equals(str(bought, "isCommented"))) {
            throw ApiError.bad("该服务已评价");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentGrade", grade);
        c.addProperty("commentContent", content);
        c.addProperty("commentGoodsId", str(bought, "serviceId"));
        c.addProperty("commentOrderId", str(bought, "orderid"));
        store.add(owner, "serviceComments", "commentId", c);
        bought.addProperty("isCommented", "1");
        bought.add("commentId", c.get("commentId"));
        return true;
    }

    private Object serviceComment(Request r) {
        JsonObject c = store.find(me(r), "serviceComments", "commentId", r.need("commentId", "缺少评价"));
        if (c == null) {
            throw ApiError.bad("评价不存在");
        }
        return c;
    }

    /** The user has bought a service of the seed (paid elsewhere); returns the order id. */
    public static String buyService(Store store, String custId, String serviceId) {
        synchronized (store) {
            JsonObject s = seedItem(store, "mineServices", "serviceId", serviceId);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"serviceId", "serviceName", "serviceDesc", "serviceCover", "doctorId", "hasDoctorMethod", "isCanBuyAgain"}) {
                o.add(f, s.get(f));
            }
            o.addProperty("buyTime", Store.now());
            o.addProperty("isCanComment", "1");
            o.addProperty("isCommented", "0");
            o.addProperty("orderid", "FW" + store.newId());
            store.add(custId, "services", "orderid", o);
            return str(o, "orderid");
        }
    }

    // ---- reports and assessments (made by the company's side) ----

    /** A report for the user, e.g. examCode "DynamicBloodSugarReport" or "exam_stage_analysis_report"; examCategory carries the service dates the list shows. */
    public static String addReport(Store store, String custId, String examCode, String categoryName, String serviceName, String serviceDates) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.addProperty("examCode", examCode);
            o.addProperty("examCategory", serviceDates);
            o.addProperty("examCategoryName", categoryName);
            o.addProperty("examServiceName", serviceName);
            o.addProperty("examDateStr", LocalDate.now().toString());
            o.addProperty("isRead", 0);
            return str(store.add(custId, "reports", "examId", o), "examId");
        }
    }

    /** An assessment of the seed bought by the user: state 2 not yet taken, 3 submitted, 1 report ready. */
    public static void addAssessment(Store store, String custId, String assessId, String state) {
        synchronized (store) {
            JsonObject a = seedItem(store, "mineAssessments", "id", assessId).deepCopy();
            a.addProperty("state", state);
            if (!"2".equals(state)) {
                a.addProperty("scaleResultId", "R" + store.newId());
            }
            store.records(custId, "assessments").add(a);
        }
    }

    // ---- courses ----

    private JsonObject course(String courseId) {
        for (JsonObject c : store.shared("mineCourses")) {
            if (str(c, "id").equals(courseId)) {
                return c;
            }
        }
        throw ApiError.bad("课程不存在");
    }

    private JsonObject bought(String owner, String courseId) {
        return store.find(owner, "courses", "courseId", courseId);
    }

    /** Paid courses (coursePayType 1) are open once bought; free (2) and member (3) ones always. */
    private boolean open(String owner, JsonObject course) {
        return !"1".equals(str(course, "coursePayType")) || bought(owner, str(course, "id")) != null;
    }

    private Object myCourses(Request r) {
        String owner = me(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : newestFirst(store.records(owner, "courses"))) {
            JsonObject c = course(str(b, "courseId"));
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            for (String f : new String[]{"courseName", "courseThumbnail", "courseChapterNum", "docName", "docPosition", "hospital"}) {
                row.add(f, c.get(f));
            }
            row.add("orderTime", b.get("createTime"));
            row.addProperty("canComment", !b.has("comment"));
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    private JsonObject history(String owner, String courseId, String chapterId) {
        for (JsonObject h : store.records(owner, "studyRecords")) {
            if (str(h, "courseId").equals(courseId) && str(h, "chapterId").equals(chapterId)) {
                return h;
            }
        }
        return null;
    }

    /** The course page at a chapter (the given one, else the last studied, else the first). */
    private Object chapterPage(Request r) {
        String owner = me(r);
        JsonObject c = course(r.need("courseId", "缺少课程"));
        boolean open = open(owner, c);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "courseName", "courseCode", "courseContent", "courseCover", "courseThumbnail",
                "courseChapterNum", "coursePayType", "coursePrice", "courseMarkprice", "limitedFreeRemain"}) {
            o.add(f, c.get(f));
        }
        o.addProperty("hasBuy", bought(owner, str(c, "id")) != null);
        o.addProperty("hasStoreUp", store.find(owner, "storeCourses", "courseId", str(c, "id")) != null);
        JsonArray list = new JsonArray();
        String chapterId = r.param("chapterId");
        for (JsonElement e : c.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "resourceId", "chapterType", "resCover", "resTitle", "resType", "resDuration", "resSize"}) {
                row.add(f, ch.get(f));
            }
            row.addProperty("canWatch", ch.get("freeTrial").getAsBoolean());
            JsonObject h = history(owner, str(c, "id"), str(ch, "id"));
            row.addProperty("hasStudied", h != null);
            if (h != null) {
                row.add("learnTime", h.get("learnTime"));
                row.add("learnProgress", h.get("learnProgress"));
            }
            list.add(row);
        }
        if (chapterId == null || chapterId.isEmpty()) {
            List<JsonObject> studied = store.records(owner, "studyRecords");
            chapterId = studied.stream().filter(h -> str(h, "courseId").equals(str(c, "id"))).map(h -> str(h, "chapterId"))
                    .findFirst().orElse(str(list.get(0).getAsJsonObject(), "id"));
        }
        o.add("resourceList", list);
        o.add("resourceVo", chapter(r, c, chapterId, false));
        JsonObject h = history(owner, str(c, "id"), chapterId);
        o.addProperty("hasStudied", h != null);
        if (h != null) {
            o.add("learnTime", h.get("learnTime"));
            o.add("learnProgress", h.get("learnProgress"));
        }
        return o;
    }

    /** One chapter; a locked one (paid course not bought, no free trial) comes without its content, or is refused when asked for alone. */
    private JsonObject chapter(Request r, JsonObject course, String chapterId, boolean refuseLocked) {
        String owner = me(r);
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            if (!str(ch, "id").equals(chapterId)) {
                continue;
            }
            boolean canWatch = ch.get("freeTrial").getAsBoolean() || open(owner, course);
            if (!canWatch && refuseLocked) {
                throw ApiError.bad("购买课程后才能学习该章节");
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "resCover", "resDuration", "resSize", "resTitle", "resType", "resSpeakerType", "speakerInfo"}) {
                o.add(f, ch.get(f));
            }
            o.add("resId", ch.get("resourceId"));
            o.add("resName", ch.get("resTitle"));
            o.addProperty("canWatch", canWatch);
            if (canWatch) {
                for (String f : new String[]{"resContext", "resVideo", "resVoice", "resVoiceDraft"}) {
                    o.add(f, ch.get(f));
                }
            }
            return o;
        }
        throw ApiError.bad("章节不存在");
    }

    /** Progress in a chapter one may study: the study record moves to the top. */
    private Object learn(Request r) {
        String owner = me(r);
        JsonObject c = course(r.need("courseId", "缺少课程"));
        JsonObject ch = chapter(r, c, r.need("chapterId", "缺少章节"), true);
        JsonObject h = history(owner, str(c, "id"), str(ch, "id"));
        List<JsonObject> records = store.records(owner, "studyRecords");
        if (h == null) {
            h = new JsonObject();
            h.add("courseId", c.get("id"));
            h.add("chapterId", ch.get("id"));
            h.add("chapteName", ch.get("resTitle"));
        }
        records.remove(h);
        h.add("courseState", c.get("courseState"));
        h.addProperty("learnTime", r.param("learnTime"));
        h.addProperty("learnProgress", r.param("learnProgress"));
        h.addProperty("createTime", Store.now());
        records.add(0, h);
        return true;
    }

    private Object commentCourse(Request r) {
        String owner = str(r.user, "custId");
        String userId = r.param("commentUserId");
        if (userId != null && !userId.isEmpty() && !userId.equals(owner)) {
            throw ApiError.bad("用户信息不匹配");
        }
        JsonObject b = bought(owner, r.need("courseId", "缺少课程"));
        if (b == null) {
            throw ApiError.bad("购买课程后才能评价");
        }
        if (b.has("comment")) {
            throw ApiError.bad("您已评价过该课程");
        }
        String level = r.need("commentLevel", "请选择评分");
        if (!level.matches("[1-5]")) {
            throw ApiError.bad("请选择评分");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentLevel", level);
        c.addProperty("commentLabel", r.param("commentLabel"));
        c.addProperty("commentContent", r.need("commentContent", "请输入评价内容"));
        c.addProperty("createTime", Store.now());
        b.add("comment", c);
        return true;
    }

    /** The user has bought a course of the seed (paid elsewhere). */
    public static void buyCourse(Store store, String custId, String courseId) {
        synchronized (store) {
            JsonObject b = new JsonObject();
            b.addProperty("courseId", courseId);
            store.add(custId, "courses", "courseId", b);
        }
    }

    /** The course appraisal the user left, or null. */
    public static JsonObject courseComment(Store store, String custId, String courseId) {
        synchronized (store) {
            JsonObject b = store.find(custId, "courses", "courseId", courseId);
            return b == null || !b.has("comment") ? null : b.getAsJsonObject("comment").deepCopy();
        }
    }

    // ---- collections (made in the web pages) ----

    /** The user collects a course, a science article or a service of the seed. */
    public static void collect(Store store, String custId, String kind, String id) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            switch (kind) {
                case "course":
                    JsonObject c = seedItem(store, "mineCourses", "id", id);
                    o.addProperty("courseId", id);
                    o.add("courseName", c.get("courseName"));
                    o.add("courseCover", c.get("courseCover"));
                    o.add("courseChapterNum", c.get("courseChapterNum"));
                    o.add("docName", c.get("docName"));
                    o.add("position", c.get("docPosition"));
                    o.add("hospital", c.get("hospital"));
                    o.add("depart", c.get("depart"));
                    store.add(custId, "storeCourses", "courseId", o);
                    break;
                case "science":
                    store.add(custId, "storeScience", "resourceId", seedItem(store, "mineScience", "resourceId", id).deepCopy());
                    break;
                default:
                    JsonObject s = seedItem(store, "mineServices", "serviceId", id);
                    for (String f : new String[]{"serviceId", "serviceName", "serviceCover", "price", "markprice", "recommendId"}) {
                        o.add(f, s.get(f));
                    }
                    store.add(custId, "storeServices", "serviceId", o);
            }
        }
    }

    // ---- helpers ----

    /** The logged-in user's id; a custId or userId sent must be that user's. */
    private static String me(Request r) {
        String own = str(r.user, "custId");
        for (String name : new String[]{"custId", "userId"}) {
            String id = r.param(name);
            if (id != null && !id.isEmpty() && !id.equals(own)) {
                throw ApiError.bad("用户信息不匹配");
            }
        }
        return own;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static JsonObject user(Store store, String custId) {
        for (JsonObject u : store.users.values()) {
            if (str(u, "custId").equals(custId)) {
                return u;
            }
        }
        throw new IllegalArgumentException("no user " + custId);
    }

    private static JsonObject seedItem(Store store, String kind, String idField, String id) {
        for (JsonObject o : store.shared(kind)) {
            if (str(o, idField).equals(id)) {
                return o;
            }
        }
        throw new IllegalArgumentException("no " + kind + " " + id);
    }

    private static String name(JsonObject user) {
        String name = str(user, "custNickname");
        return name.isEmpty() ? str(user, "custName") : name;
    }

    private static String age(String birthday) {
        try {
            return String.valueOf(java.time.Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
