/*
 * Supplies the pages of a calendar pager. Each page is a MonthView one month apart from its
 * neighbours. A page is built on first request and kept in the inherited view cache, so a
 * revisited position reuses the same view.
 */
package com.welriren.myapreg.views.custom.mcalendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welriren.myapreg.views.custom.mcalendar.listener.OnClickMonthViewListener;
import com.welriren.myapreg.views.custom.mcalendar.view.MonthView;

import org.joda.time.DateTime;

public class MonthAdapter extends CalendarAdapter {

    private OnClickMonthViewListener mOnClickMonthViewListener;

    public MonthAdapter(Context context, int pager, int mCurr, DateTime dateTime,OnClickMonthViewListener onClickMonthViewListener) {
        super(context, pager, mCurr, dateTime);
        mOnClickMonthViewListener = onClickMonthViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthView view = (MonthView) mCalendarViews.get(position);
        if (view == null) {
            // The page at mCurr shows mDateTime itself. For example, with mCurr 500, position 502
            // gives diff 2 and a date two months later, while position 498 gives two months
            // earlier.
            int diff = position - mCurr;
            DateTime dateTime = mDateTime.plusMonths(diff);
            view = new MonthView(mContext, dateTime,mOnClickMonthViewListener);
            mCalendarViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

}
