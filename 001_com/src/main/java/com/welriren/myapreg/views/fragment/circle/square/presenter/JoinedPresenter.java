/*
 * Runs two requests for the joined-circles screen: loading the user's circles and moving one
 * circle to the top. Each request shows the view's loading dialog, runs through RxUtil's
 * schedulers, and is bound to the view's lifecycle. On both success and error, it hides the dialog
 * before reporting.
 */
package com.welriren.myapreg.views.fragment.circle.square.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.fragment.circle.square.view.JoinedView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我加入的圈子：列表、点击置顶
 */
public class JoinedPresenter extends BasePresenter<JoinedView> {

    public JoinedPresenter(JoinedView mView) {
        this.mView = mView;
    }

    public void getMyCircle(String custId) {
        mView.showDialog();
        getApi().listMyCommunity(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<PostListResponse>>() {
                    @Override
                    public void onNextT(List<PostListResponse> list) {
                        mView.hintDialog();
                        // A null body becomes an empty list, so the view always gets a list.
                        mView.onMyCircleSuccess(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        mView.onMyCircleError(error);
                    }
                });
    }

    /**
     * 把圈子排到最前（communityId, custId）
     */
    public void myCommunityOrder(Map<String, Object> map) {
        mView.showDialog();
        getApi().myCommunityOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean ok) {
                        mView.hintDialog();
                        // The null check avoids unboxing a null Boolean. A false or null reply
                        // only hides the dialog, with no callback and no message.
                        if (ok != null && ok) {
                            mView.onOrderCommunutySuccess();
                        }
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        // Errors go to a toast and not to the view.
                        ToastUtil.showMessage(error);
                    }
                });
    }
}
