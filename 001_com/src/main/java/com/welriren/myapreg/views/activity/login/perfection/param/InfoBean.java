/*
 * Holds the basic-profile values that InfoUnitViewGroup writes as the user picks them: an int sex
 * code and four strings. Each string getter maps null to "", so a value never set reads as empty
 * rather than null.
 */
package com.welriren.myapreg.views.activity.login.perfection.param;

public class InfoBean {

    /**
     * 性别
     */
    private int sex;

    /**
     * 出生年月日
     */
    private String birthdayValue;

    /**
     * 身高--cm
     */
    private String heightValue;

    /**
     * 体重--kg
     */
    private String weightValue;

    /**
     * 民族
     */
    private String nationValue;

    /**
     * Stays 0 until set; InfoUnitViewGroup stores 1 when the man frame is tapped and 2 when the
     * woman frame is tapped.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthdayValue() {
        return birthdayValue == null ? "" : birthdayValue;
    }

    public void setBirthdayValue(String birthdayValue) {
        this.birthdayValue = birthdayValue;
    }

    public String getHeightValue() {
        return heightValue == null ? "" : heightValue;
    }

    public void setHeightValue(String heightValue) {
        this.heightValue = heightValue;
    }

    public String getWeightValue() {
        return weightValue == null ? "" : weightValue;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }

    public String getNationValue() {
        return nationValue == null ? "" : nationValue;
    }

    public void setNationValue(String nationValue) {
        this.nationValue = nationValue;
    }
}
