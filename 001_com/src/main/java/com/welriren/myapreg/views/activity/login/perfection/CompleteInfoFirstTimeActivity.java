/*
 * Collects a first-time user's birth date, nation, height, pre-pregnancy weight, due date and
 * fetus count, then posts them to the server as one profile update. onCreate builds the date
 * picker, nation pop window and fetus-count picker, then requests the nation list. The reply fills
 * the lists the pop window reads. The due date comes back from the calculator page as an event
 * with code 10004. Save runs checkInfo and then upPregInfo, and a successful reply caches the
 * returned customer JSON and an "isFull" flag before opening MainActivity and closing this page.
 */
package com.welriren.myapreg.views.activity.login.perfection;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.info.status.date.PregnantCalculatorActivity;
import com.welriren.myapreg.views.custom.dialog.SingleChoicePopWindow;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.user.Customer;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.MToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the OKCallback for both of its requests, and the callbacks tell them apart by the tag
 * string passed to each DataRequest.
 */
public class CompleteInfoFirstTimeActivity extends BaseActivity implements OKCallback {

    @BindView(R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(R.id.et_pre_high)
    EditText etPreHigh;
    @BindView(R.id.et_pre_weight)
    EditText etPreWeight;
    @BindView(R.id.et_in_pregnant_weight)
    EditText etInPregnantWeight;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.layout_race)
    ConstraintLayout layoutRace;
    @BindView(R.id.tv_due_date_choose)
    TextView tvDueDateChoose;
    @BindView(R.id.layout_baby_sum)
    ConstraintLayout tvSendFirst;

