/*
 * Shows a two-tab course screen whose tab bar swaps two fragments inside one container. initialize
 * labels the tabs, routes tab selection to switchFragment, fills mFragments in tab order and shows
 * index 0. switchFragment adds a fragment the first time it is shown and afterwards only hides and
 * shows, so fragments already added stay in the container with their state.
 */
package com.welriren.myapreg.views.activity.home.tools.recomend;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.home.health.course.mine.MyCourseFragment;
import com.welriren.myapreg.views.fragment.home.health.course.recoment.RecomentFragment;

import java.util.ArrayList;

public class CourseActivity extends SimpleActivity {
    @BindView(R.id.tl_course)
    CommentTabLayout tlCourse;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private RecomentFragment recomentFragment; // 推荐课程碎片
    private MyCourseFragment myCourseFragment; // 我的课程碎片
    private Fragment currentFragment; // 用于记录当前的fragment
    /**
     * Tab position indexes this list directly, so its order must match the label order set in
     * initialize: position 0 is the recommended fragment, position 1 is mine.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initialize() {
        tvBack.setTypeface(font);
        tvBack.setText(getResources().getString(R.string.icon_back));
        tlCourse.setLables(new String[]{"推荐课程", "我的课程"});
        tlCourse.setTabSelectedListener(new CommentTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelectedPosition(int position, String title) {
                switchFragment(position);
            }
        });

        mFragments.add(recomentFragment = RecomentFragment.getInstance()); // 推荐课程碎片
        mFragments.add(myCourseFragment = MyCourseFragment.getInstance()); // 我的课程碎片
        // Must come after both adds, otherwise mFragments.get(0) would throw
        // IndexOutOfBoundsException.
        switchFragment(0); // 设置默认推荐课程碎片
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_course;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 切换fragment
     */
    private void switchFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fg = mFragments.get(index);
        // Nothing is displayed yet, so there is nothing to hide; the fragment is only added.
        if (currentFragment == null) {
            //第一次使用switchFragment()时currentFragment为null，所以要判断一下
            ft.add(R.id.fl_container, fg).commit();
            currentFragment = fg;
        } else {
            // An already added fragment is revealed with hide/show instead of being added a second
            // time; commitNow applies the change synchronously.
            if (fg.isAdded()) {
                //从第二次开始，无论是否Add过fragment，都会hide当前fragment，只show想要显示的fragment
                ft.hide(currentFragment).show(fg).commitNow();
            } else {
                // A fragment not yet in the container (for example tab 1 on its first selection)
                // is added while the current one is hidden.
                ft.hide(currentFragment).add(R.id.fl_container, fg).commit();
            }
            currentFragment = fg;
        }
    }
}
