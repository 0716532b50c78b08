/*
 * Builds the circle screen around two tab strips and a container. Picking a label in mainTab only
 * shows that label as a toast. The CommonTabLayout drives switchFragment, which swaps child pages
 * in flMain by hiding and showing them. Clicking tvAll opens AllCircleActivityNew. The tab
 * entities, mFragments and currentFragment are shared between initViews, onTabSelect and
 * switchFragment, so initViews must run before any tab selection can reach switchFragment.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.AllCircleActivityNew;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.circle.presenter.CircleMainPresenter;
import com.welriren.myapreg.views.fragment.circle.view.CircleMainView;
import com.welriren.myapreg.views.fragment.circle.widget.CircleInfoView;

import java.util.ArrayList;

public class CircleFragment extends MvpFragment<CircleMainPresenter> implements CircleMainView, OnTabSelectListener, CircleInfoView.onCircleInfoClickListener {
    @BindView(R.id.mainTab)
    CommentTabLayout mainTab;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.circleInfoView)
    CircleInfoView circleInfoView;
    @BindView(R.id.ctlTab)
    CommonTabLayout ctlTab;
    @BindView(R.id.flMain)
    FrameLayout flMain;
    @BindView(R.id.ivPostsAdd)
    ImageView ivPostsAdd;
    /**
     * Labels for mainTab; its listener indexes this array with the selected position, so a
     * position must stay below five.
     */
    private String[] mainTabTexts = {"麦芽孕育社区", "孕早期", "会员服务", "营养厨房", "合作医生"};
    private String id = "";

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page now visible in flMain; it stays null until the first switchFragment call, and that null
     * check decides between a plain add and a hide-then-show.
     */
    private Fragment currentFragment;
    /**
     * One label per page: tabTexts, mTabEntities and mFragments must keep the same length, because
     * a tab position is looked up directly in mFragments.
     */
    private String[] tabTexts = {"帖子"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int selectedPosition = 0;


    @Override
    public CircleMainPresenter initPresenter() {
        return new CircleMainPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initViews() {
        circleInfoView.setCircleInfoClickListener(this);
        mainTab.setLables(mainTabTexts);
        mainTab.setTabSelectedListener(new CommentTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelectedPosition(int position, String tab) {
                ToastUtil.showMessage(mainTabTexts[position]);
            }
        });


        // Cleared before filling so that a repeat initViews does not double the tab entries.
        if (mTabEntities.size() > 0) {
            mTabEntities.clear();
        }
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabEntity(tabTexts[i]));
        }
        ctlTab.setTabData(mTabEntities);
        ctlTab.setOnTabSelectListener(this);
        // Built only once: the child manager still holds the page when initViews runs again.
        if (mFragments.size() == 0) {
            mFragments.add(CirclePostsFragment.getInstance(id));//"帖子"页
        }
        switchFragment(selectedPosition);

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void doNetWork() {

    }

    @Override
    public void onTabSelect(int position) {
        switchFragment(position);
        // Only the posts page at position 0 shows the add button, and any other tab hides it.
        if (position == 0) {
            ivPostsAdd.setVisibility(View.VISIBLE);
        } else {
            ivPostsAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onCircleInfoClick() {

    }

    @Override
    public void onSuccess(PagerBean<PostBeanNew> bean) {

    }

    /**
     * Shows the page at position in flMain. Pages are kept added and only their visibility is
     * toggled, so each page keeps its state instead of being rebuilt. The first call only adds the
     * page. Later calls hide the current page and then either show the target, if the child
     * manager already holds it, or add it. Each call commits its own transaction, and a position
     * at or beyond mFragments' size throws.
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment to = mFragments.get(position);

        if (currentFragment == null) {
            transaction.add(R.id.flMain, to).commit();
            currentFragment = to;

        } else {
            if (to.isAdded()) {
                transaction.hide(currentFragment).show(to).commit();
            } else {
                transaction.hide(currentFragment).add(R.id.flMain, to).commit();
            }
            currentFragment = to;
        }
    }


    /**
     * tvAll opens AllCircleActivityNew, while ivPostsAdd only shows a toast.
     */
    @OnClick({R.id.tvAll, R.id.ivPostsAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAll:
                AllCircleActivityNew.launch(getActivity());
                break;
            case R.id.ivPostsAdd:
                ToastUtil.showMessage("发布");
                break;
        }
    }
}
