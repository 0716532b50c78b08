/*
 * Activity screen for adding or editing one blood glucose reading: the value, one of eight
 * measurement periods, and the date and time. The reading is either typed by hand or prefilled
 * from a meter reading passed in the intent. onCreate reads the extras into fields, fills the
 * views and builds the two pickers. When both a meter value and a device MAC arrive, sugarType
 * becomes 2 and BSAddContourPresenter sets up Bluetooth scanning, which runs again on resume and
 * after some activity results. Choosing a period highlights its button and asks GluAddNetPresenter
 * for a reference range, which comes back through getWellResponse. Saving runs check, then
 * saveData, then the presenter's call to saveDataResponse, which posts EventBus messages, may open
 * a detail web page, and finishes. When a sugarId is supplied, the existing record is fetched and
 * setData refills the form.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.presenter.BSAddContourPresenter;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.presenter.GluAddNetPresenter;
import com.welriren.myapreg.views.activity.mine.device.main.contour.BaseCheckEnvironmentActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluRecordBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluStandardBean;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.utils.DateUtils;
import com.ruffian.library.RTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BSAddActivity extends BaseCheckEnvironmentActivity {

    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_ic)
    TextView tvIc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rtv_beakfast_before)
    RTextView rtvBeakfastBefore;
    @BindView(R.id.rtv_beakfast_after)
    RTextView rtvBeakfastAfter;
    @BindView(R.id.rtv_lunch_before)
    RTextView rtvLunchBefore;
    @BindView(R.id.rtv_lunch_after)
    RTextView rtvLunchAfter;
    @BindView(R.id.rtv_diner_before)
    RTextView rtvDinerBefore;
    @BindView(R.id.rtv_diner_after)
    RTextView rtvDinerAfter;
    @BindView(R.id.rtv_sleep_before)
    RTextView rtvSleepBefore;
    @BindView(R.id.rtv_dawn_before)
    RTextView rtvDawnBefore;
    @BindView(R.id.tv_wellnum)
    TextView tvWellnum;
    @BindView(R.id.ll_welltip)
    LinearLayout llWellTip;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_other)
    TextView tvOther;


    private DatePicker datePicker;
    private TimePicker timePicker;
    private Calendar currDate;
    private int color;
    /**
     * Period buttons in display order; index i stands for period i + 1, so period 1 is rtv[0] and
     * period 8 is rtv[7].
     */
    private RTextView[] rtv;
    /**
     * -1 means no period chosen; changedType ignores it, so no button is highlighted and no
     * reference range is requested.
     */
    private int type = -1;//测量时段
    private int sugarType = 1;//默认是手动输入，第一次用仪器数值的话值走后台 随后都用手动
    private String bsValue;//测试值
    private String bsDate;//测量日期
    private String bsTime;//测量时间
    private String sugarId;//记录Id
    private String sugar_tag;
    /**
     * Kept after loading so check can tell whether the saved value is still the unedited meter
     * reading.
     */
    private String bsFacilityValue;//血糖仪的值
    /**
     * Holds the device MAC for the Bluetooth flow and is exposed through getBean and setBean.
     */
    private ActivityBean bean;
    private String deviceMac;//仪器mac
    private String deviceTime;//时间

    /**
     * The extra keys written here must match the ones getIntentData reads back. bsType carries a
     * period number directly, while bsTypeNew is a numeric string in the range 5 to 12 that
     * getIntentData maps onto periods 1 to 8.
     */
    public static void actionStart(Context context, String id, int bsType, String bsDate, String sugar_tag, String bsTypeNew, String deviceMac, String bsFacilityValue, String deviceTime) {
        Intent intent = new Intent(context, BSAddActivity.class);
        intent.putExtra("sugarId", id);
        intent.putExtra("bsType", bsType);
        intent.putExtra("bsDate", bsDate);
        intent.putExtra("sugar_tag", sugar_tag);
        intent.putExtra("bsTypeNew", bsTypeNew);
        intent.putExtra("deviceMac", deviceMac);
        intent.putExtra("bsFacilityValue", bsFacilityValue);
        intent.putExtra("deviceTime", deviceTime);
        context.startActivity(intent);
    }

    /**
     * Accepts digits, then an optional single point, then at most one decimal digit. For example
     * "12.5" and "12." match, while ".5" and "12.55" do not.
     */
    public static boolean isOnlyPointNumber(String content) {
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,1}$");
        return p.matcher(content).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bs_add);
        ButterKnife.bind(this);
        // The bean must exist before getIntentData, because that method stores the device MAC in
        // it.
        bean = new ActivityBean();
        getIntentData();
        initView();
        initDataPicker();
        initTimePicker();
        // sugarType is 2 only when getIntentData received both a meter value and a MAC, so manual
        // entries never start the Bluetooth presenter.
        if (sugarType == 2) {
            new BSAddContourPresenter(this, context).initializeContourBle();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // scanLeDevice does nothing unless Bluetooth and location are on and this is a meter
        // entry, so calling it on every resume is harmless for manual entries.
        scanLeDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sugarType == 2) {
            BSAddContourPresenter contourPresenter = new BSAddContourPresenter(this, context);
            contourPresenter.disposeDestroy();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 1 or 2 with any code other than 0 (0 is
        // Activity.RESULT_CANCELED) retries the device scan.
        if ((requestCode == 1) || (requestCode == 2)) {
            if (resultCode != 0) {
                scanLeDevice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        tvTitle.setText("新增记录");
        tvOther.setText("保存");
        // Without a MAC, the date defaults to the passed bsDate or to today, and the time to now.
        // With a MAC, both come from deviceTime and the meter value fills the field.
        if (deviceMac == null) {
            if (bsDate != null) {
                tvDate.setText(bsDate);
            } else {
                tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
            }
            tvTime.setText(DateUtils.getUserDate("HH:mm"));
        } else {
            Date dateUtil = DateUtil.stringToDate(deviceTime);
            String stringYMD = DateUtil.dateToStringYMD(dateUtil);
            String stringHm = DateUtil.dateToStringHm(dateUtil);
            setTvDateView(stringYMD);
            setTvTimeView(stringHm);
            // This runs before the text watcher below is attached, so the meter value is not
            // trimmed by the input filter.
            setEtValueView(bsFacilityValue);
        }
        tvOther.setVisibility(View.VISIBLE);

        tvRight1.setTypeface(font);
        tvRight2.setTypeface(font);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setTextColor(getResources().getColor(R.color.colorText66));
        tvIc.setTypeface(font);
        rtv = new RTextView[]{rtvBeakfastBefore, rtvBeakfastAfter, rtvLunchBefore, rtvLunchAfter, rtvDinerBefore, rtvDinerAfter, rtvSleepBefore, rtvDawnBefore};
        // Highlights the period that came from the intent. When no period was passed (-1),
        // changedType returns early.
        changedType(type);

        etValue.addTextChangedListener(new TextWatcher() {

            int selectionStart;
            int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each setText call below re-enters this watcher with the corrected text, which then
            // passes the checks. Three rules apply in turn: keep the decimal format, keep the
            // value at or below 25, and drop a leading zero.
            @Override
            public void afterTextChanged(Editable s) {
                //获取光标的位置
                selectionStart = etValue.getSelectionStart();
                selectionEnd = etValue.getSelectionEnd();

                if (!isOnlyPointNumber(etValue.getText().toString())) {
                    if (s.length() > 0) {
                        if (selectionStart == 0) {
                            etValue.setText("");
                            return;
                        }
                        // Removes the character just typed before the cursor. For example, typing
                        // "12.55" with the cursor at 5 deletes index 4 and leaves "12.5".
                        s.delete(selectionStart - 1, selectionEnd);
                        etValue.setText(s);
                        etValue.setSelection(s.length());

                    }
                }
                if (!TextUtils.isEmpty(etValue.getText().toString())) {
                    // Typing "26" parses as 26 > 25, so the last typed character is removed,
                    // leaving "2", and a toast is shown.
                    if (Float.parseFloat(etValue.getText().toString()) > 25) {
                        s.delete(selectionStart - 1, selectionEnd);
                        etValue.setText(s);
                        etValue.setSelection(s.length());
                        ToastUtil.showMessage("输入范围小于25");
                    }
                }
                if (etValue.getText().toString().startsWith("0")) {
                    // This is a string comparison, not a numeric one. "05" sorts after "0.9"
                    // because '5' comes after '.', so the zero is dropped and "5" remains. "0.5"
                    // and "0" sort before "0.9" and are kept. "00" also sorts after "0.9" and
                    // becomes "0".
                    if (etValue.getText().toString().compareTo("0.9") > 0) {
                        s.delete(0, 1);
                        etValue.setText(s);
                        etValue.setSelection(s.length());
                    }
                }
            }
        });
    }

    private void getIntentData() {
        sugarId = getIntent().getStringExtra("sugarId");
        // The existing record is requested before the period extras are read. setData arrives
        // later through the presenter and may overwrite type.
        getData();
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when bsType is absent, so type stays -1 only when the intent has no
            // extras at all.
            type = getIntent().getExtras().getInt("bsType");
        }
        bsDate = getIntent().getStringExtra("bsDate");
        sugar_tag = getIntent().getStringExtra("sugar_tag");
        String bsTypeNew = getIntent().getStringExtra("bsTypeNew");
        int sugarTime = 0;
        // A non-numeric bsTypeNew is ignored, which leaves sugarTime at 0, so no mapping below
        // applies and type keeps its bsType value.
        if (bsTypeNew != null) {
            try {
                sugarTime = Integer.parseInt(bsTypeNew);
            } catch (NumberFormatException ex) {
            }
        }
        deviceMac = getIntent().getExtras().getString("deviceMac");
        bsFacilityValue = getIntent().getExtras().getString("bsFacilityValue");
        deviceTime = getIntent().getExtras().getString("deviceTime");
        // Bluetooth mode needs both a non-empty meter value and a MAC; a value without a MAC stays
        // in manual mode.
        if (!TextUtils.isEmpty(bsFacilityValue)) {
            if (deviceMac != null) {
                sugarType = 2;
                bean.setDeviceMac(deviceMac);
            }
        }
        // The bsTypeNew codes 5 to 12 map in order onto periods 1 to 8, the same numbering the
        // period buttons use.
        if (sugarTime == 5) {//早餐前
            type = 1;
        } else if (sugarTime == 6) {//早餐后
            type = 2;
        } else if (sugarTime == 7) {//午餐前
            type = 3;
        } else if (sugarTime == 8) {//午餐后
            type = 4;
        } else if (sugarTime == 9) {//晚餐前
            type = 5;
        } else if (sugarTime == 10) {//晚餐后
            type = 6;
        } else if (sugarTime == 11) {//睡前
            type = 7;
        } else if (sugarTime == 12) {//黎明
            type = 8;
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        this.finish();
    }

    @OnClick(R.id.tv_other)
    public void onTvOtherClicked() {
        // PreventClicksUtil.check returning true stops this tap, so a repeated save tap does not
        // submit twice.
        if (PreventClicksUtil.check(tvOther.getId())) return;
        check();
    }

    private void check() {
        bsValue = etValue.getText().toString();
        bsDate = tvDate.getText().toString();
        bsTime = tvTime.getText().toString();

        // The value is saved as a meter reading (2) only when the field still equals
        // bsFacilityValue exactly; any edit turns it into a manual entry (1).
        if (TextUtils.isEmpty(bsFacilityValue)) {
            sugarType = 1;
        } else if (bsFacilityValue.equals(bsValue)) {
            sugarType = 2;
        } else {
            sugarType = 1;
        }

        // The checks run in this order, and only the first failure is shown as a toast. saveData
        // runs only when all of them pass.
        if (TextUtils.isEmpty(bsValue)) {
            ToastUtil.showMessage("请输入血糖值");
        } else if (!VerifyUtil.isRightBloodGlucose(bsValue)) {
            ToastUtil.showMessage("血糖值请输入0~25之间的一位小数");
        } else if (type == 200) {
            ToastUtil.showMessage("请选择测量时段");
        } else if (TextUtils.isEmpty(bsDate)) {
            ToastUtil.showMessage("请输入测量日期");
        } else if (TextUtils.isEmpty(bsTime)) {
            ToastUtil.showMessage("请输入测量时间");
        } else {
            saveData();
        }
    }

    @OnClick(R.id.ll_date)
    public void onLlDateClicked() {
        datePicker.show();
    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        timePicker.show();
    }

    @OnClick(R.id.rtv_dawn_before)
    public void onRtvDawnBeforeClicked() {
        type = 8;
        changedType(8);
    }

    @OnClick(R.id.rtv_beakfast_before)
    public void onRtvBeakfastBeforeClicked() {
        type = 1;
        changedType(1);
    }

    @OnClick(R.id.rtv_beakfast_after)
    public void onRtvBeakfastAfterClicked() {
        type = 2;
        changedType(2);
    }

    @OnClick(R.id.rtv_lunch_before)
    public void onRtvLunchBeforeClicked() {
        type = 3;
        changedType(3);
    }

    @OnClick(R.id.rtv_lunch_after)
    public void onRtvLunchAfterClicked() {
        type = 4;
        changedType(4);
    }

    @OnClick(R.id.rtv_diner_before)
    public void onRtvDinerBeforeClicked() {
        type = 5;
        changedType(5);
    }

    @OnClick(R.id.rtv_diner_after)
    public void onRtvDinerAfterClicked() {
        type = 6;
        changedType(6);
    }

    @OnClick(R.id.rtv_sleep_before)
    public void onRtvSleepBeforeClicked() {
        type = 7;
        changedType(7);
    }

    /**
     * The parameter picks the button to highlight, but getWell reads the field type. Every caller
     * sets the field to the same value first.
     */
    private void changedType(int type) {
        if (type == -1)
            return;
        getWell();
        for (int i = 0; i < rtv.length; i++) {
            // The selected button gets the main-colour border and background, and every other
            // button is reset. This way, switching periods leaves only one button highlighted.
            if (i + 1 == type) {
                rtv[i].setBackgroundColorNormal(getResources().getColor(R.color.colorbg));
                rtv[i].setTextColorNormal(getResources().getColor(R.color.colorText));
                rtv[i].setBorderColorNormal(getResources().getColor(R.color.colorMain));
            } else {
                rtv[i].setBackgroundColorNormal(getResources().getColor(R.color.white));
                rtv[i].setTextColorNormal(getResources().getColor(R.color.colorText10));
                rtv[i].setBorderColorNormal(getResources().getColor(R.color.colorCC));
            }
        }
    }

    /**
     * 选择日期
     */
    private void initDataPicker() {
        // currDate and color set here are also used by initTimePicker and setOptions, so this
        // method must run before initTimePicker.
        currDate = Calendar.getInstance();
        color = getResources().getColor(R.color.colorMain);
        int year = currDate.get(Calendar.YEAR);
        int month = currDate.get(Calendar.MONTH) + 1;
        int day = currDate.get(Calendar.DAY_OF_MONTH);
        datePicker = new DatePicker(this, 0);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        datePicker.setRangeStart(1950, 1, 1);
        // The allowed range runs from 1 Jan 1950 to today, and the picker opens on today.
        datePicker.setRangeEnd(year, month, day);
        datePicker.setSelectedItem(year, month, day);
        datePicker.setDividerRatio(0.85f);
        datePicker.setTitleText("请选择日期");
        datePicker.setTitleTextColor(Color.WHITE);
        datePicker.setTitleTextSize(18);
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day1) -> {
            String nowDate = DateUtils.getUserDate("yyyy-MM-dd");
            // The chosen date is built as unpadded year-month-day text and compared as a string
            // with today's "yyyy-MM-dd" text; only dates that sort after today are rejected.
            if ((year1 + "-" + month1 + "-" + day1).compareTo(nowDate) > 0) {
                ToastUtil.showMessage("不能选择未来日期");
            } else {
                tvDate.setText(year1 + "-" + month1 + "-" + day1);
            }
        });
    }

    /**
     * Applies one shared style to both pickers using the color field, so color must already be
     * set.
     */
    private void setOptions(WheelPicker picker) {
        picker.setTopBackgroundColor(color);
        picker.setTextSize(18);
        picker.setContentPadding(20, 20);
        picker.setCancelTextColor(Color.WHITE);
        picker.setCancelTextSize(18);
        picker.setSubmitTextColor(Color.WHITE);
        picker.setSubmitTextSize(18);
        picker.setLabelTextColor(color);
        picker.setTextColor(color);
        picker.setDividerColor(color);
        picker.setTextSize(18);
    }

    private void initTimePicker() {
        // Opens on the hour and minute captured in currDate when the date picker was built, not on
        // the time the picker is shown.
        timePicker = new TimePicker(this, 3);
        setOptions(timePicker);
        timePicker.setCycleDisable(false);

        int hour = currDate.get(Calendar.HOUR_OF_DAY);
        int minute = currDate.get(Calendar.MINUTE);
        timePicker.setSelectedItem(hour, minute);
        timePicker.setDividerRatio(0.7f);
        timePicker.setTitleText("请选择时间");
        timePicker.setLabel(":", "");
        timePicker.setTitleTextColor(Color.WHITE);
        timePicker.setTitleTextSize(18);
        timePicker.setOnTimePickListener((hour1, minute1) -> {
            String time = hour1 + ":" + minute1;
            String nowDate = DateUtils.getUserDate("yyyy-MM-dd");
            String nowTime = DateUtils.getUserDate("HH:mm");
            // The future-time check applies only when the date field holds today's date text; on
            // any other date, any time is accepted.
            if (tvDate.getText().equals(nowDate)) {
                if (time.compareTo(nowTime) > 0) {
                    ToastUtil.showMessage("不能选择未来时间");
                } else {
                    tvTime.setText(time);
                }
            } else {
                tvTime.setText(time);
            }
        });
    }

    private void getData() {
        // With no sugarId this is a new record, so nothing is fetched.
        if (sugarId == null)
            return;
        new GluAddNetPresenter(this).getGluRecord(sugarId);
    }

    private void getWell() {
        // Requests the reference range for the current period; the result arrives in
        // getWellResponse.
        new GluAddNetPresenter(this).getGluStandardByTime(String.valueOf(type));
    }

    public void getWellResponse(GluStandardBean gluStandardBean) {
        Double maxValue = gluStandardBean.getMaxValue();
        Double minValue = gluStandardBean.getMinValue();
        // The range tip shows only when both bounds are present. For example, a min of 3.3 and a
        // max of 5.3 display as "3.3-5.3 mmol/L".
        llWellTip.setVisibility((maxValue != null && minValue != null ? View.VISIBLE : View.GONE));
        if (maxValue != null && minValue != null)
            tvWellnum.setText(minValue + "-" + maxValue + " mmol/L");
    }

    private void saveData() {
        GluRecordBean add = new GluRecordBean();
        // sugarId is null for a new record; when editing, it is the id passed in the intent.
        add.setSugarId(sugarId);
        add.setCustId(GreenDaoManager.findMemberId());
        add.setSugarDate(bsDate);
        add.setSugarTime(bsTime);
        add.setSugarType(sugarType);
        add.setSugarTimeInterval(type);
        // Double.valueOf is reached only after check has confirmed bsValue is non-empty and passes
        // VerifyUtil.
        add.setSugarValue(Double.valueOf(bsValue));
        new GluAddNetPresenter(this).setGluRecord(add);
    }

    public void saveDataResponse(GluRecordBean gluRecordBean) {
        // Event 10006 carries the saved period. Event 10012 carries the entered value and is sent
        // only when sugar_tag is "1".
        EventBus.getDefault().post(new EventMessage<>(10006, type));
        if (sugar_tag != null && sugar_tag.equals("1")) {
            EventBus.getDefault().post(new EventMessage<>(10012, etValue.getText().toString()));
        }
        // The detail page opens only when the server returned a record id; either way, this screen
        // closes.
        if (gluRecordBean.getSugarId() != null)
            WebViewActivity.actionStart(this, "血糖详情", "https://health.example/blood/sugardesc", gluRecordBean.getSugarId(), null, null, null, null);
        finish();
    }

    public void setData(GluRecordBean gluRecordBean) {
        // Null fields become empty text. The value is set while the watcher is active, so it goes
        // through the same input filter.
        etValue.setText(gluRecordBean.getSugarValue() == null ? "" : String.valueOf(gluRecordBean.getSugarValue()));
        tvDate.setText(gluRecordBean.getSugarDate() == null ? "" : gluRecordBean.getSugarDate());
        tvTime.setText(gluRecordBean.getSugarTime() == null ? "" : gluRecordBean.getSugarTime());
        tvStatus.setText(gluRecordBean.getSugarCompare() == null ? "" : gluRecordBean.getSugarCompare());
        tvTip.setText(gluRecordBean.getSugarRemark() == null ? "" : gluRecordBean.getSugarRemark());
        // type is replaced only when the record has a period, so a record without one keeps the
        // period from the intent.
        if (gluRecordBean.getSugarTimeInterval() != null)
            type = gluRecordBean.getSugarTimeInterval();
        changedType(type);
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    /**
     * Each call creates a new presenter. Scanning needs Bluetooth on, location on and meter mode
     * (sugarType 2).
     */
    public void scanLeDevice() {
        if (isOpenBlue() && isOpenGPS() && sugarType == 2) {
            new BSAddContourPresenter(BSAddActivity.this, context).scanLeDevice();
        }
    }

    /**
     * Setter used to fill the value field with the meter value. Once the watcher is attached, the
     * text goes through its input filter.
     */
    public void setEtValueView(String s) {
        etValue.setText(s);
    }

    public void setTvDateView(String s) {
        tvDate.setText(s);
    }

    public void setTvTimeView(String s) {
        tvTime.setText(s);
    }
}
