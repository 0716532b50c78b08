/*
 * Opens AllHealthTeachActivity for a service and checks its course list, which is grouped by date,
 * three days to a page. Only the first course of a day carries the date, and the last row on the
 * last page carries the end note. Pulling up loads the next page, pulling down reloads from the
 * first. A course row opens the H5 detail page, and its address and parameters are checked through
 * HomeScreens.web.
 */
package com.welriren.myapreg.views.activity.home.health.education;

import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.HomeScreens;
import com.welriren.mylib.cache.CacheManager;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AllHealthTeachActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * The service's id is passed as the "serviceId" extra; the list loads from it after login.
     */
    private AllHealthTeachActivity open(String serviceId) {
        app.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllHealthTeachActivity.class).putExtra("serviceId", serviceId);
        return Robolectric.buildActivity(AllHealthTeachActivity.class, intent).setup().get();
    }

    @Test
    public void coursesOfTheServiceByDateWithTodaysReadStateAndDetail() {
        AllHealthTeachActivity a = open("s1");
        ListView list = a.findViewById(R.id.listView);
        waitFor("courses", () -> list.getAdapter().getCount() > 0);
        // Days are built from LocalDate.now(), so the expected rows hold for any run date.
        String today = LocalDate.now().toString();
        // three days a page: today (2 courses), yesterday, five days ago; the other service's course is not shown
        assertEquals(Arrays.asList(
                today + "|未读|孕期血糖监测的意义|为什么要按时测血糖",
                "未读|孕期饮食的餐次安排|少量多餐，三餐三点",
                LocalDate.now().minusDays(1) + "|适合孕妈的运动|散步、孕妇瑜伽怎么做",
                LocalDate.now().minusDays(5) + "|孕期体重增长多少合适|按孕前体重指数看|已经到底了~"),
                rows(list.getAdapter(), list));
        // The third row is yesterday's single course; its item view is tapped as a user would.
        list.getAdapter().getView(2, null, list).findViewById(R.id.ll_item).performClick();
        // The page gets the user's id and the resource id "res103" as parameters 1 and 2;
        // parameters 3 to 5 are not set.
        assertEquals(Arrays.asList(CacheManager.getCustId(), "res103", null, null, null),
                HomeScreens.web("科普详情", "https://app.example/wiki/article"));
    }

    @Test
    public void pagesByThreeDaysAndARefreshReplacesThem() {
        AllHealthTeachActivity a = open("");
        ListView list = a.findViewById(R.id.listView);
        waitFor("first page", () -> list.getAdapter().getCount() == 4);
        // false pulls up to load more: one more day's course is added, which makes 5 rows.
        pull(a.findViewById(R.id.refreshLayout), false);
        waitFor("second page", () -> list.getAdapter().getCount() == 5);
        List<String> shown = rows(list.getAdapter(), list);
        // The fifth row is the oldest day, and it ends with the end note.
        assertEquals(LocalDate.now().minusDays(5) + "|孕期体重增长多少合适|按孕前体重指数看|已经到底了~", shown.get(4));
        // the last page reached: no request, the list stays
        pull(a.findViewById(R.id.refreshLayout), false);
        // No wait is needed: with the last page reached, the pull sends no request, so the count
        // cannot change later.
        assertEquals(5, list.getAdapter().getCount());
        // true pulls down to refresh: the list goes back to the first page's four rows, headed by
        // today.
        pull(a.findViewById(R.id.refreshLayout), true);
        waitFor("refreshed", () -> list.getAdapter().getCount() == 4);
        assertTrue(rows(list.getAdapter(), list).get(0).startsWith(LocalDate.now().toString()));
    }
}
