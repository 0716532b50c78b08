/*
 * Validates a new nickname and sends it to editCusInfo with the cached customer id. The Session
 * that comes back replaces the GreenDao session and is also cached as JSON, so later reads of the
 * user info show the new name.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.mine.info.main.model.EditInfoRequest;
import com.welriren.myapreg.views.activity.mine.info.main.view.FixNameView;
import com.welriren.mylib.cache.CacheManager;

/**
 * 昵称
 */
public class FixNamePresenter extends BasePresenter<FixNameView> {

    public FixNamePresenter(FixNameView baseView) {
        this.mView = baseView;
    }

    public void updateNickName(String name) {
        // The trimmed length must be from 2 to 12 inclusive, so " a " (trimmed length 1) gives an
        // error. The name is sent untrimmed, however.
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
        request.setCustNickname(name);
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
                        // The stored session is replaced before the view is told, so the screen
                        // that returns can read the updated nickname.
                        GreenDaoManager.getInstance().setSession(data);
                        CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(data));
                        mView.onFixNameSuccess();
                        mView.hintDialog();
                    }

                });
    }
}
