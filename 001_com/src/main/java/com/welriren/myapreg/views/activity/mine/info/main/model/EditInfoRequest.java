/*
 * Request body for editing the user's profile: name, nickname, birthday, height, avatar, ethnicity
 * and religion, keyed by the customer id. Fields have setters only and stay null unless set, so a
 * caller fills in just the values it means to send.
 */
package com.welriren.myapreg.views.activity.mine.info.main.model;

public class EditInfoRequest {
    private String custId;
    private String custName;
    private String custNickname;
    private String custBirthday;
    private String custHeight;
    private String custHeadSculpture;
    private String custNation;
    private String custReligion;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public void setCustHeight(String custHeight) {
        this.custHeight = custHeight;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public void setCustNation(String custNation) {
        this.custNation = custNation;
    }

    public void setCustReligion(String custReligion) {
        this.custReligion = custReligion;
    }
}
