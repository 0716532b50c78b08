/*
 * Tests for the find tab of MainActivity: the recommend feed and its header, the welfare banner,
 * paging, likes, the category tabs, the circle tab and the publish menu. openFindTab builds the
 * main screen, taps the second tab and waits for the feed; its fields are shared by the helpers
 * below, so every test calls it first. The feed's row 0 is the header with banner, tabs and tools,
 * and posts begin at row 1. Some tests add check-in posts to the server store to push the feed
 * onto a second page.
 */
package com.welriren.myapreg.views.fragment.find;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.fragment.find.FindTests.row;
import static com.welriren.myapreg.views.fragment.find.FindTests.started;
import static com.welriren.myapreg.views.fragment.find.FindTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.circle.HealthServiceActivity;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.find.circle.healthstory.HealthStoryActivity;
import com.welriren.myapreg.views.activity.home.tools.live.chair.LiveChairActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.main.QuizActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.custom.WelfareDialog;
import com.welriren.myapreg.views.fragment.circle.CircleFragmentNew;
import com.welriren.myapreg.views.fragment.find.consult.ConsultationServiceActivity;
import com.welriren.myapreg.views.fragment.find.recommend.RecommendFragment;
import com.welriren.myapreg.views.fragment.find.testing.TestingServiceActivity;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MyVideosActivity;
import com.welriren.stubserver.FindArea;
import com.welriren.stubserver.Store;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The find tab: recommend feed (banner, categories, tool row, likes, paging), circle tab, publish menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FindFragmentTest {

    /**
     * Supplies the login, the server and the helpers for waiting and going offline.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * The tab and its feed, both set by openFindTab.
     */
    private FindFragment find;
    private RecyclerView feed;

    /** The main screen, a tap on its 发现 tab, and the feed loaded. */
    private void openFindTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar's second child is the find tab.
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(1));
        find = AppTestSupport.fragment(main, FindFragment.class);
        // The first child fragment of the find tab is the recommend page, which holds the feed.
        View page = find.getChildFragmentManager().getFragments().get(0).getView();
        feed = page.findViewById(R.id.recycler);
        // More than one item means posts have arrived beside the header row.
        waitFor("feed", () -> feed.getAdapter().getItemCount() > 1);
    }

    /**
     * Post rows use either tvTitle or tv_title depending on the kind of row, so the other id is
     * read when the first is missing.
     */
    private String title(int position) {
        View row = row(feed, position);
        TextView t = row.findViewById(R.id.tvTitle);
        return (t != null ? t : (TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static TextView label(CommentTabLayout tabs, int position) {
        // The tab's label is in its custom view, not the standard tab text.
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_tab);
    }

    private static long welfareDialogs() {
        // Counts every welfare dialog shown so far in this process, so the count only grows.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WelfareDialog).count();
    }

    @Test
    public void findTabShowsTheRecommendFeedAndCachesFollowedDoctors() throws Exception {
        // shown at most once a process: clear what an earlier test left
        Field shown = RecommendFragment.class.getDeclaredField("isWelfareBannersShown");
        // The field is private and static, so it is made reachable and then set with a null
        // target.
        shown.setAccessible(true);
        shown.set(null, false);
        app.login();
        Store store = app.server().store();
        // The follow is stored under the session's custId, the same account the feed asks for.
        FindArea.followDoctor(store, GreenDaoManager.getInstance().getSession().getCustId(), "9001");
        openFindTab();
        // newest first: the nutrition circle's post, the article, the live, ...
        assertEquals(9, feed.getAdapter().getItemCount());
        assertEquals("孕期补钙", title(1));
        assertEquals("妊娠糖尿病的饮食原则", title(2));
        assertEquals("36人报名", text(row(feed, 3), R.id.tvLiveStatus));
        assertEquals("￥39.9", text(row(feed, 7), R.id.tvPrice));
        View header = row(feed, 0);
        CommentTabLayout tabs = header.findViewById(R.id.tl_knowledge);
        assertEquals(3, tabs.getTabCount());
        // the labels show: the picked one and the others in two colours, neither transparent
        int picked = label(tabs, 0).getCurrentTextColor();
        int other = label(tabs, 1).getCurrentTextColor();
        assertTrue(Color.alpha(picked) != 0 && Color.alpha(other) != 0 && picked != other);
        RecyclerView tools = header.findViewById(R.id.rv_tool);
        assertEquals(5, tools.getAdapter().getItemCount());
        // the welfare banner shows once: not again on a refresh
        assertEquals(1, welfareDialogs());
        RecommendFragment recommend = (RecommendFragment) find.getChildFragmentManager().getFragments().get(0);
        // The page object held before the refresh; a new object shows the refresh's answer has
        // arrived.
        Object before = ReflectionHelpers.getField(recommend, "pagerBean");
        ((SmartRefreshLayout) recommend.getView().findViewById(R.id.refresh)).autoRefresh();
        // the list holds 9 before the refresh too: wait for the refresh's own page
        waitFor("refreshed", () -> ReflectionHelpers.getField(recommend, "pagerBean") != before);
        assertEquals(9, feed.getAdapter().getItemCount());
        assertEquals(1, welfareDialogs());
        // the followed doctor is kept for the chat screens (asked for apart from the feed)
        waitFor("doctors cached", () -> GreenDaoManager.getInstance().getDoctor("d_9001") != null);
        assertEquals("李医生", GreenDaoManager.getInstance().getDoctor("d_9001").getDocName());
    }

    @Test
    public void categoryLikeAndPaging() {
        app.login();
        Store store = app.server().store();
        addCheckInPosts(store);
        openFindTab();
        // 13 items: the first page holds 10, the next the rest
        assertEquals(11, feed.getAdapter().getItemCount());
        RecommendFragment recommend = (RecommendFragment) find.getChildFragmentManager().getFragments().get(0);
        FindTests.pullUp(recommend.getView().findViewById(R.id.refresh));
        // The second page adds the last three: 1 + 13 = 14.
        waitFor("page 2", () -> feed.getAdapter().getItemCount() == 14);
        // The check-ins have rising publish times, so the oldest one ends the newest-first feed.
        assertEquals("打卡0", title(13));

        // a like counts on the server and shows on the row
        View post = row(feed, 1);
        // Row 1 is post p4, which has no likes yet.
        assertEquals("0", text(post, R.id.tv_like));
        click(post.findViewById(R.id.iv_like));
        waitFor("liked", () -> "1".equals(text(row(feed, 1), R.id.tv_like)));
        // The server records one user in the post's praisedBy list.
        assertTrue(store.shared("circlePosts").stream().anyMatch(p -> "p4".equals(p.get("carId").getAsString())
                && p.getAsJsonArray("praisedBy").size() == 1));

        // the 控糖 tab lists only its own items
        CommentTabLayout tabs = row(feed, 0).findViewById(R.id.tl_knowledge);
        // Selecting tab 1 reloads the feed with that category only.
        tabs.getTabAt(1).select();
        waitFor("控糖", () -> feed.getAdapter().getItemCount() == 10 && "妊娠糖尿病的饮食原则".equals(title(1)));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        app.login();
        addCheckInPosts(app.server().store());
        openFindTab();
        assertEquals(11, feed.getAdapter().getItemCount());
        // The refresh layout of the recommend page, whose private loading flag shows when a load
        // ends.
        View refresh = find.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refresh);
        // the network is down for one pull-up
        AppTestSupport.offline(() -> FindTests.pullUp(refresh), () -> !(Boolean) ReflectionHelpers.getField(refresh, "loading"));
        // Once back online, the same pull-up must ask for page 2 again; 14 items show that the
        // failed page was not skipped.
        FindTests.pullUp(refresh);
        waitFor("page 2", () -> feed.getAdapter().getItemCount() == 14);
    }

    @Test
    public void toolRowBannerCircleTabAndPublishMenu() throws InterruptedException {
        app.login();
        openFindTab();
        // Drops any activity started while the tab opened, so the loop below reads only the tool
        // taps.
        started();
        RecyclerView tools = row(feed, 0).findViewById(R.id.rv_tool);
        Class<?>[] opens = {LiveChairActivity.class, TestingServiceActivity.class, HealthServiceActivity.class,
                ConsultationServiceActivity.class, HealthStoryActivity.class};
        // The tools start these five screens in the order they appear in the row.
        for (int i = 0; i < opens.length; i++) {
            click(row(tools, i));
            assertEquals(opens[i].getName(), started().getComponent().getClassName());
        }
        // the banner opens its page
        com.youth.banner.Banner banner = row(feed, 0).findViewById(R.id.recommendBanner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The banner's first page opens a web screen with the banner's URL.
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/activity/sugar", web.getStringExtra("url"));

        // the circle tab, then the publish menu's three entries
        click(find.getView().findViewById(R.id.tvRightBtn));
        // After the tap the circle page is the find tab's second child fragment and is shown.
        CircleFragmentNew circle = (CircleFragmentNew) find.getChildFragmentManager().getFragments().get(1);
        assertTrue(circle.isVisible());
        Class<?>[] menu = {PublishActivity.class, MyVideosActivity.class, QuizActivity.class};
        // The menu entries line up by index with the screens they should start.
        int[] items = {R.id.ll_clock_in, R.id.ll_send_video, R.id.ll_ask};
        for (int i = 0; i < items.length; i++) {
            Thread.sleep(600); // a repeat tap on the menu within 0.5 s is dropped
            click(find.getView().findViewById(R.id.rl_publish));
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(pop.findViewById(items[i]));
            Intent next = started();
            // Other starts may be queued before the expected one, so they are skipped until that
            // class turns up or the queue is empty.
            while (next != null && !next.getComponent().getClassName().equals(menu[i].getName())) {
                next = started();
            }
            // The simple name is the failure message when no start of that class came.
            assertNotNull(menu[i].getSimpleName(), next);
        }
    }

    /** Five check-in posts in circle c1 (打卡0..4), so the feed has a second page. */
    private static void addCheckInPosts(Store store) {
        // Five posts with ids np0 to np4 in circle c1, each with a later publish time than the one
        // before, so the last one added is the newest.
        for (int i = 0; i < 5; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("carId", "np" + i);
            p.addProperty("custId", "9101");
            p.add("communityIds", com.google.gson.JsonParser.parseString("[\"c1\"]"));
            p.addProperty("carType", "1");
            p.addProperty("carTitle", "打卡" + i);
            p.addProperty("carShowState", "1");
            p.addProperty("carPublishTime", "2024-01-0" + (i + 1) + " 08:00:00");
            store.shared("circlePosts").add(p);
        }
    }
}
