/*
 * Collects pregnancy details (due date, pre-pregnancy weight and number of fetuses) and submits
 * them to FetationPresenter as one FetationRequest, either creating a new record or updating one
 * passed in. initialize picks the mode from the launching Intent and fills fetationRequest. Each
 * picker dialog then writes its choice to a TextView and, for the submitted fields, to
 * fetationRequest. The optional calculator panel takes a last-period date and a cycle length,
 * derives a due date and stores it the same way. Confirm checks the three required fields in order
 * before calling save or update, and onSuccess posts a refresh event and closes the screen.
 */
package com.welriren.myapreg.views.activity.mine.fetation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.BusinessUtil;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRefreshBean;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRequest;
import com.welriren.myapreg.views.activity.mine.fetation.presenter.FetationPresenter;
import com.welriren.myapreg.views.activity.mine.fetation.view.FetationView;
import com.welriren.myapreg.views.custom.dialog.RulerSelectorDialog;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 胎儿信息
 */
public class FetationActivity extends MvpActivity<FetationPresenter> implements FetationView {

    @BindView(R.id.etDueDate)
    TextView etDueDate;          //预产期
    @BindView(R.id.ivCalendarArrow)
    ImageView ivCalendarArrow;       //计算预产期箭头
    @BindView(R.id.etMenstruation)
    TextView etMenstruation;                     //末次月经
    @BindView(R.id.etPeriod)
    TextView etPeriod;                           //月经周期
    @BindView(R.id.etWeight)
    TextView etWeight;                           //孕前体重
    @BindView(R.id.etEmbryoNumber)
    TextView etEmbryoNumber;                     //胎数
    @BindView(R.id.llCalculate)
    LinearLayout llCalculate;                    //计算预产期视图
    /**
     * Shared state of the screen: initialize builds it, the dialogs and the due-date calculator
     * fill it, and confirm sends it to the presenter without rebuilding it from the text views.
     */
    FetationRequest fetationRequest;             //请求参数
    /**
     * Read from the Intent extra in initialize; only the two-argument action sets it to 1, so it
     * alone decides whether confirm calls save or update.
     */
    private int type = 0;                        //0 增加胎位信息  1 修改胎位信息


    /**
     * Starts the screen in add mode: with no extras, initialize reads type 0 and builds a fresh
     * request.
     */
    public static void action(Context context) {
        context.startActivity(new Intent(context, FetationActivity.class));
    }

