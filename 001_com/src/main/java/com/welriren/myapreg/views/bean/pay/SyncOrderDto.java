/*
 * Names the order whose payment state is to be synced, by id and type, both plain strings the
 * caller sets before sending.
 */
package com.welriren.myapreg.views.bean.pay;

/** 同步支付状态的订单 */
public class SyncOrderDto {
    private String orderId;
    private String orderType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
