/*
 * Shows a continuous blood-glucose monitor's readings for a chosen day and talks to the device
 * over a bound Bluetooth service at the address passed in by actionStart. onCreate reads the
 * intent extras and cached calibration values, then hands the service connection and broadcast
 * receiver to a view presenter and sets up the month calendar and line chart. Presenter objects
 * are created fresh for each call and call back into the public setters and view methods here, so
 * fields such as service, the registration and binding flags, the calendar popup and the
 * accumulated string list are the state they share. Once startDelayed is called, a self-reposting
 * runnable asks the service for the data count every three minutes until onDestroy cancels it.
 */
package com.welriren.myapreg.views.activity.mine.device.everyday;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.chart.full.ChartFullScreenActivity;
import com.welriren.myapreg.views.activity.mine.device.completion.DeviceReportActivity;
import com.welriren.myapreg.views.activity.mine.device.everyday.presenter.DeviceMonitorDataPresenter;
import com.welriren.myapreg.views.activity.mine.device.everyday.presenter.DeviceMonitorResultPresenter;
import com.welriren.myapreg.views.activity.mine.device.everyday.presenter.DeviceMonitorViewPresenter;
import com.welriren.myapreg.views.bean.device.DataModelBean;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;
import com.welriren.myapreg.views.custom.mcalendar.calendar.MonthCalendar;
import com.welriren.myapreg.views.custom.mcalendar.utils.PopupWindowFactory;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 身心-动态血糖
 */

