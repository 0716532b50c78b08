/*
 * Hosts two tabs, diet records and recommended recipes, whose fragments MntFragmentUtils places in
 * one container and shows by index. A DietRefreshBean event only marks a pending reset, which the
 * next onResume applies by showing the records tab in both the container and the tab bar. Each
 * resume also asks the recipe fragment to reload its data once it has been added.
 */
package com.welriren.myapreg.views.activity.diet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.MntFragmentUtils;
import com.welriren.myapreg.views.bean.home.deit.DietRefreshBean;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.myapreg.views.fragment.home.diet.DietRecordFragment;
import com.welriren.myapreg.views.fragment.home.diet.RecipeFragment;
import com.welriren.mylib.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.diet_tab)
    CommonTabLayout dietTab;
    @BindView(R.id.diet_container)
    FrameLayout dietContainer;
    /**
     * Pending-reset marker, set by changeTabFragment and consumed and cleared in onResume.
     */
    private DietRefreshBean refreshBean = null;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] tabTexts = new String[]{"饮食记录","推荐食谱"};

    private MntFragmentUtils mntFragmentUtils;
    private DietRecordFragment dietRecordFragment = null;
    private RecipeFragment recipeFragment = null;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, DietActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        EventBus.getDefault().register(this);

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconFont);
        ivBack.setText(getResources().getString(R.string.icon_back));

        // 饮食
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabEntity(tabTexts[i]));
        }
        dietTab.setTabData(mTabEntities);
        dietTab.setOnTabSelectListener(this);

        dietRecordFragment = new DietRecordFragment();
        recipeFragment = new RecipeFragment();
        // The array order must match tabTexts, so tab index 0 is the records fragment and index 1
        // is the recipes fragment.
        mntFragmentUtils = new MntFragmentUtils(this, R.id.diet_container, new Fragment[]{dietRecordFragment, recipeFragment});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabFragment(DietRefreshBean dietRefreshBean) {
        // The event is only stored, so the tab switch waits until the activity is back in front.
        refreshBean = dietRefreshBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the container and the tab bar move to index 0 so they stay in step. Clearing the
        // bean means each event causes exactly one reset.
        if(refreshBean != null) {
            if(mntFragmentUtils != null) {
                mntFragmentUtils.showFragment(0);
            }
            refreshBean = null;
            dietTab.setCurrentTab(0);
        }
        // recipeFragment is created in initViews, which onCreate runs before any onResume, so it
        // is non-null here. The reload runs only once the fragment has been added.
        if(recipeFragment.isAdded()) {
            recipeFragment.getDietData(false);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onTabSelect(int position) {
        if(mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(position);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

}
