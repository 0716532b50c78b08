/*
 * Holds one question row for the user's list and is read-only; its two status values come in
 * different types, mbIsAnswer as an int code and read as a boolean.
 */
package com.welriren.myapreg.views.bean.mine.question.main;

/** 我的提问 */
public class MyQuestionsBean {
    private String id;
    private String mbContent;
    private String createTime;
    private int mbIsAnswer;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getMbContent() {
        return mbContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getMbIsAnswer() {
        return mbIsAnswer;
    }

    public boolean isRead() {
        return read;
    }
}
