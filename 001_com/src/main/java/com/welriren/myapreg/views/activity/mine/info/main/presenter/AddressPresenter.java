/*
 * Presenter for the address screen; each public method sends one request from getApi(), runs it
 * through RxUtil.rxSchedulerHelper() and the view's bindToLife() transformer, and reports the
 * result to AddressView. On failure every method hides the loading dialog, passes the message to
 * the view's error callback and shows it as a toast. The view is kept in mView, which the
 * constructor sets, so it must be given before any request is made.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.citypicker.ProvinceData;
import com.welriren.myapreg.views.activity.mine.info.main.model.AddressBean;
import com.welriren.myapreg.views.activity.mine.info.main.view.AddressView;

import java.util.List;

/**
 * 地址
 */
public class AddressPresenter extends BasePresenter<AddressView> {
    public AddressPresenter(AddressView baseView) {
        this.mView = baseView;
    }

    /**
     * Asks for the province list with the fixed argument "0" and passes the list to onCitySuccess;
     * the loading dialog is shown only after the subscription is set up.
     */
    public void getCityData() {
        getApi().getCityData("0")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ProvinceData>>() {


                    @Override
                    public void onNextT(List<ProvinceData> data) {
                        mView.onCitySuccess(data);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onCityError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    public void getAddress() {
        // The customer id is read from the GreenDao session, so a session has to exist before this
        // runs. Unlike the other methods, no dialog is shown here, but it is still hidden on both
        // success and failure.
        getApi().getAddress(GreenDaoManager.getInstance().getSession().getCustId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<AddressBean>() {
                    @Override
                    public void onNextT(AddressBean data) {
                        mView.onAddressInfoSuccess(data);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onAddressInfoError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
    }


    /**
     * Creates a new address from the bean; the result goes to the same onSuccess and onError
     * callbacks that update uses, so the view cannot tell the two apart from the callback alone.
     */
    public void save(AddressBean bean) {
        getApi().addAddress(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        mView.onSuccess(data);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    public void update(AddressBean bean) {

        // Sends the edited bean to updateAddress and shows the dialog after subscribing, in the
        // same way as save.
        getApi().updateAddress(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        mView.onSuccess(data);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }
}
