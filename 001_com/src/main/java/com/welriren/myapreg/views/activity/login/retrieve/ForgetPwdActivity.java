/*
 * Runs the password-recovery screen: the user enters a phone number, asks for an SMS code, then
 * types the code and a new password twice and submits. One shared text watcher keeps the submit
 * button grey and unclickable until all four fields are non-blank, and it caps the phone field at
 * 11 characters. Asking for a code and submitting can each go through an environment check first,
 * and that check then calls sendCode or doFind. The str fields carry values from validation to the
 * network calls, so doFind must only run after isCheck has filled them. A successful reset closes
 * the screen.
 */
package com.welriren.myapreg.views.activity.login.retrieve;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.Constants;
import com.welriren.myapreg.utils.EnvironmentUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.bean.main.AppVersionEnvironment;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.user.Customer;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.rtv_code)
    TextView rtvCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sure_password)
    EditText surePassword;
    @BindView(R.id.rtv_submit)
    RTextView rtvSubmit;
    @BindView(R.id.im_password)
    ImageView imPassword;
    /**
     * Trimmed inputs. onRtvCodeClicked captures the phone only and isCheck captures all four.
     * sendCode and doFind read them later, possibly after an asynchronous environment check
     * returns.
     */
    private String strPhone;
    private String strCode;
    private String strPassword;
    private String strSure_password;
    private TextWatcher textWatcher;
    private boolean isHide = true;
    /**
     * Resend countdown. It starts only after a code is sent, and while it runs each tick keeps
     * rtvCode unclickable.
     */
    private CountDownTimer time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initView();
    }
    //初始化
    private void initView() {
        tvTitle.setText("找回密码");
        Typeface tf = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(tf);
        ivBack.setText(getResources().getString(R.string.icon_back));
        // Limits the verification code to six characters. The filter cuts over-long input to what
        // fits and shows a toast instead of rejecting all of it.
        code.setFilters(new InputFilter[]{new MaxTextLengthFilter(6)});
        String phoneNum = getIntent().getStringExtra("phoneNum");
        // Prefills the phone number only when the caller passed one under phoneNum.
        if(null != phoneNum)phone.setText(phoneNum);

        // Runs 61050 ms in 1 s steps. The cast applies before the division, so a first tick of
        // about 61049 ms gives 61 - 1 = 60 seconds. The extra 50 ms keeps values just under the
        // full time dividing to 61.
        time = new CountDownTimer((61 * 1000) + 50, 1000) {  //每秒回调一次
            @Override
            public void onTick(long millisUntilFinished) {
                rtvCode.setClickable(false);
                rtvCode.setText((int) millisUntilFinished / 1000 - 1 + "秒");
            }
            @Override
            public void onFinish() {
                rtvCode.setClickable(true);
                rtvCode.setText("发送验证码");
            }
        };
        // The submit button starts disabled and grey, and only the watcher below re-enables it.
        rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
        rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorDE));
        rtvSubmit.setClickable(false);

        //实时侦听编辑框内容
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read from the phone field whichever field fired, because only
                // the phone trim below uses it.
                int editStart = phone.getSelectionStart();
                int editEnd = phone.getSelectionEnd();

                String strPhone = phone.getText().toString().trim();
                String strCode = code.getText().toString().trim();
                String strPassword = password.getText().toString().trim();
                String strSure = surePassword.getText().toString().trim();
                // Only non-blank is checked here. Formats are checked by isCheck on submit.
                if (!strPhone.isEmpty() && !strCode.isEmpty() && !strPassword.isEmpty() && !strSure.isEmpty()){
                    rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.app_green));
                    rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.app_green));
                    rtvSubmit.setClickable(true);
                }else {
                    rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
                    rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorDE));
                    rtvSubmit.setClickable(false);
                }

                // Deletes from the character before the cursor to the selection end. Example: with
                // 11 digits, typing a 12th at the end gives start = end = 12, so delete(11, 12)
                // removes it. setText fires this watcher again with 11 characters, so the nested
                // pass only refreshes the button.
                if (strPhone.length() > 11) {
                    s.delete(editStart - 1, editEnd);
                    phone.setText(s);
                    phone.setSelection(s.length());
                }
            }
        };
        // Because one watcher is on all four fields, editing any of them re-evaluates the button
        // from the current contents of all four.
        password.addTextChangedListener(textWatcher);
        surePassword.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);

    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.rtv_code)
    public void onRtvCodeClicked() {
        // Stored in the field because sendCode reads strPhone, possibly only after the environment
        // check returns.
        strPhone = phone.getText().toString().trim();
        if (strPhone == null || "".equals(strPhone)) {
            ToastUtil.showMessage("请输入手机号码");
        } else if (!VerifyUtil.isPhone(strPhone)) {
            ToastUtil.showMessage("请输入正确的手机号码");
        } else if (Constants.shouldCheckSa()) {
            getAppVersionEnvironment(1);
        } else {
            sendCode();
        }
    }

    /**
     *          环境校验
     * */
    private void getAppVersionEnvironment(int type/** 1：发送短信验证码，2：找回密码  */) {
        // Type 1 sends the SMS code and type 2 submits the reset; any other value only saves the
        // environment. A null response stops here without either action. An error shows the
        // message and stops too, so the user's next tap checks again.
        Map<String, Object> map = EnvironmentUtil.formEnvironmentAccessParam();
        RetrofitHelper helper = new RetrofitHelper();
        helper.getMntApi().getAppVersionEnvironment(map)
                .compose(RxUtil.rxSchedulerHelper()).compose(bindToLife())
                .subscribeWith(new BaseSubscriber<AppVersionEnvironment>() {
                    @Override
                    public void onNextT(AppVersionEnvironment bean) {
                        if(null == bean){
                            return;
                        }
                        EnvironmentUtil.saveEnvironment(bean.getVersionEnvironment());
                        switch (type){
                            case 1://发送短信验证码
                                sendCode();
                                break;
                            case 2://找回密码
                                doFind();
                                break;
                        }
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        ToastUtil.showLongMessage(errorMsg);
                    }
                });
    }

    /**
     * Toggles only the password field between hidden and visible. surePassword keeps its input
     * type and only has its cursor moved.
     */
    @OnClick(R.id.ll_type)
    public void onTvHideClicked() {
        //密文显示切换
        password.setInputType(password.getInputType() == 0x90 ?
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD :
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The icon is picked after the type change, so it shows the new state. 0x90 is the
        // visible-password value that the other branch of the toggle above sets.
        imPassword.setImageResource(password.getInputType() == 0x90 ?
                R.mipmap.ic_password_visable :
                R.mipmap.ic_password_invisable);
        // After the type change the cursor is put at the end of the trimmed text. The Selection
        // calls below then move it to the full length.
        password.setSelection(password.getText().toString().trim().length());
        CharSequence pw = password.getText();
        if (pw instanceof Spannable) {
            Spannable spanText = (Spannable) pw;
            Selection.setSelection(spanText, spanText.length());
        }
        // surePassword only gets its cursor moved to the end. Its input type is not touched here.
        CharSequence spw = surePassword.getText();
        if (spw instanceof Spannable) {
            Spannable spanText = (Spannable) spw;
            Selection.setSelection(spanText, spanText.length());
        }
    }

    @OnClick(R.id.rtv_submit)
    public void onRtvSubmitClicked() {
        // isCheck must pass first, because it fills the str fields that doFind sends.
        if (isCheck()) {
            if (Constants.shouldCheckSa()) {
                getAppVersionEnvironment(2);
            } else {
                doFind();
            }
        }
    }

    /**
     *          重置密码
     * */
    private void doFind() {
        // Loading is dismissed on both success and error.
        showLoading();
        // Built from the fields isCheck filled. Both copies of the new password are sent.
        ForgetRequest request = new ForgetRequest();
        request.setAginNewPassword(strSure_password);
        request.setCheckNum(strCode);
        request.setCustPhone(strPhone);
        request.setFirstNewPassword(strPassword);
        new RetrofitHelper().getMntApi().recoverPassword(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<Customer>() {
                    @Override
                    public void onNextT(Customer customer) {
                        dismissLoading();
                        ToastUtil.showMessage("新密码设置成功!");
                        // On success the screen closes. On error it stays open with the entered
                        // values for another try.
                        finish();
                    }
                    @Override
                    public void onErrorT(String errorMsg) {
                        dismissLoading();
                        ToastUtil.showMessage(errorMsg);
                    }
                });

    }

    /**
     *          发送短信验证码
     * */
    private void sendCode() {
        showLoading();
        // The double-brace form builds an anonymous HashMap subclass. strPhone is the value
        // onRtvCodeClicked stored.
        Map<String, Object> params = new HashMap<String, Object>() {{
            put("custPhone", strPhone);
            put("checkType", "11");
        }};
        new RetrofitHelper().getMntApi().sendMsg(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean result) {
                        ToastUtil.showMessage("验证码已发送!");
                        // The countdown starts only after the server accepts the request. Its
                        // first tick makes rtvCode unclickable, so no second request can be made
                        // until onFinish.
                        time.start();
                        dismissLoading();
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        dismissLoading();
                        ToastUtil.showMessage(errorMsg);
                    }
                });

    }


    /**
     *          validate
     * */
    private boolean isCheck() {
        // Reloads all four fields from the inputs before validating, so the later request uses
        // exactly the values checked here.
        strPhone = phone.getText().toString().trim();
        strCode = code.getText().toString().trim();
        strPassword = password.getText().toString().trim();
        strSure_password = surePassword.getText().toString().trim();
        // Checks run in order (phone, code, new password, confirmation) and stop at the first
        // failure, showing its message.
        if (strPhone == null || "".equals(strPhone)) {
            ToastUtil.showMessage("请输入手机号码");
            return false;
        } else if (!VerifyUtil.isPhone(strPhone)) {
            ToastUtil.showMessage("请输入正确的手机号码");
            return false;
        } else if (strCode == null || "".equals(strCode)) {
            ToastUtil.showMessage("请输入验证码");
            return false;
        } else if (!VerifyUtil.isVerificationCode(strCode)) {
            ToastUtil.showMessage("请输入正确的验证码");
            return false;
        } else if (strPassword == null || "".equals(strPassword)) {
            ToastUtil.showMessage("请输入新密码");
            return false;
        } else if (!VerifyUtil.isPassword(strPassword) || strPassword.length() < 6 || strPassword.length() > 21) {
            ToastUtil.showMessage("密码为6到20位数字或字母");
            return false;
        } else if (strSure_password == null || "".equals(strSure_password)) {
            ToastUtil.showMessage("请输入确认密码");
            return false;
        } else if (!strSure_password.equals(strPassword)) {
            ToastUtil.showMessage("两次输入密码不一致");
            return false;
        }
        return true;
    }


    /**
     * Caps the total length at mMaxLength while still accepting the part of an insertion that
     * fits.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;
        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced span is removed. Example with max 6: dest
            // "1234", pasting "567" at the end (dstart = dend = 4) gives keep = 6 - 4 = 2 and
            // curLength 3, so the toast shows and "56" is inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int curLength = end - start;
            if (keep < curLength) {
                ToastUtil.showMessage("最多只能输入" + mMaxLength + "个字");
            }
            // An empty result inserts nothing. null accepts the source unchanged, and a
            // subsequence accepts its first keep characters.
            if (keep <= 0) {
                return "";
            } else if (keep >= curLength) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
