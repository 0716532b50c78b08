/*
 * Base for month and week pages. Subclasses fill dates in order, and this class lays them out
 * seven to a row, draws them, and turns a tap into one of them. Display state (selected day,
 * marked days, per-day values, flags) is pushed in through setters, and each setter redraws.
 * Subclasses decide which days belong to the page and what a tap does.
 */
package com.welriren.myapreg.views.custom.mcalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.welriren.myapreg.views.custom.mcalendar.bean.HistoryData;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 月视图、周视图的共同绘制：每行7天，选中日画圆，有记录的日期下画点或写值
 */
public abstract class CalendarView extends View {

    /**
     * Filled by subclass constructors. Index i sits in column i % 7 and row i / 7.
     */
    protected final List<LocalDate> dates = new ArrayList<>();
    protected LocalDate selected;
    /**
     * Holds dates in yyyy-MM-dd form, matched against LocalDate.toString(). The setters replace
     * null with an empty list, so onDraw never needs a null check.
     */
    private List<String> pointList = new ArrayList<>();
    private List<HistoryData> historyDataList = new ArrayList<>();
    private boolean showPoint = true;
    private boolean showValue = false;
    private boolean latterNone = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** 是否为本页（本月/本周）的日期 */
    protected abstract boolean isCurrent(LocalDate date);

    /** 点击了某天 */
    protected abstract void onClickDate(LocalDate date);

    public void setSelectedDateTime(DateTime dateTime) {
        selected = dateTime == null ? null : dateTime.toLocalDate();
        invalidate();
    }

    public void setPointList(List<String> pointList) {
        this.pointList = pointList == null ? new ArrayList<>() : pointList;
        invalidate();
    }

    public void setHistoryDataList(List<HistoryData> historyDataList) {
        this.historyDataList = historyDataList == null ? new ArrayList<>() : historyDataList;
        invalidate();
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        invalidate();
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
        invalidate();
    }

    public void setLatterNone(boolean latterNone) {
        this.latterNone = latterNone;
        invalidate();
    }

    private float rowHeight() {
        return 48 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rounded up: 42 dates give 6 rows (288dp), and 7 dates give 1 row (48dp).
        int rows = (dates.size() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * rowHeight()));
    }

    private boolean isDisabled(LocalDate date) {
        // Today itself stays selectable. Only later days are disabled, and only while latterNone
        // is on.
        return latterNone && date.isAfter(LocalDate.now());
    }

    private String valueOf(String date) {
        // The first match wins, and the result is null when no entry has this date.
        for (HistoryData data : historyDataList) {
            if (date.equals(data.getData())) {
                return data.getValue();
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            float cx = cellWidth * (i % 7) + cellWidth / 2;
            // Example: i = 9 falls in column 2 of row 1.
            float cy = rowHeight() * (i / 7) + rowHeight() / 2;
            boolean isSelected = date.equals(selected);
            if (isSelected) {
                paint.setColor(Color.parseColor("#3CC3A0"));
                canvas.drawCircle(cx, cy - 4 * density, 15 * density, paint);
            }
            // Set again for every cell, because drawing the value text shrinks the shared paint to
            // 9dp.
            paint.setTextSize(15 * density);
            // Selected takes precedence over everything else. Otherwise, days outside the page or
            // disabled by latterNone are grey.
            paint.setColor(isSelected ? Color.WHITE
                    : !isCurrent(date) || isDisabled(date) ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy, paint);
            String day = date.toString();
            if (showPoint && pointList.contains(day)) {
                paint.setColor(Color.parseColor("#FB9119"));
                canvas.drawCircle(cx, cy + 10 * density, 2.5f * density, paint);
            }
            // valueOf is a linear search, so it runs only when showValue is on.
            String value = showValue ? valueOf(day) : null;
            if (value != null) {
                paint.setTextSize(9 * density);
                paint.setColor(Color.parseColor("#999999"));
                canvas.drawText(value, cx, cy + 18 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Row times seven plus column, the inverse of onDraw's layout. With rowHeight 96px and
            // a cell width of 100px, a tap at (250, 100) gives row 1, column 2, index 9.
            int index = (int) (event.getY() / rowHeight()) * 7 + (int) (event.getX() / (getWidth() / 7f));
            // Taps on disabled days or below the last row are ignored.
            if (index >= 0 && index < dates.size() && !isDisabled(dates.get(index))) {
                onClickDate(dates.get(index));
            }
        }
        // Consumes ACTION_DOWN as well, which the view needs in order to receive the ACTION_UP.
        return true;
    }
}
