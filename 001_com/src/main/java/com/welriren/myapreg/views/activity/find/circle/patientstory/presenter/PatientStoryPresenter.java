/*
 * Loads one page of patient stories for a community and hands either the result or the error back
 * to the view. A loading dialog is shown before the request and hidden on both the success path
 * and the error path.
 */
package com.welriren.myapreg.views.activity.find.circle.patientstory.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.patientstory.view.PatientStoryView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.mylib.cache.CacheManager;

public class PatientStoryPresenter extends BasePresenter<PatientStoryView> {
    public PatientStoryPresenter(PatientStoryView mView) {
        this.mView = mView;
    }

    public void getPatientStory(String communityId, int page) {
        mView.showDialog();
        new RetrofitHelper()
                .getMntApi()
                .getPatientStory(communityId, CacheManager.getCustId(), String.valueOf(page), "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {
                        mView.hintDialog();
                        // A null response becomes an empty pager instance, so onPagerLoadResult
                        // never receives null.
                        bean=bean==null?PagerBean.emptyPagerBeanInstance():bean;
                        mView.onPagerLoadResult(bean);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        // The error text goes both to the view's paging error handling and to a
                        // toast.
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }
}
