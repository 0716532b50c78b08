/*
 * Read-only profile and relation data for one doctor, filled only from outside. The int flags
 * default to 0, so an isFriend or isDisturb that was never set reads the same as an explicit 0.
 */
package com.welriren.myapreg.quote.hx.bean;

/** 医生信息及与当前用户的关系 (isFriend/isDisturb: 1 是, 0 否) */
public class DoctorInfoResultsBean {
    private String docId;
    private String docName;
    private String docHxCode;
    private String docHeadSculpture;
    private String custSex;
    private int isFriend;
    private int isDisturb;

    public String getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocHxCode() {
        return docHxCode;
    }

    public String getDocHeadSculpture() {
        return docHeadSculpture;
    }

    public String getCustSex() {
        return custSex;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getIsDisturb() {
        return isDisturb;
    }
}
