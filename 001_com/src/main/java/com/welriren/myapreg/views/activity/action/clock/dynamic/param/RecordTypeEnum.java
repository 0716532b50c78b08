/*
 * Catalog of check-in record kinds, each pairing a numeric id with a title, an empty-state hint
 * and a button label. Ids 1 to 15 run without gaps and the three snack entries jump to 27, 28 and
 * 29, so an id is not a position in values().
 */
package com.welriren.myapreg.views.activity.action.clock.dynamic.param;

/**
 * description：动态类型枚举
 */
public enum RecordTypeEnum {
    /**
     * A lookup by id must compare getId(), because ordinal() does not follow the ids: FIFTEEN has
     * ordinal 14 and TWENTY_SEVEN has ordinal 15, not 27.
     */
    ONE(1, "晒餐盘-早餐打卡", "早餐还没有记录哦~", "+ 记录早餐"),
    TWO(2, "晒餐盘-午餐打卡", "午餐还没有记录哦~", "+ 记录午餐"),
    THREE(3, "晒餐盘-晚餐打卡", "晚餐还没有记录哦~", "+ 记录晚餐"),
    FOUR(4, "饮水打卡", "饮水还没有记录哦~", "+ 记录饮水"),
    FIVE(5, "空腹血糖", "空腹血糖还没有记录哦~", "+ 记录血糖"),
    /**
     * Entries 5 to 12 all use the same button text, so only their title and hint set one
     * blood-sugar kind apart from another.
     */
    SIX(6, "早餐后2h血糖", "早餐后2h血糖还没有记录哦~", "+ 记录血糖"),
    SEVEN(7, "午餐前血糖", "午餐前血糖还没有记录哦~", "+ 记录血糖"),
    EIGHT(8, "午餐后2h血糖", "午餐后2h血糖还没有记录哦~", "+ 记录血糖"),
    NINE(9, "晚餐前血糖", "晚餐前血糖还没有记录哦~", "+ 记录血糖"),
    TEN(10, "晚餐后2h血糖", "晚餐后2h血糖还没有记录哦~", "+ 记录血糖"),
    ELEVEN(11, "睡前血糖", "睡前血糖还没有记录哦~", "+ 记录血糖"),
    TWELVE(12, "凌晨血糖", "凌晨血糖还没有记录哦~", "+ 记录血糖"),
    THIRTEEN(13, "用药打卡", "用药还没有记录哦~", "+ 记录用药"),
    FOURTEEN(14, "血压打卡", "血压还没有记录哦~", "+ 记录血压"),
    FIFTEEN(15, "体重打卡", "体重还没有记录哦~", "+ 记录体重"),
    //早加餐
    TWENTY_SEVEN(27, "晒餐盘-早加餐打卡", "早加餐还没有记录哦~", "+ 记录早加餐"),
    //午加餐
    TWENTY_EIGHT(28, "晒餐盘-午加餐打卡", "午加餐还没有记录哦~", "+ 记录午加餐"),
    //晚加餐
    TWENTY_NINE(29, "晒餐盘-晚加餐打卡", "晚加餐还没有记录哦~", "+ 记录晚加餐");

    private int id;
    private String title;
    private String explain;
    private String button;
    private RecordTypeEnum(int id, String title, String explain, String button) {
        this.id = id;
        this.title = title;
        this.explain = explain;
        this.button = button;
    }
    public int getId() {
        return id;
    }
    /**
     * These setters change the one shared constant, so any change is seen by every later reader of
     * that constant for the rest of the process.
     */
    public void setId(int id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getExplain() {
        return explain;
    }
    public void setExplain(String explain) {
        this.explain = explain;
    }
    public String getButton() {
        return button;
    }
    public void setButton(String button) {
        this.button = button;
    }
}
