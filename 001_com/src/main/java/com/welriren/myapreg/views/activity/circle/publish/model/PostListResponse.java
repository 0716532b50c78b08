/*
 * Holds one community entry for the list of places a post can go, with plain fields, getters and
 * setters, and a method that fills the fields from a CircleDetail. ChoosePresenter shows these
 * entries and matches selections by community ID. PublishPresenter joins their names for display.
 * The class is Serializable, so instances can be written out with standard Java serialization.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

import java.io.Serializable;

public class PostListResponse implements Serializable {

    /**
     * Kept as a String, like memberCount; nothing here parses it as a number.
     */
    private String carCount;
    private String communityId;
    private String communityIntroduce;
    private String communityLogo;
    private String communityName;
    private boolean joinState;
    private String memberCount;

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityIntroduce() {
        return communityIntroduce;
    }

    public void setCommunityIntroduce(String communityIntroduce) {
        this.communityIntroduce = communityIntroduce;
    }

    public String getCommunityLogo() {
        return communityLogo;
    }

    public void setCommunityLogo(String communityLogo) {
        this.communityLogo = communityLogo;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isJoinState() {
        return joinState;
    }

    public void setJoinState(boolean joinState) {
        this.joinState = joinState;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }


    /**
     * Copies every field from circleDetail, so the argument must be non-null or the first getter
     * call throws NullPointerException.
     */
    public void setValueForCircleDetail(CircleDetail circleDetail) {
        this.communityId = circleDetail.getCommunityId();
        this.communityName = circleDetail.getCommunityName();
        this.carCount = circleDetail.getCarCount();
        this.communityIntroduce = circleDetail.getCommunityIntroduce();
        this.communityLogo = circleDetail.getCommunityLogo();
        // Any nonzero int becomes true: 1 or 2 gives true, and only 0 gives false.
        this.joinState = circleDetail.getJoinState() != 0;
        this.memberCount = circleDetail.getMemberCount();
    }
}
