/*
 * Hosts two tabs, 圈子广场 and 我加入的, above a container frame, and shows SquareFragment or
 * JoinedFragment for the selected tab. initialize builds tab entities from tabTexts and registers
 * this activity as the tab listener. It then hands both fragments to MntFragmentUtils, which shows
 * them in circle_container by index. The back view finishes the activity.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.utils.MntFragmentUtils;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.myapreg.views.fragment.circle.square.JoinedFragment;
import com.welriren.myapreg.views.fragment.circle.square.SquareFragment;

import java.util.ArrayList;

public class CircleSquareActivity extends SimpleActivity implements OnTabSelectListener {
    @BindView(R.id.ll_back)
    View ivBack;
    @BindView(R.id.circle_tab)
    CommonTabLayout circleTab;
    @BindView(R.id.circle_container)
    FrameLayout circleContainer;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The order matters: tab index i maps to the fragment at index i in the array given to
     * MntFragmentUtils.
     */
    private String[] tabTexts = new String[]{"圈子广场", "我加入的"};

    private SquareFragment squareFragment = null;
    private JoinedFragment joinedFragment = null;
    private MntFragmentUtils mntFragmentUtils = null;

    /**
     * Starts the activity with no extras.
     */
    public static void lunchActivity(Context context) {
        Intent intent = new Intent(context, CircleSquareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        initViews();
    }

    private void initViews() {
        // Adds one TabEntity per label, so the tab count equals tabTexts.length, two here.
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabEntity(tabTexts[i]));
        }
        circleTab.setTabData(mTabEntities);
        circleTab.setOnTabSelectListener(this);
        //初始化Fragment
        squareFragment = new SquareFragment();
        joinedFragment = new JoinedFragment();
        mntFragmentUtils = new MntFragmentUtils(this, R.id.circle_container, new Fragment[]{squareFragment, joinedFragment});
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_square_all;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelect(int position) {
        // Guards against a selection that arrives before initViews has created mntFragmentUtils.
        // Position 0 shows squareFragment and position 1 shows joinedFragment.
        if (mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(position);
        }
    }

    /**
     * Tapping the current tab again does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
