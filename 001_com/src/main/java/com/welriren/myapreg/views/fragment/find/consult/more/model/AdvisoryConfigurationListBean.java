/*
 * Holds one consultation offering as four text values: an amount, a name, a type and a maximum
 * service duration. Every accessor just stores or returns the field as given, with no parsing or
 * checks, and a value never set reads as null.
 */
package com.welriren.myapreg.views.fragment.find.consult.more.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets a ConsultDoctorBean, which keeps a list of these, be serialized
 * as a whole.
 */
public class AdvisoryConfigurationListBean implements Serializable {

    /*客户端 有“ 咨询用 ” 字样的方法返回的 body 的对象中内部的 list 的 ”子体“  */


    private String advisoryMoney ,advisoryOrderName ,advisoryOrderType,serveMaxDuration;

    public String getAdvisoryMoney() {
        return advisoryMoney;
    }

    public void setAdvisoryMoney(String advisoryMoney) {
        this.advisoryMoney = advisoryMoney;
    }

    public String getAdvisoryOrderName() {
        return advisoryOrderName;
    }

    public void setAdvisoryOrderName(String advisoryOrderName) {
        this.advisoryOrderName = advisoryOrderName;
    }

    public String getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(String advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getServeMaxDuration() {
        return serveMaxDuration;
    }

    public void setServeMaxDuration(String serveMaxDuration) {
        this.serveMaxDuration = serveMaxDuration;
    }
}
