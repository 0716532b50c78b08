/*
 * Drives HotIssueView and fetches hot topics ten per page, keeping the page number, last-page
 * flag, topic list and adapter in one ActivityParam. initialize must run once, after the views are
 * bound, because it reads the intent and activity.refresh; it configures the view and then
 * requests page 1. Pull-down goes through refreshData and pull-up through loadData, and both end
 * in getHotTopic. A successful response appends to the list, and a failed one rolls the page back.
 */
package com.welriren.myapreg.views.activity.find.circle.hotissue.presenter;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.SPUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.hotissue.HotIssueActivity;
import com.welriren.myapreg.views.activity.find.circle.hotissue.parameter.ActivityParam;
import com.welriren.myapreg.views.activity.find.circle.hotissue.parameter.HotTopicBean;
import com.welriren.myapreg.views.activity.find.circle.hotissue.view.HotIssueView;
import com.welriren.myapreg.views.adapter.circle.posts.HotIssueAdapter;
import com.welriren.myapreg.views.bean.PagerBean;

import java.util.ArrayList;
import java.util.List;

public class HotIssuePresenter extends BasePresenter<HotIssueView> {

    private HotIssueActivity activity;
    private ActivityParam param;
    private HotIssueAdapter adapter = null;

    public HotIssuePresenter(HotIssueView mView,HotIssueActivity activity) {
        this.mView = mView;
        this.activity = activity;
        param = new ActivityParam();
    }

    public void initialize(){
        param.setUserID(SPUtil.getUserId());
        param.setCommunityId(activity.getIntent().getStringExtra("communityId"));
        adapter = new HotIssueAdapter(activity, param.getList());
        // Needs activity.refresh bound, because it becomes the empty view's parent.
        adapter.setEmptyView(R.layout.view_recyclerview_empty_t, activity.refresh);
        param.setAdapter(adapter);
        mView.setIvBackView();
        mView.setTvTitleView("热门话题");
        mView.setTvOtherView("");
        mView.setVLineView();
        mView.setRefreshView(refreshLayout -> {refreshData();}, refreshLayout -> {loadData();});
        mView.setRecyclerView(param.getAdapter());
        refreshData();
    }

    private void refreshData(){
        param.setPage(1);
        param.setLastPage(false);
        // The list is replaced rather than cleared, so the old rows stay on screen until
        // disposeResponse hands the new list to the adapter; if the response carries no list, they
        // stay.
        param.setList(new ArrayList<>());
        getHotTopic();
    }

    private void loadData(){
        // The flag comes from hasNextPage in disposeResponse; at the end no request is sent, but
        // both indicators are still closed.
        if (param.isLastPage()) {
            ToastUtil.showMessage("已加载全部内容");
            mView.finishRefreshView(true);
            mView.finishLoadView(true);
            return;
        }
        param.setPage(param.getPage()+1);
        getHotTopic();
    }

    private void getHotTopic() {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getHotTopic(String.valueOf(param.getPage()), "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<HotTopicBean>>() {

                    @Override
                    public void onNextT(PagerBean<HotTopicBean> bean) {
                        mView.hintDialog();
                        mView.finishRefreshView(true);
                        mView.finishLoadView(true);
                        // The indicators close before the null check, so a null body still stops
                        // the spinners.
                        if (bean == null) {
                            return;
                        }
                        disposeResponse(bean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.finishRefreshView(false);
                        mView.finishLoadView(false);
                        // Example: load-more moves page 2 to 3, the call fails, page returns to 2,
                        // and the next load-more asks for 3 again; page 1 is never lowered.
                        if (param.getPage() > 1) {
                            param.setPage(param.getPage() - 1);
                        }
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    private void disposeResponse(PagerBean<HotTopicBean> bean){
        if (bean == null) return;
        param.setLastPage(!bean.isHasNextPage());
        if (bean.getList() == null) {
            return;
        }
        // Example: page 1 brings 10 rows and page 2 brings 4 with hasNextPage false, so the list
        // holds 14 and loadData stops sending requests.
        List<HotTopicBean> list = param.getList();
        list.addAll(bean.getList());
        param.getAdapter().setNewData(list);
    }
}
