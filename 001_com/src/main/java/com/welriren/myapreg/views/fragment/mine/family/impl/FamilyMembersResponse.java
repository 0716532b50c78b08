/*
 * One family member entry: customer id, name, sex, age text and relation name, all strings read
 * through getters only.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

/** 家庭成员 */
public class FamilyMembersResponse {
    private String custId;
    private String custName;
    private String custSex;
    /**
     * The age is held as a string, not a number.
     */
    private String ageStr;
    private String relationName;

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustSex() {
        return custSex;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public String getRelationName() {
        return relationName;
    }
}
