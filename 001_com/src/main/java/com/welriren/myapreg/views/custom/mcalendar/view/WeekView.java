/*
 * Builds the seven days from the Sunday on or before the given day and passes any tap to the week
 * listener.
 */
package com.welriren.myapreg.views.custom.mcalendar.view;

import android.content.Context;

import com.welriren.myapreg.views.custom.mcalendar.listener.OnClickWeekViewListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 一周：从dateTime所在周的周日起7天
 */
public class WeekView extends CalendarView {

    private final OnClickWeekViewListener listener;

    public WeekView(Context context, DateTime dateTime, OnClickWeekViewListener listener) {
        super(context);
        this.listener = listener;
        LocalDate day = dateTime.toLocalDate();
        // Same Sunday start as MonthView: getDayOfWeek() % 7 is 0 on Sunday, so a Sunday keeps
        // itself.
        LocalDate first = day.minusDays(day.getDayOfWeek() % 7);
        for (int i = 0; i < 7; i++) {
            dates.add(first.plusDays(i));
        }
    }

    @Override
    protected boolean isCurrent(LocalDate date) {
        // Every day counts as current, so no day is greyed out unless latterNone disables it.
        return true;
    }

    @Override
    protected void onClickDate(LocalDate date) {
        if (listener != null) {
            listener.onClickCurrentWeek(date.toDateTimeAtStartOfDay());
        }
    }
}
