/*
 * One fully mutable table cell. value and state are strings, so state must be compared with equals
 * against "1". reference starts false until set.
 */
package com.welriren.myapreg.views.bean.device;

/**
 * 动态血糖统计表的一格：值、状态（"1" 为正常）、是否为参考值列
 */
public class GluTabValueBean {

    private String value;
    private String state;
    private boolean reference;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isReference() {
        return reference;
    }

    public void setReference(boolean reference) {
        this.reference = reference;
    }
}
