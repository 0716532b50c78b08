/*
 * Records one eaten food through a form and sends it to the server as a RecordRequestBean. The two
 * launch methods fill Intent extras; onCreate reads them into fields in initData and then builds
 * the screen in initViews, which takes its default times and eat-out flag from BaseApplication and
 * hides or shows the name, heat and cookbook controls with setIntentData. While the activity is
 * registered on EventBus, a CookBookBean replaces the food data and redraws those controls. Saving
 * reads the labels, the checkbox and the scale value into the request; success posts FinishBean
 * and DietRefreshBean and closes the screen. onDestroy clears the times and eat-out flag shared
 * through BaseApplication.
 */
package com.welriren.myapreg.views.activity.diet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.deit.CookBookBean;
import com.welriren.myapreg.views.bean.home.deit.DietListBean;
import com.welriren.myapreg.views.bean.home.deit.DietRefreshBean;
import com.welriren.myapreg.views.bean.home.deit.FinishBean;
import com.welriren.myapreg.views.bean.home.deit.RecordRequestBean;
import com.welriren.myapreg.views.custom.diet.BaseScaleView;
import com.welriren.myapreg.views.custom.diet.CheckTextView;
import com.welriren.myapreg.views.custom.diet.HorizontalScaleScrollView;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.MLog;
import com.welriren.mylib.view.LoadingHelper;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseScaleView.OnScrollListener so the weight scale reports each new value to
 * onScaleScroll.
 */
