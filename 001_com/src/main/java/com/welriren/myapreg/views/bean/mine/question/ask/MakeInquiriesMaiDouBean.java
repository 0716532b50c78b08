/*
 * Both amounts arrive as strings, so comparing the balance with the cost means parsing them first.
 */
package com.welriren.myapreg.views.bean.mine.question.ask;

/** 麦豆余额与提问花费 */
public class MakeInquiriesMaiDouBean {
    private String totalBeanNum;
    private String costBeanNum;

    public String getTotalBeanNum() {
        return totalBeanNum;
    }

    public String getCostBeanNum() {
        return costBeanNum;
    }
}
