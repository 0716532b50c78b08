/*
 * Loads the blacklist for one customer and passes it to the view. getPullblackRecordList shows a
 * loading dialog and runs the request through RxUtil's scheduler transformer and the view's
 * bindToLife. On success and on error it hides the dialog. Success hands the list to onData, while
 * an error only shows its message in a toast and leaves the displayed list unchanged.
 */
package com.welriren.myapreg.views.activity.accusation.blacklist;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.accusation.blacklist.impl.BlackListBean;

import java.util.List;

public class BlackListPresenter extends BasePresenter<BlackListView> {

    public BlackListPresenter(BlackListView mView){
        this.mView=mView;
    }


    public void getPullblackRecordList(String custId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getPullblackRecordList(custId).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<BlackListBean>>() {
                    @Override
                    public void onNextT(List<BlackListBean> httpResult) {
                        mView.hintDialog();
                        mView.onData(httpResult);
                    }

                    @Override
                    public void onErrorT(String e) {
                        mView.hintDialog();
                        ToastUtil.showMessage(e);
                    }
                });

    }
}
