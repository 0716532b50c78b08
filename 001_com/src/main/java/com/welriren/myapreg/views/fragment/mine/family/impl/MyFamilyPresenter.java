/*
 * Runs three server calls and hands each result to a MyFamilyView. Each public method follows the
 * same sequence: show the view's dialog, create a RetrofitHelper and call its API, compose
 * RxUtil.rxSchedulerHelper and the view's bindToLife, then subscribe with a BaseSubscriber. That
 * subscriber's onErrorT and onNextT both hide the dialog before toasting the error message or
 * forwarding the result.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;

import java.util.List;

public class MyFamilyPresenter extends BasePresenter<MyFamilyView> {

    /**
     * Every method calls mView straight away, so the view must be set before any call is made.
     */
    public MyFamilyPresenter(MyFamilyView mView) {
        this.mView = mView;
    }

    public void getFamilyMembers(String masterId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getFamilyMembers(masterId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<FamilyMembersResponse>>() {
                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(List<FamilyMembersResponse> responses) {
                        mView.hintDialog();
                        mView.fetchMembersResult(responses);
                    }
                });
    }

    /**
     * custId is captured by the subscriber and passed back with the result, so the view can tell
     * which member the Boolean refers to.
     */
    public void deleteFamilyMember(String masterId, String custId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().deleteFamilyMember(masterId, custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(Boolean result) {
                        mView.hintDialog();
                        mView.deleteFamilyResult(result, custId);
                    }
                });
    }

    /**
     * Unlike deletion, the result carries no identifier back; the view gets only the Boolean.
     */
    public void chooseMember(ChooseMemberRequest request) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().chooseMember(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(Boolean result) {
                        mView.hintDialog();
                        mView.chooseFamilyResult(result);
                    }
                });
    }
}
