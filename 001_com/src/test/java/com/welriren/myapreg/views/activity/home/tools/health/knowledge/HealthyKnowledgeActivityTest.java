/*
 * Checks the health knowledge screen as a logged-in user: tag tabs on top, the selected tag's
 * articles below, and a search that keeps its words in GreenDao history. open() builds the
 * activity with or without a tag extra. tabs() reads each tab's custom view, where the labels
 * live. Focusing the search box swaps the normal panel for the history panel, and enter shows the
 * result list. tv_cancel brings the normal panel back.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.KnowledgeSearch;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.home.HomeScreens;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.mylib.cache.CacheManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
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
public class HealthyKnowledgeActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Opened as launch(ctx) or launch(ctx, tag) opens it (the tag under "tag"). */
    private HealthyKnowledgeActivity open(String tag) {
        app.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthyKnowledgeActivity.class);
        // Without a tag no extra is put, and the screen starts on the first tag.
        if (tag != null) {
            intent.putExtra("tag", tag);
        }
        return Robolectric.buildActivity(HealthyKnowledgeActivity.class, intent).setup().get();
    }

    private static List<String> tabs(CommentTabLayout tl) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tl.getTabCount(); i++) {
            // texts gathers the label shown in the tab's custom view, one entry per tab.
            out.add(texts(tl.getTabAt(i).getCustomView()));
        }
        return out;
    }

    @Test
    public void tagsAndTheFirstTagsArticlesThenAnotherTag() {
        HealthyKnowledgeActivity a = open(null);
        RecyclerView list = a.findViewById(R.id.rv_knowledge);
        CommentTabLayout tl = a.findViewById(R.id.tl_knowledge);
        waitFor("articles", () -> list.getAdapter().getItemCount() > 0);
        // idle runs after the articles arrive, so the tab views are laid out before their labels
        // are read.
        idle();
        assertEquals(Arrays.asList("孕期饮食", "血糖管理", "运动"), tabs(tl));
        assertEquals(Arrays.asList("孕期可以吃水果吗|选低升糖指数的水果", "早餐怎么搭配|主食、蛋白质和蔬菜"), rows(list));

        // Selecting the third tab replaces the first tag's two articles with this tag's single
        // one.
        tl.getTabAt(2).select();
        waitFor("运动", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("孕期散步的好处|饭后散步有助于控制血糖"), rows(list));
        HomeScreens.row(list, 0).performClick();
        // The article page gets the customer id and the article id k305.
        assertEquals(Arrays.asList(CacheManager.getCustId(), "k305", null, null, null), web("科普详情", "https://knowledge.example/wiki/article"));
    }

    @Test
    public void openedOnATagShowsThatTag() {
        HealthyKnowledgeActivity a = open("t2");
        RecyclerView list = a.findViewById(R.id.rv_knowledge);
        waitFor("articles", () -> list.getAdapter().getItemCount() > 0);
        // Tag id t2 selects the second tab, at position 1, and its two articles load without a
        // tap.
        assertEquals(1, ((CommentTabLayout) a.findViewById(R.id.tl_knowledge)).getSelectedTabPosition());
        assertEquals(Arrays.asList("餐后血糖偏高怎么办|调整主食与餐后运动", "空腹血糖的正常范围|孕期血糖控制目标"), rows(list));
    }

    @Test
    public void searchKeepsItsHistoryAndAHistoryTagSearchesAgain() {
        HealthyKnowledgeActivity a = open(null);
        RecyclerView result = a.findViewById(R.id.rv_result);
        EditText et = a.findViewById(R.id.et_content);
        // Focusing the search box shows the history panel, and idle lets that change apply before
        // it is checked.
        et.requestFocus();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history).getVisibility());
        et.setText("血糖");
        // Enter runs the search. Its three results come from every tag, not just the selected one.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("results", () -> result.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.srl_searchresult).getVisibility());
        // titles and introductions of every tag
        assertEquals(Arrays.asList("餐后血糖偏高怎么办|调整主食与餐后运动", "空腹血糖的正常范围|孕期血糖控制目标",
                "孕期散步的好处|饭后散步有助于控制血糖"), rows(result));
        List<KnowledgeSearch> history = GreenDaoManager.getInstance().getKnowledgeSearch(CacheManager.getCustId());
        // The newest search comes first in the history stored under the customer id.
        assertEquals("血糖", history.get(0).getSearch());

        // back to the list, then the history tag searches again without typing
        click(a.findViewById(R.id.tv_cancel));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_normal).getVisibility());
        et.requestFocus();
        idle();
        TagFlowLayout tags = a.findViewById(R.id.tag_layout);
        // The history panel now holds the one saved word as a tag.
        assertEquals("血糖", texts(tags));
        // Tapping the tag puts the word back in the box and searches again without typing.
        tags.getChildAt(0).performClick();
        waitFor("results again", () -> result.getAdapter().getItemCount() == 3);
        assertEquals("血糖", et.getText().toString());
    }
}
