/*
 * Lets the user record or edit a not-pregnant entry made of menstruation duration and cycle
 * length, each chosen from a wheel picker. One of the two action launchers starts the screen.
 * initialize then either builds a fresh request for the session's customer or shows the values of
 * the request passed in. Picker callbacks write each choice into both its label and the shared
 * notFetationRequest. Confirm checks that request before handing it to the presenter's save or
 * update, and a successful result posts a refresh event and closes the screen.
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

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRefreshBean;
import com.welriren.myapreg.views.activity.mine.fetation.bean.NotFetationRequest;
import com.welriren.myapreg.views.activity.mine.fetation.presenter.NotFetationPresenter;
import com.welriren.myapreg.views.activity.mine.fetation.view.NotFetationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotFetationActivity extends MvpActivity<NotFetationPresenter> implements NotFetationView {

    @BindView(R.id.etDays)
    TextView etDays;
    @BindView(R.id.etPeriod)
    TextView etPeriod;


    /**
     * Read from the "type" extra in initialize. A value of 0 sends confirm to save and any other
     * value sends it to update; only the two-argument action sets it, to 1.
     */
    private int type = 0;   //0新增，1修改已有记录
    /**
     * The single model shared by initialize, both picker callbacks and the confirm handler. It is
     * never null after initialize, and it is the only source the confirm checks read.
     */
    NotFetationRequest notFetationRequest;

    @Override
    public int contentLayout() {
        return R.layout.activity_fetation_not;
    }

    /**
     * Starts the screen in create mode: with no extras, initialize falls back to type 0 and builds
     * a new request.
     */
    public static void action(Context context) {
        Intent intent = new Intent(context, NotFetationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode. The request travels as a Serializable extra, which is why
     * NotFetationRequest must stay Serializable.
     */
    public static void action(Context context, NotFetationRequest notFetationRequest) {
        Intent intent = new Intent(context, NotFetationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("data", notFetationRequest);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {

        // A missing extra yields 0, so a plain launch means create.
        type = getIntent().getIntExtra("type", 0);
        notFetationRequest = (NotFetationRequest) getIntent().getSerializableExtra("data");
        // When no request was passed, this starts an empty one owned by the session's customer,
        // with isCurrent set to "0". Duration and cycle stay null until picked, and the confirm
        // checks catch that.
        if (notFetationRequest == null) {
            notFetationRequest = new NotFetationRequest();
            notFetationRequest.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
            notFetationRequest.setIsCurrent("0");
        } else {
            // Edit mode only prefills the labels; the pickers still open at their fixed defaults,
            // not at these values.
            etDays.setText(notFetationRequest.getMenstruationDuration());
            etPeriod.setText(notFetationRequest.getMenstruationCycle());
        }
    }

    @Override
    public NotFetationPresenter initPresenter() {
        return new NotFetationPresenter(this);
    }

    @OnClick({R.id.llBack, R.id.tvConfirm, R.id.llDays, R.id.llPeriod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llDays:
                showDayDialog();
                break;
            case R.id.llPeriod:
                showCycleDialog();
                break;
            case R.id.tvConfirm:
                // Validation reads the model, not the labels, so a value counts only once a picker
                // callback or the passed-in request has set it. Each failure shows a prompt and
                // returns without calling the presenter.
                if(TextUtils.isEmpty(notFetationRequest.getMenstruationDuration())){
                    ToastUtil.showMessage("请选择月经持续天数");
                    return;
                }
                if(TextUtils.isEmpty(notFetationRequest.getMenstruationCycle())){
                    ToastUtil.showMessage("请选择月经周期");
                    return;
                }
                // type 0 creates a new record; type 1 updates the one passed to the two-argument
                // action.
                if (type == 0)
                    mPresenter.save(notFetationRequest);
                else
                    mPresenter.update(notFetationRequest);
                break;
        }
    }

    /**
     * Presenter callback after a save or update succeeds. The event is posted before finish so
     * that FetationRefreshBean subscribers hear of the change, then the user sees a confirmation
     * toast.
     */
    @Override
    public void onSuccess(Boolean result) {
        EventBus.getDefault().post(new FetationRefreshBean());
        ToastUtil.showMessage("保存成功");
        finish();
    }


    /**
     * Offers durations from 2 to 14 days inclusive, 13 choices. They are strings, so the picked
     * item can be stored directly in the request.
     */
    private void showDayDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 2; i <= 14; i++) {
            list.add(i + "");
        }
        String[] data = list.toArray(new String[]{});
        // This is called from a click handler, which already runs on the UI thread, so the block
        // runs at once.
        runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(this, data);
            picker.setTitleText("请选择月经持续天数");
            setOptionPicker(picker);
            // Highlights 7 on every opening. The request changes only inside the pick callback, so
            // opening the picker alone stores nothing.
            picker.setSelectedItem("7");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    etDays.setText(item);
                    notFetationRequest.setMenstruationDuration(item);
                }
            });
            picker.show();
        });
    }


    /**
     * Same flow as showDayDialog, but for cycle lengths from 22 to 90 days, 69 choices, with 28
     * highlighted on opening.
     */
    private void showCycleDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 22; i <= 90; i++) {
            list.add(i + "");
        }
        String[] data = list.toArray(new String[]{});
        runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(this, data);
            picker.setTitleText("请选择月经周期");
            setOptionPicker(picker);
            picker.setSelectedItem("28");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    etPeriod.setText(item);
                    notFetationRequest.setMenstruationCycle(item);
                }
            });
            picker.show();
        });
    }

    /**
     * Shared styling for both pickers: green text, labels, dividers and header, and white header
     * title and buttons. The height of 300 dp is converted to pixels by SizeUtils, and colours are
     * resolved through the application context.
     */
    private void setOptionPicker(OptionPicker picker) {
        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85f);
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
