// The server stand-in: the device area. The kinds of device (seed "devices"), a user's bound devices (bound, listed,
// deleted), the CGM readings the app computes and uploads (records "dynamicSugar" of the user: sugarDate, sugarTime
// HH:mm, sugarType, sugarValue; one per day and minute) and the days of a month that have them.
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

import static com.welriren.stubserver.Store.str;

public class DeviceArea implements Area {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("customer/mydevice/getDevicePage", r -> Store.page(store.shared("devices"), r));
        s.on("customer/mydevice/addCusDevice", this::bind);
        s.on("customer/mydevice/getMyDevice", r -> Store.page(reversed(store.records(owner(r), "devices")), r));
        s.on("customer/mydevice/deleteMyDevice", this::delete);
        s.on("recordDynamicSugarBatch", this::upload);
        s.on("getDiaryBloodSugarDynamicDateList", this::days);
    }

    private static String owner(Request r) {
        String id = r.param("custId");
        return id == null || id.isEmpty() ? str(r.user, "custId") : id;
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
        List<JsonObject> mine = store.records(owner(r), "devices");
        mine.removeIf(d -> str(d, "deviceId").equals(str(kind, "deviceId")) && str(d, "deviceBluetooth").equals(bluetooth));
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", str(kind, "deviceId"));
        d.addProperty("deviceName", str(kind, "deviceName"));
        d.addProperty("deviceBluetooth", bluetooth);
        return store.add(owner(r), "devices", "cusDeviceId", d);
    }

    /** Deletes the user's devices of that kind. */
    private Object delete(Request r) {
        String deviceId = r.need("deviceId", "缺少设备");
        if (!store.records(owner(r), "devices").removeIf(d -> str(d, "deviceId").equals(deviceId))) {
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
        List<JsonObject> all = store.records(owner(r), "dynamicSugar");
        for (JsonObject p : batch) {
            all.removeIf(o -> str(o, "sugarDate").equals(str(p, "sugarDate")) && str(o, "sugarTime").equals(str(p, "sugarTime")));
            p.addProperty("deviceBluetooth", r.param("deviceBluetooth"));
            store.add(owner(r), "dynamicSugar", "dynamicSugarId", p);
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
        for (JsonObject p : store.records(owner(r), "dynamicSugar")) {
            if (str(p, "sugarDate").startsWith(month + "-")) {
                days.add(str(p, "sugarDate"));
            }
        }
        JsonArray a = new JsonArray();
        days.forEach(a::add);
        return a;
    }

    private static List<JsonObject> reversed(List<JsonObject> list) {
        List<JsonObject> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }
}
