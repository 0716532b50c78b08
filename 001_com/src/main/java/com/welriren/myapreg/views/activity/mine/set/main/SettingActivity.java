/*
 * Settings screen that routes taps to feedback, about, account, accusation, policy, agreement,
 * cache clearing, update check and logout, and manages a personalized-recommendation switch.
 * initialize sets up the views, registers a local receiver for the exit action, asks the presenter
 * for the profile, builds the logout dialog and shows the cache size. The switch is loaded from
 * the profile and each toggle goes to the presenter. The outcome comes back through
 * onUploadPersonalizationStatus, which keeps the local session in step. On destroy, the screen
 * broadcasts a personality-change action after an odd number of confirmed toggles.
 */
package com.welriren.myapreg.views.activity.mine.set.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.CleanDataUtil;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.UMMobHelper;
import com.welriren.myapreg.utils.bluetooth.BluetoothDeviceUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.set.about.AboutActivity;
import com.welriren.myapreg.views.activity.mine.set.account.AccountAndSecurityActivity;
import com.welriren.myapreg.views.activity.mine.set.accusation.AccusationSettingActivity;
import com.welriren.myapreg.views.activity.mine.set.feedback.main.FeedbackActivity;
import com.welriren.myapreg.views.activity.mine.set.main.presenter.SettingPresenter;
import com.welriren.myapreg.views.activity.mine.set.main.view.SettingView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.MLog;
import com.welriren.mylib.view.MDialog;
import com.ruffian.library.RTextView;

