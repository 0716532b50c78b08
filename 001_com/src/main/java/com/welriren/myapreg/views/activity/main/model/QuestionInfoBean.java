/*
 * Holds four int values that QuizPresenter receives from the user-question-info request and passes
 * to QuizView.onQuestionSuccess. Any field never set stays 0, as Java int defaults require.
 */
package com.welriren.myapreg.views.activity.main.model;

public class QuestionInfoBean {

    private int costBeanNum;
    private int freeQuestionCount;
    private int maiDou;
    private int questionCount;

    public int getCostBeanNum() {
        return costBeanNum;
    }

    public void setCostBeanNum(int costBeanNum) {
        this.costBeanNum = costBeanNum;
    }

    public int getFreeQuestionCount() {
        return freeQuestionCount;
    }

    public void setFreeQuestionCount(int freeQuestionCount) {
        this.freeQuestionCount = freeQuestionCount;
    }

    public int getMaiDou() {
        return maiDou;
    }

    public void setMaiDou(int maiDou) {
        this.maiDou = maiDou;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
