/*
 * Loads one page of study records for a customer and hands the result or error message back to the
 * view's pager callbacks. The loading dialog is hidden on both paths.
 */
package com.welriren.myapreg.views.activity.mine.study.record.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;

public class StudyRecordPresenter extends BasePresenter<StudyRecordView> {
    public StudyRecordPresenter(StudyRecordView mView) {
        this.mView = mView;
    }

    public void getLearnHistoryPageInfo(String custId, int current) {
        mView.showDialog();

        // The page number is sent as a string, and the page size is fixed at 10 records.
        new RetrofitHelper().getMntApi()
                .getLearnHistoryPageInfo(custId, current + "", "10")
                .compose(RxUtil.<PagerBean<StudyRecordBean>>rxSchedulerHelper())
                .compose(mView.<PagerBean<StudyRecordBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<StudyRecordBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        // The pager callback receives the message, and a toast shows it as well.
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(PagerBean<StudyRecordBean> bean) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(bean);
                    }
                });
    }
}
