/*
 * Runs the network calls behind the consultation search screens and reports the results to a
 * ConsultationServiceSearchView. Each public method shows the view's dialog and builds or forwards
 * a request to the MntApi. It then applies RxUtil's scheduler transformer and the view's
 * bindToLife transformer and subscribes with a BaseSubscriber. On success the page goes to
 * onPagerLoadResult; on failure the message goes to onPagerLoadError and is also shown as a toast.
 */
package com.welriren.myapreg.views.fragment.find.consult.search;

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
import com.welriren.myapreg.views.fragment.find.consult.search.model.ConsultTreatmentBean;

/**
 * 医疗咨询服务 搜索（医生&诊疗记录）
 */
public class ConsultationServiceSearchPresenter extends BasePresenter<ConsultationServiceSearchView> {
    /**
     * The view must be supplied here, since every method calls mView before starting its request.
     */
    public ConsultationServiceSearchPresenter(ConsultationServiceSearchView view) {
        this.mView = view;
    }

    /*获取咨询医生 列表  */
    public void getSubjectExpertsPage(BasePageRequest<ConsultDoctorRequest> basePageRequest) {
        // Takes a ready-built page request, unlike the two search methods, which assemble theirs
        // from arguments.
        mView.showDialog();
        new RetrofitHelper()
                .getMntApi()
                .getSubjectExpertsPage(basePageRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<ConsultDoctorBean>>() {
                    @Override
                    public void onNextT(PagerBean<ConsultDoctorBean> pagerBean) {
                        // The dialog is hidden before the view handles the outcome, on both the
                        // success and the error path, in every method.
                        mView.hintDialog();
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }


    /*获取评估记录详情 推荐的专家  */
    public void getExpertsByAssessId(String treatmentRecordId) {
        mView.showDialog();
        // Sends only the treatment record id, with no page number or size, yet the reply is
        // handled as a pager of doctors.
        new RetrofitHelper()
                .getMntApi()
                .getExpertsByAssessId(treatmentRecordId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<ConsultDoctorBean>>() {
                    @Override
                    public void onNextT(PagerBean<ConsultDoctorBean> rest) {
                        mView.hintDialog();
                        // A null body from this call becomes PagerBean.emptyPagerBeanInstance(),
                        // so the view still gets a pager. The other three methods forward whatever
                        // arrives, null included.
                        PagerBean<ConsultDoctorBean> consultDoctorBeanPagerBean = (rest == null) ? PagerBean.emptyPagerBeanInstance() : rest;
                        mView.onPagerLoadResult(consultDoctorBeanPagerBean);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

    /*搜索列表 -- 搜索框 咨询医生 */
    public void advisorExpertsSearch(int pageNum, int pageSize, String deptCode, String selectParm) {
        mView.showDialog();
        // Builds the page request from scratch; pageNum and pageSize are set as given, with no
        // range check.
        BasePageRequest<ConsultDoctorRequest> request = new BasePageRequest<>();
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        ConsultDoctorRequest doctorRequest = new ConsultDoctorRequest();
        // For an empty or null deptCode or selectParm the setter is skipped, so the body keeps
        // whatever ConsultDoctorRequest holds by default.
        if (!TextUtils.isEmpty(deptCode)) {
            doctorRequest.setDeptCode(deptCode);
        }
        if (!TextUtils.isEmpty(selectParm)) {
            doctorRequest.setSelectParm(selectParm);
        }
        request.setValue(doctorRequest);

        new RetrofitHelper()
                .getMntApi()
                .advisorExpertsSearch(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<ConsultDoctorBean>>() {
                    @Override
                    public void onNextT(PagerBean<ConsultDoctorBean> rest) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(rest);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Searches treatment records with the same page setup and an optional doctorId. Results come
     * back as ConsultTreatmentBean pages, yet they go to the same onPagerLoadResult as the doctor
     * pages.
     */
    public void advisorMedicalRecordSearch(int pageNum, int pageSize, String deptCode, String doctorId, String selectParm) {
        mView.showDialog();
        BasePageRequest<ConsultDoctorRequest> request = new BasePageRequest<>();
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        ConsultDoctorRequest body = new ConsultDoctorRequest();
        if (!TextUtils.isEmpty(deptCode)) {
            body.setDeptCode(deptCode);
        }
        if (!TextUtils.isEmpty(doctorId)) {
            body.setDoctorId(doctorId);
        }
        // Unlike deptCode and doctorId, selectParm is always passed to its setter, even when it is
        // null or empty.
        body.setSelectParm(selectParm);
        request.setValue(body);
        new RetrofitHelper()
                .getMntApi()
                .advisorMedicalRecordSearch(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<ConsultTreatmentBean>>() {

                    @Override
                    public void onNextT(PagerBean<ConsultTreatmentBean> rest) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(rest);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

}
