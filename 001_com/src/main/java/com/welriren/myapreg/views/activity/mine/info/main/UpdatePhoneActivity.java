/*
 * Changes the account's phone number in two steps: the user requests a verification code for a
 * number, then submits the number together with the code. Click handling checks the fields locally
 * and passes only valid input to the UpdatePhonePresenter returned by initPresenter. The presenter
 * reports back through onYzmSuccess, which starts a resend countdown on the code button, and
 * onSuccess. A successful change posts an InfoRefreshEvent on the default EventBus so subscribed
 * screens reload the profile, and then the screen closes.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.view.CountDownTimerUtils;
import com.welriren.myapreg.views.activity.mine.info.main.model.InfoRefreshEvent;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.UpdatePhonePresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.UpdatePhoneView;

import org.greenrobot.eventbus.EventBus;

public class UpdatePhoneActivity extends MvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvYzm)
    TextView tvYzm;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * phone and yzm are read again from the input fields on every click, so they always hold the
     * text as it was at the last click.
     */
    private String phone;
    private String yzm;
    private Gson gson = new Gson();

    /**
     * The Intent carries no extras, so the screen opens with empty fields.
     */
    public static void action(Context context) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {

    }

    @Override
    public UpdatePhonePresenter initPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_update_phone;
    }

    @OnClick({R.id.llBack, R.id.tvYzm, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // Only llBack, tvYzm and tvConfirm reach this switch, because those are the ids in the
        // @OnClick list that the generated binding wires up.
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvYzm:
                // Trimming means input made only of spaces counts as empty. An empty number and a
                // number that fails VerifyUtil.isPhone show the same toast.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入正确的手机号");
                } else if (!VerifyUtil.isPhone(phone)) {
                    ToastUtil.showMessage("请输入正确的手机号");
                } else {
                    mPresenter.sendMsg(phone);
                }
                break;
            case R.id.tvConfirm:
                // The checks run in order: empty number, number format, empty code. The first one
                // that fails shows its toast, and the request is sent only when all three pass.
                phone = etPhone.getText().toString().trim();
                yzm = etYzm.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入正确的手机号");
                } else if (!VerifyUtil.isPhone(phone)) {
                    ToastUtil.showMessage("请输入正确的手机号");
                } else if (TextUtils.isEmpty(yzm)) {
                    ToastUtil.showMessage("请输入正确的验证码");
                } else {
                    mPresenter.updatePhone(phone, yzm);
                }
                break;
            default:
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result from the presenter counts as a failure and keeps the screen open.
        if (obj != null) {
            // The refresh event is posted before finish, so subscribers such as the profile screen
            // reload while this screen closes.
            EventBus.getDefault().post(new InfoRefreshEvent());
            ToastUtil.showMessage("手机号修改成功!");
            finish();
        } else {
            ToastUtil.showMessage("数据异常");
        }
    }

    @Override
    public void onYzmSuccess(Boolean obj) {
        //1分钟倒计时
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvYzm, 60000L, 1000L, context);
        // The timer is created only after the presenter confirms the send: 60000 ms with a 1000 ms
        // tick gives 60 countdown steps on tvYzm.
        mCountDownTimerUtils.start();

        ToastUtil.showMessage("验证码已发送!");
    }

}
