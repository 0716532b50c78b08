/*
 * Exercises the check-in publishing screen: it is opened with the extras a task row sends, filled
 * with text, given a record from the cookbook and a picture from the album, and then published. A
 * Published subscriber, registered on the default EventBus around each test, captures the
 * broadcast the screen sends after a post, and posts() filters the stub server's shared post list
 * down to the logged-in customer. Paid-community behaviour depends on DietArea.pay writing a
 * purchase into the store before the screen asks for it. Each check waits on the UI or on the
 * activity finishing, because the screen talks to the server asynchronously.
 */
package com.welriren.myapreg.views.activity.action.clock.dynamic;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.DietTestSupport.eat;
import static com.welriren.myapreg.AppTestSupport.pause;
import static com.welriren.myapreg.views.DietTestSupport.picture;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.diet.CookBookActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.DietArea;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A check-in post with pictures and the day's record (at least 10 characters). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class PublishCircleActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** What the app tells other screens of a post (EventMessage 10013). */
    public static class Published {
        /**
         * Payloads of matching events in arrival order; the tests read index 0 as the broadcast of
         * the first post.
         */
        final List<Object> data = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            // Other event codes on the same bus are ignored, so only publish broadcasts are
            // recorded.
            if (message.getCode() == 10013) {
                data.add(message.getData());
            }
        }
    }

    private final Published published = new Published();

    @Before
    public void listen() {
        // The default bus outlives a single test, so the subscriber is registered here and
        // unregistered after each test; otherwise it would keep receiving the events of later
        // tests.
        EventBus.getDefault().register(published);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(published);
    }

    /** As a task row of today's tasks opens it. */
    private static ActivityController<PublishCircleActivity> open(String fromTag, String communityId, int recordType, String taskId) {
        // The tests pair recordType 1 with a breakfast task, 15 with the weight keypad and 0 with
        // a post that has no task; FROM_TAG 1 goes with the free C1 and 2 with the paid C2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishCircleActivity.class)
                .putExtra("FROM_TAG", fromTag).putExtra("communityId", communityId)
                .putExtra("recordType", recordType).putExtra("taskId", taskId);
        ActivityController<PublishCircleActivity> c = Robolectric.buildActivity(PublishCircleActivity.class, intent).setup();
        // Lets the screen's startup requests finish before a test inspects it.
        AppTestSupport.idle();
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<JsonObject> posts() {
        List<JsonObject> mine = new ArrayList<>();
        // Posts are kept in one list shared by all customers, so only the logged-in customer's
        // posts are returned; an empty result means this customer has published nothing.
        for (JsonObject p : app.server().store().shared("actionPosts")) {
            if (p.get("custId").getAsString().equals(CacheManager.getCustId())) {
                mine.add(p);
            }
        }
        return mine;
    }

    @Test
    public void aMealCheckInIsPublishedWithItsPictureAndRecord() {
        app.login();
        // Makes the customer a paying member of C2 before the screen opens, so the paid
        // community's task loads and publishing is accepted.
        DietArea.pay(app.server().store(), CacheManager.getCustId(), "C2");
        ActivityController<PublishCircleActivity> controller = open("2", "C2", 1, "T21");
        PublishCircleActivity publish = controller.get();
        waitFor("the task", () -> "妊娠糖尿病管理营".equals(text(publish, R.id.tv_active_name)));
        // The task title and the empty-record prompt are joined with | so one assertion covers
        // both.
        assertEquals("晒餐盘-早餐打卡|早餐还没有记录哦~", text(publish, R.id.tv_function_name) + "|" + text(publish, R.id.tv_function_title));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_add_record).getVisibility());
        ((EditText) publish.findViewById(R.id.et_publish)).setText("今天早餐吃了燕麦粥和鸡蛋，饱腹感很好");
        // Even with more than ten characters of text, publishing is refused at this point with a
        // toast, before the record and the picture are added.
        click(publish.findViewById(R.id.tv_other));
        assertEquals("请记录您的动态", toast());
        // the meal is recorded from the cookbook
        click(publish.findViewById(R.id.tv_add_record));
        started(CookBookActivity.class);
        // Two foods are logged for breakfast in the same time window, 200 g of the first and 50 g
        // of the second.
        eat("F03", "燕麦粥", "1", 200, "07:30", "07:50");
        eat("F08", "水煮蛋", "1", 50, "07:30", "07:50");
        // The new meal is picked up on resume, so the test cycles the lifecycle instead of
        // reopening the screen.
        controller.pause().resume();
        // The breakfast energy total, of which the oatmeal row alone shows 122.0.
        waitFor("the record", () -> "194.0".equals(text(publish, R.id.tv_function_num)));
        assertEquals("早餐摄入|kcal|#吃好早餐#", text(publish, R.id.tv_function) + "|" + text(publish, R.id.tv_danwei)
                + "|" + text(publish, R.id.record_tag_tv));
        assertEquals("燕麦粥|200.0 g /|122.0", texts(((RecyclerView) publish.findViewById(R.id.rv_record)).getChildAt(0)));
        // The first food-group line shows its name, share and weight; its 200.0g matches the
        // oatmeal portion.
        assertEquals("谷薯类|80%|200.0g", text(publish, R.id.tv_clock_content_1) + "|" + text(publish, R.id.tv_percent1)
                + "|" + text(publish, R.id.tv_weight1));

        click(publish.findViewById(R.id.iv_photo));
        Intent album = started(EasyPhotosActivity.class);
        File photo = picture("breakfast.jpg");
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("breakfast.jpg", Uri.fromFile(photo), photo.getPath(), photo.length(), 0, 0, 0, 0, "image/jpeg"));
        // Hands the screen an album result in the form EasyPhotos returns, one JPEG file,
        // answering the same intent that started the album.
        shadowOf(publish).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        AppTestSupport.idle();
        pause();
        click(publish.findViewById(R.id.tv_other));
        waitFor("published", publish::isFinishing);
        // The broadcast payload is the circle tag and the community id joined by a comma, here pay
        // for the paid C2.
        assertEquals("pay,C2", published.data.get(0));
        JsonObject post = posts().get(0);
        assertEquals("C2", post.get("communityId").getAsString());
        // The uploaded picture is stored under the post's urls value; an equal byte length shows
        // the whole file arrived.
        assertEquals(photo.length(), app.server().store().files.get(post.get("urls").getAsString()).length);
        // The record travels as a JSON string inside the post and is parsed back here to check its
        // energy.
        JsonObject record = JsonParser.parseString(post.get("carTaskResultDesc").getAsString()).getAsJsonObject();
        assertEquals("194.0", record.get("energy").getAsString());
        // the task is done today
        assertEquals("T21", app.server().store().records(CacheManager.getCustId(), "communityTasksDone").get(0).get("taskId").getAsString());
        // The completion record is dated with today's ISO date from the device clock.
        assertEquals(LocalDate.now().toString(), app.server().store().records(CacheManager.getCustId(), "communityTasksDone").get(0).get("date").getAsString());
    }

    @Test
    public void theWeightKeypadStaysOpenWhenConfirmedWithoutANumber() {
        app.login();
        PublishCircleActivity publish = open("2", "C2", 15, "T25").get();
        click(publish.findViewById(R.id.tv_add_record));
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the weight keypad with no number entered must leave it open.
        click(keypad.getContentView().findViewById(R.id.tv_confirm));
        assertTrue(keypad.isShowing());
    }

    @Test
    public void tenCharactersAreNeededAndAPaidCommunityTakesPostsOnlyFromMembers() {
        app.login();
        PublishCircleActivity free = open("1", "C1", 1, "T11").get();
        // In the free community the record section stays hidden, even for a meal task.
        assertEquals(View.GONE, free.findViewById(R.id.ll_function).getVisibility());
        EditText text = free.findViewById(R.id.et_publish);
        // Five characters fall short of the ten-character minimum, so a toast explains and nothing
        // is posted; the next text has fourteen.
        text.setText("早餐吃好了");
        click(free.findViewById(R.id.tv_other));
        assertEquals("输入最少字数10个文字的内容", toast());
        assertTrue(posts().isEmpty());
        text.setText("早餐吃好了，今天也要坚持控糖");
        pause();
        click(free.findViewById(R.id.tv_other));
        waitFor("published", free::isFinishing);
        // A free post broadcasts free plus the community id.
        assertEquals("free,C1", published.data.get(0));
        assertEquals("早餐吃好了，今天也要坚持控糖", posts().get(0).get("carContent").getAsString());

        // not a member of the paid community
        PublishCircleActivity paid = open("2", "C2", 0, null).get();
        ((EditText) paid.findViewById(R.id.et_publish)).setText("想加入这个圈子一起控糖打卡");
        pause();
        click(paid.findViewById(R.id.tv_other));
        waitFor("the refusal", () -> "加入圈子后才能发布".equals(toast()));
        assertFalse(paid.isFinishing());
        // Still one post, the earlier free one, so the refusal stored nothing.
        assertEquals(1, posts().size());
    }
}
