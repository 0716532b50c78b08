/*
 * Checks the health tools hub as a logged-in user opened with tagId "t1". The labels of the two
 * lists are compared in order, then every row is tapped and the screen or web page it launched is
 * checked. started() takes the next launched activity off Robolectric's queue, so each tap is
 * followed by exactly one read. Skipping a read would shift every later comparison by one.
 */
package com.welriren.myapreg.views.activity.home.tools;

import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.diet.DietActivity;
import com.welriren.myapreg.views.activity.home.tools.health.HealthyToolActivity;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.HealthMonitorActivity;
import com.welriren.myapreg.views.activity.home.tools.play.PlayActivity;
import com.welriren.myapreg.views.fragment.find.consult.ConsultationServiceActivity;
import com.welriren.mylib.cache.CacheManager;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The health tools hub: five tools on top, two more below, each opening its screen or page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthyToolActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Pops the oldest started intent from the application shadow and returns its component class
     * name. If nothing was started, getNextStartedActivity gives null and the call fails with a
     * NullPointerException.
     */
    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachToolOpensItsScreen() {
        app.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthyToolActivity.class).putExtra("tagId", "t1");
        HealthyToolActivity a = Robolectric.buildActivity(HealthyToolActivity.class, intent).setup().get();
        idle();
        RecyclerView top = a.findViewById(R.id.rv_comment);
        RecyclerView more = a.findViewById(R.id.rv_bottom);
        assertEquals(Arrays.asList("咨询服务", "饮食记录", "健康监测", "胎心监护", "玩转麦芽"), rows(top));
        assertEquals(Arrays.asList("身体不适", "用药记录"), rows(more));

        row(top, 0).performClick();
        assertEquals(ConsultationServiceActivity.class.getName(), started());
        row(top, 1).performClick();
        assertEquals(DietActivity.class.getName(), started());
        row(top, 2).performClick();
        assertEquals(HealthMonitorActivity.class.getName(), started());
        row(top, 3).performClick();
        // The heart-rate row opens a web page rather than an activity. Its expected values start
        // with the customer id from CacheManager, while the bottom rows below expect the member id
        // from GreenDaoManager.
        assertEquals(Arrays.asList(CacheManager.getCustId(), null, null, null, null), web("胎心监测", "https://app.example/heart/desc"));
        row(top, 4).performClick();
        assertEquals(PlayActivity.class.getName(), started());

        // Read once here because both bottom pages expect the same member id.
        String member = GreenDaoManager.findMemberId();
        // these rows read their adapter position: tapped as shown
        assertEquals(2, more.getChildCount());
        // The discomfort page also carries today's date in ISO form from LocalDate.now(). The
        // check therefore assumes the clock does not pass midnight between the tap and the
        // comparison.
        more.getChildAt(0).performClick();
        assertEquals(Arrays.asList(member, LocalDate.now().toString(), null, null, null), web("身体不适", "https://web.sample-app.example/phy"));
        more.getChildAt(1).performClick();
        // The medicine page carries only the member id, and the other four values are null.
        assertEquals(Arrays.asList(member, null, null, null, null), web("用药记录", "https://app.example/medicine/index"));
    }
}
