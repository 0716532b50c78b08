/*
 * Tests the course detail screen, the page that plays a chapter, against the stub store and a
 * shadowed media player. The first test reaches the screen the way the course web page does,
 * through its JavaScript bridge. It checks that an unbought course shows the pay bar and a locked
 * chapter, and that leaving saves a study record. The second test buys the course first and opens
 * an audio chapter. It allows overlays so that back hands the audio to FloatWindow, whose title
 * reopens the chapter. tearDown destroys any floating window, so no test sees one left over from
 * another.
 */
package com.welriren.myapreg.views.activity.mine.course.detail;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.FloatAudioPlayerView;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil.FloatWindow;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.stubserver.MineServiceArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Method;
import java.util.List;

/** Course detail: a chapter opened from the course web page, played, locked until bought; audio goes on in a floating window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CourseDetailActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Field initializers run when JUnit constructs the test, so host() is called before the rule
     * and setUp have run.
     */
    private final Activity host = AppTestSupport.host();

    @Before
    public void setUp() {
        app.login();
        // every media address plays for ten minutes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @After
    public void tearDown() {
        // FloatWindow is reached through static calls, so a window one test leaves behind would
        // still be returned by FloatWindow.get() in the next test unless it is destroyed here.
        FloatWindow.destroy();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CourseDetailActivity open(Intent intent) {
        CourseDetailActivity a = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Three adapter items are taken to mean the chapter list has loaded; both tests expect the
        // same count for course c1.
        waitFor("course detail", () -> rv.getAdapter().getItemCount() == 3);
        return a;
    }

    @Test
    public void webPageOpensChapterPlayingLockedUntilBoughtAndBackSavesProgress() throws Exception {
        WebViewActivity.actionCommodityCourse(host, "课程详情", "c1", null);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, MineB.started(host)).setup().get();
        // The page's JavaScript bridge is fetched from the WebView's shadow under the name web_js
        // and called by reflection, as a page script would call it.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("web_js");
        Method select = bridge.getClass().getMethod("didSelectCourseChapter", String.class, String.class, String.class);
        // setAccessible lets the reflective call go through even when the bridge's class is not
        // public.
        select.setAccessible(true);
        select.invoke(bridge, "c1", "c1-1", "t1");
        // The chapter selection starts the detail screen from the web activity, so the intent is
        // read from that activity's shadow.
        CourseDetailActivity a = open(shadowOf(web).getNextStartedActivity());

        assertEquals("认识血糖生成指数", text(a, R.id.tvTitle));
        assertEquals("孕期控糖饮食课", text(a, R.id.tvChapterTitle));
        assertEquals("李敏 | 营养师", text(a, R.id.tvNamePosition));
        // The course is not bought in this test, so the pay bar shows with the course price.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llPay).getVisibility());
        assertEquals("立即购买课程(29.90元)", text(a, R.id.tvPay));
        GSYBaseVideoPlayer player = a.findViewById(R.id.coursePlayer);
        waitFor("playing", () -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Row 0 is the opened chapter and is marked as where study last stopped; row 1 carries a
        // lock.
        assertEquals("上次学到", ((TextView) MineB.row(rv, 0).findViewById(R.id.tvFreeTrial)).getText().toString());
        assertEquals(View.VISIBLE, MineB.row(rv, 1).findViewById(R.id.ivLock).getVisibility());
        // a locked chapter does not open
        click(MineB.row(rv, 1));
        AppTestSupport.idle();
        // After the tap and idle the title still names the first chapter, which shows the locked
        // row changed nothing.
        assertEquals("认识血糖生成指数", text(a, R.id.tvTitle));
        // the pay bar opens the course's payment page
        click(a.findViewById(R.id.llPay));
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // back: the progress is saved as a study record, a video leaves no floating window
        click(a.findViewById(R.id.ll_back));
        // Waiting on isFinishing before reading the store makes sure the record is read only after
        // leaving has been handled; the first record must be the opened chapter.
        waitFor("saved", a::isFinishing);
        List<JsonObject> records = app.server().store().records(MineB.custId(), "studyRecords");
        assertEquals("c1-1", records.get(0).get("chapterId").getAsString());
        // The chapter is a video, so no floating window is made.
        assertNull(FloatWindow.get());
    }

    @Test
    public void boughtAudioChapterPlaysAndGoesOnInFloatingWindowThatReopensIt() {
        // Buying the course first is what removes the pay bar for chapter c1-2.
        MineServiceArea.buyCourse(app.server().store(), MineB.custId(), "c1");
        CourseDetailActivity.launch(host, "c1", "c1-2", "", false);
        CourseDetailActivity a = open(MineB.started(host));
        assertEquals("早餐这样搭配", text(a, R.id.tvTitle));
        assertEquals(View.GONE, a.findViewById(R.id.llPay).getVisibility());
        GSYBaseVideoPlayer player = a.findViewById(R.id.coursePlayer);
        waitFor("playing", () -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);

        // with the overlay allowed, back moves the audio into the floating window, which plays on
        ShadowSettings.setCanDrawOverlays(true);
        // Back goes through onKeyDown here rather than through the back view, the second way of
        // leaving that the tests cover.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor("saved", a::isFinishing);
        // FloatWindow.get() is expected to be non-null here because overlays were allowed, and the
        // cast expects its view to be the audio player.
        FloatAudioPlayerView floating = (FloatAudioPlayerView) FloatWindow.get().getView();
        assertTrue(floating.isAttachedToWindow());
        GSYBaseVideoPlayer audio = floating.findViewById(R.id.floatAudio);
        // The floating player's state is waited on separately, since the finished screen's player
        // no longer counts.
        waitFor("floating audio", () -> audio.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        TextView title = floating.findViewById(R.id.tvAudioTitle);
        assertEquals("早餐这样搭配", title.getText().toString());
        // its title reopens the chapter
        title.performClick();
        // The floating window outlives the finished activity, so the reopening start is read from
        // the application's shadow.
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("c1-2", reopen.getStringExtra("chapterId"));
    }
}
