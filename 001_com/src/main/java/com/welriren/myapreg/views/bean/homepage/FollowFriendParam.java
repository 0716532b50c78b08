/*
 * Write-only parameter with three values. Each stays null until its setter runs, and userType is
 * an Integer so it can be left unset.
 */
package com.welriren.myapreg.views.bean.homepage;

public class FollowFriendParam {
    private String custId;
    private String relationId;
    private Integer userType;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
