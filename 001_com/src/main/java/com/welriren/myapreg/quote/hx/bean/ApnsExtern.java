/*
 * Holds a push-content string, a Boolean flag and an extern string, each behind a plain getter and
 * setter with no checks. The outer class implements Serializable, while its nested ExternDTO,
 * holding a single tmi String, does not.
 */
package com.welriren.myapreg.quote.hx.bean;

import java.io.Serializable;

public class ApnsExtern implements Serializable {

    private String em_push_content;
    /**
     * Boxed, so the getter returns null rather than false when the value was never set.
     */
    private Boolean em_push_mutable_content;
    private String extern;

    public Boolean isEm_push_mutable_content() {
        return em_push_mutable_content;
    }

    public void setEm_push_mutable_content(Boolean em_push_mutable_content) {
        this.em_push_mutable_content = em_push_mutable_content;
    }

    public String getEm_push_content() {
        return em_push_content;
    }

    public void setEm_push_content(String em_push_content) {
        this.em_push_content = em_push_content;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public static class ExternDTO {

        private String tmi;

        public String getTmi() {
            return tmi;
        }

        public void setTmi(String tmi) {
            this.tmi = tmi;
        }
    }

}
