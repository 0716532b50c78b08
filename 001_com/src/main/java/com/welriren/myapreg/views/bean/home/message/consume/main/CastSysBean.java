/*
 * Wraps the order row type, and the outer class has no fields. Amount and state stay strings, so
 * formatting or comparison is left to callers.
 */
package com.welriren.myapreg.views.bean.home.message.consume.main;

/** 消费记录（我的订单）的一页 */
public class CastSysBean {

    /** 一笔订单 */
    public static class ListBean {
        private String createTime;
        private String orderAmount;
        private String orderState;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderState() {
            return orderState;
        }
    }
}
