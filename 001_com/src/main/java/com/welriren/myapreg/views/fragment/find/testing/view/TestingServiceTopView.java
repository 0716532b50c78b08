/*
 * Builds the header of the testing-service screen: an image banner, a category tab strip and a
 * search entry. A caller passes the main response and a tab listener to initData. initData stores
 * the listener, fills the banner from the response's banners and shows the tabs only when there
 * are at least two categories. initTab clears and refills one shared entity list and hands the
 * stored listener to the tab layout, so the listener must be saved before initTab runs, which
 * initData does. Tapping the search row opens the search activity.
 */
package com.welriren.myapreg.views.fragment.find.testing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.base.BaseCustomView;
import com.welriren.myapreg.views.fragment.find.consult.search.model.TabBean;
import com.welriren.myapreg.views.fragment.find.testing.model.TestingServiceMainResponse;
import com.welriren.myapreg.views.fragment.find.testing.search.TestingServiceSearchActivity;
import com.welriren.myapreg.views.fragment.home.main.GlideImageLoader;
import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TestingServiceTopView extends BaseCustomView {
    @BindView(R.id.view_banner)
    Banner viewBanner;
    @BindView(R.id.tab)
    CommonTabLayout tab;

    /**
     * Tab entries are rebuilt from category names on each initTab call, and cleared first so that
     * repeated calls do not append duplicates.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Saved by initData before initTab reads it, and passed to the tab layout as is.
     */
    private OnTabSelectListener onTabSelectListener;

    public TestingServiceTopView(Context context) {
        super(context);
    }

    public TestingServiceTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestingServiceTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(TypedArray typedArray) {

    }

    /**
     * 初始化轮播图
     */
    private void initBanner(final List<BannersBean> bannersBean) {
        // A null list hides the banner. An empty list is hidden further down, once no image URLs
        // are collected.
        if (bannersBean == null) {
            viewBanner.setVisibility(GONE);
            return;
        } else {
            viewBanner.setVisibility(VISIBLE);
        }
        // 是否需要启动轮播
        List<String> imgs = new ArrayList<>();
        List<BannersBean> bannerData = bannersBean;
        if (bannersBean != null) {
            for (BannersBean bean : bannerData) {
                imgs.add(bean.getImg());
            }
        }

        // Example: two banners give two image URLs, so the banner starts; zero banners hide it.
        if (imgs.size() > 0) {
            viewBanner.setVisibility(VISIBLE);
            viewBanner.setImageLoader(new GlideImageLoader());
            viewBanner.setImages(imgs);
            // The click position indexes the original bean list, which lines up because imgs was
            // built from it in the same order, one image per bean.
            viewBanner.setOnBannerListener(position -> {
                BannersBean bean = bannersBean.get(position);
                MntUrlJumper.jumpBySchemeUrl(getContext(), bean.getUrl(), bean.getTitle());
            });
            viewBanner.start();
        } else {
            viewBanner.setVisibility(GONE);
        }
    }

    private void initTab(TestingServiceMainResponse response) {
        mTabEntities.clear();
        if (response == null || response.getCategorys() == null) {
            return;
        }
        // Each category becomes one tab, in response order, labelled with its category name.
        for (int i = 0; i < response.getCategorys().size(); i++) {
            mTabEntities.add(new TabBean(response.getCategorys().get(i).getCategoryName()));
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(onTabSelectListener);
    }



    /**
     * 初始化控件
     */
    @Override
    protected void initViews(View view) {

    }

    /**
     * 初始化控制
     */
    public void initData(TestingServiceMainResponse data, OnTabSelectListener onTabSelectListener) {
        // The listener is saved first, even when data is null.
        this.onTabSelectListener = onTabSelectListener;
        if (data == null) {
            return;
        }
        //轮播图
        initBanner(data.getBanners());

        // Tabs show only for two or more categories: one category hides the strip, three give
        // three tabs.
        if (data.getCategorys() != null && data.getCategorys().size() >= 2) {
            tab.setVisibility(VISIBLE);
            initTab(data);
        } else {
            tab.setVisibility(GONE);
        }

    }

    /**
     * The binding routes clicks on the llSearch row here.
     */
    @OnClick(R.id.llSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                TestingServiceSearchActivity.launch(getContext());
                break;
        }
    }


    /**
     * 初始化布局
     */
    @Override
    protected int initLayout() {
        // The binding requires the ids view_banner, tab and llSearch inside this layout.
        return R.layout.view_testing_service_top;
    }

    @Override
    protected int[] initStyleable() {
        // No styleable attributes are read, so an empty array is returned.
        return new int[0];
    }
}
