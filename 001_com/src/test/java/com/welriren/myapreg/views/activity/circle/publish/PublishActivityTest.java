/*
 * Tests PublishActivity end to end against the test server. open passes a "posts" list holding one
 * PostListResponse for the given circle, or an empty list for null, plus a "taskTime" extra. pick
 * runs a whole start-for-result round trip: it takes the intent the screen started, checks its
 * target, builds that picker, lets the lambda work in it, then hands the picker's result code and
 * intent back to the screen. posts keeps only the store's posts whose carId starts with "car",
 * which separates posts made in the test from seeded ones such as p1 and p3. The tests cover topic
 * and visibility, choosing circles, uploading pictures, picking a video, and the checks that stop
 * a publish.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MyVideosActivity;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.circle.CircleSquareActivityTest;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Publishing a post to circles with pictures or a video, visibility and a topic (PublishActivity and its pickers). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PublishActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private PublishActivity open(String communityId) {
        ArrayList<PostListResponse> posts = new ArrayList<>();
        // A null id leaves the list empty, which is the no-circle case in rulesBeforePublishing.
        if (communityId != null) {
            PostListResponse c = new PostListResponse();
            c.setCommunityId(communityId);
            c.setCommunityName("妊娠糖尿病圈");
            posts.add(c);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("posts", posts).putExtra("taskTime", "2024-05-01");
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    /** Starts the picker the screen asked for, lets {@code pick} choose, and hands its result back. */
    private static <T extends Activity> void pick(PublishActivity publish, Class<T> type, java.util.function.Consumer<T> pick) {
        // The same intent both builds the picker and goes into receiveResult, which matches the
        // result to the request the screen made.
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, asked.intent).setup().get();
        pick.accept(picker);
        // The picker has to finish itself; only then are its result code and intent final.
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets the screen finish handling the result before the caller reads its views.
        AppTestSupport.idle();
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private List<JsonObject> posts() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : app.server().store().shared("circlePosts")) {
            // Only posts this screen created have a carId starting with "car".
            if (Store.str(p, "carId").startsWith("car")) {
                mine.add(p);
            }
        }
        return mine;
    }

    @Test
    public void publishWithTopicAndVisibility() {
        app.login();
        CircleSquareActivityTest.join(app, "c1");
        PublishActivity a = open("c1");
        assertEquals("妊娠糖尿病圈", ((TextView) a.findViewById(R.id.postName)).getText().toString());

        click(a.findViewById(R.id.ll_topic));
        pick(a, TopicActivity.class, topic -> {
            // The topic picker loads five topics; the first is t1, and picking it writes its name
            // into the text as a #topic# tag.
            waitFor("topics", () -> ((RecyclerView) topic.findViewById(R.id.rv_topic)).getAdapter().getItemCount() == 5);
            click(laidOut(topic, R.id.rv_topic).getLayoutManager().findViewByPosition(0));
        });
        EditText content = a.findViewById(R.id.etContent);
        assertTrue(content.getText().toString().contains("#控糖日记#"));
        // append keeps the tag at the front and takes the text past the 10-character minimum
        // checked in rulesBeforePublishing.
        content.append("今天早餐后血糖6.2，控制得不错");

        click(a.findViewById(R.id.ll_secret));
        pick(a, SecretActivity.class, secret -> {
            // The fourth visibility option, confirmed with the picker's right button, sets the
            // label to the private option; the stored post later shows carShowState "4".
            click(laidOut(secret, R.id.rv_secret).getLayoutManager().findViewByPosition(3));
            click(secret.findViewById(R.id.ll_right));
        });
        assertEquals("私密", ((TextView) a.findViewById(R.id.tvSecret)).getText().toString());

        click(a.findViewById(R.id.ll_right));
        // Success is detected by the screen finishing; it also shows a toast and opens the new
        // post's page.
        waitFor("published", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = posts().get(0);
        // Circle and topic ids are stored as JSON arrays and compared as their JSON text.
        assertEquals("[\"c1\"]", post.get("communityIds").toString());
        assertEquals("[\"t1\"]", post.get("topicIds").toString());
        assertEquals("4", Store.str(post, "carShowState"));
        Intent detail = AppTestSupport.next(WebViewActivity.class).getIntent();
        // The opened page gets the new post's carId in "param2", so it points to the post just
        // stored.
        assertEquals(Store.str(post, "carId"), detail.getStringExtra("param2"));
    }

    @Test
    public void chooseTheCirclesToPublishIn() {
        app.login();
        CircleSquareActivityTest.join(app, "c1");
        CircleSquareActivityTest.join(app, "c2");
        PublishActivity a = open("c1");
        click(a.findViewById(R.id.postName));
        pick(a, SelectPostActivity.class, select -> {
            waitFor("my circles", () -> ((RecyclerView) select.findViewById(R.id.rv_choose)).getAdapter().getItemCount() == 2);
            // newest joined first: 孕期营养圈, then the preselected 妊娠糖尿病圈
            click(laidOut(select, R.id.rv_choose).getLayoutManager().findViewByPosition(0));
            // Ticking c2 adds it to the preselected c1, and the right button returns both.
            click(select.findViewById(R.id.ll_right));
        });
        // The label joins the names with a comma and no space, the preselected circle first.
        assertEquals("妊娠糖尿病圈,孕期营养圈", ((TextView) a.findViewById(R.id.postName)).getText().toString());
    }

    @Test
    public void picturesAreUploadedWithThePost() throws Exception {
        app.login();
        CircleSquareActivityTest.join(app, "c1");
        PublishActivity a = open("c1");
        ((EditText) a.findViewById(R.id.etContent)).setText("午餐杂粮饭和清蒸鱼，餐后血糖稳定");
        click(a.findViewById(R.id.ll_pic));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The request code is checked because receiveResult below must answer that same request.
        assertEquals(24, asked.requestCode);
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File f = new File(a.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A real 4 by 4 PNG is written so each Photo points to an existing file with a
                // nonzero length that can be uploaded.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(new Photo(name, Uri.fromFile(f), f.getPath(), f.length(), 4, 4, f.lastModified(), 0, "image/png"));
        }
        // The photos go back under the picker's result key with RESULT_OK, as a real pick would
        // return them.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // two pictures and the tile to add more
        waitFor("pictures", () -> ((RecyclerView) a.findViewById(R.id.rvPic)).getAdapter().getItemCount() == 3);

        click(a.findViewById(R.id.ll_right));
        waitFor("published", a::isFinishing);
        JsonObject post = posts().get(0);
        // attachType "1" marks a picture post; the video test below expects "2".
        assertEquals("1", Store.str(post, "attachType"));
        assertEquals(2, post.getAsJsonArray("urls").size());
        // The part of the URL after "/files/" is the store's file key, so finding it in
        // store.files shows the bytes were uploaded and not only a URL recorded.
        String key = post.getAsJsonArray("urls").get(0).getAsString().replaceAll(".*/files/", "");
        assertTrue(app.server().store().files.containsKey(key));
    }

    @Test
    public void aPickedVideoKeepsItsDurationAndTime() throws Exception {
        app.login();
        CircleSquareActivityTest.join(app, "c1");
        PublishActivity a = open("c1");
        click(a.findViewById(R.id.ll_video));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyVideosActivity.class.getName(), asked.intent.getComponent().getClassName());
        File video = new File(a.getCacheDir(), "v.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The 64 zero bytes only give the file a length; just its length and time are
            // compared.
            out.write(new byte[64]);
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(MyVideosActivity.SELECTED_VIDEO_PATH, video.getPath()));
        RecyclerView pics = a.findViewById(R.id.rvPic);
        // The picked video becomes item 0 of the picture adapter, a Photo of type "video" whose
        // time and size come from the file itself.
        Photo photo = (Photo) ((com.chad.library.adapter.base.BaseQuickAdapter) pics.getAdapter()).getData().get(0);
        assertEquals(video.lastModified(), photo.time);
        assertEquals(video.length(), photo.size);
        assertEquals("video", photo.type);

        ((EditText) a.findViewById(R.id.etContent)).setText("晚饭后散步三十分钟的记录视频");
        click(a.findViewById(R.id.ll_right));
        waitFor("published", a::isFinishing);
        assertEquals("2", Store.str(posts().get(0), "attachType"));
    }

    @Test
    public void rulesBeforePublishing() {
        app.login();
        // no circle chosen
        PublishActivity none = open(null);
        // With no circle the label shows the placeholder text instead of a name.
        assertEquals("选择圈子", ((TextView) none.findViewById(R.id.postName)).getText().toString());
        ((EditText) none.findViewById(R.id.etContent)).setText("今天的血糖记录和饮食心得分享");
        click(none.findViewById(R.id.ll_right));
        // The text is long enough here, so only the missing circle stops the publish.
        assertEquals("请选择要发布的圈子", ShadowToast.getTextOfLatestToast());

        // too short a text
        CircleSquareActivityTest.join(app, "c1");
        PublishActivity shortText = open("c1");
        ((EditText) shortText.findViewById(R.id.etContent)).setText("太短了");
        click(shortText.findViewById(R.id.ll_right));
        // Three characters fall short of the 10-character minimum, so nothing is sent and no post
        // is stored.
        assertEquals("帖子内容请不要少于10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(posts().isEmpty());

        // a paid circle not paid yet: the server refuses
        CircleSquareActivityTest.join(app, "c3");
        PublishActivity locked = open("c3");
        ((EditText) locked.findViewById(R.id.etContent)).setText("想加入控糖管理营一起打卡");
        click(locked.findViewById(R.id.ll_right));
        // Circle c3 is joined but not paid: the client sends the post, the server refuses it and
        // its message shows as a toast.
        waitFor("refused", () -> "请先完善信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posts().isEmpty());
        // Drains every started intent and fails if any went to WebViewActivity, so a refused
        // publish opens no post page; intents with no component pass.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !WebViewActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }
}
