/*
 * Full-screen dialog with a swipeable banner pager and a circle indicator; it closes from im_close
 * or from any banner click. The banner list comes from the constructor or setBannersBeans and is
 * read once, in onCreate. It must therefore be set before the first show, and later changes do not
 * rebuild the pager. onCreate inflates the layout, binds views through ButterKnife and stretches
 * the window. initDialog then wires the adapter and the navigator, and finally binds the indicator
 * to the pager so the two stay in step.
 */
package com.welriren.myapreg.views.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.adapter.dialog.BannerPagerAdapter;
import com.welriren.myapreg.views.custom.indicator.ScaleCircleNavigator;
import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * @Description: banner轮播弹窗
 */
public class WelfareDialog extends Dialog {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.im_close)
    ImageView imClose;

    List<BannersBean> bannersBeans;

    /**
     * Leaves bannersBeans null, so initDialog skips all setup unless setBannersBeans runs before
     * the first show.
     */
    public WelfareDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    public WelfareDialog(@NonNull Context context, @NonNull List<BannersBean> bannersBeans) {
        this(context, R.style.my_dialog);
        this.bannersBeans = bannersBeans;
    }

    public WelfareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public List<BannersBean> getBannersBeans() {
        return bannersBeans;
    }

    /**
     * Takes effect only if called before onCreate, which reads the list once.
     */
    public void setBannersBeans(List<BannersBean> bannersBeans) {
        this.bannersBeans = bannersBeans;
    }

    public void setOnDialogclickListener(HomeDialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    private HomeDialogOnclickListener onclickListener;

    public interface HomeDialogOnclickListener {
        void onClick();
    }

    @OnClick({R.id.im_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                closeAction();
                break;
        }
    }

    private void closeAction() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_welfare_dialog);
        // Must follow setContentView so viewPager, magicIndicator and imClose can be found.
        ButterKnife.bind(this);
        //窗口铺满全屏
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDialog();
    }

    private void initDialog() {
        // Only null is guarded. An empty list still builds a pager with no pages and an indicator
        // with zero circles.
        if (null == bannersBeans) {
            return;
        }
        //设置banner view pager
        viewPager.setAdapter(new BannerPagerAdapter(getContext(), bannersBeans,new BannerPagerAdapter.Listener(){
            @Override
            public void onBannerClicked() {
                closeAction();
            }
        }));
        // dp_5 is resolved to whole pixels and used as the gap between adjacent pages.
        viewPager.setPageMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5));

        //设置指示器
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(getContext());
        // One circle per banner, taken from the same list the adapter gets.
        circleNavigator.setCircleCount(bannersBeans.size());
        circleNavigator.setNormalCircleColor(Color.LTGRAY);
        circleNavigator.setSelectedCircleColor(ContextCompat.getColor(getContext(), R.color.color_1110_green));
        // Tapping circle index n jumps the pager to page n; for example, index 2 shows the third
        // banner.
        circleNavigator.setCircleClickListener(index -> viewPager.setCurrentItem(index));
        magicIndicator.setNavigator(circleNavigator);

        // Links pager scrolling and selection to the indicator, so the highlighted circle follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
