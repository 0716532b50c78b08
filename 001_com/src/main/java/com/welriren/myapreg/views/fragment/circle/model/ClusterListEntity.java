/*
 * Serializable record for one cluster entry, used as the element type of CircleDetail's cluster
 * list. Its ten fields have plain setters and getters that store and return values unchanged;
 * nothing is validated, and every field except clusterType may be null.
 */
package com.welriren.myapreg.views.fragment.circle.model;

import java.io.Serializable;

/**
 * Serializable is required because CircleDetail, itself serializable, holds a list of these;
 * without it, writing a CircleDetail that has clusters would fail.
 */
public class ClusterListEntity implements Serializable {

    private String clusterAnnouncement;
    private String clusterDesc;
    private String clusterHeadPortrait;
    private String clusterHxCode;
    private String clusterId;
    /**
     * clusterMemberNum is text, so callers must parse it and handle null themselves.
     */
    private String clusterMemberNum;
    private String clusterName;
    /**
     * clusterType is the only primitive field and reads as 0 until it is set.
     */
    private int clusterType;
    /**
     * These two member-state values are strings, not booleans, so their allowed values are not
     * enforced here.
     */
    private String currentMemberChatIsDisturb;
    private String currentMemberIsShutup;

    public void setClusterAnnouncement(String clusterAnnouncement) {
        this.clusterAnnouncement = clusterAnnouncement;
    }

    public void setClusterMemberNum(String clusterMemberNum) {
        this.clusterMemberNum = clusterMemberNum;
    }

    public void setClusterType(int clusterType) {
        this.clusterType = clusterType;
    }

    public void setClusterHeadPortrait(String clusterHeadPortrait) {
        this.clusterHeadPortrait = clusterHeadPortrait;
    }

    public void setClusterDesc(String clusterDesc) {
        this.clusterDesc = clusterDesc;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setCurrentMemberChatIsDisturb(String currentMemberChatIsDisturb) {
        this.currentMemberChatIsDisturb = currentMemberChatIsDisturb;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public void setCurrentMemberIsShutup(String currentMemberIsShutup) {
        this.currentMemberIsShutup = currentMemberIsShutup;
    }

    public void setClusterHxCode(String clusterHxCode) {
        this.clusterHxCode = clusterHxCode;
    }

    public String getClusterAnnouncement() {
        return clusterAnnouncement;
    }

    public String getClusterMemberNum() {
        return clusterMemberNum;
    }

    public int getClusterType() {
        return clusterType;
    }

    public String getClusterHeadPortrait() {
        return clusterHeadPortrait;
    }

    public String getClusterDesc() {
        return clusterDesc;
    }

    public String getClusterName() {
        return clusterName;
    }

    public String getCurrentMemberChatIsDisturb() {
        return currentMemberChatIsDisturb;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getCurrentMemberIsShutup() {
        return currentMemberIsShutup;
    }

    public String getClusterHxCode() {
        return clusterHxCode;
    }
}
