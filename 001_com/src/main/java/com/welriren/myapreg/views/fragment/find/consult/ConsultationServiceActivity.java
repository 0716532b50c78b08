/*
 * Shows the consultation home screen: a title bar, an image banner and a list of department views.
 * initialize sets the title and asks the presenter for the home page, and the presenter delivers
 * the result to onData. onData rebuilds the department list and the banner. Subject, "more" and
 * banner clicks open other screens through MntUrlJumper or ConsultationMoreActivity, and the
 * search area opens the search activity.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.fragment.find.consult.more.ConsultationMoreActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.ConsultationServiceSearchActivity;
import com.welriren.myapreg.views.fragment.find.consult.view.DepartmentView;
import com.welriren.myapreg.views.fragment.home.main.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ConsultationServiceActivity extends MvpActivity<ConsultationServicePresenter> implements ConsultationServiceView {
    private static final String TAG = ConsultationServiceActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.view_banner)
    Banner viewBanner;
    @BindView(R.id.llDv)
    LinearLayout llDv;
    /**
     * Copy of the latest banner list. The banner click listener reads items from it by position,
     * so it must hold the same items in the same order as the images given to the banner.
     */
    private List<AdvisoryHomePageResponse.BannerListBean> banners = new ArrayList<>();

    /**
     * Starts this activity from any context with no extras.
     */
    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, ConsultationServiceActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_consultation_service;
    }

    @Override
    public void initialize() {
        initTitle();
        // The request runs after the title bar is set up, and its result arrives in onData.
        mPresenter.getAdvisoryHomePage(custId);
    }

    @Override
    public ConsultationServicePresenter initPresenter() {
        return new ConsultationServicePresenter(this);
    }

    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("咨询服务");
        // The right title text is cleared; its click case does nothing.
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_other, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                break;
            case R.id.llSearch:
                ConsultationServiceSearchActivity.launch(this);
                break;
        }
    }

    @Override
    public void onData(AdvisoryHomePageResponse response) {
        // A null response is ignored. A null department list keeps the current department views,
        // and a null banner list leaves the banner as it was.
        if (response == null) {
            return;
        }
        if (response.getAdvisoryDeptList() != null) {
            initIcons(response.getAdvisoryDeptList());
        }
        if (response.getBannerList() != null) {
            // The field is refilled before initBanner, so banner click positions match the new
            // images.
            banners.clear();
            banners.addAll(response.getBannerList());
            initBanner(response.getBannerList());
        }
    }

    /**
     * 初始化icon
     */
    private void initIcons(List<AdvisoryDeptListBean> list) {
        //清空所有子view
        llDv.removeAllViews();
        // Each department gets a new view with a 15dp top margin. Three departments give three
        // child views, replacing whatever was there before.
        for (int i = 0; i < list.size(); i++) {
            DepartmentView dv = new DepartmentView(context);
            dv.finishInflateAction();
            AdvisoryDeptListBean depName = list.get(i);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.setMargins(0, SizeUtils.dp2px(15), 0, 0);
            dv.setLayoutParams(llParams);
            // A department with an empty code has its "more" entry hidden.
            if (TextUtils.isEmpty(depName.getDeptCode())) {
                dv.hideMore(true);
            } else {
                dv.hideMore(false);
            }
            // The loop index is copied into a final local so onMore can use it inside the
            // anonymous listener.
            final int index = i;
            dv.show(list.get(i), new DepartmentView.ClickListener() {
                @Override
                public void onClick(int p, AdvisoryDeptListBean.SubjectListBean item) {
                    // A subject without an id shows a placeholder toast instead of opening a
                    // section.
                    if (TextUtils.isEmpty(item.getId())) {
                        ToastUtil.showMessage("敬请期待！");
                    } else {
                        MntUrlJumper.jumpToConsultSection(getActContext(), item.getId());
                    }
                }

                @Override
                public void onMore() {
                    ConsultationMoreActivity.launch(getActContext(), list.get(index));
                }
            });
            llDv.addView(dv);
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner(List<AdvisoryHomePageResponse.BannerListBean> mBannnerData) {
        //处理banner
        if (mBannnerData != null && mBannnerData.size() > 0) {
            // The image URLs keep the order of the list, so banner position i matches list item i.
            List<String> imageUrls = new ArrayList<>();
            for (AdvisoryHomePageResponse.BannerListBean bean : mBannnerData) {
                imageUrls.add(bean.getImg());
            }
            viewBanner.setVisibility(View.VISIBLE);
            //设置图片加载器
            viewBanner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            viewBanner.setImages(imageUrls);
            // Reads from the banners field rather than the parameter; onData fills both with the
            // same items.
            viewBanner.setOnBannerListener(i -> {
                AdvisoryHomePageResponse.BannerListBean bean = banners.get(i);
                MntUrlJumper.jumpBySchemeUrl(getActContext(), bean.getUrl(), bean.getTitle());
            });
            //banner设置方法全部调用完毕时最后调用
            viewBanner.start();
        } else {
            // An empty list hides the whole banner.
            viewBanner.setVisibility(View.GONE);
        }
    }
}
