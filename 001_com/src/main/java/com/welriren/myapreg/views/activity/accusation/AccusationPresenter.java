package com.welriren.myapreg.views.activity.accusation;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.accusation.model.AccusationBean;
import com.welriren.myapreg.views.activity.accusation.model.AccusationRequest;
import com.welriren.myapreg.views.fragment.find.consult.AdvisoryHomePageResponse;

import java.util.List;

/**
 * Each request shows the dialog and must hide it on both success and error paths.
 */
public class AccusationPresenter extends BasePresenter<AccusationView> {

    public AccusationPresenter(AccusationView mView) {
        this.mView = mView;
    }

    public void getAdvisoryHomePage(String custId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getAdvisoryHomePage(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<AdvisoryHomePageResponse>() {
                    @Override
                    public void onNextT(AdvisoryHomePageResponse t) {
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    /**
     * Submits a report; success passes the server's Boolean to the view without checking it.
     */
    public void custRepordRecordAdd(AccusationRequest request) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .custRepordRecordAdd(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean t) {
                        mView.hintDialog();
                        mView.onAccusationResult(t);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        // On failure the view is not notified, so the screen stays open and the
                        // user can resubmit.
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    /**
     * Loads the selectable report reasons; the list may arrive null or empty.
     */
    public void getReportContentList() {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getReportContentList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<AccusationBean>>() {
                    @Override
                    public void onNextT(List<AccusationBean> t) {
                        mView.hintDialog();
                        mView.onReportContentList(t);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
