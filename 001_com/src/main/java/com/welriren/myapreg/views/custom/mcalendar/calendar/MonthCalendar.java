/*
 * A ViewPager of month pages that holds one selected day and a set of display options and copies
 * them onto every page view. Each page gets them when it is added, and all cached pages get them
 * again whenever a setter or a selection changes them. Page p shows start plus (p − CURR) months.
 * Day taps come up from the pages through OnClickMonthViewListener, and page turns come through
 * the page-change listener, which may pick a default day. Both paths end in the same outgoing
 * listener calls.
 */
package com.welriren.myapreg.views.custom.mcalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.welriren.myapreg.views.custom.mcalendar.adapter.MonthAdapter;
import com.welriren.myapreg.views.custom.mcalendar.bean.HistoryData;
import com.welriren.myapreg.views.custom.mcalendar.listener.OnClickMonthViewListener;
import com.welriren.myapreg.views.custom.mcalendar.listener.OnMonthCalendarChangedListener;
import com.welriren.myapreg.views.custom.mcalendar.listener.OnMonthChangedListener;
import com.welriren.myapreg.views.custom.mcalendar.view.CalendarView;

import org.joda.time.DateTime;
import org.joda.time.Months;

import java.util.List;

/**
 * 可左右翻页的月历。点击日期回调OnMonthCalendarChangedListener，翻到另一个月回调OnMonthChangedListener；
 * 有记录的日期（pointList）下画点，setLatterNone(true)时今天以后的日期不可选
 */
public class MonthCalendar extends ViewPager implements OnClickMonthViewListener {

    /**
     * 1200 pages centred on CURR = 600 let the user turn about 50 years either way from the month
     * the widget was created in.
     */
    private static final int PAGES = 1200;
    private static final int CURR = PAGES / 2;

    /**
     * Fixed at construction as the first day of that month at midnight. Page CURR shows it, and
     * all page-to-month arithmetic is relative to it.
     */
    private final DateTime start = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();
    private final MonthAdapter adapter;
    /**
     * Null until a day is tapped, setDate is called, or a page turn picks a default.
     */
    private DateTime selected;
    private boolean defaultSelect = true;
    private List<String> pointList;
    private List<HistoryData> historyDataList;
    private boolean showPoint = true;
    private boolean showValue = false;
    private boolean latterNone = false;
    private OnMonthCalendarChangedListener onMonthCalendarChangedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new MonthAdapter(context, PAGES, CURR, start, this);
        setAdapter(adapter);
        // The page listener is added after this call, so showing the first page does not run the
        // default-selection logic, and selected stays null.
        setCurrentItem(CURR, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: position 601 is one month after start, and position 598 is two months
                // before it.
                DateTime month = start.plusMonths(position - CURR);
                // A default is picked only when the current selection lies in another month, so a
                // page turn caused by a tap or by setDate keeps that day.
                if (defaultSelect && (selected == null || !sameMonth(selected, month))) {
                    // Today if this page is the current month, otherwise the page's first day.
                    selected = sameMonth(month, DateTime.now()) ? DateTime.now().withTimeAtStartOfDay() : month;
                    refresh();
                    if (onMonthCalendarChangedListener != null) {
                        onMonthCalendarChangedListener.onMonthCalendarChanged(selected);
                    }
                }
                if (onMonthChangedListener != null) {
                    onMonthChangedListener.onMonthChanged(month);
                }
            }
        });
    }

    private static boolean sameMonth(DateTime a, DateTime b) {
        return a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }

    /**
     * The pager adds its pages through addView, so each new page gets the current selection and
     * options here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        apply(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page is measured with an unbounded height, and the tallest sets an exact height
        // unless the parent already fixed one. This lets the pager wrap its content; a month page
        // of six 48dp rows gives 288dp.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void apply(View view) {
        if (view instanceof CalendarView) {
            CalendarView calendarView = (CalendarView) view;
            calendarView.setSelectedDateTime(selected);
            calendarView.setPointList(pointList);
            calendarView.setHistoryDataList(historyDataList);
            calendarView.setShowPoint(showPoint);
            calendarView.setShowValue(showValue);
            calendarView.setLatterNone(latterNone);
        }
    }

    private void refresh() {
        // Only pages held in the adapter's map are updated here; a page added later picks up the
        // state in addView instead.
        for (int i = 0; i < adapter.getCalendarViews().size(); i++) {
            apply(adapter.getCalendarViews().valueAt(i));
        }
    }

    /**
     * 选中date（yyyy-MM-dd）并翻到它所在的月
     */
    public void setDate(String date) {
        // Parsed with Joda's ISO parser, so a malformed string throws before any state changes.
        selected = DateTime.parse(date).withTimeAtStartOfDay();
        // The selection is set before the page turn, so onPageSelected finds it in the target
        // month and keeps it instead of picking a default.
        refresh();
        // Month offset from start: a day three months ahead gives diff 3 and page 603.
        int diff = Months.monthsBetween(start, selected.withDayOfMonth(1)).getMonths();
        setCurrentItem(CURR + diff, false);
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void toLastPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    /**
     * 翻页时是否默认选中该月的一天
     */
    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public void setPointList(List<String> pointList) {
        this.pointList = pointList;
        refresh();
    }

    public void setHistoryDataList(List<HistoryData> historyDataList) {
        this.historyDataList = historyDataList;
        refresh();
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        refresh();
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
        refresh();
    }

    /**
     * 今天以后的日期不可选
     */
    public void setLatterNone(boolean latterNone) {
        this.latterNone = latterNone;
        refresh();
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.onMonthCalendarChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    private void onDateClicked(DateTime dateTime) {
        selected = dateTime;
        refresh();
        if (onMonthCalendarChangedListener != null) {
            onMonthCalendarChangedListener.onMonthCalendarChanged(dateTime);
        }
    }

    @Override
    public void onClickCurrentMonth(DateTime dateTime) {
        onDateClicked(dateTime);
    }

    @Override
    public void onClickLastMonth(DateTime dateTime) {
        // The selection is stored before the page turns. The page listener then sees it in the new
        // month, so it neither replaces it nor fires the changed listener a second time.
        onDateClicked(dateTime);
        toLastPager();
    }

    @Override
    public void onClickNextMonth(DateTime dateTime) {
        onDateClicked(dateTime);
        toNextPager();
    }
}
