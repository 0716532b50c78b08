/*
 * Opens CourseActivity and checks that the recommended-courses fragment shows three tabs and three
 * course rows, in the server's order. Selecting the second tab of tl_course must show
 * MyCourseFragment with three rows. The recommended fragment stays attached but hidden, not
 * removed, which is why both can be looked up afterwards.
 */
package com.welriren.myapreg.views.activity.home.tools;

import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.tools.recomend.CourseActivity;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.home.health.course.mine.MyCourseFragment;
import com.welriren.myapreg.views.fragment.home.health.course.recoment.RecomentFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The course tabs: recommended courses first; the second tab shows my courses and hides the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CourseActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void recommendedThenMyCourses() {
        app.login();
        // setup() runs the whole lifecycle, and idle() then lets the fragment transactions and the
        // course loads finish before anything is read.
        CourseActivity a = Robolectric.buildActivity(CourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)).setup().get();
        idle();
        RecomentFragment recommended = AppTestSupport.fragment(a, RecomentFragment.class);
        CommentTabLayout tabs = recommended.getView().findViewById(R.id.tl_recoment);
        assertEquals(3, tabs.getTabCount());
        // The titles are compared exactly and in order, including the third title as the server
        // sends it.
        assertEquals(Arrays.asList("孕育无忧1000天", "小于胎龄儿的精细化营养管理", "广州白云区妊娠糖尿病翻转课 堂广州白云区妊娠糖"),
                rows((RecyclerView) recommended.getView().findViewById(R.id.rv_recommend)));

        ((CommentTabLayout) a.findViewById(R.id.tl_course)).getTabAt(1).select();
        // Selecting a tab commits a fragment transaction; idling lets it run before the fragment
        // is looked up.
        idle();
        MyCourseFragment mine = AppTestSupport.fragment(a, MyCourseFragment.class);
        // hide/show keeps the first fragment's instance and view, so the earlier reference is
        // still valid here.
        assertTrue(recommended.isHidden());
        assertFalse(mine.isHidden());
        assertEquals(3, rows((RecyclerView) mine.getView().findViewById(R.id.rv_mine)).size());
    }
}
