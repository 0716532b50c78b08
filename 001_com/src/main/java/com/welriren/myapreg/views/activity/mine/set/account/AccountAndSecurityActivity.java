/*
 * Shows the account and security screen, with entries for setting a password and for account
 * deletion, and closes itself when the local exit broadcast arrives. initialize styles the title
 * bar and registers ExitReceiver with LocalBroadcastManager, and onDestroy unregisters it.
 * FetchVerificationCodeActivity sends that broadcast after a successful deletion, so this screen
 * does not stay on the back stack.
 */
package com.welriren.myapreg.views.activity.mine.set.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.set.account.impl.AccountAndSecurityPresenter;
import com.welriren.myapreg.views.activity.mine.set.account.impl.AccountAndSecurityView;
import com.welriren.myapreg.views.activity.mine.set.password.PwdSetActivity;

public class AccountAndSecurityActivity extends MvpActivity<AccountAndSecurityPresenter> implements AccountAndSecurityView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Created with the activity, so the same instance is registered in initialize and unregistered
     * in onDestroy.
     */
    private ExitReceiver exitReceiver=new ExitReceiver();

    public static void launch(Context context) {
        Intent starter = new Intent(context, AccountAndSecurityActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initialize() {
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("账号与安全");

        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter=new IntentFilter();
        filter.addAction(MainActivity.EXIT_RECEIVER);
        // Only broadcasts sent through LocalBroadcastManager in this process with the
        // MainActivity.EXIT_RECEIVER action reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(exitReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        if (exitReceiver != null)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    @Override
    public AccountAndSecurityPresenter initPresenter() {
        return new AccountAndSecurityPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_account_and_security;
    }

    @OnClick({R.id.iv_back, R.id.ll_setpws,R.id.ll_log_off})
    public void onViewClicked(View view) {
        // Returns before any navigation when PreventClicksUtil.check reports true for this view
        // id.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                case R.id.ll_log_off:
                //注销的界面
                    LogOffActivity.launch(this);
                    break;
            case R.id.ll_setpws:
                // The password screen is started directly, with no launch helper and no result
                // expected.
                startActivity(new Intent(this, PwdSetActivity.class));
                break;
        }
    }

    class ExitReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check on the action keeps equals from being called on null.
            if (intent.getAction()!=null&&intent.getAction().equals(MainActivity.EXIT_RECEIVER)){
                // This finish belongs to the outer activity and is reached through the inner
                // class.
                finish();
            }
        }
    }
}
