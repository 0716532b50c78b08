/*
 * Holds the offline push extension fields and turns them into JSON with Gson through toString, so
 * the field names become the JSON keys.
 */
package com.hyphenate.easeui.model;

import com.google.gson.Gson;

/**
 * 离线推送扩展 em_apns_ext：推送文字、可变内容标记、附加数据（JSON 文本）
 */
public class APNSbean {
    private String em_push_content;
    private boolean em_push_mutable_content;
    /**
     * extern is plain text, not a nested object, so Gson writes it as one quoted string.
     */
    private String extern;

    public void setEm_push_content(String em_push_content) {
        this.em_push_content = em_push_content;
    }

    public void setEm_push_mutable_content(boolean em_push_mutable_content) {
        this.em_push_mutable_content = em_push_mutable_content;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    @Override
    public String toString() {
        // A new Gson is made on each call. Null fields are left out of the output, but the boolean
        // is always written.
        return new Gson().toJson(this);
    }
}
