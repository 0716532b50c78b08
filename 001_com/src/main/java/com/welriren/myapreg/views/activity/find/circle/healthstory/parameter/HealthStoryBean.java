/*
 * Read-only record of one health story: its id, title, link and publish time, plus the author's
 * name, nickname and avatar, all as strings.
 */
package com.welriren.myapreg.views.activity.find.circle.healthstory.parameter;

/** 健康故事列表中的一篇 */
public class HealthStoryBean {
    private String carId;
    private String carTitle;
    private String carUrl;
    private String carPublishTime;
    private String personName;
    private String personNickName;
    private String userAvatar;

    public String getCarId() {
        return carId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonNickName() {
        return personNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
