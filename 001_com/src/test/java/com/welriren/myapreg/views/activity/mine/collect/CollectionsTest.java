/*
 * Robolectric tests of the collections screen against the stub server. Each test logs in, seeds
 * the store with MineServiceArea.collect, and then opens the screen from the host activity. Rows
 * are read only after firstRow has waited for a tab's list to fill. Each tab's first row is then
 * checked for its fields and for the intent a tap on it starts. The empty case checks that the
 * first row is the hint rather than an item.
 */
package com.welriren.myapreg.views.activity.mine.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.collect.fragments.MyCourseFragment;
import com.welriren.myapreg.views.activity.mine.collect.fragments.MyScienceFragment;
import com.welriren.myapreg.views.activity.mine.collect.fragments.MyServiceFragment;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Collections (made in the web pages, here by the test's call): services, courses, science. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CollectionsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    /**
     * actionStart records the start on the host, and the screen is then built with the intent
     * MineB.started(mine) yields for it, so the extras are the ones actionStart set.
     */
    private MyCollectionActivity open() {
        Activity mine = AppTestSupport.host();
        MyCollectionActivity.actionStart(mine);
        return Robolectric.buildActivity(MyCollectionActivity.class, MineB.started(mine)).setup().get();
    }

    /** The first row of a tab's list, once loaded. */
    private static View firstRow(Fragment tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.list_activity);
        // The wait needs both a non-empty adapter and a laid-out row 0, because an adapter can
        // hold items before the RecyclerView has bound any view. The fragment's simple name labels
        // the wait.
        AppTestSupport.waitFor(tab.getClass().getSimpleName(), () -> rv.getAdapter().getItemCount() > 0 && MineB.row(rv, 0) != null);
        return MineB.row(rv, 0);
    }

    /** A tap on the tab with that title. */
    private static void tab(MyCollectionActivity a, String title) {
        View v = AppTestSupport.withText(a.findViewById(R.id.collect_tab), title);
        // The title text may not carry the click listener itself, so the walk climbs parents until
        // one does and taps that view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppTestSupport.click(v);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsCollectionsAndOpensTheirPages() {
        // All three kinds are seeded before the screen opens, so every tab's first load already
        // has one row.
        MineServiceArea.collect(app.server().store(), MineB.custId(), "service", "srv1");
        MineServiceArea.collect(app.server().store(), MineB.custId(), "course", "c1");
        MineServiceArea.collect(app.server().store(), MineB.custId(), "science", "sci1");
        MyCollectionActivity a = open();
        assertEquals("我的收藏", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        View service = firstRow(AppTestSupport.fragment(a, MyServiceFragment.class));
        assertEquals("妊娠糖尿病管理服务", text(service, R.id.collection_title));
        assertEquals("199.00", text(service, R.id.collection_price));
        assertEquals("￥299.00", text(service, R.id.collection_mark_price));
        // Each tap's intent is read right after it, so each check sees only the start that its own
        // tap made.
        AppTestSupport.click(service);
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals("服务详情", goods.getStringExtra("title"));
        assertEquals("srv1", goods.getStringExtra("param2"));

        // The course tab's fragment is looked up only after its tab has been tapped.
        tab(a, "课程");
        View course = firstRow(AppTestSupport.fragment(a, MyCourseFragment.class));
        assertEquals("孕期控糖饮食课", text(course, R.id.collection_title));
        assertEquals("3讲", text(course, R.id.chapter_num));
        assertEquals("李敏 | 营养师", text(course, R.id.collection_doctor));
        AppTestSupport.click(course);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("课程详情", detail.getStringExtra("title"));
        assertEquals("c1", detail.getStringExtra("param1"));

        tab(a, "科普");
        View science = firstRow(AppTestSupport.fragment(a, MyScienceFragment.class));
        assertEquals("孕期血糖为什么会升高", text(science, R.id.collection_title));
        // For a science row collection_img_btn is expected to be hidden, and its article intent
        // carries a url extra besides the id in param2.
        assertEquals(View.GONE, science.findViewById(R.id.collection_img_btn).getVisibility());
        AppTestSupport.click(science);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals("https://preg.example/wiki/article", article.getStringExtra("url"));
        assertEquals("sci1", article.getStringExtra("param2"));
    }

    @Test
    public void nothingCollectedShowsTheHint() {
        MyCollectionActivity a = open();
        // Nothing is seeded, so firstRow's wait is met by the hint row, which counts as an adapter
        // item.
        View empty = firstRow(AppTestSupport.fragment(a, MyServiceFragment.class));
        assertEquals("你还没有收藏哦~", text(empty, R.id.tvTip));
    }
}
