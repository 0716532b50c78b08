// The server stand-in: launch (environment, app version, startup page), login by password or SMS code,
// password recovery, profile completion step by step, the user's info, code lists and chat groups.
package com.welriren.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.welriren.stubserver.Store.date;
import static com.welriren.stubserver.Store.number;
import static com.welriren.stubserver.Store.trim;
import static com.welriren.stubserver.Store.str;

public class LoginArea implements Area {
    private static final String PHONE = "1[3-9]\\d{9}";
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("getAppVersionEnvironment", true, this::environment);
        s.on("getMaxVersion", true, this::maxVersion);
        s.on("getStartupPage", true, this::startupPage);
        s.on("sendSmsCode", true, this::sendSms);
        s.on("loginApp", true, this::login);
        s.on("customer/recoverPassword", true, this::recoverPassword);
        s.on("code/getCodeByKind", true, this::codes);
        // open: the old request layer sends no token, only the user's id (MineArea.caller)
        s.on("customer/getMyInfo", true, r -> session(MineArea.caller(store, r), r.header("token")));
        s.on("perfectName", this::perfectName);
        s.on("perfectBaseInfo", this::perfectBaseInfo);
        s.on("perfectLifeState", this::perfectLifeState);
        s.on("perfectPregInfo", this::perfectPregInfo);
        s.on("cusPregnancyArchives/addPreparePreg", this::addPreparePreg);
        s.on("perfectDeliveredPreg", this::perfectDeliveredPreg);
        s.on("community/getChatList", r -> store.records(str(r.user, "custId"), "chatGroups"));
    }

    /** The user's profile as the app's Session reads it, with the token; custPassword "0" = none set. */
    private JsonObject session(JsonObject user, String token) {
        JsonObject o = user.deepCopy();
        o.addProperty("custPassword", store.passwords.containsKey(str(user, "custPhone")) ? "******" : "0");
        o.addProperty("token", token);
        MineArea.addCounts(store, user, o);
        return o;
    }

    // ---- launch ----

    /** The released version of the app's package (the highest versionNo), or an error. */
    private JsonObject release(String pkg) {
        JsonObject best = null;
        for (JsonObject v : store.shared("appVersions")) {
            if (str(v, "versionPackage").equals(pkg)
                    && (best == null || v.get("versionNo").getAsInt() > best.get("versionNo").getAsInt())) {
                best = v;
            }
        }
        if (best == null) {
            throw ApiError.bad("未知的应用: " + pkg);
        }
        return best;
    }

    /** 1 = production; a build newer than the release (one under review) uses the experience server, 2. */
    private Object environment(Request r) {
        JsonObject release = release(r.need("versionPackage", "缺少应用包名"));
        JsonObject o = new JsonObject();
        o.addProperty("versionEnvironment", r.intParam("versionNo", 0) > release.get("versionNo").getAsInt() ? 2 : 1);
        return o;
    }

    private Object maxVersion(Request r) {
        return release(r.need("versionPackage", "缺少应用包名"));
    }

    /** The startup page whose dates include today; none: no value. */
    private Object startupPage(Request r) {
        LocalDate today = LocalDate.now();
        for (JsonObject p : store.shared("startupPages")) {
            if (!today.isBefore(LocalDate.parse(str(p, "startDate"))) && !today.isAfter(LocalDate.parse(str(p, "endDate")))) {
                // the image is one of this server's files
                JsonObject page = p.deepCopy();
                page.addProperty("img", r.base() + "/" + str(p, "img"));
                return page;
            }
        }
        return null;
    }

    // ---- login ----

    private String phone(Request r) {
        String phone = r.need("custPhone", "请输入手机号码");
        if (!phone.matches(PHONE)) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        return phone;
    }

    /** checkType 10: login code (any phone); 11: password recovery (registered phones only). */
    private Object sendSms(Request r) {
        String phone = phone(r);
        String type = r.need("checkType", "缺少验证码类型");
        if ("11".equals(type) && store.user(phone) == null) {
            throw ApiError.bad("该手机号未注册");
        }
        store.issueSms(phone);
        return true;
    }

    /** loginType 1: phone + password; 2: phone + SMS code, registering a new phone. */
    private Object login(Request r) {
        JsonObject dto = r.object("loginAppDto");
        String phone = str(dto, "custPhone").trim();
        String secret = str(dto, "custPassword").trim();
        if (phone.isEmpty()) {
            throw ApiError.bad("请输入手机号码");
        }
        if (!phone.matches(PHONE)) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        JsonObject user = store.user(phone);
        switch (str(dto, "loginType")) {
            case "1":
                if (user == null) {
                    throw ApiError.bad("该手机号未注册，请使用验证码登录");
                }
                if (!store.passwords.containsKey(phone)) {
                    throw ApiError.bad("尚未设置密码，请使用验证码登录");
                }
                if (!store.passwords.get(phone).equals(secret)) {
                    throw ApiError.bad("手机号或密码错误");
                }
                break;
            case "2":
                if (!store.useSms(phone, secret)) {
                    throw ApiError.bad("验证码错误或已失效");
                }
                if (user == null) {
                    user = store.addUser(phone);
                }
                break;
            default:
                throw ApiError.bad("不支持的登录方式");
        }
        user.addProperty("custLastLogintime", Store.now());
        return session(user, store.login(user));
    }

    private Object recoverPassword(Request r) {
        String phone = phone(r);
        JsonObject user = store.user(phone);
        if (user == null) {
            throw ApiError.bad("该手机号未注册");
        }
        String code = r.need("checkNum", "请输入验证码");
        String first = r.need("firstNewPassword", "请输入新密码");
        if (!first.equals(r.param("aginNewPassword"))) {
            throw ApiError.bad("两次输入的密码不一致");
        }
        if (!first.matches("[0-9A-Za-z]{6,20}")) {
            throw ApiError.bad("密码为6到20位数字或字母");
        }
        if (!store.useSms(phone, code)) {
            throw ApiError.bad("验证码错误或已失效");
        }
        store.passwords.put(phone, first);
        user.addProperty("updateTime", Store.now());
        return session(user, null);
    }

    /** A code list (NATION, RELIGION, FAMILYRELATION...) from the seed. */
    private Object codes(Request r) {
        String kind = r.need("codeKind", "缺少代码类型");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.shared("codes")) {
            if (str(c, "codeKind").equalsIgnoreCase(kind)) {
                list.add(c);
            }
        }
        return list;
    }

    // ---- profile completion: custPerfectProcess 0 name, 1 basic info, 2 life state, 3 details, 4 done ----

    private Object perfectName(Request r) {
        String nick = r.need("custNickname", "请输入昵称");
        String name = r.param("custName");
        if (nick.length() > 20 || (name != null && name.length() > 20)) {
            throw ApiError.bad("姓名和昵称不能超过20个字");
        }
        JsonObject u = me(r);
        u.addProperty("custNickname", nick);
        if (name != null && !name.isEmpty()) {
            u.addProperty("custName", name);
        }
        advance(u, 1);
        return session(u, r.header("token"));
    }

    private Object perfectBaseInfo(Request r) {
        String sex = r.need("custSex", "请选择性别");
        String sexCode = "male".equals(sex) || "1".equals(sex) ? "1" : "female".equals(sex) || "2".equals(sex) ? "2" : null;
        if (sexCode == null) {
            throw ApiError.bad("请选择性别");
        }
        String birthday = date(r.need("custBirthday", "请输入您的出生日期"), "出生日期");
        if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
            throw ApiError.bad("出生日期不能晚于今天");
        }
        double height = number(r.need("custHeight", "请输入您的身高"), 100, 230, "请输入100~230cm的身高");
        double weight = number(r.need("custWeight", "请输入您的体重"), 0.1, 150, "请输入0.1~150kg的体重");
        String nation = r.need("custNation", "请输入您的民族");
        JsonObject code = null;
        for (JsonObject c : store.shared("codes")) {
            if ("NATION".equals(str(c, "codeKind")) && (nation.equals(str(c, "codeValue")) || nation.equals(str(c, "codeName")))) {
                code = c;
            }
        }
        if (code == null) {
            throw ApiError.bad("未知的民族");
        }
        JsonObject u = me(r);
        u.addProperty("custSex", sexCode);
        u.addProperty("custBirthday", birthday);
        u.addProperty("custHeight", trim(height));
        u.addProperty("custWeight", trim(weight));
        u.addProperty("custNation", str(code, "codeName"));
        // a man's profile ends here
        advance(u, "1".equals(sexCode) ? 4 : 2);
        return session(u, r.header("token"));
    }

    /** 0 preparing (details next), 1 pregnant, 2 baby born (details next), 3 none of these (done). */
    private Object perfectLifeState(Request r) {
        String state = r.need("custLifeState", "请选择孕育状态");
        if (!state.matches("[0-3]")) {
            throw ApiError.bad("请选择孕育状态");
        }
        JsonObject u = me(r);
        u.addProperty("custLifeState", state);
        advance(u, "3".equals(state) ? 4 : "0".equals(state) ? 2 : 3);
        return session(u, r.header("token"));
    }

    private Object perfectPregInfo(Request r) {
        String due = date(r.need("pregExpectingDate", "请输入预产期"), "预产期");
        LocalDate d = LocalDate.parse(due);
        if (d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(280))) {
            throw ApiError.bad("预产期应在今天起280天内");
        }
        double weight = number(r.need("pregBeforeWeight", "请输入孕前体重"), 0.1, 150, "请输入0.1~150kg的体重");
        String embryos = r.need("pregEmbryoNum", "请选择胎数");
        JsonObject archive = archive(r, "1");
        archive.addProperty("pregExpectingDate", due);
        archive.addProperty("pregBeforeWeight", trim(weight));
        archive.addProperty("pregEmbryoNum", embryos);
        JsonObject u = me(r);
        u.addProperty("custLifeState", "1");
        advance(u, 4);
        return session(u, r.header("token"));
    }

    private Object addPreparePreg(Request r) {
        int cycle = (int) number(r.need("menstruationCycle", "请选择月经周期"), 22, 90, "月经周期应为22~90天");
        int days = (int) number(r.need("menstruationDuration", "请选择月经持续天数"), 2, 14, "月经持续天数应为2~14天");
        JsonObject archive = archive(r, "0");
        archive.addProperty("menstruationCycle", String.valueOf(cycle));
        archive.addProperty("menstruationDuration", String.valueOf(days));
        if ("1".equals(str(archive, "isCurrent"))) {
            r.user.addProperty("custLifeState", "0");
        }
        advance(r.user, 4);
        return true;
    }

    private Object perfectDeliveredPreg(Request r) {
        String date = date(r.need("deliveryDate", "请选择分娩日期"), "分娩日期");
        if (LocalDate.parse(date).isAfter(LocalDate.now())) {
            throw ApiError.bad("分娩日期不能晚于今天");
        }
        JsonObject archive = archive(r, "2");
        archive.addProperty("deliveryDate", date);
        archive.addProperty("deliveryMode", r.need("deliveryMode", "请选择分娩方式"));
        archive.addProperty("breastfeeding", r.need("breastfeeding", "请选择喂养方式"));
        r.user.addProperty("custLifeState", "2");
        advance(r.user, 4);
        return true;
    }

    /** A new pregnancy archive (kind "pregArchives", id pregId) of life state {@code state}; the current one when isCurrent is "1". */
    private JsonObject archive(Request r, String state) {
        String owner = str(me(r), "custId");
        boolean current = !"0".equals(r.param("isCurrent"));
        if (current) {
            for (JsonObject a : store.records(owner, "pregArchives")) {
                a.addProperty("isCurrent", "0");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("custId", owner);
        a.addProperty("custLifeState", state);
        a.addProperty("isCurrent", current ? "1" : "0");
        return store.add(owner, "pregArchives", "pregId", a);
    }

    /** The logged-in user; a custId sent must be that user's. */
    private static JsonObject me(Request r) {
        String id = r.param("custId");
        if (id != null && !id.isEmpty() && !id.equals(str(r.user, "custId"))) {
            throw ApiError.bad("用户信息不匹配");
        }
        return r.user;
    }

    private static void advance(JsonObject user, int process) {
        user.addProperty("custPerfectProcess", Math.max(process, user.get("custPerfectProcess").getAsInt()));
        user.addProperty("updateTime", Store.now());
    }
}
