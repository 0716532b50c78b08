// The server stand-in: the diet and action area. Foods eaten per day and meal (listed back with their energy), the
// day's plan and recommended recipes, the food library (search, favourites), dish recognition, meal pictures for the
// diet study, communities (follow, paid ones joined only through a paid service), their posts and check-in tasks,
// and the CGM glucose day chart. The foods, recipes and communities come from seed.json.
package com.welriren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.welriren.stubserver.Store.member;
import static com.welriren.stubserver.Store.str;

public class DietArea implements Area {
    /** Meals by dietTimeInterval 1..6; the check-in record types 1-3, 27-29 name them too. */
    private static final String[] MEALS = {"早餐", "早加餐", "午餐", "午加餐", "晚餐", "晚加餐"};
    private static final String[] MEAL_RECORD_TYPES = {"1", "27", "2", "28", "3", "29"};
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store;
        s.on("diary/diet/getDietDateAndMethod", this::method);
        s.on("diary/diet/record", this::record);
        s.on("diary/diet/queryMyRecordAndHeat", r -> day(member(r), r.need("date", "缺少日期")));
        s.on("diary/diet/deleteFood", this::deleteFood);
        s.on("diary/diet/getDietDateList", this::dateList);
        s.on("diary/diet/updateDietTime", this::updateDietTime);
        s.on("diary/diet/queryCommonFoodHeat", this::searchFoods);
        s.on("diary/diet/queryStoreFoodHeat", this::favourites);
        s.on("diary/diet/detectFood", this::detectFood);
        s.on("getMethodDetailHome", r -> recipes(r, false));
        s.on("changeSuggestTemplate", r -> recipes(r, true));
        s.on("deleteTemplateHome", this::deleteTemplate);
        s.on("dietaryRecord/getDietDateByMonth", this::pictureDates);
        s.on("dietaryRecord/getImgCountByDietDate", this::pictureCounts);
        s.on("dietaryRecord/getImgUrlByDietDate", this::pictures);
        s.on("dietaryRecord/batchEditDietary", this::editPictures);
        s.on("community/recommendlistbycustid", this::communities);
        s.on("community/information", this::information);
        s.on("community/addcuscommunity", r -> follow(r, true));
        s.on("community/removecuscommunity", r -> follow(r, false));
        s.on("communityactionrecord/allcarlist", r -> Store.page(posts(r, null, null), r));
        s.on("communityactionrecord/carlist", r -> Store.page(posts(r, community(r).get("communityId").getAsString(), r.param("carType")), r));
        s.on("communityactionrecord/toplist", this::topList);
        s.on("communityactionrecord/recommendlist", this::recommendList);
        s.on("task/communityrecordbydate", this::tasks);
        s.on("communityactionrecord/getrecord", this::taskRecord);
        s.on("communityActionRecord/addPosts", this::addPost);
        s.on("getDynamicBloodSugarTableChartVo", this::glucoseDay);
    }

    /** A paid service bought for a community (only tests call this: purchases are never made here). */
    public static void pay(Store store, String custId, String communityId) {
        synchronized (store) {
            join(store, custId, communityId);
        }
    }

    /** A food of the library the user marked as a favourite (the food pages do that; only tests call this). */
    public static void collect(Store store, String custId, String foodId) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.addProperty("foodId", foodId);
            store.records(custId, "foodFavourites").add(o);
        }
    }

    private static void join(Store store, String custId, String communityId) {
        if (store.find(custId, "communityJoins", "communityId", communityId) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("communityId", communityId);
            store.records(custId, "communityJoins").add(o);
        }
    }

    private static String date(String value, String what) {
        try {
            return LocalDate.parse(value).toString();
        } catch (Exception e) {
            throw ApiError.bad(what + "格式不正确");
        }
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String oneDecimal(double v) {
        return String.valueOf(Math.round(v * 10) / 10.0);
    }

    // ---- foods eaten ----

    private JsonObject food(String foodId) {
        for (JsonObject f : store.shared("dietFoods")) {
            if (str(f, "foodId").equals(foodId)) {
                return f;
            }
        }
        return null;
    }

    private String foodPic(Request r, JsonObject f) {
        return r.base() + "/files/" + str(f, "img");
    }

    /** The plan of a day: one per member and date, made when first asked for. */
    private Object method(Request r) {
        String owner = member(r);
        String day = date(r.need("date", "缺少日期"), "日期");
        JsonObject m = null;
        for (JsonObject o : store.records(owner, "dietMethods")) {
            if (str(o, "ddmDate").equals(day)) {
                m = o;
            }
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("ddmDate", day);
            m.addProperty("custId", owner);
            store.add(owner, "dietMethods", "ddmId", m);
        }
        JsonObject o = new JsonObject();
        o.add("diaryDietMethod", m);
        return o;
    }

    private List<JsonObject> rows(String owner, String day, String interval) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.records(owner, "dietRecords")) {
            if (str(o, "dietDate").equals(day) && (interval == null || str(o, "dietTimeInterval").equals(interval))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The time and eat-out flag of one meal of a day (null if never set). */
    private JsonObject meal(String owner, String day, String interval, boolean make) {
        for (JsonObject o : store.records(owner, "dietMeals")) {
            if (str(o, "dietDate").equals(day) && str(o, "dietTimeInterval").equals(interval)) {
                return o;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("dietDate", day);
        o.addProperty("dietTimeInterval", interval);
        store.records(owner, "dietMeals").add(o);
        return o;
    }

    private static String interval(Request r) {
        String interval = r.need("dietTimeInterval", "请选择餐次");
        if (!interval.matches("[1-6]")) {
            throw ApiError.bad("请选择餐次");
        }
        return interval;
    }

    private static String time(String value) {
        if (value == null || !value.matches("\\d{1,2}:\\d{1,2}")) {
            throw ApiError.bad("请选择用餐时间");
        }
        String[] p = value.split(":");
        int h = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]);
        if (h > 23 || m > 59) {
            throw ApiError.bad("请选择用餐时间");
        }
        return String.format("%02d:%02d", h, m);
    }

    /** One food eaten (or, with dietId, a change of one): its weight in grams; the meal takes its times. */
    private Object record(Request r) {
        String owner = member(r);
        String name = r.need("dietFoodName", "请输入菜品名称");
        String day = date(r.need("dietDate", "缺少日期"), "日期");
        String interval = interval(r);
        int amount = r.intParam("dietFoodNum", 0);
        if (amount <= 0) {
            throw ApiError.bad("请选择食物重量");
        }
        String start = time(r.param("dietStartTime"));
        String end = time(r.param("dietEndTime"));
        if (start.compareTo(end) > 0) {
            throw ApiError.bad("开始时间大于结束时间");
        }
        JsonObject row;
        String dietId = r.param("dietId");
        if (dietId != null && !dietId.isEmpty()) {
            row = store.find(owner, "dietRecords", "dietId", dietId);
            if (row == null) {
                throw ApiError.bad("记录不存在");
            }
        } else {
            row = new JsonObject();
            row.addProperty("custId", owner);
            store.add(owner, "dietRecords", "dietId", row);
        }
        JsonObject f = food(r.param("dietFoodId"));
        double standard = f == null ? 0 : Double.parseDouble(str(f, "heat"));
        row.addProperty("dietDate", day);
        row.addProperty("dietTimeInterval", Integer.parseInt(interval));
        row.addProperty("dietFoodName", name);
        row.addProperty("dietFoodId", f == null ? "" : str(f, "foodId"));
        row.addProperty("dietFoodAmount", amount);
        row.addProperty("dietFoodUnit", "克");
        row.addProperty("dietFoodStandardHeat", f == null ? "" : str(f, "heat"));
        row.addProperty("dietFoodHeat", Math.round(standard * amount / 10.0) / 10.0);
        row.addProperty("dietFoodOrigin", r.intParam("dietFoodOrigin", 1));
        String scan = r.param("dietFoodScanImg");
        row.addProperty("dietFoodScanImg", scan != null && !scan.isEmpty() ? scan : f == null ? "" : foodPic(r, f));
        row.addProperty("dietTime", Store.now());
        JsonObject m = meal(owner, day, interval, true);
        m.addProperty("dietStartTime", start);
        m.addProperty("dietEndTime", end);
        m.addProperty("dietEatoutFlag", "1".equals(r.param("dietEatoutFlag")) ? 1 : 0);
        return day(owner, day);
    }

    private Object deleteFood(Request r) {
        String owner = member(r);
        String dietId = r.need("dietId", "缺少记录");
        JsonObject row = store.find(owner, "dietRecords", "dietId", dietId);
        if (row == null) {
            throw ApiError.bad("记录不存在");
        }
        store.remove(owner, "dietRecords", "dietId", dietId);
        return day(owner, str(row, "dietDate"));
    }

    /** A day's meals in order, each with its foods, suggested and eaten energy; the day's totals. */
    private JsonObject day(String owner, String day) {
        day = date(day, "日期");
        List<JsonObject> mealSeed = store.shared("dietMeals");
        JsonArray meals = new JsonArray();
        double suggestAll = 0, actualAll = 0;
        for (int i = 1; i <= 6; i++) {
            String interval = String.valueOf(i);
            double suggest = Double.parseDouble(str(mealSeed.get(i - 1), "suggestHeat"));
            JsonArray foods = new JsonArray();
            double actual = 0;
            JsonObject m = meal(owner, day, interval, false);
            for (JsonObject row : rows(owner, day, interval)) {
                JsonObject o = row.deepCopy();
                o.addProperty("dietEndTime", m == null ? "" : str(m, "dietEndTime"));
                o.addProperty("dietEatoutFlag", m == null ? 0 : m.get("dietEatoutFlag").getAsInt());
                foods.add(o);
                actual += row.get("dietFoodHeat").getAsDouble();
            }
            JsonObject meal = new JsonObject();
            meal.addProperty("timeInterval", interval);
            meal.addProperty("timeIntervalName", MEALS[i - 1]);
            if (m != null && foods.size() > 0) {
                meal.addProperty("dietStartTime", str(m, "dietStartTime"));
                meal.addProperty("dietEndTime", str(m, "dietEndTime"));
            }
            meal.addProperty("suggestHeat", str(mealSeed.get(i - 1), "suggestHeat"));
            if (foods.size() > 0) {
                meal.addProperty("actualHeat", oneDecimal(actual));
                // 1: within the suggestion, 0: over it
                meal.addProperty("comparison", actual <= suggest ? "1" : "0");
            }
            meal.add("dietRecords", foods);
            meals.add(meal);
            suggestAll += suggest;
            actualAll += actual;
        }
        JsonObject o = new JsonObject();
        o.addProperty("suggestHeat", oneDecimal(suggestAll));
        o.addProperty("actualHeat", oneDecimal(actualAll));
        o.add("diaryDietHomeRecordList", meals);
        return o;
    }

    /** The days of a month (yyyy-MM) with foods recorded. */
    private Object dateList(Request r) {
        String month = r.need("date", "缺少月份");
        List<String> days = new ArrayList<>();
        for (JsonObject o : store.records(member(r), "dietRecords")) {
            String d = str(o, "dietDate");
            if (d.startsWith(month + "-") && !days.contains(d)) {
                days.add(d);
            }
        }
        days.sort(Comparator.naturalOrder());
        return days;
    }

    /** A meal's times and eat-out flag; false when the meal has no foods that day or the times are reversed. */
    private Object updateDietTime(Request r) {
        String owner = member(r);
        String day = date(r.need("dietDate", "缺少日期"), "日期");
        String interval = interval(r);
        String start = time(r.param("dietStartTime"));
        String end = time(r.param("dietEndTime"));
        if (start.compareTo(end) > 0 || rows(owner, day, interval).isEmpty()) {
            return false;
        }
        JsonObject m = meal(owner, day, interval, true);
        m.addProperty("dietStartTime", start);
        m.addProperty("dietEndTime", end);
        m.addProperty("dietEatoutFlag", "1".equals(r.param("dietEatoutFlag")) ? 1 : 0);
        return true;
    }

    // ---- food library ----

    private JsonObject cookBook(Request r, JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("dietFoodId", str(f, "foodId"));
        o.addProperty("dietFoodName", str(f, "name"));
        o.addProperty("dietFoodHeat", str(f, "heat"));
        o.addProperty("dietFoodScanImg", foodPic(r, f));
        return o;
    }

    /** Library foods whose name holds the words asked (all of them for none). */
    private Object searchFoods(Request r) {
        String name = r.param("foodName") == null ? "" : r.param("foodName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : store.shared("dietFoods")) {
            if (str(f, "name").contains(name)) {
                list.add(cookBook(r, f));
            }
        }
        return Store.page(list, r);
    }

    private Object favourites(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.records(member(r), "foodFavourites")) {
            JsonObject f = food(str(o, "foodId"));
            if (f != null) {
                list.add(cookBook(r, f));
            }
        }
        return Store.page(list, r);
    }

    /**
     * Dish recognition, a plain stand-in (no recogniser can be had): the picture is kept, and three library foods are
     * offered, picked by the picture's bytes, with falling similarity.
     */
    private Object detectFood(Request r) {
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) {
            throw ApiError.bad("图片识别失败");
        }
        String key = "discern_" + store.newId() + ".jpg";
        store.files.put(key, data);
        List<JsonObject> foods = store.shared("dietFoods");
        // The three foods offered depend only on the hash of the picture's bytes, not on what the
        // picture shows. The same picture therefore always gives the same three library foods,
        // taken in order from the start index and wrapping at the end. Their probabilities are
        // always 0.9 falling by 0.25 each. A dish recogniser would instead judge the picture's
        // content.
        int start = Math.floorMod(Arrays.hashCode(data), foods.size());
        JsonArray list = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject f = foods.get((start + i) % foods.size());
            JsonObject o = new JsonObject();
            o.addProperty("foodId", str(f, "foodId"));
            o.addProperty("name", str(f, "name"));
            o.addProperty("foodPic", foodPic(r, f));
            o.addProperty("calorieNoUnit", str(f, "heat"));
            o.addProperty("probability", String.valueOf(0.9 - 0.25 * i));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("dectPic", r.base() + "/files/" + key);
        o.add("list", list);
        return o;
    }

    // ---- recommended recipes ----

    /** The day's recipe set (one of the seed's, changed on request), less the foods the user took out. */
    private Object recipes(Request r, boolean change) {
        String owner = member(r);
        String ddmId = r.need("ddmId", "无效的方案");
        if (store.find(owner, "dietMethods", "ddmId", ddmId) == null) {
            throw ApiError.bad("无效的方案");
        }
        JsonObject state = store.find(owner, "dietRecipeState", "ddmId", ddmId);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("ddmId", ddmId);
            state.addProperty("set", 0);
            state.add("removed", new JsonArray());
            store.records(owner, "dietRecipeState").add(state);
        }
        if (change) {
            state.addProperty("set", (state.get("set").getAsInt() + 1) % store.shared("dietRecipes").size());
            state.add("removed", new JsonArray());
        }
        return recipeBean(r, owner, state);
    }

    private Object deleteTemplate(Request r) {
        String owner = member(r);
        JsonObject state = store.find(owner, "dietRecipeState", "ddmId", r.need("ddmId", "无效的方案"));
        if (state == null) {
            throw ApiError.bad("无效的方案");
        }
        state.getAsJsonArray("removed").add(r.need("mealTime", "缺少餐次") + ":" + r.need("foodId", "缺少菜品"));
        return recipeBean(r, owner, state);
    }

    private JsonObject recipeBean(Request r, String owner, JsonObject state) {
        JsonObject set = store.shared("dietRecipes").get(state.get("set").getAsInt());
        JsonArray templates = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            JsonArray foods = new JsonArray();
            double heat = 0;
            for (String item : str(set, String.valueOf(i)).split(",")) {
                String[] p = item.split(":");
                JsonObject f = food(p[0]);
                if (f == null || state.getAsJsonArray("removed").contains(new com.google.gson.JsonPrimitive(i + ":" + p[0]))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("foodId", p[0]);
                o.addProperty("foodName", str(f, "name"));
                o.addProperty("foodImg", foodPic(r, f));
                o.addProperty("foodAmount", p[1]);
                o.addProperty("foodMeal", String.valueOf(i));
                o.addProperty("foodMealName", MEALS[i - 1]);
                double h = Double.parseDouble(str(f, "heat")) * Integer.parseInt(p[1]) / 100;
                o.addProperty("dietFoodHeat", oneDecimal(h));
                o.addProperty("canDelete", false);
                foods.add(o);
                heat += h;
            }
            JsonObject t = new JsonObject();
            t.addProperty("timeInterval", String.valueOf(i));
            t.addProperty("timeIntervalName", MEALS[i - 1]);
            t.addProperty("actualHeat", oneDecimal(heat));
            t.add("suggestTemplates", foods);
            templates.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasMyTemplate", false);
        o.add("foods", plates(owner, today(), null));
        o.add("templates", templates);
        return o;
    }

    /** The food groups (plates) with the grams eaten of each on a day (a meal: interval), against the suggestion. */
    private JsonArray plates(String owner, String day, String interval) {
        JsonArray list = new JsonArray();
        for (JsonObject p : store.shared("dietPlates")) {
            double real = 0;
            for (JsonObject row : rows(owner, day, interval)) {
                JsonObject f = food(str(row, "dietFoodId"));
                if (f != null && str(f, "intakeTypeId").equals(str(p, "intakeTypeId"))) {
                    real += row.get("dietFoodAmount").getAsInt();
                }
            }
            JsonObject o = p.deepCopy();
            o.addProperty("plateType", str(p, "intakeTypeId"));
            o.addProperty("real", oneDecimal(real));
            double suggest = Double.parseDouble(str(p, "suggest"));
            o.addProperty("progress", oneDecimal(real / suggest * 100) + "");
            o.addProperty("isGray", real >= suggest);
            list.add(o);
        }
        return list;
    }

    // ---- meal pictures for the diet study ----

    private List<JsonObject> pictureMeals(String owner) {
        return store.records(owner, "dietPictures");
    }

    private Object pictureDates(Request r) {
        String month = r.need("dietDate", "缺少月份");
        List<String> days = new ArrayList<>();
        for (JsonObject o : pictureMeals(member(r))) {
            if (str(o, "dietDate").startsWith(month) && !days.contains(str(o, "dietDate"))) {
                days.add(str(o, "dietDate"));
            }
        }
        days.sort(Comparator.naturalOrder());
        return days;
    }

    private Object pictureCounts(Request r) {
        String day = date(r.need("dietDate", "缺少日期"), "日期");
        JsonArray list = new JsonArray();
        for (JsonObject o : pictureMeals(member(r))) {
            if (str(o, "dietDate").equals(day)) {
                JsonObject c = new JsonObject();
                c.addProperty("dietTimeInterval", o.get("dietTimeInterval").getAsInt());
                c.addProperty("imgCount", o.getAsJsonArray("lookDownImg").size() + o.getAsJsonArray("sideViewImg").size());
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject pictureMeal(String owner, String day, String interval) {
        for (JsonObject o : pictureMeals(owner)) {
            if (str(o, "dietDate").equals(day) && str(o, "dietTimeInterval").equals(interval)) {
                return o;
            }
        }
        return null;
    }

    private Object pictures(Request r) {
        String owner = member(r);
        String day = date(r.need("dietDate", "缺少日期"), "日期");
        JsonObject m = pictureMeal(owner, day, interval(r));
        JsonObject o = new JsonObject();
        if (m != null) {
            o.add("lookDownImgList", imgList(r, owner, m, "lookDownImg", 1));
            o.add("sideViewImgList", imgList(r, owner, m, "sideViewImg", 2));
            o.addProperty("remark", str(m, "remark"));
        }
        return o;
    }

    private JsonArray imgList(Request r, String owner, JsonObject m, String field, int visual) {
        JsonArray list = new JsonArray();
        for (JsonElement key : m.getAsJsonArray(field)) {
            JsonObject o = new JsonObject();
            o.addProperty("custId", owner);
            o.addProperty("dietDate", str(m, "dietDate"));
            o.addProperty("dietTimeInterval", m.get("dietTimeInterval").getAsInt());
            o.addProperty("dietVisual", visual);
            o.addProperty("dietFoodScanImg", key.getAsString());
            o.addProperty("dietFoodScanImgUrl", r.base() + "/files/" + key.getAsString());
            list.add(o);
        }
        return list;
    }

    /** A meal's pictures (top and side, keys of files uploaded here) and remark, replacing what was there. */
    private Object editPictures(Request r) {
        String owner = member(r);
        String day = date(r.need("dietDate", "缺少日期"), "日期");
        if (LocalDate.parse(day).isAfter(LocalDate.now())) {
            throw ApiError.bad("不可选择未来时间");
        }
        String interval = interval(r);
        JsonObject body = r.object("");
        JsonArray top = keys(body, "lookDownImg");
        JsonArray side = keys(body, "sideViewImg");
        if (top.size() + side.size() == 0) {
            throw ApiError.bad("请至少上传一张图片");
        }
        if (top.size() > 9 || side.size() > 9) {
            throw ApiError.bad("最多只能上传9张图片");
        }
        JsonObject m = pictureMeal(owner, day, interval);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("dietDate", day);
            m.addProperty("dietTimeInterval", Integer.parseInt(interval));
            pictureMeals(owner).add(m);
        }
        m.add("lookDownImg", top);
        m.add("sideViewImg", side);
        m.addProperty("remark", r.param("remark") == null ? "" : r.param("remark"));
        return true;
    }

    private JsonArray keys(JsonObject body, String field) {
        JsonArray list = new JsonArray();
        JsonElement e = body.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement k : e.getAsJsonArray()) {
                if (!store.files.containsKey(k.getAsString())) {
                    throw ApiError.bad("图片不存在，请重新上传");
                }
                list.add(k.getAsString());
            }
        }
        return list;
    }

    // ---- communities ----

    private JsonObject community(String id) {
        for (JsonObject c : store.shared("actionCommunities")) {
            if (str(c, "communityId").equals(id)) {
                return c;
            }
        }
        throw ApiError.bad("圈子不存在");
    }

    private JsonObject community(Request r) {
        return community(r.need("communityId", "缺少圈子"));
    }

    private boolean joined(String custId, String communityId) {
        return store.find(custId, "communityJoins", "communityId", communityId) != null;
    }

    private int members(String communityId) {
        int n = 0;
        for (String phone : store.users.keySet()) {
            if (joined(str(store.users.get(phone), "custId"), communityId)) {
                n++;
            }
        }
        return n;
    }

    /** A community as its pages read it: counts, and whether the user is in it. */
    private JsonObject communityInfo(Request r, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("tasks");
        String id = str(c, "communityId");
        o.addProperty("isJoin", joined(member(r), id) ? 1 : 0);
        o.addProperty("personNum", members(id));
        int posts = 0;
        for (JsonObject p : allPosts()) {
            if (str(p, "communityId").equals(id)) {
                posts++;
            }
        }
        o.addProperty("carNum", posts);
        o.addProperty("recordNum", posts);
        o.addProperty("visitNum", c.has("visitNum") ? c.get("visitNum").getAsInt() : 0);
        return o;
    }

    private Object communities(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.shared("actionCommunities")) {
            list.add(communityInfo(r, c));
        }
        return list;
    }

    /** A community's page: each visit counts. */
    private Object information(Request r) {
        JsonObject c = community(r);
        c.addProperty("visitNum", (c.has("visitNum") ? c.get("visitNum").getAsInt() : 0) + 1);
        return communityInfo(r, c);
    }

    /** Following a free community; a paid one is entered only by buying its service. */
    private Object follow(Request r, boolean join) {
        JsonObject c = community(r);
        String id = str(c, "communityId");
        String me = member(r);
        boolean paid = c.get("communityOrigin").getAsInt() == 2;
        if (paid && join && !joined(me, id)) {
            throw ApiError.bad("付费圈子需开通服务后加入");
        }
        if (paid && !join) {
            throw ApiError.bad("付费圈子不能取消关注");
        }
        if (join) {
            join(store, me, id);
        } else {
            store.remove(me, "communityJoins", "communityId", id);
        }
        return true;
    }

    // ---- posts ----

    private List<JsonObject> allPosts() {
        return store.shared("actionPosts");
    }

    /** Posts newest first (of a community; carType "2": the best ones); "only me" posts only for their author. */
    private List<JsonObject> posts(Request r, String communityId, String carType) {
        String me = member(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : allPosts()) {
            boolean mine = str(p, "custId").equals(me);
            if ((communityId == null || str(p, "communityId").equals(communityId))
                    && ("2".equals(carType) ? "2".equals(str(p, "carType")) : true)
                    && (!"4".equals(str(p, "carShowState")) || mine)) {
                list.add(post(r, p));
            }
        }
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "carPublishTime")).reversed());
        return list;
    }

    private JsonObject post(Request r, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject c = community(str(p, "communityId"));
        JsonObject info = new JsonObject();
        info.addProperty("communityName", str(c, "communityName"));
        info.addProperty("communityOrigin", c.get("communityOrigin").getAsInt());
        JsonArray infos = new JsonArray();
        infos.add(info);
        o.add("communityInfos", infos);
        o.addProperty("carPersonId", str(p, "custId"));
        o.addProperty("carPersonType", Integer.parseInt(str(CircleArea.person(store, str(p, "custId")), "userType")));
        JsonArray imgs = new JsonArray();
        for (String key : str(p, "urls").split(",")) {
            if (!key.isEmpty()) {
                JsonObject img = new JsonObject();
                img.addProperty("realUrl", r.base() + "/files/" + key);
                img.addProperty("trumbUrl", r.base() + "/files/" + key);
                imgs.add(img);
            }
        }
        o.add("imgs", imgs);
        o.addProperty("isHaveVideo", 0);
        return o;
    }

    /** The pinned posts: the first three apart, the rest under "more". */
    private Object topList(Request r) {
        String id = str(community(r), "communityId");
        JsonArray less = new JsonArray(), more = new JsonArray();
        for (JsonObject p : posts(r, id, null)) {
            if ("1".equals(str(p, "isTop"))) {
                JsonObject o = new JsonObject();
                o.addProperty("carId", str(p, "carId"));
                o.addProperty("carTitle", str(p, "carTitle"));
                o.addProperty("carPersonId", str(p, "custId"));
                o.addProperty("communityId", id);
                o.addProperty("createTime", str(p, "carPublishTime"));
                (less.size() < 3 ? less : more).add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("isHaveMore", more.size() > 0 ? 1 : 0);
        o.add("lessList", less);
        o.add("moreList", more);
        return o;
    }

    private Object recommendList(Request r) {
        String id = str(community(r), "communityId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts(r, id, null)) {
            if ("1".equals(str(p, "isRecommend"))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"carId", "communityId", "carTitle", "headImg", "nickName", "carPublishTime"}) {
                    o.addProperty(f, str(p, f));
                }
                JsonArray imgs = p.getAsJsonArray("imgs");
                o.addProperty("carActionDesc", imgs.size() > 0 ? str(imgs.get(0).getAsJsonObject(), "trumbUrl") : "");
                list.add(o);
            }
        }
        return Store.page(list, r);
    }

    /**
     * A check-in post: text, pictures (keys of files uploaded here), the check-in record; it completes the tasks it
     * names. In a paid community only its members publish.
     */
    private Object addPost(Request r) {
        JsonObject body = r.object("");
        String content = str(body, "carContent").trim();
        if (content.length() < 10) {
            throw ApiError.bad("输入最少字数10个文字的内容");
        }
        JsonObject c = community(str(body, "communityId"));
        String id = str(c, "communityId");
        String me = str(r.user, "custId");
        boolean paid = c.get("communityOrigin").getAsInt() == 2;
        if (paid && !joined(me, id)) {
            throw ApiError.bad("加入圈子后才能发布");
        }
        String urls = "null".equals(str(body, "urls")) ? "" : str(body, "urls");
        for (String key : urls.split(",")) {
            if (!key.isEmpty() && !store.files.containsKey(key)) {
                throw ApiError.bad("图片不存在，请重新上传");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("communityId", id);
        p.addProperty("custId", me);
        p.addProperty("nickName", str(r.user, "custNickname"));
        p.addProperty("headImg", str(r.user, "custHeadSculpture"));
        p.addProperty("carTitle", str(body, "carTitle").isEmpty() ? content : str(body, "carTitle"));
        p.addProperty("carContent", content);
        p.addProperty("carType", str(body, "carType").isEmpty() ? "1" : str(body, "carType"));
        p.addProperty("carShowState", "4".equals(str(body, "carShowState")) ? "4" : "1");
        p.addProperty("urls", urls);
        p.addProperty("taskName", str(body, "taskName"));
        String desc = str(body, "carTaskResultDesc");
        if (!desc.isEmpty() && !"null".equals(desc)) {
            p.addProperty("carTaskResultDesc", desc);
        }
        p.addProperty("carPublishTime", Store.now());
        p.addProperty("commentNum", 0);
        p.addProperty("praiseNum", 0);
        p.addProperty("carId", store.newId());
        allPosts().add(p);
        String day = str(body, "taskTime").matches("\\d{4}-\\d{2}-\\d{2}") ? str(body, "taskTime") : today();
        for (String taskId : str(body, "taskIds").split(",")) {
            if (task(c, taskId) != null && !done(me, taskId, day)) {
                JsonObject d = new JsonObject();
                d.addProperty("taskId", taskId);
                d.addProperty("date", day);
                store.records(me, "communityTasksDone").add(d);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("forwardCommunityId", (paid ? "pay" : "free") + "," + id);
        return o;
    }

    // ---- check-in tasks ----

    private JsonObject task(JsonObject c, String taskId) {
        for (JsonElement t : c.getAsJsonArray("tasks")) {
            if (str(t.getAsJsonObject(), "taskId").equals(taskId)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean done(String custId, String taskId, String day) {
        for (JsonObject d : store.records(custId, "communityTasksDone")) {
            if (str(d, "taskId").equals(taskId) && str(d, "date").equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** A community's tasks of a day, open and done. */
    private Object tasks(Request r) {
        JsonObject c = community(r);
        String day = date(r.need("date", "缺少日期"), "日期");
        String me = member(r);
        JsonArray open = new JsonArray(), finished = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("communityId", str(c, "communityId"));
            t.addProperty("taskImg", r.base() + "/files/" + str(t, "taskImg"));
            (done(me, str(t, "taskId"), day) ? finished : open).add(t);
        }
        JsonObject o = new JsonObject();
        o.add("unfinishs", open);
        o.add("finishs", finished);
        return o;
    }

    /**
     * What a check-in task has to show today. Meals (record types 1-3, 27-29): the foods eaten at that meal, their
     * energy and the plate; recordType 1 in the answer. Other kinds are recorded by other screens: none here yet.
     */
    private Object taskRecord(Request r) {
        JsonObject c = community(r);
        String type = r.need("recordType", "缺少任务类型");
        JsonObject t = task(c, r.param("taskId"));
        int meal = Arrays.asList(MEAL_RECORD_TYPES).indexOf(type);
        JsonObject o = new JsonObject();
        o.addProperty("taskName", t != null ? str(t, "taskName") : meal >= 0 ? MEALS[meal] + "打卡" : "打卡");
        JsonObject info = new JsonObject();
        info.addProperty("communityId", str(c, "communityId"));
        info.addProperty("communityName", str(c, "communityName"));
        info.addProperty("communityOrigin", c.get("communityOrigin").getAsInt());
        JsonArray infos = new JsonArray();
        infos.add(info);
        o.add("communityInfos", infos);
        o.addProperty("isRecord", 0);
        o.addProperty("recordType", meal >= 0 ? 1 : 0);
        if (meal < 0) {
            return o;
        }
        String owner = member(r);
        String interval = String.valueOf(meal + 1);
        JsonObject m = meal(owner, today(), interval, false);
        if (m != null) {
            o.addProperty("dietStartTime", str(m, "dietStartTime"));
            o.addProperty("dietEndTime", str(m, "dietEndTime"));
        }
        List<JsonObject> rows = rows(owner, today(), interval);
        if (rows.isEmpty()) {
            return o;
        }
        JsonArray foods = new JsonArray();
        double energy = 0, grams = 0;
        for (JsonObject row : rows) {
            JsonObject f = new JsonObject();
            f.addProperty("dietFoodName", str(row, "dietFoodName"));
            f.addProperty("dietFoodAmount", row.get("dietFoodAmount").getAsInt());
            f.addProperty("dietFoodHeat", row.get("dietFoodHeat").getAsDouble());
            foods.add(f);
            energy += row.get("dietFoodHeat").getAsDouble();
            grams += row.get("dietFoodAmount").getAsInt();
        }
        JsonArray plates = new JsonArray();
        for (JsonElement e : plates(owner, today(), interval)) {
            if (plates.size() < 3) {
                JsonObject p = new JsonObject();
                double real = e.getAsJsonObject().get("real").getAsDouble();
                p.addProperty("plateName", str(e.getAsJsonObject(), "plateName"));
                p.addProperty("real", oneDecimal(real));
                // the plate's share of the meal
                p.addProperty("progress", String.valueOf(Math.round(real / grams * 1000) / 1000.0));
                plates.add(p);
            }
        }
        o.addProperty("isRecord", 1);
        o.addProperty("recordName", MEALS[meal]);
        o.addProperty("dietName", MEALS[meal]);
        o.addProperty("energy", oneDecimal(energy));
        o.add("plateModels", plates);
        o.add("foods", foods);
        return o;
    }

    // ---- CGM glucose day chart ----

    /**
     * A day's sensor readings (records "dynamicSugar" of the member: sugarDate, sugarTime HH:mm, sugarValue) in time
     * order, and the day's meal times from the foods recorded.
     */
    private Object glucoseDay(Request r) {
        String owner = member(r);
        String day = date(r.need("dateYMD", "缺少日期"), "日期");
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject p : store.records(owner, "dynamicSugar")) {
            if (str(p, "sugarDate").equals(day)) {
                points.add(p);
            }
        }
        points.sort(Comparator.comparing((JsonObject p) -> str(p, "sugarTime").length() == 4 ? "0" + str(p, "sugarTime") : str(p, "sugarTime")));
        JsonArray data = new JsonArray();
        points.forEach(data::add);
        JsonArray meals = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            JsonObject m = meal(owner, day, String.valueOf(i), false);
            if (m != null && !rows(owner, day, String.valueOf(i)).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("mealDate", day);
                o.addProperty("mealType", String.valueOf(i));
                o.addProperty("mealName", MEALS[i - 1]);
                o.addProperty("startTime", str(m, "dietStartTime"));
                o.addProperty("endTime", str(m, "dietEndTime"));
                meals.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("bloodGlucoseDataList", data);
        o.add("mealTimeList", meals);
        DeviceArea.report(o, owner, day, points, meals);
        return o;
    }
}
