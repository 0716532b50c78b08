// The server stand-in: the device area. The kinds of device (seed "devices"), a user's bound devices (bound, listed,
// deleted), the CGM readings the app computes and uploads (records "dynamicSugar" of the user: sugarDate, sugarTime
// HH:mm, sugarType, sugarValue; one per day and minute), the days of a month that have them, and a day's monitoring
// summary (report) that DietArea's day chart of the readings (getDynamicBloodSugarTableChartVo) carries.
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static com.welriren.stubserver.Store.member;
import static com.welriren.stubserver.Store.str;

public class DeviceArea implements Area {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("customer/mydevice/getDevicePage", r -> Store.page(store.shared("devices"), r));
        s.on("customer/mydevice/addCusDevice", this::bind);
        s.on("customer/mydevice/getMyDevice", r -> Store.page(reversed(store.records(member(r), "devices")), r));
        s.on("customer/mydevice/deleteMyDevice", this::delete);
        s.on("recordDynamicSugarBatch", this::upload);
        s.on("getDiaryBloodSugarDynamicDateList", this::days);
    }

    private JsonObject kind(String deviceId) {
        for (JsonObject d : store.shared("devices")) {
            if (str(d, "deviceId").equals(deviceId)) {
                return d;
            }
        }
        throw ApiError.bad("设备不存在");
    }

    /** Binds a device of a kind under its Bluetooth (MAC or name); binding it again renews the record. */
    private Object bind(Request r) {
        JsonObject kind = kind(r.need("deviceId", "缺少设备"));
        String bluetooth = r.need("deviceBluetooth", "缺少设备蓝牙");
        List<JsonObject> mine = store.records(member(r), "devices");
        mine.removeIf(d -> str(d, "deviceId").equals(str(kind, "deviceId")) && str(d, "deviceBluetooth").equals(bluetooth));
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", str(kind, "deviceId"));
        d.addProperty("deviceName", str(kind, "deviceName"));
        d.addProperty("deviceBluetooth", bluetooth);
        return store.add(member(r), "devices", "cusDeviceId", d);
    }

    /** Deletes the user's devices of that kind. */
    private Object delete(Request r) {
        String deviceId = r.need("deviceId", "缺少设备");
        if (!store.records(member(r), "devices").removeIf(d -> str(d, "deviceId").equals(deviceId))) {
            throw ApiError.bad("设备不存在");
        }
        return true;
    }

    /** Stores a batch of readings; a reading at a day and minute already stored replaces it. */
    private Object upload(Request r) {
        JsonElement data = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("data") : null;
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            throw ApiError.bad("没有血糖数据");
        }
        List<JsonObject> batch = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            try {
                LocalDate.parse(str(p, "sugarDate"));
                LocalTime.parse(str(p, "sugarTime"));
                Double.parseDouble(str(p, "sugarValue"));
            } catch (RuntimeException x) {
                throw ApiError.bad("血糖数据格式不正确");
            }
            batch.add(p);
        }
        List<JsonObject> all = store.records(member(r), "dynamicSugar");
        for (JsonObject p : batch) {
            all.removeIf(o -> str(o, "sugarDate").equals(str(p, "sugarDate")) && str(o, "sugarTime").equals(str(p, "sugarTime")));
            p.addProperty("deviceBluetooth", r.param("deviceBluetooth"));
            store.add(member(r), "dynamicSugar", "dynamicSugarId", p);
        }
        return true;
    }

    /** The days (yyyy-MM-dd) of the month (yyyy-MM) that have readings. */
    private Object days(Request r) {
        String month;
        try {
            month = YearMonth.parse(r.need("month", "缺少月份")).toString();
        } catch (RuntimeException e) {
            throw ApiError.bad("月份格式不正确");
        }
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject p : store.records(member(r), "dynamicSugar")) {
            if (str(p, "sugarDate").startsWith(month + "-")) {
                days.add(str(p, "sugarDate"));
            }
        }
        JsonArray a = new JsonArray();
        days.forEach(a::add);
        return a;
    }

    /** Gestational targets (mmol/L): before a meal, 1 h and 2 h after its start. */
    private static final double[] LIMITS = {5.3, 7.8, 6.7};
    private static final String[] STANDARDS = {"≤5.3", "≤7.8", "≤6.7"};
    private static final String[] GROUPS = {"beforeHalfHour", "afterOneHour", "afterTwoHour"};

    /**
     * Adds a day's monitoring summary to {@code answer}: for the readings in the 30 minutes before each meal's start
     * and within 15 minutes of 1 h and of 2 h after it, their average, highest and lowest value with a state ("1"
     * within the target, "2" above it) and the target; the report's id and whether there is one to look at (the day
     * has readings).
     */
    public static void report(JsonObject answer, String owner, String day, List<JsonObject> points, JsonArray meals) {
        List<List<Double>> groups = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (JsonElement m : meals) {
            int start = minutes(str(m.getAsJsonObject(), "startTime"));
            for (JsonObject p : points) {
                int t = minutes(str(p, "sugarTime")) - start;
                String v = str(p, "sugarValue");
                if (start < 0 || v.isEmpty()) {
                    continue;
                }
                int g = t >= -30 && t < 0 ? 0 : Math.abs(t - 60) <= 15 ? 1 : Math.abs(t - 120) <= 15 ? 2 : -1;
                if (g >= 0) {
                    groups.get(g).add(Double.parseDouble(v));
                }
            }
        }
        JsonObject table = new JsonObject();
        for (int g = 0; g < 3; g++) {
            List<Double> values = groups.get(g);
            String key = GROUPS[g];
            table.addProperty(key + (g == 1 ? "MinStandard" : "Standard"), STANDARDS[g]);
            if (values.isEmpty()) {
                continue;
            }
            double sum = 0, max = Double.NEGATIVE_INFINITY, min = Double.POSITIVE_INFINITY;
            for (double v : values) {
                sum += v;
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
            double[] stat = {sum / values.size(), max, min};
            String[] names = {"Ave", "Max", "Min"};
            for (int i = 0; i < 3; i++) {
                table.addProperty(key + names[i], String.format(java.util.Locale.ROOT, "%.1f", stat[i]));
                table.addProperty(key + names[i] + "State", stat[i] <= LIMITS[g] ? "1" : "2");
            }
        }
        answer.add("diaryBloodSugarDynamicTable", table);
        answer.addProperty("examId", points.isEmpty() ? "" : "CGM" + owner + "-" + day);
        answer.addProperty("isLook", !points.isEmpty());
    }

    private static int minutes(String hhmm) {
        try {
            LocalTime t = LocalTime.parse(hhmm.length() == 4 ? "0" + hhmm : hhmm);
            return t.getHour() * 60 + t.getMinute();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static List<JsonObject> reversed(List<JsonObject> list) {
        List<JsonObject> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }
}
