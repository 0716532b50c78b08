/*
 * Shows the customer's purchased assessments as a paged list with pull-to-refresh. The overridden
 * hooks give the pager base class its layout, presenter, refresh layout, adapter and RecyclerView.
 * doNetWork sends the current page to MyTestingPresenter, which reports back through the pager
 * view callbacks. Each row reads its state string to choose which of three action buttons to show.
 * Those buttons open the report, start the test, or show the submitted result.
 */
package com.welriren.myapreg.views.activity.mine.testing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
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
import com.welriren.myapreg.views.activity.mine.testing.model.MyTestingResponse;
import com.welriren.myapreg.views.fragment.find.testing.TestingServiceActivity;
import com.welriren.myapreg.views.fragment.find.testing.report.TestingReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyTestingActivity extends MvpPagerActivity<MyTestingPresenter, MyTestingResponse> implements MyTestingView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Starts the screen with no extras, because the list request needs only the page and the
     * custId field the activity already holds.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyTestingActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int contentLayout() {
        return R.layout.fragment_rv_test;
    }


    @Override
    public MyTestingPresenter initPresenter() {
        return new MyTestingPresenter(this);
    }


    @Override
    public void initialize() {
        // The back button is a TextView, not an image, so the icon string shows as the back glyph
        // only with the inherited icon font set as its typeface.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我的测评");
    }

    @Override
    public void initEmptyView() {
        // The empty view is inflated against the RecyclerView's parent with attachToRoot false. It
        // gets the parent's layout params, but the adapter, not the parent, decides when it shows.
        ViewGroup parent = (ViewGroup) rv.getParent();
        View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview_empty_with_btn, parent, false);
        TextView tvHint = emptyView.findViewById(R.id.tvHint);
        tvHint.setText("你还没有购买过测评哦~");
        TextView tvJumpAction = emptyView.findViewById(R.id.tvJumpAction);
        tvJumpAction.setText("去逛逛");
        tvJumpAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty state's action button sends the user to the assessment service screen
                // to browse and buy one.
                TestingServiceActivity.launch(getActContext());
            }
        });
        adapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // The classic header serves pull-down refresh and the classic footer serves pull-up
        // loading of the next page.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter renders the inherited list field, and convert runs on each bind, including
        // when a recycled row is rebound to a different item.
        return new BaseQuickAdapter<MyTestingResponse, BaseViewHolder>(R.layout.item_my_testing, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyTestingResponse item) {
                BitmapTransformation cropTransformation = new CenterCrop();
                BitmapTransformation fitCenterTransformation = new FitCenter();
                // The transformations run in order: center-crop fills the target, fit-center keeps
                // that size, then all four corners are rounded with a 5dp radius (converted to
                // pixels) and a margin of 0.
                RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(cropTransformation, fitCenterTransformation, new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)));

                // The error image shows when the cover fails to load, and the fallback shows when
                // the cover URL is null.
                bitmapTransform.error(R.mipmap.icon_error_1110_banner)
                        .fallback(R.drawable.placeholder_logo_image);

                Glide.with(mContext)
                        .load(item.getCourseCover())
                        .apply(bitmapTransform)
                        .into((ImageView) helper.getView(R.id.ivImg));
                helper.setText(R.id.tvItemTitle, item.getCourseName());
                helper.setText(R.id.tvItemContent, item.getCourseSummary());
                TextView tvPrice = helper.itemView.findViewById(R.id.tvPrice);
                MoneyChecker.priceSetter(tvPrice, item.getPrice());
                // The state picks the one visible button, because setGone(id, true) means visible
                // and false means gone. For example, state "2" shows only tvTestNow, "1" only
                // tvCheckReport and "3" only tvCheckSubmitResult. Any other non-null value leaves
                // the three buttons as they are, and a null state hides all three.
                if (item != null && item.getState() != null) {
                    String state = item.getState();
                    switch (state) {
                        case "1":
                            helper.setGone(R.id.tvCheckReport, true);
                            helper.setGone(R.id.tvTestNow, false);
                            helper.setGone(R.id.tvCheckSubmitResult, false);
                            break;
                        case "2":
                            helper.setGone(R.id.tvCheckReport, false);
                            helper.setGone(R.id.tvTestNow, true);
                            helper.setGone(R.id.tvCheckSubmitResult, false);
                            break;
                        case "3":
                            helper.setGone(R.id.tvCheckReport, false);
                            helper.setGone(R.id.tvTestNow, false);
                            helper.setGone(R.id.tvCheckSubmitResult, true);
                            break;
                        default:
                            break;
                    }
                } else {
                    helper.setGone(R.id.tvCheckReport, false);
                    helper.setGone(R.id.tvTestNow, false);
                    helper.setGone(R.id.tvCheckSubmitResult, false);
                }
                // The listeners are set again on every bind, so a recycled row opens the item it
                // now shows and not the one it showed before. The report needs the item id, scale
                // id and scale result id.
                helper.itemView.findViewById(R.id.tvCheckReport).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TestingReportActivity.launch(mContext, item.getId(), item.getScaleId(), item.getScaleResultId());
                    }
                });
                helper.itemView.findViewById(R.id.tvTestNow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starting the test needs only the item id, while the result screen below
                        // needs the scale id and scale result id. Both use the activity's context
                        // field, not the adapter's mContext.
                        MntUrlJumper.jumpToTestingDetail(context, item.getId());
                    }
                });
                helper.itemView.findViewById(R.id.tvCheckSubmitResult).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MntUrlJumper.jumpToTestingResult(context, item.getScaleId(), item.getScaleResultId());
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // The list is vertical. A RecycleViewDivider with the transparent h10 drawable is added
        // between rows, and the adapter is attached here.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, R.drawable.custom_transparent_divider_h10));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doNetWork() {
        // super.doNetWork runs before the request is built. The page comes from getPage, the size
        // is fixed at 10, and custId identifies the user; for example, page 1 sends {page:1,
        // size:10, custId}.
        super.doNetWork();
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("size", 10);
        map.put("custId", custId);
        mPresenter.getMyAssessPageList(map);
    }

}
