/*
 * Read-only topic entry with an id, name, image, introduction, creation time and participant
 * count.
 */
package com.welriren.myapreg.views.activity.find.circle.hotissue.parameter;

/**
 * 热门话题
 */
public class HotTopicBean {
    private String topicId;
    private String topicName;
    private String topicThumb;
    private String topicIntroduce;
    private String createTime;
    /**
     * Integer rather than int, so a missing count is null and must be checked before unboxing.
     */
    private Integer countPerson;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicThumb() {
        return topicThumb;
    }

    public String getTopicIntroduce() {
        return topicIntroduce;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCountPerson() {
        return countPerson;
    }
}
