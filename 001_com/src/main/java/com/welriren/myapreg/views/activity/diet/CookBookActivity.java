/*
 * Hosts two tabs, one for choosing from the recipe library and one listing collected recipes, and
 * switches between them by hiding and showing fragments in one container so each keeps its state.
 * The isAdd flag and the plan-id request flag are read from the intent into public fields. The
 * screen registers on the event bus when its views are set up, unregisters in onDestroy, and
 * closes when a FinishBean arrives.
 */
package com.welriren.myapreg.views.activity.diet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.deit.FinishBean;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.myapreg.views.fragment.home.diet.CookBookCollectFragment;
import com.welriren.myapreg.views.fragment.home.diet.CookBookSearchFragment;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.utils.MLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookBookActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.diet_tab)
    CommonTabLayout dietTab;
    @BindView(R.id.diet_container)
    FrameLayout dietContainer;

    /**
     * Read from the FOOD_ISREQUESTDDMID extra, and false when that extra is absent, as it is when
     * started through launch.
     */
    public boolean isRequestDdmId = false;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] tabTexts = new String[]{"从菜谱库选择","我收藏的菜谱"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private Fragment currentFragment;
    private int selectedPosition = 0;
    /**
     * Set from the "isAdd" extra, and false when started through lunchActivity.
     */
    public boolean isAdd = false;
    public static void launch(Context context, boolean isAdd) {
        Intent intent = new Intent(context, CookBookActivity.class);
        intent.putExtra("isAdd", isAdd);
        context.startActivity(intent);
    }

    /**
     * Opens the cookbook to record a dish (not to pick one back), passing whether the record asks
     * for the plan id.
     */
    public static void lunchActivity(Context context, boolean isRequestDdmId) {
        Intent intent = new Intent(context, CookBookActivity.class);
        intent.putExtra(FoodRecordActivity.FOOD_ISREQUESTDDMID, isRequestDdmId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookbook);
        ButterKnife.bind(this);
        initViews();
    }
    private void initViews() {
        // Registration here is paired with unregister in onDestroy. Registering the same instance
        // twice makes EventBus throw, so initViews must run only once per instance.
        EventBus.getDefault().register(this);

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconFont);
        ivBack.setText(getResources().getString(R.string.icon_back));

        isRequestDdmId = getIntent().getBooleanExtra(FoodRecordActivity.FOOD_ISREQUESTDDMID, false);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        MLog.e("heping","食谱activity isRequestDdmId = " + isRequestDdmId);

        // Tab order must match the order in which fragments are added to mFragments below: index 0
        // is the library search and index 1 is the collection.
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabEntity(tabTexts[i]));
        }
        dietTab.setTabData(mTabEntities);
        dietTab.setOnTabSelectListener(this);

        // 食谱
        CookBookSearchFragment cookBookSearchFragment = new CookBookSearchFragment();
        mFragments.add(cookBookSearchFragment);

        CookBookCollectFragment cookBookCollectFragment = new CookBookCollectFragment();
        mFragments.add(cookBookCollectFragment);
        // Shows tab 0 first; because currentFragment is still null, switchFragment adds it without
        // hiding anything.
        switchFragment(selectedPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishBean finishBean) {
        if(finishBean!=null){
            finish();
            MLog.e("heping","CookBookActivity Finish");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onTabSelect(int position) {
        MLog.d("heping",position+"");
        switchFragment(position);
    }

    /**
     * After the first add, fragments are never removed: the current one is hidden, and the target
     * is shown if already added or added now. For example, going 0 → 1 → 0 adds search, then hides
     * search and adds collection, then hides collection and shows search again.
     */
    private void switchFragment(int position){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment toFragment = mFragments.get(position);
        if (currentFragment == null) {
            transaction.add(R.id.diet_container, toFragment).commit();
            currentFragment = toFragment;
            return;
        }
        if (toFragment.isAdded()) {
            transaction.hide(currentFragment).show(toFragment).commit();
        } else {
            transaction.hide(currentFragment).add(R.id.diet_container, toFragment).commit();
        }
        currentFragment = toFragment;
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }


}