    /**
     * Today's date as strings, set in initDataPicker, with month and day zero-padded to two
     * digits: March 5 gives "03" and "05".
     */
    private String curyear = "";
    private String curmonth = "";
    private String curday = "";
    private int color; // 确认颜色
    private int color1; // 取消颜色
    private DatePicker datePicker;
    private OptionPicker optionPicker;
    private SingleChoicePopWindow mSingleChoicePopWindow;
    /**
     * Nation names in display order, filled from raceList's keys once the nation list arrives; the
     * pop window is built with this same list object before any data is in it.
     */
    private List<String> cityname = new ArrayList<>(); // 民族列表 给用户显示的
    /**
     * codeValue of the chosen nation, set only by the pop window's OK button and sent as
     * custNation.
     */
    private String race; // 民族id
    /**
     * Keyed by codeName with codeValue as value; a repeated codeName keeps its first position and
     * takes the later value.
     */
    private Map<String, String> raceList = new LinkedHashMap<>(); //民族列表
    /**
     * Fetus-count choices shown by optionPicker; upPregInfo maps them in this order to "1", "2"
     * and "3".
     */
    private String[] strs = new String[]{"单胎", "双胎", "多胎"};
    /**
     * codeValue of each nation in server order; it lines up index by index with cityname only
     * while all codeNames are distinct.
     */
    private List<String> racelist=new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_birth_pic)
    TextView tvBirthPic;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.iv8)
    TextView iv8;
    @BindView(R.id.tv_pre_high)
    TextView tvPreHigh;
    @BindView(R.id.tv_pre_high_pic)
    TextView tvPreHighPic;
    @BindView(R.id.tv_pre_cm)
    TextView tvPreCm;
    @BindView(R.id.tv_pre_weight)
    TextView tvPreWeight;
    @BindView(R.id.tv_pre_weight_pic)
    TextView tvPreWeightPic;
    @BindView(R.id.tv_pre_kg)
    TextView tvPreKg;
    @BindView(R.id.tv_pre_bmi)
    TextView tvPreBmi;
    @BindView(R.id.tv_pre_bmi_pic)
    TextView tvPreBmiPic;
    @BindView(R.id.tv_pre_bmi_result)
    TextView tvPreBmiResult;
    @BindView(R.id.fix_birth_go)
    ImageView fixBirthGo;
    @BindView(R.id.fix_race_go)
    ImageView fixRaceGo;
    @BindView(R.id.tv_in_pregnant_weight)
    TextView tvInPregnantWeight;
    @BindView(R.id.tv_in_pregnant_weight_pic)
    TextView tvInPregnantWeightPic;
    @BindView(R.id.tv_in_pregnant_kg)
    TextView tvInPregnantKg;
    @BindView(R.id.layout_birth)
    ConstraintLayout layoutBirth;
    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_due_date_pic)
    TextView tvDueDatePic;
    @BindView(R.id.fix_due_date_go)
    ImageView fixDueDateGo;
    @BindView(R.id.layout_due_date)
    ConstraintLayout layoutDueDate;
    @BindView(R.id.tv_baby_sum)
    TextView tvBabySum;
    @BindView(R.id.tv_baby_sum_pic)
    TextView tvBabySumPic;
    @BindView(R.id.tv_baby_sum_choose)
    TextView tvBabySumChoose;
    @BindView(R.id.fix_baby_sum_go)
    ImageView fixBabySumGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the init methods, since they all touch bound views;
        // initDataPicker must also precede initPregnantNumPicker, because setOptions reads the
        // colors it sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info_first);
        ButterKnife.bind(this);
        initView();
        initDataPicker();
        initPopWindow();
        initPregnantNumPicker();
        getRace();
    }


    private void initView() {
        tvTitle.setText("完善信息");
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText66));

        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

        tvBirthPic.setTypeface(typeface);
        tvBirthPic.setText(getResources().getString(R.string.icon_birth));

        iv8.setTypeface(typeface);
        iv8.setText(getResources().getString(R.string.icon_race));

        tvPreHighPic.setTypeface(typeface);
        tvPreHighPic.setText(getResources().getString(R.string.icon_high));

        tvPreWeightPic.setTypeface(typeface);
        tvPreWeightPic.setText(getResources().getString(R.string.icon_weight));

        tvDueDatePic.setTypeface(typeface);
        tvDueDatePic.setText(getResources().getString(R.string.icon_due_date));

        tvBabySumPic.setTypeface(typeface);
        tvBabySumPic.setText(getResources().getString(R.string.icon_baby_sum));
    }


    /**
     * Birth dates can range from the same day a hundred years ago up to today, with 1990-06-15
     * selected first.
     */
    private void initDataPicker() {
        // 日期选择控件颜色
        color = getResources().getColor(R.color.color_ok);
        color1 = getResources().getColor(R.color.colorText99);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        curyear = year + "";
        // Calendar.MONTH is zero-based, so 1 is added: January gives 0 + 1 = 1, padded to "01".
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            curmonth = "0" + month;
        } else {
            curmonth = month + "";
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            curday = "0" + day;
        } else {
            curday = day + "";
        }

        datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        // For today Y-M-D, the wheel spans (Y-100)-M-D to Y-M-D.
        datePicker.setRangeStart(year - 100, month, day);
        datePicker.setRangeEnd(year, month, day);//最大日期
        datePicker.setSelectedItem(1990, 6, 15);
        datePicker.setTitleText("请选择日期");
        datePicker.setTitleTextColor(Color.BLACK);
        datePicker.setTitleTextSize(16);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String currentDate = DateUtils.getUserDate("yyyy-MM-dd");

                // Compares the dates as strings, which orders them correctly only when both have
                // the same zero-padded yyyy-MM-dd shape, e.g. "2001-09-30" < "2001-10-01". A later
                // date shows a toast and leaves the birth field unchanged.
                if ((year + "-" + month + "-" + day).compareTo(currentDate) > 0) {
                    MToast.showToast("不能选择未来日期");
                } else {
                    tvUserBirth.setText(year + "-" + month + "-" + day);
                }
            }
        });
    }

    /**
     * Shared wheel styling for both pickers, using the confirm color (color) and the cancel color
     * (color1).
     */
    private void setOptions(WheelPicker picker) {
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setContentPadding(20, 20);
        picker.setCancelTextColor(color1);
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


    /**
     * The window starts with an empty cityname; its rows come from the nation-list reply.
     */
    public void initPopWindow() {
        mSingleChoicePopWindow = new SingleChoicePopWindow(this, mRootView, cityname);
        mSingleChoicePopWindow.setTitle("请选择民族");
        // 保存 回调
        mSingleChoicePopWindow.setOnOKButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectItem = mSingleChoicePopWindow.getSelectItem();
                // The index is checked only against cityname, and the same index then reads
                // racelist, so both lists must be the same length.
                if (cityname != null && cityname.size() > selectItem) {
                    tvChoose.setText(cityname.get(selectItem));
                    race = racelist.get(selectItem);
                }
            }
        });
    }

    /*
    * 获取民族
    * */
    private void getRace() {
        // The tag "获取民族列表" is what routes the reply to the nation branch of onDataChanged.
        DataRequest request = new DataRequest(this, "获取民族列表");
        request.setOKListener(this);
        request.setCache(true);
        request.sendPOSTRequest("https://api.app.example/apiPregOld/code/getcodebykind", new HashMap<String, String>() {{
            put("codeKind", "NATION");
        }});
    }

    @Override
    public void onDataChanged(String tag, Object result) {
        progress.dismiss();
        Gson gson = new Gson();
        if (tag.equals("获取民族列表")) {
            try {
                // Expects {"value":[{"codeName":..,"codeValue":..},...]}. A JSONException is only
                // printed, and any entries added before it stay in the lists.
                JSONObject jsonObject = new JSONObject((String) result);
                JSONArray listbean = jsonObject.getJSONArray("value");
                for (int i = 0; i < listbean.length(); i++) {
                    JSONObject bean = listbean.getJSONObject(i);
                    raceList.put(bean.getString("codeName"), bean.getString("codeValue"));
                    racelist.add(bean.getString("codeValue"));
                }

                // cityname is rebuilt from the keys in insertion order, so it holds one entry per
                // distinct codeName.
                Iterator<String> iter = raceList.keySet().iterator();
                while (iter.hasNext()) {
                    cityname.add(iter.next());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("第一次完善用户信息")) {
            // The toast is shown before the reply is parsed, so it appears even when parsing then
            // fails.
            MToast.showToast("保存成功!");
            try {
                JSONObject jsonObject = new JSONObject((String) result);
                JSONObject custombj = jsonObject.optJSONObject("value");
                // The returned customer is parsed only to check that it is non-null; the cache
                // stores the raw JSON text.
                Customer customer = gson.fromJson(custombj.toString(), Customer.class);
                if (customer != null) {
                    // Each save is preceded by initSharePreferences with the same name as its key,
                    // "userinfo" here and "isFull" below.
                    CacheManager.getInstance().initSharePreferences(this, "userinfo");
                    CacheManager.getInstance().save("userinfo", custombj.toString());
                }
                CacheManager.getInstance().initSharePreferences(this, "isFull");
                CacheManager.getInstance().save("isFull", "1");
                // Finishing after starting MainActivity takes this page off the back stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, String err) {
        progress.dismiss();
        // Only a failed save with a non-empty message shows a toast; a failed nation-list request
        // is dismissed silently.
        if ("第一次完善用户信息".equals(tag) && !TextUtils.isEmpty(err)) {
            MToast.showToast(err);
        }
    }

    @Override
    public void onNoData(String tag, String err) {

    }

    @OnClick({R.id.layout_birth, R.id.layout_race, R.id.layout_due_date,R.id.layout_baby_sum, R.id.tv_other})
    public void onViewClicked(View view) {
        // A click is dropped whenever PreventClicksUtil.check returns true for the view's id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_other:
                checkInfo();
                break;
            case R.id.layout_birth:
                datePicker.show();
                break;
            case R.id.layout_race:
                mSingleChoicePopWindow.show(true);
                break;
            case R.id.layout_due_date:
                // The calculator is opened without expecting a result; its date returns through
                // onReceiveEvent.
                Intent due_intent = new Intent();
                due_intent.setClass(this, PregnantCalculatorActivity.class);
                startActivity(due_intent);
                break;
            case R.id.layout_baby_sum:
                optionPicker.show();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with its own toast. "请选择"
     * is the placeholder text, so a field still showing it counts as unset. The height and weight
     * messages quote the ranges expected by VerifyUtil, and upPregInfo runs only when every check
     * passes.
     */
    private void checkInfo() {
        if (TextUtils.isEmpty(tvUserBirth.getText().toString()) || tvUserBirth.getText().toString().equals("请选择")) {
            MToast.showToast("请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(tvChoose.getText().toString()) || tvChoose.getText().toString().equals("请选择")) {
            MToast.showToast("请选择民族");
            return;
        }
        if (TextUtils.isEmpty(etPreHigh.getText().toString())) {
            MToast.showToast("请填写身高");
            return;
        }

        if (!TextUtils.isEmpty(etPreHigh.getText().toString())) {
            if (!VerifyUtil.isRightHeight(etPreHigh.getText().toString())) {
                MToast.showToast("请填写正确身高(100-230 cm)");
                return;
            }
        }
        if (TextUtils.isEmpty(etPreWeight.getText().toString())) {
            MToast.showToast("请填写孕前体重");
            return;
        }
        if (!TextUtils.isEmpty(etPreWeight.getText().toString())) {
            if (!VerifyUtil.isRightWeight(etPreWeight.getText().toString())) {
                MToast.showToast("请填写正确体重(0.1-150.0 kg)");
                return;
            }
        }

        if (TextUtils.isEmpty(tvDueDateChoose.getText().toString()) || tvDueDateChoose.getText().toString().equals("请选择")) {
            MToast.showToast("请选择预产期");
            return;
        }
        if (TextUtils.isEmpty(tvBabySumChoose.getText().toString()) || tvBabySumChoose.getText().toString().equals("请选择")) {
            MToast.showToast("请选择胎数");
            return;
        }
        upPregInfo();
    }

    /**
     * Cycling is disabled, so the three choices don't wrap around.
     */
    private void initPregnantNumPicker() {
        optionPicker = new OptionPicker(this, strs);
        setOptions(optionPicker);
        optionPicker.setCycleDisable(true);
        optionPicker.setDividerRatio(0.85f);//分割线与文字高度比例
        optionPicker.setTitleText("请选择胎数");
        optionPicker.setTitleTextColor(Color.BLACK);
        optionPicker.setTitleTextSize(16);

        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Stores only the label; upPregInfo turns it into a number.
                tvBabySumChoose.setText(item);
            }
        });
    }

    /*
     * 提交个人信息
     * */
    private void upPregInfo() {
        // The tag "第一次完善用户信息" routes the reply to the save branch and lets onError show its
        // message.
        DataRequest request = new DataRequest(this, "第一次完善用户信息");
        request.setOKListener(this);
        // Every value is read from the views at send time. race is non-null here because checkInfo
        // rejects an unset nation label, and that label is set together with race.
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("custBirthday", tvUserBirth.getText().toString());
                // custId comes from the customer already held by CustManager.
                put("custId", CustManager.getInstance(CompleteInfoFirstTimeActivity.this).getCustomer().getCustId());
                put("pregBeforeWeight", etPreWeight.getText().toString());
                put("custNation", race);
                put("pregHeight", etPreHigh.getText().toString());
                put("pregExpectingDate", tvDueDateChoose.getText().toString());
                // Turns the label into a count: "双胎" sends pregEmbryoNum "2". Any other label
                // leaves the key out of the request.
                if(!TextUtils.isEmpty(tvBabySumChoose.getText().toString())
                        &&tvBabySumChoose.getText().toString().equals("单胎")){
                    put("pregEmbryoNum","1");
                }else if(!TextUtils.isEmpty(tvBabySumChoose.getText().toString())
                        &&tvBabySumChoose.getText().toString().equals("双胎")){
                    put("pregEmbryoNum","2");
                }else if(!TextUtils.isEmpty(tvBabySumChoose.getText().toString())
                        &&tvBabySumChoose.getText().toString().equals("多胎")){
                    put("pregEmbryoNum","3");
                }
            }
        };
        // The matching dismiss is in onDataChanged or onError.
        progress.show();
        // Posts the form fields; the reply arrives in onDataChanged or onError.
        request.sendPOSTRequest("https://api.app.example/apiPregOld/customer/update/perfectcustinfo", params);
    }

    @Override
    public boolean useEventBus() {
        // Registering with the event bus is what lets onReceiveEvent get the calculator's due
        // date.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // 预产期计算页返回的预产期
        if (message.getCode() == 10004) {
            tvDueDateChoose.setText(message.getData().toString() + "");
        }
    }
}
