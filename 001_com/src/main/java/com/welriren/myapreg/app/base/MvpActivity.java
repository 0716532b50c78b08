/*
 * Base Activity for MVP screens. onCreate sets the layout, binds ButterKnife views and gets the
 * presenter, then runs initialize, events and doNetWork in that order. onDestroy detaches the
 * presenter. The BaseView calls map the loading dialog to the parent's showLoading and
 * dismissLoading, and errors to a toast.
 */
package com.welriren.myapreg.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.base.BaseActivity;

/**
 * MVP的Activity基类：设置布局、绑定ButterKnife、创建Presenter，然后initialize → events → doNetWork
 *
 * @param <P> PresenterImpl
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    //===接口回调P===
    protected P mPresenter;

    public abstract int contentLayout();

    public abstract P initPresenter();

    public abstract void initialize();

    //===可选重写,默认空实现===
    public void events() {
    }

    public void doNetWork() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, so a subclass can set its content another way.
        if (contentLayout() != 0) {
            this.setContentView(contentLayout());
        }
        // Binding comes before initPresenter and initialize, so both can use the bound views.
        ButterKnife.bind(this);
        // mPresenter is assigned before initialize, events and doNetWork, so all three can call
        // it. Only onDestroy checks it for null.
        mPresenter = initPresenter();
        initialize();
        events();
        doNetWork();
    }

    @Override
    protected void onDestroy() {
        // Detach runs before super.onDestroy. The null check covers an initPresenter that returned
        // null.
        if (mPresenter != null)
            mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public Context getActContext() {
        return this;
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hintDialog() {
        dismissLoading();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    //===== 关闭键盘布局 ================
    protected void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view is attached to a window, since otherwise
        // there is no token to pass. HIDE_NOT_ALWAYS leaves the keyboard open if the user opened
        // it explicitly.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
