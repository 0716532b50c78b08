/*
 * Opens TopicDetailActivity for a topic id and checks what it shows once its loads finish: the
 * title, the participant count, the description and one post. Tapping the join button passes the
 * topic on to PublishActivity. It also binds PostsAdpater directly to check that a recycled row
 * shows the amount of its current record type. An unknown id gives an error toast, and tapping
 * join afterwards is refused with a second toast.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.adapter.circle.posts.PostsAdpater;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A topic's page: its header, its posts, taking part (TopicDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TopicDetailActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * The "topicId" extra is all the screen needs. setup() drives create, start and resume, so
     * loading begins before the helper returns.
     */
    private static TopicDetailActivity open(String topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", topicId);
        return Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
    }

    @Test
    public void topicShowsItsPostsAndTakingPartOpensPublish() {
        app.login();
        TopicDetailActivity a = open("t1");
        // The title arrives asynchronously, so the test waits for it before reading the other
        // header fields, which the same answer fills in.
        waitFor("topic", () -> "控糖日记".equals(((TextView) a.findViewById(R.id.tv_topic)).getText().toString()));
        assertEquals("1人参与", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("记录每天的血糖和饮食", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        waitFor("posts", () -> ((RecyclerView) a.findViewById(R.id.rv_topic)).getAdapter().getItemCount() == 1);

        click(a.findViewById(R.id.rv_join));
        PublishActivity publish = AppTestSupport.next(PublishActivity.class);
        // The topic travels as a Serializable TopicBean under "topic"; its id must be the one the
        // page was opened with.
        assertEquals("t1", ((TopicBean) publish.getIntent().getSerializableExtra("topic")).getTopicId());
    }

    @Test
    public void aWaterRecordOnARowThatShowedAGlucoseRecordShowsItsOwnAmount() {
        app.login();
        TopicDetailActivity a = open("t1");
        // Record type 3 carries sugarCount and type 2 carries waterCount. Each post sets only its
        // own field.
        List<PostBeanNew> posts = new Gson().fromJson("[{\"recordName\":\"血糖\",\"records\":{\"recordType\":3,\"sugarCount\":\"5.2\"}},"
                + "{\"recordName\":\"饮水\",\"records\":{\"recordType\":2,\"waterCount\":\"300\"}}]", new TypeToken<List<PostBeanNew>>() { }.getType());
        PostsAdpater adapter = new PostsAdpater(a, posts);
        // one row, bound to the glucose post and then reused for the water post
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(a), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("5.2 mmol/L", ((TextView) row.getView(R.id.tv_unit)).getText().toString());
        adapter.onBindViewHolder(row, 1);
        // Had the water branch left tv_unit untouched, it would still read "5.2 mmol/L" from the
        // first bind.
        assertEquals("300 ml", ((TextView) row.getView(R.id.tv_unit)).getText().toString());
    }

    @Test
    public void unknownTopicShowsNothing() {
        app.login();
        TopicDetailActivity a = open("nope");
        // Waiting for the error toast ensures the load has failed before join is tapped, so the
        // refusal tested below is the no-valid-topic case.
        waitFor("error", () -> "话题不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.rv_join));
        assertEquals("没有有效的话题", ShadowToast.getTextOfLatestToast());
    }
}
