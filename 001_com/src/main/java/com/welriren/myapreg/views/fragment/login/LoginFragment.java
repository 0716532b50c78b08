/*
 * Runs the phone-and-password login screen: it enables the login button only when both fields have
 * text, validates the input on tap, and then sends a login request. The result is cached and the
 * user is routed onward. initView wires the text watchers, the agreement checkbox and the phone
 * prefill once the view exists. A login tap goes through isCheck(), which also stores the trimmed
 * Username and Psw that doLogin later sends. The request then goes either straight to doLogin or
 * through getAppVersionEnvironment, which calls doLogin only after a successful response. The
 * isCheck flag is set by the checkbox listener and read during validation.
 */
package com.welriren.myapreg.views.fragment.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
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
import com.welriren.myapreg.utils.DelayFinishUtil;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.EnvironmentUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.listener.LogLongClickListener;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.login.retrieve.ForgetPwdActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.login.LoginRequest;
import com.welriren.myapreg.views.bean.main.AppVersionEnvironment;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.view.LoadingHelper;
import com.ruffian.library.RTextView;

import java.util.Map;

/**
 * 登录页面
 */

public class LoginFragment extends BaseFragment {
    /**
     * Bound by LoginFragment_ViewBinding, which also attaches the click handlers that call
     * onViewClicked, onUserNameClear and onPolicyClicked.
     */
    @BindView(R.id.et_username)
    EditText etUsername;//手机号
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.rtv_repsw)
    TextView rtvRepsw;
    private Dialog progress;// 进度条
    /**
     * Toggled only by the iv_check listener in initView and read as the last step of isCheck(). It
     * starts false, so the agreement has to be ticked again each time the fragment is created.
     */
    private boolean isCheck = false;//是否勾选服务协议
    /**
     * Used only to serialise the returned Session into the user-info cache.
     */
    private Gson gson = new Gson();
    @BindView(R.id.tvPhoneTitle)
    TextView tvPhoneTitle;
    @BindView(R.id.rtv_login)
    RTextView rtvLogin;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.im_password)
    ImageView imPassword;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Filled only by isCheck(). doLogin sends these values rather than reading the EditTexts, so
     * every login must pass through isCheck() first.
     */
    private String Username;
    private String Psw;

    @Override
    public int contentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView calls getView() and uses the bound fields, so it runs here, after the view has
        // been created.
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void initialize() {

    }

    private void initView() {
        progress = LoadingHelper.create(fragmentContext);
        //服务协议是否勾选

        ivCheck = getView().findViewById(R.id.iv_check);
        // The unchecked image matches the initial isCheck = false.
        ivCheck.setImageResource(R.drawable.choose_none);
        // Flips the flag, the check image and the button alpha together. The alpha (0.6 or 1) only
        // dims the button; whether it can be clicked is decided by the text watchers.
        ivCheck.setOnClickListener(view -> {
            if (isCheck) {
                isCheck = false;
                ivCheck.setImageResource(R.drawable.choose_none);
                rtvLogin.setAlpha(0.6f);
            } else {
                isCheck = true;
                ivCheck.setImageResource(R.drawable.choose_ture);
                rtvLogin.setAlpha(1);
            }
        });
        //进入页面是禁止点击
        rtvLogin.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
        // The button starts grey and unclickable. setPhoneViewData below may prefill the phone,
        // but the password is still empty, so the button stays disabled.
        rtvLogin.setBorderColorNormal(getResources().getColor(R.color.colorDE));
        rtvLogin.setClickable(false);
        //检测按钮是否可点击
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are trimmed, so whitespace-only input counts as empty. For example,
                // phone "13800000000" with password "  " keeps the button grey.
                String strPhone = etUsername.getText().toString().trim();
                String strPwd = etPsw.getText().toString().trim();
                if (!strPhone.isEmpty() && !strPwd.isEmpty()) {
                    //如果两个条件都输入则将按钮设置为可以点击
                    rtvLogin.setBackgroundColorNormal(getResources().getColor(R.color.app_green));
                    rtvLogin.setBorderColorNormal(getResources().getColor(R.color.app_green));
                    rtvLogin.setClickable(true);
                } else {
                    rtvLogin.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
                    rtvLogin.setBorderColorNormal(getResources().getColor(R.color.colorDE));
                    rtvLogin.setClickable(false);
                }
            }
        };
        // The username watcher shows the clear button and updates clickability, but it leaves the
        // colours alone. Only the password watcher above changes the colours.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    llClear.setVisibility(View.GONE);
                } else {
                    llClear.setVisibility(View.VISIBLE);
                }

                // Caps the phone field at 11 characters.
                int lengTh = 11;
                int selectionStart = etUsername.getSelectionStart();
                int selectionEnd = etUsername.getSelectionEnd();
                String strPhone = etUsername.getText().toString().trim();
                String strPwd = etPsw.getText().toString().trim();
                if (!strPhone.isEmpty() && !strPwd.isEmpty()) {
                    //如果两个条件都输入则将按钮设置为可以点击
                    rtvLogin.setClickable(true);
                } else {
                    rtvLogin.setClickable(false);
                }

                // When one extra character is typed at the end, the cursor is at 12 and delete(11,
                // 12) removes that character. setText then re-runs this watcher with 11
                // characters, which passes through unchanged.
                if (s.length() > lengTh) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etUsername.setText(s);
                    etUsername.setSelection(s.length());//设置光标在最后
                }

            }
        });
        // The password starts masked, which matches the toggle handled by the no-argument
        // onViewClicked.
        etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPsw.addTextChangedListener(watcher);
        setPhoneViewData();
        tvPhoneTitle.setOnLongClickListener(new LogLongClickListener());
    }

    //回显LoginActivity中的手机号
    public void setPhoneViewData() {
        LoginActivity loginActivity = (LoginActivity) fragmentContext;
        String phone = "";
        if (loginActivity != null) {
            phone = loginActivity.getPhone();
            etUsername.setText(phone);
        }
    }

    /**
     * SA变量检查开关->查询app版本环境变量表信息
     */
    private void getAppVersionEnvironment() {
        showLoadingNum();
        Map<String, Object> param = EnvironmentUtil.formEnvironmentAccessParam();
        RetrofitHelper helper = new RetrofitHelper();
        helper.getMntApi().getAppVersionEnvironment(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribeWith(new BaseSubscriber<AppVersionEnvironment>() {
                    @Override
                    public void onNextT(AppVersionEnvironment data) {
                        dismissLoadingNum();
                        if (data == null) {
                            return;
                        }
                        EnvironmentUtil.saveEnvironment(data.getVersionEnvironment());
                        //执行登陆操作
                        doLogin();
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        dismissLoadingNum();
                        ToastUtil.showLongMessage(errorMsg);
                    }
                });
    }

    /**
     * 防暴点
     */
    @OnClick({R.id.rtv_repsw, R.id.rtv_login})
    public void onViewClicked(View view) {
        //快速点击
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.rtv_login:
                //登录
                if (isCheck()) {
                    // isCheck() has already stored Username and Psw, so both branches reach
                    // doLogin with those values.
                    if (Constants.shouldCheckSa()) {
                        getAppVersionEnvironment();
                    } else {
                        doLogin();
                    }
                }
                break;
            case R.id.rtv_repsw:
                //忘记密码-找回密码
                intent = new Intent(fragmentContext, ForgetPwdActivity.class);
                // The trimmed phone is passed as "phoneNum" even when it is empty.
                String phone = etUsername.getText().toString().trim();
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
                break;
        }
    }

    /**
     * 判断是否按规则输入
     */
    private boolean isCheck() {
        Username = etUsername.getText().toString().trim();
        Psw = etPsw.getText().toString().trim();
        if (Username == null || "".equals(Username)) {
            ToastUtil.showMessage("请输入手机号码");
            return false;
        } else {//判断是否为空
            if ("".equals(Psw)) {
                ToastUtil.showMessage("请输入密码");
                return false;
            }
            if (!VerifyUtil.isPhone(Username)) {
                ToastUtil.showMessage("请输入正确的手机号码");
                return false;
            }
            if (VerifyUtil.isPassword(Psw)) {
                // Input that passes VerifyUtil.isPassword is still rejected below 6 or above 21
                // characters. For example, "abc12" has length 5 and fails here.
                if (Psw.length() < 6 || Psw.length() > 21) {
                    ToastUtil.showMessage("密码为6到20位数字或字母");
                    return false;
                }
            } else {
                ToastUtil.showMessage("密码为6到20位数字或字母");
                return false;
            }
            if (!isCheck) {
                ToastUtil.showMessage("请阅读服务协议并勾选");
                return false;
            }
            return true;
        }
    }

    /**
     * 执行登陆操作
     */
    private void doLogin() {
        showLoadingNum();
        LoginRequest request = new LoginRequest();
        LoginRequest.DeviceHistoryDtoBean historyDtoBean = new LoginRequest.DeviceHistoryDtoBean();
        historyDtoBean.setDeviceName(SystemUtil.getDeviceBrand());
        historyDtoBean.setDeviceMacAddr(DeviceUtil.getMac(fragmentContext));

        LoginRequest.LoginAppDtoBean appDtoBean = new LoginRequest.LoginAppDtoBean();
        appDtoBean.setCustPassword(Psw);
        appDtoBean.setCustPhone(Username);
        appDtoBean.setLoginType("1");

        request.setDeviceHistoryDto(historyDtoBean);
        request.setLoginAppDto(appDtoBean);

        RetrofitHelper helper = new RetrofitHelper();
        helper.getMntApi().loginApp(request).compose(RxUtil.rxSchedulerHelper()).compose(this.bindToLife()).subscribe(
                new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        ToastUtil.showMessage(errorMsg);
                        dismissLoadingNum();
                    }

                    @Override
                    public void onNextT(Session session) {
                        dismissLoadingNum();
                        if (session != null) {
                            // The stored isFull value decides where to go. With 4 the user goes to
                            // MainActivity. Any other value, for example 2, opens
                            // InfoCollectionActivity with that value and the life state.
                            int isFull = session.getCustPerfectProcess();
                            String token = session.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                // The session is kept in three places: as JSON in the "userinfo"
                                // cache, as a separate token entry, and in the database through
                                // GreenDaoManager.
                                CacheManager.getInstance("userinfo").saveUserInfo(gson.toJson(session));//缓存内容
                                CacheManager.getInstance("userinfo").save("token", token); //存入token
                                //存在数据库
                                GreenDaoManager.getInstance().setSession(session);//存最新的session
                                CacheManager.getInstance("isFull").save("isFull", isFull);
                                //跳转到信息完善页
                                if (4 != isFull) {
                                    InfoCollectionActivity.actionStart(fragmentContext, isFull, session.getCustLifeState());
                                } else {//其他跳转到首页
                                    startActivity(new Intent(fragmentContext, MainActivity.class));
                                }
                                // The logged-in flag is written after navigation has started and
                                // before the host is finished.
                                CacheManager.getInstance("login").save("isLogin", true);
                                // The response can arrive after the fragment has detached, in
                                // which case getActivity() is null and the finish step is skipped.
                                if (getActivity() != null) {
                                    DelayFinishUtil.welcomeFinish(getActivity());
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
     * The type is compared to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone, so any other current
     * type switches to visible. The icon is then chosen from the new type.
     */
    @OnClick(R.id.ll_type)
    public void onViewClicked() {
        //密码可见与不可见
        etPsw.setInputType(etPsw.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        imPassword.setImageResource(etPsw.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                ? R.mipmap.ic_password_visable : R.mipmap.ic_password_invisable);
        // Changing the input type moves the cursor, so it is put back at the trimmed length. With
        // "abc  " it lands at 3, before the trailing spaces.
        etPsw.setSelection(etPsw.getText().toString().trim().length());
    }

    //清除
    @OnClick(R.id.ll_clear)
    public void onUserNameClear() {
        // Clearing fires the username watcher, which hides this clear button and makes the login
        // button unclickable.
        etUsername.setText("");
    }

    /**
     * Each id opens WebViewActivity with its own title and fixed URL; all remaining arguments are
     * null.
     */
    @OnClick({R.id.tv_agreement2, R.id.ll_policy})
    public void onPolicyClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_policy:
                //隐私政策
                WebViewActivity.actionStart(getContext(), "隐私政策", "https://app.example/policy", null, null, null, null, null);
                break;
            case R.id.tv_agreement2:
                //服务协议
                WebViewActivity.actionStart(getContext(), "服务协议", "https://app.example/arg", null, null, null, null, null);
                break;
        }
    }
}
