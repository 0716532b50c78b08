/*
 * Shows the user's inspection reports in a pull-to-refresh list and leaves every decision to
 * InspectionPresenter. The presenter calls back into the view methods here to set the header, wire
 * the refresh callbacks, install the list adapter and end the refresh animations. The list is
 * requested again on every resume, so returning from the details screen shows current data. The
 * back icon closes the screen, and the header's right-hand text opens the details screen for a new
 * entry.
 */
package com.welriren.myapreg.views.activity.home.tools.report.inspection;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.home.tools.report.details.DetailsActivity;
import com.welriren.myapreg.views.activity.home.tools.report.inspection.presenter.InspectionPresenter;
import com.welriren.myapreg.views.activity.home.tools.report.inspection.view.InspectionView;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InspectionActivity extends MvpActivity<InspectionPresenter> implements InspectionView {
    @BindView(R.id.iv_back)
    TextView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_other)
    TextView tvOther;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Kept from setRecyclerView so setupEmptyView can attach its empty view later; it stays null
     * until the presenter installs the adapter.
     */
    private BaseQuickAdapter adapter;
    /**
     * Ensures the empty view is attached at most once, even though the presenter calls
     * setupEmptyView after every load.
     */
    private boolean isEmptyViewSet = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InspectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_inspection;
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    public InspectionPresenter initPresenter() {
        return new InspectionPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and requests with the page number currently stored in the
        // presenter's bean.
        mPresenter.getReportList(mPresenter.getBean().getPageNum());
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                // Opens details in mode 0 with no item, whereas tapping a list row passes mode 1
                // and that row's report.
                DetailsActivity.actionStart(context, 0, null);
                break;
        }
    }

    @Override
    public void setIvBackView(String icon) {
        // Applies the font held by the base activity before setting the icon string that the
        // presenter passes.
        ivBack.setTypeface(this.font);
        ivBack.setText(icon);
    }

    @Override
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTvOtherView(String other, int resColor) {
        tvOther.setText(other);
        tvOther.setTextColor(resColor);
        // Made visible here whatever its layout default is.
        tvOther.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshView(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshListener);
        refresh.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void finishRefresh(boolean isSuccess) {
        if (isSuccess) {
            refresh.finishRefresh();
        } else {
            // Passing false ends the header animation in its failed state rather than as a
            // success.
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadMore(boolean isSuccess) {
        if (isSuccess) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMore(false);
        }
    }

    @Override
    public void setRecyclerView(BaseQuickAdapter<InspectionReportListBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
        // 修复Item闪烁
        SimpleItemAnimator animator = (SimpleItemAnimator) recycler.getItemAnimator();
        if (animator != null) {
            // Turning off change animations stops rows from cross-fading when the presenter
            // replaces the list with setNewData.
            animator.setSupportsChangeAnimations(false);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setAdapter(adapter);
        }
    }

    @Override
    public void setupEmptyView() {
        // Does nothing before an adapter exists, so a call that arrives ahead of setRecyclerView
        // leaves the flag false and a later call can still attach the view.
        if (adapter != null && !isEmptyViewSet) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView1140(adapter, (ViewGroup) recycler.getParent());
        }
    }
}
