/*
 * Supplies the fixed parts of a calendar PagerAdapter, and subclasses create the pages.
 * isViewFromObject compares by identity, so a subclass's instantiateItem must return the page View
 * itself as its key object.
 */
package com.welriren.myapreg.views.custom.mcalendar.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;

/**
 * 日历翻页适配器：共mCount页，第mCurr页显示mDateTime所在的月/周，各页视图按位置缓存
 */
public abstract class CalendarAdapter extends PagerAdapter {

    protected Context mContext;
    protected int mCount;
    protected int mCurr;
    protected DateTime mDateTime;
    protected SparseArray<View> mCalendarViews = new SparseArray<>();

    public CalendarAdapter(Context context, int count, int curr, DateTime dateTime) {
        mContext = context;
        mCount = count;
        mCurr = curr;
        mDateTime = dateTime;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page from the pager; the map in mCalendarViews is not changed here.
        container.removeView((View) object);
    }

    public SparseArray<View> getCalendarViews() {
        return mCalendarViews;
    }
}
