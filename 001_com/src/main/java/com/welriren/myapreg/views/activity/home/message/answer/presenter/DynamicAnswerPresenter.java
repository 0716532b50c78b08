/*
 * Runs the network calls for the answer screen. getQuestionsPage fetches one page of 10 question
 * messages for the cached customer id, and readMessage marks a single message read. Both calls go
 * through RxUtil's scheduler helper and the view's bindToLife, and they report back through
 * AnswerView. A successful readMessage changes the bean and notifies the adapter with
 * CANCEL_RED_POINT, the payload the activity's convertPayloads looks for.
 */
package com.welriren.myapreg.views.activity.home.message.answer.presenter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.message.answer.view.AnswerView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.message.answer.GetQuestionsPageBean;
import com.welriren.myapreg.views.bean.home.message.main.ReadMessageParam;
import com.welriren.mylib.cache.CacheManager;

public class DynamicAnswerPresenter extends BasePresenter<AnswerView> {
    public DynamicAnswerPresenter(AnswerView view, Context context) {
        mView = view;
    }


    /**
     * Payload for notifyItemChanged; it must equal the value checked in the activity's
     * convertPayloads.
     */
    public static final int CANCEL_RED_POINT = 111;


    public void readMessage(GetQuestionsPageBean bean, int idx, BaseQuickAdapter baseQuickAdapter) {
        // Without an id no request can be built, so nothing is sent and the dot stays visible.
        if (bean.getId() == null) {
            return;
        }
        ReadMessageParam param = new ReadMessageParam();
        param.setId(bean.getId());
        new RetrofitHelper().getMntApi()
                .readMessage(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean t) {
                        // Storing 1 means a later full rebind also hides the dot, since convert
                        // shows it only for null or 0.
                        bean.setMsgReadState(1);
                        baseQuickAdapter.notifyItemChanged(idx, CANCEL_RED_POINT);
                    }

                    // Failures are ignored, so the bean stays unread and the dot stays visible.
                    @Override
                    public void onErrorT(String errorMsg) {

                    }
                });

    }


    public void getQuestionsPage(int page) {
        // The loading dialog is hidden in both the success and the error callbacks.
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getQuestionsPage(CacheManager.getCustId(), String.valueOf(page), "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<GetQuestionsPageBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetQuestionsPageBean> pagerBean) {
                        mView.hintDialog();
                        // A null response becomes an empty pager, so onPagerLoadResult always
                        // receives a non-null object.
                        if (pagerBean == null) {
                            pagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        // Besides telling the view, the error text is also shown to the user as a
                        // toast.
                        ToastUtil.showMessage(errorMsg);
                    }
                });

    }


}
