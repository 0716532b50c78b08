/*
 * Read-only topic row: id, name, thumbnail, introduction, a boxed participant count and a creation
 * time kept as text. The count may be null, so unbox countPerson only after a null check.
 */
package com.welriren.myapreg.views.bean.find.topic;

/** 圈子中的话题 */
public class GetMoreTopicBean {
    private String topicId;
    private String topicName;
    private String topicThumb;
    private String topicIntroduce;
    private Integer countPerson;
    private String createTime;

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

    public Integer getCountPerson() {
        return countPerson;
    }

    public String getCreateTime() {
        return createTime;
    }
}
