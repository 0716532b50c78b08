/*
 * Sends one blood-pressure record to the server and reports the result back to the add screen.
 * setBPRecord shows the activity's loading indicator, builds the request through RetrofitHelper,
 * applies the RxUtil and activity transformers, and subscribes with a BaseSubscriber. Both
 * callbacks dismiss the loading indicator first, so it clears on success and on error alike.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.add.presenter;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;

public class BPAddNetPresenter {
    private BPAddActivity activity;

    public BPAddNetPresenter(BPAddActivity activity) {
        this.activity = activity;
    }

    public void setBPRecord(BPRecordBean bean) {
        activity.showLoading();
        new RetrofitHelper().getMntApi().setBPRecord(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<BPRecordBean>() {
                    @Override
                    public void onErrorT(String message) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(BPRecordBean bean) {
                        activity.dismissLoading();
                        // A null response only clears the loading indicator, and saveDataResponse
                        // is not called.
                        if(bean == null){
                            return;
                        }
                        activity.saveDataResponse(bean);

                    }

                });
    }

}
