/*
 * Fetches one page of all posts for a customer and passes it to the CircleView, with the loading
 * dialog shown while the request runs. On error it only hides the dialog and shows a toast.
 */
package com.welriren.myapreg.views.fragment.circle.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.view.CircleView;

public class CirclePresenter extends BasePresenter<CircleView> {

    public CirclePresenter(CircleView view) {
        this.mView = view;
    }

    /**
     * The page size is fixed at "10", sent as a string; the dialog is shown after subscribing and
     * hidden in both callbacks.
     */
    public void getData(String custId,int pageNum) {
        getApi().getAllPosts(custId,pageNum,"10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {
                        mView.onSuccess(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });
        mView.showDialog();
    }
}
