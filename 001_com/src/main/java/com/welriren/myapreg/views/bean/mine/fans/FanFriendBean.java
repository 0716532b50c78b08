/*
 * Holds one fan row: the user's id, type, name and avatar plus three follow-relation flags. The
 * flags are boxed Integers, so a flag missing from the reply stays null rather than 0. All three
 * flags have setters, so the row can be updated in place after the user follows or unfollows back.
 */
package com.welriren.myapreg.views.bean.mine.fans;

/** 我的粉丝 */
public class FanFriendBean {
    private String userId;
    private int userType;
    private String name;
    private String head;
    private Integer isFollow;
    private Integer isFans;
    private Integer isFansEachOther;

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsFans(Integer isFans) {
        this.isFans = isFans;
    }

    public Integer getIsFansEachOther() {
        return isFansEachOther;
    }

    public void setIsFansEachOther(Integer isFansEachOther) {
        this.isFansEachOther = isFansEachOther;
    }
}
