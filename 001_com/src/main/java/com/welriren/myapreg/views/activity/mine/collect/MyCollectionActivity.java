/*
 * Screen with a title bar and a three-tab layout. Each tab shows one collection fragment in a
 * shared container. onCreate sets the layout, binds the annotated fields with ButterKnife, and
 * then calls initView. initView styles the back button, builds tab entries from tabTexts, and
 * creates MntFragmentUtils with the three fragments. Selecting a tab passes its position straight
 * to MntFragmentUtils.showFragment. The activity registers with the default EventBus in initView
 * and unregisters in onDestroy.
 */
package com.welriren.myapreg.views.activity.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.fragments.MyCourseFragment;
import com.welriren.myapreg.views.activity.mine.collect.fragments.MyScienceFragment;
import com.welriren.myapreg.views.activity.mine.collect.fragments.MyServiceFragment;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.mylib.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.collect_tab)
    CommonTabLayout dietTab;
    @BindView(R.id.collection_container)
    FrameLayout dietContainer;

    private MntFragmentUtils mntFragmentUtils;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The tab order must match the fragment array in initView. For example, tab 1 (the second
     * label) shows index 1, MyCourseFragment.
     */
    private String[] tabTexts = {"服务", "课程", "科普"};
    private Fragment currentFragment;

    /**
     * Starts this screen from any Context with a plain explicit intent and no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MyCollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_main);
        // Must run before initView, because ivBack, tvTitle and dietTab stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Paired with the unregister in onDestroy so the default bus keeps no reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        // The font is loaded from the assets folder so that the icon_back string set next is drawn
        // with the icon font.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconFont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我的收藏");
        // Builds one TabEntity per label in array order, which gives three tabs at positions 0, 1
        // and 2.
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabEntity(tabTexts[i]));
        }
        dietTab.setTabData(mTabEntities);
        dietTab.setOnTabSelectListener(this);
        // The fragments are handed over in the same order as tabTexts, so a tab position is used
        // directly as the fragment index.
        mntFragmentUtils = new MntFragmentUtils(this,
                R.id.collection_container,
                new Fragment[]{
                        MyServiceFragment.getInstance(),
                        MyCourseFragment.getInstance(),
                        MyScienceFragment.getInstance()
                }
        );
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the click is dropped as a
        // repeat before any action runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onTabSelect(int position) {
        // Guards against a tab callback that arrives before initView has created the fragment
        // helper.
        if (mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(position);
        }
    }

    /**
     * Tapping the already selected tab does nothing, so the current fragment stays as it is.
     */
    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this );
    }

}
