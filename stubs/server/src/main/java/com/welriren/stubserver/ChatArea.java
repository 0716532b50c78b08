// The server stand-in: the chat area. A chat peer's info by hx code and the user's relation to them (friend: a
// doctor followed, consulted, a user followed or a health manager; "rest": set by a test's call for the doctor's
// side), a doctor's consult offers (seed mineDoctors prices, chatConsultTimes), whether a new consult may be asked,
// consultation records (the user's orders, or the public treatment records), the rating of a finished consultation,
// a group's members (the circle's leader and the users who joined it) and the share targets. The chat history of an order
// is what its doctor's side sent: ChatArea.addConsultMessage (a test's call).
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welriren.stubserver.Store.str;

public class ChatArea implements Area {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("getCusDocOrderSum", this::doctorInfo);
        s.on("getConsultList", this::consultList);
        s.on("queryConsult", this::queryConsult);
        s.on("advisory/getMedicalRecordMessage", this::medicalRecord);
        s.on("commentConsult", this::comment);
        s.on("community/listClusterMember", this::groupMembers);
        s.on("getShareChatList", this::shareTargets);
    }

    // ---- test hooks: the doctor's side ----

    /** The doctor (by hx code) is resting, or back. */
    public static void setDisturb(Store store, String hxCode, boolean resting) {
        synchronized (store) {
            store.records("", "chatDisturb").removeIf(o -> str(o, "hx").equals(hxCode));
            if (resting) {
                JsonObject o = new JsonObject();
                o.addProperty("hx", hxCode);
                store.records("", "chatDisturb").add(o);
            }
        }
    }

    /**
     * A message of the order's chat as the server keeps it: text, or a custom event with params (event null for a
     * text); from the doctor (fromDoctor) or the user. Returns its message id.
     */
    public static String addConsultMessage(Store store, String custId, String orderCode, boolean fromDoctor, String text,
                                           String event, JsonObject params) {
        synchronized (store) {
            JsonObject order = store.find(custId, "consultOrders", "orderCode", orderCode);
            JsonObject user = null;
            for (JsonObject u : store.users.values()) {
                if (str(u, "custId").equals(custId)) {
                    user = u;
                }
            }
            if (!order.has("advisoryChatHistoryList")) {
                order.add("advisoryChatHistoryList", new JsonArray());
            }
            JsonArray list = order.getAsJsonArray("advisoryChatHistoryList");
            String doctor = str(order, "doctorHxCode");
            String me = str(user, "custHxCode");
            JsonObject m = new JsonObject();
            m.addProperty("messageId", "s" + store.newId());
            m.addProperty("chatType", "1");
            m.addProperty("conversationID", doctor);
            m.addProperty("from", fromDoctor ? doctor : me);
            m.addProperty("to", fromDoctor ? me : doctor);
            m.addProperty("direction", fromDoctor ? "1" : "0");
            m.addProperty("status", "2");
            m.addProperty("timestamp", String.valueOf(System.currentTimeMillis() + list.size()));
            m.addProperty("text", text);
            if (event != null) {
                m.addProperty("customEvent", event);
                m.add("customParams", params);
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("n", fromDoctor ? str(order, "doctorName") : str(user, "custNickname"));
            ext.addProperty("a", fromDoctor ? str(order, "doctorHead") : str(user, "custHeadSculpture"));
            ext.addProperty("ui", fromDoctor ? str(order, "doctorId") : custId);
            ext.addProperty("s", fromDoctor ? str(order, "doctorSex") : str(user, "custSex"));
            ext.addProperty("t", fromDoctor ? "3" : "1");
            ext.addProperty("toid", orderCode);
            ext.addProperty("tmi", str(m, "messageId"));
            ext.addProperty("tauto", false);
            m.add("ext", ext);
            list.add(m);
            return str(m, "messageId");
        }
    }

    // ---- people ----

    /** A doctor, manager or user by hx code: id, name, head, sex; null when unknown. */
    private JsonObject person(String hx) {
        String[][] sources = {{"mineDoctors", "doctorHxCode", "doctorId", "doctorName", "doctorHead", "doctorSex"},
                {"findDoctors", "docHxCode", "docId", "docName", "docHeadSculpture", ""},
                {"circlePeople", "userHxCode", "userId", "userName", "userHeadSculpture", ""},
                {"mineFollowDoctors", "doctorHxCode", "userId", "userName", "userHeadSculpture", "userSex"},
                {"mineHealthManagers", "userHxcode", "userId", "userName", "userHeadSculpture", "userSex"}};
        for (String[] s : sources) {
            for (JsonObject o : store.shared(s[0])) {
                if (!hx.isEmpty() && str(o, s[1]).equals(hx)) {
                    return person(str(o, s[2]), str(o, s[3]), str(o, s[4]), str(o, s[5]));
                }
            }
        }
        for (JsonObject u : store.users.values()) {
            if (!hx.isEmpty() && str(u, "custHxCode").equals(hx)) {
                String name = str(u, "custNickname").isEmpty() ? str(u, "custName") : str(u, "custNickname");
                return person(str(u, "custId"), name, str(u, "custHeadSculpture"), str(u, "custSex"));
            }
        }
        return null;
    }

    private static JsonObject person(String id, String name, String head, String sex) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("head", head);
        p.addProperty("sex", sex);
        return p;
    }

    /** A doctor followed or consulted, a user followed, or one of the user's health managers (all of the seed's). */
    private boolean isFriend(String custId, String hx, String id) {
        if (store.find(custId, "followedDoctors", "docId", id) != null || store.find(custId, "follows", "relationId", id) != null
                || !store.shared("mineHealthManagers", m -> str(m, "userHxcode").equals(hx)).isEmpty()) {
            return true;
        }
        return store.find(custId, "consultOrders", "doctorHxCode", hx) != null;
    }

    private Object doctorInfo(Request r) {
        String custId = str(r.user, "custId");
        String hx = r.need("doctorHxCode", "缺少医生");
        JsonObject p = person(hx);
        if (p == null) {
            throw ApiError.bad("医生不存在");
        }
        JsonObject o = new JsonObject();
        o.add("docId", p.get("id"));
        o.add("docName", p.get("name"));
        o.addProperty("docHxCode", hx);
        o.add("docHeadSculpture", p.get("head"));
        o.add("custSex", p.get("sex"));
        o.addProperty("isFriend", isFriend(custId, hx, str(p, "id")) ? 1 : 0);
        o.addProperty("isDisturb", store.find("", "chatDisturb", "hx", hx) != null ? 1 : 0);
        return o;
    }

    // ---- consultation ----

    /** The doctor's consult offers: text (1) and video (2) where the seed gives a price. */
    private Object consultList(Request r) {
        String hx = r.need("doctorHxCode", "缺少医生");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.shared("mineDoctors")) {
            if (!str(d, "doctorHxCode").equals(hx)) {
                continue;
            }
            for (JsonObject t : store.shared("chatConsultTimes")) {
                String price = str(d, "1".equals(str(t, "type")) ? "textPrice" : "videoPrice");
                if (!price.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.add("type", t.get("type"));
                    o.addProperty("price", price);
                    o.add("time", t.get("time"));
                    o.add("doctorId", d.get("doctorId"));
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** A new consult of that type may be asked unless one with the doctor is still open (unpaid, waiting, in service). */
    private Object queryConsult(Request r) {
        String doctorId = r.need("consultUser", "缺少医生");
        String type = r.need("orderType", "缺少咨询类型");
        for (JsonObject o : store.records(str(r.user, "custId"), "consultOrders")) {
            if (str(o, "doctorId").equals(doctorId) && str(o, "advisoryOrderType").equals(type)
                    && Arrays.asList("1", "3", "4").contains(str(o, "oderState"))) {
                throw ApiError.bad("您与该医生还有未完成的咨询");
            }
        }
        return true;
    }

    /** The user's own consultation, or a public treatment record, with its chat. */
    private Object medicalRecord(Request r) {
        String code = r.need("orderCode", "缺少订单号");
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", code);
        JsonObject order = store.find(str(r.user, "custId"), "consultOrders", "orderCode", code);
        if (order != null) {
            o.add("doctorId", order.get("doctorId"));
            o.add("doctorName", order.get("doctorName"));
            o.add("doctorPosition", order.get("doctorPosition"));
            o.add("doctorHeadPortrait", order.get("doctorHead"));
            o.add("orderTime", order.get("orderTime"));
            o.add("advisoryDiseaseDescription", order.get("advisoryDiseaseDescription"));
            o.add("messageList", order.has("advisoryChatHistoryList") ? order.get("advisoryChatHistoryList") : new JsonArray());
            return o;
        }
        for (JsonObject rec : store.shared("advisoryRecords")) {
            if (str(rec, "advisoryOrder").equals(code)) {
                for (String f : new String[]{"doctorId", "doctorName", "doctorPosition", "advisoryDiseaseDescription"}) {
                    o.add(f, rec.get(f));
                }
                for (JsonObject d : store.shared("advisoryDoctors")) {
                    if (str(d, "expertsId").equals(str(rec, "doctorId"))) {
                        o.add("doctorHospital", d.get("expertsHospitalName"));
                    }
                }
                JsonObject m = new JsonObject();
                m.addProperty("messageId", code + "-1");
                m.addProperty("chatType", "1");
                m.addProperty("direction", "1");
                m.addProperty("status", "2");
                m.addProperty("text", str(rec, "messageContent"));
                JsonObject ext = new JsonObject();
                ext.add("n", rec.get("doctorName"));
                ext.add("ui", rec.get("doctorId"));
                ext.addProperty("t", "3");
                ext.addProperty("tauto", false);
                m.add("ext", ext);
                JsonArray list = new JsonArray();
                list.add(m);
                o.add("messageList", list);
                return o;
            }
        }
        throw ApiError.bad("病历不存在");
    }

    /** Rates a finished consultation (level 1-5), once. */
    private Object comment(Request r) {
        JsonObject order = store.find(str(r.user, "custId"), "consultOrders", "orderCode", r.need("orderNo", "缺少订单号"));
        int level = r.intParam("commentLevel", 0);
        if (order == null || !"5".equals(str(order, "oderState"))) {
            throw ApiError.bad("咨询尚未完成");
        }
        if (level < 1 || level > 5) {
            throw ApiError.bad("请选择评价星级");
        }
        if (order.has("commentLevel")) {
            throw ApiError.bad("已评价");
        }
        order.addProperty("commentLevel", level);
        order.addProperty("commentContent", r.param("commentContent"));
        return true;
    }

    // ---- groups and sharing ----

    private static JsonObject cluster(JsonObject circle, String hx) {
        for (JsonElement c : circle.getAsJsonArray("clusters")) {
            if (str(c.getAsJsonObject(), "clusterHxCode").equals(hx)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean joined(String custId, String communityId) {
        JsonObject m = store.find(custId, "circleMembers", "communityId", communityId);
        return m != null && m.get("apply").getAsBoolean();
    }

    /** The members of a circle's chat group: its leader, then the users who joined the circle. */
    private Object groupMembers(Request r) {
        String custId = r.need("custId", "缺少用户");
        String hx = r.need("clusterHxCode", "缺少群组");
        for (JsonObject circle : store.shared("circles")) {
            JsonObject c = cluster(circle, hx);
            if (c == null) {
                continue;
            }
            if (!joined(custId, str(circle, "communityId"))) {
                throw ApiError.bad("您不在该群中");
            }
            JsonObject o = c.deepCopy();
            JsonArray members = new JsonArray();
            for (JsonObject p : store.shared("circlePeople")) {
                if (str(p, "userId").equals(str(circle, "leader"))) {
                    members.add(member(str(p, "userId"), str(p, "userName"), str(p, "userHeadSculpture"), str(p, "userHxCode"), str(p, "userType"), ""));
                }
            }
            for (JsonObject u : store.users.values()) {
                if (joined(str(u, "custId"), str(circle, "communityId"))) {
                    String name = str(u, "custNickname").isEmpty() ? str(u, "custName") : str(u, "custNickname");
                    members.add(member(str(u, "custId"), name, str(u, "custHeadSculpture"), str(u, "custHxCode"), "1", str(u, "custSex")));
                }
            }
            o.add("chatMembers", members);
            return o;
        }
        throw ApiError.bad("群组不存在");
    }

    private static JsonObject member(String id, String name, String head, String hx, String type, String sex) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("memberChatId", id);
        m.addProperty("memberId", id);
        m.addProperty("memberName", name);
        m.addProperty("memberNickName", name);
        m.addProperty("memberHeadPortrait", head);
        m.addProperty("memberHxCode", hx);
        m.addProperty("memberType", type);
        m.addProperty("memberSex", sex);
        return m;
    }

    /** Where the user can share to: the doctors followed or consulted, and the groups of the circles joined. */
    private Object shareTargets(Request r) {
        String custId = str(r.user, "custId");
        List<JsonObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject d : store.shared("findDoctors")) {
            if (store.find(custId, "followedDoctors", "docId", str(d, "docId")) != null && !seen.contains(str(d, "docHxCode"))) {
                seen.add(str(d, "docHxCode"));
                list.add(target(1, str(d, "docId"), str(d, "docName"), str(d, "docHeadSculpture"), str(d, "docHxCode"), str(d, "docTitle"), str(d, "docDept")));
            }
        }
        for (JsonObject o : store.records(custId, "consultOrders")) {
            if (!seen.contains(str(o, "doctorHxCode"))) {
                seen.add(str(o, "doctorHxCode"));
                list.add(target(1, str(o, "doctorId"), str(o, "doctorName"), str(o, "doctorHead"), str(o, "doctorHxCode"), str(o, "doctorPosition"), str(o, "doctorDepart")));
            }
        }
        for (JsonObject circle : store.shared("circles")) {
            if (joined(custId, str(circle, "communityId"))) {
                for (JsonElement e : circle.getAsJsonArray("clusters")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject t = target(3, str(c, "clusterId"), str(c, "clusterName"), str(c, "clusterHeadPortrait"), str(c, "clusterHxCode"), "", "");
                    t.add("clusterType", c.get("clusterType"));
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** A doctor (flag 1), manager (2) or group (3) as the app's doctor beans read it: share targets, the home's doctor list. */
    static JsonObject target(int flag, String id, String name, String head, String hx, String position, String depart) {
        JsonObject t = new JsonObject();
        t.addProperty("doctorFlag", flag);
        t.addProperty("doctorId", id);
        t.addProperty("doctorName", name);
        t.addProperty("doctorHead", head);
        t.addProperty("doctorHxCode", hx);
        t.addProperty("doctorPosition", position);
        t.addProperty("doctorDepart", depart);
        t.addProperty("canChat", 1);
        return t;
    }
}
