/*
 * Shows the user's collected science items as a paged, pull-to-refresh list. doNetWork asks a
 * MyCollectionPresenter for one page of 20 items for the cached customer id, and the anonymous
 * BaseQuickAdapter draws the inherited list with a cover, a title, a summary and, for some
 * resource types, a play icon. initRv and initEmptyView read the inherited adapter field, so it
 * must be assigned before they run. Tapping a row opens the science detail web page for that
 * resource.
 */
package com.welriren.myapreg.views.activity.mine.collect.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerFragment;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyScienceResponse;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionPresenter;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 我的科普
 */
public class MyScienceFragment extends MvpPagerFragment<MyCollectionPresenter, MyScienceResponse> implements MyCollectionView, IPagerView {

    /**
     * Set by MyScienceFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list_activity)
    RecyclerView listView;

    public static MyScienceFragment getInstance() {
        return new MyScienceFragment();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void initEmptyView() {
        // Needs listView to be bound and its parent to be a ViewGroup; the text says nothing has
        // been collected yet.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) listView.getParent(),"你还没有收藏哦~");
    }

    @Override
    public void doNetWork() {
        // The request is skipped while no presenter exists; each page asks for 20 items.
        if (mPresenter != null) {
            mPresenter.getMySciencePage(CacheManager.getCustId(), getPage(), 20);
        }
    }

    @Override
    public MyCollectionPresenter initPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Uses getContext(), so the fragment must be attached when this runs.
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Built over the inherited list, so that list decides what the rows show.
        return new BaseQuickAdapter<MyScienceResponse, BaseViewHolder>(R.layout.item_my_collection_science, list) {

            @Override
            protected void convert(BaseViewHolder helper, MyScienceResponse bean) {
                if (bean != null) {
                    // One drawable serves as both placeholder and error image, and the in-memory
                    // cache is skipped for covers.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)//图片加载出来前，显示的图片
                            .error(R.drawable.placeholder_logo_image)//图片加载失败后，显示的图片
                            .fitCenter()
                            .skipMemoryCache(true)//不使用缓存
                            ;

                    Glide.with(context)
                            .load(bean.getResourceCover())
                            .apply(options)
                            .into((ImageView) helper.itemView.findViewById(R.id.collection_img));

                    helper.setText(R.id.collection_title, bean.getResourceTitle());    // 标题
                    helper.setText(R.id.collection_summary, bean.getResourceIntro());   // 摘要

                    // Looked up on every bind because each case below must reset this recycled
                    // view.
                    ImageView collection_img_btn = (ImageView) helper.itemView.findViewById(R.id.collection_img_btn);
                    // 视频、音频，需要显示播放按钮
                    switch (bean.getResouceType()) {
                        // Any type other than 2 or 3 hides the button; without this, a recycled
                        // row that last showed audio or video would keep its icon.
                        default:
                            collection_img_btn.setVisibility(View.GONE);
                            break;

                        // Type 2 shows the audio icon.
                        case 2:
                            collection_img_btn.setImageResource(R.mipmap.my_collection_audio);
                            collection_img_btn.setVisibility(View.VISIBLE);
                            break;

                        // Type 3 shows the video icon.
                        case 3:
                            collection_img_btn.setImageResource(R.mipmap.my_collection_video);
                            collection_img_btn.setVisibility(View.VISIBLE);
                            break;

                    }

                    // Replaced on every bind so the captured bean matches the row's current item.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止快速点击
                            if (PreventClicksUtil.check(v.getId())) {
                                // A repeat click for this view id is dropped; otherwise the
                                // science detail page opens with the cached customer id and this
                                // resource id, and the other three arguments are null.
                                return;
                            }
                            //跳转到科普详情
                            WebViewActivity.actionStart(context, "科普详情", "https://preg.example/wiki/article", CacheManager.getCustId(), bean.getResourceId(),null,null, null);
                        }
                    });
                }
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Vertical list; the adapter set here must already be built by initAdapter.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_collection_list;
    }
}
