/*
 * Shows one day's blood-glucose readings across eight meal-related periods, a line chart for one
 * chosen period, and a month-calendar popup that marks days with records. Requests go through
 * GluHomeNetPresenter, which is built with this activity; the public getHistoryDateResponse,
 * getLineChartDataResponse and changeAllText methods take the results and redraw the screen. Chart
 * styling and drawing are handed to BloodSugarFirstPagePresenter. The field type holds the
 * selected tag index from 0 to 7, and the period type sent to the server is type + 1. tvDate's
 * text is the shared selected day that the calendar, the add buttons and onResume all read or
 * write.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.home.blood.glucose.main.presenter.BloodSugarFirstPagePresenter;
import com.welriren.myapreg.views.activity.home.blood.glucose.main.presenter.GluHomeNetPresenter;
import com.welriren.myapreg.views.activity.mine.device.completion.DeviceReportActivity;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.blood.CalendarBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluChartBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluMeasureByDayBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluRecordBean;
import com.welriren.myapreg.views.custom.ObservableScrollView;
import com.welriren.myapreg.views.custom.chart.SugarLineChart;
import com.welriren.myapreg.views.custom.mcalendar.bean.HistoryData;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.utils.DateUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodSugarFirstPageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_go_chart)
    ImageView ivGoChart;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.v_top)
    TextView vTop;
    @BindView(R.id.line_chart)
    SugarLineChart lineChart;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tv_breakfast)
    TextView tvBreakfast;
    @BindView(R.id.tv_breakfast_add)
    TextView tvBreakfastAdd;
    @BindView(R.id.tv_after_breakfast)
    TextView tvAfterBreakfast;
    @BindView(R.id.tv_after_breakfast_add)
    TextView tvAfterBreakfastAdd;
    @BindView(R.id.tv_before_lunch)
    TextView tvBeforeLunch;
    @BindView(R.id.tv_before_lunch_add)
    TextView tvBeforeLunchAdd;
    @BindView(R.id.tv_after_lunch)
    TextView tvAfterLunch;
    @BindView(R.id.tv_after_lunch_add)
    TextView tvAfterLunchAdd;
    @BindView(R.id.tv_before_supper)
    TextView tvBeforeSupper;
    @BindView(R.id.tv_before_supper_add)
    TextView tvBeforeSupperAdd;
    @BindView(R.id.tv_after_supper)
    TextView tvAfterSupper;
    @BindView(R.id.tv_after_supper_add)
    TextView tvAfterSupperAdd;
    @BindView(R.id.tv_before_sleep)
    TextView tvBeforeSleep;
    @BindView(R.id.tv_before_sleep_add)
    TextView tvBeforeSleepAdd;
    @BindView(R.id.tv_in_the_morning)
    TextView tvInTheMorning;
    @BindView(R.id.tv_in_the_morning_add)
    TextView tvInTheMorningAdd;
    @BindView(R.id.tv_data_mark)
    TextView tvDataMark;
    @BindView(R.id.rl_all_date)
    RelativeLayout rlAllDate;
    @BindView(R.id.tv_add_hand)
    TextView tvAddHand;
    @BindView(R.id.tv_add_machine)
    TextView tvAddMachine;
    @BindView(R.id.rl_add_by_band)
    RelativeLayout rlAddByBand;
    @BindView(R.id.rl_add_by_machine)
    RelativeLayout rlAddByMachine;
    @BindView(R.id.sv_bs)
    ObservableScrollView svBs;
    @BindView(R.id.tv_data_line)
    TextView tvDataLine;


    /**
     * These popup views are inflated by hand in initView, not bound by ButterKnife, so they stay
     * null until initView runs.
     */
    TextView calendarLeft;
    TextView calendarRight;
    MonthCalendar monthcalendar;
    private Context context;
    private PopupWindowFactory mPop;
    /**
     * Taken from lineChart in initView and passed to each BloodSugarFirstPagePresenter so that it
     * styles the same axes.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    /**
     * Last day picked in the calendar, as the "yyyy-MM-dd" text of a LocalDate.
     */
    private String celecteDay;
    private TagAdapter adapter;
    TextView tvDate1;
    /**
     * sdf parses record dates from the chart response, and sdf1 formats them into "MM/dd" x-axis
     * labels.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd");
    /**
     * isFirst and isSet control when a calendar pick closes the popup. The first change clears
     * isFirst and leaves the popup open. The next change clears isSet and returns before
     * dismissing. Every change after that dismisses it. While isSet is still true, opening the
     * popup also resets the calendar to today.
     */
    private boolean isFirst = true;
    private boolean isSet = true;
    /**
     * The placeholder is replaced in initView by DateUtils.getStringMonth(). After that it holds
     * "year-MM" with a two-digit month, for example month 3 gives "03", and it is sent as the
     * month of the calendar request.
     */
    private String mCurMonth = "yyyy-mm-dd";
    private List<String> list = new ArrayList<>();
    private int type = 0;//默认显示空腹血糖

    /**
     * Both lists are rebuilt from scratch on each calendar response and handed to monthcalendar.
     */
    private List<HistoryData> hisDataList = new ArrayList<>();
    private List<String> listbean = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BloodSugarFirstPageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 比较两个日期的大小
     *
     * @param firstDay  第一个参数，日期字符串
     * @param secondDay 第二个参数，日期字符串
     * @return true: firstDay在secondDay之后
     */
    public static boolean isDateOneBigger(String firstDay, String secondDay) {
        // Returns true only when the first day is strictly later, so equal days give false. If
        // either string fails to parse, the date stays null and the result is false.
        boolean isBigger = false;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date firstDate = null;
        Date secondDate = null;

        try {
            firstDate = format.parse(firstDay);
            secondDate = format.parse(secondDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (firstDate != null && secondDate != null) {
            if (firstDate.getTime() > secondDate.getTime()) {
                isBigger = true;
            }
        }
        return isBigger;
    }

    //判断是否是今天
    public static boolean isToday(String date) {
        // Compares both dates as "yyyy-MM-dd" strings, so the time of day is ignored. When parsing
        // yields null, the result is false.
        Date date1 = DateUtil.getDateByString(date, "yyyy-MM-dd");
        Date date2 = new Date();
        boolean isBool;
        if (date1 != null && DateUtil.dateToString(date2, "yyyy-MM-dd")
                .equals(DateUtil.dateToString(date1, "yyyy-MM-dd"))) {
            isBool = true;
        } else {
            isBool = false;
        }
        return isBool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_first_page);
        // The order matters. Binding must come before initView, which sets context, xAxis and
        // leftAxis. The chart presenter is created after that because it receives those values,
        // and initListener needs the monthcalendar created in initView.
        ButterKnife.bind(this);
        initView();
        initTagView();
        new BloodSugarFirstPagePresenter(context, lineChart, xAxis, leftAxis).initLineChart();
        initListener();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        context = this;
        // The selected day starts as today and is later read back as text by the add buttons,
        // upLoad and isToday.
        tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
        tvTitle.setText("血糖");

        // The icon font turns the icon string resources into glyphs. The same asset is loaded
        // again in changeText for the add icons.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvDataLine.setTypeface(font);
        tvDataLine.setText(getResources().getString(R.string.icon_data_line));
        tvDataMark.setTypeface(font);
        tvDataMark.setText(getResources().getString(R.string.icon_calendar_bottom));
        tvAddHand.setTypeface(font);
        tvAddHand.setText(getResources().getString(R.string.icon_add_data_hand));
        tvAddMachine.setTypeface(font);
        tvAddMachine.setText(getResources().getString(R.string.icon_add_data_machine));

        tvOther.setVisibility(View.VISIBLE);
        tvOther.setTypeface(font);
        tvOther.setText(getResources().getString(R.string.icon_sugar_form));
        tvOther.setTextColor(getResources().getColor(R.color.black));
        tvOther.setTextSize(22);

        // The calendar popup is inflated once here and reused for every tap on the date.
        View calendarview = View.inflate(this, R.layout.calendar_pop, null);
        mPop = new PopupWindowFactory(this, calendarview);
        monthcalendar = calendarview.findViewById(R.id.monthcalendar);
        calendarLeft = calendarview.findViewById(R.id.calendar_left);
        calendarRight = calendarview.findViewById(R.id.calendar_right);
        tvDate1 = calendarview.findViewById(R.id.tv_date1);

        monthcalendar.setDefaultSelect(false);
        mCurMonth = DateUtils.getStringMonth();
        calendarLeft.setTypeface(font);
        calendarRight.setTypeface(font);
        calendarLeft.setOnClickListener(v -> monthcalendar.toLastPager());
        calendarRight.setOnClickListener(v -> monthcalendar.toNextPager());

        // The axes can only be read after ButterKnife has bound lineChart.
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
    }

    private void initListener() {
        monthcalendar.setLatterNone(true);
        // On a day pick, the popup header, mCurMonth and tvDate are updated before the future-date
        // check runs. A rejected pick therefore still changes the month fields, while tvDate is
        // reset to today and nothing is fetched.
        monthcalendar.setOnMonthCalendarChangedListener(date -> {
            celecteDay = date.toLocalDate().toString();
            tvDate1.setText(date.getYear() + "-" + String.format("%02d", date.getMonthOfYear()));
            mCurMonth = date.getYear() + "-" + String.format("%02d", date.getMonthOfYear());
            tvDate.setText(celecteDay);

            // The comparison is strict, so today itself is accepted.
            if (isDateOneBigger(celecteDay, DateUtils.getUserDate("yyyy-MM-dd"))) {
                ToastUtil.showMessage("不可选择未来时间");
                tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
                return;
            }

            // Loads the readings of the picked day before the popup-dismiss logic runs.
            upLoad(celecteDay);

            if (isFirst) {
                isFirst = false;
            } else {
                if (isSet) {
                    isSet = false;
                    return;
                }

                mPop.dismiss();

            }
        });

        // Paging to another month updates the header and mCurMonth, then requests that month's
        // recorded-day marks.
        monthcalendar.setOnMonthChangedListener(date -> {
            tvDate1.setText(date.getYear() + "-" + String.format("%02d", date.getMonthOfYear()));
            mCurMonth = date.getYear() + "-" + String.format("%02d", date.getMonthOfYear());
            getHistoryDate();
            monthcalendar.setPointList(list);
            monthcalendar.setShowValue(false);
        });
    }

    /**
     * 初始化Tag
     */
    public void initTagView() {

        // The list order fixes the tag positions 0 to 7. The period type sent for the chart is
        // position + 1, which matches the addType values 1 to 8 used in changeAllText.
        List<String> mVals = new ArrayList<>();
        mVals.add("空腹");
        mVals.add("早餐后");
        mVals.add("午餐前");
        mVals.add("午餐后");
        mVals.add("晚餐前");
        mVals.add("晚餐后");
        mVals.add("睡前");
        mVals.add("凌晨");

        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                        idFlowlayout, false);
                tv.setText(text);
                return tv;
            }
        };
        // Preselects the tag for the current type, 0 by default.
        adapter.setSelectedList(type);
        idFlowlayout.setAdapter(adapter);
        // Tapping the tag that is already selected only reselects it. A different tag updates type
        // and fetches that period's chart. Returning false leaves the event unconsumed.
        idFlowlayout.setOnTagClickListener((view, position, parent) -> {
            adapter.setSelectedList(position);
            if (type != position) {
                type = position;
                getLineChartData(position + 1);
            }
            return false;
        });
    }

    /**
     * Clears the background bands and the data, then shows the no-data background image.
     */
    private void clearChartView() {
        lineChart.setBgValue(false,new ArrayList<>());
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * 跳转
     */
    @OnClick({R.id.iv_back, R.id.rl_add_by_band, R.id.rl_add_by_machine,
            R.id.tv_date, R.id.tv_other, R.id.iv_go_chart, R.id.tv_data_line})
    public void onViewClicked(View view) {
        // Drops the click when PreventClicksUtil.check reports it for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_go_chart:
                DeviceReportActivity.actionStart(this);
                break;
            case R.id.rl_add_by_machine: {
                Intent intent = new Intent(this, DeviceMineActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_add_by_band: {
                // Opens manual entry with a null id, type 200 and the selected day from tvDate.
                if (MntClickUtils.isFastClick()) {
                    BSAddActivity.actionStart(context, null, 200, tvDate.getText().toString().trim(), null, null, null, null, null);
                }
            }
            break;
            case R.id.tv_date: {
                // The popup drops below vTop. setDate is posted with a zero delay so that it runs
                // after the current message, once the popup is showing.
                mPop.showAsDropDown(vTop);
                if (isSet) {
                    //在这里设置显示的月份
                    monthcalendar.postDelayed(() -> monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN)), 0);
                }
            }
            break;
            case R.id.tv_other:
                WebViewActivity.actionStart(this, "血糖规范", "https://health.example/article/bloodsugar", null, null, null, null, null);
                break;
        }
    }

    /**
     * 获取当月血糖日历数据
     */
    private void getHistoryDate() {
        new GluHomeNetPresenter(this).getGluCalendar(mCurMonth);
    }

    /**
     * 请求得到的日历数据
     */
    public void getHistoryDateResponse(List<CalendarBean> list) {
        //遍历血糖日历数据
        listbean.clear();
        hisDataList.clear();
        for (int i = 0; i < list.size(); i++) {
            CalendarBean bpRecord = list.get(i);
            listbean.add(bpRecord.getDate());
            HistoryData historyData = new HistoryData();
            historyData.setData(bpRecord.getDate());
            // The record flag is stored as its string form in the value field.
            historyData.setValue(bpRecord.getIsRecord() + "");
            hisDataList.add(historyData);
            monthcalendar.setPointList(listbean);
            monthcalendar.setHistoryDataList(hisDataList);
            monthcalendar.setShowPoint(true);
            monthcalendar.setShowValue(false);
        }
    }


    /**
     * 获取折线图数据
     */
    private void getLineChartData(int type) {
        new GluHomeNetPresenter(this).getGluLineChartData(String.valueOf(type));
    }

    /**
     * 设置线性图数据
     */
    public void getLineChartDataResponse(GluChartBean bean) {

        // With no records, the chart is cleared to its placeholder and no presenter is created.
        List<GluRecordBean> records = bean.getRecords();

        ArrayList<Entry> entries = new ArrayList<>();
        List<Integer> listColor = new ArrayList<>();

        if (records == null || records.size() == 0) {
            clearChartView();
            return;
        }

        // Maps each x index to its "MM/dd" label. The index is the record's position, so a record
        // whose date fails to parse leaves a gap. For example, with three records and the middle
        // one bad, entries sit at x=0 and x=2, and mapX has only keys 0 and 2.
        Map<Integer, String> mapX = new HashMap<>();
        for (int i = 0; i < records.size(); i++) {
            Date date = null;
            try {
                date = sdf.parse(records.get(i).getSugarDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                String str = sdf1.format(date);
                mapX.put(i, str);
                double value = records.get(i).getSugarValue();
                Entry entry = new Entry(i, (float) value);
                // One color entry per point, always the same color resource, so listColor stays as
                // long as entries.
                listColor.add(R.color.color8DA3AE);
                entries.add(entry);
            } else {
                System.out.println("===================================曲线数据时间未获取");
            }
        }
        // Drawing is posted to the UI thread with the standard's max and min values, which are
        // turned into floats through their string form.
        runOnUiThread(() -> new BloodSugarFirstPagePresenter(context, lineChart, xAxis, leftAxis).setChartLine
                (entries, listColor, mapX, Float.parseFloat("" + bean.getStandard().getMaxValue()), Float.parseFloat("" + bean.getStandard().getMinValue())));

    }

    /**
     * 根据点击的日期获取数据
     */
    private void upLoad(String time) {
        new GluHomeNetPresenter(this).getGluMeasureByDay(time);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);

        // Events with code 10006 carry a one-based period number. The day's readings are reloaded
        // and that tag is selected, and the chart is refetched only when the period differs from
        // type.
        if (message.getCode() == 10006) {
            upLoad(tvDate.getText().toString().trim());
            adapter.setSelectedList(Integer.parseInt(message.getData().toString()) - 1);
            if (type != (Integer.parseInt(message.getData().toString()) - 1)) {
                type = Integer.parseInt(message.getData().toString()) - 1;
                getLineChartData(type + 1);
            }
        }
    }

    /**
     * Each period feeds its value, id and compare flag to changeText with addType 1 to 8 in tag
     * order.
     */
    public void changeAllText(GluMeasureByDayBean bean) {
        changeText(tvBreakfast, tvBreakfastAdd, bean.getEmpty(), bean.getEmptyId(), bean.getEmptyCompare(), 1);
        changeText(tvAfterBreakfast, tvAfterBreakfastAdd, bean.getAfterBreakfast(), bean.getAfterBreakfastId(), bean.getAfterBreakfastCompare(), 2);
        changeText(tvBeforeLunch, tvBeforeLunchAdd, bean.getBeforeLunch(), bean.getBeforeLunchId(), bean.getBeforeLunchCompare(), 3);
        changeText(tvAfterLunch, tvAfterLunchAdd, bean.getAfterLunch(), bean.getAfterLunchId(), bean.getAfterLunchCompare(), 4);
        changeText(tvBeforeSupper, tvBeforeSupperAdd, bean.getBeforeDinner(), bean.getBeforeDinnerId(), bean.getBeforeDinnerCompare(), 5);
        changeText(tvAfterSupper, tvAfterSupperAdd, bean.getAfterDinner(), bean.getAfterDinnerId(), bean.getAfterDinnerCompare(), 6);
        changeText(tvBeforeSleep, tvBeforeSleepAdd, bean.getBeforeSleep(), bean.getBeforeSleepId(), bean.getBeforeSleepCompare(), 7);
        changeText(tvInTheMorning, tvInTheMorningAdd, bean.getDawn(), bean.getDawnId(), bean.getDawnCompare(), 8);

    }

    /**
     * A null value shows the add icon and hides the value text. A non-null value is shown with one
     * decimal and hides the icon, so 5.26 becomes "5.3". Either way the compare flag may then
     * recolor tv.
     */
    public void changeText(TextView tv, TextView tvAdd, Double value, String id, String compare, int addType) {

        if (value == null) {

            tvAdd.setTextColor(getResources().getColor(R.color.colorText66));
            Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
            tvAdd.setTypeface(font);
            tvAdd.setText(getResources().getString(R.string.icon_add_data));
            tvAdd.setTextSize(18);
            tv.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);


            // When tvDate shows today, the add button opens entry for the current date. Otherwise
            // it opens entry for the date shown in tvDate. The record id and addType are passed in
            // both cases.
            if (isToday(tvDate.getText().toString())) {
                tvAdd.setOnClickListener(v -> {
                    if (MntClickUtils.isFastClick()) {
                        BSAddActivity.actionStart(context, id, addType, DateUtils.getUserDate("yyyy-MM-dd"), null, null, null, null, null);
                    }
                });
            } else {
                tvAdd.setClickable(false);
                tvAdd.setOnClickListener(v -> {
                    if (MntClickUtils.isFastClick()) {
                        BSAddActivity.actionStart(context, id, addType, tvDate.getText().toString().trim(), null, null, null, null, null);
                    }
                });
            }

        } else {
            try {
                tv.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
                tv.setText(String.format("%.1f", value));
                // Opens the detail page for this reading only when the record has an id.
                tv.setOnClickListener(v -> {
                    if (id != null) {
                        WebViewActivity.actionStart(this, "血糖详情", "https://health.example/blood/sugardesc", id, null, null, null, null);
                    }
                });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A null compare flag leaves tv's color unchanged.
        if (compare == null) {
            return;
        }
        // Each of "1", "-1" and "0" selects its own color resource. Any other value leaves the
        // color as it was.
        switch (compare) {
            case "1":
                tv.setTextColor(getResources().getColor(R.color.colorFF1B1B));
                break;
            case "-1":
                tv.setTextColor(getResources().getColor(R.color.colorFB9119));
                break;
            case "0":
                tv.setTextColor(getResources().getColor(R.color.color4fc771));
                break;
        }


    }

    @Override
    public boolean useEventBus() {
        // Returning true is what routes EventMessage instances to onReceiveEvent.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refetches the chart for the current tag, the current month's
        // marks and the readings for tvDate.
        getLineChartData(type + 1);
        System.out.println("===================================type:" + type);
        getHistoryDate();
        upLoad(tvDate.getText().toString().trim());
        // Only the first of the eight value views, in period order, whose text is not empty is
        // made non-clickable. It reads the text currently on screen, not the response upLoad has
        // just requested.
        if (!TextUtils.isEmpty(tvBreakfast.getText().toString())) {
            tvBreakfast.setClickable(false);
        } else if (!TextUtils.isEmpty(tvAfterBreakfast.getText().toString())) {
            tvAfterBreakfast.setClickable(false);
        } else if (!TextUtils.isEmpty(tvBeforeLunch.getText().toString())) {
            tvBeforeLunch.setClickable(false);
        } else if (!TextUtils.isEmpty(tvAfterLunch.getText().toString())) {
            tvAfterLunch.setClickable(false);
        } else if (!TextUtils.isEmpty(tvBeforeSupper.getText().toString())) {
            tvBeforeSupper.setClickable(false);
        } else if (!TextUtils.isEmpty(tvAfterSupper.getText().toString())) {
            tvAfterSupper.setClickable(false);
        } else if (!TextUtils.isEmpty(tvBeforeSleep.getText().toString())) {
            tvBeforeSleep.setClickable(false);
        } else if (!TextUtils.isEmpty(tvInTheMorning.getText().toString())) {
            tvInTheMorning.setClickable(false);
        }
    }


    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        // Uses the same popup-opening steps as the tv_date case in the multi-id click handler.
        mPop.showAsDropDown(vTop);
        if (isSet) {
            //在这里设置显示的月份
            monthcalendar.postDelayed(() -> monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN)), 0);
        }
    }

    public void toToday(View view) {

    }
}
