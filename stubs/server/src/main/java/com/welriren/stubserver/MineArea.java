// The server stand-in: the "mine" area. Profile edits (new and old request layers), phone change, shipping
// address, pregnancy archive cards, family members, follows and fans, followed doctors, the home tab (member card,
// doctors and managers, services, the day's tasks), feedback, password change and account cancellation. Users are
// LoginArea's records (Store.users).
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static com.welriren.stubserver.Store.date;
import static com.welriren.stubserver.Store.number;
import static com.welriren.stubserver.Store.trim;
import static com.welriren.stubserver.Store.str;

public class MineArea implements Area {
    private static final String ARCHIVES = "pregArchives";
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        // profile
        s.on("customer/editCusInfo", this::editInfo);
        s.on("customer/switchSex", this::switchSex);
        s.on("customer/update", true, this::oldUpdate);
        s.on("customer/updatePhone", true, this::updatePhone);
        s.on("masChinaInfo/tree", true, r -> store.shared("regions"));
        s.on("cusReceiveAddress/getByCustId", this::address);
        s.on("cusReceiveAddressAdd", this::saveAddress);
        s.on("cusReceiveAddressUpdate", this::saveAddress);
        // pregnancy archive cards (addPreparePreg is LoginArea's)
        s.on("cusPregnancyArchives/getPregsByCustId", this::archives);
        s.on("cusPregnancyArchives/addPregnantPreg", r -> pregnant(r, true));
        s.on("cusPregnancyArchives/editPregnantPreg", r -> pregnant(r, false));
        s.on("cusPregnancyArchives/editPreparePreg", this::editPrepare);
        s.on("cusPregnancyArchives/addDeliveredPreg", r -> delivered(r, true));
        s.on("cusPregnancyArchives/editDeliveredPreg", r -> delivered(r, false));
        s.on("cusPregnancyArchives/switchLifeState", this::switchLifeState);
        // family members
        s.on("getFamilyMembers", this::familyMembers);
        s.on("getFamilyMemberDetail", this::familyMemberDetail);
        s.on("addFamilyMember", r -> saveMember(r, true));
        s.on("editFamilyMember", r -> saveMember(r, false));
        s.on("deleteFamilyMember", this::deleteMember);
        s.on("customer/chooseMember", this::chooseMember);
        // follows and fans (records "follows" of each user: relationId, userType, as CircleArea's followFriend keeps
        // them), community home page
        s.on("communityRelation/fans", r -> Store.page(fans(caller(store, r)), r));
        s.on("communityRelation/follows", r -> Store.page(follows(caller(store, r)), r));
        s.on("community/followfriend", true, r -> follow(str(caller(store, r), "custId"), r.need("relationId", "请选择要关注的人"), "1"));
        s.on("community/frienddetail", true, this::friendDetail);
        s.on("communityActionRecord/getByCarPersonId", true, this::personPosts);
        s.on("communityactionrecord/images", true, this::personImages);
        // followed doctors (old request layer)
        s.on("customer/follow/findmydoctor", true, this::myDoctors);
        s.on("doctor/getdoctorbyid", true, this::doctor);
        s.on("doctor/focusedoctor", true, this::focusDoctor);
        s.on("doctor/cancelfocuse", true, this::unfocusDoctor);
        // the user's health managers (seed "mineHealthManagers")
        s.on("customer/getCustHealthUsers", r -> {
            caller(store, r);
            return Store.page(store.shared("mineHealthManagers"), r);
        });
        // the home tab after login: one family member's page, and the day's tasks
        s.on("getHomeVo", this::homeVo);
        s.on("getTaskHome", this::taskHome);
        // settings
        s.on("saveFeedBack", this::feedback);
        s.on("customer/updatePassword", this::updatePassword);
        s.on("logoutApp", this::logOff);
        s.on("customer/updateCusConfig", this::updateConfig);
    }

    /** The calling user: the token's (an unknown token has expired), else (old request layer, no token) the one named by custId or deviceUser. */
    static JsonObject caller(Store store, Request r) {
        String token = r.header("token");
        if (r.user != null || (token != null && !token.isEmpty())) {
            if (r.user == null) {
                throw new ApiError(StubServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            return r.user;
        }
        String id = r.param("custId") != null ? r.param("custId") : r.param("deviceUser");
        for (JsonObject u : store.users.values()) {
            if (id != null && id.equals(str(u, "custId"))) {
                return u;
            }
        }
        throw new ApiError(StubServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
    }

    /** The user as the app's Session reads it (as LoginArea answers it). */
    private JsonObject session(JsonObject user, Request r) {
        JsonObject o = user.deepCopy();
        o.addProperty("custPassword", store.passwords.containsKey(str(user, "custPhone")) ? "******" : "0");
        o.addProperty("token", r.header("token"));
        return o;
    }

    // ---- profile ----

    /** One field (or several) of the profile; nation and religion come as code values and are kept as names. */
    private Object editInfo(Request r) {
        JsonObject u = caller(store, r);
        applyProfile(u, r);
        return session(u, r);
    }

    private void applyProfile(JsonObject u, Request r) {
        String nick = r.param("custNickname");
        if (nick != null) {
            if (nick.length() < 2 || nick.length() > 12) {
                throw ApiError.bad("请输入2-12个字符！");
            }
            u.addProperty("custNickname", nick);
        }
        String name = r.param("custName");
        if (name != null) {
            if (name.length() > 20) {
                throw ApiError.bad("姓名不能超过20个字");
            }
            u.addProperty("custName", name);
        }
        String height = r.param("custHeight");
        if (height != null && !height.isEmpty()) {
            u.addProperty("custHeight", trim(number(height, 10, 230, "请填写正确身高(10-230 cm)")));
        }
        String weight = r.param("custWeight");
        if (weight != null && !weight.isEmpty()) {
            u.addProperty("custWeight", trim(number(weight, 0.1, 150, "请填写正确体重(0.1-150.0 kg)")));
        }
        String birthday = r.param("custBirthday");
        if (birthday != null) {
            String d = date(birthday, "出生日期");
            if (LocalDate.parse(d).isAfter(LocalDate.now())) {
                throw ApiError.bad("不能选择未来日期");
            }
            u.addProperty("custBirthday", d);
        }
        String head = r.param("custHeadSculpture");
        if (head != null && !head.isEmpty()) {
            u.addProperty("custHeadSculpture", head);
        }
        String nation = r.param("custNation");
        if (nation != null) {
            u.addProperty("custNation", codeName("NATION", nation, "未知的民族"));
        }
        String religion = r.param("custReligion");
        if (religion != null) {
            u.addProperty("custReligion", codeName("RELIGION", religion, "未知的宗教"));
        }
        String sex = r.param("custSex");
        if (sex != null) {
            u.addProperty("custSex", sexCode(sex));
        }
        u.addProperty("updateTime", Store.now());
    }

    /** sex 1 male, 2 female (the old layer sends male / female); kept as "1" / "2". */
    private static String sexCode(String sex) {
        switch (sex) {
            case "1":
            case "male":
                return "1";
            case "2":
            case "female":
                return "2";
            default:
                throw ApiError.bad("请选择性别");
        }
    }

    private Object switchSex(Request r) {
        JsonObject u = caller(store, r);
        u.addProperty("custSex", sexCode(r.need("sex", "请选择性别")));
        u.addProperty("updateTime", Store.now());
        return session(u, r);
    }

    /** The old layer's customer/update (multipart, custId): same fields as editCusInfo. */
    private Object oldUpdate(Request r) {
        JsonObject u = caller(store, r);
        applyProfile(u, r);
        return session(u, r);
    }

    /** New phone with the SMS code sent to it; the account keeps its data, its sessions and password move along. */
    private Object updatePhone(Request r) {
        JsonObject u = caller(store, r);
        String phone = r.need("custPhone", "请输入正确的手机号");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw ApiError.bad("请输入正确的手机号");
        }
        String code = r.need("checkNum", "请输入正确的验证码");
        String old = str(u, "custPhone");
        if (phone.equals(old)) {
            throw ApiError.bad("新手机号与当前手机号相同");
        }
        if (store.user(phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        if (!store.useSms(phone, code)) {
            throw ApiError.bad("验证码错误或已失效");
        }
        store.users.remove(old);
        u.addProperty("custPhone", Long.parseLong(phone));
        u.addProperty("updateTime", Store.now());
        store.users.put(phone, u);
        for (Map.Entry<String, String> e : store.sessions.entrySet()) {
            if (e.getValue().equals(old)) {
                e.setValue(phone);
            }
        }
        String pwd = store.passwords.remove(old);
        if (pwd != null) {
            store.passwords.put(phone, pwd);
        }
        return session(u, r);
    }

    private String codeName(String kind, String value, String message) {
        for (JsonObject c : store.shared("codes")) {
            if (kind.equals(str(c, "codeKind")) && (value.equals(str(c, "codeValue")) || value.equals(str(c, "codeName")))) {
                return str(c, "codeName");
            }
        }
        throw ApiError.bad(message);
    }

    // ---- shipping address (one per user) ----

    private Object address(Request r) {
        List<JsonObject> list = store.records(str(caller(store, r), "custId"), "address");
        return list.isEmpty() ? null : list.get(0);
    }

    private Object saveAddress(Request r) {
        JsonObject u = caller(store, r);
        JsonObject a = new JsonObject();
        a.addProperty("custId", str(u, "custId"));
        a.addProperty("addrCustName", r.need("addrCustName", "请填写收货人"));
        String phone = r.need("addrPhone", "请输入手机号码");
        if (!phone.matches("\\d{11}")) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        a.addProperty("addrPhone", phone);
        for (String k : new String[]{"addrProvince", "addrCity", "addrDistrict", "addrProvinceCode", "addrCityCode", "addrDistrictCode"}) {
            a.addProperty(k, r.need(k, "请选择省市"));
        }
        a.addProperty("addrPlace", r.need("addrPlace", "请填写详细信息"));
        List<JsonObject> list = store.records(str(u, "custId"), "address");
        list.clear();
        list.add(a);
        return true;
    }

    // ---- pregnancy archive cards: custLifeState 0 preparing, 1 pregnant, 2 delivered ----

    private List<JsonObject> archiveList(JsonObject u) {
        return store.records(str(u, "custId"), ARCHIVES);
    }

    private Object archives(Request r) {
        JsonObject u = caller(store, r);
        JsonArray cpas = new JsonArray();
        boolean anyCurrent = false;
        for (JsonObject a : archiveList(u)) {
            JsonObject o = a.deepCopy();
            o.addProperty("custLifeState", Integer.parseInt(str(a, "custLifeState")));
            o.addProperty("isCurrent", "1".equals(str(a, "isCurrent")) ? 1 : 0);
            o.addProperty("updateTime", str(a, "updateTime").isEmpty() ? str(a, "createTime") : str(a, "updateTime"));
            anyCurrent |= "1".equals(str(a, "isCurrent"));
            cpas.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("cpas", cpas);
        o.addProperty("noneIsCurrent", !anyCurrent);
        return o;
    }

    /** A new card of state {@code state} (at most 8 besides "none"), or the user's card named by pregId. */
    private JsonObject card(Request r, JsonObject u, boolean add, String state) {
        if (add) {
            if (archiveList(u).size() >= 8) {
                throw ApiError.bad("最多拥有9张孕育档案卡");
            }
            JsonObject a = new JsonObject();
            a.addProperty("custId", str(u, "custId"));
            a.addProperty("custLifeState", state);
            a.addProperty("isCurrent", "0");
            return a;
        }
        JsonObject a = store.find(str(u, "custId"), ARCHIVES, "pregId", r.need("pregId", "档案不存在"));
        if (a == null || !state.equals(str(a, "custLifeState"))) {
            throw ApiError.bad("档案不存在");
        }
        return a;
    }

    /** Stores the card (new ones get a pregId); a card sent as current becomes the current one. */
    private Object keep(Request r, JsonObject u, JsonObject a, boolean add) {
        a.addProperty("updateTime", Store.now());
        if (add) {
            store.add(str(u, "custId"), ARCHIVES, "pregId", a);
        }
        if ("1".equals(r.param("isCurrent"))) {
            makeCurrent(u, a);
        }
        return true;
    }

    private Object pregnant(Request r, boolean add) {
        JsonObject u = caller(store, r);
        JsonObject a = card(r, u, add, "1");
        String due = date(r.need("pregExpectingStr", "请选择预产期"), "预产期");
        LocalDate d = LocalDate.parse(due);
        if (d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(280))) {
            throw ApiError.bad("预产期应在今天起280天内");
        }
        double weight = number(r.need("pregBeforeWeight", "请选择孕前体重"), 0.1, 150, "请输入0.1~150kg的体重");
        String embryos = r.need("pregEmbryoNum", "请选择胎数");
        if (!embryos.matches("[1-3]")) {
            throw ApiError.bad("请选择胎数");
        }
        a.addProperty("pregExpectingDate", due);
        a.addProperty("pregBeforeWeight", trim(weight));
        a.addProperty("pregEmbryoNum", Integer.parseInt(embryos));
        a.addProperty("pregHeight", str(u, "custHeight"));
        return keep(r, u, a, add);
    }

    private Object editPrepare(Request r) {
        JsonObject u = caller(store, r);
        JsonObject a = card(r, u, false, "0");
        a.addProperty("menstruationDuration", String.valueOf((int) number(r.need("menstruationDuration", "请选择月经持续天数"), 2, 14, "月经持续天数应为2~14天")));
        a.addProperty("menstruationCycle", String.valueOf((int) number(r.need("menstruationCycle", "请选择月经周期"), 22, 90, "月经周期应为22~90天")));
        return keep(r, u, a, false);
    }

    private Object delivered(Request r, boolean add) {
        JsonObject u = caller(store, r);
        JsonObject a = card(r, u, add, "2");
        String date = date(r.need("deliveryDate", "请选择分娩日期"), "分娩日期");
        if (LocalDate.parse(date).isAfter(LocalDate.now())) {
            throw ApiError.bad("分娩日期不能晚于今天");
        }
        String mode = r.need("deliveryMode", "请选择分娩方式");
        String feeding = r.need("breastfeeding", "请选择是否母乳喂养");
        if (!mode.matches("[12]") || !feeding.matches("[01]")) {
            throw ApiError.bad("请选择分娩方式");
        }
        a.addProperty("deliveryDate", date);
        a.addProperty("deliveryMode", Integer.parseInt(mode));
        a.addProperty("breastfeeding", Integer.parseInt(feeding));
        return keep(r, u, a, add);
    }

    /** pregId "": no card is current (life state 3, none of these); else that card and its life state. */
    private Object switchLifeState(Request r) {
        JsonObject u = caller(store, r);
        String id = r.param("pregId");
        JsonObject a = id == null || id.isEmpty() ? null : store.find(str(u, "custId"), ARCHIVES, "pregId", id);
        if (id != null && !id.isEmpty() && a == null) {
            throw ApiError.bad("档案不存在");
        }
        makeCurrent(u, a);
        return true;
    }

    private void makeCurrent(JsonObject u, JsonObject current) {
        for (JsonObject a : archiveList(u)) {
            a.addProperty("isCurrent", a == current ? "1" : "0");
        }
        u.addProperty("custLifeState", current == null ? "3" : str(current, "custLifeState"));
        if (current != null && current.has("pregExpectingDate")) {
            u.addProperty("pregExpectingDate", str(current, "pregExpectingDate"));
        }
        u.addProperty("updateTime", Store.now());
    }

    // ---- family members (kind "family" under the master; the master is listed first as 本人) ----

    /** The master named in the path: the caller only. */
    private JsonObject master(Request r, String id) {
        JsonObject u = caller(store, r);
        if (!str(u, "custId").equals(id)) {
            throw ApiError.bad("用户信息不匹配");
        }
        return u;
    }

    private Object familyMembers(Request r) {
        JsonObject u = master(r, r.arg(0));
        JsonArray list = new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("custId", str(u, "custId"));
        me.addProperty("custName", str(u, "custName").isEmpty() ? str(u, "custNickname") : str(u, "custName"));
        me.addProperty("custSex", str(u, "custSex"));
        me.addProperty("relationName", "本人");
        me.addProperty("ageStr", age(str(u, "custBirthday")));
        list.add(me);
        for (JsonObject m : store.records(str(u, "custId"), "family")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"custId", "custName", "custSex", "relationName"}) {
                o.addProperty(k, str(m, k));
            }
            o.addProperty("ageStr", age(str(m, "custBirthday")));
            list.add(o);
        }
        return list;
    }

    private Object familyMemberDetail(Request r) {
        JsonObject u = master(r, r.arg(0));
        if (str(u, "custId").equals(r.arg(1))) {
            JsonObject me = u.deepCopy();
            me.addProperty("relationName", "本人");
            return me;
        }
        JsonObject m = store.find(str(u, "custId"), "family", "custId", r.arg(1));
        if (m == null) {
            throw ApiError.bad("家人不存在");
        }
        return m;
    }

    private static final String[] MEMBER_FIELDS = {"custName", "custNickname", "custSex", "custBirthday", "custBirthWeek", "custHeight",
            "custWeight", "custNation", "custPhone", "custIcard", "custLifeState", "pregExpectingDate", "pregBeforeWeight",
            "pregEmbryoNum", "deliveryDate", "relationName", "relationCode"};

    /** A member's fields as sent; answers the member's custId. */
    private Object saveMember(Request r, boolean add) {
        JsonObject u = master(r, r.need("masterId", "用户信息不匹配"));
        r.need("relationName", "请选择与本人关系");
        r.need("custName", "请输入姓名");
        String birthday = date(r.need("custBirthday", "请选择生日"), "出生日期");
        if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
            throw ApiError.bad("出生日期不能晚于今天");
        }
        String phone = r.param("custPhone");
        if (phone != null && !phone.isEmpty() && !phone.matches("\\d{11}")) {
            throw ApiError.bad("手机号不符合规则");
        }
        JsonObject m;
        if (add) {
            m = new JsonObject();
        } else {
            m = store.find(str(u, "custId"), "family", "custId", r.need("custId", "家人不存在"));
            if (m == null) {
                throw ApiError.bad("家人不存在");
            }
        }
        for (String k : MEMBER_FIELDS) {
            JsonElement v = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get(k) : null;
            if (v != null && !v.isJsonNull()) {
                m.add(k, v);
            } else if (!add) {
                m.remove(k);
            }
        }
        m.addProperty("custBirthday", birthday);
        m.addProperty("updateTime", Store.now());
        if (add) {
            store.add(str(u, "custId"), "family", "custId", m);
        }
        return str(m, "custId");
    }

    private Object deleteMember(Request r) {
        JsonObject u = master(r, r.arg(0));
        if (!store.remove(str(u, "custId"), "family", "custId", r.arg(1))) {
            throw ApiError.bad("家人不存在");
        }
        if (r.arg(1).equals(str(u, "defaultMemberId"))) {
            u.addProperty("defaultMemberId", str(u, "custId"));
        }
        return true;
    }

    /** The member whose data the home tab shows (Session.defaultMemberId). */
    private Object chooseMember(Request r) {
        JsonObject u = master(r, r.need("masterId", "用户信息不匹配"));
        String member = r.need("memberId", "请选择家人");
        if (!member.equals(str(u, "custId")) && store.find(str(u, "custId"), "family", "custId", member) == null) {
            throw ApiError.bad("家人不存在");
        }
        u.addProperty("defaultMemberId", member);
        return true;
    }

    /** Age as the family list shows it: 12岁, 3个月, 15天. */
    private static String age(String birthday) {
        if (birthday.isEmpty()) {
            return "";
        }
        java.time.Period p = java.time.Period.between(LocalDate.parse(date(birthday, "出生日期")), LocalDate.now());
        return p.getYears() > 0 ? p.getYears() + "岁" : p.getMonths() > 0 ? p.getMonths() + "个月" : p.getDays() + "天";
    }

    // ---- follows and fans ----

    /** A user of the app (type 1), or a doctor / manager of the circle seed ("circlePeople"), as lists show them. */
    private JsonObject person(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        for (JsonObject p : store.shared("circlePeople")) {
            if (str(p, "userId").equals(id)) {
                o.addProperty("userType", Integer.parseInt(str(p, "userType")));
                o.addProperty("name", str(p, "userName"));
                o.addProperty("head", str(p, "userHeadSculpture"));
                o.addProperty("title", str(p, "doctorPositionName"));
                return o;
            }
        }
        for (JsonObject u : store.users.values()) {
            if (str(u, "custId").equals(id)) {
                o.addProperty("userType", 1);
                o.addProperty("name", str(u, "custNickname").isEmpty() ? str(u, "custName") : str(u, "custNickname"));
                o.addProperty("head", str(u, "custHeadSculpture"));
                return o;
            }
        }
        return null;
    }

    private boolean follows(String who, String whom) {
        return store.find(who, "follows", "relationId", whom) != null;
    }

    /** The flags of {@code other} as {@code me} sees them. */
    private JsonObject relation(String me, String other, JsonObject o) {
        boolean follow = follows(me, other);
        boolean fan = follows(other, me);
        o.addProperty("isFollow", follow ? 1 : 0);
        o.addProperty("isFans", fan ? 1 : 0);
        o.addProperty("isFansEachOther", follow && fan ? 1 : 0);
        return o;
    }

    private List<JsonObject> fans(JsonObject u) {
        String me = str(u, "custId");
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject other : store.users.values()) {
            String id = str(other, "custId");
            JsonObject p = follows(id, me) ? person(id) : null;
            if (p != null) {
                out.add(relation(me, id, p));
            }
        }
        return out;
    }

    private List<JsonObject> follows(JsonObject u) {
        String me = str(u, "custId");
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject f : store.records(me, "follows")) {
            JsonObject p = person(str(f, "relationId"));
            if (p != null) {
                out.add(relation(me, str(f, "relationId"), p));
            }
        }
        return out;
    }

    /** Follows, or unfollows when already following; answers the new flags (custId: the other one). */
    private Object follow(String me, String other, String userType) {
        if (me.equals(other)) {
            throw ApiError.bad("不能关注自己");
        }
        if (person(other) == null) {
            throw ApiError.bad("用户不存在");
        }
        if (!store.remove(me, "follows", "relationId", other)) {
            if (store.find(me, "blocks", "pullblackUserId", other) != null) {
                throw ApiError.bad("已拉黑该用户，无法关注");
            }
            JsonObject f = new JsonObject();
            f.addProperty("relationId", other);
            f.addProperty("userType", userType);
            store.records(me, "follows").add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("custId", other);
        return relation(me, other, o);
    }

    /** Adds what the Mine and home tabs read of a user: follows, fans, the 麦豆 balance (kept as maiDou), the chosen member. */
    static void addCounts(Store store, JsonObject user, JsonObject o) {
        String id = str(user, "custId");
        int fans = 0;
        for (JsonObject u : store.users.values()) {
            if (store.find(str(u, "custId"), "follows", "relationId", id) != null) {
                fans++;
            }
        }
        o.addProperty("fansNum", fans);
        o.addProperty("followNum", store.records(id, "follows").size());
        o.addProperty("custBeanTotal", user.has("maiDou") ? user.get("maiDou").getAsInt() : 0);
        // the member the home tab shows: the user until another one is chosen
        if (!user.has("defaultMemberId")) {
            o.addProperty("defaultMemberId", id);
        }
    }

    /** The community home page's header: the other user's profile (custId viewer, relationId whose page). */
    private Object friendDetail(Request r) {
        String me = str(caller(store, r), "custId");
        String id = r.need("relationId", "用户不存在");
        JsonObject u = null;
        for (JsonObject x : store.users.values()) {
            if (str(x, "custId").equals(id)) {
                u = x;
            }
        }
        if (u == null) {
            throw ApiError.bad("用户不存在");
        }
        JsonObject o = u.deepCopy();
        o.remove("custHxPwd");
        addCounts(store, u, o);
        relation(me, id, o);
        o.addProperty("isSelf", me.equals(id) ? 1 : 0);
        return o;
    }

    /** The circle posts (circle area's "circlePosts") of one author, newest first, as the home page's list shows them. */
    private List<JsonObject> postsOf(String author) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject p : store.shared("circlePosts")) {
            if (str(p, "custId").equals(author)) {
                out.add(0, p);
            }
        }
        return out;
    }

    private Object personPosts(Request r) {
        String me = str(caller(store, r), "custId");
        String author = r.need("carPersonId", "用户不存在");
        JsonObject who = person(author);
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject p : postsOf(author)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"carId", "custId", "carTitle", "carContent", "carPublishTime", "carType"}) {
                o.addProperty(k, str(p, k));
            }
            JsonArray by = p.has("praisedBy") ? p.getAsJsonArray("praisedBy") : new JsonArray();
            o.addProperty("praises", String.valueOf(by.size()));
            boolean mine = false;
            for (JsonElement e : by) {
                mine |= e.getAsString().equals(me);
            }
            o.addProperty("isPraise", mine);
            if (who != null) {
                o.addProperty("nickName", str(who, "name"));
                o.addProperty("headImg", str(who, "head"));
                o.addProperty("carPersonType", who.get("userType").getAsInt());
            }
            list.add(o);
        }
        return Store.page(list, r);
    }

    /** The author's post pictures by month (yyyy-MM), ten months a page; last: no more pages. */
    private Object personImages(Request r) {
        java.util.Map<String, JsonArray> months = new java.util.LinkedHashMap<>();
        for (JsonObject p : postsOf(r.need("custId", "用户不存在"))) {
            if (!p.has("urls") || !p.get("urls").isJsonArray()) {
                continue;
            }
            String month = str(p, "carPublishTime").length() >= 7 ? str(p, "carPublishTime").substring(0, 7) : "";
            int sort = 0;
            for (JsonElement url : p.getAsJsonArray("urls")) {
                JsonObject img = new JsonObject();
                img.addProperty("carId", str(p, "carId"));
                img.addProperty("caraId", str(p, "carId") + "_" + sort);
                img.addProperty("caraSort", sort++);
                img.addProperty("caraAttachType", 1);
                img.addProperty("caraAttachUrl", url.getAsString());
                img.addProperty("realUrl", url.getAsString());
                img.addProperty("trumbUrl", url.getAsString());
                img.addProperty("createTime", str(p, "carPublishTime"));
                months.computeIfAbsent(month, k -> new JsonArray()).add(img);
            }
        }
        int page = Math.max(1, r.intParam("page", 1));
        List<String> keys = new java.util.ArrayList<>(months.keySet());
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(keys.size(), page * 10); i++) {
            JsonObject m = new JsonObject();
            m.addProperty("month", keys.get(i));
            m.add("imgs", months.get(keys.get(i)));
            content.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("last", page * 10 >= keys.size());
        return o;
    }

    // ---- followed doctors (seed "mineFollowDoctors"; records "doctorFollows": followId, doctorId) ----

    private JsonObject seedDoctor(String id) {
        for (JsonObject d : store.shared("mineFollowDoctors")) {
            if (str(d, "userId").equals(id)) {
                return d;
            }
        }
        throw ApiError.bad("医生不存在");
    }

    private JsonObject doctorFollow(String custId, String doctorId) {
        return store.find(custId, "doctorFollows", "doctorId", doctorId);
    }

    private Object myDoctors(Request r) {
        String me = str(caller(store, r), "custId");
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject f : store.records(me, "doctorFollows")) {
            JsonObject d = seedDoctor(str(f, "doctorId"));
            JsonObject o = new JsonObject();
            o.addProperty("followId", str(f, "followId"));
            o.addProperty("followInfoId", str(d, "userId"));
            o.addProperty("followState", 1);
            o.addProperty("docName", str(d, "userName"));
            o.addProperty("docHeadSculpture", str(d, "userHeadSculpture"));
            o.addProperty("docTitle", str(d, "doctorPositionName"));
            o.addProperty("docDept", str(d, "deptSubNames"));
            o.addProperty("docGoodat", str(d, "goodDiseaseNames"));
            list.add(o);
        }
        return Store.page(list, r);
    }

    private Object doctor(Request r) {
        String me = str(caller(store, r), "custId");
        JsonObject d = seedDoctor(r.need("doctorId", "医生不存在"));
        JsonObject info = d.deepCopy();
        info.remove("serviceList");
        JsonObject o = new JsonObject();
        o.add("doctorInfo", info);
        o.add("serviceList", d.has("serviceList") ? d.get("serviceList") : new JsonArray());
        JsonObject f = doctorFollow(me, str(d, "userId"));
        o.addProperty("friendState", f != null ? "1" : "0");
        o.addProperty("followId", f != null ? str(f, "followId") : "");
        return o;
    }

    private Object focusDoctor(Request r) {
        String me = str(caller(store, r), "custId");
        JsonObject d = seedDoctor(r.need("doctorId", "医生不存在"));
        JsonObject f = doctorFollow(me, str(d, "userId"));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("doctorId", str(d, "userId"));
            store.add(me, "doctorFollows", "followId", f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("followId", str(f, "followId"));
        o.addProperty("followState", 1);
        return o;
    }

    private Object unfocusDoctor(Request r) {
        String me = str(caller(store, r), "custId");
        if (!store.remove(me, "doctorFollows", "followId", r.need("followId", "未关注该医生"))) {
            throw ApiError.bad("未关注该医生");
        }
        return true;
    }

    // ---- the home tab ----

    /** getHomeVo/{memberId}/{masterId}: the member's card (pregnancy week or baby plan), tools, doctors, tasks. */
    private Object homeVo(Request r) {
        // no member chosen yet (an empty first segment): the master's own page
        JsonObject u = master(r, r.arg(1) != null ? r.arg(1) : r.arg(0));
        String owner = str(u, "custId");
        String memberId = r.arg(1) != null ? r.arg(0) : owner;
        JsonObject member;
        String relation;
        String lifeState;
        String due = "";
        String delivered = "";
        if (owner.equals(memberId)) {
            member = u;
            relation = "本人";
            lifeState = str(u, "custLifeState");
            for (JsonObject a : archiveList(u)) {
                if ("1".equals(str(a, "isCurrent"))) {
                    due = str(a, "pregExpectingDate");
                    delivered = str(a, "deliveryDate");
                }
            }
        } else {
            member = store.find(owner, "family", "custId", memberId);
            if (member == null) {
                throw ApiError.bad("家人不存在");
            }
            relation = str(member, "relationName");
            lifeState = str(member, "custLifeState");
            due = str(member, "pregExpectingDate");
            delivered = str(member, "deliveryDate");
        }
        JsonObject o = new JsonObject();
        JsonObject vo = new JsonObject();
        vo.addProperty("custId", str(member, "custId"));
        vo.addProperty("custName", str(member, "custName").isEmpty() ? str(member, "custNickname") : str(member, "custName"));
        vo.addProperty("custSex", str(member, "custSex"));
        vo.addProperty("ageStr", age(str(member, "custBirthday")));
        vo.addProperty("relationName", relation);
        vo.addProperty("custHeadSculpture", str(member, "custHeadSculpture"));
        o.add("cusFamilyMemberVo", vo);
        o.addProperty("memberNum", 1 + store.records(owner, "family").size());
        LocalDate today = LocalDate.now();
        if ("1".equals(lifeState) && !due.isEmpty()) {
            o.addProperty("belongCrowd", 1);
            o.addProperty("pregWeek", pregWeek(LocalDate.parse(due), today));
            o.addProperty("pregDate", due);
            o.add("babyAndMontherChangesVos", seedArray("mineWeekChanges"));
        } else if ("2".equals(lifeState) && !delivered.isEmpty()) {
            o.addProperty("postpartumDays", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(delivered), today) + "天");
        } else if (("儿子".equals(relation) || "女儿".equals(relation))
                && java.time.Period.between(LocalDate.parse(str(member, "custBirthday")), today).getYears() < 3) {
            o.addProperty("belongCrowd", 2);
            o.addProperty("planDesc", "0-3岁宝宝成长方案");
            o.addProperty("healthPlanPath", "https://h5.example/baby/plan?custId=" + str(member, "custId"));
        }
        o.add("healthTreasureChest", seedArray("mineHomeTools"));
        JsonArray services = myServices(owner);
        JsonArray doctors = new JsonArray();
        for (JsonObject f : store.records(owner, "doctorFollows")) {
            JsonObject d = seedDoctor(str(f, "doctorId"));
            // chat is open while a service bought from the doctor or a consultation with the doctor is in service
            boolean serving = false;
            for (JsonElement e : services) {
                serving |= str(e.getAsJsonObject(), "doctorId").equals(str(d, "userId")) && "4".equals(str(e.getAsJsonObject(), "state"));
            }
            for (JsonObject c : store.records(owner, "consultOrders")) {
                serving |= str(c, "doctorId").equals(str(d, "userId")) && "4".equals(str(c, "oderState"));
            }
            doctors.add(doctorBean(d, str(d, "doctorHxCode"), str(d, "doctorPositionName"), 1, serving));
        }
        // the user's health managers (as customer/getCustHealthUsers lists them) are always open to chat
        for (JsonObject m : store.shared("mineHealthManagers")) {
            doctors.add(doctorBean(m, str(m, "userHxcode"), "健康管理师", 2, true));
        }
        o.add("doctors", doctors);
        o.add("myservices", services);
        tasks(o, owner, today.toString());
        return o;
    }

    /** The week and day of pregnancy on a day ("孕20周+0天"): 280 days before the due date is its first day. */
    static String pregWeek(LocalDate due, LocalDate day) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(due.minusDays(280), day);
        return "孕" + days / 7 + "周+" + days % 7 + "天";
    }

    /** A followed doctor (flag 1) or health manager (flag 2) of the seed as the home's doctor list reads it. */
    private static JsonObject doctorBean(JsonObject d, String hx, String position, int flag, boolean canChat) {
        JsonObject b = ChatArea.target(flag, str(d, "userId"), str(d, "userName"), str(d, "userHeadSculpture"), hx, position, str(d, "deptSubNames"));
        b.addProperty("doctorHospital", str(d, "doctorHospitalName"));
        b.addProperty("doctorSex", str(d, "userSex"));
        b.addProperty("canChat", canChat ? 1 : 0);
        return b;
    }

    /** The user's purchased services (MineServiceArea's "services"): day N of the seed's serviceDays, in service (4) until they pass. */
    private JsonArray myServices(String owner) {
        JsonArray list = new JsonArray();
        for (JsonObject s : store.records(owner, "services")) {
            int total = 0;
            for (JsonObject seed : store.shared("mineServices")) {
                total = str(seed, "serviceId").equals(str(s, "serviceId")) ? seed.get("serviceDays").getAsInt() : total;
            }
            long day = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(str(s, "buyTime").substring(0, 10)), LocalDate.now()) + 1;
            JsonObject o = new JsonObject();
            o.addProperty("serviceId", str(s, "serviceId"));
            o.addProperty("serviceName", str(s, "serviceName"));
            o.addProperty("orderNo", str(s, "orderid"));
            o.addProperty("doctorId", str(s, "doctorId"));
            o.addProperty("state", day <= total ? "4" : "5");
            o.addProperty("stateName", day <= total ? "服务中" : "已结束");
            o.addProperty("days", day);
            o.addProperty("totalDays", total);
            list.add(o);
        }
        return list;
    }

    private JsonArray seedArray(String kind) {
        JsonArray a = new JsonArray();
        store.shared(kind).forEach(a::add);
        return a;
    }

    /** getTaskHome/{custId}/{date}: the day's tasks (action, knowledge, questionnaire). */
    private Object taskHome(Request r) {
        JsonObject o = new JsonObject();
        tasks(o, str(caller(store, r), "custId"), date(r.arg(1) == null ? LocalDate.now().toString() : r.arg(1), "日期"));
        return o;
    }

    /** Tasks can be done only on the day itself (canCompleteTask 1); each with its state that day. */
    private void tasks(JsonObject o, String owner, String day) {
        JsonArray action = new JsonArray();
        JsonArray resource = new JsonArray();
        JsonArray form = new JsonArray();
        for (JsonObject t : store.shared("mineHomeTasks")) {
            JsonObject c = task(t, owner, day);
            String group = str(c, "group");
            c.remove("group");
            (group.equals("action") ? action : group.equals("resource") ? resource : form).add(c);
        }
        o.add("actionTasks", action);
        o.add("resourceTasks", resource);
        o.add("formTasks", form);
        o.addProperty("currentDate", day);
        o.addProperty("canCompleteTask", day.equals(LocalDate.now().toString()) ? 1 : 0);
    }

    /**
     * The task with its state: done (1) when the user's finished tasks (records "taskDone", as checkTaskIsFinish
     * answers from them) hold it for that day; a task with a list of tasks counts them and is done when all are.
     */
    private JsonObject task(JsonObject t, String owner, String day) {
        JsonObject c = t.deepCopy();
        if (!t.has("tasks")) {
            c.addProperty("taskState", HomeToolsArea.taskDone(store, owner, day, str(t, "taskRecordType"), str(t, "taskType")) ? 1 : 0);
            return c;
        }
        JsonArray tasks = new JsonArray();
        int done = 0;
        for (JsonElement e : t.getAsJsonArray("tasks")) {
            JsonObject sub = task(e.getAsJsonObject(), owner, day);
            done += sub.get("taskState").getAsInt();
            tasks.add(sub);
        }
        c.add("tasks", tasks);
        c.addProperty("taskTotalNum", tasks.size());
        c.addProperty("taskCompleteNum", done);
        c.addProperty("taskState", done == tasks.size() ? 1 : 0);
        return c;
    }

    // ---- settings ----

    /** Feedback text (at most 500 characters) and up to four picture addresses, kept under the user. */
    private Object feedback(Request r) {
        JsonObject u = caller(store, r);
        String info = r.need("feedInfo", "请输入反馈内容");
        if (info.length() > 500) {
            throw ApiError.bad("反馈内容不能超过500个字");
        }
        String images = r.param("feedImages") == null ? "" : r.param("feedImages");
        if (images.split(",").length > 4) {
            throw ApiError.bad("最多选择四张图片");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedUser", str(u, "custId"));
        f.addProperty("feedInfo", info);
        f.addProperty("feedImages", images);
        store.add(str(u, "custId"), "feedback", "feedId", f);
        return true;
    }

    /** Sets the password (the old one must match when one is set); the logged-in user's own phone only. */
    private Object updatePassword(Request r) {
        JsonObject u = caller(store, r);
        String phone = str(u, "custPhone");
        if (!phone.equals(r.param("custPhone"))) {
            throw ApiError.bad("手机号与当前账号不符");
        }
        String old = store.passwords.get(phone);
        if (old != null && !old.equals(r.param("oldPassword"))) {
            throw ApiError.bad("原密码错误");
        }
        String first = r.need("firstNewPassword", "请输入新密码");
        if (!first.equals(r.param("aginNewPassword"))) {
            throw ApiError.bad("两次输入密码不一致");
        }
        if (!first.matches("[0-9A-Za-z]{6,20}")) {
            throw ApiError.bad("密码为6到20位数字或字母");
        }
        store.passwords.put(phone, first);
        u.addProperty("updateTime", Store.now());
        return session(u, r);
    }

    /** The personalised-recommendation switch (configCode personalise_config): configState "1" on, "0" off. */
    private Object updateConfig(Request r) {
        JsonObject u = master(r, r.need("masterId", "用户信息不匹配"));
        if (!"personalise_config".equals(r.param("configCode"))) {
            throw ApiError.bad("未知的设置项");
        }
        String state = r.need("configState", "请选择开关状态");
        if (!state.matches("[01]")) {
            throw ApiError.bad("请选择开关状态");
        }
        u.addProperty("configState", state);
        return true;
    }

    /** Account cancellation with the SMS code sent to the user's phone: the user, sessions and password are gone. */
    private Object logOff(Request r) {
        JsonObject u = caller(store, r);
        String phone = str(u, "custPhone");
        if (!phone.equals(r.param("custPhone"))) {
            throw ApiError.bad("手机号与当前账号不符");
        }
        if (!store.useSms(phone, r.need("checkNum", "请输入验证码"))) {
            throw ApiError.bad("验证码错误或已失效");
        }
        store.users.remove(phone);
        store.passwords.remove(phone);
        store.sessions.values().removeIf(phone::equals);
        return true;
    }

    // ---- helpers ----
}
