/*
 * Carries the body of a publish call. The caller fills the fields through setters and hands the
 * object to PublishPresenter.publish, which sends it through getApi().publishCard. Most values are
 * Strings, so IDs and states pass through unparsed. Community IDs, topic IDs and urls go as lists.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

import java.util.List;

public class PublishRequest {

    /**
     * Stored as a String, not an enum or int, so any value the caller sets is sent as is.
     */
    private String attachType;
    private String carContent;
    private String carPersonId;
    private String carShowState;
    private String carTaskResultDesc;
    private String carTitle;
    /**
     * A single String, unlike communityIds and topicIds, which are lists.
     */
    private String taskIds;
    private String taskTime;
    /**
     * The setters store the caller's list reference without copying, so changes the caller makes
     * to that list after setting still show in the request.
     */
    private List<String> communityIds;
    private List<String> topicIds;
    private List<String> urls;
    /**
     * Left null unless setCustId is called; nothing here fills it in.
     */
    private String custId;

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getCarPersonId() {
        return carPersonId;
    }

    public void setCarPersonId(String carPersonId) {
        this.carPersonId = carPersonId;
    }

    public String getCarShowState() {
        return carShowState;
    }

    public void setCarShowState(String carShowState) {
        this.carShowState = carShowState;
    }

    public String getCarTaskResultDesc() {
        return carTaskResultDesc;
    }

    public void setCarTaskResultDesc(String carTaskResultDesc) {
        this.carTaskResultDesc = carTaskResultDesc;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public List<String> getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(List<String> communityIds) {
        this.communityIds = communityIds;
    }

    public List<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
