/*
 * Runs the blood-pressure home screen: a yearly line chart, a popup month calendar that marks
 * recorded days, and a panel with the selected day's first reading plus an expandable list of the
 * rest. onCreate binds views, builds the popup and chart axes, and sets up the chart presenter.
 * Each onResume fires three requests through a new BPHomeNetPresenter, and the public
 * calendarBPResponse, measureBPResponse and lineChartBPResponse methods render the results. The
 * text of tvDate is the shared selected day: it is read for refreshes and for the add screen. An
 * event with code 10007 reloads the day's readings and the chart.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.main.presenter.BPHomeNetPresenter;
import com.welriren.myapreg.views.activity.home.blood.pressure.main.presenter.BloodPressureFirstPagePresenter;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.adapter.home.blood.pressure.main.FirstPageBloodPressureMoreAdapter;
import com.welriren.myapreg.views.bean.home.blood.CalendarBean;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPMeasureByDayBean;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.mcalendar.bean.HistoryData;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 血压
 */
public class BloodPressureFirstPageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
            TextView tvOther;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_big_pressure)
    TextView tvBigPressure;
    @BindView(R.id.tv_small_pressure)
    TextView tvSmallPressure;
    @BindView(R.id.tv_heart_beat) //心跳数值
            TextView tvHeartBeat;
    @BindView(R.id.tv_data_line)
    TextView tvDataLine;
    @BindView(R.id.tv_data_mark)
    TextView tvDataMark;
    @BindView(R.id.tv_add_hand)
    TextView tvAddHand;
    @BindView(R.id.tv_add_machine)
    TextView tvAddMachine;
    @BindView(R.id.ll_today_data)
    ConstraintLayout llTodayData;
    @BindView(R.id.rl_all_date)
    RelativeLayout rlAllDate;
    @BindView(R.id.tv_more)
    TextView tvMore; //更多 图标
    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;
    @BindView(R.id.lv_bp_info)
    ScrollListView lvBpInfo; //历史记录
    @BindView(R.id.rl_load_more)
    RelativeLayout rlLoadMore; //更多 布局
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;  // 更多/收起 文字
    @BindView(R.id.sv_bp)
    ScrollView svBp;  // 滚动布局
    @BindView(R.id.v_top)
    TextView vTop;  // 顶部

    /**
     * Placeholder only; initView replaces it with DateUtils.getStringMonth(), and the calendar
     * listeners then set it to the year and a two-digit month, so month 7 becomes "07".
     */
    private String mCurMonth = "yyyy-mm-dd";
    private Context context;
    private YAxis leftAxis;
    private XAxis xAxis;
    private PopupWindowFactory mPop;

    MonthCalendar monthcalendar;
    TextView calendarLeft;
    TextView calendarRight;
    TextView tvDate1;

    /**
     * isFirst and isSet gate popup dismissal in the day listener: the first two valid selections
     * leave the popup open, and every later one closes it.
     */
    private boolean isFirst = true;
    private boolean isSet = true;
    private String celecteDay;
    /**
     * Current year as text, set once in initView and sent with every line-chart request.
     */
    private String sletYear;
    private List<String> list = new ArrayList<>();
    /**
     * Dates from the last calendar response, handed to the calendar as points.
     */
    private List<String> listbean = new ArrayList<>();
    private boolean isShowMore = false;
    private FirstPageBloodPressureMoreAdapter adapter;
    /**
     * Readings after the first one for the selected day, which feed the expandable adapter.
     */
    private List<BPRecordBean> getBPList = new ArrayList<>();
    private List<HistoryData> hisDataList = new ArrayList<>();

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, BloodPressureFirstPageActivity.class));
    }

    /**
     * initView must run before the presenter is built, because it fills xAxis and leftAxis from
     * lineChart. initListener also needs the calendar views that initView inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blood_pressure);
        ButterKnife.bind(this);
        this.context = this;
        initView();
        initListener();
        BloodPressureFirstPagePresenter firstPageBloodPresenter = new BloodPressureFirstPagePresenter(this, context, lineChart, xAxis, leftAxis);
        firstPageBloodPresenter.initLineChart();
        adapter = new FirstPageBloodPressureMoreAdapter(context);
        lvBpInfo.setAdapter(adapter);
    }

    /**
     * The three requests run on every resume, so the screen reloads after returning from the add
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvLoadMore.setText("更多");
        //折线图
        getLineChartData();
        // 日历
        getHistoryDate();
        //每日血压检测数据
        upLoad(tvDate.getText().toString().trim());
    }

    private void initView() {
        // tvDate starts at today's date in the same pattern that the future-date check compares
        // against.
        tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
        rlLoadMore.setVisibility(View.GONE);
        tvTitle.setText("血压");
        tvOther.setVisibility(View.VISIBLE);
        // The icon font is loaded from assets, and each icon glyph is a string resource shown in
        // that font.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvOther.setTypeface(font);
        tvOther.setText(getResources().getString(R.string.icon_bp_info));
        tvOther.setTextColor(getResources().getColor(R.color.black));
        tvOther.setTextSize(22);
        tvDataLine.setTypeface(font);
        tvDataLine.setText(getResources().getString(R.string.icon_data_line));
        tvDataMark.setTypeface(font);
        tvDataMark.setText(getResources().getString(R.string.icon_calendar_bottom));
        tvAddHand.setTypeface(font);
        tvAddHand.setText(getResources().getString(R.string.icon_add_data_hand));
        tvAddMachine.setTypeface(font);
        tvAddMachine.setText(getResources().getString(R.string.icon_add_data_machine));
        tvMore.setTypeface(font);
        tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
        // 日历
        View calendarPop = View.inflate(this, R.layout.calendar_pop, null);
        mPop = new PopupWindowFactory(this, calendarPop);
        monthcalendar = (MonthCalendar) calendarPop.findViewById(R.id.monthcalendar);
        calendarLeft = (TextView) calendarPop.findViewById(R.id.calendar_left);
        calendarRight = (TextView) calendarPop.findViewById(R.id.calendar_right);
        tvDate1 = (TextView) calendarPop.findViewById(R.id.tv_date1);
        monthcalendar.setDefaultSelect(false);
        mCurMonth = DateUtils.getStringMonth();
        calendarLeft.setTypeface(font);
        calendarRight.setTypeface(font);
        // The arrows page the calendar, which fires the month-changed listener registered in
        // initListener.
        calendarLeft.setOnClickListener((v) -> monthcalendar.toLastPager());
        calendarRight.setOnClickListener((v) -> monthcalendar.toNextPager());
        sletYear = Calendar.getInstance().get(Calendar.YEAR) + "";  // 折线图
        // Only rl_load_more is routed to onClick; the other buttons use the ButterKnife @OnClick
        // methods.
        rlLoadMore.setOnClickListener(this);
        // The axes are taken after ButterKnife binding so that onCreate can pass them to the chart
        // presenter.
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();

    }

    private void initListener() {
        monthcalendar.setLatterNone(true);
        // Day-selection listener: it updates the popup's month label, mCurMonth and tvDate before
        // validating the day.
        monthcalendar.setOnMonthCalendarChangedListener(time -> {
            celecteDay = time.toLocalDate().toString();
            tvDate1.setText(time.getYear() + "-" + String.format("%02d", time.getMonthOfYear()));
            mCurMonth = time.getYear() + "-" + String.format("%02d", time.getMonthOfYear());
            tvDate.setText(celecteDay);
            // A future day shows a toast, resets tvDate to today and returns. No reload happens,
            // the popup stays open and the dismissal flags are not advanced, but mCurMonth has
            // already changed.
            if(DateUtil.isDateOneBigger(celecteDay,DateUtils.getUserDate("yyyy-MM-dd"))){
                ToastUtil.showMessage("不可选择未来时间");
                tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
                return;
            }else {
                upLoad(celecteDay);
            }
            // The first call only clears isFirst, the second only clears isSet, and each valid
            // selection after that dismisses the popup.
            if (isFirst) {
                isFirst = false;
            } else {
                if (isSet) {
                    isSet = false;
                } else {
                    mPop.dismiss();
                }
            }
        });

        // Month-paging listener; mCurMonth must be updated before getHistoryDate reads it, so the
        // request targets the month now shown.
        monthcalendar.setOnMonthChangedListener(time -> {
            tvDate1.setText(time.getYear() + "-" + String.format("%02d", time.getMonthOfYear()));
            mCurMonth = time.getYear() + "-" + String.format("%02d", time.getMonthOfYear());
            getHistoryDate();
            monthcalendar.setPointList(list);
            monthcalendar.setShowValue(false);
        });
    }

    /**
     * Removes the background values and the chart data, then shows the no-data drawable in their
     * place.
     */
    public void clearChartView() {
        //背景value清空
        lineChart.setBgValue(false, new ArrayList<>());
        //清空折线图
        lineChart.clear();
        //展示缺省值
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bp);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // A true result from PreventClicksUtil.check drops the click.
        if (PreventClicksUtil.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.rl_load_more:
                // The adapter gets the opposite of the current state, and the branches below read
                // isShowMore before it is flipped at the end. For example, when the list is
                // collapsed (false) the adapter expands, the label becomes 收起 and the flag becomes
                // true.
                adapter.updateMoreList(getBPList, !isShowMore);
                if (isShowMore) {
                    tvLoadMore.setText("更多");
                    Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                    tvMore.setTypeface(font);
                    tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
                } else {
                    tvLoadMore.setText("收起");
                    Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                    tvMore.setTypeface(font);
                    tvMore.setText(getResources().getString(R.string.icon_bp_list_go));
                }
                isShowMore = !isShowMore;
                break;
        }
    }

    /**
     * Opens the popup under vTop. While isSet is still true, setDate to today is posted with zero
     * delay, so it runs after the current work on the calendar's message queue rather than during
     * the show call.
     */
    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        mPop.showAsDropDown(vTop);
        if (isSet) {
            monthcalendar.postDelayed(() -> monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN)), 0);
        }
    }

    /**
     * A new presenter is made per request, and the month it sends comes from mCurMonth.
     */
    private void getHistoryDate() {
        BPHomeNetPresenter netPresenter = new BPHomeNetPresenter(this);
        netPresenter.getBPCalendar(mCurMonth);
    }

    /**
     * Rebuilds listbean and hisDataList from scratch. Each entry pairs a date with its isRecord
     * value as text, or "" when that value is null. The calendar setters sit inside the loop, so
     * an empty list never calls them.
     */
    public void calendarBPResponse(List<CalendarBean> list) {
        listbean.clear();
        hisDataList.clear();
        String date;
        for (CalendarBean bean : list) {
            date = bean.getDate();
            listbean.add(date);
            HistoryData historyData = new HistoryData();
            historyData.setData(date);
            historyData.setValue(bean.getIsRecord() == null ? "" : String.valueOf(bean.getIsRecord()));
            hisDataList.add(historyData);
            monthcalendar.setPointList(listbean);
            monthcalendar.setHistoryDataList(hisDataList);
            monthcalendar.setShowPoint(true);
            monthcalendar.setShowValue(false);
        }
    }

    /**
     * 记录
     */
    private void upLoad(String celecteDay) {
        BPHomeNetPresenter presenter = new BPHomeNetPresenter(this);
        presenter.getBPMeasureByDay(celecteDay);
    }


    /**
     * bean is dereferenced without a check. A non-empty list shows its first item in the panel,
     * and the remaining items go to the expandable list.
     */
    public void measureBPResponse(BPMeasureByDayBean bean) {
        List<BPRecordBean> pressureList = bean.getPressureList();
        if (pressureList != null && pressureList.size() != 0) {
            BPRecordBean pressure = pressureList.get(0);
            // The panel click listener is replaced on every response, so it opens details for the
            // current first reading's id.
            llTodayData.setOnClickListener(v -> {
                if (MntClickUtils.isFastClick()) {
                    WebViewActivity.actionStart(this, "血压详情", "https://h5.app.example/blood/pressuredesc", pressure.getPressureId(), null, null, null, null);
                }
            });
            if (pressure.getPressureSystolicState() != null) {
                int pressureSystolicState = pressure.getPressureSystolicState();
                // State 1, 0 and -1 each get a color. Any other value leaves the color from the
                // previous response.
                switch (pressureSystolicState) {
                    case 1:
                        tvBigPressure.setTextColor(getResources().getColor(R.color.colorFF1B1B)); // 1
                        break;
                    case 0:
                        tvBigPressure.setTextColor(getResources().getColor(R.color.color4fc771));//0
                        break;
                    case -1:
                        tvBigPressure.setTextColor(getResources().getColor(R.color.colorFB9119));//-1
                        break;
                }
            }
            if (pressure.getPressureDiastolicState() != null) {
                int pressureDiastolicState = pressure.getPressureDiastolicState();
                switch (pressureDiastolicState) {
                    case 1:
                        tvSmallPressure.setTextColor(getResources().getColor(R.color.colorFF1B1B));  // 1
                        break;
                    case 0:
                        tvSmallPressure.setTextColor(getResources().getColor(R.color.color4fc771)); //0
                        break;
                    case -1:
                        tvSmallPressure.setTextColor(getResources().getColor(R.color.colorFB9119)); //-1
                        break;
                }
            }
            tvBigPressure.setText(pressure.getPressureSystolic() == null ? "" : String.valueOf(pressure.getPressureSystolic()));
            tvSmallPressure.setText(pressure.getPressureDiastolic() == null ? "" : String.valueOf(pressure.getPressureDiastolic()));

            if (pressure.getPressureHeartRate() != null) {
                // A null or zero heart rate shows "- -".
                tvHeartBeat.setText(pressure.getPressureHeartRate() == 0 ? "- -" : String.valueOf(pressure.getPressureHeartRate()));
                tvHeartBeat.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvHeartBeat.setText("- -");
                tvHeartBeat.setTextColor(getResources().getColor(R.color.black));
            }
            //更多
            getBPList = new ArrayList<>();
            if (pressureList.size() > 1) {
                getBPList.addAll(pressureList.subList(1, pressureList.size()));
            }
            // The list starts collapsed after each load, and isShowMore is reset to match.
            adapter.updateMoreList(getBPList, false);
            isShowMore = false;

            lvBpInfo.setVisibility(pressureList.size() > 0 ? View.VISIBLE : View.GONE);
            rlLoadMore.setVisibility(getBPList.size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            tvBigPressure.setText("+");//大压
            tvBigPressure.setTextColor(getResources().getColor(R.color.colorText66));
            tvSmallPressure.setText("+");//小压
            tvSmallPressure.setTextColor(getResources().getColor(R.color.colorText66));
            tvHeartBeat.setText("+");//心跳
            tvHeartBeat.setTextColor(getResources().getColor(R.color.colorText66));
            llTodayData.setOnClickListener(v -> {
                if (MntClickUtils.isFastClick()) {
                    BPAddActivity.actionStart(BloodPressureFirstPageActivity.this, tvDate.getText().toString().trim(), null);
                }
            });
            rlLoadMore.setVisibility(View.GONE);
            lvBpInfo.setVisibility(View.GONE);
        }

    }


    /**
     * 折线图
     */
    private void getLineChartData() {
        // Requests chart data for the year in sletYear.
        BPHomeNetPresenter presenter = new BPHomeNetPresenter(this);
        presenter.getBPLineChartData(sletYear);
    }


    /**
     * A fresh presenter is built with the same chart and axes for each response. initLineChart
     * runs only in onCreate, so the axis setup made there carries over.
     */
    public void lineChartBPResponse(List<BPRecordBean> list) {
        //处理折线数据
        BloodPressureFirstPagePresenter firstPageBloodPresenter = new BloodPressureFirstPagePresenter(this, context, lineChart, xAxis, leftAxis);
        firstPageBloodPresenter.processingDataChart(list);
    }

    @OnClick({R.id.iv_back, R.id.rl_add_by_band, R.id.rl_add_by_machine, R.id.tv_date, R.id.tv_other})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Manual entry opens the add screen for the day currently shown in tvDate.
            case R.id.rl_add_by_band:  //手动录入
                if (MntClickUtils.isFastClick()) {
                    BPAddActivity.actionStart(BloodPressureFirstPageActivity.this, tvDate.getText().toString().trim(), null);
                }
                break;
            case R.id.rl_add_by_machine: //设备录入
                ToastUtil.showMessage("暂无设备");
                break;
            // Same popup behaviour as the no-argument onViewClicked.
            case R.id.tv_date:
                mPop.showAsDropDown(vTop);
                if (isSet) {
                    monthcalendar.postDelayed(() -> monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN)), 0);
                }
                break;
            case R.id.tv_other://血压小知识
                WebViewActivity.actionStart(BloodPressureFirstPageActivity.this, "血压小知识", "https://h5.app.example/article/bloodpress", null, null, null, null, null);
                break;
        }
    }

    /**
     * Returning true makes the base class deliver events to onReceiveEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            // Code 10007 reloads the selected day's readings and the chart, but not the calendar
            // points.
            case 10007:
                upLoad(tvDate.getText().toString().trim());
                getLineChartData();  //刷新折线图
                break;
        }
    }
}
