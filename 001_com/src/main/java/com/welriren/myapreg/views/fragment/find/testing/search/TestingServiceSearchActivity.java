/*
 * Search screen for assessment products. Starting a search in CusSearchBar calls
 * refresh.autoRefresh on the layout that initSmartRefresh hands to the base class. doNetWork then
 * builds a paged request from the current search text and passes it to TestingServicePresenter.
 * list, adapter, font and context are inherited from MvpPagerActivity; this class supplies the
 * refresh layout, adapter, RecyclerView and empty view through its init hooks. Each row shows a
 * rounded cover, a highlighted title, a summary and two prices, and opens the testing detail when
 * tapped.
 */
package com.welriren.myapreg.views.fragment.find.testing.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.RecycleViewDivider;
import com.welriren.myapreg.views.custom.CusSearchBar;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.myapreg.views.fragment.after.preg.util.HighlightUtil;
import com.welriren.myapreg.views.fragment.find.testing.TestingServicePresenter;
import com.welriren.myapreg.views.fragment.find.testing.TestingServiceView;
import com.welriren.myapreg.views.fragment.find.testing.model.AssessProduct;
import com.welriren.myapreg.views.fragment.find.testing.model.TestingServiceMainResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TestingServiceSearchActivity extends MvpPagerActivity<TestingServicePresenter, AssessProduct> implements TestingServiceView {

    private static final String TAG = TestingServiceSearchActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView rv;

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void launch(Context from) {
        Intent intent = new Intent(from, TestingServiceSearchActivity.class);
        from.startActivity(intent);
    }

    @Override
    public void initialize() {
        initTitle();
        initSearchBar();
    }

    @Override
    public void initEmptyView() {
        // The empty view is attached through the RecyclerView's parent ViewGroup and carries the
        // given placeholder text.
        RvHelper.setEmptyView1140(adapter, ((ViewGroup) rv.getParent()), "这里什么都没有");
    }

    @Override
    public void onData(TestingServiceMainResponse data) {

    }

    @Override
    public TestingServicePresenter initPresenter() {
        return new TestingServicePresenter(this);
    }

    private void initTitle() {
        // The back button is a TextView drawn with the inherited icon font, so its text is an icon
        // glyph taken from a string resource.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("搜索");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onClearClick() {
                // 点击了搜索框右侧的清理按钮
                searchClearAction();
            }

            @Override
            public void onCancelClick() {
                // 销毁activity
                finish();
            }

            @Override
            public void onSearchStart(String keyword) {
                // 开始搜索,刷新recyclerview
                searchLogic(keyword);
            }

            @Override
            public void onSearchTextChange(String keyword) {
                // Deleting all the text by typing is handled the same way as the clear button.
                if (keyword.length() == 0) {
                    searchClearAction();
                }
            }
        });
    }

    private void searchClearAction() {

    }

    private void searchLogic(String keyword) {
        // keyword is not used here; doNetWork reads the text again from cusSearchBar, so the
        // request uses whatever the bar holds at that moment.
        refresh.autoRefresh();
    }

    /**
     * Both ids are routed here by the binding class; only the back id finishes the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void doNetWork() {
        // Runs the base implementation before building this screen's request.
        super.doNetWork();
        String searchText = cusSearchBar.getSearchText();
        // Request parameters: page comes from getPage, each request asks for 10 items, and the
        // search text goes in as assessName.
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("size", 10);
        map.put("assessName", searchText);
        map.put("categoryId", "");
        mPresenter.getCommodityAssessList(map);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // The header and footer give pull-to-refresh and load-more indicators; the layout is
        // returned so that the base class can drive it.
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built over the inherited list, so rows reflect whatever the base class
        // puts into that list.
        adapter = new BaseQuickAdapter<AssessProduct, BaseViewHolder>(R.layout.item_testing_service_nurture, list) {

            @Override
            protected void convert(BaseViewHolder helper, AssessProduct item) {

                // 通过bitmapTransform来处理圆角
                RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new FitCenter(), new RoundedCornersTransformation(SizeUtils.dp2px(5), 0,
                        RoundedCornersTransformation.CornerType.ALL)));
                // Glide shows the error image when loading fails and the fallback image when the
                // cover URL is null.
                options.error(R.mipmap.icon_error_1110_banner);
                options.fallback(R.drawable.placeholder_logo_image);
                Glide.with(mContext).load(item.getCourseCover()).apply(options).into((ImageView) helper.getView(R.id.ivImg));

                // The title is set plainly first, then passed to HighlightUtil with the current
                // search text and two colours.
                helper.setText(R.id.tvItemTitle, item.getCourseName());
                HighlightUtil.showHighlightContent((TextView) helper.itemView.findViewById(R.id.tvItemTitle), item.getCourseName(),
                        cusSearchBar.getSearchText(), Color.parseColor("#3E3A39"), Color.parseColor("#FF3700"));
                helper.setText(R.id.tvItemContent, item.getCourseSummary());
                MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tvPrice), item.getCoursePrice());

                // The original price gets a strike-through decoration and is set with the
                // three-argument priceSetter.
                TextView tvOriginalPrice = helper.itemView.findViewById(R.id.tvOriginalPrice);
                MoneyChecker.decorateTextThroughLine(tvOriginalPrice);
                MoneyChecker.priceSetter(tvOriginalPrice, item.getCourseMarkprice(), true);

                // A new listener is set on each bind and replaces the previous one, so a recycled
                // row opens the detail of the item it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MntUrlJumper.jumpToTestingDetail(context, item.getId());
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // The adapter must already exist at this point, so initAdapter has to run before initRv.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Adds a transparent divider drawable between rows.
        rv.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.custom_transparent_divider_h15));
        return rv;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_testing_service_search;
    }
}
