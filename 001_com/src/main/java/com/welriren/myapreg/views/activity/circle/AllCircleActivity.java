/*
 * Screen with a sliding tab strip over a ViewPager, one AllCircleFragment per label in tabTexts.
 * initialize builds the fragment list first, then attaches the adapter, then connects the tab
 * strip. The adapter reads mFragments and tabTexts by the same index, so both must keep the same
 * length and order. Selecting a tab shows its label in a toast, and the back control closes the
 * screen.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.presenter.AllCirclePresenter;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.view.AllCircleView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.fragment.circle.AllCircleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：固定圈子列表
 */
public class AllCircleActivity extends MvpActivity<AllCirclePresenter> implements AllCircleView, OnTabSelectListener {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ctlTab)
    SlidingTabLayout ctlTab;
    @BindView(R.id.vp)
    ViewPager vp;

    private FragmentAdapter mAdapter;
    //fragment
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Each label becomes both a fragment and a page title, so index i here is page i of the pager.
     */
    private String[] tabTexts = {"我的圈子", "孕育社区", "会员服务", "营养厨房", "合作医生"};

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AllCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // The back control is a TextView that shows the icon_back string in the font typeface
        // instead of an image.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("全部圈子");
        // Fragments are created before the adapter is attached, because the adapter takes its
        // count and items straight from mFragments.
        for (String text : tabTexts) {
            mFragments.add(AllCircleFragment.getInstance(text));
        }
        mAdapter = new FragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Must run after vp.setAdapter, since the tab strip builds its tabs from the adapter's
        // page titles.
        ctlTab.setViewPager(vp);
        ctlTab.setOnTabSelectListener(this);
    }

    private void getData() {
    }

    @Override
    public void onSuccess(PagerBean<PostListResponse> data) {

    }

    @Override
    public void onJoinSuccess(CircleMemberBean data) {

    }

    @Override
    public void onCircleServiceSuccess(List<ServiceBean> data) {

    }

    @Override
    public AllCirclePresenter initPresenter() {
        return new AllCirclePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_circle_all;
    }

    /**
     * Takes the clicked view because the binding passes it in; the view itself is not used.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Inner class so it can read mFragments and tabTexts of the enclosing activity by index
     * without copies.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tabTexts while the count comes from mFragments; both hold five
            // entries because initialize adds one fragment per label.
            return tabTexts[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onTabSelect(int position) {
        // The position indexes tabTexts directly, which works because the number of tabs equals
        // the array length.
        ToastUtil.showMessage(tabTexts[position]);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
