/*
 * Shows one day's weight reading and a weight line chart, with a pop-up month calendar for
 * choosing the day. onCreate binds the views, sets up the icon text and the pop-up calendar, hands
 * the chart and its axes to WeightNormalPersonPresenter, and puts today in tvDate. onResume then
 * fetches the reading for the day in tvDate and the recorded-day marks for the month in mCurMonth.
 * Picking a day in the calendar rewrites tvDate and fetches that day's reading. Paging to another
 * month fetches that month's marks. The text of tvDate is the shared current day for the reading
 * fetch, the add-entry screen and the event-driven refresh.
 */
package com.welriren.myapreg.views.activity.home.weight.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.weight.ByDayWeightBean;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.activity.home.weight.main.presenter.WeightNormalPersonPresenter;
import com.welriren.myapreg.views.bean.home.weight.main.WeightPointBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.mcalendar.bean.HistoryData;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeightNormalPersonActivity extends BaseActivity {

    /**
     * The bound views below are filled by WeightNormalPersonActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate. They are null before that and after unbinding.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_data_mark)
    TextView tvDataMark;
    @BindView(R.id.tv_large_num)
    TextView tvLargeNum;
    @BindView(R.id.tv_weight_state)
    TextView tvWeightState;
    @BindView(R.id.tv_add_hand)
    TextView tvAddHand;
    @BindView(R.id.rl_add_by_band)
    RelativeLayout rlAddByBand;
    @BindView(R.id.tv_add_machine)
    TextView tvAddMachine;
    @BindView(R.id.rl_add_by_machine)
    RelativeLayout rlAddByMachine;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.v_top)
    TextView vTop;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_all_date)
    RelativeLayout rlAllDate;
    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;
    @BindView(R.id.tv_icon)
    TextView tvIcon;

    /**
     * Set to this in initView. The presenter built in onCreate receives it only because initView
     * runs first.
     */
    private Context context;
    /**
     * The pop-up and the four views under it come from one calendar_pop inflation in initView and
     * are reused for every opening. initListener relies on monthcalendar, so initView must run
     * before it.
     */
    private PopupWindowFactory mPop;
    MonthCalendar monthcalendar;
    TextView calendarLeft;
    TextView calendarRight;
    TextView tvDate1;
    /**
     * Month key sent as "date" in the calendar-marks request. initView replaces it with
     * DateUtils.getStringMonth(), and the calendar listeners replace it with year plus zero-padded
     * month, so month 3 becomes "-03".
     */
    private String mCurMonth = "yyyy-mm-dd";
    /**
     * Counters for date-selection callbacks that must not close the pop-up. The first accepted
     * selection clears isFirst, and the second clears isSet. While isSet is still true, opening
     * the pop-up also posts today's date to the calendar.
     */
    private boolean isFirst = true;
    private boolean isSet = true;
    /**
     * Rebuilt from each calendar-marks response. These same two list instances are handed to
     * monthcalendar every time.
     */
    private List<String> listbean = new ArrayList<>();
    /**
     * Read from lineChart in initView. They stay null until then, so the presenter must be built
     * after initView.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    /**
     * Last day picked in the calendar, from time.toLocalDate().toString(), in the yyyy-MM-dd form
     * that isDateOneBigger parses.
     */
    private String celecteDay;
    private List<HistoryData> hisDataList = new ArrayList<>();

    /**
     * Starts the screen with no extras, so it always opens on today's date.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WeightNormalPersonActivity.class);
        context.startActivity(intent);
    }

    /**
     * 比较两个日期  dateStr是否比 otherDateStr大
     *
     * @param dateStr      被比较的日期
     * @param otherDateStr 比较的日期
     */
    public static boolean isDateOneBigger(String dateStr, String otherDateStr) {
        // Both strings are parsed with yyyy-MM-dd, so only the calendar day counts. The result is
        // true only when dateStr is strictly later. The same day passed twice gives equal times
        // and returns false.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt2 = null;
        Date dt1 = null;
        try {
            dt1 = sdf.parse(dateStr);
            dt2 = sdf.parse(otherDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Of the three branches, only the strictly-greater one sets true. Earlier and equal both
        // leave false.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() == dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Shrinks everything from the decimal point on to 60% size. For "52.35", indexOf(".") is 2, so
     * ".35" (indices 2 to 5) is drawn smaller. "60" has no dot and is returned unstyled.
     */
    public static SpannableString changTVSize(String s) {
        SpannableString spannableString = new SpannableString(s);
        //小数点前后分别设置字体
        if (s.contains(".")){
            spannableString.setSpan(new RelativeSizeSpan(0.60f), s.indexOf("."), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_normal_person_page);
        // Binding must come first, because initView and everything after it use the bound views.
        ButterKnife.bind(this);
        initView();
        // This presenter only sets up the chart. Its data comes from a separate presenter instance
        // in getLineChartData.
        new WeightNormalPersonPresenter(this, context, lineChart, xAxis, leftAxis).initLineChart();
        getLineChartData();
        initListener();
        // tvDate gets today here, and onResume reads it right after onCreate, so the first fetch
        // is for today.
        tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after WeightAddActivity, so both the
        // reading and the month marks are reloaded.
        upLoad(tvDate.getText().toString().trim());
        getCalanderDate();
    }

    private void initView() {
        context = this;
        tvTitle.setText("体重");
        //图标
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvDataMark.setTypeface(iconfont);
        tvDataMark.setText(getResources().getString(R.string.icon_calendar_bottom));
        tvAddHand.setTypeface(iconfont);
        tvAddHand.setText(getResources().getString(R.string.icon_add_data_hand));
        tvAddMachine.setTypeface(iconfont);
        tvAddMachine.setText(getResources().getString(R.string.icon_add_data_machine));
        tvIcon.setTypeface(iconfont);
        tvIcon.setText(getResources().getString(R.string.icon_data_line));

        //弹窗
        View v = View.inflate(this, R.layout.calendar_pop, null);
        mPop = new PopupWindowFactory(this, v);
        monthcalendar = v.findViewById(R.id.monthcalendar);
        calendarLeft = v.findViewById(R.id.calendar_left);
        calendarRight = v.findViewById(R.id.calendar_right);
        tvDate1 = v.findViewById(R.id.tv_date1);
        monthcalendar.setDefaultSelect(false);
        mCurMonth = DateUtils.getStringMonth();
        calendarLeft.setTypeface(font);
        calendarRight.setTypeface(font);
        // Paging fires the month-changed listener set in initListener, which fetches the new
        // month's marks.
        calendarLeft.setOnClickListener(v1 -> monthcalendar.toLastPager());
        calendarRight.setOnClickListener(v1 -> monthcalendar.toNextPager());
        //初始化
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();


    }

    private void initListener() {
        monthcalendar.setLatterNone(true);
        //日历日期选择监听
        monthcalendar.setOnMonthCalendarChangedListener(time -> {
            //将选中的数据传过来的格式化为年月日
            celecteDay = time.toLocalDate().toString();
            tvDate1.setText(time.getYear() + "-" + String.format("%02d", time.getMonthOfYear()));
            mCurMonth = time.getYear() + "-" + String.format("%02d", time.getMonthOfYear());
            tvDate.setText(celecteDay);
            //跟当前时间比较
            if (isDateOneBigger(celecteDay, DateUtils.getUserDate("yyyy-MM-dd"))) {
                ToastUtil.showMessage("不可选择未来时间");
                tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
            } else {
                upLoad(celecteDay);
                // The first two accepted selections leave the pop-up open (the first clears
                // isFirst, the second clears isSet). From the third on, each accepted selection
                // closes it.
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (isSet) {
                        isSet = false;
                    } else {
                        mPop.dismiss();
                    }
                }
            }
        });

        // Keeps the header and mCurMonth on the shown month and refetches its marks, without
        // touching tvDate or the reading.
        monthcalendar.setOnMonthChangedListener(time -> {
            tvDate1.setText(time.getYear() + "-" + String.format("%02d", time.getMonthOfYear()));
            mCurMonth = time.getYear() + "-" + String.format("%02d", time.getMonthOfYear());
            getCalanderDate();
        });
    }

    /**
     * Empties the chart and shows the no-data background drawable in its place.
     */
    public void clearChartView() {
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_date, R.id.rl_add_by_band, R.id.rl_add_by_machine,
            R.id.rl_all_date, R.id.tv_other})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check drops the click before any case runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
            // Both the date text and the date row open the same pop-up, anchored under vTop.
            case R.id.rl_all_date:
                mPop.showAsDropDown(vTop);
                if (isSet) {
                    // Posted with no delay so setDate runs after showAsDropDown has returned. This
                    // happens only while isSet is still true.
                    monthcalendar.postDelayed(() -> {
                        //默认显示日期
                        monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                    }, 0);
                }
                break;
            case R.id.rl_add_by_band:
                // Opens the add screen only when isFastClick returns true. It passes the day
                // currently in tvDate.
                if (MntClickUtils.isFastClick()) {
                    WeightAddActivity.actionStart(context, tvDate.getText().toString().trim());
                }
                break;
            case R.id.rl_add_by_machine:
                // No device flow exists here; the machine option only shows a message.
                ToastUtil.showMessage("暂无设备");
                break;
        }
    }

    /**
     * Resets the reading card to the gray background and clears the state text. Every branch of a
     * successful fetch that changes the state color calls it first.
     */
    private void setNewBg() {
        rlBg.setBackgroundResource(R.mipmap.weight_bg_gray);
        tvWeightState.setText("");
    }

    /**
     * 获取指定日期的体重数据
     */
    private void upLoad(String date) {
        // Request body is the day string and the member id from GreenDaoManager. The same keys are
        // used for any day, including today.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("date", date);
            put("custId", GreenDaoManager.findMemberId());
        }};
        // Each showLoading here is paired with one dismissLoading in the callbacks below, on
        // success or error.
        showLoading();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi()
                .byday(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<ByDayWeightBean>() {
                    @Override
                    public void onNextT(ByDayWeightBean bean) {
                        dismissLoading();
                        // A null body only hides the loader. The previous reading stays on screen.
                        if (bean == null) {
                            return;
                        }
                        String weightValue = bean.getWeightValue();
                        if (!TextUtils.isEmpty(weightValue)) {
                            llWeight.setVisibility(View.VISIBLE);
                            //修改大数字的大小
                            SpannableString spannableString = changTVSize(weightValue);
                            tvLargeNum.setText(spannableString);
                            //体重比较状态
                            if (TextUtils.equals("1", bean.getWeightCompare())) {
                                setNewBg();
                                tvWeightState.setTextColor(getResources().getColor(R.color.colorFF1B1B));
                            } else if (TextUtils.equals("0", bean.getWeightCompare())) {
                                setNewBg();
                                tvWeightState.setTextColor(getResources().getColor(R.color.color4fc771));
                            } else if (TextUtils.equals("-1", bean.getWeightCompare())) {
                                setNewBg();
                                tvWeightState.setTextColor(getResources().getColor(R.color.colorFB9119));
                            }
                        } else {
                            // With no value for the day, the card shows "0.0" at size 45 and hides
                            // llWeight. Tapping the number then opens the add screen for the day
                            // in tvDate.
                            tvLargeNum.setText("0.0");
                            tvLargeNum.setTextSize(45);
                            llWeight.setVisibility(View.GONE);
                            setNewBg();
                            tvLargeNum.setOnClickListener(v -> WeightAddActivity.actionStart(context, tvDate.getText().toString().trim()));
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    //体重数据
    private void getLineChartData() {
        // A fresh presenter on each call. It loads the chart data into the lineChart and axes it
        // is given.
        WeightNormalPersonPresenter weightPresenter = new WeightNormalPersonPresenter(this, context, lineChart, xAxis, leftAxis);
        weightPresenter.getLineChartData();
    }

    //获取当月日历记录
    private void getCalanderDate() {
        // Asks for one month's recorded days, keyed by mCurMonth and the member id.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("custId", GreenDaoManager.findMemberId());
                put("date", mCurMonth);
            }
        };
        showLoading();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi()
                .getcalenderbymonth(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<List<WeightPointBean>>() {
                    @Override
                    public void onNextT(List<WeightPointBean> list) {
                        dismissLoading();
                        // A null list keeps the current marks, because both lists are cleared only
                        // after this check.
                        if (list == null) {
                            return;
                        }
                        listbean.clear();
                        hisDataList.clear();
                        if (list != null) {
                            try {
                                // Each WeightPointBean adds its date to the point list and a
                                // HistoryData holding its isRecord value as text. The calendar is
                                // re-fed the growing lists on each pass. An exception stops the
                                // loop, and the entries added so far stay.
                                for (int i = 0; i < list.size(); i++) {
                                    WeightPointBean weightPointBean = list.get(i);
                                    listbean.add(weightPointBean.getDate());
                                    HistoryData historyData = new HistoryData();
                                    historyData.setData(weightPointBean.getDate());
                                    historyData.setValue(weightPointBean.getIsRecord() + "");
                                    hisDataList.add(historyData);
                                    monthcalendar.setPointList(listbean);
                                    monthcalendar.setHistoryDataList(hisDataList);
                                    monthcalendar.setShowPoint(true);
                                    monthcalendar.setShowValue(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                });
    }


    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Event code 10017 reloads the reading for the day in tvDate and the chart. The calendar
        // marks are not refetched here.
        if (msg.getCode() == 10017) {
            upLoad(tvDate.getText().toString().trim());
            getLineChartData();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
