/*
 * Posts questions in a circle through QuizActivity against the stub server. open() launches the
 * screen the way a circle page does, takes the Intent that the host started and builds the screen
 * from it. It then waits for tv_count, which is filled from the server's answer. questions()
 * filters the shared circlePosts for records with carType "5" and the logged-in custId. Those are
 * the checks on what a publish stored. The first question is free, each later one costs 20 麦豆, and
 * refusals leave both the posts and the bean count unchanged.
 */
package com.welriren.myapreg.views.activity.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.stubserver.MineServiceArea;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A question asked in circles, free first, then paid with 麦豆. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuizActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    /** The quiz screen as a circle page opens it, with that circle chosen (or none). */
    private QuizActivity open(boolean withCircle) {
        // The host only serves to call launch; the started Intent is read back from it with
        // MineB.started.
        FragmentActivity host = AppTestSupport.host();
        if (withCircle) {
            // One circle "c1" is passed, so the screen shows it as chosen and posts into it.
            PostListResponse circle = new PostListResponse();
            circle.setCommunityId("c1");
            circle.setCommunityName("妊娠糖尿病圈");
            ArrayList<PostListResponse> posts = new ArrayList<>();
            posts.add(circle);
            QuizActivity.launch(host, posts);
        } else {
            QuizActivity.launch(host);
        }
        // Building from the launched Intent passes the real extras, including the chosen circle.
        QuizActivity a = Robolectric.buildActivity(QuizActivity.class, MineB.started(host)).setup().get();
        TextView count = a.findViewById(R.id.tv_count);
        // tv_count is empty until the question info arrives from the server.
        waitFor("question info", () -> count.getText().length() > 0);
        return a;
    }

    private static void ask(QuizActivity a, String title, String desc) {
        ((EditText) a.findViewById(R.id.et_content)).setText(title);
        ((EditText) a.findViewById(R.id.et_desc)).setText(desc);
        // ll_right publishes the question.
        click(a.findViewById(R.id.ll_right));
    }

    private List<JsonObject> questions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : app.server().store().shared("circlePosts")) {
            // Only this user's posts of carType "5" count, so posts from other users or of other
            // types in the shared store are ignored.
            if ("5".equals(Store.str(p, "carType")) && MineB.custId().equals(Store.str(p, "custId"))) {
                out.add(p);
            }
        }
        return out;
    }

    private static String text(QuizActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void freeQuestionThenPaidWithBeans() {
        QuizActivity a = open(true);
        // With the free question unused, the screen offers it and shows the balance of 0.
        assertEquals("您有1次免费提问，之后每次提问需要花费20麦豆", text(a, R.id.tv_time));
        assertEquals("0", text(a, R.id.tv_count));
        assertEquals("妊娠糖尿病圈", text(a, R.id.postName));
        ask(a, "空腹血糖偏高怎么办", "孕24周空腹血糖5.4，需要打胰岛素吗？");
        waitFor("published", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject q = questions().get(0);
        assertEquals("空腹血糖偏高怎么办", Store.str(q, "carTitle"));
        // The post stores its circles as a JSON array of ids.
        assertEquals("[\"c1\"]", q.get("communityIds").toString());
        // After publishing, the screen opens WebViewActivity with the new post's carId in
        // "param2".
        Intent detail = MineB.started(a);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Store.str(q, "carId"), detail.getStringExtra("param2"));

        // With 25 beans and the free question used, the next one costs 20 and leaves 25 − 20 = 5.
        MineServiceArea.setMaiDou(app.server().store(), MineB.custId(), 25);
        QuizActivity paid = open(true);
        assertEquals("发布提问需要消耗20麦豆", text(paid, R.id.tv_time));
        assertEquals("25", text(paid, R.id.tv_count));
        ask(paid, "可以吃水果吗", "餐后两小时血糖7.0，下午可以吃苹果吗？");
        waitFor("published", paid::isFinishing);
        assertEquals(5, MineServiceArea.maiDou(app.server().store(), MineB.custId()));
        assertEquals(2, questions().size());
    }

    @Test
    public void notEnoughBeansIsRefused() {
        QuizActivity free = open(true);
        ask(free, "第一个问题", "这是一个免费的问题描述内容");
        // the answer reached the screen (its toast would otherwise come after the refusal below)
        waitFor("free one used", free::isFinishing);
        assertEquals(1, questions().size());
        // 19 is one short of the 20 a question costs.
        MineServiceArea.setMaiDou(app.server().store(), MineB.custId(), 19);
        QuizActivity a = open(true);
        ask(a, "第二个问题", "这个问题需要花费二十个麦豆");
        // The refusal comes with no wait, so the balance is checked on the screen before any
        // publish request; nothing is stored or charged.
        assertEquals("您的麦豆不足", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(1, questions().size());
        assertEquals(19, MineServiceArea.maiDou(app.server().store(), MineB.custId()));
    }

    @Test
    public void titleDescriptionAndCircleAreRequired() {
        QuizActivity a = open(false);
        assertEquals("选择圈子", text(a, R.id.postName));
        // Checks run in order: title, then a description of at least 10 characters (太短了 has 3),
        // then the circle.
        ask(a, "", "描述内容已经超过了十个字");
        assertEquals("请输入帖子标题", ShadowToast.getTextOfLatestToast());
        ask(a, "标题", "太短了");
        assertEquals("帖子内容请不要少于10个字", ShadowToast.getTextOfLatestToast());
        ask(a, "标题", "描述内容已经超过了十个字");
        assertEquals("请选择要发布的圈子", ShadowToast.getTextOfLatestToast());
        assertTrue(questions().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void opensWhenReadingStorageIsAllowedButWritingIsNot() {
        // Only read access is granted; the screen must still open and show its default circle
        // label.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals("选择圈子", text(open(false), R.id.postName));
    }
}
