/*
 * Loads one page of doctors for a department and an optional search term, then reports the outcome
 * to the view. A paged request is built and sent through the API, run on the schedulers from
 * RxUtil, and tied to the view's lifecycle. Both success and error close the loading dialog before
 * handing on the page or the message.
 */
package com.welriren.myapreg.views.fragment.find.consult.more;

import android.text.TextUtils;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorBean;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorRequest;

public class ConsultationMorePresenter extends BasePresenter<ConsultationMoreView> {

    public ConsultationMorePresenter(ConsultationMoreView mView) {
        this.mView = mView;
    }

    /**
     * pageNum and pageSize are passed through unchanged. deptCode and selectParm are each set only
     * when non-empty, so a null or "" value leaves that filter out of the request.
     */
    public void advisorExpertsSearch(int pageNum, int pageSize, String deptCode, String selectParm) {
        // The dialog opened here is closed in both onNextT and onErrorT, so either outcome hides
        // it.
        mView.showDialog();
        BasePageRequest<ConsultDoctorRequest> request = new BasePageRequest<>();
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        ConsultDoctorRequest value = new ConsultDoctorRequest();
        if (!TextUtils.isEmpty(deptCode)) {
            value.setDeptCode(deptCode);
        }
        if (!TextUtils.isEmpty(selectParm)) {
            value.setSelectParm(selectParm);
        }
        request.setValue(value);
        new RetrofitHelper().getMntApi().advisorExpertsSearch(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<ConsultDoctorBean>>() {
                    @Override
                    public void onNextT(PagerBean<ConsultDoctorBean> bean) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(bean);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        // The error is shown as a toast and is also passed to the pager view,
                        // which handles the failed page.
                        ToastUtil.showMessage(errorMsg);
                        mView.onPagerLoadError(errorMsg);
                    }
                });
    }
}
