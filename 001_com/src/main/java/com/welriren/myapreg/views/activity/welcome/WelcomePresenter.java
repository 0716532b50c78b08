/*
 * Presenter that fetches the logged-in user's session, sending the customer id, MAC address and
 * device brand. On success it stores the session as JSON and through GreenDao, saves the
 * profile-completion step under "isFull", and routes to MainActivity when that step is 4,
 * otherwise to InfoCollectionActivity. A null reply or a request error is handled the same way:
 * the login flag is cleared, LoginActivity opens and the welcome screen finishes.
 */
package com.welriren.myapreg.views.activity.welcome;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DelayFinishUtil;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.mylib.cache.CacheManager;

class WelcomePresenter extends BasePresenter<WelcomeView> {


    /**
     * The view is given directly here rather than attached later, so it is available as soon as
     * the presenter is built.
     */
    WelcomePresenter(WelcomeView mView) {
        this.mView = mView;
    }

    /**
     * 请求获取用户信息接口
     */
    public void getUserInfo() {
        UserInfoRequest request = new UserInfoRequest();
        request.setDeviceUser(CacheManager.getCustId());
        request.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
        request.setDeviceName(SystemUtil.getDeviceBrand());
        // Each outcome below that gets this far calls hintDialog to close this dialog, except the
        // null-reply path.
        mView.showDialog();
        new RetrofitHelper().getMntApi().getUserInfo(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife()).subscribe(new BaseSubscriber<Session>() {

            @Override
            public void onErrorT(String msg) {
                // Returns without any navigation if the view has already been cleared.
                if (mView == null) return;
                mView.hintDialog();
                ToastUtil.showMessage(msg);
                autoLoginError();
                mView.welcomeFinish();
            }

            @Override
            public void onNextT(Session userInfoResponse) {
                Gson gson = new Gson();
                try {
                    if (userInfoResponse != null) {
                        int type = userInfoResponse.getCustPerfectProcess();
                        CacheManager.getInstance("userinfo").saveUserInfo(gson.toJson(userInfoResponse));
                        GreenDaoManager.getInstance().setSession(userInfoResponse);
                        CacheManager.getInstance("isFull").save("isFull", type);
                        mView.hintDialog();
                        // Step 4 goes to MainActivity; any other value, e.g. 2, opens
                        // InfoCollectionActivity with that step and the user's life state.
                        if (type != 4) {
                            InfoCollectionActivity.actionStart(mView.getActContext(), type, userInfoResponse.getCustLifeState());
                        } else {
                            mView.getActContext().startActivity(new Intent(mView.getActContext(), MainActivity.class));
                        }
                        DelayFinishUtil.welcomeFinish((Activity) mView.getActContext());
                    } else {
                        autoLoginError();
                        mView.welcomeFinish();
                    }
                } catch (Exception e) {
                    // Exceptions from caching or navigation are only printed to the stack trace.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 若自动登录失败
     */
    private void autoLoginError() {
        // With no context it returns before clearing the isLogin flag or opening the login page.
        if (mView.getActContext() == null) return;
        Log.e("Hyd","自动登录失败");
        // Clearing the flag makes the next launch route to login instead of retrying this call.
        CacheManager.getInstance("login").save("isLogin", false);
        mView.getActContext().startActivity(new Intent(mView.getActContext(), LoginActivity.class));
    }

}
