/*
 * Splash screen that waits one second, fetches a startup advert (image plus optional link), shows
 * it with a five-second skip countdown, then routes the user onward. Routing goes to the guide on
 * first launch or to login when logged out; a logged-in user is handed to WelcomePresenter, which
 * picks the destination from the user-info reply. When Constants.shouldCheckSa() is true, it also
 * fetches the server environment in parallel, retrying each second until it succeeds or the
 * activity ends. Any path that navigates by hand cancels the countdown first, because otherwise
 * its onFinish would route a second time.
 */
package com.welriren.myapreg.views.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.Constants;
import com.welriren.myapreg.utils.DelayFinishUtil;
import com.welriren.myapreg.utils.EnvironmentUtil;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.guide.GuidePageActivity;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.main.AppVersionEnvironment;
import com.welriren.myapreg.views.bean.main.LaunchBean;
import com.welriren.mylib.cache.CacheManager;
import com.ruffian.library.RTextView;

import java.util.Map;

public class WelcomeActivity extends MvpActivity<WelcomePresenter> implements WelcomeView {

    /**
     * Length of the skip countdown in milliseconds; the timer itself is built 100 ms longer than
     * this.
     */
    private static final long WAIT_TIME = 5 * 1000;
    /**
     * Passed to RetrofitHelper only for the startup-page request, so that call gets its own
     * timeout setting while the other calls use the default helper.
     */
    private static final int ADVERTISEMENT_TIMEOUT = 5;
    @BindView(R.id.rtv_skip)
    RTextView rtvSkip;
    @BindView(R.id.advert)
    ImageView advert;

    private CountDownTimer countDownTimer;
    /**
     * Link behind the advert image; an empty string makes taps on the image do nothing.
     */
    private String url = "";
    /**
     * Set once the advert page has been opened, so that onResume continues routing when the user
     * comes back here.
     */
    private boolean hasSeenAdvertisement = false;

