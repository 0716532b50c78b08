/*
 * Presenter for a glucose monitoring screen. It sets up and tears down a Bluetooth link to
 * THservice, builds a popup month calendar for picking a day, and draws glucose readings on a line
 * chart with meal marker lines. It also shows a dialog for entering a reference glucose value and
 * sets a four-step progress indicator. Each constructor fills only some fields, so each method
 * works only on an instance built with the fields it reads: the chart methods need the second
 * constructor, and the Bluetooth methods need the third. Binding and receiver registration are
 * tracked by flags on the activity, which releaseRes reads and clears.
 */
package com.welriren.myapreg.views.activity.mine.device.everyday.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.mine.device.everyday.DeviceMonitorActivity;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.chart.CustomXAxisRenderer;
import com.welriren.myapreg.views.custom.chart.MyMarkerView;
import com.welriren.myapreg.views.custom.dialog.DeviceReferenceDialog;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceMonitorViewPresenter {
    /**
     * Set by the first and third constructors; with the second it stays null, and any method that
     * calls into the activity would throw NullPointerException.
     */
    private DeviceMonitorActivity activity;
    private Context context;
    /**
     * The chart and its x axis are set only by the second constructor and are used by
     * initLineChart, setChartLine and setChartLimitLine.
     */
    private BackgroundLineChart lineChart;
    private XAxis xAxis;

    /**
     * Captured once at construction and never reassigned here; null makes bindTHService bind the
     * service instead of asking it to connect.
     */
    private THservice tHservice;
    private String mDeviceAddress;
    private ServiceConnection mServiceConnection;
    private BroadcastReceiver mGattUpdateReceiver;

    public DeviceMonitorViewPresenter(DeviceMonitorActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public DeviceMonitorViewPresenter(Context context, BackgroundLineChart lineChart, XAxis xAxis) {
        this.context = context;
        this.lineChart = lineChart;
        this.xAxis = xAxis;
    }

    public DeviceMonitorViewPresenter(DeviceMonitorActivity activity, Context context, THservice tHservice, String mDeviceAddress, ServiceConnection mServiceConnection, BroadcastReceiver mGattUpdateReceiver) {
        this.activity = activity;
        this.context = context;
        this.tHservice = tHservice;
        this.mDeviceAddress = mDeviceAddress;
        this.mServiceConnection = mServiceConnection;
        this.mGattUpdateReceiver = mGattUpdateReceiver;
    }

    /**
     * The receiver gets only broadcasts whose action is one of these four strings.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("THservice.MY_LOG");
        intentFilter.addAction("THservice.MY_VALUE");
        intentFilter.addAction("THservice.ACTION_CONNECT_SUCESS");
        intentFilter.addAction("THservice.ACTION_DISCONNECT");
        return intentFilter;
    }

    /**
     * 初始化蓝牙
     */
    public void initBlueTooth() {
        // The Handler is bound to the looper of the calling thread, so this must run on a thread
        // that has one, normally the main thread.
        activity.setMHandler(new Handler());
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            activity.showToastMsg("BLE is not supported");
            activity.finish();
        }

        // Initializes a Bluetooth adapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // If the manager is null, no adapter is stored here and the activity keeps whatever
        // adapter it already held.
        if (bluetoothManager != null) {
            BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
            activity.setAdapter(mBluetoothAdapter);
        } else {
            System.out.println("========================蓝牙管理器初始化错误");
        }

        // Checks if Bluetooth is supported on the device.
        if (activity.getAdapter() == null) {
            activity.showToastMsg("Bluetooth not supported");
            activity.finish();
        }

        // Binding comes first, then the receiver is registered so broadcasts from the service
        // reach the activity; the loading indicator stays until the activity hides it.
        bindTHService();
        registerReceiver();
        activity.showLoading();
    }

    /**
     * 初始化日历控件
     */
    public void initMonthCalendar() {
        // The popup's views are held in final locals so the listener lambdas below can use them
        // after this method returns.
        View contentView = View.inflate(context, R.layout.calendar_pop, null);
        PopupWindowFactory mPop = new PopupWindowFactory(context, contentView);
        final MonthCalendar monthCalendar = (MonthCalendar) contentView.findViewById(R.id.monthcalendar);
        final TextView tv_calendar_left = (TextView) contentView.findViewById(R.id.calendar_left);
        final TextView tv_calendar_right = (TextView) contentView.findViewById(R.id.calendar_right);
        final TextView tv_date1 = (TextView) contentView.findViewById(R.id.tv_date1);

        monthCalendar.setDefaultSelect(false);
        //设置字体，取消默认字体
        tv_calendar_left.setTypeface(activity.font);
        tv_calendar_right.setTypeface(activity.font);
        //左右箭头跳转月份或者周
        tv_calendar_left.setOnClickListener(v -> monthCalendar.toLastPager());
        tv_calendar_right.setOnClickListener(v -> monthCalendar.toNextPager());
        //选择日期回调
        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> {
            //设置中间显示日期
            activity.setNowDayText(dateTime.toLocalDate().toString());
            //设置头部显示日期
            tv_date1.setText(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            //设置当前选择间隔
            activity.setTvTimeView(activity.getNowDayText());
            //未来日期不可选
            if (DateUtil.isDateOneBigger(activity.getNowDayText(), DateUtils.getUserDate("yyyy-MM-dd"))) {
                activity.showToastMsg("不可选择未来时间");
                activity.setTvTimeView(DateUtils.getUserDate("yyyy-MM-dd"));
                return;
            }
            System.out.println("===============================nowDayText:" + activity.getNowDayText());
            // Asks for the month's days that have data (for calendar marks) and for the statistics
            // of the chosen day.
            activity.getBloodGlucoseHaveDataDay(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            activity.getBloodGlucoseStatistics(activity.getNowDayText());

            // If the activity's set flag is true, it is cleared and the popup stays open;
            // otherwise the selection closes the popup. Each callback consumes the flag at most
            // once.
            if (activity.isSet()) {
                activity.setSet(false);
            } else {
                mPop.dismiss();
            }
        });

        //切换月份回调
        monthCalendar.setOnMonthChangedListener(dateTime -> {
            tv_date1.setText(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            activity.getBloodGlucoseHaveDataDay(dateTime.getYear() + "-" + String.format("%02d", dateTime.getMonthOfYear()));
            monthCalendar.setShowValue(false);
        });

        // The activity owns showing the popup; this method only builds it and hands it over.
        activity.setPop(mPop);
        activity.setMonthCalendar(monthCalendar);
    }

    /**
     * One-time chart styling; it needs the second constructor so that lineChart and xAxis are set.
     */
    public void initLineChart() {
        //单位
        Description description = new Description();
        description.setText("单位：mmol/L");
        description.setTextSize(12);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));
        lineChart.setDescription(description);

        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
        lineChart.setDrawGridBackground(false);
        //如果没有设置数据，默认显示的文字
        lineChart.setNoDataText("");
        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(),
                lineChart.getTransformer(YAxis.AxisDependency.LEFT), 1));
        // Adds 18 dp below the plot so the custom renderer's x labels are not clipped.
        lineChart.setExtraBottomOffset(18);

        XAxis xl = xAxis;
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(true);
        xl.setDrawAxisLine(true);
        xl.setAxisLineWidth(1f);
        xl.setAxisLineColor(context.getResources().getColor(R.color.black));
        xl.setGridColor(context.getResources().getColor(R.color.color_line));
        xl.setTextSize(9);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Both y axes start at zero, so lows stay in proportion to the baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        rightAxis.setGridColor(context.getResources().getColor(R.color.color_line));
    }

    /**
     * Rebuilds the chart from scratch. values must be non-empty, since its first and last entries
     * set the x range (an empty list throws IndexOutOfBoundsException), and it should be sorted by
     * x so those entries are the ends.
     */
    public void setChartLine(ArrayList<Entry> values, List<Integer> circleColor, List<GluLineChartBean.MealTimeListBean> mealTimeList) {
        // Drops the previous data set so points from an earlier day are not mixed in.
        lineChart.clear();

        //点击显示当前数据
        MarkerView mv = new MyMarkerView(context);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        xAxis.setAxisMaximum(values.get(values.size() - 1).getX());
        xAxis.setAxisMinimum(values.get(0).getX());
        // Asks for up to 240 labels without forcing that exact count; the formatter below blanks
        // most of them.
        xAxis.setLabelCount(240, false);

        //整点显示小时刻度，其余不显示
        IndexAxisValueFormatter axisXFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x is treated as minutes: 120 gives "2:00", 150 gives "" and 60.5 gives "1:00",
                // because the cast truncates 0.5 to 0.
                return ((int) (value % 60) == 0 ? (((int) (value / 60)) + ":00") : "");
            }
        };
        xAxis.setValueFormatter(axisXFormatter);

        LineDataSet dataSet = new LineDataSet(values, "血糖");
        dataSet.setValueTextSize(12);
        dataSet.setHighLightColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.transparent));
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(context.getResources().getColor(R.color.colorACC7D4));
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        //设置点的颜色
        int[] matColor = new int[circleColor.size()];
        for (int a = 0; a < circleColor.size(); a++) {
            matColor[a] = circleColor.get(a);
        }
        // Clears the data set's default circle color before the per-point colors are applied.
        dataSet.resetCircleColors();
        dataSet.setCircleColors(matColor, context);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(dataSet); // add the datasets
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Resets any zoom left over from earlier data before the new data is set.
        lineChart.zoomOut();
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        // The visible range is limited after setData because the limit depends on the data's x
        // range; 240 x units (four hours if x is minutes) are shown at once.
        lineChart.setVisibleXRangeMaximum(240);
        // With more than 6 points the view scrolls to the latest reading; otherwise it moves to x
        // = -1, the left edge.
        if (values.size() > 6) {
            lineChart.moveViewToX(values.get(values.size() - 1).getX());
        } else {
            lineChart.moveViewToX(-1);
        }

        lineChart.animateX(600);

        // An empty or null meal list still clears the old lines, so meal markers from a previous
        // day do not linger.
        if (mealTimeList != null && mealTimeList.size() > 0) {
            setChartLimitLine(mealTimeList);
        } else {
            xAxis.removeAllLimitLines();
        }
    }

    private void setChartLimitLine(List<GluLineChartBean.MealTimeListBean> mealTimeList) {
        // Old lines are removed first; otherwise each redraw would stack duplicates.
        xAxis.removeAllLimitLines();

        for (GluLineChartBean.MealTimeListBean mealTimeBean : mealTimeList) {
            // Each meal start time becomes an x position via DateUtil.getMinutes, drawn as a
            // dashed vertical line (10 on, 10 off) labelled with the meal name.
            float mealTime = DateUtil.getMinutes(mealTimeBean.getStartTime());
            LimitLine timeLimitLine = new LimitLine(mealTime, mealTimeBean.getMealName());
            timeLimitLine.setLineWidth(1.0f);
            timeLimitLine.enableDashedLine(10.0f, 10.0f, 0);
            timeLimitLine.setTextSize(11.0f);
            timeLimitLine.setTextColor(context.getResources().getColor(R.color.colorText66));
            timeLimitLine.setLineColor(context.getResources().getColor(R.color.color9DCAE9));

            xAxis.addLimitLine(timeLimitLine);
        }
    }

    /**
     * 扩展停止扫描，系统蓝牙开启
     */
    public void resumeExtend(boolean mScanning, BluetoothAdapter mBluetoothAdapter, int REQUEST_ENABLE_BT) {
        // Does nothing while a scan is running. Otherwise, if Bluetooth is off, it asks the user
        // to enable it, then starts a scan at once without waiting for the result of that request.
        if (!mScanning) {
            // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
            // fire an intent to display a dialog asking the user to grant permission to enable it.
            if (!mBluetoothAdapter.isEnabled()) {
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            }
            activity.scanLeDevice(true);
        }
    }

    /**
     * 弹出血糖值框
     */
    public void showDialogView() {
        // A null context returns silently, with no dialog.
        if (context == null) {
            return;
        }
        DeviceReferenceDialog deviceTiprotDialog = new DeviceReferenceDialog(context);
        // Invalid input keeps the dialog open with a toast. Valid input is cached with a timestamp
        // in seconds from DateUtil.getSecondTimestamp, each under its own CacheManager store, and
        // the dialog is closed.
        deviceTiprotDialog.setYesOnclickListener(() -> {
            if (!isVerifyPass(deviceTiprotDialog.getEtText())) {
                return;
            }
            CacheManager.getInstance("blood_glucose").save("blood_glucose", deviceTiprotDialog.getEtText());
            CacheManager.getInstance("blood_glucose_time").save("blood_glucose_time", DateUtil.getSecondTimestamp(new Date()));
            deviceTiprotDialog.cancel();
        });
        deviceTiprotDialog.setNoOnclickListener(() -> {
            deviceTiprotDialog.cancel();
        });
        deviceTiprotDialog.show();
    }

    /**
     * 判断参比血糖值是否合理
     */
    private boolean isVerifyPass(String input) {
        // Null or empty input gets its own prompt before the format check, so the user sees why
        // the value was refused.
        if (input == null || "".equals(input)) {
            activity.showToastMsg("请输入参比血糖");
            return false;
        }

        // The format rule lives in VerifyUtil; the toast tells the user to enter a value from 3 to
        // 20 with one decimal place.
        if (!VerifyUtil.isRightCompareBloodGlucose(input)) {
            activity.showToastMsg("请输入3~20之间的一位小数");
            return false;
        }
        return true;
    }

    private void bindTHService() {
        // With no service yet, binding with BIND_AUTO_CREATE starts it and the activity's
        // ServiceConnection receives it; an existing service is told to connect to mDeviceAddress.
        if (tHservice == null) {
            //准备连接服务
            Intent serviceIntent = new Intent(context, THservice.class);
            activity.bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            tHservice.bindBluetooth(mDeviceAddress);
        }
    }

    private void registerReceiver() {
        activity.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        // The flag lets releaseRes unregister only when a registration is on record; unregistering
        // a receiver that is not registered throws IllegalArgumentException.
        activity.setRegister(true);
    }

    /**
     * 释放一些资源
     */
    public void releaseRes() {
        // Each step is guarded by its activity flag and clears it, so calling this twice does not
        // unregister or unbind twice.
        if (mGattUpdateReceiver != null && activity.isRegister()) {
            activity.unregisterReceiver(mGattUpdateReceiver);
            activity.setRegister(false);
        }
        //绑定到服务，服务退出，手动断开
        if (activity.isBinding()) {
            // The device link is dropped before unbinding, because the held service reference is
            // what can issue disConnection; this class only clears the binding flag and never sets
            // it.
            if (tHservice != null) {
                tHservice.disConnection();
            }
            activity.unbindService(mServiceConnection);
            activity.setBinding(false);
        }
    }

    /**
     * 设置监测构成的小点
     *
     * @param time 当前进度
     */
    public void setProgressDotView(int time) {
        // Valid steps are 0 to 3; any other value leaves the view unchanged. The six ints move a
        // run of three zeros one place to the right per step. The four colors turn from background
        // to holidayColor: none at steps 0 and 1, the first two at step 2, all four at step 3.
        switch (time) {
            case 0:
                activity.setProgressView(0, 0, 0, 4, 4, 4,
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background));
                break;
            case 1:
                activity.setProgressView(4, 0, 0, 0, 4, 4,
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background));
                break;
            case 2:
                activity.setProgressView(4, 4, 0, 0, 0, 4,
                        context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background));
                break;
            case 3:
                activity.setProgressView(4, 4, 4, 0, 0, 0,
                        context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor));
                break;
        }
    }
}
