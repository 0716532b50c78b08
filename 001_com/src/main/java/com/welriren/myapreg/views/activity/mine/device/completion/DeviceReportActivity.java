/*
 * Shows one day of continuous glucose monitoring: a date-picker popup, a line chart, a grid of
 * twelve text cells and a button that opens the report page. onCreate binds the views and then
 * runs initView, initData, initMonthCalendar and initLineChart. initData and every accepted
 * calendar pick start two fetches through a new DeviceReportDataPresenter, which is given this
 * activity. The public set and get methods let outside code update the views. Shared state is the
 * selected day (nowDayText), the user id, the exam id used by the report button, and the isSet
 * flag that controls closing the popup.
 */
package com.welriren.myapreg.views.activity.mine.device.completion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.chart.full.ChartFullScreenActivity;
import com.welriren.myapreg.views.activity.mine.device.completion.presenter.DeviceReportDataPresenter;
import com.welriren.myapreg.views.activity.mine.device.completion.presenter.DeviceReportViewPresenter;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：动态血糖监测
 */
public class DeviceReportActivity extends BaseActivity {

    /**
     * A TextView, not an image: initView sets an icon-font glyph on it.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time_icon)
    TextView ivTimeIcon;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    /**
     * Twelve cells named x2..x5 by y1..y3; getTabTextView hands them out in a fixed order.
     */
    @BindView(R.id.tv_x2_y3)
    TextView tvX2Y3;
    @BindView(R.id.tv_x2_y2)
    TextView tvX2Y2;
    @BindView(R.id.tv_x2_y1)
    TextView tvX2Y1;
    @BindView(R.id.tv_x3_y3)
    TextView tvX3Y3;
    @BindView(R.id.tv_x3_y2)
    TextView tvX3Y2;
    @BindView(R.id.tv_x3_y1)
    TextView tvX3Y1;
    @BindView(R.id.tv_x4_y3)
    TextView tvX4Y3;
    @BindView(R.id.tv_x4_y2)
    TextView tvX4Y2;
    @BindView(R.id.tv_x4_y1)
    TextView tvX4Y1;
    @BindView(R.id.tv_x5_y3)
    TextView tvX5Y3;
    @BindView(R.id.tv_x5_y2)
    TextView tvX5Y2;
    @BindView(R.id.tv_x5_y1)
    TextView tvX5Y1;
    @BindView(R.id.tv_data_line)
    TextView tvDataLine;
    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.btn_report)
    TextView btnReport;


    /*日历*/
    private PopupWindowFactory mPop;
    /**
     * The selected day as yyyy-MM-dd. It starts as today, is replaced on each calendar pick, and
     * is passed to the full-screen chart.
     */
    private String nowDayText;
    private MonthCalendar monthcalendar;
    /**
     * Popup header showing the year and month (yyyy-MM) of the calendar page on screen.
     */
    private TextView tvDate1;
    /**
     * Set in initLineChart and reused by each DeviceReportViewPresenter that setLineChartDataView
     * creates.
     */
    private XAxis xAxis;
    private Context context;
    /**
     * Read from CacheManager in initData; sent with every fetch and to the report page.
     */
    private String userID;
    /**
     * Null until setExamId is called; passed to the report page.
     */
    private String examId;

    /**
     * Puts no extras in the intent; the screen works out its own date and user.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DeviceReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_monitoring_report);
        // Must run before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initMonthCalendar();
        initLineChart();
    }

    private void initView() {
        context = this;
        tvTitle.setText("动态血糖监测");

        // Loads an icon font from assets; the three string resources below are drawn as glyphs in
        // that font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivTimeIcon.setTypeface(typeface);
        ivTimeIcon.setText(getResources().getString(R.string.icon_bottom));
        ivTimeIcon.setTextColor(context.getResources().getColor(R.color.colorText10));
        tvDataLine.setTypeface(typeface);
        tvDataLine.setText(getResources().getString(R.string.icon_data_line));
    }

    private void initData() {
        userID = CacheManager.getCustId();
        nowDayText = DateUtil.getStringByDate(new Date(), "yyyy-MM-dd");
        setTvTimeView(nowDayText);
        // The fetch gets the month prefix (yyyy-MM) for the calendar dots and the full day string
        // for the day's statistics.
        getChartData(DateUtil.getStringByDate(new Date(), "yyyy-MM"), nowDayText);
    }

    /**
     * @desc 设定开始时间和日历
     */
    private void initMonthCalendar() {
        View view = View.inflate(this, R.layout.calendar_pop, null);
        // The popup is inflated once and reused each time the time row is tapped.
        mPop = new PopupWindowFactory(this, view);
        monthcalendar = view.findViewById(R.id.monthcalendar);
        TextView calendarLeft = view.findViewById(R.id.calendar_left);
        TextView calendarRight = view.findViewById(R.id.calendar_right);
        tvDate1 = view.findViewById(R.id.tv_date1);
        //不默认选中日期
        monthcalendar.setDefaultSelect(false);
        calendarLeft.setTypeface(font);
        calendarRight.setTypeface(font);
        calendarLeft.setOnClickListener(v -> monthcalendar.toLastPager());
        calendarRight.setOnClickListener(v -> monthcalendar.toNextPager());

        // Runs when a day is picked: it stores the day, updates the header and the time label,
        // then checks that the day is not in the future.
        monthcalendar.setOnMonthCalendarChangedListener(dateTime -> {
            nowDayText = dateTime.toLocalDate().toString();
            // "%02d" pads the month so that month 3 becomes "03", matching the yyyy-MM keys used
            // for fetches.
            tvDate1.setText(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            setTvTimeView(nowDayText);
            // A day later than today shows a toast and resets the label to today. No fetch runs
            // and the popup stays open.
            if (DateUtil.isDateOneBigger(nowDayText, DateUtils.getUserDate("yyyy-MM-dd"))) {
                showToastMsg("不可选择未来时间");
                tvTime.setText(DateUtils.getUserDate("yyyy-MM-dd"));
            } else {
                System.out.println("===============================nowDayText:" + nowDayText);
                getBloodGlucoseHaveDataDay(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
                getBloodGlucoseStatistics(nowDayText);
                // While isSet is still true, the first accepted pick only clears the flag and
                // leaves the popup open; every later accepted pick closes it.
                if (isSet) {
                    isSet = false;
                } else {
                    mPop.dismiss();
                }
            }
        });
        // Paging to another month only refetches the dot days for that month and hides the
        // selected day.
        monthcalendar.setOnMonthChangedListener(dateTime -> {
            tvDate1.setText(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            getBloodGlucoseHaveDataDay(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            //当月份已改变 把默认选择的日期去掉
            monthcalendar.setShowValue(false);
        });
    }

    /**
     * @desc 初始化折线图
     */
    private void initLineChart() {
        xAxis = lineChart.getXAxis();
        // A presenter created just for this call sets up the chart once.
        new DeviceReportViewPresenter(context, lineChart, xAxis).initLineChart();
    }

    /**
     * Rows run y3, y2, y1 and each row runs x2 to x5, so indexes 0–3 are y3, 4–7 are y2 and 8–11
     * are y1; index 5 is tvX3Y2.
     */
    public List<TextView> getTabTextView() {
        List<TextView> tvTextList = new ArrayList<>();
        tvTextList.add(tvX2Y3);
        tvTextList.add(tvX3Y3);
        tvTextList.add(tvX4Y3);
        tvTextList.add(tvX5Y3);

        tvTextList.add(tvX2Y2);
        tvTextList.add(tvX3Y2);
        tvTextList.add(tvX4Y2);
        tvTextList.add(tvX5Y2);

        tvTextList.add(tvX2Y1);
        tvTextList.add(tvX3Y1);
        tvTextList.add(tvX4Y1);
        tvTextList.add(tvX5Y1);
        return tvTextList;
    }


    public void setTvTimeView(String nowDayText) {
        tvTime.setText(nowDayText);
    }

    /**
     * Only a report with data can be tapped; the text colour and background switch between the
     * active and the grey style.
     */
    public void setBtnReportView(boolean haveData) {
        btnReport.setClickable(haveData);
        btnReport.setTextColor(ContextCompat.getColor(context, haveData ? R.color.white : R.color.colorText99));
        btnReport.setBackground(ContextCompat.getDrawable(context, haveData ? R.drawable.button_circle_shape_9dee78_25 : R.drawable.button_circle_shape_f2f2f2_25));
    }

    /**
     * Hands the calendar the day strings to mark with dots.
     */
    public void setCalendarDotView(List<String> dateList) {
        monthcalendar.setPointList(dateList);
    }

    public void setLineChartDataView(ArrayList<Entry> yValues,
                                     List<Integer> valueList,
                                     List<GluLineChartBean.MealTimeListBean> mealTimeList) {
        DeviceReportViewPresenter presenter = new DeviceReportViewPresenter(context, lineChart, xAxis);
        // Draws only when both lists are non-empty. An empty yValues with a non-empty valueList
        // still clears the chart.
        if (yValues.size() > 0 && valueList.size() > 0) {
            // setIvFullScreenView(false) shows the full-screen icon; passing true hides it.
            setIvFullScreenView(false);
            presenter.setChartLine(yValues, valueList, mealTimeList);
        } else {
            //总之计数等于0就是没数据了 清空，，
            clearChartView();
            setIvFullScreenView(true);
            System.out.println("==============================数据错误");
        }
    }

    public void setIvFullScreenView(boolean haveData) {
        ivFullScreen.setVisibility(haveData ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the background bands (setBgValue with false and an empty list) before clear(), then
     * shows the no-data drawable.
     */
    public void clearChartView() {
        lineChart.setBgValue(false, new ArrayList<>());
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }


    /**
     * 首次设置日期时不关闭日历弹窗
     */
    private boolean isSet = true;

    @OnClick({R.id.iv_back, R.id.ll_time, R.id.iv_full_screen, R.id.btn_report})
    public void onViewClicked(View view) {
        // 避免重复点击
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                // The popup drops down below the title bar.
                mPop.showAsDropDown(clTitle);
                if (isSet) {
                    monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                }
                break;
            case R.id.iv_full_screen:
                // Passes the selected day so the full-screen chart shows the same date.
                ChartFullScreenActivity.actionStart(context, nowDayText);
                break;

            case R.id.btn_report:
                // examId is still null here if setExamId has not run yet.
                WebViewActivity.actionStart(context, "监测报告", "https://app.example/report/bloodsugar", examId, userID, null, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * @desc 获取当前月份有记录的日期及当前日期的血糖统计信息
     */
    public void getChartData(String monthText, String nowDayText) {
        // Starts two separate fetches, each through its own presenter.
        getBloodGlucoseHaveDataDay(monthText);
        //当前日期的血糖统计信息(血糖列表，每餐血糖平均值)
        getBloodGlucoseStatistics(nowDayText);
    }

    //获取当前月份有记录的日期
    public void getBloodGlucoseHaveDataDay(String dateText) {
        // A new presenter is made on every call, so no request state is kept here.
        new DeviceReportDataPresenter(this).getBloodGlucoseHaveDataDay(userID, dateText);
    }

    //当前日期的血糖统计信息(血糖列表，每餐血糖平均值)
    public void getBloodGlucoseStatistics(String dateTime) {
        new DeviceReportDataPresenter(this).getBloodGlucoseStatistics(userID, dateTime);
    }

    /**
     * Stores the id that the report button sends.
     */
    public void setExamId(String examId) {
        this.examId =examId;
    }
}
