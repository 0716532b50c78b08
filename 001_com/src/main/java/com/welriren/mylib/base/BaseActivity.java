/*
 * Base screen that subclasses extend for shared setup. onCreate drops saved fragment state,
 * applies full screen or a white status bar, locks portrait and optionally registers with
 * EventBus. It also prepares the lifecycle provider, icon font, loading dialog and customer id.
 * Every start and finish adds slide transitions, and onResume runs the permission check for
 * needPermissions, with results forwarded to the same checker. The loading dialog can be driven
 * directly or through a counter, so overlapping requests share one dialog.
 */
package com.welriren.mylib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.gyf.immersionbar.ImmersionBar;
import com.welriren.mylib.R;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.MntPermissionChecker;
import com.welriren.mylib.view.LoadingHelper;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public String TAG;

    private boolean isFullScreen = false;

    public Context context;
    public Dialog progress;
    public Typeface font;
    protected String custId;
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    protected MntPermissionChecker mntPermissionChecker;

    protected ArrayList<String> needPermissions = new ArrayList<>(); //需要请求的权限
    /*
     * 权限被拒绝时是否关闭页面
     * */
    protected boolean shouldFinishOnPermissionDenied = false;


    @Override
    protected void onCreate(Bundle bundle) {
        //Activity被系统回收后删除存储的Fragment状态
        if (bundle != null) {
            // Removing the saved fragment key makes fragments get created anew instead of restored
            // from the bundle after the system recycled the activity.
            bundle.remove("android:support:fragments");
        }
        context = BaseActivity.this;
        //没有title
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        if (isFullScreen) {
            // isFullScreen is read here, before super.onCreate, so setFullScreen only takes effect
            // if called before onCreate runs, for example from a subclass constructor.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setStatusBarColor();
        }
        // The window feature and flags above are applied before super.onCreate, as Android
        // requires them before any content is added.
        super.onCreate(bundle);
        // 禁止横屏
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // 注册eventbus
        if (useEventBus()) {
            // Registered only when a subclass overrides useEventBus to return true. onDestroy
            // unregisters under the same check, so the override must give the same answer for the
            // whole life of the activity.
            EventBus.getDefault().register(this);
        }
        // 生命周期绑定
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        TAG = getClass().getName();
        //使用字体
        font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        //公共loading
        progress = LoadingHelper.create(BaseActivity.this);
        //用户身份信息
        custId = CacheManager.getCustId();
    }

    @Override
    public void startActivity(Intent intent) {
        // Each start sets the pending transition right after the super call, so the new screen
        // slides in from the right; finish uses the reverse pair.
        super.startActivity(intent);
        //切换动画
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        //切换动画
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    //子类可以重写覆盖,是否为全屏模式
    public boolean isFullScreen() {
        return isFullScreen;
    }

    //设置全屏模式
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    // 获取lifecycle
    public LifecycleTransformer bindToLife() {
        // Streams composed with this transformer are disposed when the activity reaches
        // ON_DESTROY, so their callbacks stop reaching a destroyed screen.
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    //设置状态栏颜色
    public void setStatusBarColor() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    // 获取MntPermissionChecker
    public MntPermissionChecker getMntPermissionChecker() {
        return mntPermissionChecker;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //权限相关
        if (mntPermissionChecker == null) {
            // The checker is built lazily on the first resume, with the value
            // shouldFinishOnPermissionDenied has at that moment; later changes to the flag do not
            // reach it.
            mntPermissionChecker = new MntPermissionChecker(this, shouldFinishOnPermissionDenied);
        }

        // A check runs on every resume while the checker says one is needed, and only if
        // needPermissions is non-empty.
        if (mntPermissionChecker.isNeedCheck() && needPermissions.size() > 0) {
            mntPermissionChecker.isPermissionOK(
                    needPermissions.toArray(new String[needPermissions.size()]));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the checker built in onResume, so permission requests are expected only
        // after the first resume.
        mntPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps a loading dialog from staying up after the user leaves the
        // screen.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate, and runs before super.onDestroy so no events
        // arrive during teardown.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always goes through finish, so closing uses the reverse slide; returning true
            // skips the default handling.
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }


    /**
     * 多个接口同时请求，只会show一次
     */
    private int runningNum;

    //无返回结果loading提示
    public void showLoadingDialog() {
        progress.show();
    }

    //取消loading
    public void hideLoadingDialog() {
        progress.dismiss();
    }

    /**
     * Counted pair with dismissLoadingNum. The dialog appears when the count goes from 0 to 1 and
     * closes when it returns to 0, so show and dismiss calls must stay balanced. For example, two
     * overlapping requests count 1 (shown), 2, then 1 and 0 (dismissed).
     */
    public void showLoadingNum() {
        runningNum++;
        if (runningNum == 1) {
            if (progress != null && !progress.isShowing()) {
                progress.show();
            }
        }
    }


    public boolean showLoading() {
        // Returns false without showing once the activity is finishing or destroyed, since a
        // dialog cannot be shown on that window, and true otherwise.
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
        return true;
    }

    //取消loading
    public void dismissLoadingNum() {
        runningNum--;
        if (runningNum == 0) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    public void dismissLoading() {
        // Does nothing after destruction; otherwise closes the dialog only if it is showing,
        // regardless of runningNum.
        if (isDestroyed()) {
            return;
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }


    /**
     * EventBus相关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage event) {
    }

    /**
     * Subclasses return true to have the two subscriber methods above receive events; the default
     * keeps EventBus off.
     */
    public boolean useEventBus() {
        return false;
    }

    //权限相关
    public boolean isPermissionGranted(String permission) {
        // Below Android 6.0, or when the app targets a lower level, permissions are granted at
        // install, so this returns true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            return true;
        }
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

}
