/*
 * Validates a real name and sends it to editCusInfo as custName with the cached customer id. The
 * returned Session replaces the GreenDao session and the cached user info JSON, after which the
 * view is told through onFixRealnameSuccess.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.mine.info.main.model.EditInfoRequest;
import com.welriren.myapreg.views.activity.mine.info.main.view.FixRealNameView;
import com.welriren.mylib.cache.CacheManager;

/**
 * 真实姓名
 */
public class FixRealNamePresenter extends BasePresenter<FixRealNameView> {

    public FixRealNamePresenter(FixRealNameView baseView) {
        this.mView = baseView;
    }

    public void updateNickName(String name) {
        // Trimmed length must be 2 to 12 inclusive; for example "  ab  " passes with a length of
        // 2, and the untrimmed string is what gets saved.
        if (name.trim().length() >= 2 && name.trim().length() <= 12) {
            saveNickName(name);
        } else {
            mView.onError("请输入2-12个字符！");
        }
    }


    private void saveNickName(String name) {
        mView.showDialog();
        EditInfoRequest request = new EditInfoRequest();
        request.setCustId(CacheManager.getCustId());
        request.setCustName(name);
        getApi().editCusInfo(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session data) {
                        // Both stores are updated before the success callback, so any screen that
                        // reads the session afterward sees the new real name.
                        GreenDaoManager.getInstance().setSession(data);
                        CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(data));
                        mView.onFixRealnameSuccess();
                        mView.hintDialog();
                    }

                });
    }
}
