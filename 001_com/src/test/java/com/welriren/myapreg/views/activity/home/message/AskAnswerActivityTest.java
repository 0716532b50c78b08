/*
 * Puts eleven questions into the user's store, then opens AskAnswerActivity and checks its paging.
 * The list shows ten questions a page, newest first, with a dot on unread ones. Pulling up adds
 * the eleventh, pulling down goes back to the first page, and tapping a row opens the question's
 * details with its id. The ids come back from the store in the order added, which lets the test
 * find the expected id.
 */
package com.welriren.myapreg.views.activity.home.message;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.give;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.message.question.AskAnswerActivity;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Q&A messages: my questions, ten a page, unread ones dotted; a row opens the question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AskAnswerActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void myQuestionsByPagesAndOneOpened() {
        app.login();
        List<String> ids = new ArrayList<>();
        // Eleven questions, one per day from day 10 to day 20; the higher n, the newer.
        for (int n = 10; n <= 20; n++) {
            JsonObject q = new JsonObject();
            q.addProperty("mbContent", "问题" + n);
            q.addProperty("createTime", "2024-05-" + n + " 09:00:00");
            // Only the newest question, n = 20, is unread.
            q.addProperty("read", n != 20);
            // The store gives each record its "id"; ids.get(k) belongs to n = 10 + k.
            ids.add(give(app, "questions", "id", q).get("id").getAsString());
        }
        AskAnswerActivity a = Robolectric.buildActivity(AskAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AskAnswerActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_ask_answer);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        // The newest question comes first, shown as its content and time.
        assertEquals("问题20|2024-05-20 09:00:00", rows(list).get(0));
        // The unread question's dot shows; the next, which is read, has it hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.msg_red).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.msg_red).getVisibility());

        pull(a.findViewById(R.id.smart_refresh), false);
        waitFor("page 2 added", () -> list.getAdapter().getItemCount() == 11);
        // The second page has only the oldest question, shown last with the end note.
        assertEquals("问题10|2024-05-10 09:00:00|已经到底了~", rows(list).get(10));
        pull(a.findViewById(R.id.smart_refresh), true);
        // A refresh replaces the list with page 1 rather than adding to it.
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == 10);

        // Row 9 is the tenth newest: n = 20 down to n = 11, so this is question 11.
        click(row(list, 9));
        QADetailsActivity detail = next(QADetailsActivity.class);
        // the tenth newest: 问题11
        assertEquals(ids.get(1), detail.getIntent().getStringExtra("askId"));
    }
}
