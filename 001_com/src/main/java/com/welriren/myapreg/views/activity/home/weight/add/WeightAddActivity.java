/*
 * Lets the user enter one weight reading with a measurement date and time, then hands it to
 * WeightAddPresenter. onCreate binds views, reads the launch extras and fills the header and
 * defaults. It then builds the date picker before the time picker, because the time picker reads
 * the calendar and colour stored by the date picker step. A watcher trims the weight field as it
 * is typed, and the pickers refuse moments later than now. The save button validates value, date
 * and time before recordWeight receives the three strings.
 */
package com.welriren.myapreg.views.activity.home.weight.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.home.weight.add.presenter.WeightAddPresenter;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.utils.DateUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeightAddActivity extends BaseActivity {
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Main theme colour, set in initDataPicker and reused by setOptions for both pickers; it is 0
     * until then.
     */
    private int color;
    /**
     * Snapshot of the moment initDataPicker ran. Both pickers take their preselected values from
     * it, and the date range end comes from it, so it does not advance while the screen stays
     * open.
     */
    private Calendar currDate;
    /**
     * True when no weightId extra was supplied; actionStart never supplies one, so screens it
     * opens are always in add mode.
     */
    private boolean isAdd = false;
    private String date;
    private DatePicker datePicker;
    private String weightDate;
    private String weightTime;
    private String weightValue;
    private TimePicker timePicker;

    /**
     * date may be null, in which case initView shows today's date in yyyy-MM-dd form instead.
     */
    public static void actionStart(Context context, String date) {
        Intent intent = new Intent(context, WeightAddActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    /**
     * Accepts one or more digits, an optional dot and at most one digit after it. "65", "65." and
     * "65.5" pass, while "65.55", ".5" and the empty string fail.
     */
    public static boolean isOnlyPointNumber(String content) {
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,1}$");
        Matcher m = p.matcher(content);
        return m.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_add);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        // Order matters: initTimePicker reads currDate and setOptions reads color, both assigned
        // here, so swapping these calls would fail on a null calendar.
        initDataPicker();
        initTimePicker();
    }

    private void getIntentData() {
        date = getIntent().getStringExtra("date");
        if (TextUtils.isEmpty(getIntent().getStringExtra("weightId"))) {
            isAdd = true;
        }
    }

    private void initView() {
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText66));
        tvRight1.setTypeface(font);
        tvRight2.setTypeface(font);
        // Only add mode pre-fills the date and time; edit mode sets just the title and button text
        // here.
        if (isAdd) {
            tvTitle.setText("新增记录");
            tvOther.setText("保存");
            if (date != null) {
                tvDate.setText(date);
            } else {
                tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
            }
            tvTime.setText(DateUtils.getUserDate("HH:mm"));
        } else {
            tvTitle.setText("编辑记录");
            tvOther.setText("修改");
        }
        etValue.addTextChangedListener(new TextWatcher() {
            int selectionEnd;
            int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etValue.getSelectionStart();
                selectionEnd = etValue.getSelectionEnd();
                // An invalid non-empty value loses the character just before the cursor, normally
                // the one just typed. With the cursor at the start there is nothing before it, so
                // the field is cleared.
                if (!isOnlyPointNumber(etValue.getText().toString()) && s.length() > 0) {
                    if (selectionStart == 0) {
                        etValue.setText("");
                        return;
                    } else {
                        s.delete(selectionStart - 1, selectionEnd);
                        etValue.setText(s);
                        etValue.setSelection(s.length());
                    }
                }
                // Strips one leading zero when the text sorts after "0.9" as a string. "05"
                // becomes "5" and "00" becomes "0" because '5' and '0' sort after '.', while "0",
                // "0." and "0.5" are left unchanged.
                if (etValue.getText().toString().startsWith("0") && etValue.getText().toString().compareTo("0.9") > 0) {
                    s.delete(0, 1);
                    etValue.setText(s);
                    etValue.setSelection(s.length());
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick({R.id.tv_other})
    public void onTvOtherClicked() {
        // When PreventClicksUtil reports true for this view id, the tap is ignored and nothing is
        // validated or saved.
        if (PreventClicksUtil.check(tvOther.getId())) {
            return;
        }
        check();
    }

    /**
     * Copies the three inputs into fields, then checks them in order: empty value, value rejected
     * by VerifyUtil, empty date, empty time. The first failure shows a toast and stops, so only a
     * fully valid entry reaches saveData.
     */
    private void check() {
        weightValue = etValue.getText().toString();
        weightDate = tvDate.getText().toString();
        weightTime = tvTime.getText().toString();
        if (!TextUtils.isEmpty(weightValue) && weightValue != null) {
            if (!VerifyUtil.isRightWeight(weightValue)) {
                ToastUtil.showMessage("输入范围应为0.1至150.0");
                return;
            }
            if (TextUtils.isEmpty(weightDate)) {
                ToastUtil.showMessage("请输入测量日期");
                return;
            }
            if (TextUtils.isEmpty(weightTime)) {
                ToastUtil.showMessage("请输入测量时间");
                return;
            }
            saveData();
            return;
        }
        ToastUtil.showMessage("请输入体重值");
    }

    @OnClick(R.id.ll_date)
    public void onLlDateClicked() {
        datePicker.show();
    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        timePicker.show();
    }


    private void initDataPicker() {
        currDate = Calendar.getInstance();
        color = getResources().getColor(R.color.colorMain);
        int year = currDate.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added to match the picker's one-based month.
        int month = currDate.get(Calendar.MONTH) + 1;
        int day = currDate.get(Calendar.DATE);
        datePicker = new DatePicker(this, 0);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        // Selectable dates run from the start of 1950 up to the day currDate captured.
        datePicker.setRangeStart(1950, 1, 1);
        datePicker.setRangeEnd(year, month, day);
        datePicker.setSelectedItem(year, month, day);
        datePicker.setDividerRatio((float) 0.85);
        datePicker.setTitleText("请选择日期");
        datePicker.setTitleTextColor(Color.WHITE);
        datePicker.setTitleTextSize(18);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = DateUtils.getUserDate("yyyy-MM-dd");
                String ymd = year + "-" + month + "-" + day;
                // Compared as strings, which orders dates correctly only when both sides share the
                // zero-padded yyyy-MM-dd layout. A later date shows a toast and leaves the date
                // field unchanged.
                if (ymd.compareTo(date) > 0) {
                    ToastUtil.showMessage("不能选择未来日期");
                    return;
                }
                tvDate.setText(year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * Shared styling for both pickers, reading the color field.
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
        timePicker = new TimePicker(this, 3);
        setOptions(timePicker);
        timePicker.setCycleDisable(false);
        int hour = currDate.get(Calendar.HOUR_OF_DAY);
        int minute = currDate.get(Calendar.MINUTE);
        timePicker.setSelectedItem(hour, minute);
        timePicker.setDividerRatio((float) 0.7);
        timePicker.setTitleText("请选择时间");
        timePicker.setLabel(":", "");
        timePicker.setTitleTextColor(Color.WHITE);
        timePicker.setTitleTextSize(18);
        timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                String time = hour + ":" + minute;
                String date = DateUtils.getUserDate("yyyy-MM-dd");
                String userTime = DateUtils.getUserDate("HH:mm");
                // The future-time check applies only when the date field shows today, so every
                // time is accepted for an earlier date. HH:mm strings compare correctly only when
                // zero-padded.
                if (tvDate.getText().equals(date)) {
                    if (time.compareTo(userTime) > 0) {
                        ToastUtil.showMessage("不能选择未来时间");
                        return;
                    }
                }
                tvTime.setText(time);
            }
        });
    }

    /**
     * Builds a new presenter on each save and passes the values captured by check, not the live
     * field contents.
     */
    private void saveData() {
        new WeightAddPresenter(this).recordWeight(weightValue, weightDate, weightTime);
    }
}
