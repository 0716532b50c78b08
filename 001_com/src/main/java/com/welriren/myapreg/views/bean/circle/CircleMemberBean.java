/*
 * Request object for adding a member. The caller fills the circle id, member id and member type
 * through setters. Member type is a string, not a number.
 */
package com.welriren.myapreg.views.bean.circle;

/** 加入圈子的成员 */
public class CircleMemberBean {
    private String communityId;
    private String memberId;
    private String memberType;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