public class FoodRecordActivity extends BaseActivity implements BaseScaleView.OnScrollListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.food_name)
    EditText foodName;
    @BindView(R.id.food_starttime_tv)
    TextView foodStarttimeTv;
    @BindView(R.id.food_startarrow_tv)
    TextView foodStartarrowTv;
    @BindView(R.id.food_startval_tv)
    TextView foodStartvalTv;
    @BindView(R.id.food_endtime_tv)
    TextView foodEndtimeTv;
    @BindView(R.id.food_endarrow_tv)
    TextView foodEndarrowTv;
    @BindView(R.id.food_endtval_tv)
    TextView foodEndtvalTv;
    @BindView(R.id.food_check_tv)
    CheckTextView foodCheckTv;
    @BindView(R.id.horizontalScale)
    HorizontalScaleScrollView horizontalScale;
    @BindView(R.id.food_weight_tv)
    TextView foodWeightTv;
    @BindView(R.id.food_arrow_tv)
    TextView foodArrowTv;
    @BindView(R.id.weight_cl)
    ConstraintLayout weightCl;
    @BindView(R.id.food_save_btn)
    Button foodSaveBtn;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.food_im)
    ImageView foodIm;
    @BindView(R.id.food_heat)
    TextView foodHeat;
    @BindView(R.id.food_cookbook)
    Button foodCookbook;
    @BindView(R.id.food_outside_cl)
    ConstraintLayout foodOutsideCl;
    private Dialog progress;
    /**
     * Starts at 100 and is replaced by the FOOD_WEIGHT extra, which also defaults to 100, so the
     * scale starts at 100 when the extra is absent.
     */
    private int foodWeight = 100;

    /**
     * Extra keys shared by launch and initData; a value put under one key must be read back under
     * the same key.
     */
    public static String FOOD_NAME = "dietFoodName";
    public static String FOOD_HEAT = "dietFoodHeat";
    public static String FOOD_TIME = "dietTimeInterval";
    public static String FOOD_IMG = "foodImg";
    public static String FOOD_ID = "foodId";
    public static String FOOD_SCANIMG = "dietFoodScanImg";
    public static String FOOD_ORIGIN = "dietFoodOrigin";
    public static String FOOD_ISREQUESTDDMID = "isRequestDdmId";
    public static String FOOD_WEIGHT = "dietWeight";
    public static String FOOD_UPDATE = "dietUpdate";
    public static String FOOD_DIETID = "dietid";

    private String dietFoodScanImg;
    private String dietFoodOrigin;
    /**
     * When true, the plan id cached for the member is put into the request as DdmId.
     */
    private boolean isRequestDdmid;
    /**
     * Together with dietFoodOrigin "3", hides the cookbook button and the heat label in
     * setIntentData.
     */
    private boolean isUpdate;
    /**
     * Id of an existing record; it is sent only when non-empty.
     */
    private String dietId;

    /**
     * Full entry for a known food, with its weight, whether an existing record is being updated,
     * and that record's id.
     */
    public static void launch(Context context, String foodName, String foodId,
                              String foodHeat, String foodImg, String foodOrigin, boolean isRequestDdmid,
                              int weight, boolean isUpdate, String dietId) {

        Intent intent = new Intent(context, FoodRecordActivity.class);
        intent.putExtra(FOOD_NAME, foodName);
        intent.putExtra(FOOD_HEAT, foodHeat);
        intent.putExtra(FOOD_IMG, foodImg);
        intent.putExtra(FOOD_ID, foodId);
        intent.putExtra(FOOD_ORIGIN, foodOrigin);
        intent.putExtra(FOOD_ISREQUESTDDMID, isRequestDdmid);
        intent.putExtra(FOOD_WEIGHT, weight);
        intent.putExtra(FOOD_UPDATE, isUpdate);
        intent.putExtra(FOOD_DIETID, dietId);
        context.startActivity(intent);
    }

    /**
     * Manual entry for a photographed dish: the name is typed in, the scan image is kept with the
     * record, and the cookbook button lets a dish be picked instead.
     */
    public static void launch(Context context, String foodImg, String dietFoodScanImg,
                              String foodOrigin, boolean isRequestDdmid) {
        // Passes no name, heat, id or weight, so the name field stays editable and the weight
        // starts at 100.
        Intent intent = new Intent(context, FoodRecordActivity.class);
        intent.putExtra(FOOD_IMG, foodImg);
        intent.putExtra(FOOD_SCANIMG, dietFoodScanImg);
        intent.putExtra(FOOD_ORIGIN, foodOrigin);
        intent.putExtra(FOOD_ISREQUESTDDMID, isRequestDdmid);
        context.startActivity(intent);
    }


    /**
     * 日历实例
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * 时间选择器
     */
    private TimePicker timePicker;
    private int color;
    /**
     * true：开始时间，false：结束时间
     */
    private boolean isClickStartTime = false;
    /**
     * Times as numbers. The labels show the same values, and the end-time check in the picker
     * compares against these fields.
     */
    private int startTimeHour = 0;
    private int startTimeMin = 0;
    private int endTimeHour = 0;
    private int endTimeMin = 0;
    /**
     * Sent as DietFoodNum; it is kept as text because it is copied straight into the request.
     */
    private String foodWeightStr = "100";

    private String foodNameStr = null;
    private String foodHeatStr = null;
    private String foodImgStr = null;
    private String foodIdStr = null;
    /**
     * Sent as "1" when the eat-out checkbox is ticked, else "0".
     */
    private int dietEatoutFlag = 0;
    /**
     * Unit sent with every record; the scale value is a count of this unit.
     */
    private String dietFoodUnit = "克";

    /**
     * Read from the Intent but not used elsewhere in this class.
     */
    private String foodTimeStr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodrecord);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // initData must run before initViews, which reads foodWeight and the food fields.
        initData();
        initViews();
    }

    private void initData() {
        Intent intent = getIntent();
        foodNameStr = intent.getStringExtra(FOOD_NAME);
        foodHeatStr = intent.getStringExtra(FOOD_HEAT);
        foodImgStr = intent.getStringExtra(FOOD_IMG);
        foodTimeStr = intent.getStringExtra(FOOD_TIME);
        foodIdStr = intent.getStringExtra(FOOD_ID);
        dietFoodScanImg = intent.getStringExtra(FOOD_SCANIMG);
        dietFoodOrigin = intent.getStringExtra(FOOD_ORIGIN);
        isRequestDdmid = intent.getBooleanExtra(FOOD_ISREQUESTDDMID, false);
        foodWeight = intent.getIntExtra(FOOD_WEIGHT, 100);
        isUpdate = intent.getBooleanExtra(FOOD_UPDATE, false);
        dietId = intent.getStringExtra(FOOD_DIETID);
    }

    private void initViews() {

        // Registers for CookBookBean events; onDestroy unregisters, so each instance registers
        // once.
        EventBus.getDefault().register(this);

        progress = LoadingHelper.create(FoodRecordActivity.this);

        Typeface iconFontFace = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

        ivBack.setTypeface(iconFontFace);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this, R.color.colorText10));
        tvTitle.setText(R.string.food_record_title);

        foodStarttimeTv.setTypeface(iconFontFace);
        foodStarttimeTv.setText(getResources().getString(R.string.icon_clock) + " 开始时间：");
        foodEndtimeTv.setTypeface(iconFontFace);
        foodEndtimeTv.setText(getResources().getString(R.string.icon_clock) + " 结束时间：");

        foodStartarrowTv.setTypeface(iconFontFace);
        foodStartarrowTv.setText(getResources().getString(R.string.icon_right));
        // Placeholder labels; setTime replaces both further down.
        foodStartvalTv.setText("9:00");

        foodEndarrowTv.setTypeface(iconFontFace);
        foodEndarrowTv.setText(getResources().getString(R.string.icon_right));
        foodEndtvalTv.setText("10:00");

        foodCheckTv.setTypeface(iconFontFace);
        foodCheckTv.setText(getResources().getString(R.string.icon_circle));

        // The scale, the label and the weight sent all start at the passed weight; scrolls change them.
        horizontalScale.setCurScale(foodWeight);
        foodWeightTv.setText("" + foodWeight);
        foodWeightStr = "" + foodWeight;

        foodArrowTv.setTypeface(iconFontFace);
        foodArrowTv.setText(getResources().getString(R.string.icon_right));

        horizontalScale.setOnScrollListener(this);

        setTime();

        setIntentData();
    }

    /**
     * Restores the times and the eat-out flag held in BaseApplication, or falls back to now for
     * the start and now plus 30 minutes for the end.
     */
    private void setTime() {
        BaseApplication baseApplication = BaseApplication.getInstance();
        String startTime = baseApplication.getStartTime();
        String endTime = baseApplication.getEndTime();
        if (TextUtils.isEmpty(startTime)) {
            startTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
            startTimeMin = calendar.get(Calendar.MINUTE);
        } else {
            // Expects "H:mm"-style text. Without a colon, both fields keep their value of 0 and
            // the label shows "00:00".
            if (startTime.contains(":")) {
                startTimeHour = Integer.parseInt(startTime.split(":")[0]);
                startTimeMin = Integer.parseInt(startTime.split(":")[1]);
            }
        }
        String startTimeStr = getStartTime();
        foodStartvalTv.setText(startTimeStr);

        if (TextUtils.isEmpty(endTime)) {
            endTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
            // The minute may go past 59 here; getEndTime carries it, for example 14:45 becomes
            // hour 14, minute 75, and then 15:15.
            endTimeMin = calendar.get(Calendar.MINUTE) + 30;
        } else {
            if (endTime.contains(":")) {
                endTimeHour = Integer.parseInt(endTime.split(":")[0]);
                endTimeMin = Integer.parseInt(endTime.split(":")[1]);
            }
        }

        String endTimeStr = getEndTime();
        foodEndtvalTv.setText(endTimeStr);

        // Keeps the eat-out choice that was last stored in BaseApplication.
        foodCheckTv.setChecked(baseApplication.isEatOutSide());
    }

    /**
     * Normalises the end fields themselves, not just the text: a minute of 60 or more adds one
     * hour and keeps the remainder. It then zero-pads both parts, so 9 and 5 give "09:05".
     */
    private String getEndTime() {
        if (endTimeMin >= 60) {
            endTimeHour += 1;
            endTimeMin = endTimeMin % 60;
        }
        String hour = endTimeHour < 10 ? "0" + endTimeHour : "" + endTimeHour;
        String min = endTimeMin < 10 ? "0" + endTimeMin : "" + endTimeMin;

        String endTime = hour + ":" + min;
        if (endTimeMin < 10) {
            endTime = hour + ":" + "0" + endTimeMin;
        }

        return endTime;
    }

    /**
     * Zero-pads both parts without changing the fields, so hour 8 and minute 7 give "08:07".
     */
    private String getStartTime() {
        String min = startTimeMin < 10 ? ":" + "0" + startTimeMin : ":" + startTimeMin;
        String hour = startTimeHour < 10 ? "0" + startTimeHour : "" + startTimeHour;
        return hour + min;
    }

    /**
     * With no known name, the field is editable, focused and the keyboard is forced up. With a
     * name, it is locked and shows that name.
     */
    private void foodNameEnable() {

        if (TextUtils.isEmpty(foodNameStr)) {
            foodName.setEnabled(true);
            foodName.setFocusable(true);
            foodName.setFocusableInTouchMode(true);
            foodName.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//设置软键盘模式
        } else {
            foodName.setEnabled(false);
            foodName.setText(foodNameStr);
        }
    }

    /**
     * Runs on the main thread because it updates views. It overwrites name, id and heat, marks the
     * origin as "1" and redraws the screen, which locks the name field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseFromCoockBook(CookBookBean bean) {
        foodNameStr = bean.getDietFoodName();
        dietFoodOrigin = "1";
        foodIdStr = bean.getDietFoodId();
        foodHeatStr = bean.getDietFoodHeat();
        setIntentData();
    }


    /**
     * Redraws the heat label, food image, cookbook button and name field from the current fields,
     * both at start and after a cookbook pick.
     */
    private void setIntentData() {
        if (!TextUtils.isEmpty(foodHeatStr)) {
            foodHeat.setVisibility(View.VISIBLE);
            foodHeat.setText(foodHeatStr + "kcal/100g");
        } else {
            foodHeat.setVisibility(View.INVISIBLE);
            foodHeat.setText("0kcal/100g");
        }

        // With no image URL, the ImageView keeps whatever it showed before.
        if (!TextUtils.isEmpty(foodImgStr)) {
            Glide.with(this).load(foodImgStr).into(foodIm);
        }

        // For a scanned dish the heat label stays hidden. The cookbook button is shown unless an
        // origin-"3" record is being updated.
        if (!TextUtils.isEmpty(dietFoodScanImg)) {

            if (isUpdate && TextUtils.equals(dietFoodOrigin, "3")) {
                foodCookbook.setVisibility(View.INVISIBLE);
                foodHeat.setVisibility(View.INVISIBLE);
            } else {
                foodCookbook.setVisibility(View.VISIBLE);
                foodHeat.setVisibility(View.INVISIBLE);
            }

        } else {
            // Without a scan image the cookbook button is hidden. In the non-update case the heat
            // label is made visible, which overrides the visibility set above, so an empty heat
            // shows "0kcal/100g".
            if (isUpdate && TextUtils.equals(dietFoodOrigin, "3")) {
                foodCookbook.setVisibility(View.INVISIBLE);
                foodHeat.setVisibility(View.INVISIBLE);
            } else {
                foodCookbook.setVisibility(View.INVISIBLE);
                foodHeat.setVisibility(View.VISIBLE);
            }
        }

        // Runs last so that a name taken from a cookbook pick locks the field.
        foodNameEnable();
    }

    /**
     * Requires a non-empty name. Times are sent as the labels show them. The quantity is
     * foodWeightStr: the passed weight, then what onScaleScroll reports.
     */
    private void postJson() {
        // Checks the text in the field, not foodNameStr, so a typed name is accepted.
        if (TextUtils.isEmpty(foodName.getText().toString())) {
            showToastMsg("请输入菜品名称");
            return;
        }
        if (!progress.isShowing()) {
            progress.show();
        }
        // Plan id stored per member under the "MethodId" cache; null when none is stored.
        String ddmId = CacheManager.getInstance("MethodId").read(GreenDaoManager.findMemberId(), null);
        dietEatoutFlag = foodCheckTv.isChecked() ? 1 : 0;

        // Times are read from the labels, so they use whatever format the picker wrote into them.
        String dietEndTime = foodEndtvalTv.getText().toString();
        String dietStartTime = foodStartvalTv.getText().toString();
        BaseApplication baseApplication = BaseApplication.getInstance();
        RecordRequestBean record = new RecordRequestBean();
        record.setCustId(GreenDaoManager.findMemberId());
        if (isRequestDdmid) {
            record.setDdmId(ddmId);
            MLog.e("FoodRecord","记录界面 方案Id = "+ddmId);
        }
        if (!TextUtils.isEmpty(dietId)){
            record.setDietId(dietId);
        }
        // Without a cached plan id the date is today in yyyy-MM-dd; with one, it is the diet date
        // held in BaseApplication.
        record.setDietDate(ddmId == null ? DateUtils.getUserDate("yyyy-MM-dd") : baseApplication.getDietDate());
        record.setDietEatoutFlag("" + dietEatoutFlag);
        record.setDietEndTime(dietEndTime);
        record.setDietFoodNum(foodWeightStr);
        record.setDietFoodName(foodName.getText().toString());
        record.setDietStartTime(dietStartTime);
        // The meal slot comes from BaseApplication, not from this screen.
        record.setDietTimeInterval(baseApplication.getTimeInterval());
        record.setDietFoodUnit(dietFoodUnit);

        if (!TextUtils.isEmpty(foodIdStr)) {
            record.setDietFoodId(foodIdStr);
        }
        if (!TextUtils.isEmpty(dietFoodScanImg)) {
            record.setDietFoodScanImg(dietFoodScanImg);
        }


        // Sent even when null, unlike the optional fields above.
        record.setDietFoodOrigin(dietFoodOrigin);

        record(record);
    }

    /**
     * Posts the record through the API. Both callbacks call dismissLoading; errors only show the
     * message, so the form stays open for another try.
     */
    private void record(RecordRequestBean record) {
        new RetrofitHelper().getMntApi().record(record)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<DietListBean>() {
                    @Override
                    public void onErrorT(String s) {
                        ToastUtil.showMessage(s);
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(DietListBean o) {
                        dismissLoading();
                        showToastMsg("保存成功");
                        // Other screens listening for these events can close or reload; finish
                        // then closes this one.
                        EventBus.getDefault().post(new FinishBean());
                        EventBus.getDefault().post(new DietRefreshBean());
                        finish();
                    }
                });
    }

    /**
     * Clears the shared times and eat-out flag so the next record starts from the current-time
     * defaults, and drops the EventBus registration made in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication baseApplication = BaseApplication.getInstance();
        baseApplication.setEndTime(null);
        baseApplication.setStartTime(null);
        baseApplication.setEatOutSide(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new 24-hour picker on each tap, starting at the given time; isClickStartTime
     * decides which time a pick changes.
     */
    private void initTimePicker(int hour, int min) {
        timePicker = new TimePicker(this, TimePicker.HOUR_24);
        setOptions(timePicker);
        timePicker.setCycleDisable(false);//允许循环
        timePicker.setSelectedItem(hour, min);
        timePicker.setDividerRatio(0.7f);
        timePicker.setTitleText("请选择时间");
        timePicker.setLabel(":", "");
        timePicker.setTitleTextColor(Color.WHITE);
        timePicker.setTitleTextSize(18);
        timePicker.setOnTimePickListener((hour1, minute) -> {

            String startValue = hour1 + ":" + minute;
            // A new start time also moves the end time and its label to the same value, so the end
            // can never come before the start.
            if (isClickStartTime) {
                startTimeHour = Integer.parseInt(hour1);
                startTimeMin = Integer.parseInt(minute);
                foodStartvalTv.setText(startValue);
                foodEndtvalTv.setText(startValue);

                endTimeHour = Integer.parseInt(hour1);
                endTimeMin = Integer.parseInt(minute);
            } else {
                // Compares with the stored start time. For example, start 10:30 and a pick of
                // 10:15: the hours are equal and 30 > 15, so a toast is shown and nothing changes.
                if (startTimeHour > Integer.parseInt(hour1)) {
                    showToastMsg("开始时间大于结束时间");
                    return;
                } else if (startTimeHour == Integer.parseInt(hour1)) {
                    if (startTimeMin > Integer.parseInt(minute)) {
                        showToastMsg("开始时间大于结束时间");
                        return;
                    }
                }
                foodEndtvalTv.setText(startValue);
                endTimeHour = Integer.parseInt(hour1);
                endTimeMin = Integer.parseInt(minute);
            }


        });

        // Resets the flag whenever the picker closes, so a later pick never changes the start time
        // by mistake.
        timePicker.setOnDismissListener(dialog -> isClickStartTime = false);
    }

    /**
     * 设置{@link TimePicker}的公共属性
     *
     * @param picker
     */
    private void setOptions(WheelPicker picker) {
        // Main colour used for the header background, labels, items and divider.
        color = getResources().getColor(R.color.colorMain);
        // 设置顶部背景颜色
        picker.setTopBackgroundColor(color);
        picker.setTextSize(18);
        picker.setContentPadding(20, 20);
        // 设置取消文字颜色
        picker.setCancelTextColor(Color.WHITE);
        picker.setCancelTextSize(18);
        // 设置确定文字颜色
        picker.setSubmitTextColor(Color.WHITE);
        picker.setSubmitTextSize(18);
        // 设置单位文字颜色
        picker.setLabelTextColor(color);
        // 设置数条目文字颜色
        picker.setTextColor(color);
        // 设置分割线颜色
        picker.setDividerColor(color);
        // 设置文字大小
        picker.setTextSize(18);
    }

    /**
     * Each tap flips the eat-out state that postJson reads.
     */
    @OnClick(R.id.food_check_tv)
    public void onViewClicked() {
        foodCheckTv.setChecked(!foodCheckTv.isChecked());
    }

    /**
     * Updates the label and the weight that will be sent; foodWeight keeps its starting value.
     */
    @Override
    public void onScaleScroll(int scale) {
        foodWeightTv.setText("" + scale);
        foodWeightStr = "" + scale;
    }

    @OnClick(R.id.food_save_btn)
    public void onSaveBtnClicked() {
        postJson();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.food_endtval_tv)
    public void onFoodEndtvalTvClicked() {
        // Set before the picker is built so its listener changes the end time.
        isClickStartTime = false;
        initTimePicker(endTimeHour, endTimeMin);
        timePicker.show();
    }

    @OnClick(R.id.food_startval_tv)
    public void onFoodStartvalTvClicked() {
        // Set to true so the pick changes the start time and resets the end time to match.
        isClickStartTime = true;
        initTimePicker(startTimeHour, startTimeMin);
        timePicker.show();
    }

    public void showToastMsg(String str) {
        ToastUtil.showMessage(str);
    }

    /**
     * Opens a web page that helps estimate the weight.
     */
    @OnClick(R.id.weight_cl)
    public void onWeightClicked() {
        WebViewActivity.actionStart(this, "估算重量", "https://app.example/food/case",
                null, null, null, null, null);
    }

    /**
     * A dish picked there reaches this screen as a CookBookBean through chooseFromCoockBook while
     * the activity is registered.
     */
    @OnClick(R.id.food_cookbook)
    public void onCookBookBtnClicked() {
        CookBookActivity.launch(this, true);
    }
}
