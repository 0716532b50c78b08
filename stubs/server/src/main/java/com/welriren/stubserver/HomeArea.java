// The server stand-in: health records of the home area (blood glucose, blood pressure, weight, water), stored per
// member and listed back by day, month, period and year, with the comparisons the app colours by; the health monitor
// summary and the older home page's (days of pregnancy, 麦豆, the service bought); find-a-doctor (departments,
// regions, services and doctors from the seed, filtered and paged).
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import static com.welriren.stubserver.Store.array;
import static com.welriren.stubserver.Store.contains;
import static com.welriren.stubserver.Store.member;
import static com.welriren.stubserver.Store.number;
import static com.welriren.stubserver.Store.str;

public class HomeArea implements Area {
    /** byday answer fields of the glucose periods 1..8 */
    private static final String[] PERIODS = {"empty", "afterBreakfast", "beforeLunch", "afterLunch", "beforeDinner",
            "afterDinner", "beforeSleep", "dawn"};
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("diary/bloodsugar/save", this::saveSugar);
        s.on("diaryBloodSugar/getById", r -> find(r, "sugars", "sugarId", r.need("sugarId", "缺少记录id")));
        s.on("diary/bloodsugar/standard/bytimeinterval", r -> standard(r.need("sugarTimeInterval", "缺少测量时段")));
        s.on("diary/bloodsugar/find/byinterval", this::sugarsByInterval);
        s.on("diary/bloodsugar/find/getcalenderbymonth", r -> calendar(r, "sugars", "sugarDate", r.param("date")));
        s.on("diary/bloodsugar/find/byday", this::sugarsByDay);
        s.on("diary/bloodPressure/save", this::savePressure);
        s.on("diary/bloodPressure/find/bydate", this::pressuresByDay);
        s.on("diary/bloodPressure/find/bymonth", r -> calendar(r, "pressures", "pressureDate", r.param("monthDate")));
        s.on("diary/bloodPressure/find/byyear", this::pressuresByYear);
        s.on("diary/weight/save", this::saveWeight);
        s.on("diary/weight/find/byday", this::weightByDay);
        s.on("diary/weight/find/getcalenderbymonth", r -> calendar(r, "weights", "weightDate", r.param("date")));
        s.on("getWeightLine", this::weightLine);
        s.on("getWeightLineCommon", r -> sorted(records(r, "weights"), "weightDate", "weightTime"));
        s.on("diaryWater/save", this::saveWater);
        s.on("getDiaryHome", this::diaryHome);
        s.on("diary/water/record", this::saveWater);
        s.on("customer/homecustinfobyid", this::firstPage);
        s.on("doctor/getDeptAndDepartments", r -> store.shared("doctorDepartments"));
        s.on("doctor/getPcaAll", r -> store.shared("doctorRegions"));
        s.on("doctor/getServiceList", r -> store.shared("doctorServices"));
        s.on("getDoctorList", this::doctors);
    }

    // ---- helpers ----

    private List<JsonObject> records(Request r, String kind) {
        return store.records(member(r), kind);
    }

    /** One of the logged-in user's records by id. */
    private JsonObject find(Request r, String kind, String idField, String id) {
        JsonObject o = store.find(str(r.user, "custId"), kind, idField, id);
        if (o == null) {
            throw ApiError.bad("记录不存在");
        }
        return o;
    }

    /** A date as the app sends it (yyyy-M-d, padded or not) as yyyy-MM-dd; bad input refused. */
    private static String day(String s, String what) {
        try {
            return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
        } catch (RuntimeException e) {
            throw ApiError.bad("请输入正确的" + what);
        }
    }

    /** A time H:m as HH:mm. */
    private static String time(String s) {
        try {
            return LocalTime.parse(s.trim(), DateTimeFormatter.ofPattern("H:m")).toString();
        } catch (RuntimeException e) {
            throw ApiError.bad("请输入正确的测量时间");
        }
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String dateField, String timeField) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, dateField)).thenComparing(o -> str(o, timeField)));
        return out;
    }

    /** The latest record of that day (or null). */
    private static JsonObject latest(List<JsonObject> list, String dateField, String timeField, String date) {
        JsonObject best = null;
        for (JsonObject o : sorted(list, dateField, timeField)) {
            if (date == null || str(o, dateField).equals(date)) {
                best = o;
            }
        }
        return best;
    }

    /** The days of month yyyy-MM with a record: [{date, isRecord: 1}]. */
    private Object calendar(Request r, String kind, String dateField, String month) {
        if (month == null || !month.matches("\\d{4}-\\d{2}")) {
            throw ApiError.bad("请选择月份");
        }
        Set<String> days = new TreeSet<>();
        for (JsonObject o : records(r, kind)) {
            if (str(o, dateField).startsWith(month + "-")) {
                days.add(str(o, dateField));
            }
        }
        JsonArray a = new JsonArray();
        for (String d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            o.addProperty("isRecord", 1);
            a.add(o);
        }
        return a;
    }

    /** Stores a record of the member: replaces the one with the same id, else adds it with a new id. */
    private JsonObject save(Request r, String kind, String idField, JsonObject record) {
        String owner = member(r);
        record.addProperty("custId", owner);
        record.addProperty("updateTime", Store.now());
        JsonObject old = store.find(owner, kind, idField, str(record, idField));
        if (old != null) {
            for (String k : record.keySet()) {
                old.add(k, record.get(k));
            }
            return old;
        }
        record.remove(idField);
        return store.add(owner, kind, idField, record);
    }

    // ---- blood glucose ----

    private JsonObject standard(String period) {
        for (JsonObject o : store.shared("glucoseStandards")) {
            if (str(o, "sugarTimeInterval").equals(period)) {
                return o;
            }
        }
        throw ApiError.bad("请选择测量时段");
    }

    /** 1..8 (空腹 .. 凌晨), 0..25 mmol/L with one decimal; compare "1" above, "-1" below the period's range. */
    private Object saveSugar(Request r) {
        JsonObject in = r.object("");
        String period = String.valueOf(r.intParam("sugarTimeInterval", 0));
        JsonObject std = standard(period);
        String value = r.need("sugarValue", "请输入血糖值");
        double v = number(value, 0, 25, "血糖值请输入0~25之间的一位小数");
        JsonObject o = new JsonObject();
        o.addProperty("sugarId", str(in, "sugarId"));
        o.addProperty("sugarDate", day(r.need("sugarDate", "请输入测量日期"), "测量日期"));
        o.addProperty("sugarTime", time(r.need("sugarTime", "请输入测量时间")));
        o.addProperty("sugarTimeInterval", Integer.parseInt(period));
        o.addProperty("sugarType", r.intParam("sugarType", 1));
        o.addProperty("sugarValue", Math.round(v * 10) / 10.0);
        double min = std.get("minValue").getAsDouble();
        double max = std.get("maxValue").getAsDouble();
        String compare = v > max ? "1" : v < min ? "-1" : "0";
        o.addProperty("sugarCompare", compare);
        o.addProperty("sugarRemark", compare.equals("0") ? "血糖正常" : compare.equals("1") ? "血糖偏高" : "血糖偏低");
        return save(r, "sugars", "sugarId", o);
    }

    private Object sugarsByInterval(Request r) {
        String period = r.need("sugarTimeInterval", "缺少测量时段");
        JsonObject o = new JsonObject();
        o.add("standard", standard(period));
        JsonArray records = new JsonArray();
        for (JsonObject s : sorted(records(r, "sugars"), "sugarDate", "sugarTime")) {
            if (str(s, "sugarTimeInterval").equals(period)) {
                records.add(s);
            }
        }
        o.add("records", records);
        return o;
    }

    private Object sugarsByDay(Request r) {
        String date = day(r.need("date", "请选择日期"), "日期");
        List<JsonObject> all = records(r, "sugars");
        JsonObject o = new JsonObject();
        o.addProperty("sugarDate", date);
        o.addProperty("canAdd", 1);
        for (int i = 0; i < PERIODS.length; i++) {
            List<JsonObject> ofPeriod = new ArrayList<>();
            for (JsonObject s : all) {
                if (str(s, "sugarTimeInterval").equals(String.valueOf(i + 1))) {
                    ofPeriod.add(s);
                }
            }
            JsonObject s = latest(ofPeriod, "sugarDate", "sugarTime", date);
            if (s != null) {
                o.add(PERIODS[i], s.get("sugarValue"));
                o.addProperty(PERIODS[i] + "Id", str(s, "sugarId"));
                o.addProperty(PERIODS[i] + "Compare", str(s, "sugarCompare"));
            }
        }
        return o;
    }

    // ---- blood pressure ----

    /**
     * Systolic 15~300, diastolic 1~300, systolic not below diastolic, heart rate 50~200 when given. States: systolic
     * ≥140 high, <90 low; diastolic ≥90 high, <60 low. Detail grade 1..6: low, ideal, normal, high-normal, grade 1, 2.
     */
    private Object savePressure(Request r) {
        int sys = (int) number(r.need("pressureSystolic", "请输入收缩压"), 15, 300, "收缩压应输入15~300的整数");
        int dia = (int) number(r.need("pressureDiastolic", "请输入舒张压"), 1, 300, "舒张压应输入1~300的整数");
        if (sys < dia) {
            throw ApiError.bad("收缩压不能低于舒张压");
        }
        JsonObject o = new JsonObject();
        String rate = r.param("pressureHeartRate");
        if (rate != null && !rate.isEmpty()) {
            o.addProperty("pressureHeartRate", (int) number(rate, 50, 200, "心率应输入50~200的整数"));
        }
        o.addProperty("pressureId", str(r.object(""), "pressureId"));
        o.addProperty("pressureDate", day(r.need("pressureDate", "请输入测量日期"), "测量日期"));
        o.addProperty("pressureTime", time(r.need("pressureTime", "请输入测量时间")));
        o.addProperty("pressureType", r.intParam("pressureType", 1));
        o.addProperty("pressureSystolic", sys);
        o.addProperty("pressureDiastolic", dia);
        int sysState = sys >= 140 ? 1 : sys < 90 ? -1 : 0;
        int diaState = dia >= 90 ? 1 : dia < 60 ? -1 : 0;
        o.addProperty("pressureSystolicState", sysState);
        o.addProperty("pressureDiastolicState", diaState);
        o.addProperty("pressureCompare", sysState == 1 || diaState == 1 ? "1" : sysState == -1 || diaState == -1 ? "-1" : "0");
        int grade = sysState == -1 || diaState == -1 ? 1 : sys >= 160 || dia >= 100 ? 6 : sys >= 140 || dia >= 90 ? 5
                : sys >= 130 || dia >= 85 ? 4 : sys >= 120 || dia >= 80 ? 3 : 2;
        o.addProperty("pressureCompareDetail", String.valueOf(grade));
        return save(r, "pressures", "pressureId", o);
    }

    /** The day's records, latest first. */
    private Object pressuresByDay(Request r) {
        String date = day(r.need("pressureDate", "请选择日期"), "日期");
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject o : sorted(records(r, "pressures"), "pressureDate", "pressureTime")) {
            if (str(o, "pressureDate").equals(date)) {
                day.add(0, o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("canAdd", "1");
        o.add("pressureList", array(day));
        return o;
    }

    private Object pressuresByYear(Request r) {
        String year = r.need("year", "请选择年份");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : sorted(records(r, "pressures"), "pressureDate", "pressureTime")) {
            if (str(o, "pressureDate").startsWith(year + "-")) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- weight ----

    /** The member's current pregnancy archive (or null). */
    private JsonObject pregnancy(String owner) {
        for (JsonObject a : store.records(owner, "pregArchives")) {
            if (str(a, "isCurrent").equals("1")) {
                return a;
            }
        }
        return null;
    }

    private JsonObject user(String owner) {
        for (JsonObject u : store.users.values()) {
            if (str(u, "custId").equals(owner)) {
                return u;
            }
        }
        return new JsonObject();
    }

    /** Recommended total gain [low, high] by pre-pregnancy BMI (underweight, normal, overweight, obese). */
    private static double[] gainRange(double before, double heightCm) {
        double bmi = heightCm > 0 ? before / Math.pow(heightCm / 100, 2) : 21;
        return bmi < 18.5 ? new double[]{12.5, 18} : bmi < 24 ? new double[]{11.5, 16}
                : bmi < 28 ? new double[]{7, 11.5} : new double[]{5, 9};
    }

    /** Pregnancy day (0..280) of a date from the due date, or -1. */
    private static long pregDays(JsonObject archive, String date) {
        if (archive == null || str(archive, "pregExpectingDate").isEmpty()) {
            return -1;
        }
        return 280 - ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.parse(str(archive, "pregExpectingDate")));
    }

    /**
     * 0.1~150 kg. Pregnant members: compared with the recommended gain at that pregnancy day ("1" above, "-1" below);
     * others: by BMI (below 18.5 "-1", 24 and over "1").
     */
    private Object saveWeight(Request r) {
        double v = number(r.need("weightValue", "请输入体重值"), 0.1, 150, "输入范围应为0.1至150.0");
        String owner = member(r);
        JsonObject u = user(owner);
        JsonObject o = new JsonObject();
        o.addProperty("weightId", str(r.object(""), "weightId"));
        o.addProperty("weightDate", day(r.need("weightDate", "请输入测量日期"), "测量日期"));
        o.addProperty("weightTime", time(r.need("weightTime", "请输入测量时间")));
        o.addProperty("weightType", r.intParam("weightType", 1));
        o.addProperty("weightValue", String.valueOf(Math.round(v * 10) / 10.0));
        double height = u.has("custHeight") ? Double.parseDouble(str(u, "custHeight")) : 0;
        JsonObject archive = str(u, "custLifeState").equals("1") ? pregnancy(owner) : null;
        long days = pregDays(archive, str(o, "weightDate"));
        String compare;
        if (archive != null && days >= 0 && !str(archive, "pregBeforeWeight").isEmpty()) {
            double before = Double.parseDouble(str(archive, "pregBeforeWeight"));
            double[] range = gainRange(before, height);
            double gain = v - before;
            double share = Math.min(days, 280) / 280.0;
            o.addProperty("pregDays", String.valueOf(days));
            o.addProperty("originWeightValue", String.valueOf(before));
            o.addProperty("pregIncreaseScope", (int) Math.round(gain));
            compare = gain > range[1] * share + 1 ? "1" : gain < range[0] * share - 1 ? "-1" : "0";
            o.addProperty("suggest", compare.equals("0") ? "孕期增重合适" : compare.equals("1") ? "孕期增重偏多" : "孕期增重偏少");
        } else {
            double bmi = height > 0 ? v / Math.pow(height / 100, 2) : 21;
            compare = bmi < 18.5 ? "-1" : bmi >= 24 ? "1" : "0";
        }
        o.addProperty("weightCompare", compare);
        return save(r, "weights", "weightId", o);
    }

    /** The day's latest record; without one an answer with no weight (canAdd only). */
    private Object weightByDay(Request r) {
        String date = day(r.need("date", "请选择日期"), "日期");
        JsonObject w = latest(records(r, "weights"), "weightDate", "weightTime", date);
        if (w != null) {
            return w;
        }
        JsonObject o = new JsonObject();
        o.addProperty("canAdd", "1");
        return o;
    }

    /** Pregnancy chart: gains by pregnancy day, and the recommended gain [low, high] at weeks 12 and 40. */
    private Object weightLine(Request r) {
        String owner = member(r);
        JsonObject archive = pregnancy(owner);
        JsonObject o = new JsonObject();
        JsonArray records = new JsonArray();
        if (archive != null && !str(archive, "pregBeforeWeight").isEmpty()) {
            double before = Double.parseDouble(str(archive, "pregBeforeWeight"));
            JsonObject u = user(owner);
            double[] range = gainRange(before, u.has("custHeight") ? Double.parseDouble(str(u, "custHeight")) : 0);
            JsonArray s12 = new JsonArray();
            s12.add(0.5);
            s12.add(2.0);
            JsonArray s40 = new JsonArray();
            s40.add(range[0]);
            s40.add(range[1]);
            o.add("standard12", s12);
            o.add("standard40", s40);
            for (JsonObject w : sorted(store.records(owner, "weights"), "weightDate", "weightTime")) {
                long days = pregDays(archive, str(w, "weightDate"));
                if (days < 0 || days > 280) {
                    continue;
                }
                JsonObject p = w.deepCopy();
                double v = Double.parseDouble(str(w, "weightValue"));
                p.addProperty("pregDays", String.valueOf(days));
                p.addProperty("originWeightValue", v);
                p.addProperty("weightValue", Math.round((v - before) * 10) / 10.0);
                records.add(p);
            }
        }
        o.add("records", records);
        return o;
    }

    // ---- water and the monitor summary ----

    /** 1~1000 ml in one of the periods 1..4, dated now. */
    private Object saveWater(Request r) {
        int ml = (int) number(r.need("waterCapacity", "请输入饮水量"), 1, 1000, "请输入1~1000之间的饮水量");
        int period = r.intParam("waterTimeInterval", 0);
        if (period < 1 || period > 4) {
            throw ApiError.bad("请选择饮水时段");
        }
        JsonObject o = new JsonObject();
        o.addProperty("waterCapacity", ml);
        o.addProperty("waterTimeInterval", String.valueOf(period));
        o.addProperty("waterDate", LocalDate.now().toString());
        o.addProperty("waterTime", LocalTime.now().withNano(0).toString());
        return save(r, "waters", "waterId", o);
    }

    /** The latest glucose, pressure and weight records, the day's water total, and whether the member is pregnant. */
    private Object diaryHome(Request r) {
        String owner = member(r);
        String date = r.param("date") == null ? LocalDate.now().toString() : day(r.param("date"), "日期");
        JsonObject o = new JsonObject();
        String state = str(user(owner), "custLifeState");
        o.addProperty("custLifeState", state.isEmpty() ? 0 : Integer.parseInt(state));
        JsonObject p = latest(store.records(owner, "pressures"), "pressureDate", "pressureTime", null);
        if (p != null) {
            o.add("pressureVo", withTime(p, "pressureDate", "pressureTime"));
        }
        JsonObject s = latest(store.records(owner, "sugars"), "sugarDate", "sugarTime", null);
        if (s != null) {
            o.add("sugarVo", withTime(s, "sugarDate", "sugarTime"));
        }
        JsonObject w = latest(store.records(owner, "weights"), "weightDate", "weightTime", null);
        if (w != null) {
            o.add("weightVo", withTime(w, "weightDate", "weightTime"));
        }
        int total = 0;
        String last = null;
        for (JsonObject x : sorted(store.records(owner, "waters"), "waterDate", "waterTime")) {
            if (str(x, "waterDate").equals(date)) {
                total += x.get("waterCapacity").getAsInt();
                last = str(x, "waterDate") + " " + str(x, "waterTime").substring(0, 5);
            }
        }
        JsonObject water = new JsonObject();
        water.addProperty("waterTotal", total);
        water.addProperty("lastTime", last);
        o.add("waterVo", water);
        return o;
    }

    /**
     * The older home page: yesterday, the day asked and tomorrow as days of pregnancy, the days left to the due date,
     * the 麦豆 balance; the newest service bought (records "services") with its doctor (seed mineDoctors), its
     * courses and tasks none; no service: isHasService "0".
     */
    private Object firstPage(Request r) {
        String owner = member(r);
        LocalDate date = LocalDate.parse(r.param("date") == null ? LocalDate.now().toString() : day(r.param("date"), "日期"));
        JsonObject o = new JsonObject();
        JsonObject preg = pregnancy(owner);
        if (preg != null && !str(preg, "pregExpectingDate").isEmpty()) {
            LocalDate due = LocalDate.parse(str(preg, "pregExpectingDate"));
            o.addProperty("birthDays", ChronoUnit.DAYS.between(date, due));
            String[] cards = {"before", "current", "after"};
            for (int i = 0; i < 3; i++) {
                o.addProperty(cards[i] + "Data1", MineArea.pregWeek(due, date.plusDays(i - 1)));
                o.addProperty(cards[i] + "Data2", date.plusDays(i - 1).format(DateTimeFormatter.ofPattern("MM-dd")));
            }
        }
        o.addProperty("todayBeanNum", MineServiceArea.balance(user(owner)));
        List<JsonObject> services = store.records(owner, "services");
        o.addProperty("isHasService", services.isEmpty() ? "0" : "1");
        if (!services.isEmpty()) {
            JsonObject bought = services.get(services.size() - 1);
            o.addProperty("serviceState", "2");
            o.addProperty("isHasTask", "1");
            JsonObject model = new JsonObject();
            model.addProperty("serviceId", str(bought, "serviceId"));
            model.addProperty("serviceName", str(bought, "serviceName"));
            model.addProperty("serviceTheme", str(bought, "serviceDesc"));
            o.add("serviceProcessModel", model);
            for (JsonObject d : store.shared("mineDoctors")) {
                if (str(d, "doctorId").equals(str(bought, "doctorId"))) {
                    JsonObject doctor = new JsonObject();
                    doctor.addProperty("docId", str(d, "doctorId"));
                    doctor.addProperty("docName", str(d, "doctorName"));
                    doctor.addProperty("docTitle", str(d, "doctorPosition"));
                    doctor.addProperty("docDept", str(d, "doctorDepart"));
                    doctor.addProperty("docHeadSculpture", str(d, "doctorHead"));
                    o.add("doctor", doctor);
                    o.addProperty("hasDoctor", true);
                }
            }
            o.add("courseList", new JsonArray());
            for (String kind : new String[]{"recordList", "actionList"}) {
                JsonObject tasks = new JsonObject();
                tasks.add("taskList", new JsonArray());
                tasks.addProperty("finishCount", 0);
                tasks.addProperty("totalCount", 0);
                o.add(kind, tasks);
            }
        }
        return o;
    }

    /** A copy whose updateTime is the measuring date and time. */
    private static JsonObject withTime(JsonObject o, String dateField, String timeField) {
        JsonObject c = o.deepCopy();
        c.addProperty("updateTime", str(o, dateField) + " " + str(o, timeField));
        return c;
    }

    // ---- find a doctor ----

    /**
     * Doctors of the seed filtered by department ("deptId" or "deptId,departmentId"), region ("provinceId" or
     * "provinceId,cityId"), service and a search text (name, hospital, diseases), paged: {list, nextPage (0 = last)}.
     */
    private Object doctors(Request r) {
        String[] dept = split(r.param("deptId"));
        String[] area = split(r.param("addressId"));
        String service = r.param("serviceId");
        String text = r.param("searchInput") == null ? "" : r.param("searchInput").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : store.shared("doctors")) {
            boolean ok = (dept.length == 0 || str(d, "deptId").equals(dept[0]))
                    && (dept.length < 2 || str(d, "departmentId").equals(dept[1]))
                    && (area.length == 0 || str(d, "provinceId").equals(area[0]))
                    && (area.length < 2 || str(d, "cityId").equals(area[1]))
                    && (service == null || service.isEmpty() || contains(d.getAsJsonArray("serviceIds"), service))
                    && (text.isEmpty() || (str(d, "userName") + str(d, "doctorHospitalName") + str(d, "goodDiseaseNames"))
                    .toLowerCase(Locale.ROOT).contains(text));
            if (ok) {
                hits.add(d);
            }
        }
        JsonObject page = Store.page(hits, r);
        JsonObject o = new JsonObject();
        o.add("list", page.get("list"));
        o.add("nextPage", page.get("nextPage"));
        return o;
    }

    private static String[] split(String ids) {
        return ids == null || ids.trim().isEmpty() ? new String[0] : ids.trim().split(",");
    }
}
