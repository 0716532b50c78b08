/*
 * Mutable holder for one page's question and answer text, set through setters and read back by
 * getters. Both stay null until set.
 */
package com.welriren.myapreg.views.bean.device;

/**
 * 设备知识问答的一页：问题和回答
 */
public class DeviceViewPagerBean {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