public class DeviceMonitorActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so these views stay null until after setContentView
     * and bind have run.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time_icon)
    TextView ivTimeIcon;
    @BindView(R.id.v_time_top)
    View vTimeTop;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_data_line)
    TextView tvDataLine;
    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;
    @BindView(R.id.iv_icon6_1)
    ImageView ivIcon61;
    @BindView(R.id.iv_icon6_2)
    ImageView ivIcon62;
    @BindView(R.id.iv_icon6_3)
    ImageView ivIcon63;
    @BindView(R.id.iv_icon12_1)
    ImageView ivIcon121;
    @BindView(R.id.iv_icon12_2)
    ImageView ivIcon122;
    @BindView(R.id.iv_icon12_3)
    ImageView ivIcon123;
    @BindView(R.id.v_top_line_1)
    View vTopLine1;
    @BindView(R.id.v_top_line_2)
    View vTopLine2;
    @BindView(R.id.v_top_line_3)
    View vTopLine3;
    @BindView(R.id.v_top_line_4)
    View vTopLine4;
    /**
     * The twelve grid labels are named by column (x2..x5) and row (y1..y3); getTabTextView hands
     * them out in a fixed order.
     */
    @BindView(R.id.tv_x2_y1)
    TextView tvX2Y1;
    @BindView(R.id.tv_x2_y2)
    TextView tvX2Y2;
    @BindView(R.id.tv_x2_y3)
    TextView tvX2Y3;
    @BindView(R.id.tv_x3_y1)
    TextView tvX3Y1;
    @BindView(R.id.tv_x3_y2)
    TextView tvX3Y2;
    @BindView(R.id.tv_x3_y3)
    TextView tvX3Y3;
    @BindView(R.id.tv_x4_y1)
    TextView tvX4Y1;
    @BindView(R.id.tv_x4_y2)
    TextView tvX4Y2;
    @BindView(R.id.tv_x4_y3)
    TextView tvX4Y3;
    @BindView(R.id.tv_x5_y1)
    TextView tvX5Y1;
    @BindView(R.id.tv_x5_y2)
    TextView tvX5Y2;
    @BindView(R.id.tv_x5_y3)
    TextView tvX5Y3;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.btn_blood)
    TextView btnBlood;
    @BindView(R.id.btn_finish)
    TextView btnFinish;
    @BindView(R.id.cl_two_button)
    ConstraintLayout clTwoButton;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Read from the intent in initData before the view presenter receives it, then used to match
     * scan results and passed to bindBluetooth once the service connects.
     */
    private String address;//地址
    private String userID;//用户ID
    private String deviceId;//设备ID
    /**
     * Set true only by hideView and passed into resumeExtend on every onResume.
     */
    private boolean isFinish = false;//是否完成任务了

    //日历
    private PopupWindowFactory mPop;
    /**
     * Stays null until the view presenter calls setMonthCalendar and setPop during
     * initMonthCalendar; the ll_time click dereferences both.
     */
    private MonthCalendar monthcalendar;
    /**
     * Passed to the full-screen chart screen so it opens on the same day.
     */
    private String nowDayText;//当前查询的日期，格式为：yyyy-MM-dd字符串

    private Context context;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; it
     * drives only the three-minute count runnable.
     */
    private Handler handler = new Handler();

    //扫描相关
    private static final int REQUEST_ENABLE_BT = 1;
    // Stops scanning after 60 seconds.
    private static final long SCAN_PERIOD = 60 * 1000;
    /**
     * Supplied through setMHandler; scanLeDevice(true) posts its timed stop here, so it must be
     * set before a scan starts.
     */
    private Handler mHandler;
    private boolean mScanning;//是否正在扫描
    /**
     * Dereferenced by scanLeDevice, which onPause calls every time, so it has to be set through
     * setAdapter before the first pause.
     */
    private BluetoothAdapter adapter;

    //蓝牙
    private THservice service;
    private boolean isRegister = false;//是否注册了
    private boolean isBinding = false;//是否成功
    /**
     * On connect, the binding flag is raised, the service is kept and it is told straight away to
     * bind the device at address. On disconnect only service is cleared, which makes the count
     * runnable and the finish button skip their calls; isBinding is left as it was.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            System.out.println("=======================================in onServiceConnected...");
            isBinding = true;
            service = ((THservice.LocalBinder) binder).getService();// 获取回调的service
            service.bindBluetooth(address);
        }
    };

    /**
     * 图表
     */
    private XAxis xAxis;//x轴
    /**
     * Loaded from cache with a default of "0"; a cached value that is not numeric makes the parse
     * in initData throw.
     */
    private Double bloodGlu;//血糖值
    private int bloodTime;//血糖的时间

    /*
     * 接受返回的数据
     */
    private List<String> dataListBloodBlueTooth;
    /**
     * Written and read by the presenters through the setter and getter below.
     */
    private int allCountBloodBluetooth;//数据总数量
    /**
     * While true, opening the calendar resets its shown date to the user date.
     */
    private boolean isSet = true;//是否设置日历的值

    /**
     * The extra keys set here are the ones initData reads back.
     */
    public static void actionStart(Context context, String address, String deviceId, String deviceName) {
        Intent intent = new Intent(context, DeviceMonitorActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    //开启延迟监听
    public void startDelayed() {
        // The first count request comes 3 minutes after this call, not right away; later ones
        // follow from the runnable reposting itself. A round already pending is dropped, so one
        // is pending at a time.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3 * 60 * 1000);
    }

    //电量错误次数
    private int electricityErrorNum = 0;
    /**
     * Matches the service's action strings; only MY_VALUE is processed, the others are logged. The
     * onReceive context parameter shadows the field, so the presenter gets the receiver's context
     * together with the current service, which may be null.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            System.out.println("================================================action:" + action);
            if ("THservice.ACTION_CONNECT_SUCESS".equals(action)) {
                System.out.println("=======================================已连蓝牙...");
            } else if ("THservice.ACTION_DISCONNECT".equals(action)) {
                System.out.println("=======================================未连蓝牙...");
            } else if ("THservice.MY_LOG".equals(action)) {
                String myLOG = intent.getStringExtra("THservice.MY_LOG") + "\n";
                System.out.println("=======================================蓝牙日志：" + myLOG);
            } else if ("THservice.MY_VALUE".equals(action)) {
                String myValue = intent.getStringExtra("THservice.MY_VALUE") + "\n";
                System.out.println("=======================================蓝牙内容：" + myValue);

                String resultStr = intent.getStringExtra("THservice.MY_VALUE");
                DeviceMonitorResultPresenter resultPresenter = new DeviceMonitorResultPresenter(DeviceMonitorActivity.this, context, service);
                // A missing MY_VALUE extra is logged and dropped without creating any data.
                if (resultStr != null) {
                    resultPresenter.processResult(resultStr);
                } else {
                    System.out.println("=======================================蓝牙返回内容为空");
                }
            }

        }
    };

    /**
     * The next round is scheduled before the service check, so the cycle keeps running while the
     * service is disconnected; only removeCallbacks in startDelayed or onDestroy stops it.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // 每3分钟获取一次血糖数据总数
            handler.postDelayed(runnable, 3 * 60 * 1000);

            if (service != null) {
                service.getAllDataCount();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before initView, initData must fill address
        // before the presenter is built, and the calendar must be set up before ll_time can be
        // clicked.
        setContentView(R.layout.activity_device_monitor);
        ButterKnife.bind(this);
        initView();
        initData();
        // service is still null at this point, because onServiceConnected is only called after
        // onCreate has returned.
        DeviceMonitorViewPresenter presenter = new DeviceMonitorViewPresenter(DeviceMonitorActivity.this, context, service, address, mServiceConnection, mGattUpdateReceiver);
        presenter.initBlueTooth();
        presenter.initMonthCalendar();
        initLineChart();
        showLoadingNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // REQUEST_ENABLE_BT is the request code that onActivityResult checks when the user
        // declines to enable Bluetooth.
        new DeviceMonitorViewPresenter(DeviceMonitorActivity.this, context).resumeExtend(isFinish, adapter, REQUEST_ENABLE_BT);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any running LE scan whenever the screen leaves the foreground.
        scanLeDevice(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The count runnable is removed before resources are released, so no count request is
        // posted afterwards.
        handler.removeCallbacks(runnable);
        new DeviceMonitorViewPresenter(DeviceMonitorActivity.this, context, service, address, mServiceConnection, mGattUpdateReceiver).releaseRes();
    }

    private void initView() {
        // Must be assigned first, because later setup and every presenter built here receive this
        // context.
        context = this;

        //字体
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));

        ivTimeIcon.setTypeface(iconfont);
        ivTimeIcon.setText(getResources().getString(R.string.icon_bottom));
        ivTimeIcon.setTextColor(context.getResources().getColor(R.color.colorText10));

        tvDataLine.setTypeface(iconfont);
        tvDataLine.setText(getResources().getString(R.string.icon_data_line));

        // Marks the progress indicator at step 2.
        new DeviceMonitorViewPresenter(DeviceMonitorActivity.this, context).setProgressDotView(2);
    }

    private void initData() {
        /* 得到跳转界面传过来的数据 */
        Intent intent = getIntent();
        String deviceName = intent.getStringExtra("deviceName");
        this.address = intent.getStringExtra("address");
        this.deviceId = intent.getStringExtra("deviceId");

        tvTitle.setText(deviceName);
        userID = CacheManager.getCustId();

        // Shows today's date in the time label until the calendar changes it.
        setTvTimeView(DateUtil.getStringByDate(new Date(), "yyyy-MM-dd"));

        bloodGlu = Double.parseDouble(CacheManager.getInstance("blood_glucose").read("blood_glucose", "0"));
        bloodTime = Integer.parseInt(CacheManager.getInstance("blood_glucose_time").read("blood_glucose_time", "0"));

        dataListBloodBlueTooth = new ArrayList<>();

        // Defaults the queried day to today, so the full-screen chart opens on today until
        // setNowDayText is called.
        nowDayText = DateUtil.getStringByDate(new Date(), "yyyy-MM-dd");//默认为当天
    }

    /**
     * 准备折线图
     */
    private void initLineChart() {
        // Kept in a field so that setLineChartDataView can pass the same axis to each new
        // presenter.
        xAxis = lineChart.getXAxis();
        /* 设置 */
        new DeviceMonitorViewPresenter(context, lineChart, xAxis).initLineChart();
    }

    public void setTvTimeView(String strTime) {
        tvTime.setText(strTime);
    }

    /**
     * The first six arguments are View visibility constants for the dot icons, and the last four
     * are colour ints for the connecting lines.
     */
    public void setProgressView(int iv61, int iv62, int iv63, int iv12, int iv122, int iv123, int color1, int color2, int color3, int color4) {
        //圆点
        ivIcon61.setVisibility(iv61);
        ivIcon62.setVisibility(iv62);
        ivIcon63.setVisibility(iv63);
        ivIcon121.setVisibility(iv12);
        ivIcon122.setVisibility(iv122);
        ivIcon123.setVisibility(iv123);
        //连线
        vTopLine1.setBackgroundColor(color1);
        vTopLine2.setBackgroundColor(color2);
        vTopLine3.setBackgroundColor(color3);
        vTopLine4.setBackgroundColor(color4);
    }

    public void hideView() {
        // Only raises the flag; the resume logic reads it on the next onResume.
        isFinish = true;
    }

    /**
     * 界面跳转
     */
    public void goNextPage() {
        DeviceReportActivity.actionStart(context);
        finish();
    }

    public void setIvFullScreenView(boolean show) {
        // The argument is inverted: true hides the button and false shows it.
        ivFullScreen.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void clearChartView() {
        // Clears both the background bands and the chart data, then shows the no-data drawable.
        lineChart.setBgValue(false, new ArrayList<>());
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back, R.id.iv_full_screen, R.id.ll_time, R.id.btn_blood, R.id.btn_finish})
    public void onViewClicked(View view) {
        // A repeated click on the same view within the utility's window is dropped.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                mPop.showAsDropDown(clTitle);
                //弹窗后界面滑动到日历
                scrollView.scrollTo(0, llTime.getTop());
                //设置当前显示的时间
                if (isSet) {
                    monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                }
                break;
            case R.id.iv_full_screen:
                ChartFullScreenActivity.actionStart(context, nowDayText);
                break;
            case R.id.btn_blood:
                //校准
                new DeviceMonitorViewPresenter(DeviceMonitorActivity.this, context).showDialogView();
                break;
            case R.id.btn_finish:
                //完成
                if (context == null) return;
                final WarnDialog dialog = new WarnDialog(context, "提示",
                        "停止监测后将无法恢复，您确定要停止此次监测么?", "确定", "取消");
                dialog.setNoOnclickListener(dialog::dismiss);
                dialog.setYesOnclickListener(() -> {
                    dialog.dismiss();

                    //结束监听
                    if (service == null) return;
                    service.stopMonitor();
                    showLoadingNum();
                });
                dialog.show();
                break;
        }
    }

    /**
     * 给日历设置红点数据
     *
     * @param calendarList String
     */
    public void setCalendarDotView(List<String> calendarList) {
        // Marks the given days on the calendar.
        monthcalendar.setPointList(calendarList);//给日历设置数据
    }

    /**
     * 血糖监测
     *
     * @param fXValues  arr1
     * @param mealArr   arr2
     * @param gluMealBS gluMealBS
     */
    public void setLineChartDataView(ArrayList<Entry> fXValues, List<Integer> mealArr, List<GluLineChartBean.MealTimeListBean> gluMealBS) {
        DeviceMonitorViewPresenter presenter = new DeviceMonitorViewPresenter(context, lineChart, xAxis);
        // Both lists must be non-empty; for example, readings with no meal markers still fall
        // through to the no-data state and hide the full-screen button.
        if (fXValues.size() > 0 && mealArr.size() > 0) {
            setIvFullScreenView(false);//展示全屏按钮
            presenter.setChartLine(fXValues, mealArr, gluMealBS);//设置折线图数据
        } else {
            //无数据展示
            clearChartView();
            setIvFullScreenView(true);//隐藏全屏按钮
            System.out.println("==============================数据错误");
        }
    }

    /**
     * 经过整理之后的 数据源
     *
     * @return DataModel
     */
    private DataModelBean getBluetoothData(List<DataModelBean.DataBean> mList) {
        // A fresh result presenter builds the upload model from the user ID, address and readings.
        DeviceMonitorResultPresenter resultPresenter = new DeviceMonitorResultPresenter(DeviceMonitorActivity.this, context);
        return resultPresenter.getBluetoothData(userID, address, mList);
    }

    /**
     * 存储数据
     *
     * @param mList list
     */
    public void saveData(List<DataModelBean.DataBean> mList) {
        DataModelBean dataModel = getBluetoothData(mList);
        DeviceMonitorDataPresenter presenter = new DeviceMonitorDataPresenter(DeviceMonitorActivity.this, context);
        // A null model is logged and nothing is saved.
        if (dataModel != null) {
            presenter.saveData(dataModel);
        } else {
            System.out.println("====================================参数错误");
        }
    }

    //获取曲线日历数据
    public void getChartData(String s, String s1) {
        // The first argument goes to the days-with-data query for the calendar and the second to
        // the statistics query for the chart.
        this.getBloodGlucoseHaveDataDay(s);
        this.getBloodGlucoseStatistics(s1);
    }

    //获取曲线日历数据
    public void getBloodGlucoseHaveDataDay(String date) {
        // Each request uses a new data presenter that calls back into this activity with its
        // results.
        new DeviceMonitorDataPresenter(DeviceMonitorActivity.this, context).getBloodGlucoseHaveDataDay(userID, date);
    }

    //获取图表数据
    public void getBloodGlucoseStatistics(String sTimeText) {
        new DeviceMonitorDataPresenter(DeviceMonitorActivity.this, context).getBloodGlucoseStatistics(userID, sTimeText);
    }

    //删除设备
    public void deleteCusDevice() {
        // Removes the record that links this user to the device id taken from the intent.
        new DeviceMonitorDataPresenter(DeviceMonitorActivity.this, context).deleteCusDevice(userID, deviceId);
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public String getNowDayText() {
        return nowDayText;
    }

    public void setNowDayText(String nowDayText) {
        this.nowDayText = nowDayText;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean set) {
        isSet = set;
    }

    public void setPop(PopupWindowFactory mPop) {
        this.mPop = mPop;
    }

    public void setMonthCalendar(MonthCalendar monthcalendar) {
        this.monthcalendar = monthcalendar;
    }

    /**
     * Returns 12 labels: row y3 across columns x2 to x5, then row y2, then row y1, so callers that
     * index by position depend on this order.
     */
    public List<TextView> getTabTextView() {
        List<TextView> tlist = new ArrayList<>();
        tlist.add(tvX2Y3);
        tlist.add(tvX3Y3);
        tlist.add(tvX4Y3);
        tlist.add(tvX5Y3);

        tlist.add(tvX2Y2);
        tlist.add(tvX3Y2);
        tlist.add(tvX4Y2);
        tlist.add(tvX5Y2);

        tlist.add(tvX2Y1);
        tlist.add(tvX3Y1);
        tlist.add(tvX4Y1);
        tlist.add(tvX5Y1);
        return tlist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 用户不打开蓝牙，无法进行操作
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // scan Ble
    public void scanLeDevice(final boolean enable) {
        // Each enable posts a further timed stop; disabling does not remove earlier posts, so a
        // pending stop still runs later and clears mScanning.
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(() -> {
                mScanning = false;
                adapter.stopLeScan(mLeScanCallback);
            }, SCAN_PERIOD);

            mScanning = true;
            adapter.startLeScan(mLeScanCallback);
        } else {
            mScanning = false;
            adapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * The scan callback may run off the main thread, so the address check and stop are moved to
     * the UI thread, where mScanning is also changed.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(() -> {
                if (device.getAddress() != null && device.getAddress().equals(address)) {
                    // The mScanning guard stops the scan only once, even if several scan results
                    // for the same address arrive.
                    if (mScanning) {
                        adapter.stopLeScan(mLeScanCallback);
                        mScanning = false;
                    }
                }
            });
        }
    };

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public boolean isBinding() {
        return isBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public Double getBloodGlu() {
        return bloodGlu;
    }

    public int getBloodTime() {
        return bloodTime;
    }

    public int getAllCountBloodBluetooth() {
        return allCountBloodBluetooth;
    }

    public void setAllCountBloodBluetooth(int allCountBloodBluetooth) {
        this.allCountBloodBluetooth = allCountBloodBluetooth;
    }

    public int getElectricityErrorNum() {
        return electricityErrorNum;
    }

    public void setElectricityErrorNum(int electricityErrorNum) {
        this.electricityErrorNum = electricityErrorNum;
    }

    /**
     * When clear is true, data is ignored and the list is emptied; otherwise data is appended and
     * must not be null, because addAll throws on null.
     */
    public void updateDataListBloodBlueTooth(boolean clear, List<String> data) {
        if (clear)
            dataListBloodBlueTooth.clear();
        else
            dataListBloodBlueTooth.addAll(data);
    }

    /**
     * Returns the live list rather than a copy, so callers see later appends and clears.
     */
    public List<String> getDataListBloodBlueTooth() {
        return dataListBloodBlueTooth;
    }
}
