// The server stand-in: circles (join, leave the order of, paid circles locked until paid), posts published and listed
// with paging, likes, topics, a circle's questions, stories and lives, health stories, personal pages, follows and
// blocks. Circles, doctors/managers, services, topics, seed posts and lives come from seed.json.
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.welriren.stubserver.Store.first;
import static com.welriren.stubserver.Store.str;

/**
 * Binds each endpoint path to a handler in register, which must run first because it also sets the
 * store field that every handler reads. A handler reads its parameters from the Request, reads or
 * changes the Store (shared lists such as circlePosts, and per-user record lists such as
 * circleMembers, follows and blocks), builds fresh JsonObject replies, and pages lists through
 * Store.page; bad input ends in ApiError.bad. Post lists go through one chain: filter by a
 * predicate and the visible rule, sort newest first, then reshape with postBean or a narrower
 * view. A membership's order comes from store.newId, so re-ordering a circle is just a fresh id.
 * Only the static pay hook locks the store; the handlers change it without locking.
 */
public class CircleArea implements Area {
    private static final String POSTS = "circlePosts";
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("community/listMyCommunity", this::myCircles);
        s.on("community/getAllCommunity", this::allCircles);
        s.on("communityMemberRelation/add", this::join);
        s.on("community/myCommunityOrder", this::order);
        s.on("community/getDetail", this::detail);
        s.on("communityServiceRelation/getServices/byCommunityId", r -> store.shared("circleServices", o -> str(o, "gsrCommunityid").equals(r.param("communityId"))));
        s.on("community/listLive", r -> Store.page(store.shared("circleLives", o -> str(o, "communityId").equals(r.param("communityId"))), r));
        s.on("communityActionRecord/listByCommunityId", r -> posts(r, p -> inCircle(p, r) && !isType(p, "5")));
        s.on("communityActionRecord/listElite", r -> posts(r, p -> inCircle(p, r) && bool(p, "elite")));
        s.on("communityActionRecord/listTop", this::topPosts);
        s.on("communityActionRecord/listByTopicId", r -> posts(r, p -> has(p, "topicIds", r.param("topicId"))));
        s.on("communityActionRecord/listQuestion", this::questions);
        s.on("communityActionRecord/listStory", r -> posts(r, p -> inCircle(p, r) && isType(p, "6")));
        s.on("communityActionRecord/praise", r -> praise(r, true));
        s.on("communityActionRecord/unPraise", r -> praise(r, false));
        s.on("communityActionRecord/publishCard", this::publish);
        s.on("communityActionRecord/listProduction", r -> works(r, p -> str(p, "custId").equals(r.param("userId"))));
        s.on("communityActionRecord/listPraise", r -> works(r, p -> has(p, "praisedBy", r.param("userId"))));
        s.on("getHealthStory", r -> Store.page(store.shared("healthStories"), r));
        s.on("communityTopic/listPage", r -> Store.page(topics(t -> true), r));
        s.on("communityTopic/listHot", r -> Store.page(topics(t -> bool(t, "hot")), r));
        s.on("list/communityTopic/byCommunityId", r -> Store.page(topics(t -> str(t, "communityId").equals(r.param("communityId"))), r));
        s.on("communityTopic", this::topic);
        s.on("getCusHomePageInfo", this::homePage);
        s.on("communityRelation/followFriend", this::follow);
        s.on("cusReportPullblackRecord/cusPullblackRecordAdd", r -> block(r, true));
        s.on("cusReportPullblackRecord/cusPullblackRecordCancel", r -> block(r, false));
    }

    /** Test hook: the user's membership of a paid circle is paid (the circle unlocks). */
    public static void pay(Store store, String custId, String communityId) {
        synchronized (store) {
            JsonObject m = store.find(custId, "circleMembers", "communityId", communityId);
            if (m == null) {
                throw new IllegalStateException("not a member of " + communityId);
            }
            m.addProperty("apply", true);
        }
    }

    // ---- circles ----

    private JsonObject circle(String id) {
        for (JsonObject c : store.shared("circles")) {
            if (str(c, "communityId").equals(id)) {
                return c;
            }
        }
        throw ApiError.bad("圈子不存在");
    }

    private JsonObject member(String custId, String communityId) {
        return store.find(custId, "circleMembers", "communityId", communityId);
    }

    private int memberCount(String communityId) {
        int n = circle(communityId).get("baseMembers").getAsInt();
        for (JsonObject u : store.users.values()) {
            if (member(str(u, "custId"), communityId) != null) {
                n++;
            }
        }
        return n;
    }

    /** A circle as the lists show it (PostListResponse). */
    private JsonObject brief(JsonObject c, String custId) {
        String id = str(c, "communityId");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"communityId", "communityName", "communityLogo", "communityIntroduce"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("memberCount", String.valueOf(memberCount(id)));
        o.addProperty("carCount", String.valueOf(store.shared(POSTS, p -> has(p, "communityIds", id)).size()));
        o.addProperty("joinState", member(custId, id) != null);
        return o;
    }

    /** The user's circles, the one ordered last first. */
    private Object myCircles(Request r) {
        String custId = r.arg(0) != null ? r.arg(0) : str(r.user, "custId");
        List<JsonObject> mine = new ArrayList<>(store.records(custId, "circleMembers"));
        mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("order").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : mine) {
            out.add(brief(circle(str(m, "communityId")), custId));
        }
        return out;
    }

    private Object allCircles(Request r) {
        String custId = r.param("custId") != null ? r.param("custId") : str(r.user, "custId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : store.shared("circles")) {
            all.add(brief(c, custId));
        }
        return Store.page(all, r);
    }

    /** Joins a circle; a paid circle's membership stays unpaid (apply false) until paid. */
    private Object join(Request r) {
        String communityId = r.need("communityId", "请选择圈子");
        String memberId = r.need("memberId", "缺少用户");
        JsonObject c = circle(communityId);
        if (member(memberId, communityId) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("communityId", communityId);
            m.addProperty("memberType", r.param("memberType"));
            m.addProperty("order", Long.parseLong(store.newId()));
            m.addProperty("apply", !bool(c, "paid"));
            if (bool(c, "paid")) {
                m.addProperty("orderNumber", "NO" + store.newId());
            }
            store.records(memberId, "circleMembers").add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("communityId", communityId);
        o.addProperty("memberId", memberId);
        o.addProperty("memberType", r.param("memberType"));
        return o;
    }

    /** Moves one of the user's circles to the top of their list. */
    private Object order(Request r) {
        JsonObject m = member(r.need("custId", "缺少用户"), r.need("communityId", "请选择圈子"));
        if (m == null) {
            throw ApiError.bad("未加入该圈子");
        }
        m.addProperty("order", Long.parseLong(store.newId()));
        return true;
    }

    private Object detail(Request r) {
        String id = r.need("communityId", "请选择圈子");
        String custId = r.param("custId") != null ? r.param("custId") : str(r.user, "custId");
        JsonObject c = circle(id);
        JsonObject m = member(custId, id);
        JsonObject o = brief(c, custId);
        o.addProperty("communityDesc", str(c, "communityDesc"));
        o.addProperty("joinState", m != null ? 1 : 0);
        o.addProperty("apply", m != null && bool(m, "apply"));
        if (m != null && m.has("orderNumber")) {
            o.addProperty("orderNumber", str(m, "orderNumber"));
            o.addProperty("serveId", str(c, "serveId"));
        }
        JsonObject leader = person(store, str(c, "leader"));
        o.add("communityLeader", leader);
        o.add("advertList", c.get("adverts"));
        o.add("clusterList", c.get("clusters"));
        List<JsonObject> tops = topList(id, custId);
        o.add("topList", first(tops, 3));
        o.addProperty("topCarMore", tops.size() > 3);
        List<JsonObject> topics = topics(t -> str(t, "communityId").equals(id));
        o.add("topicList", first(topics, 3));
        o.addProperty("topicMore", topics.size() > 3);
        return o;
    }

    private List<JsonObject> topList(String communityId, String custId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted(store.shared(POSTS, p -> has(p, "communityIds", communityId) && bool(p, "top") && visible(p, custId)))) {
            JsonObject t = new JsonObject();
            t.addProperty("topCarId", str(p, "carId"));
            t.addProperty("carTitle", str(p, "carTitle"));
            t.addProperty("carContent", str(p, "carContent"));
            t.addProperty("carPersonId", str(p, "custId"));
            t.addProperty("carType", "1");
            t.addProperty("createTime", str(p, "carPublishTime"));
            out.add(t);
        }
        return out;
    }

    private Object topPosts(Request r) {
        return Store.page(topList(r.need("communityId", "请选择圈子"), str(r.user, "custId")), r);
    }

    // ---- posts ----

    private Object posts(Request r, Predicate<JsonObject> which) {
        String viewer = r.param("custId") != null ? r.param("custId") : str(r.user, "custId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted(store.shared(POSTS, p -> which.test(p) && visible(p, viewer)))) {
            out.add(postBean(p, viewer));
        }
        return Store.page(out, r);
    }

    private Object questions(Request r) {
        String viewer = str(r.user, "custId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted(store.shared(POSTS, p -> inCircle(p, r) && isType(p, "5") && visible(p, viewer)))) {
            JsonObject b = postBean(p, viewer);
            JsonObject q = new JsonObject();
            for (String k : new String[]{"carId", "carTitle", "carPublishTime", "nickName", "headImg", "praises", "isPraise", "allImgs"}) {
                q.add(k, b.get(k));
            }
            q.addProperty("commentNum", p.has("comments") ? p.getAsJsonArray("comments").size() : 0);
            out.add(q);
        }
        return Store.page(out, r);
    }

    /** The user's works or likes on their personal page, as GetProductionListBean. */
    private Object works(Request r, Predicate<JsonObject> which) {
        String viewer = r.param("custId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted(store.shared(POSTS, p -> which.test(p) && visible(p, viewer)))) {
            JsonObject w = new JsonObject();
            JsonObject author = person(store, str(p, "custId"));
            w.addProperty("carId", str(p, "carId"));
            w.addProperty("carTitle", str(p, "carTitle").isEmpty() ? str(p, "carContent") : str(p, "carTitle"));
            w.addProperty("nickName", str(author, "userName"));
            w.addProperty("headImg", str(author, "userHeadSculpture"));
            JsonArray urls = p.has("urls") ? p.getAsJsonArray("urls") : new JsonArray();
            w.addProperty("realUrl", urls.size() > 0 ? urls.get(0).getAsString() : "");
            w.addProperty("isHaveVideo", "2".equals(str(p, "attachType")) ? 1 : 0);
            w.addProperty("praises", praisers(p).size());
            w.addProperty("isPraise", has(p, "praisedBy", viewer));
            out.add(w);
        }
        return Store.page(out, r);
    }

    private Object praise(Request r, boolean on) {
        String carId = r.need("carId", "缺少帖子");
        String custId = r.need("custId", "缺少用户");
        JsonObject p = null;
        for (JsonObject o : store.shared(POSTS)) {
            if (str(o, "carId").equals(carId)) {
                p = o;
            }
        }
        if (p == null) {
            throw ApiError.bad("帖子不存在");
        }
        JsonArray by = praisers(p);
        JsonArray next = new JsonArray();
        for (JsonElement e : by) {
            if (!e.getAsString().equals(custId)) {
                next.add(e);
            }
        }
        if (on) {
            next.add(custId);
        }
        p.add("praisedBy", next);
        return next.size();
    }

    /** A card published to the user's circles (members only; a paid circle only once paid). */
    private Object publish(Request r) {
        JsonObject req = r.object("request");
        String author = str(req, "custId").isEmpty() ? str(r.user, "custId") : str(req, "custId");
        JsonArray circles = req.has("communityIds") && req.get("communityIds").isJsonArray() ? req.getAsJsonArray("communityIds") : new JsonArray();
        if (circles.size() == 0) {
            throw ApiError.bad("请选择要发布的圈子");
        }
        for (JsonElement c : circles) {
            circle(c.getAsString());
            JsonObject m = member(str(r.user, "custId"), c.getAsString());
            if (m == null) {
                throw ApiError.bad("请先加入圈子");
            }
            if (!bool(m, "apply")) {
                throw ApiError.bad("请先完善信息");
            }
        }
        if (str(req, "carContent").trim().isEmpty() && !req.has("urls") && str(req, "carTaskResultDesc").isEmpty()) {
            throw ApiError.bad("请输入帖子内容");
        }
        JsonObject p = new JsonObject();
        p.addProperty("carId", "car" + store.newId());
        p.addProperty("custId", author);
        p.add("communityIds", circles);
        p.addProperty("carType", "1");
        p.addProperty("carTitle", "");
        for (String k : new String[]{"carContent", "carShowState", "attachType", "taskIds", "taskTime", "carTaskResultDesc"}) {
            if (req.has(k) && !req.get(k).isJsonNull()) {
                p.add(k, req.get(k));
            }
        }
        for (String k : new String[]{"topicIds", "urls"}) {
            if (req.has(k) && req.get(k).isJsonArray()) {
                p.add(k, req.get(k));
            }
        }
        p.addProperty("carPublishTime", Store.now());
        store.shared(POSTS).add(p);
        JsonObject o = new JsonObject();
        o.addProperty("carId", str(p, "carId"));
        o.addProperty("isTask", str(p, "taskIds").isEmpty() ? "0" : "1");
        return o;
    }

    /** A post as the lists show it (PostBeanNew). */
    private JsonObject postBean(JsonObject p, String viewer) {
        JsonObject author = person(store, str(p, "custId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"carId", "custId", "carTitle", "carContent", "carPublishTime", "carType"}) {
            o.addProperty(k, str(p, k));
        }
        o.addProperty("carPersonType", Integer.parseInt(str(author, "userType")));
        o.addProperty("nickName", str(author, "userName"));
        o.addProperty("headImg", str(author, "userHeadSculpture"));
        o.addProperty("hospital", str(author, "doctorHospitalName"));
        o.addProperty("department", str(author, "deptSubNames"));
        o.addProperty("doctorTitle", str(author, "doctorPositionName"));
        o.addProperty("praises", String.valueOf(praisers(p).size()));
        o.addProperty("isPraise", has(p, "praisedBy", viewer));
        JsonArray comments = new JsonArray();
        if (p.has("comments")) {
            for (JsonElement e : p.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject who = person(store, str(c, "commentPersonId"));
                c.addProperty("carId", str(p, "carId"));
                c.addProperty("commentPersonName", str(who, "userName"));
                c.addProperty("commentPersonHead", str(who, "userHeadSculpture"));
                c.addProperty("isHealthManager", "2".equals(str(who, "userType")));
                c.addProperty("hospital", str(who, "doctorHospitalName"));
                c.addProperty("department", str(who, "deptSubNames"));
                c.addProperty("doctorTitle", str(who, "doctorPositionName"));
                comments.add(c);
            }
        }
        o.addProperty("commentNum", String.valueOf(comments.size()));
        o.add("bottomComments", comments);
        JsonArray topics = new JsonArray();
        for (JsonObject t : topics(t -> has(p, "topicIds", str(t, "topicId")))) {
            JsonObject b = new JsonObject();
            b.add("topicId", t.get("topicId"));
            b.add("topicName", t.get("topicName"));
            topics.add(b);
        }
        o.add("topics", topics);
        JsonArray imgs = new JsonArray();
        if (p.has("urls")) {
            for (JsonElement u : p.getAsJsonArray("urls")) {
                JsonObject i = new JsonObject();
                i.add("realUrl", u);
                i.add("trumbUrl", u);
                i.addProperty("caraAttachType", "2".equals(str(p, "attachType")) ? 2 : 1);
                imgs.add(i);
            }
        }
        o.add("allImgs", imgs);
        return o;
    }

    /** Who may see a post: 1 everyone, 2 the members of its circles, 3 doctors and managers, 4 its author only. */
    private boolean visible(JsonObject p, String viewer) {
        if (str(p, "custId").equals(viewer)) {
            return true;
        }
        switch (str(p, "carShowState")) {
            case "2":
                for (JsonElement c : p.getAsJsonArray("communityIds")) {
                    if (member(viewer, c.getAsString()) != null) {
                        return true;
                    }
                }
                return false;
            case "3":
                return !"1".equals(str(person(store, viewer), "userType"));
            case "4":
                return false;
            default:
                return true;
        }
    }

    private boolean inCircle(JsonObject p, Request r) {
        return has(p, "communityIds", r.param("communityId"));
    }

    private static boolean isType(JsonObject p, String carType) {
        return str(p, "carType").equals(carType);
    }

    private static JsonArray praisers(JsonObject p) {
        return p.has("praisedBy") ? p.getAsJsonArray("praisedBy") : new JsonArray();
    }

    // ---- topics ----

    /** Topics as the lists show them (TopicBean, GetMoreTopicBean, HotTopicBean), with the number of posts. */
    private List<JsonObject> topics(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.shared("circleTopics")) {
            if (which.test(t)) {
                JsonObject o = t.deepCopy();
                o.addProperty("countPerson", store.shared(POSTS, p -> has(p, "topicIds", str(t, "topicId"))).size());
                out.add(o);
            }
        }
        return out;
    }

    private Object topic(Request r) {
        List<JsonObject> t = topics(o -> str(o, "topicId").equals(r.arg(0)));
        if (t.isEmpty()) {
            throw ApiError.bad("话题不存在");
        }
        return t.get(0);
    }

    // ---- people ----

    /** A doctor, manager or patient of the seed, or a user of the app (type 1), as CommunityLeaderBean. */
    static JsonObject person(Store store, String id) {
        for (JsonObject p : store.shared("circlePeople")) {
            if (str(p, "userId").equals(id)) {
                return p;
            }
        }
        for (JsonObject u : store.users.values()) {
            if (str(u, "custId").equals(id)) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", id);
                o.addProperty("userType", "1");
                o.addProperty("userName", str(u, "custNickname").isEmpty() ? str(u, "custName") : str(u, "custNickname"));
                o.addProperty("userHeadSculpture", str(u, "custHeadSculpture"));
                return o;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("userId", id);
        none.addProperty("userType", "1");
        return none;
    }

    private Object homePage(Request r) {
        String viewer = r.param("custId");
        String userId = r.need("userId", "缺少用户");
        JsonObject p = person(store, userId);
        if (!p.has("userName")) {
            throw ApiError.bad("用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cusType", str(p, "userType"));
        o.addProperty("name", str(p, "userName"));
        o.addProperty("head", str(p, "userHeadSculpture"));
        o.addProperty("title", str(p, "doctorPositionName"));
        o.addProperty("hospital", str(p, "doctorHospitalName"));
        o.addProperty("department", str(p, "deptSubNames"));
        o.addProperty("followType", store.find(viewer, "follows", "relationId", userId) != null ? 1 : 0);
        o.addProperty("pullblackType", store.find(viewer, "blocks", "pullblackUserId", userId) != null ? 1 : 0);
        int fans = 0;
        for (JsonObject u : store.users.values()) {
            if (store.find(str(u, "custId"), "follows", "relationId", userId) != null) {
                fans++;
            }
        }
        o.addProperty("fansNum", fans);
        o.addProperty("followNum", store.records(userId, "follows").size());
        int praises = 0;
        for (JsonObject post : store.shared(POSTS, post -> str(post, "custId").equals(userId))) {
            praises += praisers(post).size();
        }
        o.addProperty("praiseNum", praises);
        return o;
    }

    /** Follows the user, or unfollows when already following; a blocked user cannot be followed. */
    private Object follow(Request r) {
        String custId = r.need("custId", "缺少用户");
        String relationId = r.need("relationId", "请选择要关注的人");
        if (custId.equals(relationId)) {
            throw ApiError.bad("不能关注自己");
        }
        JsonObject o = new JsonObject();
        if (store.remove(custId, "follows", "relationId", relationId)) {
            o.addProperty("isFollow", 0);
        } else {
            if (store.find(custId, "blocks", "pullblackUserId", relationId) != null) {
                throw ApiError.bad("已拉黑该用户，无法关注");
            }
            JsonObject f = new JsonObject();
            f.addProperty("relationId", relationId);
            f.addProperty("userType", r.param("userType"));
            store.records(custId, "follows").add(f);
            o.addProperty("isFollow", 1);
        }
        o.addProperty("custId", relationId);
        // whether the other one follows back (the fans and follows lists show 互相关注)
        boolean fan = store.find(relationId, "follows", "relationId", custId) != null;
        o.addProperty("isFans", fan ? 1 : 0);
        o.addProperty("isFansEachOther", fan && o.get("isFollow").getAsInt() == 1 ? 1 : 0);
        return o;
    }

    /** Blocks a user (their follow ends) or lifts the block; false when there was nothing to lift. */
    private Object block(Request r, boolean on) {
        String custId = r.need("custId", "缺少用户");
        String userId = r.need("pullblackUserId", "请选择要拉黑的人");
        if (!on) {
            return store.remove(custId, "blocks", "pullblackUserId", userId);
        }
        if (store.find(custId, "blocks", "pullblackUserId", userId) == null) {
            JsonObject b = new JsonObject();
            b.addProperty("pullblackUserId", userId);
            b.addProperty("pullblackType", r.param("pullblackType"));
            store.records(custId, "blocks").add(b);
        }
        store.remove(custId, "follows", "relationId", userId);
        return true;
    }

    // ---- helpers ----

    /** Newest first. */
    private static List<JsonObject> sorted(List<JsonObject> posts) {
        posts.sort(Comparator.comparing((JsonObject p) -> str(p, "carPublishTime")).reversed());
        return posts;
    }

    private static boolean bool(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static boolean has(JsonObject o, String array, String value) {
        if (value == null || !o.has(array) || !o.get(array).isJsonArray()) {
            return false;
        }
        for (JsonElement e : o.getAsJsonArray(array)) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
