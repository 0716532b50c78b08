/*
 * Holds one doctor's row in the instruction list: identity, latest message, its time and the read
 * counts. The avatar key here is userHeadSculpture, while the detail row uses userHeadImg. Each
 * field matches only its own key, so the names must not be unified.
 */
package com.welriren.myapreg.views.bean.home.message.warn.main;

/** 发过医嘱的医生 */
public class ToldSysBean {
    private String userId;
    private String userName;
    private String userHeadSculpture;
    private String userHospital;
    private String userPosition;
    private String targetUserName;
    private String relationName;
    private String messageContent;
    private String messageTime;
    /**
     * Both counts are ints that read 0 when absent, and nothing ties unreadcount to
     * messageReadState.
     */
    private int messageReadState;
    private int unreadcount;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public String getUserHospital() {
        return userHospital;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getRelationName() {
        return relationName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public int getMessageReadState() {
        return messageReadState;
    }

    public int getUnreadcount() {
        return unreadcount;
    }
}
