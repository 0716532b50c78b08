/*
 * Exercises the assessment-service screens against the stub server after a login: the category
 * tabs with their product rows, the product detail intent, and the search screen. Products are
 * read through FindTests.row only after waitFor sees the expected adapter count. Rows exist only
 * once data has arrived and a layout pass has run.
 */
package com.welriren.myapreg.views.fragment.find.testing;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.fragment.find.FindTests.row;
import static com.welriren.myapreg.views.fragment.find.FindTests.started;
import static com.welriren.myapreg.views.fragment.find.FindTests.text;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.testing.search.TestingServiceSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Assessment services: categories, products, their detail page, search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TestingServiceActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void categoriesProductsAndDetail() {
        app.login();
        TestingServiceActivity.launch(AppTestSupport.host());
        TestingServiceActivity screen = next(TestingServiceActivity.class);
        RecyclerView rv = screen.findViewById(R.id.recycler);
        // The first category, the one waited on here, holds two products.
        waitFor("孕期", () -> rv.getAdapter().getItemCount() == 2);
        CommonTabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        View paid = row(rv, 0);
        assertEquals("妊娠糖尿病风险评估", text(paid, R.id.tvItemTitle));
        assertEquals("￥9.9", text(paid, R.id.tvPrice));
        assertEquals("￥19.9", text(paid, R.id.tvOriginalPrice));
        View free = row(rv, 1);
        assertEquals("免费", text(free, R.id.tvPrice));
        // A free product shows 免费 and hides the struck price; the paid one shows both prices.
        assertEquals(View.GONE, free.findViewById(R.id.tvOriginalPrice).getVisibility());

        click(paid);
        Intent detail = started();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        // as1 is the product's assessment id, the same one the report and expert tests use.
        assertEquals("as1", detail.getStringExtra("param2"));

        // the 产后 category
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor("产后", () -> rv.getAdapter().getItemCount() == 1 && "产后恢复评估".equals(text(row(rv, 0), R.id.tvItemTitle)));
    }

    @Test
    public void searchByNameAndNothingFound() {
        app.login();
        TestingServiceActivity screen = Robolectric.buildActivity(TestingServiceActivity.class).setup().get();
        click(screen.findViewById(R.id.llSearch));
        TestingServiceSearchActivity search = next(TestingServiceSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.recycler);
        // Before any query the search screen lists all three products: two from the first category
        // and one from the second.
        waitFor("all", () -> rv.getAdapter().getItemCount() == 3);

        EditText box = search.findViewById(R.id.etSearch);
        // Search matches titles, not categories. Of the two products in the category named 孕期,
        // only the one whose title contains the word comes back.
        box.setText("孕期");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("孕期抑郁自评", text(row(rv, 0), R.id.tvItemTitle));

        box.setText("胎教");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match the only row is an empty view, so its texts are collected instead of
        // reading a title.
        waitFor("nothing", () -> texts(row(rv, 0)).contains("这里什么都没有"));
    }
}
