/*
 * Serializable holder for one group's details as returned by listClusterMember: id, name,
 * description, head portrait, announcement, type, hx code and member list. GroupChatActivity keeps
 * it once the request succeeds and passes it to AtChatMembersActivity.launch; being Serializable
 * lets it travel in an Intent or Bundle.
 */
package com.welriren.myapreg.quote.hx;

import java.io.Serializable;
import java.util.List;

public class GroupMembersBean implements Serializable {

    private String clusterId;
    private String clusterName;
    private String clusterDesc;
    private String clusterHeadPortrait;
    /**
     * May be null or empty; GroupChatActivity checks both before opening the member picker.
     */
    private List<ChatMembersEntity> chatMembers;
    private String clusterHxCode;
    /**
     * An int, so an unset type reads as 0 rather than null.
     */
    private int clusterType;
    private String clusterAnnouncement;

    public void setClusterAnnouncement(String clusterAnnouncement) {
        this.clusterAnnouncement = clusterAnnouncement;
    }

    public void setClusterType(int clusterType) {
        this.clusterType = clusterType;
    }

    public void setChatMembers(List<ChatMembersEntity> chatMembers) {
        this.chatMembers = chatMembers;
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

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public void setClusterHxCode(String clusterHxCode) {
        this.clusterHxCode = clusterHxCode;
    }

    public String getClusterAnnouncement() {
        return clusterAnnouncement;
    }

    public int getClusterType() {
        return clusterType;
    }

    public List<ChatMembersEntity> getChatMembers() {
        return chatMembers;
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

    public String getClusterId() {
        return clusterId;
    }

    public String getClusterHxCode() {
        return clusterHxCode;
    }
}
