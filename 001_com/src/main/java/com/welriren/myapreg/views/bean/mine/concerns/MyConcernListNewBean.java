/*
 * Holds one followed user with three Integer relation flags. The flags have setters, which change
 * only this object. isFans has a setter but no getter.
 */
package com.welriren.myapreg.views.bean.mine.concerns;

/** 我关注的人 */
public class MyConcernListNewBean {
    private String userId;
    /**
     * userType is an int that reads 0 when absent, unlike the nullable Integer flags.
     */
    private int userType;
    private String name;
    private String head;
    private String title;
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

    public String getTitle() {
        return title;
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
