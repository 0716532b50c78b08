/*
 * Robolectric tests of HelpFragment hosted in a bare FragmentActivity, on a logged-in session
 * served by the stub server. The first test checks the community row, the post feed, the
 * end-of-feed state and where taps on communities lead. The second seeds extra posts so the feed
 * has a second page, then checks that resuming reloads only the first page instead of adding to
 * what is shown.
 */
package com.welriren.myapreg.views.fragment.action.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.pause;
import static com.welriren.myapreg.views.DietTestSupport.pullUp;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.myapreg.views.activity.action.pay.CircleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The communities and the global post feed. No screen of the app hosts HelpFragment, so the test hosts it in
 * a plain screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class HelpFragmentTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void theCommunitiesAndAllPostsShowAndLeadToTheirCommunity() {
        app.login();
        FragmentActivity host = AppTestSupport.host();
        HelpFragment help = new HelpFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, help).commitNow();
        View page = help.getView();
        ListView posts = page.findViewById(R.id.lv_action);
        ViewGroup table = page.findViewById(R.id.hlv_action_table);
        // the posts are asked for on resume and again once the communities are in: both answers in
        waitFor("the communities and the posts", () -> table.getChildCount() > 0
                && ((ViewGroup) table.getChildAt(0)).getChildCount() == 2 && posts.getChildCount() == 4 && help.isLastPage());
        assertEquals("找寻生活的乐趣", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup communities = (ViewGroup) table.getChildAt(0);
        assertEquals("控糖饮食打卡", texts(communities.getChildAt(0)));
        assertEquals("妊娠糖尿病管理营", texts(communities.getChildAt(1)));
        // newest first, with its community, comments and likes; the last one ends the feed
        assertEquals("张医生|2026-01-11 20:00:00|第一周小结：餐后走路二十分钟效果明显|付|妊娠糖尿病管理营|评|2|赞|9",
                texts(posts.getChildAt(0)));
        assertTrue(texts(posts.getChildAt(3)).endsWith("已经到底了"));
        // Pulling up once the last page is reached shows a toast rather than loading more.
        pullUp(page.findViewById(R.id.refreshLayout));
        assertEquals("已加载全部数据", toast());

        // The same community leads to different screens depending on the tap. The post's C2 tag
        // opens CircleActivity, the post's C1 tag opens ActionDetailsActivity, and the C2 cell in
        // the table also opens ActionDetailsActivity.
        click(posts.getChildAt(0).findViewById(R.id.cl_community));
        assertEquals("C2", started(CircleActivity.class).getStringExtra("communityId"));
        pause();
        click(posts.getChildAt(1).findViewById(R.id.cl_community));
        Intent free = started(ActionDetailsActivity.class);
        assertEquals("C1", free.getStringExtra("communityId"));
        pause();
        click(communities.getChildAt(1));
        assertEquals("C2", started(ActionDetailsActivity.class).getStringExtra("communityId"));
    }

    @Test
    public void comingBackAfterTheSecondPageShowsTheFirstPageOnce() {
        app.login();
        List<JsonObject> stored = app.server().store().shared("actionPosts");
        // Seven deep copies of the first stored post, each with a new carId and an earlier publish
        // time. Together with the stored posts, the feed then fills a first page of 10 and puts 1
        // on a second page.
        for (int i = 1; i <= 7; i++) {
            JsonObject older = stored.get(0).deepCopy();
            older.addProperty("carId", "P1" + i);
            older.addProperty("carPublishTime", "2025-12-0" + i + " 08:00:00");
            stored.add(older);
        }
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HelpFragment help = new HelpFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, help).commitNow();
        ListView posts = help.getView().findViewById(R.id.lv_action);
        // the first page is asked for on resume and again once the communities are in: both answers in
        int[] shown = {0};
        // Counts adapter changes. Waiting for two changes ensures that both first-page answers
        // have landed, so a late one cannot be mistaken for the reload after resuming.
        posts.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        waitFor("the first page twice", () -> shown[0] == 2 && posts.getAdapter().getCount() == 10);
        pullUp(help.getView().findViewById(R.id.refreshLayout));
        waitFor("the second page", () -> posts.getAdapter().getCount() == 11);

        // Resuming reloads the first page. The wait ends once the count leaves 11, and the
        // assertion then requires exactly 10, meaning the first page replaced the list and was not
        // added twice.
        host.pause().resume();
        waitFor("the first page again", () -> posts.getAdapter().getCount() != 11);
        assertEquals(10, posts.getAdapter().getCount());
    }
}
