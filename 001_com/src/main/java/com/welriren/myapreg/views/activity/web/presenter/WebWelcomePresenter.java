/*
 * Routes the user away from the welcome page: a first launch goes to the guide, a saved login
 * triggers automatic login, and anything else opens the login page. Automatic login fetches the
 * session with the device's customer id, MAC address and brand. On success the session is cached
 * and stored, and the user lands on info collection or the main screen depending on the profile's
 * completion flag. On a null session or an error, the saved login flag is cleared and the login
 * page opens. The welcome activity is finished on every route.
 */
package com.welriren.myapreg.views.activity.web.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DelayFinishUtil;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.guide.GuidePageActivity;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;

public class WebWelcomePresenter {

  private WebViewActivity activity;
  private Context context;

  public WebWelcomePresenter(WebViewActivity welcomeWebActivity,
      Context context) {
    activity = welcomeWebActivity;
    this.context = context;
  }

  public void goNextPage() {
    // Does nothing unless the activity's bean marks it as the welcome page, so the same
    // WebViewActivity can host other pages without any redirect.
    if (!activity.getBean().isWelcome()) {
      return;
    }
    jumpOver();
  }

  /**
   * 判断是否是第一次进入
   * 判断是否登录
   * 第一次进入 引导页
   * 已登录 自动登录
   * 否则 进入登录页
   */
  private void jumpOver() {
    //判断 是否第一次进入
    boolean isFirst = CacheManager.getInstance("login").read("isFirst", true);
    //判断 是否已登录
    boolean isLogin = CacheManager.getInstance("login").read("isLogin", false);
      // isFirst is read with default true and checked before isLogin, so a device where isFirst
      // was never written goes to the guide whatever the login flag says.
      if (isFirst) {
          context.startActivity(new Intent(context, GuidePageActivity.class));
          DelayFinishUtil.welcomeFinish(activity);
      } else if (isLogin) {
          getUserInfo();
      } else {
          context.startActivity(new Intent(context, LoginActivity.class));
          DelayFinishUtil.welcomeFinish(activity);
      }
  }

  /**
   * 自动登录
   */
  private void getUserInfo() {
    activity.showLoading();
    UserInfoRequest userInfoRequest = new UserInfoRequest();
    userInfoRequest.setDeviceUser(CacheManager.getCustId());
    userInfoRequest.setDeviceMacAddr(
        DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
    userInfoRequest.setDeviceName(SystemUtil.getDeviceBrand());
    RetrofitHelper retrofitHelper = new RetrofitHelper();
    retrofitHelper.getMntApi().getUserInfo(userInfoRequest)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(activity.bindToLife())
        .subscribeWith(new BaseSubscriber<Session>() {
          @Override
          public void onNextT(Session session) {
            activity.showLoading();
            processingData(session);
          }

          @Override
          public void onErrorT(String errorMsg) {
            activity.dismissLoading();
            activity.showToastMsg(errorMsg);
            autoLoginError();
          }
        });
  }

  private void processingData(Session session) {
    // A null session is handled the same way as a failed request.
    if (session == null) {
      autoLoginError();
      return;
    }
    int flag = session.getCustPerfectProcess();
    CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
    //保存全局 session
    GreenDaoManager.getInstance().setSession(session);
    //全局 进度完善
    CacheManager.getInstance("isFull").save("isFull", flag);
    // Only flag 4 opens MainActivity. Any other value, for example 2, opens InfoCollectionActivity
    // with 2 and the life state. The flag was already cached under "isFull" before either screen
    // starts.
    if (flag != 4) {
      InfoCollectionActivity.actionStart(context, flag, session.getCustLifeState());
    } else {
      activity.startActivity(new Intent(context, MainActivity.class));
    }
    DelayFinishUtil.welcomeFinish(activity);
  }

  private void autoLoginError(){
    Log.e("WebWelcomePresenter", "自动登录失败");
    // Clearing isLogin makes the next launch go straight to the login page instead of attempting
    // automatic login again.
    CacheManager.getInstance("login").save("isLogin", false);
    activity.startActivity(new Intent(context, LoginActivity.class));
    activity.finish();
  }
}
