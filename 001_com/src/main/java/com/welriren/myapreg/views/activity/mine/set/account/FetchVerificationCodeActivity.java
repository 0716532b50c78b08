/*
 * Runs account deletion in two states on one layout. The fetch state shows the masked phone number
 * and a fetch button, and the confirm state shows the code input, a resend label and a confirm
 * button. pageStatus, set only by switchViewTo, decides what the text watcher and the back key do.
 * The presenter's sendCode leads to onSendValidCode, which starts a 60-second countdown that
 * canSendCode checks before each send. logoutApp leads to onLogoutSuccess, which clears local
 * state, returns RC_CODE, opens login and broadcasts the exit action.
 */
package com.welriren.myapreg.views.activity.mine.set.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.UMMobHelper;
import com.welriren.myapreg.utils.bluetooth.BluetoothDeviceUtil;
import com.welriren.myapreg.utils.view.CountDownTimerUtils;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.set.account.impl.FetchVCPresenter;
import com.welriren.myapreg.views.activity.mine.set.account.impl.FetchVCView;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.MLog;
import com.ruffian.library.RTextView;

public class FetchVerificationCodeActivity extends MvpActivity<FetchVCPresenter> implements FetchVCView {

    /**
     * 启动本页时使用的请求码，注销成功后也作为结果码返回。
     */
    public static final int RC_CODE = 1234;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvCustPhone)
    TextView tvCustPhone;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.rtvFetch)
    RTextView rtvFetch;
    @BindView(R.id.etValidCodeView)
    EditText etValidCodeView;
    @BindView(R.id.tvReFetch)
    TextView tvReFetch;
    @BindView(R.id.rtvConfirm)
    RTextView rtvConfirm;
    /**
     * Changed only through switchViewTo, and read by the watcher and by backAction.
     */
    private int pageStatus = STATUS_FETCH;
    private static final int STATUS_FETCH = 0;
    private static final int STATUS_CONFIRM = 1;

    private String phoneNum = "";
    private String secretPhoneNum = "";
    /**
     * Null until the first successful send; its remaining seconds decide whether another code may
     * be requested.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * The exact trimmed length the input needs before the confirm button turns active.
     */
    private static final int VALID_CODE_LENGTH = 6;

    /**
     * Started for a result with RC_CODE, so the caller can recognise the RC_CODE result set after
     * deletion.
     */
    public static void launch(FragmentActivity activity) {
        Intent starter = new Intent(activity, FetchVerificationCodeActivity.class);
        activity.startActivityForResult(starter, RC_CODE);
    }

    @Override
    public void initialize() {
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("注销账号");
        // The session phone is read once here and masked for display, while the unmasked value is
        // what goes to the presenter.
        phoneNum = GreenDaoManager.getInstance().getSession().getCustPhone() + "";
        secretPhoneNum = formSecretPhoneNumber(phoneNum);
        changButtonState(rtvFetch, true);
        switchViewTo(STATUS_FETCH);
        // The watcher is added after the first switch, and it only reacts while in the confirm
        // state.
        etValidCodeView.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (pageStatus == STATUS_CONFIRM) {
                // Trimming counts only the real characters: 6 characters enable confirm, while 5
                // characters plus a space disable it. The confirm call itself sends the untrimmed
                // text.
                if (etValidCodeView.getEditableText().toString().trim().length() == VALID_CODE_LENGTH) {
                    changButtonState(rtvConfirm, true);
                } else {
                    changButtonState(rtvConfirm, false);
                }
            }
        }
    };

    @Override
    public FetchVCPresenter initPresenter() {
        return new FetchVCPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fetch_vc;
    }

    /**
     * Replaces indexes 3 to 6 with stars, so 13812345678 becomes 138****5678 and 1234567 becomes
     * 123****. Empty input, or input of six characters or fewer, gives an empty string.
     */
    private String formSecretPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() <= 6) {
            return "";
        }
        StringBuilder phoneNumSb = new StringBuilder();
        for (int i = 0; i < phoneNum.length(); i++) {
            char phoneChar = phoneNum.charAt(i);
            phoneNumSb.append(i >= 3 && i <= 6 ? '*' : phoneChar);
        }
        return phoneNumSb.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through backAction, and returning true stops the default
        // finish, so from the confirm state it only returns to the fetch state.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when no timer exists or it has reached 0 seconds. Otherwise it shows a toast
     * with the seconds left, such as 42, and returns false.
     */
    private boolean canSendCode() {
        if (mCountDownTimerUtils != null && mCountDownTimerUtils.getRemainSecond() != 0) {
            if (mCountDownTimerUtils != null) {
                ToastUtil.showMessage("再过" + mCountDownTimerUtils.getRemainSecond() + "秒可重新获取验证码");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enabled buttons get the app_green fill and colorMain border and accept clicks, while
     * disabled ones use colorDE for both fill and border and ignore clicks.
     */
    private void changButtonState(RTextView tvTextView, boolean isEnable) {
        if (isEnable) {
            tvTextView.setBackgroundColorNormal(getResources().getColor(R.color.app_green));
            tvTextView.setBorderColorNormal(getResources().getColor(R.color.colorMain));
            tvTextView.setClickable(true);
        } else {
            tvTextView.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
            tvTextView.setBorderColorNormal(getResources().getColor(R.color.colorDE));
            tvTextView.setClickable(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.rtvFetch, R.id.rtvConfirm, R.id.tvReFetch})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                backAction();
                break;
            case R.id.rtvFetch:
                // Moves to the confirm state even when canSendCode refuses, for example after
                // going back and pressing fetch while a countdown is still running.
                if (canSendCode()) {
                    //获取验证码
                    mPresenter.sendCode(phoneNum);
                }

                //跳转界面
                switchViewTo(STATUS_CONFIRM);
                break;
            case R.id.tvReFetch:
                // tvReFetch is visible only in the confirm state, so this switch keeps the state
                // and only resets the page texts and visibility.
                if (canSendCode()) {
                    //重新获取
                    mPresenter.sendCode(phoneNum);
                    //跳转界面
                    switchViewTo(STATUS_CONFIRM);
                }
                break;
            case R.id.rtvConfirm:
                // The code is sent as typed, without the trim the watcher uses.
                mPresenter.logoutApp(phoneNum, etValidCodeView.getEditableText().toString());
                break;
        }
    }

    private void switchViewTo(int status) {
        // The status is stored before the views change, so later key presses and text changes see
        // the new state.
        pageStatus = status;
        if (status == STATUS_FETCH) {
            tvMainTitle.setText("身份验证");
            tvSubTitle.setText("请使用一下手机号码接收短信，以验证身份");
            tvCustPhone.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            rtvFetch.setVisibility(View.VISIBLE);

            tvCustPhone.setText(secretPhoneNum);
            etValidCodeView.setVisibility(View.GONE);
            tvReFetch.setVisibility(View.GONE);
            rtvConfirm.setVisibility(View.GONE);
        } else {
            tvMainTitle.setText("请输入验证码");
            tvSubTitle.setText("验证码已发送到+86" + secretPhoneNum);
            etValidCodeView.setVisibility(View.VISIBLE);
            tvReFetch.setVisibility(View.VISIBLE);
            rtvConfirm.setVisibility(View.VISIBLE);

            tvCustPhone.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            rtvFetch.setVisibility(View.GONE);
        }
    }

    private void backAction() {
        if (pageStatus == STATUS_CONFIRM) {
            switchViewTo(STATUS_FETCH);
        } else {
            finish();
        }
    }

    @Override
    public void onLogoutSuccess(Boolean result) {
        // The Boolean result is not read; reaching this callback is enough to run Logout.
        Logout();
    }

    @Override
    public void onSendValidCode() {
        // Any earlier timer is cleaned first, so two countdowns do not write to tvReFetch at once.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.clean();
            mCountDownTimerUtils = null;
        }

        // 60000 ms counted down in 1000 ms steps gives 60 seconds shown on tvReFetch, followed by
        // the given suffix.
        mCountDownTimerUtils = new CountDownTimerUtils(tvReFetch, 60000, 1000, getApplicationContext(), "秒后可重新发送");
        mCountDownTimerUtils.start();
    }

    private void Logout() {
        // Sign-off runs before the token check, so it happens even when the method then stops on
        // an empty token.
        UMMobHelper.MobSignOff();
        String token = CacheManager.getInstance("userinfo").read("token", "");
        // With no cached token the page stays open: no result is set and nothing is cleared.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showMessage("token为空");
            MLog.e("mmm", "token为空");
            return;
        }
        ToastUtil.showMessage("账号注销成功!");
        BluetoothDeviceUtil.clearSP();
        // The result must be set before finish so the caller that used RC_CODE receives it.
        setResult(RC_CODE);
        finish();
        LoginActivity.actionStart(this, null);

        Intent intent = new Intent();
        intent.setAction(MainActivity.EXIT_RECEIVER);
        // The exit broadcast makes listeners such as AccountAndSecurityActivity finish, leaving
        // the login screen on top.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
