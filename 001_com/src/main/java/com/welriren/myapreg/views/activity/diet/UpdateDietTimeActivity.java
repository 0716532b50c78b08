/*
 * Lets the user change the start time, end time and eat-out flag of one meal slot on one diet
 * date, then saves them to the server. launch packs the meal data into Intent extras, and
 * initViews reads them back, fills the labels and parses the "HH:mm" times into four hour and
 * minute fields. Those fields are the shared state: the start and end pickers open on them, check
 * each pick against the other end, and overwrite them only when the pick keeps start no later than
 * end. Tapping save sends the shown times and checkbox state, and a true reply posts
 * DietRefreshBean and closes the screen.
 */
package com.welriren.myapreg.views.activity.diet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.home.deit.DietRefreshBean;
import com.welriren.myapreg.views.bean.home.deit.UpdateTimeBean;
import com.welriren.myapreg.views.custom.diet.CheckTextView;
import com.welriren.mylib.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UpdateDietTimeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAdviseTime)
    TextView tvAdviseTime;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.tvLiftStart)
    TextView tvLiftStart;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvRightStart)
    TextView tvRightStart;
    @BindView(R.id.tvLiftEnd)
    TextView tvLiftEnd;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvRightEnd)
    TextView tvRightEnd;
    @BindView(R.id.food_check_tv)
    CheckTextView foodCheckTv;
    @BindView(R.id.clFoodOutside)
    ConstraintLayout clFoodOutside;

    /**
     * Rebuilt on every tap of its row, so each opening starts from the currently accepted start
     * time; endPicker works the same way for the end time.
     */
    private TimePicker startPicker;
    private TimePicker endPicker;
    /**
     * Main theme color, reloaded from resources in setOptions each time a picker is styled.
     */
    private int color;
    /**
     * Scratch calendar used only in initViews to split each parsed time into hour and minute.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Last accepted start and end times. They seed the pickers and are the bounds each picker
     * checks against, and they stay 0 if the passed times cannot be parsed.
     */
    private int startTimeHour = 0;
    private int startTimeMin = 0;
    private int endTimeHour = 0;
    private int endTimeMin = 0;
    /**
     * Copied from the launch Intent. dietDate and dietTimeInterval go back unchanged in the save
     * request, while the flag and times sent are the ones shown on screen.
     */
    private String dietDate = "";
    private String dietEatoutFlag = "";
    private String dietStartTime = "";
    private String dietEndTime = "";
    /**
     * The "1" default is replaced in initViews by the Intent extra, which then selects the meal
     * label in the switch there.
     */
    private String dietTimeInterval = "1";

    /**
     * The extra keys here must match the ones read in initViews; the times are expected as "HH:mm"
     * strings and dietEatoutFlag as "1" for eating out.
     */
    public static void launch(Context context, String dietDate, String dietEatoutFlag, String dietStartTime, String dietEndTime, String dietTimeInterval) {
        Intent intent = new Intent(context, UpdateDietTimeActivity.class);
        intent.putExtra("dietDate", dietDate);
        intent.putExtra("dietEatoutFlag", dietEatoutFlag);
        intent.putExtra("dietStartTime", dietStartTime);
        intent.putExtra("dietEndTime", dietEndTime);
        intent.putExtra("dietTimeInterval", dietTimeInterval);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_diettime);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        dietDate = getIntent().getStringExtra("dietDate");
        dietEatoutFlag = getIntent().getStringExtra("dietEatoutFlag");
        dietStartTime = getIntent().getStringExtra("dietStartTime");
        dietEndTime = getIntent().getStringExtra("dietEndTime");
        dietTimeInterval = getIntent().getStringExtra("dietTimeInterval");

        // The back, clock and arrow glyphs come from this asset font, so each icon view gets the
        // typeface before its glyph string is set.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvLiftStart.setTypeface(iconfont);
        tvLiftStart.setText(getResources().getString(R.string.icon_clock));
        tvLiftEnd.setTypeface(iconfont);
        tvLiftEnd.setText(getResources().getString(R.string.icon_clock));
        tvRightStart.setTypeface(iconfont);
        tvRightStart.setText(getResources().getString(R.string.icon_right));
        tvRightEnd.setTypeface(iconfont);
        tvRightEnd.setText(getResources().getString(R.string.icon_right));

        tvTitle.setText("修改餐次时间");
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText66));
        tvOther.setVisibility(View.VISIBLE);

        // The raw strings are shown as passed, and they are what gets saved if the user never
        // picks a new time.
        tvStartTime.setText(dietStartTime);
        tvEndTime.setText(dietEndTime);

        // Only the exact string "1" checks the box; null or any other value leaves it unchecked.
        if ("1".equals(dietEatoutFlag)) {
            foodCheckTv.setChecked(true);
        } else {
            foodCheckTv.setChecked(false);
        }

        // Values "1" to "6" each set a meal name and a suggested time window; any other value
        // leaves both views as the layout defines them.
        switch (dietTimeInterval) {
            case "1":
                tvType.setText("早餐");
                tvAdviseTime.setText("建议时间：6:00-9:00");
                break;
            case "2":
                tvType.setText("早加餐");
                tvAdviseTime.setText("建议时间：9:00-11:00");
                break;
            case "3":
                tvType.setText("午餐");
                tvAdviseTime.setText("建议时间：11:00-13:00");
                break;
            case "4":
                tvType.setText("午加餐");
                tvAdviseTime.setText("建议时间：13:00-16:00");
                break;
            case "5":
                tvType.setText("晚餐");
                tvAdviseTime.setText("建议时间：17:00-19:00");
                break;
            case "6":
                tvType.setText("晚加餐");
                tvAdviseTime.setText("建议时间：19:00-21:00");
                break;
        }

        // Both times are parsed before any field changes, so if either fails to parse, the toast
        // shows and none of the four fields is updated. For example, "07:30" yields startTimeHour
        // 7 and startTimeMin 30.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date startTime = sdf.parse(dietStartTime);
            Date endTime = sdf.parse(dietEndTime);
            calendar.setTime(startTime);
            startTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
            startTimeMin = calendar.get(Calendar.MINUTE);
            calendar.setTime(endTime);
            endTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
            endTimeMin = calendar.get(Calendar.MINUTE);
        } catch (ParseException e) {
            ToastUtil.showMessage(e.getMessage());
        }
    }

    /**
     * Builds a fresh start picker preset to the given time. A pick is stored only when it is not
     * later than the accepted end time: with end 10:15, picking 10:30 passes the hour test (10 is
     * not above 10) but fails the minute test (30 > 15), so the toast shows and the start is
     * unchanged, while picking 10:15 is accepted because equal times pass.
     */
    private void initStartPicker(int hour, int minute) {
        startPicker = new TimePicker(UpdateDietTimeActivity.this, 3);
        setOptions(startPicker);
        startPicker.setCycleDisable(false);
        startPicker.setSelectedItem(hour, minute);
        startPicker.setDividerRatio(0.7F);
        startPicker.setTitleText("请选择时间");
        startPicker.setLabel(":", "");
        startPicker.setTitleTextColor(0xFFFFFFFF);
        startPicker.setTitleTextSize(18);
        startPicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picker delivers hour and minute as strings; they are parsed for the
                // comparisons and joined with ":" for display.
                String startTime = hour + ":" + minute;
                if (Integer.parseInt(hour) > endTimeHour) {
                    ToastUtil.showMessage("开始时间大于结束时间");
                } else if (Integer.parseInt(hour) == endTimeHour && Integer.parseInt(minute) > endTimeMin) {
                    ToastUtil.showMessage("开始时间大于结束时间");
                } else {
                    startTimeHour = Integer.parseInt(hour);
                    startTimeMin = Integer.parseInt(minute);
                    // Only the TextView holds the shown time; updateDietTime later reads the value
                    // from it.
                    tvStartTime.setText(startTime);
                }
            }
        });

    }

    /**
     * Mirror of initStartPicker for the end time. With start 12:40, picking 12:20 fails on the
     * minutes, while picking 12:40 itself is accepted.
     */
    private void initEndPicker(int hour, int minute) {
        endPicker = new TimePicker(UpdateDietTimeActivity.this, 3);
        setOptions(endPicker);
        endPicker.setCycleDisable(false);
        endPicker.setSelectedItem(hour, minute);
        endPicker.setDividerRatio(0.7F);
        endPicker.setTitleText("请选择时间");
        endPicker.setLabel(":", "");
        endPicker.setTitleTextColor(0xFFFFFFFF);
        endPicker.setTitleTextSize(18);
        endPicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                String endTime = hour + ":" + minute;
                if (startTimeHour > Integer.parseInt(hour)) {
                    ToastUtil.showMessage("开始时间大于结束时间");
                } else if (startTimeHour == Integer.parseInt(hour) && startTimeMin > Integer.parseInt(minute)) {
                    ToastUtil.showMessage("开始时间大于结束时间");
                } else {
                    endTimeHour = Integer.parseInt(hour);
                    endTimeMin = Integer.parseInt(minute);
                    tvEndTime.setText(endTime);
                }
            }
        });
    }

    /**
     * Gives either picker the same look: the main color on the header, wheel text, labels and
     * divider, white cancel and submit text, and size 18 throughout.
     */
    private void setOptions(WheelPicker picker) {
        color = getResources().getColor(R.color.colorMain);
        picker.setTopBackgroundColor(color);
        picker.setTextSize(18);
        picker.setContentPadding(20, 20);
        picker.setCancelTextColor(0xFFFFFFFF);
        picker.setCancelTextSize(18);
        picker.setSubmitTextColor(0xFFFFFFFF);
        picker.setSubmitTextSize(18);
        picker.setLabelTextColor(color);
        picker.setTextColor(color);
        picker.setDividerColor(color);
        picker.setTextSize(18);
    }

    /**
     * A single handler serves the five clickable views; the binding class forwards each click
     * here, and the view id selects the branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_other, R.id.clFoodOutside, R.id.clStart, R.id.clEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                updateDietTime();
                break;
            case R.id.clFoodOutside:
                // Tapping anywhere on the eat-out row toggles the checkbox; its state is read only
                // when saving.
                foodCheckTv.setChecked(!foodCheckTv.isChecked());
                break;
            case R.id.clStart:
                // The picker has to be built here before show is called. It opens on the last
                // accepted start time, and the end branch below does the same for the end time.
                initStartPicker(startTimeHour, startTimeMin);
                startPicker.show();
                break;
            case R.id.clEnd:
                initEndPicker(endTimeHour, endTimeMin);
                endPicker.show();
                break;
        }
    }

    /**
     * 修改餐次时间
     */
    private void updateDietTime() {
        // The loading indicator is dismissed in both callbacks, whether the request fails or a
        // reply arrives.
        showLoading();
        UpdateTimeBean bean = new UpdateTimeBean();
        // The member id comes from the local database, and the date and interval are sent back
        // exactly as received.
        bean.setCustId(GreenDaoManager.findMemberId());
        bean.setDietDate(dietDate);
        // Uses the same "1"/"0" strings that initViews reads for the flag.
        bean.setDietEatoutFlag(foodCheckTv.isChecked() ? "1" : "0");
        // The times come from the trimmed on-screen text, so they carry both the passed values and
        // any accepted picks.
        bean.setDietEndTime(tvEndTime.getText().toString().trim());
        bean.setDietStartTime(tvStartTime.getText().toString().trim());
        bean.setDietTimeInterval(dietTimeInterval);
        new RetrofitHelper().getMntApi().updateDietTime(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(Boolean aBoolean) {
                        dismissLoading();
                        // A true reply posts DietRefreshBean on the default EventBus and closes
                        // the screen; false shows a failure toast and keeps the screen open.
                        if (aBoolean) {
                            EventBus.getDefault().post(new DietRefreshBean());
                            finish();
                        } else {
                            ToastUtil.showMessage("餐次修改失败");
                        }
                    }
                });
    }
}
