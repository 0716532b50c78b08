/*
 * Made only of private String fields, with no constructor arguments, getters or setters. Every
 * field starts as null, and no value has a typed accessor.
 */
package com.welriren.myapreg.quote.hx.bean;

/** 环信自定义消息的参数; HxEaseuiHelper 按字段名反射读写, 每个字段即一个参数键 */
public class CustomParamsBean {
    private String title;
    private String thumbnail;
    private String content;
    private String url;
    private String isSticky;
    private String postID;
    private String cusType;
    private String price;
    private String markprice;
    private String recall_id;
    private String age;
    private String desc;
    private String reports;
    private String remotePath;
    private String status;
    private String level;
    private String text;
    private String style;
}
