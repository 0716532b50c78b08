/*
 * Base activity without a presenter or paging. onCreate sets the layout when its id is nonzero,
 * binds views with ButterKnife, then calls initialize and then events; the dialog methods call
 * BaseActivity's showLoading and dismissLoading.
 */
package com.welriren.myapreg.app.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.welriren.mylib.base.BaseActivity;

/**
 * 无需其他操作的基类Activity
 */
public abstract class SimpleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayout() != 0) {
            this.setContentView(contentLayout());
        }
        ButterKnife.bind(this);   //绑定本类
        initialize();
        events();
    }

    public abstract int contentLayout();

    public abstract void initialize();

    public void events() {
    }

    public void showDialog() {
        showLoading();
    }

    public void hintDialog() {
        dismissLoading();
    }
}
