/*
 * Robolectric tests of the web screen. Each launch goes through the app's static starters on one
 * host activity, the intent that started is then built into a WebViewActivity, and the test checks
 * the URL its WebView last loaded. The JavaScript bridge registered as "web_js" is called by
 * reflection the way a page would call it. The tests then check the next started activity, toasts,
 * DialogFragments, EventBus events and local broadcasts. The pay test feeds a payment URL to the
 * WebViewClient and resumes the screen so it asks the stub server about the order. Logging in
 * before each test supplies the custId that the pages carry.
 */
package com.welriren.myapreg.views.activity.web;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.quote.ushare.ShareBottomDialog;
import com.welriren.myapreg.quote.ushare.ShareBottomWithReportDialog;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.courseshare.ShareCourseActivity;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.wiki.search.WikiSearchActivity;
import com.welriren.myapreg.views.fragment.find.consult.ConsultationServiceActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.stubserver.WikiArea;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Web pages built from their parameters, the title bar, the JS bridge web_js, the pay state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebViewActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * One host per test instance. Each starter call on it queues the intent that started() then
     * builds.
     */
    private final Activity host = AppTestSupport.host();

    @Before
    public void setUp() {
        app.login();
    }

    /** The web screen the last call on {@code host} started. */
    private ActivityController<WebViewActivity> started() {
        // setup() runs the lifecycle through resume, so the page has been loaded before the caller
        // inspects it.
        return Robolectric.buildActivity(WebViewActivity.class, MineB.started(host)).setup();
    }

    private static String loaded(WebViewActivity a) {
        // Reads the shadow's record of the last URL loaded, not the page content.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The page's call of window.web_js.name(args). */
    private static void js(WebViewActivity a, String name, Object... args) throws Exception {
        // The object registered under "web_js". A method is matched by name and argument count
        // only, and the first declared match is used.
        Object bridge = shadowOf((WebView) a.findViewById(R.id.webView)).getJavascriptInterface("web_js");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // Lets the reflective call go through even when the bridge method is not public.
                m.setAccessible(true);
                m.invoke(bridge, args);
                // Idling lets any work the bridge posts to the main looper finish before the
                // caller asserts.
                AppTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no web_js." + name);
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started. Reading the intent also consumes it, so each
        // check sees only the intent from the most recent call.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static <T extends Fragment> T dialog(WebViewActivity a, Class<T> type) {
        // Share dialogs are DialogFragments, so they are found among the screen's fragments. The
        // first fragment of the given type wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void pagesAreBuiltFromTheirParametersWhateverHostTheCallerWrites() {
        String custId = MineB.custId();
        // The caller's host is replaced by the app's own web host. The arguments become query
        // parameters: custId, "t1" as id, and the title.
        WebViewActivity.actionStart(host, "妊娠糖尿病专题", "https://health.example/project", custId, "t1", "妊娠糖尿病专题", null, null);
        assertEquals("https://web.sample-app.example/project?custId=" + custId + "&id=t1&title=妊娠糖尿病专题", loaded(started().get()));
        // Post detail carries custId and carId. Wiki type 2 loads the symptom list with only
        // custId.
        WebViewController.actionPostDetail(host, "详情", "car1");
        assertEquals("https://web.sample-app.example/article/postDetail?custId=" + custId + "&carId=car1", loaded(started().get()));
        WebViewActivity.actionHealthWiki(host, 2);
        assertEquals("https://web.sample-app.example/symptom/list?custId=" + custId, loaded(started().get()));
        // an address with its query, or a path no page has, is loaded as given
        WebViewActivity.actionStart(host, "商品", "https://app.example/action?actionId=9", null, null, null, null, null);
        assertEquals("https://app.example/action?actionId=9", loaded(started().get()));
        WebViewActivity.actionShowLink(host, "活动", "https://portal.example/any/page");
        assertEquals("https://portal.example/any/page", loaded(started().get()));
    }

    @Test
    public void aPageAddressWithPregBeforeItsPathIsBuiltFromItsParameters() {
        String custId = MineB.custId();
        // The "preg" segment before the path is dropped: /preg/circle/udesc loads as /circle/udesc
        // with custId, carId and communityId.
        WebViewActivity.actionStart(host, "详情", "http://web.example/preg/circle/udesc", custId, "car1", "C2", null, null);
        assertEquals("https://web.sample-app.example/circle/udesc?custId=" + custId + "&carId=car1&communityId=C2", loaded(started().get()));
    }

    @Test
    public void titleBarSearchShareAndPublish() {
        // Wiki type 1 shows the search icon and hides the right icon. The search screen receives
        // searchType 1, the same type passed here.
        WebViewActivity.actionHealthWiki(host, 1);
        WebViewActivity wiki = started().get();
        assertEquals(View.VISIBLE, wiki.findViewById(R.id.iv_title_wiki_search).getVisibility());
        assertEquals(View.GONE, wiki.findViewById(R.id.title_iv_right).getVisibility());
        click(wiki.findViewById(R.id.iv_title_wiki_search));
        Intent search = shadowOf(wiki).getNextStartedActivity();
        assertEquals(WikiSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("searchType", 0));

        WebViewController.actionPostDetail(host, "详情", "p1");
        WebViewActivity post = started().get();
        assertEquals(View.VISIBLE, post.findViewById(R.id.title_iv_right).getVisibility());
        click(post.findViewById(R.id.title_iv_right));
        // The share dialog opens only after its share data comes back from the server, hence the
        // wait.
        waitFor("share data", () -> dialog(post, ShareBottomWithReportDialog.class) != null);
        // The bottom button is hidden on post detail.
        assertEquals(View.GONE, post.findViewById(R.id.web_button).getVisibility());

        // The ten-argument starter builds an action page whose query has only actionId and taskId.
        // Its bottom button opens publishing with taskId and taskTime passed through unchanged,
        // and it finishes the web screen.
        WebViewActivity.actionStart(host, "打卡", "https://app.example/action", "a1", "t9", "[{\"communityId\":\"c1\"}]", "2", null, "2024-05-01", "1");
        WebViewActivity action = started().get();
        assertEquals("https://web.sample-app.example/action?actionId=a1&taskId=t9", loaded(action));
        click(action.findViewById(R.id.web_button));
        Intent publish = shadowOf(action).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("t9", publish.getStringExtra("taskId"));
        assertEquals("2024-05-01", publish.getStringExtra("taskTime"));
        assertTrue(action.isFinishing());
    }

    @Test
    public void bridgeOpensScreens() throws Exception {
        WebViewController.actionPostDetail(host, "详情", "p1");
        WebViewActivity a = started().get();
        // Each bridge call is followed by next(a), which consumes the intent, so every assertion
        // sees only the screen that call opened.
        js(a, "didReportComment", "cm1", "帖子详情", "3");
        assertEquals(AccusationActivity.class.getName(), next(a));
        js(a, "didSelectAvatar", "9001", "3");
        assertEquals(HomepageActivity.class.getName(), next(a));
        js(a, "didSelectCommunity", "c1");
        assertEquals(CircleDetailsActivity.class.getName(), next(a));
        js(a, "didSearchDiseases");
        assertEquals(WikiSearchActivity.class.getName(), next(a));
        js(a, "didSearchDoctor", "血糖");
        assertEquals(ConsultationServiceActivity.class.getName(), next(a));
        // Share type 1 opens the course share screen. Type 2, further down, opens the share dialog
        // instead.
        js(a, "didClickShare", "c1", "1");
        assertEquals(ShareCourseActivity.class.getName(), next(a));
        // The image list is joined with "|||" and ends with a separator. The preview receives 2
        // entries, so the empty piece after the last separator is not passed on.
        js(a, "openImageLocal", "https://img.example/1.png|||https://img.example/2.png|||", "https://img.example/2.png");
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ((List<?>) preview.getSerializableExtra("data")).size());
        // Going back to the root opens the main screen on tab 4.
        js(a, "didEndWebViewGoRootBack");
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra("tab", 0));

        // An empty resource id produces a toast and no dialog. "r1" with type 2 opens
        // ShareBottomDialog once its data arrives.
        js(a, "didClickShare", "", "2");
        assertEquals("资源ID为空", ShadowToast.getTextOfLatestToast());
        js(a, "didClickShare", "r1", "2");
        waitFor("share data", () -> dialog(a, ShareBottomDialog.class) != null);
        // Entering a live session with an empty second argument is refused with a toast.
        js(a, "didEnterLive", "v1", "");
        assertEquals("无法查看直播或回放", ShadowToast.getTextOfLatestToast());
    }

    /** Records the events the app posts. */
    public static class Events {
        /**
         * Each event is recorded as "code:data", so null data shows up as the text "null".
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> m) {
            got.add(m.getCode() + ":" + m.getData());
        }
    }

    @Test
    public void bridgeSendsEventsAndBroadcastsAndControlsBack() throws Exception {
        Events events = new Events();
        // Registered on the default bus for this test only. The finally block unregisters it so
        // later tests do not receive events.
        EventBus.getDefault().register(events);
        List<String> actions = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Adds ":id:praiseNum" only when an id extra is present. -1 marks a missing praise
                // count.
                actions.add(intent.getAction() + (intent.hasExtra("id") ? ":" + intent.getStringExtra("id") + ":" + intent.getIntExtra("praiseNum", -1) : ""));
            }
        };
        IntentFilter filter = new IntentFilter("com.welriren.myapreg.postsChange");
        filter.addAction("com.welriren.myapreg.views.activity.home.tools.live.chair");
        filter.addAction("com.welriren.myapreg.webCommunityPerfectComplete");
        // The receiver hears only these three local actions.
        LocalBroadcastManager.getInstance(host).registerReceiver(receiver, filter);
        try {
            WebViewController.actionPostDetail(host, "详情", "p1");
            WebViewActivity a = started().get();
            // Expected in order: taskCompleted posts event 10019 with null data, updatePostsStatus
            // broadcasts postsChange for p1 with 12, and didSignUpLive broadcasts the live action.
            js(a, "taskCompleted");
            js(a, "updatePostsStatus", "p1", 12, true);
            js(a, "didSignUpLive");
            js(a, "shouldDisableBackButton", true);
            assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_back).getVisibility());
            // While back is disabled, the hardware back key does not finish the screen.
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(a.isFinishing());
            // didCompleteRecord posts event 10018 with data "3" and finishes the screen even
            // though back is disabled.
            js(a, "didCompleteRecord", "3");
            assertTrue(a.isFinishing());

            WebViewActivity.actionStart(host, "完善信息", "https://host.webapp.example/service/modify", "u1", "s1", "o1", null, null);
            WebViewActivity modify = started().get();
            // Going back from the modify page finishes it and sends the profile-complete
            // broadcast, the last entry expected below.
            js(modify, "didEndWebViewGoBack");
            assertTrue(modify.isFinishing());
            // Idling delivers anything still queued, because List.of equality checks both the
            // entries and their order.
            AppTestSupport.idle();
            assertEquals(List.of("10019:null", "10018:3"), events.got);
            assertEquals(List.of("com.welriren.myapreg.postsChange:p1:12", "com.welriren.myapreg.views.activity.home.tools.live.chair",
                    "com.welriren.myapreg.webCommunityPerfectComplete"), actions);
        } finally {
            // Runs even when an assertion fails, so the bus and the broadcast manager keep no
            // receiver from this test.
            EventBus.getDefault().unregister(events);
            LocalBroadcastManager.getInstance(host).unregisterReceiver(receiver);
        }
    }

    @Test
    public void payStateStaysUnpaidUntilPaid() {
        WebViewActivity.actionStart(host, "课程", "https://app.example/course/confirm", MineB.custId(), "c1", null, null, null);
        ActivityController<WebViewActivity> c = started();
        WebViewActivity a = c.get();
        WebView web = a.findViewById(R.id.webView);
        String back = "https://web.sample-app.example/course/result?orderId=o77&orderType=coursePay";
        String pay = "https://wx.tenpay.com/cgi-bin/pay?prepay_id=1&redirect_url=" + android.net.Uri.encode(back);
        // The payment URL's encoded redirect_url is the course result page. The screen loads the
        // payment URL with redirect_url replaced by the app's return address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay);
        assertTrue(loaded(a).endsWith("redirect_url=payreturn.app.example://"));

        // Pausing and resuming makes the screen show progress and ask about the order. The server
        // answers unpaid, so the result page is not loaded.
        c.pause().resume();
        assertTrue(a.progress.isShowing());
        waitFor("unpaid answer", () -> !a.progress.isShowing());
        assertFalse(back.equals(loaded(a)));

        // Marks order o77 paid in the store. The next resume then loads the original redirect and
        // starts no other activity.
        WikiArea.payOrder(app.server().store(), MineB.custId(), "o77");
        c.pause().resume();
        waitFor("paid", () -> back.equals(loaded(a)));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
