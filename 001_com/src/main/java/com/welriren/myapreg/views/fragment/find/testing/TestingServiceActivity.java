/*
 * Shows a screen of assessment products: a header fed by one banner-and-category request, then a
 * paged list for the chosen category. initialize sets the title bar and asks the presenter for
 * banners and categories, which come back through onData. onData stores the response in value,
 * fills the top view, picks the first category into categorysBean and loads its list through
 * doNetWork. A tab tap swaps categorysBean and restarts the refresh layout. Each page request
 * carries the current page, a size of 10 and the category id, and the adapter turns each
 * AssessProduct into a clickable row.
 */
package com.welriren.myapreg.views.fragment.find.testing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.fragment.find.testing.model.AssessProduct;
import com.welriren.myapreg.views.fragment.find.testing.model.TestingServiceMainResponse;
import com.welriren.myapreg.views.fragment.find.testing.view.TestingServiceTopView;
import com.welriren.myapreg.views.fragment.home.main.model.CategorysBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 测评服务 首页。
 */
public class TestingServiceActivity extends MvpPagerActivity<TestingServicePresenter, AssessProduct>
        implements TestingServiceView, OnTabSelectListener {

    private static final String TAG = TestingServiceActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.topView)
    TestingServiceTopView testingServiceTopView;

    /**
     * Null until the first onData call, and read again by onTabSelect to map a tab position to a
     * category.
     */
    private TestingServiceMainResponse value; // 通过接口访问后得到的数据。
    /**
     * The only input doNetWork checks: while it is null, no list request is sent and the refresh
     * is just ended.
     */
    private CategorysBean categorysBean;// 当前展示内容的标签数据。

    /**
     * Starts the screen with no extras, because everything it shows is fetched from the network
     * after it opens.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TestingServiceActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initialize() {
        initTitle();
        // custId comes from the base activity, and the result arrives asynchronously in onData,
        // not here.
        mPresenter.getAssessBannerCategory(custId);
    }



    @Override
    public TestingServicePresenter initPresenter() {
        return new TestingServicePresenter(this);
    }

    private void initTitle() {
        // The back button is a TextView drawing an icon glyph from a string resource, so it needs
        // the icon typeface set on it.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("测评服务");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // tv_other is wired to this handler too but has no branch, so its clicks do nothing.
        if (view.getId() == R.id.iv_back)
            finish();
    }

    @Override
    public void onData(TestingServiceMainResponse value) {
        Log.e(TAG, "value = " + value);
        this.value = value;
        // Called before the null check below, so the top view also receives a null response; this
        // activity is passed as the OnTabSelectListener.
        testingServiceTopView.initData(value, this);
        // With no categories, categorysBean stays null and no list request is made, so the list
        // stays empty.
        if (value != null && value.getCategorys() != null && value.getCategorys().size() != 0) {
            categorysBean = value.getCategorys().get(0);
            // 找到第一个tab数据，通过该数据  获取评测列表数据。
            doNetWork();
        }
    }

    @Override
    public void onTabSelect(int position) {
        // 点击标签访问该标签下的 列表内容。
        if (value != null && value.getCategorys().size() != 0) {
            // Bounds check: with 3 categories, position 3 or above is ignored and the current
            // category is kept.
            if (value.getCategorys().size() > position) {
                categorysBean = value.getCategorys().get(position);
                // 访问该标签的数据。
                refresh.autoRefresh();
            }
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // The header and footer are attached before the layout is handed to the base class, which
        // drives refresh and load-more through it.
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        return refresh;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        if (categorysBean != null) {
            Map<String, Object> map = new HashMap<>();
            // The page number comes from the base pager, so the same method serves both the first
            // page and later pages.
            map.put("page",getPage());
            map.put("size", 10);
            map.put("assessName", "");
            map.put("categoryId", categorysBean.getCategoryId());
            mPresenter.getCommodityAssessList(map);
        } else {
            // Stops the refresh indicator, so a pull to refresh without a category does not spin
            // forever.
            finishSmartRefresh(true);
        }
    }


    @Override
    public BaseQuickAdapter initAdapter() {
        // Stored in the inherited adapter field over the shared list, so pages the base class
        // appends to list show up here.
        adapter = new BaseQuickAdapter<AssessProduct, BaseViewHolder>(R.layout.item_testing_service_nurture,list) {

            @Override
            protected void convert(final BaseViewHolder helper, final AssessProduct item) {
                //点击时放大
                ClickUtils.applyPressedViewScale(helper.itemView);
                //四个角都有弧度
                RequestOptions optionsBanner = RequestOptions.bitmapTransform(
                        new MultiTransformation<>(new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .error(R.mipmap.icon_error_1110_banner)
                        .fallback(R.drawable.placeholder_logo_image);

                Glide.with(mContext).load(item.getCourseCover()).apply(optionsBanner).into((ImageView) helper.getView(R.id.ivImg));

                helper.setText(R.id.tvItemTitle,item.getCourseName());
                helper.setText(R.id.tvItemContent,item.getCourseSummary());
                TextView tvPrice = helper.itemView.findViewById(R.id.tvPrice);
                MoneyChecker.spanPriceSetter(tvPrice , item.getCoursePrice());

                TextView tvOriginPrice = helper.itemView.findViewById(R.id.tvOriginalPrice);
                // The original price gets a strike-through so it reads as the price before
                // discount.
                MoneyChecker.decorateTextThroughLine(tvOriginPrice);
                MoneyChecker.priceSetter(tvOriginPrice ,item.getCourseMarkprice(), true);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the product id is passed on, and the detail screen gets the rest
                        // from it.
                        MntUrlJumper.jumpToTestingDetail(context,item.getId());
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Uses the adapter field set in initAdapter, so initAdapter must run before this or the
        // list gets no adapter.
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_testing_service;
    }

}
