/*
 * Shows the user's collected services as a paged, pull-to-refresh list. doNetWork asks a
 * MyCollectionPresenter for one page of 20 items, and the adapter draws each service with a cover,
 * a name, a price whose integer part is larger than its decimals, and a struck-through marked
 * price when one is present. initRv and initEmptyView read the inherited adapter field, so it must
 * be assigned first. The click path takes the customer id and phone from the GreenDaoManager
 * session, not from CacheManager.
 */
package com.welriren.myapreg.views.activity.mine.collect.fragments;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerFragment;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyServiceResponse;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionPresenter;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 我的服务
 */
public class MyServiceFragment extends MvpPagerFragment<MyCollectionPresenter, MyServiceResponse> implements MyCollectionView, IPagerView {

    /**
     * Set by MyServiceFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list_activity)
    RecyclerView listView;

    public static MyServiceFragment getInstance() {
        return new MyServiceFragment();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void initEmptyView() {
        // Needs listView bound inside a ViewGroup parent, which receives the text saying nothing
        // has been collected.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) listView.getParent(),"你还没有收藏哦~");
    }

    @Override
    public void doNetWork() {
        if (mPresenter != null) {
            // The request is skipped until a presenter exists; the page size is 20.
            mPresenter.getMyServicePage(CacheManager.getCustId(), getPage(), 20);
        }
    }

    @Override
    public MyCollectionPresenter initPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        // getContext() must be non-null here, so the fragment has to be attached.
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Built over the inherited list, one item_my_collection_service row per entry.
        return new BaseQuickAdapter<MyServiceResponse, BaseViewHolder>(R.layout.item_my_collection_service, list) {

            @Override
            protected void convert(BaseViewHolder helper, MyServiceResponse bean) {
                if (bean != null) {
                    // Placeholder and error use the same drawable, and covers skip the in-memory
                    // cache.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)//图片加载出来前，显示的图片
                            .error(R.drawable.placeholder_logo_image)//图片加载失败后，显示的图片
                            .fitCenter()
                            .skipMemoryCache(true)//不使用缓存
                            ;

                    Glide.with(context)
                            .load(bean.getServiceCover())
                            .apply(options)
                            .into((ImageView) helper.itemView.findViewById(R.id.collection_img));

                    helper.setText(R.id.collection_title, bean.getServiceName());    // 名称
                    // A null price is shown as 0.0, so the span code below always has a string to
                    // work on.
                    String price = bean.getPrice() == null ? "0.0" : bean.getPrice();
                    // The first dot splits the price: for 128.50 the index is 3, so 128 and .50
                    // are sized apart.
                    int yuanIndex = price.indexOf(".");
                    // 没有小数部分时整串按整数部分处理
                    if (yuanIndex < 0) {
                        // With no dot, for example 128, the index becomes 3, the length, so the
                        // whole string gets the large size and the small span covers the empty
                        // range 3 to 3.
                        yuanIndex = price.length();
                    }
                    Spannable spannable = new SpannableString(price);
                    // The integer part is set at 17 dp, since the true flag makes the size
                    // density-independent.
                    spannable.setSpan(new AbsoluteSizeSpan(17, true), 0,
                            yuanIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // From the dot to the end, for example .50, the text is set at 13 dp.
                    spannable.setSpan(new AbsoluteSizeSpan(13, true), yuanIndex,
                            price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.collection_price, spannable);   //  售价
                    TextView collection_mark_price = (TextView) helper.itemView.findViewById(R.id.collection_mark_price);
                    // Both branches set the visibility, because a recycled row may still show the
                    // marked price of an earlier item.
                    if(!StringUtils.isEmpty(bean.getMarkprice())) {
                        collection_mark_price.setVisibility(View.VISIBLE);
                        collection_mark_price.setText("￥"+bean.getMarkprice());
                        // setFlags replaces the paint's flags with the strike-through flag alone.
                        collection_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        // No marked price (null or empty) hides the view entirely.
                        collection_mark_price.setVisibility(View.GONE);
                    }

                    // Set again on every bind so the captured bean is the row's current item.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止快速点击
                            if (PreventClicksUtil.check(v.getId())) {
                                // A repeat click for this view id is dropped; otherwise the
                                // service detail page opens with the session customer id, this
                                // service id, the literal "5", the session phone made into a
                                // String by concatenation with "", and the recommend id.
                                return;
                            }
                            //跳转到服务详情
                            WebViewActivity.actionStart(context, "服务详情", "https://preg.example/service/goods", GreenDaoManager.getInstance().getSession().getCustId(), bean.getServiceId(),"5",GreenDaoManager.getInstance().getSession().getCustPhone()+"", bean.getRecommendId());
                        }
                    });
                }
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Vertical list; adapter must already be assigned by initAdapter.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_collection_list;
    }
}