public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingView {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_feedback)
    RelativeLayout ll_feedback;
    @BindView(R.id.rtv_login)
    RTextView rtvLogin;
    @BindView(R.id.cl_clear)
    ConstraintLayout cl_clear;
    @BindView(R.id.tv_cacheclear)
    TextView tvCacheclear;

    @BindView(R.id.ll_aboutus)
    RelativeLayout ll_aboutus;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.ll_policy)
    RelativeLayout ll_policy;
    @BindView(R.id.ll_arg)
    RelativeLayout ll_arg;
    @BindView(R.id.swPersonalization)
    Switch swPersonalization;
    @BindView(R.id.ll_updata)
    RelativeLayout ll_updata;



    @BindView(R.id.ll_setpws)
    RelativeLayout ll_setpws;
    @BindView(R.id.ll_set_accusation)
    RelativeLayout ll_set_accusation;


    /**
     * Logout confirmation dialog built in initDiaLog. The exit button only shows it, so initialize
     * must run before any click reaches it.
     */
    private MDialog mDialog;
    /**
     * 广播
     */
    private ExitReceiver exitReceiver = new ExitReceiver();
    /**
     * Counts server-confirmed switch changes, and onDestroy checks whether the count is odd. For
     * example, if turning on and then off both succeed, the count is 2, which is even, so no
     * broadcast goes out.
     */
    private int personalitySuccessChangeTime = 0;
    /**
     * The last switch state the server accepted, used to put the switch back when an update fails.
     */
    private boolean originalStatus = true;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));

    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // an odd number of successful toggles means the state really changed
        if (personalitySuccessChangeTime % 2 == 1) {
            Intent intent = new Intent();
            intent.setAction("com.welriren.myapreg.personalityChange");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // Removes the receiver that registerReceiver added during initialize.
        if (exitReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(exitReceiver);
        }
    }

    private void iniView() {
        // context is set before registerReceiver, which passes it to LocalBroadcastManager.
        this.context = this;
        registerReceiver();

        tvVersion.setText("V " + AppUtils.getAppVersionName());
        tvTitle.setText("设置");

        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(this.getResources().getString(R.string.icon_back));
        // The answer to the profile request arrives in getMyInfoSuccess, which sets up the
        // personalization switch.
        mPresenter.getMyInfo(CacheManager.getCustId());
        ClickUtils.applyPressedViewScale(rtvLogin, ll_set_accusation,ll_setpws, cl_clear, ll_feedback, ll_updata, ll_policy, ll_arg, ll_aboutus);
    }

    /**
     * The checked state is set before the listener is attached, so loading the stored value sends
     * no update to the server. Only later user toggles call updateCusConfig.
     */
    private void initSwitch(boolean status) {
        originalStatus = status;
        swPersonalization.setChecked(status);
        swPersonalization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.updateCusConfig(isChecked);
            }
        });
    }


    @Override
    public void getMyInfoSuccess(Session session) {
        // Only a config state of exactly "1" counts as on; null or any other value shows the
        // switch off. The raw value is still written to the local session.
        initSwitch(session.getConfigState() != null && session.getConfigState().equals("1"));
        saveStateToLocalDb(session.getConfigState());
    }

    @Override
    public void onUploadPersonalizationStatus(boolean isSuccess, boolean status) {
        if (isSuccess) {
            originalStatus = status;
            saveStateToLocalDb(status?"1":"0");
            personalitySuccessChangeTime++;
        } else {
            ToastUtil.showMessage("个性化推荐修改失败");
        }
        // On failure this puts the switch back to the last accepted state; on success it matches
        // the new one.
        swPersonalization.setChecked(originalStatus);
    }

    /**
     * 保存状态
     */
    private void saveStateToLocalDb(String status){
        // Reads the stored session, changes only its config state and writes it back, so the other
        // session fields keep their values.
        Session session = GreenDaoManager.getInstance().getSession();
        session.setConfigState(status);
        GreenDaoManager.getInstance().setSession(session);
    }

    private void initEX() {
        String cacheSize = null;
        try {
            // Any failure while sizing the cache leaves the label unchanged.
            cacheSize = CleanDataUtil.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheSize == null) {
            return;
        } else {
            tvCacheclear.setText(cacheSize);
        }
    }


    private void initDiaLog() {
        // The dialog is not cancelable, so back and outside touches do not close it; in this code
        // only its two buttons do.
        mDialog = new MDialog(this, R.layout.logout_dialog, 300.0F, 200.0F);
        mDialog.setCancelable(false);
        RTextView buttonCANCLE = mDialog.findViewById(R.id.cancel);
        RTextView buttonSure = mDialog.findViewById(R.id.sure);
        // The dialog is dismissed before Logout runs, because Logout finishes the activity.
        buttonSure.setOnClickListener(v -> {
            mDialog.dismiss();
            Logout();
        });
        buttonCANCLE.setOnClickListener(v -> mDialog.dismiss());
    }


    private void Logout() {
        UMMobHelper.MobSignOff();
        String token = CacheManager.getInstance("userinfo").read("token", "");
        // With no stored token, logout stops after showing a message and leaves the screen open.
        // The analytics sign-off above has already run by then.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showMessage("token为空");
            MLog.e("mmm", "token为空");
            return;
        }
        ToastUtil.showMessage("退出成功!");
        // After clearing the saved device data and finishing, it opens login and broadcasts
        // EXIT_RECEIVER, which this screen's own ExitReceiver also matches.
        BluetoothDeviceUtil.clearSP();
        finish();
        LoginActivity.actionStart(this, null);
        Intent intent = new Intent();
        intent.setAction(MainActivity.EXIT_RECEIVER);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public void setTvCacheClearView(String content) {
        // Posting to the UI thread lets the presenter's cache callback arrive from a background
        // thread.
        runOnUiThread(() -> {
            tvCacheclear.setText(content);
        });
    }


    @OnClick({R.id.iv_back, R.id.ll_aboutus, R.id.ll_set_accusation, R.id.ll_setpws,R.id.ll_feedback, R.id.rtv_login
            , R.id.cl_clear, R.id.ll_updata, R.id.ll_policy, R.id.ll_arg, 2131298923})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_aboutus:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.rtv_login:
                mDialog.show();
                break;
            case R.id.ll_feedback://反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_policy:
                WebViewActivity.actionStart(this, "隐私政策", "https://app.example/policy" , null,null,null,null,null);
                break;

            case R.id.cl_clear:
                mPresenter.showCacheDialog();
                break;
            case R.id.ll_updata:
                mPresenter.getMaxVersion();
                break;
            case R.id.ll_arg:
                if(MntClickUtils.isFastClick()){
                    WebViewActivity.actionStart(this,"服务协议", "https://app.example/arg",null,null,null,null,null);
                }
                break;
            case R.id.ll_setpws:
                AccountAndSecurityActivity.launch(this);
                break;
            case R.id.ll_set_accusation:
                AccusationSettingActivity.launch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_setting;
    }


    @Override
    public void initialize() {
        iniView();
        initDiaLog();
        try {
            initEX();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        rtvLogin.setText("退出");
    }

    /**
     * 错误提示
     */
    public void showToastMsg(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        try {
            // Any earlier registration of the field's receiver is removed first, so a repeated
            // call leaves only one receiver registered. Failures here are only logged.
            if (exitReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(exitReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh receiver replaces the field, so onDestroy unregisters exactly the instance
        // registered here.
        exitReceiver = new ExitReceiver();
        filter.addAction(MainActivity.EXIT_RECEIVER);
        LocalBroadcastManager.getInstance(context).registerReceiver(exitReceiver, filter);
    }

    /**
     * 退出广播接收
     */
    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the EXIT_RECEIVER action finishes the screen; a null action is ignored.
            if (intent.getAction() != null && intent.getAction().equals(MainActivity.EXIT_RECEIVER)) {
                SettingActivity.this.finish();
            }
        }
    }


    @Override
    public void onClearCacheSuccess(String cacheSize) {
        // The size string the presenter reports after clearing replaces the cache label.
        setTvCacheClearView(cacheSize);
    }

}
