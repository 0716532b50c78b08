/*
 * Checks the wiki tab inside MainActivity, the wiki screens opened by Intent, and
 * WikiSearchActivity with its history and paging, against the server store AppTestSupport holds.
 * Search screens are started through actionStart with a search type and built from the Intent that
 * call left. The type picks the hint, the sections shown and the history kept: 0 searches
 * everything, and the others search one category. more adds matching objects to the store's shared
 * lists, so paging can be traced; for example, twelve disease matches fill a first page of ten and
 * a second page of two.
 */
package com.welriren.myapreg.views.activity.wiki;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.WikiSearchBean;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.activity.wiki.search.WikiSearchActivity;
import com.welriren.myapreg.views.activity.wiki.search.resource.ResourceActivity;
import com.welriren.myapreg.views.activity.wiki.section.WikiSectionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wiki tab, the wiki screens by their Intent, search with history and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WikiTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    private WikiSearchActivity search(int type) {
        // Each call builds a new screen instance; only the persisted history links one instance to
        // another.
        Activity host = AppTestSupport.host();
        WikiSearchActivity.actionStart(host, type);
        return Robolectric.buildActivity(WikiSearchActivity.class, MineB.started(host)).setup().get();
    }

    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.etSearch)).setText(text);
        click(a.findViewById(R.id.tvSearchText));
    }

    private static int count(Activity a, int rv) {
        return ((RecyclerView) a.findViewById(rv)).getAdapter().getItemCount();
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    private static void assertWeb(Intent web, String url) {
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
    }

    /** {@code n} more entries (or resources) holding "糖" on the server. */
    private void more(String kind, int n, String type) {
        // Ids run from kind0 to kind(n-1), and every name holds the searched character, so each
        // added object matches.
        for (int i = 0; i < n; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", kind + i);
            o.addProperty("name", "糖代谢" + i);
            o.addProperty("type", type);
            o.addProperty("typeName", "疾病");
            o.addProperty("resouceType", 1);
            app.server().store().shared(kind).add(o);
        }
    }

    @Test
    public void wikiTabShowsThemesAndOpensCategoriesThemesAndSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its label text.
        click(withText(main.getWindow().getDecorView(), "百科"));
        // the tab's own page (the home tab's page holds views of the same ids)
        View wiki = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WikiFragment).findFirst().get().getView();
        RecyclerView rv = wiki.findViewById(R.id.rv);
        // The store holds two themes unless a test clears them.
        waitFor("themes", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(main).contains("健康百科"));
        assertEquals(View.VISIBLE, wiki.findViewById(R.id.tvThemeTitle).getVisibility());

        click(MineB.row(rv, 1));
        Intent theme = MineB.started(main);
        assertWeb(theme, "https://health.example/project");
        // A theme opens the web screen with custId, theme id and theme title as param1 to param3.
        assertEquals(MineB.custId(), theme.getStringExtra("param1"));
        assertEquals("t2", theme.getStringExtra("param2"));
        assertEquals("孕期营养", theme.getStringExtra("param3"));

        click(wiki.findViewById(R.id.ivWikiDisease));
        Intent disease = MineB.started(main);
        assertWeb(disease, "https://host.webapp.example/disease/list");
        // The disease icon opens the disease list page under the icon's own title.
        assertEquals("查疾病", disease.getStringExtra("title"));
        click(wiki.findViewById(R.id.ivWikiDrug));
        assertWeb(MineB.started(main), "https://host.webapp.example/medicine/list");

        click(wiki.findViewById(R.id.llSearch));
        Intent search = MineB.started(main);
        assertEquals(WikiSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search bar opens the search-everything type, 0.
        assertEquals(0, search.getIntExtra("searchType", -1));
    }

    @Test
    public void noThemesHidesTheirTitleAndTheOtherWikiScreensOpenByIntent() {
        // Clearing the shared theme list makes the answer empty, which hides the theme title and
        // leaves no rows.
        app.server().store().shared("wikiThemes").clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(withText(main.getWindow().getDecorView(), "百科"));
        waitFor("answer", () -> main.findViewById(R.id.tvThemeTitle).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());

        Activity host = AppTestSupport.host();
        WikiSectionActivity.actionStart(host, 3);
        WikiSectionActivity section = Robolectric.buildActivity(WikiSectionActivity.class, MineB.started(host)).setup().get();
        // The section number picks the screen title; 3 gives the indicator-lookup title.
        assertEquals("查指标", ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
        WikiActivity.actionStart(host);
        WikiActivity wiki = Robolectric.buildActivity(WikiActivity.class, MineB.started(host)).setup().get();
        assertEquals("健康百科", ((TextView) wiki.findViewById(R.id.tv_title)).getText().toString());
        click(wiki.findViewById(R.id.iv_back));
        // The back icon finishes the wiki screen.
        assertTrue(wiki.isFinishing());
    }

    @Test
    public void searchAllShowsEntriesResourcesCoursesAndKeepsHistory() {
        WikiSearchActivity a = search(0);
        assertEquals(a.getString(R.string.wiki_search_hint), ((EditText) a.findViewById(R.id.etSearch)).getHint().toString());
        type(a, "糖");
        // Searching everything fills three sections at once: four entries; three resources with a
        // more link counting four further ones; and one course.
        waitFor("results", () -> count(a, R.id.rvSearchResult) == 4);
        assertEquals(3, count(a, R.id.rvResource));
        assertEquals("更多4篇科普", ((TextView) a.findViewById(R.id.tvMoreResourceNumber)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llMoreResource).getVisibility());
        assertEquals(1, count(a, R.id.rvCourse));
        // History stays hidden while results are shown.
        assertEquals(View.GONE, a.findViewById(R.id.historyView).getVisibility());

        View entry = MineB.row(a.findViewById(R.id.rvSearchResult), 0);
        assertEquals("妊娠期糖尿病", text(entry, R.id.tvTypeName).getText().toString());
        assertEquals(4, ((ViewGroup) entry.findViewById(R.id.tagLayout)).getChildCount());
        // The third tag of the first entry opens the disease page, with the type as param2, the
        // entry id as param3 and 2 as param4.
        click(((ViewGroup) entry.findViewById(R.id.tagLayout)).getChildAt(2));
        Intent detail = MineB.started(a);
        assertWeb(detail, "https://host.webapp.example/disease");
        assertEquals("disease", detail.getStringExtra("param2"));
        assertEquals("w1", detail.getStringExtra("param3"));
        assertEquals("2", detail.getStringExtra("param4"));

        View course = MineB.row(a.findViewById(R.id.rvCourse), 0);
        assertEquals("¥29.9", text(course, R.id.tvPrice).getText().toString());
        click(course);
        Intent courseDetail = MineB.started(a);
        assertWeb(courseDetail, "https://host.webapp.example/newcourse");
        // The course row opens its detail page with the course id as param1.
        assertEquals("c1", courseDetail.getStringExtra("param1"));

        click(a.findViewById(R.id.llMoreResource));
        Intent more = MineB.started(a);
        assertEquals(ResourceActivity.class.getName(), more.getComponent().getClassName());
        // The more link carries the searched keyword to ResourceActivity.
        assertEquals("糖", more.getStringExtra("keyword"));

        // the text cleared: history again, with this search in it; kept per type, and deleted
        ((EditText) a.findViewById(R.id.etSearch)).setText("");
        assertEquals(View.VISIBLE, a.findViewById(R.id.historyView).getVisibility());
        assertTrue(texts(a.findViewById(R.id.historyView)).contains("糖"));
        // A fresh screen of the same type still lists the search, because history is stored in the
        // database by user and type.
        assertTrue(texts(search(0).findViewById(R.id.historyView)).contains("糖"));
        WikiSearchActivity disease = search(1);
        assertFalse(texts(disease.findViewById(R.id.historyView)).contains("糖"));
        click(a.findViewById(R.id.ivDelete));
        assertFalse(texts(a.findViewById(R.id.historyView)).contains("糖"));
    }

    @Test
    public void emptySearchIsRefusedAndNothingMatchingHidesTheSections() {
        WikiSearchActivity a = search(0);
        type(a, "");
        // Empty text is refused with a toast, history stays visible, and nothing is saved for this
        // user and type; both a null and an empty list are accepted.
        assertEquals("搜索信息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.historyView).getVisibility());
        List<WikiSearchBean> history = GreenDaoManager.getInstance().getWikiSearchBean(MineB.custId(), 0);
        assertTrue(history == null || history.isEmpty());

        type(a, "无此内容");
        // A search with no match hides the result, course and resource sections, and the line
        // between them.
        waitFor("answer", () -> a.findViewById(R.id.rvSearchResult).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.rvCourse).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tvResourceTitle).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tvGrayLine).getVisibility());
    }

    @Test
    public void categorySearchPagesThroughItsEntries() {
        // Ten more matching disease entries join those already held, twelve matches in all, as
        // page 2 shows.
        more("wikiEntries", 10, "disease");
        WikiSearchActivity a = search(1);
        // Type 1 uses its category name as the hint; its rows carry that name as a flag, and
        // resources stay hidden.
        assertEquals("疾病", ((EditText) a.findViewById(R.id.etSearch)).getHint().toString());
        type(a, "糖");
        waitFor("page 1", () -> count(a, R.id.rvSearchResult) == 10);
        assertEquals(View.GONE, a.findViewById(R.id.rvResource).getVisibility());
        View first = MineB.row(a.findViewById(R.id.rvSearchResult), 0);
        assertEquals("疾病", text(first, R.id.tvFlag).getText().toString());
        AppTestSupport.pull(a.findViewById(R.id.smartRefresh), false);
        // The pull-up loads page 2, which adds the remaining two for twelve rows.
        waitFor("page 2", () -> count(a, R.id.rvSearchResult) == 12);

        // medicine: its maker under the name; one result, no next page
        WikiSearchActivity drug = search(5);
        type(drug, "胰岛素");
        waitFor("answer", () -> count(drug, R.id.rvSearchResult) == 1);
        View row = MineB.row(drug.findViewById(R.id.rvSearchResult), 0);
        assertEquals("华东制药有限公司", text(row, R.id.tvMedicineFactoryName).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvMedicineFactoryName).getVisibility());
        click(row);
        // A medicine row opens its wiki page.
        assertWeb(MineB.started(drug), "https://host.webapp.example/wiki/medicine");
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        more("wikiEntries", 10, "disease");
        WikiSearchActivity a = search(1);
        type(a, "糖");
        waitFor("page 1", () -> count(a, R.id.rvSearchResult) == 10);
        View refresh = a.findViewById(R.id.smartRefresh);
        // the network is down for one pull-up
        AppTestSupport.offline(() -> AppTestSupport.pull(refresh, false),
                () -> !(Boolean) ReflectionHelpers.getField(refresh, "loading"));
        // The retry must add the two rows of page 2. If the failed attempt had advanced the page
        // number, the retry would ask for page 3, which holds none of the twelve matches, and the
        // count would stay at 10.
        AppTestSupport.pull(refresh, false);
        waitFor("page 2", () -> count(a, R.id.rvSearchResult) == 12);
    }

    @Test
    public void resourcesPageWithRefreshAndStopAtTheEnd() {
        // Eight more matching resources; with those already held they make twelve, ten on the
        // first page and two on the second.
        more("wikiResources", 8, null);
        Activity host = AppTestSupport.host();
        ResourceActivity.launch(host, "糖");
        ResourceActivity a = Robolectric.buildActivity(ResourceActivity.class, MineB.started(host)).setup().get();
        assertEquals("糖", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        waitFor("page 1", () -> count(a, R.id.rv) == 10);
        View row = MineB.row(a.findViewById(R.id.rv), 1);
        assertEquals("血糖仪的正确使用", text(row, R.id.tv_title).getText().toString());
        // This row shows its style icon.
        assertEquals(View.VISIBLE, row.findViewById(R.id.im_style).getVisibility());
        click(row);
        Intent article = MineB.started(a);
        assertWeb(article, "https://app.example/wiki/article");
        // The article opens with the resource id as param2.
        assertEquals("r2", article.getStringExtra("param2"));

        AppTestSupport.pull(a.findViewById(R.id.smartRefresh), false);
        waitFor("page 2", () -> count(a, R.id.rv) == 12);
        AppTestSupport.pull(a.findViewById(R.id.smartRefresh), false);
        AppTestSupport.idle();
        // A third pull finds nothing more: the count stays at 12, and no screen is started.
        assertEquals(12, count(a, R.id.rv));
        assertNull(MineB.started(a));
    }
}
