/*
 * Read-only holder of one consult offer. type, price, time and doctorId are only filled from
 * outside, and price and time stay strings.
 */
package com.welriren.myapreg.quote.hx.bean;

/** 医生的一种咨询服务 (1 图文, 2 视频) 及其价格 */
public class ConsultBean {
    private int type;
    private String price;
    private String time;
    private String doctorId;

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getDoctorId() {
        return doctorId;
    }
}
