/*
 * Loads the signed-in user's profile for the mine screen. getData builds a request from the given
 * phone number plus this device's MAC address and brand, and sends it through the API on the
 * shared schedulers. The returned Session goes to the view, and a loading dialog covers the call.
 */
package com.welriren.myapreg.views.fragment.mine.presenter;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.fragment.mine.view.MyView;

public class MyPresenter extends BasePresenter<MyView> {

    /**
     * The view is kept in the inherited mView field, which every callback in getData uses.
     */
    public MyPresenter(MyView mView) {
        this.mView = mView;
    }

    /**
     * The dialog is shown once the request is subscribed, and both callbacks hide it again. On
     * error only a toast with the message appears, and the view receives no data.
     */
    public void getData(String phone) {
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.setDeviceUser(phone);
        userInfoRequest.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
        userInfoRequest.setDeviceName(SystemUtil.getDeviceBrand());
        getApi().getUserInfo(userInfoRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onNextT(Session item) {
                        mView.advisoryVisibility(item.getIsShowAdvisory());
                        mView.onSuccess(item);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();

    }
}
