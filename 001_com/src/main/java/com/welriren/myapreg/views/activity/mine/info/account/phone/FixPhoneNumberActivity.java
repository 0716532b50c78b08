/*
 * Screen where the signed-in customer changes their phone number. Clicks on back, send-code and
 * confirm reach onViewClicked, which builds a FixPhoneNumberPresenter to validate the typed number
 * and code. The presenter then calls back into sendSMSCode, updatePhone, setBtnSmsCode and
 * showToastMsg. Network replies arrive through OKCallback and go to a new presenter's
 * processingData, while errors and empty results only dismiss progress. userID is read once at
 * creation and used for the update request.
 */
package com.welriren.myapreg.views.activity.mine.info.account.phone;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.info.account.phone.presenter.FixPhoneNumberPresenter;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;

public class FixPhoneNumberActivity extends BaseActivity implements OKCallback {

    @BindView(R.id.iv_back)
    TextView  ivBack;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_user_name)
    EditText  tvUserName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.btn_sms_code)
    TextView btnSmsCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private   Context context;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_phone_number);
        ButterKnife.bind(this);
        // initView must run first because it sets context, which initData then passes to
        // CustManager.
        initView();
        initData();
    }

    private void initView() {
        context = this;
        tvTitle.setText("修改手机号");
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
    }

    private void initData() {
        // Points CacheManager at the "userinfo" preferences, the same store the presenter writes
        // the updated customer JSON into.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(context).getCustomer().getCustId();
    }

    //显示提示信息
    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    //开始验证码按钮倒计时
    public void setBtnSmsCode(){
        // Called by the presenter after a send-code reply with code "0"; starts the 60-second
        // countdown that disables btnSmsCode.
        FixPhoneNumberPresenter presenter = new FixPhoneNumberPresenter(this, context, this);
        presenter.clickSMSCode(btnSmsCode);
    }


    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.btn_sms_code})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil flags this view id, so a repeated tap sends no
        // second request.
        if (PreventClicksUtil.check(view.getId()))
            return;
        FixPhoneNumberPresenter presenter = new FixPhoneNumberPresenter(this, context, this);
        String phone = tvUserName.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm path: with isCode false, the presenter requires a non-empty code before
                // calling updatePhone.
                presenter.checkParam(phone, etSmsCode.getText().toString(),false);
                break;
            case R.id.btn_sms_code:
                // Send-code path: the code is passed as null and ignored because isCode is true.
                presenter.checkParam(phone,null,true);
                break;
        }
    }

    //发送验证码请求
    public void sendSMSCode(String phone){
        FixPhoneNumberPresenter presenter = new FixPhoneNumberPresenter(this, context, this);
        // The fixed code type "12" goes to the server with the number; the reply comes back
        // through onDataChanged.
        presenter.sendSMSCode("12",phone);
    }

    //更新手机号请求
    public void updatePhone(String phone, String smsCode){
        FixPhoneNumberPresenter presenter = new FixPhoneNumberPresenter(this, context, this);
        // The argument order differs from this method's: the presenter takes user id, code, then
        // phone.
        presenter.updatePhone(userID,smsCode,phone);
    }

    // OKCallback callback method
    @Override
    public void onDataChanged(String source, Object result) {
        FixPhoneNumberPresenter presenter = new FixPhoneNumberPresenter(this, context, this);
        presenter.processingData(source, result);
    }

    @Override
    public void onError(String source, String message) {
        // No toast is shown on error; the screen stays open so the user can try again.
        progress.dismiss();
    }

    @Override
    public void onNoData(String source, String message) {
        progress.dismiss();
    }
}
