/*
 * Read-only topic details that can be turned into a TopicBean for the publish flow.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

/** 话题详情 */
public class TopicDetailBean {
    private String topicId;
    private String topicName;
    private String topicThumb;
    private String topicIntroduce;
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

    public Integer getCountPerson() {
        return countPerson;
    }

    /**
     * Copies the id, name, image and participant count into a new TopicBean. The introduction has
     * no field there and is dropped, and the member fields stay null.
     */
    public TopicBean toTopicBean() {
        TopicBean bean = new TopicBean();
        bean.setTopicId(topicId);
        bean.setTopicName(topicName);
        bean.setTopicThumb(topicThumb);
        bean.setCountPerson(countPerson);
        return bean;
    }
}
