/*
 * Loads one page of a single doctor's exhort messages for the current customer and hands the page
 * to the view. The view must be set through the constructor before getToldList is called. Each
 * call shows a dialog and sends a parameter map holding custId, doctorId, the page and a fixed
 * size of 5. Either outcome hides the dialog and goes to the view's pager callbacks. A null
 * success body is replaced by PagerBean.emptyPagerBeanInstance() before it reaches the view.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.message.warn.details.ToldInfoListBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.HashMap;

public class ToldMsgRecordPresenter extends BasePresenter<ToldMsgRecordView> {

    public ToldMsgRecordPresenter(ToldMsgRecordView mView) {
        this.mView = mView;
    }
    /**
     * Sent as the size of every request, so it sets how many messages one load returns.
     */
    private static final int DEFAULT_PAGE_SIZE = 5;
    /**
     * 获取医生的叮嘱消息列表
      * @param doctorId
     * @param page
     */
    public void getToldList(String doctorId, int page) {
        // Double-brace initialisation builds an anonymous HashMap subclass whose keys are passed
        // as they stand as the request parameters.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("custId", CacheManager.getCustId());
            put("doctorId", doctorId);
            put("page", page);
            put("size", DEFAULT_PAGE_SIZE);
        }};
        mView.showDialog();
        new RetrofitHelper().getMntApi().exhortlistbydoctor(
                params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribe(new BaseSubscriber<PagerBean<ToldInfoListBean>>() {

                    @Override
                    public void onErrorT(String errorMsg) {
                        // The dialog is hidden on failure as well, so it does not stay on screen;
                        // the message goes to the pager error callback and is also shown as a
                        // toast.
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                    }

                    @Override
                    public void onNextT(PagerBean<ToldInfoListBean> basePageBean) {
                        mView.hintDialog();
                        mView.hintDialog();
                        // A null page is swapped for an empty pager bean, so onPagerLoadResult is
                        // not handed null from this path.
                        if (null == basePageBean) {
                            basePageBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(basePageBean);
                    }
                });
    }


}
