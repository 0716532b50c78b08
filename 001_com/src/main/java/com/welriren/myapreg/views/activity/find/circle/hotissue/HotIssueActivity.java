/*
 * Shows a paged list of hot topics with pull-to-refresh and load-more, acting as a passive view
 * for HotIssuePresenter. initPresenter hands the presenter this activity twice, once as
 * HotIssueView and once as the concrete class. initialize then passes control to the presenter,
 * which calls the set* methods to dress the title bar, list and refresh layout, and calls both
 * finish* methods after each request ends. The only input is the communityId extra that
 * actionStart puts on the intent and the presenter reads back.
 */
package com.welriren.myapreg.views.activity.find.circle.hotissue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.hotissue.parameter.HotTopicBean;
import com.welriren.myapreg.views.activity.find.circle.hotissue.presenter.HotIssuePresenter;
import com.welriren.myapreg.views.activity.find.circle.hotissue.view.HotIssueView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HotIssueActivity extends MvpActivity<HotIssuePresenter> implements HotIssueView {

    @BindView(R.id.recycler) public RecyclerView recycler;
    @BindView(R.id.iv_back) TextView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_other) TextView tvOther;
    @BindView(R.id.title_line) View vLine;
    /**
     * Public because HotIssuePresenter reads activity.refresh directly, as the parent for the
     * adapter's empty view.
     */
    @BindView(R.id.refresh) public SmartRefreshLayout refresh;

    public static void actionStart(Context context, String communityId){
        // The extra key must stay equal to the one HotIssuePresenter.initialize reads.
        Intent intent = new Intent(context, HotIssueActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_hot_issue;
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    public HotIssuePresenter initPresenter() {
        return new HotIssuePresenter(this, this);
    }

    @Override
    public void setIvBackView() {
        // The back arrow is text, not an image: the icon string is drawn in the font typeface, so
        // its color is set as a text color.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
    }

    @Override
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTvOtherView(String text) {
        tvOther.setText(text);
        tvOther.setTextColor(ContextCompat.getColor(this,R.color.app_green));
    }

    @Override
    public void setVLineView() {
        // Despite its name, this only hides the divider under the title.
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshView(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshListener);
        refresh.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void setRecyclerView(BaseQuickAdapter<HotTopicBean, BaseViewHolder> adapter) {
        recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(adapter);
    }

    @Override
    public void finishRefreshView(boolean isSuccess) {
        // finishRefresh(false) ends the spinner with a failed result; the presenter calls this and
        // finishLoadView together after every response, whichever gesture started it.
        if (isSuccess){
            refresh.finishRefresh();
        }else {
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadView(boolean isSuccess) {
        if (isSuccess){
            refresh.finishLoadMore();
        }else {
            refresh.finishLoadMore(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View v) {
        // The ids come from the click listeners wired in HotIssueActivity_ViewBinding; tv_other
        // only shows a fixed toast, and the presenter blanks its text.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                ToastUtil.showMessage("提问");
                break;
        }
    }
}