    /**
     * Starts the screen in edit mode with an existing request passed as a Serializable extra under
     * "data"; initialize then shows its due date, weight and fetus count.
     */
    public static void action(Context context, FetationRequest fetationRequest) {
        Intent intent = new Intent(context, FetationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("data", fetationRequest);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Missing extras give the defaults: type 0 and a null request, which selects the add
        // branch below.
        type = getIntent().getIntExtra("type", 0);
        fetationRequest = (FetationRequest) getIntent().getSerializableExtra("data");
        if (fetationRequest == null) {
            // New record: customer id and height come from the stored session, with height turned
            // into a string by concatenation, and isCurrent starts as "0".
            fetationRequest = new FetationRequest();
            fetationRequest.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
            fetationRequest.setPregHeight(GreenDaoManager.getInstance().getSession().getCustHeight() + "");
            fetationRequest.setIsCurrent("0");
        } else {
            etDueDate.setText(fetationRequest.getPregExpectingStr());
            etWeight.setText(fetationRequest.getPregBeforeWeight());
            // Maps the stored code to the labels used by showPregnancyNumberDialog, whose picked
            // position plus one produces the same codes; a code outside "1" to "3" keeps the
            // single-fetus label.
            String embryoNumber = "单胎";
            switch (fetationRequest.getPregEmbryoNum()) {
                case "1":
                    embryoNumber = "单胎";
                    break;
                case "2":
                    embryoNumber = "双胎";
                    break;
                case "3":
                    embryoNumber = "多胎";
                    break;
            }
            etEmbryoNumber.setText(embryoNumber);
        }
    }

    @Override
    public FetationPresenter initPresenter() {
        return new FetationPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fetation;
    }


    /**
     * One handler serves every clickable row and button; the ids bound here are dispatched by id
     * below.
     */
    @OnClick({R.id.llBack, R.id.tvConfirm, R.id.llWeight, R.id.llDueDate, R.id.llShowCalculate, R.id.llMenstruation, R.id.llPeriod, R.id.tvCalculateCancel, R.id.tvCalculate, R.id.llEmbryoNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvConfirm:
                // The checks read fetationRequest, not the text views, in the order due date,
                // weight, fetus count; the first empty field shows a toast and returns before any
                // presenter call.
                if (TextUtils.isEmpty(fetationRequest.getPregExpectingStr())) {
                    ToastUtil.showMessage("请选择预产期");
                    return;
                }
                if (TextUtils.isEmpty(fetationRequest.getPregBeforeWeight())) {
                    ToastUtil.showMessage("请选择孕前体重");
                    return;
                }
                if (TextUtils.isEmpty(fetationRequest.getPregEmbryoNum())) {
                    ToastUtil.showMessage("请选择胎数");
                    return;
                }
                if (type == 0) {
                    mPresenter.save(fetationRequest);
                } else {
                    mPresenter.update(fetationRequest);
                }
                break;
            case R.id.llWeight:
                //孕前体重
                showPregnancyWeightDialog();
                break;
            case R.id.llDueDate:
                //预产期
                showPregnancyDateDialog();
                break;
            case R.id.llShowCalculate:
                // Toggles the calculator panel; the arrow is chosen after the toggle, so the up
                // arrow shows while the panel is open.
                llCalculate.setVisibility(llCalculate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivCalendarArrow.setImageResource(llCalculate.getVisibility() == View.VISIBLE ? R.mipmap.green_up_arrow : R.mipmap.green_down_arrow);
                break;
            case R.id.llMenstruation:
                //末次月经
                showPregnancyLastDateDialog();
                break;
            case R.id.llPeriod:
                //月经周期
                showPregnancyPeriodDialog();
                break;
            case R.id.tvCalculateCancel:
                // Cancel clears both calculator inputs and collapses the panel, but keeps any due
                // date already stored in fetationRequest.
                etMenstruation.setText("");
                etPeriod.setText("");
                llCalculate.setVisibility(View.GONE);
                ivCalendarArrow.setImageResource(R.mipmap.green_down_arrow);
                break;
            case R.id.tvCalculate:
                String lastMenstruationTime = etMenstruation.getText().toString().trim();
                if (TextUtils.isEmpty(lastMenstruationTime)) {
                    ToastUtil.showMessage("请选择末次月经日期");
                    return;
                }
                String period = etPeriod.getText().toString().trim();
                if (TextUtils.isEmpty(period)) {
                    ToastUtil.showMessage("请选择月经周期");
                    return;
                }
                // The cycle text is only ever set by showPregnancyPeriodDialog (14 to 60) or
                // cleared, so the empty check above keeps parseInt from receiving an empty string.
                // The result is stored exactly as if it had been picked in the due-date dialog.
                String expectedDate = BusinessUtil.getExpectedDateConfinement(lastMenstruationTime, "yyyy-MM-dd", Integer.parseInt(period));
                etDueDate.setText(expectedDate);
                fetationRequest.setPregExpectingStr(expectedDate);
                break;
            case R.id.llEmbryoNumber:
                showPregnancyNumberDialog();
                break;
        }
    }

    /**
     * Success callback of the view interface: posts a FetationRefreshBean on the default EventBus
     * so subscribers can reload, then shows a toast and closes the screen.
     */
    @Override
    public void onSuccess(Boolean o) {
        EventBus.getDefault().post(new FetationRefreshBean());
        ToastUtil.showMessage("保存成功");
        finish();
    }

    /**
     * 显示选择预产期弹窗
     */
    private void showPregnancyDateDialog() {
        // The range starts at the DateBean's default start date. The end and the initial selection
        // move to 280 days after it via DateUtils.getNextDay, whose result is split on '-' into
        // year, month and day.
        DateBean proBean = new DateBean();
        String date = DateUtils.getNextDay(proBean.getYearStart() + "-" + proBean.getMonthStart() + "-" + proBean.getDayStart(), "280");
        String[] strArray = date.split("-");
        proBean.setTitle("预产期");
        proBean.setYearEnd(Integer.parseInt(strArray[0]));
        proBean.setYearSelected(Integer.parseInt(strArray[0]));
        proBean.setMonthEnd(Integer.parseInt(strArray[1]));
        proBean.setMonthSelected(Integer.parseInt(strArray[1]));
        proBean.setDayEnd(Integer.parseInt(strArray[2]));
        proBean.setDaySelected(Integer.parseInt(strArray[2]));
        // runOnUiThread runs the block at once when already on the main thread, as it is inside a
        // click handler.
        runOnUiThread(() -> {
            cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
            setDataPicker(picker, proBean);
            picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The label and the request get the same joined string, so what the user sees
                    // is what confirm validates and sends.
                    etDueDate.setText(year + "-" + month + "-" + day);
                    fetationRequest.setPregExpectingStr(year + "-" + month + "-" + day);
                }
            });
            picker.show();
        });
    }

    /**
     * 显示选择末次月经弹窗
     */
    private void showPregnancyLastDateDialog() {
        DateBean proBean = new DateBean();
        // Mirror of the due-date range: the start moves to 280 days before the default start date,
        // while the end stays at the DateBean default.
        String date = DateUtils.getBeforeDay(proBean.getYearStart() + "-" + proBean.getMonthStart() + "-" + proBean.getDayStart(), "280");
        String[] strArray = date.split("-");
        // The helper's list supplies the initial year at index 0 and the month at index 1; the day
        // starts at 1.
        List<Integer> dayList = DateUtil.getTwoMonthBeforeDate(proBean.getYearStart(), proBean.getMonthStart());

        proBean.setTitle("末次月经日期");
        proBean.setYearStart(Integer.parseInt(strArray[0]));
        proBean.setYearSelected(dayList.get(0));
        proBean.setMonthStart(Integer.parseInt(strArray[1]));
        proBean.setMonthSelected(dayList.get(1));
        proBean.setDayStart(Integer.parseInt(strArray[2]));
        proBean.setDaySelected(1);
        runOnUiThread(() -> {
            cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
            setDataPicker(picker, proBean);
            picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Only the text view is set; the date reaches fetationRequest later, when
                    // tvCalculate turns it into a due date.
                    etMenstruation.setText(year + "-" + month + "-" + day);
                }
            });
            picker.show();
        });
    }

    /**
     * 显示选择月经周期弹窗
     */
    private void showPregnancyPeriodDialog() {
        // The options are the strings "14" to "60", 47 entries, with "28" preselected; the chosen
        // text goes straight into etPeriod for the calculator.
        List<String> list = new ArrayList<>();
        for (int i = 14; i <= 60; i++) {
            list.add(i + "");
        }
        final String[] items = list.toArray(new String[0]);
        runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(this, items);
            picker.setTitleText("月经周期");
            setOptionPicker(picker);
            picker.setSelectedItem("28");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String option) {
                    etPeriod.setText(option);
                }
            });
            picker.show();
        });
    }

    /**
     * 显示选择孕前体重弹窗
     */
    private void showPregnancyWeightDialog() {
        //默认弹窗设置
        final RulerSelectorDialog dialog = new RulerSelectorDialog(context, "孕前体重", "KG", 0.1f, 150.0f, 50.0f);
        // Cancel only dismisses; confirm dismisses and writes the returned string to both the
        // label and the request.
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.setYesOnclickListener(fValue -> {
            dialog.dismiss();
            etWeight.setText(fValue);
            fetationRequest.setPregBeforeWeight(fValue);
        });
        dialog.show();

    }

    /**
     * 显示胎数弹窗
     */
    private void showPregnancyNumberDialog() {
        String[] items = new String[]{"单胎", "双胎", "多胎"};
        runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(this, items);
            picker.setTitleText("胎数");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String option) {
                    etEmbryoNumber.setText(option);
                    // Positions 0, 1 and 2 become codes "1", "2" and "3", matching the switch in
                    // initialize that turns a stored code back into a label.
                    fetationRequest.setPregEmbryoNum((position + 1) + "");
                }
            });
            picker.show();
        });
    }

    /**
     * Applies the shared green and white styling, then the bean's title, allowed range and initial
     * selection; a null bean returns before any setting is applied.
     */
    private void setDataPicker(cn.qqtheme.framework.picker.DatePicker picker, DateBean date) {
        if (date == null) {
            return;
        }
        picker.setCycleDisable(true);
        picker.setDividerRatio(.85f);
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setContentPadding(20, 20);
        picker.setHeight(SizeUtils.dp2px(300));
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setTitleText(date.getTitle());
        picker.setRangeStart(date.getYearStart(), date.getMonthStart(), date.getDayStart());
        picker.setRangeEnd(date.getYearEnd(), date.getMonthEnd(), date.getDayEnd());
        picker.setSelectedItem(date.getYearSelected(), date.getMonthSelected(), date.getDaySelected());
    }

    /**
     * Same styling as setDataPicker but with no title or range, so each caller sets its own title,
     * selection and listener.
     */
    private void setOptionPicker(OptionPicker picker) {
        picker.setCycleDisable(true);
        picker.setDividerRatio(.85f);
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setContentPadding(20, 20);
        picker.setHeight(SizeUtils.dp2px(300));
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
    }


}
