/*
 * Read-only profile of the logged-in user, with fifteen string fields exposed only through
 * getters. No constructor argument or setter assigns them, so only a parser that writes fields
 * directly can fill them. Any field whose key is absent from the cached JSON stays null.
 */
package com.welriren.mylib.user;

/**
 * 当前登录用户：由userinfo缓存中的Session JSON解析而来，字段名与db.Session一致
 */
public class Customer {

    /**
     * The field names are the keys such a parser matches. Renaming one leaves that value null
     * after parsing, with no error.
     */
    private String custId;
    private String custCode;
    private String custName;
    private String custNickname;
    private String custPhone;
    private String custBirthday;
    private String custSex;
    private String custHxCode;
    private String custPassword;
    private String custHeight;
    private String custWeight;
    private String custReligion;
    private String custNation;
    private String custIcard;
    private String custHeadSculpture;

    public String getCustId() {
        return custId;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustNickname() {
        return custNickname;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public String getCustSex() {
        return custSex;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public String getCustPassword() {
        return custPassword;
    }

    public String getCustHeight() {
        return custHeight;
    }

    public String getCustWeight() {
        return custWeight;
    }

    public String getCustReligion() {
        return custReligion;
    }

    public String getCustNation() {
        return custNation;
    }

    public String getCustIcard() {
        return custIcard;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }
}
