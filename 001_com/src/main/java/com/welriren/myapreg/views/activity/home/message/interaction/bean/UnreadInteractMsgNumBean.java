package com.welriren.myapreg.views.activity.home.message.interaction.bean;

/** 未读互动消息数：评论，赞和关注 */
public class UnreadInteractMsgNumBean {
    private int interactNum;
    private int praiseFollowNum;

    public int getInteractNum() {
        return interactNum;
    }

    public int getPraiseFollowNum() {
        return praiseFollowNum;
    }
}
