/*
 * Base activity for screens built on a GSY video player detail view with a presenter. onCreate
 * sets the window to no title, optionally full screen, and fixed to portrait. It then registers
 * with EventBus if asked, creates the loading dialog, sets and binds the layout, and requires a
 * presenter. Next it builds the lifecycle provider and status bar, reads custId, then runs
 * initialize, events and doNetWork. onResume requests needPermissions through
 * MntPermissionChecker, onStop hides the dialog, and onDestroy unregisters and detaches the
 * presenter.
 */
package com.welriren.myapreg.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.MntPermissionChecker;
import com.welriren.mylib.view.LoadingHelper;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class VideoMvpActivity<P extends BasePresenter, T extends GSYBaseVideoPlayer> extends GSYBaseActivityDetail<T> implements BaseView {
    //==========上下文，以及字体IconFont=========
    protected Context context;
    protected Typeface font;

    //===存放P====
    protected P mPresenter;
    /**
     * Read from CacheManager once in onCreate.
     */
    protected String custId;

    //===生命周期绑定===
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    //==========Dialog使用===========================
    protected Dialog progress;

    //============================= 权限检查 ============================
    protected MntPermissionChecker mntPermissionChecker;
    //如果有权限需要检查,就加入数组
    protected ArrayList<String> needPermissions = new ArrayList<>();
    //拒绝权限的时候是否应该直接关闭页面
    protected boolean shouldFinishOnPermissionDenied = false;

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 检查是否有权限，申请权限
         */
        if (mntPermissionChecker == null) {
            mntPermissionChecker = new MntPermissionChecker(this, shouldFinishOnPermissionDenied);
        }
        // Nothing is requested unless the checker reports a check is due and needPermissions has
        // entries.
        if (mntPermissionChecker.isNeedCheck() && needPermissions.size() > 0)
            mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mntPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //=============子类必须实现抽象方法====
    public abstract int contentLayout();

    public abstract P initPresenter();

    public abstract void initialize();

    //============onCreate入口方法===============================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // createFromAsset throws if iconfont.ttf is missing from the app's assets.
        font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registers without an isRegistered check, since onCreate runs once per activity instance;
        // onDestroy unregisters under the same useEventBus test.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        progress = LoadingHelper.create(this);
        if (contentLayout() != 0) {
            this.setContentView(contentLayout());
        }
        ButterKnife.bind(this);   //绑定本类

        mPresenter = initPresenter();//仅仅实现接口回调
        // A missing presenter throws here, stopping onCreate before any later setup or hook runs.
        if (mPresenter == null) {
            throw new NullPointerException("if you want to use mvpactivity please instantiation mPresenter");
        }
        // Built before initialize so the init hooks can already use bindToLife.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        initImmersionBar();
        custId = CacheManager.getCustId();

        initialize();
        events();
        doNetWork();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the activity stops, so it does not stay on screen after
        // leaving.
        hintDialog();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null)
            mPresenter.detach();
        super.onDestroy();
    }

    //====================以下为可选重写=====================

    @Override
    public Context getActContext() {
        return this;
    }

    public void initImmersionBar() {
        // Default status bar: white with dark icons, and fitsSystemWindows keeps content below it;
        // override for another style.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    public void events() {
    }

    public void doNetWork() {
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage event) {
    }

    //=============================common element=================================
    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes to onBackPressed, so the player's back handling
        // (leaving full screen) comes before finishing; super.onKeyDown never receives it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public LifecycleTransformer bindToLife() {
        // Ends an Rx stream bound with this at ON_DESTROY.
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void showDialog() {
        // The isShowing checks make showDialog and hintDialog harmless to call repeatedly, e.g.
        // hintDialog from onStop when nothing is shown.
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    @Override
    public void hintDialog() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    //===== 关闭键盘布局 ================
    protected void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
