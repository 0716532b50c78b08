/*
 * Shows the selected day in a bar; tapping the bar drops a popup MonthCalendar below anthorView
 * for picking another day. A picked day is formatted into textYearMonthDay and textYearMonth and
 * checked against today. If it is not in the future, it is stored as the application's diet date,
 * reported through OnCalendarListener, and the popup is closed. Paging to another month clears the
 * day marks and reports the month, so that the host can answer with showDateByMonthResult. The
 * views are built in initViews, which uses mView and context from BaseCustomerView.
 */
package com.welriren.myapreg.views.activity.diet.research.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.home.weight.main.WeightPointBean;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.listener.OnMonthChangedListener;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.myapreg.views.fragment.after.preg.view.BaseCustomerView;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MntCalendarPopup extends BaseCustomerView {

    private PopupWindowFactory mPop;

    private static final String YMD_PATTERN = "yyyy-MM-dd";
    private TextView tvDate;

    private TextView tvDataMark;

    private TextView tvDate1;


    private RelativeLayout rlAllDate;

    private MonthCalendar monthcalendar;
    private TextView calendarLeft;
    private TextView calendarRight;
    /**
     * Set while the first day-change callback has not yet arrived. That callback only fills the
     * text fields, without storing, notifying or dismissing.
     */
    private boolean isFirst = true;

    private String textYearMonthDay;//yyyy-MM-dd
    private String textYearMonth;//yyyy-MM

    /**
     * Loaded from iconfont.ttf so that the glyph strings on the date mark and the arrows render as
     * icons.
     */
    private Typeface font;

    private View anthorView;
    private OnCalendarListener onCalendarListener;
    /**
     * Passed to the calendar on month change to clear the previous month's marks.
     */
    private List<String> emptyList = new ArrayList<>();
    private List<String> pointDataList = new ArrayList<>();

    private DateTime selectedDateTime;
    private boolean showCalendarImage = false;
    private ImageView ivCalendarImg;

    public MntCalendarPopup(@NonNull Context context) {
        this(context, null);
    }

    public MntCalendarPopup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MntCalendarPopup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CusCalendar);
        // Index 0 of CusCalendar chooses between the image icon and the font glyph beside the
        // date.
        showCalendarImage = a.getBoolean(0, false);
        a.recycle();
    }

    @Override
    protected void initViews() {
        font = Typeface.createFromAsset(Utils.getApp().getAssets(), "iconfont.ttf");
        initCalendar();
        initPopup();
        initListener();
    }

    /**
     * 创建一个日历
     */
    private void initCalendar() {
        // Starts both text fields at the user's current date, before any calendar callback.
        textYearMonthDay = DateUtils.getUserDate(YMD_PATTERN);
        textYearMonth = DateUtils.getStringMonth();
        anthorView = mView.findViewById(R.id.anthor_view);
        rlAllDate = mView.findViewById(R.id.rl_all_date);
        tvDate = mView.findViewById(R.id.tv_date);
        tvDataMark = mView.findViewById(R.id.tv_data_mark);
        ivCalendarImg = mView.findViewById(R.id.iv_calendar_img);


        tvDate.setText(textYearMonthDay);
        tvDataMark.setTypeface(font);
        tvDataMark.setText(getResources().getString(R.string.icon_calendar_bottom));

        if (showCalendarImage) {
            tvDataMark.setVisibility(GONE);
            ivCalendarImg.setVisibility(VISIBLE);
        } else {
            tvDataMark.setVisibility(VISIBLE);
            ivCalendarImg.setVisibility(GONE);
        }


        rlAllDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens below anthorView rather than below the tapped row.
                mPop.showAsDropDown(anthorView);
            }
        });
    }

    /**
     * 日历内容popup
     */
    private void initPopup() {
        View contentView = View.inflate(mView.getContext(), R.layout.calendar_pop, null);
        // Stores today as the diet date up front, so the application has a value before the user
        // picks a day.
        BaseApplication.getInstance().setDietDate(DateUtils.getUserDate(YMD_PATTERN));
        mPop = new PopupWindowFactory(context, contentView);
        monthcalendar = contentView.findViewById(R.id.monthcalendar);
        calendarLeft = contentView.findViewById(R.id.calendar_left);
        calendarRight = contentView.findViewById(R.id.calendar_right);
        tvDate1 = contentView.findViewById(R.id.tv_date1);

        monthcalendar.setDefaultSelect(false);
        //设置默认当天
        monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
        calendarLeft.setTypeface(font);
        calendarRight.setTypeface(font);
        calendarLeft.setOnClickListener(view -> monthcalendar.toLastPager());
        calendarRight.setOnClickListener(view -> monthcalendar.toNextPager());

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        monthcalendar.setLatterNone(false);
        monthcalendar.setOnMonthCalendarChangedListener(date -> {
            selectedDateTime = date;
            // %02d zero-pads the month and day, so month 3 and day 5 give the suffix -03-05.
            tvDate1.setText(date.getYear() + "-" +
                    String.format("%02d", date.getMonthOfYear()));
            textYearMonth = date.getYear() + "-" +
                    String.format("%02d", date.getMonthOfYear());
            textYearMonthDay = textYearMonth + "-" +
                    String.format("%02d", date.getDayOfMonth());
            tvDate.setText(textYearMonthDay);
            // For a future day, only the label reverts to today and the callback returns early.
            // The fields keep the picked value, isFirst stays unchanged, and the popup stays open.
            if (DateUtil.isDateOneBigger(textYearMonthDay, DateUtils.getUserDate(YMD_PATTERN))) {
                ToastUtil.showMessage("不可选择未来时间");
                tvDate.setText(DateUtils.getUserDate(YMD_PATTERN));
                return;
            }
            if (!isFirst) {
                BaseApplication.getInstance().setDietDate(textYearMonthDay);
                if (onCalendarListener != null) {
                    onCalendarListener.onDaySelected(textYearMonthDay);
                }
            }

            if (isFirst) {
                isFirst = false;
            } else {
                mPop.dismiss();
            }
        });
        monthcalendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(DateTime date) {
                tvDate1.setText(date.getYear() + "-" +
                        String.format("%02d", date.getMonthOfYear()));
                textYearMonth = date.getYear() + "-" +
                        String.format("%02d", date.getMonthOfYear());

                if (onCalendarListener != null) {
                    onCalendarListener.onMonthChanged(textYearMonth);
                }

                // Clears the marks and hides values until the host sends the new month's dates.
                monthcalendar.setPointList(emptyList);
                monthcalendar.setShowValue(false);
            }
        });
    }


    /**
     * 在日历上标记给定的日期
     */
    public void showDateByMonthResult(List<String> dateList) {
        pointDataList.clear();
        if (dateList != null) {
            for (int i = 0; i < dateList.size(); i++) {
                WeightPointBean weightPointBean = new WeightPointBean();
                weightPointBean.setDate(dateList.get(i));
                pointDataList.add(weightPointBean.getDate());
            }
        }
        monthcalendar.setPointList(pointDataList);
        monthcalendar.setShowPoint(true);
        //不要显示数据了
        monthcalendar.setShowValue(false);
    }


    public String getTextYearMonthDay() {
        return textYearMonthDay;
    }

    /**
     * Changes only the field. The label and the calendar selection are not updated.
     */
    public void setTextYearMonthDay(String textYearMonthDay) {
        this.textYearMonthDay = textYearMonthDay;
    }

    public String getTextYearMonth() {
        return textYearMonth;
    }

    /**
     * Changes only the field. The month label in the popup is not updated.
     */
    public void setTextYearMonth(String textYearMonth) {
        this.textYearMonth = textYearMonth;
    }

    public void setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
    }


    @Override
    public int getViewId() {
        return R.layout.custom_calendar_pop;
    }

    /**
     * onMonthChanged receives yyyy-MM on every month page change. onDaySelected receives
     * yyyy-MM-dd only for picks after the first that are not in the future.
     */
    public interface OnCalendarListener {

        //每月改变
        void onMonthChanged(String yearMonth);

        //点击日历
        void onDaySelected(String yearMonthDay);
    }
}
