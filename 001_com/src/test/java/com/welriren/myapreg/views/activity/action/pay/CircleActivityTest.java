/*
 * Tests the paid community page: it loads the community info, the pinned posts and three tabbed
 * post lists, and stays locked until the customer has bought the service, after which it opens
 * publishing. The first test pays through DietArea.pay between a pause and a resume, so the page
 * reads membership again. The second test adds extra posts to the shared post list, takes the
 * network away for one pull-up at the end of the page, and expects the next pull to fetch the
 * missing page again instead of skipping it. pullUpAtTheEnd lays the window out by hand because
 * the scroll and pull gestures need real view sizes.
 */
package com.welriren.myapreg.views.activity.action.pay;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.fragment;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.views.DietTestSupport.pullUp;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.action.clock.main.TodayTaskActivity;
import com.welriren.myapreg.views.activity.home.doctor.seek.SeekDoctorActivity;
import com.welriren.myapreg.views.fragment.action.pay.all.TipsAllFragment;
import com.welriren.myapreg.views.fragment.action.pay.choice.TipsGoodFragment;
import com.welriren.myapreg.views.fragment.action.pay.recommend.TipsRecommendFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OkManager;
import com.welriren.stubserver.DietArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** A paid community's page; publishing only once its service is bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class CircleActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private static String text(CircleActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void itStaysLockedUntilItsServiceIsPaidThenOpensPublishing() {
        app.login();
        CircleActivity.actionStart(host(), "C2");
        ActivityController<CircleActivity> controller = Robolectric.buildActivity(CircleActivity.class, started(CircleActivity.class)).setup();
        CircleActivity page = controller.get();
        waitFor("the info", () -> "妊娠糖尿病管理营".equals(text(page, R.id.tv_circle_title)));
        assertEquals("付", text(page, R.id.iv_my_head));
        // Joined 0 and 2 posts before paying; the join count becomes 1 once the service is paid.
        assertEquals("0|2", text(page, R.id.tv_join) + "|" + text(page, R.id.tv_publish));
        // Unpaid, the lock covers the page and the publish button is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_lock).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_publish).getVisibility());
        // pinned posts, newest first
        ListView pinned = page.findViewById(R.id.lv_tips);
        // Two pinned posts, with the newer summary first.
        waitFor("the pinned posts", () -> pinned.getChildCount() == 2);
        assertTrue(texts(pinned.getChildAt(0)).startsWith("第一周小结"));
        // the tabs: all posts, the best ones, the recommended ones
        ListView all = fragment(page, TipsAllFragment.class).getView().findViewById(R.id.rv_all_tips);
        waitFor("all posts", () -> all.getChildCount() == 2);
        ListView good = fragment(page, TipsGoodFragment.class).getView().findViewById(R.id.rv_all_tips);
        // The best tab is selected before its single post is awaited.
        click(page.findViewById(R.id.ll_good));
        waitFor("the best posts", () -> good.getChildCount() == 1);
        assertTrue(texts(good.getChildAt(0)).contains("入营须知"));
        // The recommended tab uses a RecyclerView under the same id, unlike the two ListView tabs.
        RecyclerView recommended = fragment(page, TipsRecommendFragment.class).getView().findViewById(R.id.rv_all_tips);
        click(page.findViewById(R.id.ll_recommend));
        waitFor("the recommended posts", () -> recommended.getChildCount() == 1);
        assertTrue(texts(recommended.getChildAt(0)).startsWith("张医生"));

        // the lock leads to the paid service
        click(page.findViewById(R.id.iv_lock));
        started(SeekDoctorActivity.class);
        // bought (only a test can buy here); back on the page it opens publishing
        DietArea.pay(app.server().store(), CacheManager.getCustId(), "C2");
        controller.pause().resume();
        waitFor("joined", () -> page.findViewById(R.id.rl_lock).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_publish).getVisibility());
        assertEquals("1", text(page, R.id.tv_join));
        // Publishing from the paid page leads to today's tasks, tagged pay.
        click(page.findViewById(R.id.btn_publish));
        Intent tasks = started(TodayTaskActivity.class);
        assertEquals("C2", tasks.getStringExtra("communityId"));
        assertEquals("pay", tasks.getStringExtra("circleTag"));
    }

    /** A finger that scrolls the page to its end and pulls up there. */
    private static void pullUpAtTheEnd(CircleActivity page) {
        // The first child of the refresh layout is the scrolling content the pull works against.
        View refresh = page.findViewById(R.id.smart_refresh);
        View root = page.getWindow().getDecorView();
        // Measures and lays out the whole window at its own size, so the content has a real height
        // for the scroll below to reach.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        NestedScrollView content = (NestedScrollView) ((ViewGroup) refresh).getChildAt(0);
        // NestedScrollView clamps scrollTo to its range, so scrolling by the full content height
        // lands exactly at the bottom before the pull.
        content.scrollTo(0, content.getChildAt(0).getHeight());
        pullUp(refresh);
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainOnTheNextPull() {
        app.login();
        List<JsonObject> stored = app.server().store().shared("actionPosts");
        // C2's all tab shows two posts, and nine copies of the fourth stored post with new ids
        // make eleven; the single-digit day keeps each time string well formed for i from 1 to 9.
        for (int i = 1; i <= 9; i++) {
            JsonObject older = stored.get(3).deepCopy();
            older.addProperty("carId", "P4" + i);
            older.addProperty("carPublishTime", "2025-12-0" + i + " 08:00:00");
            stored.add(older);
        }
        CircleActivity.actionStart(host(), "C2");
        CircleActivity page = Robolectric.buildActivity(CircleActivity.class, started(CircleActivity.class)).setup().get();
        ListView all = fragment(page, TipsAllFragment.class).getView().findViewById(R.id.rv_all_tips);
        // The first load stops at ten of the eleven.
        waitFor("the first page", () -> all.getAdapter().getCount() == 10);

        // the network is down for one pull-up
        AppTestSupport.offline(() -> pullUpAtTheEnd(page),
                () -> OkManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppTestSupport.idle();
        // With the network back, the next pull has to ask for the same page again and add the
        // eleventh post; had the page been skipped, the count would stay at ten.
        pullUpAtTheEnd(page);
        waitFor("the second page", () -> all.getAdapter().getCount() == 11);
    }
}
