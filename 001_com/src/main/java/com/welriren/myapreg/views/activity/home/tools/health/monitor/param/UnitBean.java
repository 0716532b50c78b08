package com.welriren.myapreg.views.activity.home.tools.health.monitor.param;

/**
 * 健康监测的一张卡片：type 1 血压、2 血糖、3 体重、4 饮水；level 为气泡档位（饮水为百分比）
 */
public class UnitBean {

    private int type;
    private String name;
    private String value;
    private String unit;
    private String state;
    private String time;
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
