/*
 * Lets the user pick a first day within the past 280 days and shows the date 280 days after it,
 * both on screen and as an EventBus event with code 10004. onCreate inflates the layout, binds
 * views and calls initView, which styles the header and icon font and builds the reusable date
 * picker in initDataPicker. A valid pick stores the result in birthday, fills the year, month and
 * day views and posts the event; the save text posts it again and closes the screen. completeInfo
 * sends an upload tagged "完善用户信息", and the OKCallback methods dismiss the progress dialog, caching
 * the returned "value" object under "userinfo" on success.
 */
package com.welriren.myapreg.views.activity.mine.info.status.date;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.net.UploadHelper;
import com.welriren.mylib.user.Customer;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.MToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 预产期计算器
 *
 * </pre>
 */
public class PregnantCalculatorActivity extends BaseActivity implements OKCallback {


    /**
     * ivBack is a TextView, not an image: it shows an icon-font glyph set in initView.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_firstday)
    TextView tvFirstday;
    @BindView(R.id.tv_ic)
    TextView tvIc;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_starname)
    TextView tvStarname;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Built once in initDataPicker and reused on every tap of tvIc, so the range and listener are
     * configured only once.
     */
    private DatePicker datePicker;
    /**
     * Filled in initDataPicker with two-digit month and day strings, e.g. March 5 gives "03" and
     * "05".
     */
    private String curyear = "";//当前年份
    private String curmonth = "";//当前月份
    private String curday = "";//当前日期
    /**
     * Set from DateUtils.getNextDay on a valid pick; onViewClicked posts it only when it is
     * non-null.
     */
    private String birthday;
    private int color, color1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binding looks up
        // required views in it and fails if they are absent.
        setContentView(R.layout.activity_pregnant_counter);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTitle.setText("预产期计算器");
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText99));
        // color must be read before initDataPicker, because setOptions passes it to
        // setSubmitTextColor; an unset int field would give colour 0, which is fully transparent.
        color = getResources().getColor(R.color.colorMain);
        initDataPicker();
        // Both icon views use this font, so the glyph strings from resources render as icons.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tvIc.setTypeface(iconfont);
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvIc.setText(getResources().getString(R.string.icon_calculator));
        color1 = getResources().getColor(R.color.colorText99);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }



    @OnClick(R.id.tv_ic)
    public void onRlChoosedayClicked() {
        // Only shows the picker; the chosen date is handled by the listener set in initDataPicker.
        datePicker.show();
    }

    private void initDataPicker() {
        //分别获取系统 年  月  日
        String[] str;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        curyear = year + "";
        // Calendar.MONTH is zero-based, hence the +1: January reads 0 and becomes 1, then "01".
        int monthOfYear = cal.get(Calendar.MONTH) + 1;
        if (monthOfYear < 10) curmonth = "0" + monthOfYear;
        else curmonth = monthOfYear + "";
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // Same zero-padding as the month: day 7 becomes "07".
        if (dayOfMonth < 10)
            curday = 0 + "" + dayOfMonth;
        else curday = dayOfMonth + "";
        datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        // The range starts 280 days before today and ends today. birthday stays null until a
        // date is picked. The split expects three dash-separated numbers.
        str = DateUtils.getBeforeDay(year + "-" + monthOfYear + "-" + dayOfMonth, "280").split("-");
        datePicker.setRangeStart(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]));
        datePicker.setRangeEnd(year, monthOfYear, dayOfMonth);
        // The wheels open two months back, on day 1: month 5 opens on month 3 of the same year,
        // and month 1 opens on month 11 of the previous year.
        datePicker.setSelectedItem(getBeforeTwoMonth(year, monthOfYear).get(0), getBeforeTwoMonth(year, monthOfYear).get(1), 1);
        datePicker.setDividerRatio((float) (0.85));
        datePicker.setTitleText("请选择日期");
        datePicker.setTitleTextColor(Color.BLACK);
        datePicker.setTitleTextSize(16);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This string comparison orders dates correctly only when both sides use the same
                // zero-padded yyyy-MM-dd form.
                String nowDay = DateUtils.getUserDate("yyyy-MM-dd");
                if ((year + "-" + month + "-" + day).compareTo(nowDay) > 0) {
                    MToast.showToast("不能选择未来日期");
                } else {
                    tvFirstday.setText(year + "-" + month + "-" + day);
                    String[] str;
                    // The result is split into year, month and day parts for the three separate
                    // text views.
                    birthday = DateUtils.getNextDay(year + "-" + month + "-" + day, "280");
                    str = birthday.split("-");
                    tvYear.setText(str[0]);
                    tvMonth.setText(str[1]);
                    tvDay.setText(str[2]);
                    // The event is posted on every valid pick, so listeners get the date even if
                    // the user then leaves with the back icon instead of saving.
                    EventBus.getDefault().post(new EventMessage<String>(10004, birthday));
                }
            }
        });
    }

    /**
     * Applies the shared wheel style; it takes the WheelPicker base type, so the DatePicker can be
     * passed in.
     */
    private void setOptions(WheelPicker picker) {
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setContentPadding(20, 20);
        picker.setCancelTextColor(getResources().getColor(R.color.colorText99));

        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(color);
        picker.setSubmitTextSize(16);
        picker.setLabelTextColor(Color.BLACK);
        picker.setTopLineColor(Color.WHITE);
        picker.setTextSizeAutoFit(true);
        picker.setTextColor(getResources().getColor(R.color.colorText66));
        picker.setDividerColor(Color.WHITE);
        picker.setTextSize(20);
    }

    @OnClick(R.id.tv_other)
    public void onViewClicked() {
        // Posts the same 10004 event as a pick does, once a date is picked, then closes the screen.
        if (birthday != null) {
            EventBus.getDefault().post(new EventMessage<String>(10004, birthday));
        }
        // The screen closes whether or not a date was picked.
        finish();
    }

    @Override
    public void onNoData(String flag, String msg) {
        // No data and error both just dismiss the dialog that completeInfo shows.
        progress.dismiss();
    }

    @Override
    public void onDataChanged(String flag, Object data) {
        progress.dismiss();
        Gson gson = new Gson();
        // Only the flag that completeInfo gives to UploadHelper is handled; other flags only
        // dismiss the dialog.
        if (flag.equals("完善用户信息")) {
            MToast.showToast("保存成功!");
            try {
                JSONObject obj = new JSONObject((String) data);
                JSONObject object = obj.optJSONObject("value");
                // The Gson parse only gates the cache write; the raw "value" JSON string is what
                // gets stored.
                Customer customer = gson.fromJson(object.toString(), Customer.class);
                if (customer != null) {
                    // The preferences named "userinfo" are initialised before save writes to them.
                    CacheManager.getInstance().initSharePreferences(this, "userinfo");
                    CacheManager.getInstance().save("userinfo", object.toString());
                }
                // A JSONException skips finish, so the screen stays open after the success toast.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String flag, String msg) {
        progress.dismiss();
    }

    /**
     * The reply arrives through onDataChanged, onNoData or onError, each of which dismisses the
     * progress dialog shown here.
     */
    private void completeInfo() {
        progress.show();
        UploadHelper helper = new UploadHelper(this, "完善用户信息");
        helper.setOKListener(this);
        HashMap<String, Object> params = new HashMap<String, Object>() {
        };
        helper.sendUpLoadReq("http://api.pregnancy-app.example/apiPregOld/customer/update/perfectcustinfo", params);
    }


    //根据当前日期求前两个月
    private List<Integer> getBeforeTwoMonth(int curyear, int curmonth) {
        List<Integer> li = new ArrayList<>();
        // Months above 2 subtract two in the same year; months 1 and 2 wrap to 11 and 12 of the
        // previous year.
        if (curmonth > 2) {
            li.add(curyear);
            li.add(curmonth - 2);
        } else {
            li.add(curyear - 1);
            li.add(curmonth + 10);
        }
        return li;
    }
}
