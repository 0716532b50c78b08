/*
 * Phone-number and SMS-code login screen: the send-code button and the login button each check the
 * typed fields, then call sendCode or doLogin, either directly or after getAppVersionEnvironment
 * when Constants.shouldCheckSa() is true. The phone and code are captured into str_TLE and
 * str_CODE at click time, and the later network calls read those fields rather than the inputs. A
 * shared TextWatcher keeps the clear icon and login-button state in line with both inputs. A
 * successful login caches the session, then opens the info-collection or main screen and finishes
 * the host activity.
 */
package com.welriren.myapreg.views.fragment.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.Constants;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.EnvironmentUtil;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.utils.view.CountDownTimerUtils;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.login.LoginRequest;
import com.welriren.myapreg.views.bean.main.AppVersionEnvironment;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.view.LoadingHelper;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends BaseFragment {
    private TextView rtv_code;// 发送验证码按钮
    private ImageView iv_check;// 是否选择协议
    /**
     * Toggled only by the iv_check click listener, which also sets the login button's alpha to 0.6
     * or 1; login is refused while it is false.
     */
    private boolean isCheck = false;// 是否选择协议
    private Dialog progress; // 加载中菊花图
    // 短信验证码计时器
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Set by the click listeners before any request is made; sendCode and doLogin send this
     * captured value even if the input changes while a request is in flight.
     */
    private String str_TLE;// 手机号码
    private String str_CODE;// 验证码
    private EditText et_tlenum;// 输入手机号码
    private EditText et_code;// 输入手机验证码
    private RTextView rtv_login;// 登入按钮
    /**
     * Passed to getAppVersionEnvironment so its success callback knows whether to continue with
     * sendCode or doLogin.
     */
    private static final int ACTION_SEND_CODE = 1;//发送验证码
    private static final int ACTION_LOGIN = 2; //登录
    private Gson gson = new Gson();
    @BindView(R.id.tv_agreement2)
    TextView tvAgreement2;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    /**
     * Caps the field length at mMaxLength and shows a toast whenever input would be cut, including
     * on paste.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        public CharSequence filter(CharSequence source,
                                   int start,
                                   int end,
                                   Spanned dest,
                                   int dstart,
                                   int dend) {
            // keep is the room left after the replaced range is removed. For example, with a max
            // of 6, four existing chars and a pure insert (dend equals dstart), keep is 2; pasting
            // 5 chars gives i = 5, so a toast shows and only the first 2 pasted chars are
            // returned.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int i = end - start;

            if (keep < i) {
                ToastUtil.showMessage("最多只能输入" + mMaxLength + "个字");
            }
            if (keep <= 0) {
                return "";
            } else if (keep >= i) {
                // Returning null tells InputFilter to accept the source unchanged.
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }

        }
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initialize() {

    }

    /**
     * initView runs here rather than in initialize because it needs getView() to be non-null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @OnClick(R.id.ll_clear)
    public void onUserNameClear() {
        et_tlenum.setText("");
    }

    /**
     * When the environment check is on, it runs first so the saved environment is current before
     * the requested action. A null response, or an error, dismisses the loading indicator and
     * drops the action.
     */
    private void getAppVersionEnvironment(int type) {
        showLoadingNum();
        Map<String, Object> stringStringMap = EnvironmentUtil.formEnvironmentAccessParam();
        new RetrofitHelper().getMntApi().getAppVersionEnvironment(stringStringMap).
                compose(RxUtil.rxSchedulerHelper()).
                compose(bindToLife()).
                subscribeWith(new BaseSubscriber<AppVersionEnvironment>() {

                    @Override
                    public void onNextT(AppVersionEnvironment userInfo) {
                        dismissLoadingNum();
                        if (userInfo == null) {
                            return;
                        }
                        EnvironmentUtil.saveEnvironment(userInfo.getVersionEnvironment());
                        switch (type) {
                            case ACTION_SEND_CODE:
                                sendCode();
                                break;
                            case ACTION_LOGIN:
                                doLogin();
                                break;
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        dismissLoadingNum();
                        ToastUtil.showLongMessage(msg);
                    }
                });
    }


    /**
     * 初始化界面
     */
    private void initView() {
        progress = LoadingHelper.create(fragmentContext);
        if (getView() == null) {
            return;
        }

        rtv_code = getView().findViewById(R.id.rtv_code);  //发送验证码

        // Checks only the phone: it must be non-empty and pass VerifyUtil.isPhone. et_tlenum is
        // assigned later in initView, which is fine because the listener runs only after initView
        // returns.
        rtv_code.setOnClickListener(view -> {
            str_TLE = et_tlenum.getText().toString().trim(); //获取手机号码
            if (str_TLE == null || "".equals(str_TLE)) {
                ToastUtil.showMessage("请输入手机号码");
                return;
            }

            if (!VerifyUtil.isPhone(str_TLE)) {
                ToastUtil.showMessage("请输入正确的手机号码");
                return;
            }
            if (Constants.shouldCheckSa()) {
                getAppVersionEnvironment(ACTION_SEND_CODE);
            } else {
                sendCode(); //发送验证码
            }
        });

        iv_check = getView().findViewById(R.id.iv_check);

        iv_check.setImageResource(R.drawable.choose_none);
        // Refers to rtv_login before it is assigned below; this works only because the lambda runs
        // on a click, after initView has finished.
        iv_check.setOnClickListener(view -> {
            if (isCheck) {
                isCheck = false;
                iv_check.setImageResource(R.drawable.choose_none);
                rtv_login.setAlpha(0.6f);
            } else {
                isCheck = true;
                iv_check.setImageResource(R.drawable.choose_ture);
                rtv_login.setAlpha(1f);
            }
        });

        rtv_login = getView().findViewById(R.id.rtv_login);
        rtv_login.setBackgroundColorNormal(getResources().getColor(R.color.colorDE)); //正常的填充颜色
        rtv_login.setBorderColorNormal(getResources().getColor(R.color.colorDE)); //正常的边框颜色
        // The button starts non-clickable in grey; the TextWatcher turns it green and clickable
        // once both fields are non-empty.
        rtv_login.setClickable(false);
        rtv_login.setOnClickListener(view -> {
            // PreventClicksUtil.check returning true drops repeated taps on the same view id.
            if (PreventClicksUtil.check(view.getId()))
                return;
            //登录
            str_TLE = et_tlenum.getText().toString().trim(); //手机号码
            str_CODE = et_code.getText().toString().trim(); //验证码

            // Checks run in a fixed order: empty phone, empty code, phone format, code format with
            // exactly 6 chars, then agreement. Only the first failing check shows a toast.
            if (str_TLE == null || "".equals(str_TLE)) {
                ToastUtil.showMessage("请输入手机号码");
                return;
            }

            if ("".equals(str_CODE)) {
                ToastUtil.showMessage("请输入验证码");
                return;
            }


            if (!VerifyUtil.isPhone(str_TLE)) {
                ToastUtil.showMessage("请输入正确的手机号码");
                return;
            }

            if (!VerifyUtil.isVerificationCode(str_CODE) || str_CODE.length() != 6) {
                ToastUtil.showMessage("请输入正确的验证码");
                return;
            }

            if (!isCheck) {
                ToastUtil.showMessage("请阅读服务协议并勾选");
                return;
            }

            if (Constants.shouldCheckSa()) {
                getAppVersionEnvironment(ACTION_LOGIN);
            } else {
                doLogin();
            }
        });
        et_tlenum = getView().findViewById(R.id.et_tlenum); //输入手机号码
        et_code = getView().findViewById(R.id.et_code);  //输入手机验证码
        // The 6-char filter matches the length-6 check in the login listener.
        et_code.setFilters(new InputFilter[]{new MaxTextLengthFilter(6)});

        //根据输入状态更新清除按钮和登录按钮
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The same watcher is attached to both fields, so every edit in either field re-reads
            // both texts. The cursor position is always taken from et_tlenum.
            @Override
            public void afterTextChanged(Editable editable) {
                int selectionStart = et_tlenum.getSelectionStart();
                int selectionEnd = et_tlenum.getSelectionEnd();
                Editable temp = editable;
                String tlenum = et_tlenum.getText().toString().trim();
                if (TextUtils.isEmpty(tlenum)) {
                    llClear.setVisibility(View.GONE);
                } else {
                    llClear.setVisibility(View.VISIBLE);
                }
                String code = et_code.getText().toString().trim();
                // Login becomes clickable as soon as both trimmed fields are non-empty; format and
                // agreement are checked only at click time.
                if (tlenum.isEmpty() || code.isEmpty()) {
                    rtv_login.setBackgroundColorNormal(getResources().getColor(R.color.colorDE)); //正常的填充颜色
                    rtv_login.setBorderColorNormal(getResources().getColor(R.color.colorDE)); //正常的边框颜色
                    rtv_login.setClickable(false);

                } else {
                    rtv_login.setBackgroundColorNormal(getResources().getColor(R.color.app_green)); //正常的填充颜色
                    rtv_login.setBorderColorNormal(getResources().getColor(R.color.colorMain)); //正常的边框颜色
                    rtv_login.setClickable(true);

                }
                //限制输入手机号码11位
                if (tlenum.length() > 11) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    et_tlenum.setText(temp);
                    et_tlenum.setSelection(temp.length());
                }
            }
        };
        et_tlenum.addTextChangedListener(tw);
        et_code.addTextChangedListener(tw);

    }

    /**
     * 登录请求
     */
    private void doLogin() {
        // Skipped if the host activity is gone, since the result would navigate and finish it.
        if (!isActivityAlive()) {
            return;
        }
        showLoadingNum();
        //设置设备信息
        LoginRequest.DeviceHistoryDtoBean devicsdHistoryDto = new LoginRequest.DeviceHistoryDtoBean();
        //设备的连接机器名称
        devicsdHistoryDto.setDeviceName(SystemUtil.getDeviceBrand());
        devicsdHistoryDto.setDeviceMacAddr(DeviceUtil.getMac(fragmentContext));
        //设置登录信息
        LoginRequest.LoginAppDtoBean loginAppDto = new LoginRequest.LoginAppDtoBean();
        loginAppDto.setCustPassword(str_CODE);
        loginAppDto.setCustPhone(str_TLE);
        //当前是验证码登入
        loginAppDto.setLoginType("2");

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginAppDto(loginAppDto);
        loginRequest.setDeviceHistoryDto(devicsdHistoryDto);
        //登录的接口
        new RetrofitHelper().getMntApi().loginApp(loginRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribe(new BaseSubscriber<Session>() {

                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage("数据异常!");
                        dismissLoadingNum();
                    }

                    @Override
                    public void onNextT(Session customerBean) {
                        dismissLoadingNum();
                        if (null != customerBean) {
                            int custPerfectProcess = customerBean.getCustPerfectProcess();
                            //获取token
                            String token = customerBean.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                // The serialized session and token go to the "userinfo" cache, the
                                // session also goes to GreenDao, and the progress value is cached
                                // under "isFull" before any navigation.
                                CacheManager.getInstance("userinfo").saveUserInfo(gson.toJson(customerBean));
                                CacheManager.getInstance("userinfo").save("token", token);
                                //数据存入GreenDaoManager
                                GreenDaoManager.getInstance().setSession(customerBean);
                                //登录成功后，保存进度信息
                                CacheManager.getInstance("isFull").save("isFull", custPerfectProcess);
                                // Only a progress value of 4 opens MainActivity; any other value
                                // opens InfoCollectionActivity with that value and the life state.
                                if (custPerfectProcess != 4) {
                                    //完善信息
                                    //根据流程状态进行跳转
                                    InfoCollectionActivity.actionStart(fragmentContext, custPerfectProcess, customerBean.getCustLifeState());
                                } else {
                                    //完成
                                    Intent intent = new Intent(fragmentContext,
                                            MainActivity.class);
                                    startActivity(intent);
                                }
                                // The login flag is saved after the next screen has been started;
                                // then the host activity is finished so it is not left in the back
                                // stack.
                                CacheManager.getInstance("login").save("isLogin", true);
                                if (null != getActivity()) {
                                    getActivity().finish();
                                }
                            } else {
                                ToastUtil.showMessage("数据异常!");
                            }


                        } else {
                            ToastUtil.showMessage("数据异常!");
                        }

                    }


                });
    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        if (!isActivityAlive()) {
            return;
        }
        showLoadingNum();
        HashMap<String, Object> param = new HashMap<String, Object>() {
            {
                put("custPhone", str_TLE);
                put("checkType", "10");
            }
        };
        //获取验证码的接口
        new RetrofitHelper().getMntApi().sendMsg(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String msg) {
                        dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(Boolean bean) {
                        dismissLoadingNum();
                        ToastUtil.showMessage("验证码已发送!");
                        // Any earlier timer is cleaned first, so two countdowns never drive
                        // rtv_code at once.
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.clean();
                            mCountDownTimerUtils = null;
                        }
                        // Counts down 60 seconds on rtv_code in 1-second steps; the application
                        // context keeps the timer off the fragment's context.
                        mCountDownTimerUtils = new CountDownTimerUtils(rtv_code, 60000, 1000, getContext().getApplicationContext());
                        mCountDownTimerUtils.start();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.clean();
            mCountDownTimerUtils = null;
        }
    }

    @OnClick({R.id.tv_agreement2})
    public void onViewClicked() {
        // Opens the agreement page only when MntClickUtils.isFastClick() returns true; the policy
        // link below has no such check.
        if (MntClickUtils.isFastClick()) {
            String url = "https://www.app.example/arg";
            WebViewActivity.actionStart(getContext(), "服务协议", url, null, null, null, null, null);
        }
    }

    @OnClick(R.id.ll_policy)
    public void onXieyiClicked() {
        String url = "https://www.app.example/policy";
        WebViewActivity.actionStart(getContext(), "隐私政策", url, null, null, null, null, null);
    }
}
