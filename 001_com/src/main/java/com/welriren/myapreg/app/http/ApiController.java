/*
 * Fetches data for the signed-in user from the server and writes it into local storage.
 * getChatList requests the chat groups for the cached customer id and inserts them through
 * GreenDaoManager. getUserInfo builds a request from the stored session's customer id, the device
 * MAC and the device brand. It saves the returned Session in GreenDaoManager and also as JSON in
 * the "userinfo" cache. A non-null LifecycleTransformer given to the constructor is composed into
 * the chat-list stream.
 */
package com.welriren.myapreg.app.http;

import android.util.Log;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.HxChatGroup;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.mylib.cache.CacheManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class ApiController {

    /**
     * May be null. getChatList checks it on every call and applies it only when it is set, so a
     * controller built without a lifecycle still works.
     */
    private LifecycleTransformer lifecycle;

    public ApiController(LifecycleTransformer lifecycle){
        this.lifecycle =lifecycle;
    }


    /**
     * 获取聊天列表
     */
    public void getChatList() {
        // Both branches send the same request and insert the result the same way. They differ only
        // in whether the lifecycle transformer follows the scheduler helper. Errors are dropped in
        // both.
        if (lifecycle == null) {
            new RetrofitHelper().getMntApi().getChatList(CacheManager.getCustId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BaseSubscriber<List<HxChatGroup>>() {
                        @Override
                        public void onNextT(List<HxChatGroup> list) {
                            GreenDaoManager.getInstance().insertionChatGroup(list);
                        }
                        @Override
                        public void onErrorT(String err) {
                        }
                    });
        } else {
            new RetrofitHelper().getMntApi().getChatList(CacheManager.getCustId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(lifecycle).subscribeWith(new BaseSubscriber<List<HxChatGroup>>() {
                @Override
                public void onNextT(List<HxChatGroup> list) {
                    GreenDaoManager.getInstance().insertionChatGroup(list);
                }

                @Override
                public void onErrorT(String err) {

                }
            });
        }
    }


    /**
     * 获取或者刷新数据库用户信息
     */
    public void getUserInfo() {
        // Anything thrown while building the request, such as while reading the session or the
        // MAC, is caught and printed here. Failures of the request itself arrive through onErrorT.
        try {
            String username = GreenDaoManager.getInstance().getSession().getCustId();

            UserInfoRequest request = new UserInfoRequest();
            request.setDeviceUser(username);
            request.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
            request.setDeviceName(SystemUtil.getDeviceBrand());
            new RetrofitHelper().getMntApi().getUserInfo(request).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BaseSubscriber<Session>() {
                        @Override
                        public void onNextT(Session session) {
                            // A null session leaves both the database session and the cached JSON
                            // unchanged.
                            if (session != null) {
                                GreenDaoManager.getInstance().setSession(session);
                                CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
                            }
                        }

                        @Override
                        public void onErrorT(String result) {
                            Log.e("getUserInfo", result);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ResponseCallback<T> {
        void onSuccess(List<T> obj);
        void onFailure();
    }



}
