/*
 * Tests call the static helpers between before() and after(). click, pull and typing change views,
 * idle() and waitFor() advance the main looper, and next() and launch() build the activities the
 * app starts. The static store field links the running server to waitFor(), which checks each
 * condition while holding that store's lock. after() reverses before() in the opposite order and
 * calls reset() again, so the next test starts without this test's singletons.
 */
package com.welriren.myapreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.app.net.ServerRedirect;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.myapreg.utils.ClickUtils;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.fragment.login.LoginFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesManager;
import com.welriren.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Test support for screen tests, used as a rule ({@code @Rule public AppTestSupport app = new AppTestSupport();} in a
 * {@code @RunWith(RobolectricTestRunner.class) @Config(application = BaseApplication.class)} test): starts the
 * server stand-in on a free port with {@code myapreg.server} pointing at it, and clears the process-wide state an
 * earlier test left (database, preference stores, click guards, IM login). {@link #login()} makes a logged-in user as the
 * program does; {@link #waitFor} waits on the main looper for an answer from the network. The requests the app sends
 * through RxJava's io scheduler run on the thread that sends them: CacheManager has one shared instance, which
 * RetrofitHelper's header interceptor points at "userinfo" on the request's thread, so a request beside the main
 * thread's CacheManager.getInstance(name) could make that read or save go to the wrong store.
 */
public class AppTestSupport extends ExternalResource {

    /**
     * Credentials that login() registers and types when a test gives none.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123456";

    private StubServer server;
    /** The running stand-in's store, which its handlers change under its lock: conditions are read under it too. */
    private static Object store = new Object();

    @Override
    protected void before() throws Throwable {
        // Runs before the database is reopened, so the earlier database is closed and its
        // singletons dropped first.
        reset();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        ChatTestSupport.freshIm();
        // the app was created before this rule ran: open its database anew
        GreenDaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        server = new StubServer(0).start();
        // Set after start(), so url() carries the port actually chosen for port 0.
        System.setProperty(ServerRedirect.PROPERTY, server.url());
        store = server.store();
    }

    @Override
    protected void after() {
        System.clearProperty(ServerRedirect.PROPERTY);
        server.stop();
        // Passing null restores RxJava's default io scheduler for later tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
        try {
            // after() cannot throw checked exceptions, so reflection failures are rethrown
            // unchecked.
            reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The running server, for tests that add data or inspect its store.
     */
    public StubServer server() {
        return server;
    }

    /** {@link #login(String, String)} with {@link #PHONE} and {@link #PASSWORD}. */
    public void login() {
        login(PHONE, PASSWORD);
    }

    /**
     * A registered user with a complete profile ({@link StubServer#addUser}), logged in on the login screen as a
     * user does it: the agreement accepted, the phone given, the password typed, the agreement ticked, 登录. The
     * login screen then stores the session, token and login flag and opens the main screen (left unstarted).
     */
    public void login(String phone, String password) {
        // The account must exist on the server before the login request is sent.
        server.addUser(phone, password);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoginActivity.class).putExtra("phone", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs work the screen posted during setup, such as showing the agreement dialog, before
        // the dialog is looked up.
        idle();
        acceptAgreement(login);
        View page = fragment(login, LoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_psw)).setText(password);
        click(page.findViewById(R.id.iv_check));
        click(page.findViewById(R.id.rtv_login));
        // Ends when the login store's isLogin flag reads true, or fails after 10 s.
        waitFor("login", () -> CacheManager.getInstance("login").read("isLogin", false));
        // the screens started so far are the test's to start
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** Taps 同意 in the agreement dialog (DealDialog) if it shows. */
    public static void acceptAgreement(FragmentActivity activity) {
        // Does nothing when the tag is missing, the fragment is not a DialogFragment, or its view
        // is not yet created.
        Fragment deal = activity.getSupportFragmentManager().findFragmentByTag("DealDialog");
        if (deal instanceof DialogFragment && deal.getView() != null) {
            click(deal.getView().findViewById(R.id.bConfirm));
        }
    }

    /** The activity's fragment of that class (also inside a pager), or a failure. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first match among the fragment manager's fragments. fail() throws, so the
        // null after it is never returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        fail("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        return null;
    }

    /** The shown view under {@code root} whose text is {@code text}, or a failure. */
    public static View withText(View root, String text) {
        for (View v : shown(root)) {
            // contentEquals compares characters, so styled text matches a plain String. The first
            // match in depth-first order wins.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        fail("no view shows \"" + text + "\"");
        return null;
    }

    /** The texts the activity shows (its window's shown TextViews, in layout order; empty ones left out). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under {@code root}, in layout order; empty ones left out. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : shown(root)) {
            // Views whose text is empty are skipped, so blank labels never appear in the list.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Depth-first, parent before children. A parent that is not VISIBLE hides its whole subtree
     * even when its children are VISIBLE. Only visibility is checked, not size or position.
     */
    private static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            views.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    views.addAll(shown(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return views;
    }

    /**
     * A user's tap on the view, some time after the last one (the app's wall-clock guards against double taps are
     * cleared first), then the main looper runs what is due (ButterKnife re-arms its click guard there).
     */
    public static void click(View view) {
        assertNotNull("no view to click", view);
        try {
            // Cleared before every tap, so two clicks in quick succession both count.
            clearClickGuards();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // performClick runs the listener synchronously; idle() then runs what the listener posted.
        view.performClick();
        idle();
    }

    /** Takes {@code step} (one request) with the network down, until {@code failed} holds; the server is back after. */
    public static void offline(Runnable step, BooleanSupplier failed) {
        // Must run while before() has set the property, because System.setProperty in the finally
        // block rejects a null value.
        String server = System.getProperty(ServerRedirect.PROPERTY);
        // Redirects the app's requests away from the running server, so the step's request fails.
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:1");
        try {
            step.run();
            waitFor("the failed request", failed);
        } finally {
            // Restored even when step or waitFor throws.
            System.setProperty(ServerRedirect.PROPERTY, server);
        }
    }

    /** Runs the main looper's tasks that are due now. */
    public static void idle() {
        // Only tasks due at the current looper time run; delayed ones keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds (answers come through it or from other threads); fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        // Wall-clock deadline. A condition already true returns after one idle(); a false one is
        // retried every 5 ms for 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            // The lock is held only while checking, so server handlers can change the store during
            // the sleep.
            synchronized (store) {
                if (done.getAsBoolean()) {
                    return;
                }
            }
            // Checked after the condition, so a condition that becomes true on the last pass still
            // passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app as a user opens it: the launcher activity the manifest names, started with its launcher Intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher Intent comes from the manifest's launcher entry; null means none is
        // declared.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        try {
            // The component class must be an Activity on the test classpath; otherwise the test
            // fails with an AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next activity the app starts (waiting for it up to 10 s): checks its class, then starts it (create to
     * resume) as the system would.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the Intent queued, and getNextStartedActivity below removes it, so each call
        // consumes one started activity.
        waitFor(type.getSimpleName() + " started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails if the first queued start is another class, so earlier starts must be consumed or
        // drained first, as login() does.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create through resume; idle() then runs what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A finger pulling a refresh layout's list down (refresh) or up (load more). */
    public static void pull(View refreshLayout, boolean down) {
        long t = SystemClock.uptimeMillis();
        // Sends two events only, down then up, 400 px apart vertically and 50 ms apart, with no
        // move events between them.
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, down ? 100 : 500, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, down ? 500 : 100, 0));
        idle();
    }

    /** A plain screen to start others from (as the screens before them would). */
    public static FragmentActivity host() {
        // A fully set-up bare FragmentActivity with no content of its own.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A user's pause between two taps, longer than the app's guard against repeated taps on one view (500 ms). */
    public static void pause() {
        try {
            // A real sleep, because the guards compare wall-clock times. 600 − 500 leaves 100 ms
            // to spare.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the toast shown last. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Process-wide state that outlives a test's app: the database opened for an earlier app, the preference stores
     * bound to it, the local-broadcast receivers, and the click guards keyed on wall-clock time.
     */
    private static void reset() throws ReflectiveOperationException {
        // The database is closed before its holder is dropped, so no connection from an earlier
        // test stays open.
        Object master = get(GreenDaoManager.class, "daoMaster");
        if (master != null) {
            ((com.welriren.myapreg.db.DaoMaster) master).getDatabase().close();
        }
        set(GreenDaoManager.class, "daoMaster", null);
        set(GreenDaoManager.class, "daoSession", null);
        set(GreenDaoManager.class, "single", null);
        set(SharedPreferencesManager.class, "sharedPreferencesManager", null);
        set(CacheManager.class, "cacheManager", null);
        // receivers registered by an earlier test's screens (never destroyed) would get this test's broadcasts
        set(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        // Also runs before every click(); here it clears guards left by the previous test.
        clearClickGuards();
    }

    /**
     * Resets every double-tap guard: last ids and times to zero, and ButterKnife's shared enabled
     * flag to true. Field names and types must match the declarations, or NoSuchFieldException is
     * thrown.
     */
    private static void clearClickGuards() throws ReflectiveOperationException {
        set(PreventClicksUtil.class, "lastId", 0);
        set(PreventClicksUtil.class, "lastTime", 0L);
        set(MntClickUtils.class, "lastClickTime", 0L);
        set(ClickUtils.class, "lastClickTime", 0L);
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Static fields only: the null receiver passed to f.get has no instance.
     */
    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * A primitive field is unboxed from value, so the boxed type must match: 0 for an int, 0L for
     * a long, otherwise IllegalArgumentException.
     */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
