/*
 * Base for activities that set their layout from getLayoutId and then run setup hooks in a fixed
 * order: system fit, intent, views, listeners, data. The most recently created instance is kept in
 * a static field. getInstance returns it, or null after any instance's onDestroy. Subclasses must
 * provide onKickOut.
 */
package com.welriren.tjl.easevideo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.LayoutRes;

public abstract class BaseInitActivity extends HxBaseActivity {

    private static final String TAG = BaseInitActivity.class.getSimpleName();

    private static BaseInitActivity instance;

    public static BaseInitActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initSystemFit();
        initIntent(getIntent());
        initView(savedInstanceState);
        initListener();
        initData();
        // The instance is published only after every hook returns, so a hook that throws leaves
        // the previous value in place.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy instance = null");
        instance = null;
        super.onDestroy();
    }


    @LayoutRes
    protected abstract int getLayoutId();

    protected void initSystemFit() {

    }

    protected void initIntent(Intent intent) {
    }

    protected void initView(final Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public abstract void onKickOut();
}
