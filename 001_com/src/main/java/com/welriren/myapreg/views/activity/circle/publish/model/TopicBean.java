/*
 * Serializable holder for a topic's id, name, image and participant count. Its member fields let
 * the same type carry a mentioned group member.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

import java.io.Serializable;

/** 话题; 群聊 @ 成员时也借用它 (objectRule "@", memberId, hxId) */
public class TopicBean implements Serializable {
    private String topicId;
    private String topicName;
    private String topicThumb;
    /**
     * Nullable; getFormatCountPerson treats null as zero.
     */
    private Integer countPerson;
    private String objectRule;
    private String memberId;
    private String memberType;
    private String hxId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicThumb() {
        return topicThumb;
    }

    public Integer getCountPerson() {
        return countPerson;
    }

    public void setCountPerson(Integer countPerson) {
        this.countPerson = countPerson;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    /**
     * Builds the participant label as the count followed by 人参与. For example, 12 gives 12人参与, and
     * a null count gives 0人参与.
     */
    public String getFormatCountPerson() {
        return (countPerson == null ? 0 : countPerson) + "人参与";
    }

    public void setTopicThumb(String topicThumb) {
        this.topicThumb = topicThumb;
    }
}
