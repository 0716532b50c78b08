/*
 * Shows a paged, pull-to-refresh list of knowledge resources for the keyword passed in the launch
 * intent. A pull calls load(true) and a load-more calls load(false); load adjusts the shared page
 * counter and asks ResourcePresenter for that page. The presenter answers through
 * onKnowledgeSuccess, which keeps the response for the next has-next-page check and appends its
 * rows to the list behind the adapter. It can also answer through finishSmartRefresh, which ends
 * the spinner and steps the page back on failure. Tapping a row opens its article in
 * WebViewActivity.
 */
package com.welriren.myapreg.views.activity.wiki.search.resource;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiResourceResponse;
import com.welriren.myapreg.views.activity.wiki.search.resource.impl.ResourcePresenter;
import com.welriren.myapreg.views.activity.wiki.search.resource.impl.ResourceView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ResourceActivity extends MvpActivity<ResourcePresenter> implements ResourceView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rvResource;
    private String keyword;
    /**
     * The adapter holds this same list, so clearing it or appending to it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<WikiResourceResponse> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * One-based page requested last; a refresh resets it to 1.
     */
    private int page = 1;

    /**
     * The extra key must match the one initialize reads back.
     */
    public static void launch(Context context, String keyword) {
        Intent intent = new Intent(context, ResourceActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_resource_frame;
    }

    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter(this);
    }

    @Override
    public void initialize() {
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText(keyword);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(false);
            }
        });
        // The adapter must exist before the first load, because load returns early while adapter
        // is null.
        initResource();
        load(true);
    }

    /**
     * Last response received; it stays null until the first page arrives, and until then a
     * load-more just ends as failed.
     */
    private PagerBean<WikiResourceResponse> pagerBean;

    /**
     * A refresh clears the rows and requests page 1. A load-more requests the next page only when
     * the last response reports one; otherwise it marks no more data and ends the footer. For
     * example, after page 1 reports a next page, load(false) asks for page 2, and if that fails,
     * finishSmartRefresh(false) puts page back to 1.
     */
    private void load(boolean isRefresh) {
        if (smartRefresh == null || adapter == null) {
            return;
        }
        if (isRefresh) {
            smartRefresh.setNoMoreData(false);
            page = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        } else if (pagerBean == null) {
            finishSmartRefresh(false);
            return;
        } else if (!pagerBean.isHasNextPage()) {
            smartRefresh.setNoMoreData(true);
            finishSmartRefresh(true);
            return;
        } else {
            page++;
        }
        mPresenter.searchResource(keyword, page);
    }

    private void initResource() {
        adapter = new BaseQuickAdapter<WikiResourceResponse, BaseViewHolder>(R.layout.item_wiki_resource, list) {
            @Override
            protected void convert(BaseViewHolder helper, WikiResourceResponse item) {
                ImageView img = helper.itemView.findViewById(R.id.im_knowledge);
                ImageView imstyle = helper.itemView.findViewById(R.id.im_style);
                // Each branch sets the visibility because row views are reused: 2 shows the audio
                // badge, 3 the video badge, and 1 or any other type hides it while keeping its
                // space.
                switch (item.getResouceType()) {
                    case 1:
                        imstyle.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        imstyle.setImageResource(R.mipmap.ic_audio);
                        imstyle.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imstyle.setImageResource(R.mipmap.ic_video);
                        imstyle.setVisibility(View.VISIBLE);
                        break;
                    default:
                        imstyle.setVisibility(View.INVISIBLE);
                        break;
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_subtitle, item.getIntro());
                // The placeholder shows while the image loads and also replaces a cover that fails
                // to load.
                Glide.with(mContext).load(item.getCover())
                        .error(R.mipmap.ic_knowlefge_placeholder)
                        .placeholder(R.mipmap.ic_knowlefge_placeholder)
                        .into(img);
                // Opens the article page with the cached customer id and this item's id; the last
                // three arguments are passed as null.
                helper.itemView.setOnClickListener(v -> WebViewActivity.actionStart(context, "科普详情",
                        "https://app.example/wiki/article", CacheManager.getCustId(), item.getId(),
                        null, null, null));
            }
        };
        rvResource.setAdapter(adapter);
        // Passes the recycler's parent to RvHelper as the container for the adapter's empty view.
        RvHelper.setEmptyView(adapter, (ViewGroup) rvResource.getParent());
        rvResource.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onKnowledgeSuccess(PagerBean<WikiResourceResponse> pagerBean) {
        // The response is kept even when it holds no list, so the next load-more checks its
        // has-next-page flag.
        this.pagerBean = pagerBean;
        finishSmartRefresh(true);
        if (this.pagerBean != null && this.pagerBean.getList() != null) {
            list.addAll(this.pagerBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }

    }

    @Override
    public void finishSmartRefresh(boolean isSuc) {
        // A failed load-more asks for the same page next time.
        if (!isSuc && page > 1) page--;
        // Both are ended because this is called without knowing whether a refresh or a load-more
        // is running.
        smartRefresh.finishRefresh(isSuc);
        smartRefresh.finishLoadMore(isSuc);
    }
}
