/*
 * Runs a form for one birth record with three values (delivery date, delivery mode,
 * breastfeeding), each chosen in a picker dialog whose callback writes both the visible TextView
 * and the shared birthRequest. initialize reads the Intent to choose entry mode (a fresh request
 * tied to the session's customer id) or edit mode (a passed request whose values are shown).
 * Confirm checks that all three request values are set, then asks the presenter to save or update
 * depending on type. When the presenter reports success through onSuccess, a FetationRefreshBean
 * is posted on EventBus and the screen closes.
 */
package com.welriren.myapreg.views.activity.mine.fetation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.mine.fetation.bean.BirthRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRefreshBean;
import com.welriren.myapreg.views.activity.mine.fetation.presenter.BirthPresenter;
import com.welriren.myapreg.views.activity.mine.fetation.view.BirthView;

import org.greenrobot.eventbus.EventBus;

public class BirthActivity extends MvpActivity<BirthPresenter> implements BirthView {
    @BindView(R.id.etDeliveryDate)
    TextView etDeliveryDate;
    @BindView(R.id.etDeliveryWay)
    TextView etDeliveryWay;
    @BindView(R.id.etBreastMilk)
    TextView etBreastMilk;

    private int type = 0; //0 录入  1 修改

    BirthRequest birthRequest;

    /**
     * Starts the screen in entry mode: with no extras, type stays 0 and initialize builds a new
     * request.
     */
    public static void action(Context context) {
        context.startActivity(new Intent(context, BirthActivity.class));
    }

    /**
     * Starts the screen in edit mode: type 1 makes confirm call update, and the passed request is
     * read back with getSerializableExtra to pre-fill the form.
     */
    public static void action(Context context, BirthRequest birthRequest) {
        Intent intent = new Intent(context, BirthActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("data", birthRequest);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fetation_birth;
    }

    @Override
    public void initialize() {
        // A missing "type" extra defaults to 0, which is entry mode.
        type = getIntent().getIntExtra("type", 0);
        birthRequest = (BirthRequest) getIntent().getSerializableExtra("data");

        // With no "data" extra, a new request is created and only its owner and isCurrent are
        // preset; the three form values stay empty until picked.
        if (birthRequest == null) {
            birthRequest = new BirthRequest();
            birthRequest.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
            birthRequest.setIsCurrent("0");
        } else {
            etDeliveryDate.setText(birthRequest.getDeliveryDate());
            // Only the code "1" shows the first delivery label; any other value, including null,
            // shows the second, mirroring the codes written in showStyleDialog.
            etDeliveryWay.setText("1".equals(birthRequest.getDeliveryMode()) ? "顺产" : "剖宫产");
            // "1" displays the yes label and anything else displays no, matching the "1"/"0" codes
            // written in showLactationDialog.
            etBreastMilk.setText("1".equals(birthRequest.getBreastfeeding()) ? "是" : "否");
        }
    }

    @Override
    public BirthPresenter initPresenter() {
        return new BirthPresenter(this);
    }


    @OnClick({R.id.llBack, R.id.tvConfirm, R.id.llDeliveryDate, R.id.llDeliveryWay, R.id.llBreastMilk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack: {
                finish();
                break;
            }
            case R.id.tvConfirm: {
                // Validation reads the request, not the text views, so a value counts only once a
                // picker callback or the passed request has set it. The first empty value shows
                // its toast, and break leaves without submitting.
                if (TextUtils.isEmpty(birthRequest.getDeliveryDate())) {
                    ToastUtil.showMessage("请选择分娩日期");
                    break;
                }
                if (TextUtils.isEmpty(birthRequest.getDeliveryMode())) {
                    ToastUtil.showMessage("请选择分娩方式");
                    break;
                }
                if (TextUtils.isEmpty(birthRequest.getBreastfeeding())) {
                    ToastUtil.showMessage("请选择是否母乳喂养");
                    break;
                }

                // The mode comes only from the "type" extra, not from whether a request was
                // passed.
                if (type == 0) {
                    //录入
                    mPresenter.save(birthRequest);
                } else {
                    mPresenter.update(birthRequest);
                }
                break;
            }
            case R.id.llDeliveryDate: {
                showBabyBirthdayDialog();
                break;
            }
            case R.id.llDeliveryWay: {
                showStyleDialog();
                break;
            }
            case R.id.llBreastMilk: {
                showLactationDialog();
                break;
            }
        }
    }

    /**
     * The Boolean argument is not read; reaching this callback is itself treated as success.
     */
    @Override
    public void onSuccess(Boolean success) {
        EventBus.getDefault().post(new FetationRefreshBean());
        ToastUtil.showMessage("保存成功");
        finish();
    }

    private void showBabyBirthdayDialog() {
        DateBean bean = new DateBean();
        bean.setTitle("分娩日期");
        // Moves the earliest selectable year 100 years before DateBean's default start; the end
        // and selected date keep DateBean's defaults.
        bean.setYearStart(bean.getYearStart() - 100);
        // Click handlers already run on the main thread, so runOnUiThread executes this block at
        // once instead of posting it.
        runOnUiThread(() -> {
            DatePicker picker = new DatePicker(this, 0);
            setDataPicker(picker, bean);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The three picker strings are joined with dashes, e.g. "2020", "05", "01"
                    // gives "2020-05-01", and the same string goes to the label and the request.
                    etDeliveryDate.setText(year + "-" + month + "-" + day);
                    birthRequest.setDeliveryDate(year + "-" + month + "-" + day);
                }
            });
            picker.show();
        });
    }

    private void showStyleDialog() {
        String[] styles = new String[]{"顺产", "剖宫产"};

        runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(this, styles);
            picker.setTitleText("分娩方式");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    etDeliveryWay.setText(item);
                    // The first option (index 0) is stored as "1" and the second as "2", which is
                    // how initialize maps the code back to a label.
                    birthRequest.setDeliveryMode(index == 0 ? "1" : "2");
                }
            });
            picker.show();
        });
    }

    private void showLactationDialog() {
        String[] styles = new String[]{"是", "否"};

        runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(this, styles);
            picker.setTitleText("母乳喂养");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    etBreastMilk.setText(item);
                    // The yes option (index 0) is stored as "1" and no as "0"; initialize reads
                    // "1" back as yes.
                    birthRequest.setBreastfeeding(index == 0 ? "1" : "0");
                }
            });
            picker.show();
        });
    }

    /**
     * With a null bean, the picker keeps its library defaults for style, title and range.
     * Otherwise it gets the same styling as setOptionPicker plus the bean's title, range and
     * selection.
     */
    private void setDataPicker(DatePicker picker, DateBean dateBean) {
        if (dateBean == null) return;
        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85F);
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
        picker.setTitleText(dateBean.getTitle());
        // Range and selection are taken from the bean in year, month, day order.
        picker.setRangeStart(dateBean.getYearStart(), dateBean.getMonthStart(), dateBean.getDayStart());
        picker.setRangeEnd(dateBean.getYearEnd(), dateBean.getMonthEnd(), dateBean.getDayEnd());
        picker.setSelectedItem(dateBean.getYearSelected(), dateBean.getMonthSelected(), dateBean.getDaySelected());
    }

    /**
     * Applies the shared size and colour styling only; callers set the title before calling this,
     * and the options come from the constructor.
     */
    private void setOptionPicker(OptionPicker picker) {
        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85F);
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
