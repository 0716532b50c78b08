/*
 * Screen for entering one blood-pressure reading: systolic, diastolic and an optional heart rate
 * typed into three digit-only fields, plus a measurement date and time picked from wheel pickers.
 * onCreate binds views, reads the launch extras, fills in defaults and builds both pickers. The
 * time picker reuses the Calendar and colour that initDataPicker stores, so that call order must
 * hold. Tapping save runs check(), which copies the field text into the bp* fields and, when every
 * rule passes, calls saveData() to build a BPRecordBean and hand it to BPAddNetPresenter.
 * saveDataResponse then posts an EventBus message whose code depends on the press_tag extra, and
 * closes the screen.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.presenter.BPAddNetPresenter;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.utils.DateUtils;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BPAddActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.et_hvalue)
    EditText etHvalue;
    @BindView(R.id.et_lvalue)
    EditText etLvalue;
    @BindView(R.id.et_Hart_value)
    EditText etHartValue;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_wellnum)
    TextView tvWellnum;
    @BindView(R.id.ll_welltip)
    LinearLayout llWelltip;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_bp_status)
    LinearLayout llBpStatus;


    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * Optional launch extra; when non-null it replaces today's date as the initial text of tvDate.
     */
    private String date;
    /**
     * The press_tag launch extra; only the value "14" makes saveDataResponse post code 10011 with
     * the pressure pair.
     */
    private String mark;

    /**
     * Set in initDataPicker and read again by initTimePicker for the default hour and minute, so
     * running initTimePicker first would throw a NullPointerException.
     */
    private Calendar currDate;
    /**
     * Main theme colour, also set in initDataPicker before setOptions applies it to either picker.
     */
    private int color;

    /**
     * Snapshots of the field texts taken by check(); saveData() parses them, so they hold usable
     * values only right after check() has passed every rule.
     */
    private String bpHv;
    private String bpLv;
    private String bphartv;
    private String bpDate;
    private String bpTime;

    /**
     * Starts this screen with the optional initial date and the tag that later selects which event
     * is posted on success.
     */
    public static void actionStart(Context context, String date, String press_tag) {
        Intent intent = new Intent(context, BPAddActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("press_tag", press_tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_add);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initDataPicker();
        initTimePicker();
    }

    private void getIntentData() {
        date = getIntent().getStringExtra("date");
        mark = getIntent().getStringExtra("press_tag");
    }

    private void initView() {
        etHartValue.setInputType(InputType.TYPE_CLASS_PHONE);
        etLvalue.setInputType(InputType.TYPE_CLASS_PHONE);
        etHvalue.setInputType(InputType.TYPE_CLASS_PHONE);

        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText99));
        tvRight1.setTypeface(font);
        tvRight2.setTypeface(font);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("新增记录");
        tvOther.setText("保存");
        //设置日期
        if (date != null) tvDate.setText(date);
        else tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
        tvTime.setText(DateUtils.getUserDate("HH:mm"));
        //设置不能输入小数
        etHvalue.setKeyListener(new DigitsKeyListener(false, false));
        etLvalue.setKeyListener(new DigitsKeyListener(false, false));
        etHartValue.setKeyListener(new DigitsKeyListener(false, false));

        // 去掉不合规的输入字符和多余的前导 0
        etHvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cursor range after the edit; the character just before selectionStart is treated
                // as the offending one.
                int selectionStart = etHvalue.getSelectionStart();
                int selectionEnd = etHvalue.getSelectionEnd();
                // Non-empty text that fails isOnlyPointNumber loses the character before the
                // cursor, e.g. "12a" with the cursor after the a becomes "12"; with the cursor at
                // 0 there is no preceding character, so the whole field is cleared instead.
                if (!isOnlyPointNumber(etHvalue.getText().toString()) && s.length() > 0) {
                    if (selectionStart == 0) {
                        etHvalue.setText("");
                        return;
                    }
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText re-enters this watcher with the shortened text, which now passes,
                    // and setSelection moves the cursor back to the end.
                    etHvalue.setText(s);
                    etHvalue.setSelection(s.length());
                }
                // Drops one leading zero when the string sorts after "0.9": "012" compares '1'
                // against '.' and becomes "12", and "00" becomes "0", while "0" and "0.5" sort
                // lower and are kept.
                if (etHvalue.getText().toString().startsWith("0") && etHvalue.getText().toString().compareTo("0.9") > 0) {
                    s.delete(0, 1);
                    etHvalue.setText(s);
                    etHvalue.setSelection(s.length());
                }
            }
        });
        // Same filtering and leading-zero rule as the systolic watcher, applied to the diastolic
        // field.
        etLvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = etLvalue.getSelectionStart();
                int selectionEnd = etLvalue.getSelectionEnd();
                if (!isOnlyPointNumber(etLvalue.getText().toString()) && s.length() > 0) {
                    if (selectionStart == 0) {
                        etLvalue.setText("");
                        return;
                    }
                    s.delete(selectionStart - 1, selectionEnd);
                    etLvalue.setText(s);
                    etLvalue.setSelection(s.length());
                }
                if (etLvalue.getText().toString().startsWith("0") && etLvalue.getText().toString().compareTo("0.9") > 0) {
                    s.delete(0, 1);
                    etLvalue.setText(s);
                    etLvalue.setSelection(s.length());
                }
            }
        });
        // Same filtering and leading-zero rule as the systolic watcher, applied to the heart-rate
        // field.
        etHartValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = etHartValue.getSelectionStart();
                int selectionEnd = etHartValue.getSelectionEnd();
                if (!isOnlyPointNumber(etHartValue.getText().toString()) && s.length() > 0) {
                    if (selectionStart == 0) {
                        etHartValue.setText("");
                        return;
                    }
                    s.delete(selectionStart - 1, selectionEnd);
                    etHartValue.setText(s);
                    etHartValue.setSelection(s.length());
                }
                if (etHartValue.getText().toString().startsWith("0") && etHartValue.getText().toString().compareTo("0.9") > 0) {
                    s.delete(0, 1);
                    etHartValue.setText(s);
                    etHartValue.setSelection(s.length());
                }
            }
        });
    }


    /**
     * Accepts one or more digits, an optional point and at most one digit after it: "120", "120."
     * and "36.5" match, while "36.55" and "" do not.
     */
    public static boolean isOnlyPointNumber(String number) {
        String regex = "^\\d+\\.?\\d{0,1}$";
        return Pattern.compile(regex).matcher(number).matches();
    }


    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_other)
    public void onTvOtherClicked() {
        // A tap is ignored when PreventClicksUtil.check returns true for this view's id.
        if (PreventClicksUtil.check(tvOther.getId())) return;
        check();
    }

    @OnClick(R.id.ll_date)
    public void onLlDateClicked() {
        datePicker.show();
    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        timePicker.show();
    }

    /**
     * Copies the five inputs into the bp* fields, then tests the rules in order and shows a toast
     * for the first one broken; saveData runs only when none fails.
     */
    private void check() {
        bpHv = etHvalue.getText().toString();
        bpLv = etLvalue.getText().toString();
        bphartv = etHartValue.getText().toString();
        bpDate = tvDate.getText().toString();
        bpTime = tvTime.getText().toString();

        if (!VerifyUtil.isRightSystolicPressure(bpHv)) {
            ToastUtil.showMessage("收缩压应输入15~300的整数");
        } else if (!VerifyUtil.isRightDiastolicPressure(bpLv)) {
            ToastUtil.showMessage("舒张压应输入1~300的整数");
        } else if (Integer.parseInt(bpHv) < Integer.parseInt(bpLv)) {
            ToastUtil.showMessage("收缩压不能低于舒张压");
        } else if (bphartv.length() > 0 && !(VerifyUtil.isRightHeartRate(bphartv))) {
            ToastUtil.showMessage("心率应输入50~200的整数");
        } else if (TextUtils.isEmpty(bpDate)) {
            ToastUtil.showMessage("请输入测量日期");
        } else if (TextUtils.isEmpty(bpTime)) {
            ToastUtil.showMessage("请输入测量时间");
        } else {
            saveData();
        }
    }

    /**
     * Builds the record from the validated snapshots with type 1 and the member id from
     * GreenDaoManager, then passes it to a new BPAddNetPresenter.
     */
    private void saveData() {
        BPRecordBean bpRecordBean = new BPRecordBean();
        bpRecordBean.setCustId(GreenDaoManager.findMemberId());
        bpRecordBean.setPressureDate(bpDate);
        bpRecordBean.setPressureDiastolic(Integer.valueOf(bpLv));
        bpRecordBean.setPressureSystolic(Integer.valueOf(bpHv));
        bpRecordBean.setPressureTime(bpTime);
        bpRecordBean.setPressureType(1);
        // Heart rate is left unset when the field is empty or exactly "0".
        if (!TextUtils.isEmpty(bphartv) && !bphartv.equals("0")) {
            bpRecordBean.setPressureHeartRate(Integer.valueOf(bphartv));
        }

        BPAddNetPresenter bpAddNetPresenter = new BPAddNetPresenter(this);
        bpAddNetPresenter.setBPRecord(bpRecordBean);
    }

    /**
     * Handles a saved record: it may open the detail page for the record's id, then posts one of
     * two EventBus codes and closes this screen.
     */
    public void saveDataResponse(BPRecordBean bean) {
        // The detail page opens only when MntClickUtils.isFastClick() returns true.
        if (MntClickUtils.isFastClick()) {
            WebViewActivity.actionStart(this, "血压详情", "https://bp-app.example/blood" +
                    "/pressuredesc", bean.getPressureId(), null, null, null, null);
        }
        // With tag "14" the message carries code 10011 and the current field text as
        // "systolic/diastolic", e.g. "120/80"; any other or absent tag posts code 10007 with no
        // payload.
        if (mark != null && mark.equals("14")) {
            EventBus.getDefault().post(new EventMessage<>(10011, (etHvalue.getText().toString() + "/" + etLvalue.getText().toString())));
        } else {
            EventBus.getDefault().post(new EventMessage<>(10007));
        }
        finish();
    }

    /**
     * 日期选择
     */
    private void initDataPicker() {
        // Kept in a field because initTimePicker reads the hour and minute from this same
        // instance.
        currDate = Calendar.getInstance();

        color = getResources().getColor(R.color.colorMain);

        int currYear = currDate.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get the 1 to 12 month that the picker
        // range and selection use.
        int currMonth = currDate.get(Calendar.MONTH) + 1;
        int currDay = currDate.get(Calendar.DAY_OF_MONTH);

        datePicker = new DatePicker(this, 0);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        // Selectable dates run from the year 1950 up to today, with today preselected.
        datePicker.setRangeStart(1950, 1, 1);
        datePicker.setRangeEnd(currYear, currMonth, currDay);
        datePicker.setSelectedItem(currYear, currMonth, currDay);
        datePicker.setDividerRatio(0.85f);
        datePicker.setTitleText("请选择日期");
        datePicker.setTitleTextColor(Color.WHITE);
        datePicker.setTitleTextSize(18);
        // The picked value is joined as year-month-day and compared as a string with today's
        // yyyy-MM-dd text; a greater string shows a toast and leaves tvDate unchanged.
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            String currDate = DateUtils.getUserDate("yyyy-MM-dd");
            if ((year + "-" + month + "-" + day).compareTo(currDate) > 0) {
                ToastUtil.showMessage("不能选择未来日期");
            } else {
                tvDate.setText(year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * Shared styling for both pickers; it relies on color already being set, which initDataPicker
     * does before calling it.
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

    /**
     * 时间选择
     */
    private void initTimePicker() {
        // Must run after initDataPicker, which sets the currDate and color used here.
        timePicker = new TimePicker(this, 3);
        setOptions(timePicker);
        timePicker.setCycleDisable(false);
        int currHour = currDate.get(Calendar.HOUR_OF_DAY);
        int currMinute = currDate.get(Calendar.MINUTE);
        timePicker.setSelectedItem(currHour, currMinute);
        timePicker.setDividerRatio(0.7f);
        timePicker.setTitleText("请选择时间");
        timePicker.setLabel(":", "");
        timePicker.setTitleTextColor(Color.WHITE);
        timePicker.setTitleTextSize(18);
        // Builds hour:minute and rejects it only when tvDate shows today and the string sorts
        // after the current HH:mm; for any other date shown, every time is accepted.
        timePicker.setOnTimePickListener((hour, minute) -> {
            String selectedTime = hour + ":" + minute;
            String currDate = DateUtils.getUserDate("yyyy-MM-dd");
            String currTime = DateUtils.getUserDate("HH:mm");
            if (tvDate.getText().equals(currDate) && selectedTime.compareTo(currTime) > 0) {
                ToastUtil.showMessage("不能选择未来时间");
            } else {
                tvTime.setText(selectedTime);
            }
        });
    }


}
