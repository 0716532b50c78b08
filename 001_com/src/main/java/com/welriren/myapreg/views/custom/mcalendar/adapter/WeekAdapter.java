/*
 * Supplies pager pages where each page is a WeekView seven days after the previous one. A page is
 * created on first request and cached by position, so later requests for that position return the
 * stored view.
 */
package com.welriren.myapreg.views.custom.mcalendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welriren.myapreg.views.custom.mcalendar.listener.OnClickWeekViewListener;
import com.welriren.myapreg.views.custom.mcalendar.view.WeekView;

import org.joda.time.DateTime;

public class WeekAdapter extends CalendarAdapter {

    private OnClickWeekViewListener mOnClickWeekViewListener;

    public WeekAdapter(Context context, int pager, int mCurr, DateTime dateTime,OnClickWeekViewListener onClickWeekViewListener) {
        super(context, pager, mCurr, dateTime);
        mOnClickWeekViewListener = onClickWeekViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekView view = (WeekView) mCalendarViews.get(position);
        if (view == null) {
            int diff = position - mCurr;
            // Pages are offset from mDateTime in steps of seven days, so the weekday stays the
            // same. For example, with mCurr 10, position 8 gives diff -2 and a date fourteen days
            // earlier.
            DateTime dateTime = mDateTime.plusDays(diff * 7);
            view = new WeekView(mContext, dateTime,mOnClickWeekViewListener);
            mCalendarViews.put(position, view);
        }
        container.addView(mCalendarViews.get(position));
        return mCalendarViews.get(position);
    }

}
