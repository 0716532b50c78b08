/*
 * Holds one profile result as eight plain fields, five Strings and three Integers, each with a
 * getter and a setter and no logic, so every field starts out null.
 */
package com.welriren.myapreg.quote.hx.bean;

public class HealthManagerInfoResultsBean {

    private String userHeadSculpture;
    private String userHxcode;
    private String userId;
    /**
     * userLevel, userServiceperson and userWorkinglife are boxed Integers; unboxing one that was
     * never set, for example int level = getUserLevel(), throws NullPointerException.
     */
    private Integer userLevel;
    private String userName;
    private Integer userServiceperson;
    private String userSkilled;
    private Integer userWorkinglife;

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public String getUserHxcode() {
        return userHxcode;
    }

    public void setUserHxcode(String userHxcode) {
        this.userHxcode = userHxcode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUserServiceperson() {
        return userServiceperson;
    }

    public void setUserServiceperson(Integer userServiceperson) {
        this.userServiceperson = userServiceperson;
    }

    public String getUserSkilled() {
        return userSkilled;
    }

    public void setUserSkilled(String userSkilled) {
        this.userSkilled = userSkilled;
    }

    public Integer getUserWorkinglife() {
        return userWorkinglife;
    }

    public void setUserWorkinglife(Integer userWorkinglife) {
        this.userWorkinglife = userWorkinglife;
    }
}
