/*
 * MonthView reports a tapped day through one of three methods, chosen by which month the day falls
 * in.
 */
package com.welriren.myapreg.views.custom.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * 月视图中点击了某天：本月、上月或下月的日期
 */
public interface OnClickMonthViewListener {
    void onClickCurrentMonth(DateTime dateTime);

    void onClickLastMonth(DateTime dateTime);

    void onClickNextMonth(DateTime dateTime);
}
