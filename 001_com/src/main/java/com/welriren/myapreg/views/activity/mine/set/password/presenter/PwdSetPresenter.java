/*
 * Validates password-change input from the view and, once it passes, sends an update request and
 * logs the user out on success. checkPwd runs the checks in a fixed order and reports only the
 * first failure through mView.onError. doSet then builds the request by reading the fields from
 * the view again, not from checkPwd's arguments. isHavePWS decides both whether the old password
 * is checked and whether it is sent. The network result hides the dialog on both paths, caches the
 * returned customer, and calls logout only when a token is found in the cache.
 */
package com.welriren.myapreg.views.activity.mine.set.password.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.mine.set.password.PwdRequest;
import com.welriren.myapreg.views.activity.mine.set.password.view.PwdSetView;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;
import com.welriren.mylib.utils.MLog;

public class PwdSetPresenter extends BasePresenter<PwdSetView> {
    public PwdSetPresenter(PwdSetView mView) {
        this.mView = mView;
    }

    public void checkPwd(String oldPwd, String newPwd, String surePwd) {
        // With an existing password, all three fields are required and both old and new must pass
        // VerifyUtil.isPassword; without one, the old field is ignored entirely.
        if (mView.isHavePWS()) {
            if (oldPwd == null || "".equals(oldPwd)) {
                mView.onError("请输入原密码");
            } else if (newPwd == null || "".equals(newPwd)) {
                mView.onError("请输入新密码");
            } else if (surePwd == null || "".equals(surePwd)) {
                mView.onError("请输入确认密码");
            } else if (!VerifyUtil.isPassword(oldPwd)) {
                mView.onError("密码为6到20位数字或字母");
            } else if (!VerifyUtil.isPassword(newPwd)) {
                mView.onError("密码为6到20位数字或字母");
            } else if (!surePwd.equals(newPwd)) {
                mView.onError("两次输入密码不一致");
            } else {
                doSet();
            }
        } else {
            if (newPwd == null || "".equals(newPwd)) {
                mView.onError("请输入新密码");
            } else if (surePwd == null || "".equals(surePwd)) {
                mView.onError("请输入确认密码");
            } else if (!VerifyUtil.isPassword(newPwd)) {
                mView.onError("密码为6到20位数字或字母");
            } else if (!surePwd.equals(newPwd)) {
                mView.onError("两次输入密码不一致");
            } else {
                doSet();
            }
        }
    }

    /**
     * Public, so a direct call skips every checkPwd rule except the phone check below.
     */
    public void doSet() {
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.onError("手机号为空!");
            return;
        }
        mView.showDialog();

        PwdRequest request = new PwdRequest();
        request.setAginNewPassword(mView.getSureP());
        request.setCustPhone(mView.getPhone());
        request.setFirstNewPassword(mView.getNewP());
        // Left unset when the account has no password yet.
        if (mView.isHavePWS()) request.setOldPassword(mView.getOldP());

        new RetrofitHelper().getMntApi()
                .updatePassword(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Customer>() {
                    @Override
                    public void onNextT(Customer customer) {
                        mView.hintDialog();
                        ToastUtil.showMessage("设置成功!");

                        Gson gson = new Gson();
                        CacheManager.getInstance("userinfo").saveUserInfo(gson.toJson(customer));
                        // The saved user info holds the login token, so its content is not logged
                        Log.e("PwdSet", "user info saved");

                        // Read back after the customer is saved; if it is empty, the user stays on
                        // this screen and logout is not called.
                        String token = CacheManager.getInstance("userinfo").read("token", "");
                        if (TextUtils.isEmpty(token)) {
                            ToastUtil.showMessage("token为空");
                            MLog.e("mmm", "token为空");
                            return;
                        }

                        mView.logout();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
