/*
 * Hosts the consultation search screen: a title bar, a search bar, a two-tab strip and a container
 * that shows one of two result fragments. initialize builds the title, the search bar, the tabs
 * and then the fragments, in that order. Search bar events fan out to every added fragment that
 * implements ConsultationServiceSearchView: refresh is called when a search starts, and
 * setSearchContent("") is called on clear. Tab selection swaps the visible fragment by index
 * through the shared MntFragmentUtils.
 */
package com.welriren.myapreg.views.fragment.find.consult.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.utils.MntFragmentUtils;
import com.welriren.myapreg.views.custom.CusSearchBar;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorFragment;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultTreatmentFragment;
import com.welriren.myapreg.views.fragment.find.consult.search.model.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询服务搜索：医生、诊疗记录
 */
public class ConsultationServiceSearchActivity extends SimpleActivity implements OnTabSelectListener {
    private static final String TAG = ConsultationServiceSearchActivity.class.getSimpleName();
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
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * Tab labels. Their order must match the fragment array in initFragments, because onTabSelect
     * passes the tab index straight to showFragment (0 shows the doctor fragment, 1 the treatment
     * fragment).
     */
    private String[] tabTexts = {"医生", "诊疗记录"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Created last in initialize, so it stays null until initFragments runs.
     */
    private MntFragmentUtils mntFragmentUtils;

    /**
     * Starts this screen from any Context with a plain Intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ConsultationServiceSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_consultation_service_search;
    }

    @Override
    public void initialize() {
        initTitle();
        initSearchBar();
        initTab();
        initFragments();
    }

    /**
     * 初始化页签
     */
    private void initTab() {
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabBean(tabTexts[i]));
        }
        // The listener is attached here before mntFragmentUtils exists, which is why onTabSelect
        // checks it for null.
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(this);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        ConsultDoctorFragment consultDoctorFragment = new ConsultDoctorFragment();
        consultDoctorFragment.setShowRecommendList(true); //搜索页面上显示推荐列表
        ConsultTreatmentFragment consultTreatmentFragment = new ConsultTreatmentFragment();
        consultTreatmentFragment.setShowRecommendList(true); //搜索页面上显示推荐列表
        // The order of fragments in this array fixes the indices used by showFragment and by the
        // loops in searchLogic and searchClearAction.
        mntFragmentUtils = new MntFragmentUtils(this,
                R.id.flContainer,
                new Fragment[]{consultDoctorFragment,
                        consultTreatmentFragment});
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        // The back control is a TextView that shows an icon glyph from a string resource, drawn
        // with the inherited font typeface. tvOther is blanked, so tapping it does nothing
        // visible.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("搜索");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    /**
     * 初始化搜索框
     */
    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onClearClick() {
                searchClearAction();
            }

            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String searchContent) {
                searchLogic(searchContent);
            }

            @Override
            public void onSearchTextChange(String searchContent) {
                // Only an emptied box triggers work here. Typing does not search, which happens
                // only in onSearchStart, but deleting the last character clears every fragment
                // just as the clear button does.
                if (searchContent.length() == 0) {
                    searchClearAction();
                }
            }
        });
    }

    /**
     * 开始搜索逻辑
     */
    private void searchLogic(String searchContent) {
        try {
            List<Fragment> fragments = mntFragmentUtils.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                // Fragments not yet added to the activity are logged and skipped, so they do not
                // receive this search.
                if (fragment == null || !fragment.isAdded()) {
                    Log.e(TAG, "fragment 暂未加载");
                    continue;
                }
                if (fragment instanceof ConsultationServiceSearchView) {
                    ((ConsultationServiceSearchView) fragment).refresh(searchContent);
                }
            }
        } catch (Exception e) {
            // Any exception in the loop is printed and swallowed, so a failure leaves the
            // remaining fragments unrefreshed with no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Walks the fragments the same way as searchLogic, but passes an empty string to
     * setSearchContent, which the view interface uses as the signal for a cleared search.
     */
    private void searchClearAction() {
        try {
            List<Fragment> fragments = mntFragmentUtils.getFragments();
            //清空各个fragment
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment == null || !fragment.isAdded()) {
                    Log.e(TAG, "fragment 暂未加载");
                    continue;
                }
                if (fragment instanceof ConsultationServiceSearchView) {
                    ((ConsultationServiceSearchView) fragment).setSearchContent("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // tv_other is bound to this handler, but its case does nothing; only the back button
        // finishes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Guards against a tab event arriving before initFragments has created the fragment
        // helper.
        if (mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(position);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

}
