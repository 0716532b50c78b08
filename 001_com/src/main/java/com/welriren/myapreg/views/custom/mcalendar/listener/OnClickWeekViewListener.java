/*
 * WeekView reports a tapped day here, at the start of that day.
 */
package com.welriren.myapreg.views.custom.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * 周视图中点击了某天
 */
public interface OnClickWeekViewListener {
    void onClickCurrentWeek(DateTime dateTime);
}