    public static void actionStart(Context context, LaunchBean retFileBean) {

        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("bean", retFileBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // When this activity is not the root of its task, it is being launched on top of an
        // existing task, so it finishes at once instead of showing the splash again.
        if (!isTaskRoot()) {
            welcomeFinish();
        }

    }

    /**
     * 获取服务器版本变量并进行本地化前的请求指令
     */
    private void getAppVersionEnvironment() {
        Map<String, Object> params = EnvironmentUtil.formEnvironmentAccessParam();
        new RetrofitHelper().getMntApi().getAppVersionEnvironment(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<AppVersionEnvironment>() {

                    @Override
                    public void onNextT(AppVersionEnvironment environment) {
                        // A null body is dropped without a retry; only onErrorT schedules another
                        // attempt.
                        if (environment == null) {
                            return;
                        }
                        EnvironmentUtil.saveEnvironment(environment.getVersionEnvironment());
                    }

                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showLongMessage(msg);
                        // Retries after one second and keeps retrying on each failure; the
                        // finishing/destroyed check stops the loop once the screen is gone.
                        new Handler().postDelayed(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                getAppVersionEnvironment();
                            }
                        }, 1000);
                    }
                });
    }


    /**
     * Activity销毁时取消计时器
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /**
     * P层初始化
     */
    @Override
    public WelcomePresenter initPresenter() {
        return new WelcomePresenter(this);
    }


    /**
     * 初始化页面功能
     */
    @Override
    public void initialize() {
        // The startup page is requested after a one-second delay, while the environment check
        // below starts at once.
        new Handler().postDelayed(this::getStartupPage, 1000);
        //检测SA
        if (Constants.shouldCheckSa()) {
            getAppVersionEnvironment();
        }
    }

    /**
     * 获取页面内容布局
     *
     * @return int 布局文件ID
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * 显示计时器
     */
    private void showTimer() {
        rtvSkip.setVisibility(View.VISIBLE);
        startTimer();
    }

    /**
     * 启动计时器
     */
    private void startTimer() {
        // Running 5100 ms with 1000 ms ticks makes the first tick report about 5100 ms, so the
        // label starts at 5 seconds rather than 4.
        countDownTimer = new CountDownTimer(WAIT_TIME + 100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 3100 ms shows as 3.
                rtvSkip.setText("跳过" + ((int) (millisUntilFinished) / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Reached only if the countdown was never cancelled; every manual navigation calls
                // stopTimer first.
                jumpOver();
            }
        };
        countDownTimer.start();
    }

    /**
     * 取消计时器
     */
    private void stopTimer() {
        // The timer may not exist yet, e.g. when the activity is destroyed before the advert
        // request returns.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 跳转到指定页面
     */
    private void jumpOver() {
        // With no stored values, the defaults send a fresh install to the guide page and a
        // returning user without a login flag to the login page.
        boolean isFirst = CacheManager.getInstance("login").read("isFirst", true);
        boolean isLogin = CacheManager.getInstance("login").read("isLogin", false);
        if (isFirst) {
            startActivity(new Intent(this, GuidePageActivity.class));
            DelayFinishUtil.welcomeFinish(this);
        } else {
            if (!isLogin) {
                startActivity(new Intent(this, LoginActivity.class));
                DelayFinishUtil.welcomeFinish(this);
            } else {
                // A logged-in user is not navigated here; the presenter finishes routing once the
                // user-info call returns.
                mPresenter.getUserInfo();
            }
        }

    }

    /**
     * 跳转到网页
     *
     * @param url 网址
     */
    private void goWebView(String url) {
        if (url.length() == 0)
            return;
        // Set before leaving, so that returning to this activity goes straight on to jumpOver.
        hasSeenAdvertisement = true;
        WebViewActivity.actionStart(this, url, true);
        DelayFinishUtil.welcomeFinish(this);
    }

    /**
     * 网络请求获取启动页图片
     */
    public void getStartupPage() {
        // If showLoading() returns false, no request is made and neither the countdown nor routing
        // starts.
        if (!showLoading()) {
            return;
        }
        new RetrofitHelper(ADVERTISEMENT_TIMEOUT).getMntApi().getStartupPage()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<LaunchBean>() {

                    @Override
                    public void onNextT(LaunchBean launchBean) {
                        dismissLoading();
                        // With no advert data, the screen routes at once without a countdown.
                        if (launchBean == null) {
                            jumpOver();
                            return;
                        }
                        if (!isFinishing() && !isDestroyed()) {
                            // The welcome image is passed as the Glide option image while the
                            // advert downloads.
                            Glide.with(context).load(launchBean.getImg()).apply(GlideUtil.getOptionsWithImg(R.mipmap.ic_welcome_top)).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.e("FAIL", "FAIL");
                                    stopTimer();
                                    jumpOver();
                                    // Returning false lets Glide carry on with its default failure
                                    // handling on the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.e("Ready", "Ready");
                                    return false;
                                }
                            }).into(advert);
                            // A missing link becomes "", which disables the advert tap.
                            url = launchBean.getUrl() != null ? launchBean.getUrl() : "";

                            // The countdown starts as soon as the image load is issued, not when
                            // the image is ready.
                            showTimer();
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        dismissLoading();
                        // On a failed request the countdown still runs over the default screen, so
                        // the user moves on after five seconds.
                        showTimer();
                        Log.e("getReportList", msg);
                    }
                });
    }

    @OnClick({R.id.advert, R.id.rtv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advert:
                // An advert without a link is ignored, and the countdown keeps running.
                if ("".equals(url)) return;
                if (MntClickUtils.isFastClick()) {
                    // The timer is cancelled before leaving so its onFinish cannot call jumpOver
                    // as well.
                    stopTimer();
                    goWebView(url);
                }
                break;
            case R.id.rtv_skip:
                if (MntClickUtils.isFastClick()) {
                    stopTimer();
                    jumpOver();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // After the user returns from the advert page, routing continues from here.
        if (hasSeenAdvertisement) {
            jumpOver();
        }
    }

    /**
     * 界面结束
     */
    @Override
    public void welcomeFinish() {
        // Guards against a second finish() when several paths end the screen.
        if (isFinishing())
            return;
        finish();
    }

}
