/*
 * Holds the read-only parameters of a health guidance message. Having no setters, the fields are
 * filled only by parsing, and type is a string, so compare it as text.
 */
package com.hyphenate.easeui.model;

/**
 * 健康指导消息（MNTHealthGuidance）的参数：type 1服务 2课程 3商品 4帖子 5测评，oid 对象id，url 商品链接
 */
public class EaseHealthGuidance {
    private String type;
    private String oid;
    private String url;

    public String getType() {
        return type;
    }

    public String getOid() {
        return oid;
    }

    public String getUrl() {
        return url;
    }
}
