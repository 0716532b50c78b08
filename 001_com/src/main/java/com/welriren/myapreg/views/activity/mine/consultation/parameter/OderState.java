/*
 * Plain int constants for order states: two negative completion codes and positive codes 1 through
 * 8. Because they are bare ints rather than an enum, there is no compile-time check. None of them
 * equals -100, which MyConsultationPresenter uses to mean no filter.
 */
package com.welriren.myapreg.views.activity.mine.consultation.parameter;

public class OderState {

    //订单完成/订单取消
    public static final int STATE_FINISHED = -1;
    //免预约费：订单完成
    public static final int STATE_FINISHED_AND_CANCEL = -2;
    //待支付
    public static final int STATE_WAITING_PAY = 1;
    //订单取消
    public static final int STATE_ORDER_CANCEL = 2;
    //待接单
    public static final int STATE_WAITING_ACCEPT = 3;
    //咨询中
    public static final int STATE_ACCEPTED = 4;
    //咨询完成（待评价）
    public static final int STATE_DONE = 5;
    //已拒绝
    public static final int STATE_REFUSED = 6;
    //已退款
    public static final int STATE_CHARGE_BACK = 7;
    //预约失败
    public static final int STATE_APPOINTMENT_FAILED = 8;
}
