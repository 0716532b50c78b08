/*
 * Holds one religion entry from a code list: its display name and its code value.
 */
package com.welriren.myapreg.views.activity.mine.info.main.model;

/** 宗教字典项 */
public class ReligioBean {
    private String codeName;
    private String codeValue;

    public String getCodeName() {
        return codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }
}
