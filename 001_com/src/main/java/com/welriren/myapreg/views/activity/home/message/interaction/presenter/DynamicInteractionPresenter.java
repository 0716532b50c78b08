package com.welriren.myapreg.views.activity.home.message.interaction.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.message.interaction.bean.UnreadInteractMsgNumBean;
import com.welriren.myapreg.views.activity.home.message.interaction.view.InteractionView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.message.interaction.GetInteractPageBean;
import com.welriren.myapreg.views.bean.home.message.main.ReadMessageParam;
import com.welriren.mylib.cache.CacheManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * 互动消息：两个标签的分页列表、未读数和已读
 */
public class DynamicInteractionPresenter extends BasePresenter<InteractionView> {
    /**
     * 与列表convertPayloads中比较的值相同：去掉红点
     */
    public static final int CANCEL_RED_POINT = 111;

    public DynamicInteractionPresenter(InteractionView view) {
        mView = view;
    }

    /**
     * 两个标签的未读数，大于0时显示红点
     */
    public void queryUnreadInteractMsgNum() {
        getApi().queryUnreadInteractMsgNum(CacheManager.getCustId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<UnreadInteractMsgNumBean>() {
                    @Override
                    public void onNextT(UnreadInteractMsgNumBean bean) {
                        if (bean != null) {
                            mView.showLeftDot(bean.getInteractNum() > 0);
                            mView.showRightDot(bean.getPraiseFollowNum() > 0);
                        }
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                    }
                });
    }

    /**
     * 评论（左标签），每页10条
     */
    public void getInteractPage(int page) {
        loadPage(getApi().getInteractPage(CacheManager.getCustId(), String.valueOf(page), "10"));
    }

    /**
     * 赞和关注（右标签），每页10条
     */
    public void getPraiseFollowPage(int page) {
        loadPage(getApi().getPraiseFollowPage(CacheManager.getCustId(), String.valueOf(page), "10"));
    }

    private void loadPage(Observable<JsonResponse<PagerBean<GetInteractPageBean>>> request) {
        mView.showDialog();
        request.compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<GetInteractPageBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetInteractPageBean> pagerBean) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(pagerBean == null ? PagerBean.emptyPagerBeanInstance() : pagerBean);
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
     * 标为已读，成功后去掉该行红点；没有id时不发请求
     */
    public void readMessage(GetInteractPageBean bean, int idx, BaseQuickAdapter adapter) {
        if (bean.getId() == null) {
            return;
        }
        ReadMessageParam param = new ReadMessageParam();
        param.setId(bean.getId());
        getApi().readMessage(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean t) {
                        bean.setMsgReadState(1);
                        adapter.notifyItemChanged(idx, CANCEL_RED_POINT);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                    }
                });
    }
}
