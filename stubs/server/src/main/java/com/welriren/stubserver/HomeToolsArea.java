// The server stand-in: the home area's content and messages. Health education by date, pregnancy-school courses,
// health knowledge and play guides, lives (from the seed, paged and searched); doctors' reminders with their task
// checks, Q&A and interaction messages, consumption records (stored per user), the unread count of each kind of
// message; inspection reports (stored, edited, deleted). What only doctors or other users send (reminders, messages,
// orders, live sign-ups, finished tasks) is stored per user under its kind ("exhorts", "questionMsgs",
// "interactMsgs", "orders", "liveApplies", "taskDone").
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.welriren.stubserver.Store.array;
import static com.welriren.stubserver.Store.member;
import static com.welriren.stubserver.Store.str;

public class HomeToolsArea implements Area {
    /** Days of health education on one page. */
    static final int EDUCATION_DAYS_PER_PAGE = 3;
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("customer/coursespage", this::education);
        s.on("course/querypregcourse", this::weekCourses);
        s.on("course/getcourselist", this::courseList);
        s.on("getResources", this::knowledge);
        s.on("searchResources", this::searchKnowledge);
        s.on("getSysGuideList", r -> Store.page(withBase(store.shared("sysGuides"), r, "icon"), r));
        s.on("customer/myexhort/getDoctorListByExhort", this::exhortDoctors);
        s.on("customer/myexhort/exhortlistbydoctor", this::exhorts);
        s.on("customer/myexhort/getExhortById", this::exhort);
        s.on("checkTaskIsFinish", r -> taskDone(store, me(r), r.param("date"), r.param("taskRecordType"), r.param("taskType")) ? 1 : 0);
        s.on("queryQuestionsPage", r -> Store.page(newestFirst(store.records(me(r), "questionMsgs"), m -> true), r));
        s.on("queryInteractPage", r -> Store.page(newestFirst(store.records(me(r), "interactMsgs"), HomeToolsArea::comment), r));
        s.on("queryPraiseFollowPage", r -> Store.page(newestFirst(store.records(me(r), "interactMsgs"), m -> !comment(m)), r));
        s.on("queryUnreadInteractMsgNum", this::unreadInteract);
        s.on("readMsg", this::read);
        s.on("customer/message/ishasnewmsg", r -> store.records(me(r), "questionMsgs").stream().anyMatch(HomeToolsArea::unread)
                || store.records(me(r), "interactMsgs").stream().anyMatch(HomeToolsArea::unread));
        s.on("customer/myorder/findmyorderpage", r -> shown(Store.page(newestFirst(store.records(me(r), "orders"),
                o -> str(o, "orderState").equals(r.need("orderState", "缺少订单状态"))), r)));
        s.on("queryUnreadMsgNum", this::unreadNum);
        s.on("getLiveHomeVo", this::liveHome);
        s.on("curriculum/live/getRestPlatformLiveCurriculumPage", r -> Store.page(lives(r, l -> true), r));
        s.on("curriculum/live/getRestApplyLiveCurriculumVoPage", r -> Store.page(lives(r, l -> applied(r, l)), r));
        s.on("cusExamReport/getReportsByCustId", r -> reports(r, member(r)));
        s.on("cusExamReport/addExamReport", this::addReport);
        s.on("cusExamReport/editExamReport", this::editReport);
        s.on("cusExamReport/deleteExamReport", this::deleteReport);
    }

    // ---- health education: the seed's items dated today minus "day", grouped by date, newest day first ----

    private Object education(Request r) {
        String serviceId = r.param("serviceId");
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<JsonObject> items = new ArrayList<>(store.shared("educationCourses"));
        items.sort(Comparator.comparingInt(o -> o.get("day").getAsInt()));
        for (JsonObject item : items) {
            if (serviceId != null && !serviceId.isEmpty() && !serviceId.equals(str(item, "serviceId"))) {
                continue;
            }
            JsonObject course = withBase(item, r, "taskImg");
            course.remove("day");
            course.addProperty("taskState", store.find(me(r), "educationRead", "taskUrl", str(item, "taskUrl")) == null ? 0 : 1);
            days.computeIfAbsent(LocalDate.now().minusDays(item.get("day").getAsInt()).toString(), d -> new JsonArray()).add(course);
        }
        int page = Math.max(1, r.intParam("page", 1));
        List<String> dates = new ArrayList<>(days.keySet());
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * EDUCATION_DAYS_PER_PAGE; i < Math.min(dates.size(), page * EDUCATION_DAYS_PER_PAGE); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", dates.get(i));
            day.add("courses", days.get(dates.get(i)));
            content.add(day);
        }
        JsonObject o = new JsonObject();
        o.addProperty("last", page * EDUCATION_DAYS_PER_PAGE >= dates.size());
        o.add("content", content);
        return o;
    }

    // ---- pregnancy-school courses ----

    /** The courses of a week ("" = the user's week of pregnancy now, from the current archive's due date). */
    private Object weekCourses(Request r) {
        String week = r.param("pregWeek");
        if (week == null || week.isEmpty()) {
            week = currentWeek(r.user);
        }
        JsonObject o = new JsonObject();
        String w = week;
        o.addProperty("pregWeek", w);
        o.add("pageCourse", Store.page(courses(r, c -> str(c, "pregWeek").equals(w)), r));
        return o;
    }

    private Object courseList(Request r) {
        String name = r.param("courseName");
        return Store.page(courses(r, c -> name == null || name.isEmpty()
                || str(c, "resTitle").contains(name) || str(c, "resSummary").contains(name)), r);
    }

    private List<JsonObject> courses(Request r, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.shared("pregCourses")) {
            if (which.test(c)) {
                JsonObject course = withBase(c, r, "resCover");
                course.addProperty("isStudy", store.find(me(r), "courseStudied", "resId", str(c, "resId")) == null ? "0" : "1");
                list.add(course);
            }
        }
        return list;
    }

    /** Week of pregnancy (1-40) now: 280 days before the due date is day 0; none without a current pregnancy. */
    private String currentWeek(JsonObject user) {
        for (JsonObject a : store.records(str(user, "custId"), "pregArchives")) {
            if ("1".equals(str(a, "isCurrent")) && !str(a, "pregExpectingDate").isEmpty()) {
                long days = 280 - ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(a, "pregExpectingDate")));
                return String.valueOf(Math.max(1, Math.min(40, days / 7)));
            }
        }
        return "";
    }

    // ---- health knowledge ----

    /** The tags, and a page of the resources of one tag (none given: the first tag). */
    private Object knowledge(Request r) {
        List<JsonObject> tags = store.shared("knowledgeTags");
        String tag = r.param("tag");
        String t = tag == null || tag.isEmpty() ? (tags.isEmpty() ? "" : str(tags.get(0), "tagId")) : tag;
        JsonObject o = new JsonObject();
        o.add("tags", array(tags));
        o.add("resources", Store.page(resources(r, res -> str(res, "tagId").equals(t)), r));
        return o;
    }

    private Object searchKnowledge(Request r) {
        String text = r.need("param", "请输入搜索内容");
        return Store.page(resources(r, res -> str(res, "resourceTitle").contains(text) || str(res, "resourceIntro").contains(text)), r);
    }

    private List<JsonObject> resources(Request r, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject res : store.shared("knowledgeResources")) {
            if (which.test(res)) {
                list.add(withBase(res, r, "resourceCover"));
            }
        }
        return list;
    }

    // ---- doctors' reminders ----

    /** The doctors who sent the user reminders, latest first, each with its latest reminder and unread count. */
    private Object exhortDoctors(Request r) {
        Map<String, JsonObject> byDoctor = new LinkedHashMap<>();
        for (JsonObject e : newestFirst(store.records(me(r), "exhorts"), e -> true)) {
            JsonObject d = byDoctor.get(str(e, "doctorId"));
            if (d == null) {
                d = withBase(doctor(str(e, "doctorId")), r, "userHeadSculpture");
                d.addProperty("messageContent", str(e, "messageContent"));
                d.addProperty("messageTime", str(e, "createTime"));
                d.addProperty("targetUserName", str(e, "targetUserName"));
                d.addProperty("relationName", str(e, "relationName"));
                d.addProperty("unreadcount", 0);
                byDoctor.put(str(e, "doctorId"), d);
            }
            if (!e.has("read") || !e.get("read").getAsBoolean()) {
                d.addProperty("unreadcount", d.get("unreadcount").getAsInt() + 1);
            }
        }
        for (JsonObject d : byDoctor.values()) {
            d.addProperty("messageReadState", d.get("unreadcount").getAsInt() == 0 ? 1 : 0);
        }
        return Store.page(new ArrayList<>(byDoctor.values()), r);
    }

    /** One doctor's reminders: page 1 the newest, each page oldest first (the screen puts older pages on top); read from now on. */
    private Object exhorts(Request r) {
        String doctorId = r.need("doctorId", "缺少医生");
        JsonObject doctor = withBase(doctor(doctorId), r, "userHeadSculpture");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : newestFirst(store.records(me(r), "exhorts"), e -> str(e, "doctorId").equals(doctorId))) {
            JsonObject o = exhortAnswer(r, e);
            o.addProperty("userName", str(doctor, "userName"));
            o.addProperty("userHeadImg", str(doctor, "userHeadSculpture"));
            o.addProperty("userHospital", str(doctor, "userHospital"));
            o.addProperty("userPosition", str(doctor, "userPosition"));
            list.add(o);
        }
        JsonObject page = Store.page(list, r);
        JsonArray shown = page.getAsJsonArray("list");
        JsonArray oldestFirst = new JsonArray();
        for (int i = shown.size() - 1; i >= 0; i--) {
            oldestFirst.add(shown.get(i));
            store.find(me(r), "exhorts", "id", str(shown.get(i).getAsJsonObject(), "id")).addProperty("read", true);
        }
        page.add("list", oldestFirst);
        page.add("records", oldestFirst);
        return page;
    }

    private Object exhort(Request r) {
        JsonObject e = store.find(me(r), "exhorts", "id", r.need("exhortId", "缺少叮嘱"));
        if (e == null) {
            throw ApiError.bad("叮嘱不存在");
        }
        return exhortAnswer(r, e);
    }

    /** A reminder as the app reads it: its message (plan, pictures, tasks with their state now) as a JSON string. */
    private JsonObject exhortAnswer(Request r, JsonObject e) {
        JsonObject o = e.deepCopy();
        o.remove("read");
        if (e.has("message")) {
            JsonObject message = e.getAsJsonObject("message").deepCopy();
            if (message.has("dataArr")) {
                for (JsonElement day : message.getAsJsonArray("dataArr")) {
                    JsonObject d = day.getAsJsonObject();
                    if (d.has("data")) {
                        for (JsonElement task : d.getAsJsonArray("data")) {
                            JsonObject t = task.getAsJsonObject();
                            t.addProperty("taskState", taskDone(store, me(r), str(d, "date"), str(t, "taskRecordType"), str(t, "taskType")) ? 1 : 0);
                        }
                    }
                }
            }
            o.remove("message");
            o.addProperty("messageJson", message.toString());
        }
        return o;
    }

    /** Whether the user's finished tasks (records "taskDone") hold this task on that date. */
    static boolean taskDone(Store store, String owner, String date, String recordType, String type) {
        for (JsonObject t : store.records(owner, "taskDone")) {
            if (str(t, "date").equals(date) && str(t, "taskRecordType").equals(recordType) && str(t, "taskType").equals(type)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject doctor(String id) {
        for (JsonObject d : store.shared("exhortDoctors")) {
            if (str(d, "userId").equals(id)) {
                return d;
            }
        }
        throw ApiError.bad("医生不存在");
    }

    // ---- Q&A and interaction messages ----

    /** Types 2 and 4 are comments (left tab); 1 and 3 praise, 5 a new follower (right tab). */
    private static boolean comment(JsonObject m) {
        return "2".equals(str(m, "type")) || "4".equals(str(m, "type"));
    }

    private static boolean unread(JsonObject m) {
        return !"1".equals(str(m, "msgReadState"));
    }

    private Object unreadInteract(Request r) {
        int comments = 0;
        int others = 0;
        for (JsonObject m : store.records(me(r), "interactMsgs")) {
            if (unread(m)) {
                if (comment(m)) {
                    comments++;
                } else {
                    others++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("interactNum", comments);
        o.addProperty("praiseFollowNum", others);
        return o;
    }

    private Object read(Request r) {
        String id = r.need("id", "缺少消息");
        for (String kind : new String[]{"questionMsgs", "interactMsgs"}) {
            JsonObject m = store.find(me(r), kind, "id", id);
            if (m != null) {
                m.addProperty("msgReadState", 1);
                return true;
            }
        }
        throw ApiError.bad("消息不存在");
    }

    /** A page of records, each read from now on (a paid order is unread until the consumption list shows it). */
    private static JsonObject shown(JsonObject page) {
        for (JsonElement o : page.getAsJsonArray("list")) {
            o.getAsJsonObject().addProperty("read", true);
        }
        return page;
    }

    /** The unread count of each kind the message page lists: reminders, questions to doctors, paid orders (no system messages are kept). */
    private Object unreadNum(Request r) {
        JsonArray list = new JsonArray();
        int[] nums = {0, unread(r, "orders", o -> "1".equals(str(o, "orderState"))), unread(r, "exhorts", e -> true),
                unread(r, "questions", q -> true)};
        String[] kinds = {"系统消息", "消费消息", "叮嘱消息", "问答消息"};
        for (int i = 0; i < kinds.length; i++) {
            JsonObject kind = new JsonObject();
            kind.addProperty("msgType", kinds[i]);
            kind.addProperty("msgNum", String.valueOf(nums[i]));
            list.add(kind);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** How many of the user's records of a kind that pass are not read. */
    private int unread(Request r, String kind, Predicate<JsonObject> which) {
        int n = 0;
        for (JsonObject o : store.records(me(r), kind)) {
            n += which.test(o) && !(o.has("read") && o.get("read").getAsBoolean()) ? 1 : 0;
        }
        return n;
    }

    // ---- lives ----

    private Object liveHome(Request r) {
        List<JsonObject> applied = lives(r, l -> applied(r, l));
        JsonObject o = new JsonObject();
        o.addProperty("liveNum", applied.size());
        o.add("applyLiveCurriculumVo", array(applied));
        // with the first page of the platform's lives, 20 a page
        r.params.put("pageNum", "1");
        r.params.put("pageSize", "20");
        o.add("platformLiveCurriculumVo", Store.page(lives(r, l -> true), r));
        return o;
    }

    private List<JsonObject> lives(Request r, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : store.shared("lives")) {
            if (which.test(l)) {
                JsonObject live = withBase(l, r, "coverImg");
                if (applied(r, l)) {
                    live.addProperty("watchStatus", "已预约");
                    live.addProperty("watchStatusCode", "1");
                }
                list.add(live);
            }
        }
        return list;
    }

    private boolean applied(Request r, JsonObject live) {
        return store.find(me(r), "liveApplies", "channelId", str(live, "channelId")) != null;
    }

    // ---- inspection reports (owner the user; member the custId the app sends, the user when none) ----

    private Object reports(Request r, String member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rep : newestFirst(store.records(me(r), "inspectionReports"), x -> str(x, "memberId").equals(member))) {
            list.add(rep.deepCopy());
        }
        return list;
    }

    private Object addReport(Request r) {
        JsonObject rep = new JsonObject();
        rep.addProperty("memberId", member(r));
        fill(r, rep);
        return store.add(me(r), "inspectionReports", "reportId", rep).deepCopy();
    }

    private Object editReport(Request r) {
        JsonObject rep = store.find(me(r), "inspectionReports", "reportId", r.need("reportId", "缺少报告"));
        if (rep == null) {
            throw ApiError.bad("报告不存在");
        }
        fill(r, rep);
        return true;
    }

    private Object deleteReport(Request r) {
        if (!store.remove(me(r), "inspectionReports", "reportId", r.need("reportId", "缺少报告"))) {
            throw ApiError.bad("报告不存在");
        }
        return true;
    }

    /** Name, date, organisation and the pictures (keys of uploaded files, comma-separated; at least one). */
    private void fill(Request r, JsonObject rep) {
        String name = r.need("reportName", "请输入报告名称");
        String date = r.need("reportDate", "请选择检查日期");
        String org = r.need("examOrg", "请输入检查机构");
        JsonArray attaches = new JsonArray();
        for (String key : r.need("urls", "请至少上传一张照片").split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            if (!store.files.containsKey(key.trim())) {
                throw ApiError.bad("图片不存在: " + key.trim());
            }
            JsonObject a = new JsonObject();
            a.addProperty("picKey", key.trim());
            a.addProperty("reportAttachUrl", r.base() + "/files/" + key.trim());
            attaches.add(a);
        }
        if (attaches.size() == 0) {
            throw ApiError.bad("请至少上传一张照片");
        }
        rep.addProperty("reportName", name);
        rep.addProperty("reportDate", date);
        rep.addProperty("examOrg", org);
        rep.addProperty("uploadDate", LocalDate.now().toString());
        rep.addProperty("attachNum", attaches.size());
        rep.add("reportAttaches", attaches);
    }

    // ---- helpers ----

    private static String me(Request r) {
        return str(r.user, "custId");
    }

    /** The records that pass, newest first (by createTime, then the later added). */
    private static List<JsonObject> newestFirst(List<JsonObject> all, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (which.test(all.get(i))) {
                list.add(all.get(i));
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return list;
    }

    /** A copy whose named fields, when they name one of this server's files ("files/..."), are full URLs. */
    private static JsonObject withBase(JsonObject o, Request r, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            if (str(c, f).startsWith("files/")) {
                c.addProperty(f, r.base() + "/" + str(c, f));
            }
        }
        return c;
    }

    private static List<JsonObject> withBase(List<JsonObject> list, Request r, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(withBase(o, r, fields));
        }
        return out;
    }
}
