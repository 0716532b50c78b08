/*
 * Read-only holder for one dictionary entry; with no setters or constructor here, both fields stay
 * null until something outside this class assigns them.
 */
package com.welriren.myapreg.views.activity.login.perfection.param;

/** 字典项 (民族、关系等): codeName 显示名, codeValue 代码 */
public class NationResponse {
    private String codeName;
    private String codeValue;

    public String getCodeName() {
        return codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }
}
