/*
 * Combines a health service's data fields (id, name, cover, prices, type, registration counts,
 * count time) with countdown fields that are updated locally through setters. days, hours, minutes
 * and second are strings, and finish marks that the countdown has ended.
 */
package com.welriren.myapreg.views.bean.circle;

/** 健康服务列表项; days/hours/minutes/second/finish 是倒计时的本地状态 */
public class HealthServiceBean {
    private String serviceId;
    private String serviceName;
    private String serviceCover;
    /**
     * Prices are strings as given, so parse them before any arithmetic.
     */
    private String servicePrice;
    private String serviceMarkPrice;
    private int serviceType;
    private int registerNum;
    /**
     * Unlike registerNum, this is boxed, so a missing total reads as null rather than 0.
     * Null-check it before comparing it with registerNum.
     */
    private Integer totalNum;
    /**
     * This is a boxed Long with a setter, so the countdown owner can store a new remaining value.
     * Unboxing a null value throws NullPointerException.
     */
    private Long countTime;
    private String days;
    private String hours;
    private String minutes;
    private String second;
    /**
     * Defaults to false until the countdown owner sets it.
     */
    private boolean finish;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServiceMarkPrice() {
        return serviceMarkPrice;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getRegisterNum() {
        return registerNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Long getCountTime() {
        return countTime;
    }

    public void setCountTime(Long countTime) {
        this.countTime = countTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
