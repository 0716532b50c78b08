package com.welriren.myapreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.app.net.ServerRedirect;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.fragment.login.LoginFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesManager;
import com.welriren.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test support for screen tests, used as a rule ({@code @Rule public AppTestSupport app = new AppTestSupport();} in a
 * {@code @RunWith(RobolectricTestRunner.class) @Config(application = BaseApplication.class)} test): starts the
 * server stand-in on a free port with {@code myapreg.server} pointing at it, and clears the process-wide state an
 * earlier test left (database, preference stores, click guards). {@link #login()} makes a logged-in user as the
 * program does; {@link #waitFor} waits on the main looper for an answer from the network (RxJava io threads).
 */
public class AppTestSupport extends ExternalResource {

    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123456";

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        reset();
        // the app was created before this rule ran: open its database anew
        GreenDaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        server = new StubServer(0).start();
        System.setProperty(ServerRedirect.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ServerRedirect.PROPERTY);
        server.stop();
        try {
            reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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
        server.addUser(phone, password);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoginActivity.class).putExtra("phone", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle();
        acceptAgreement(login);
        View page = fragment(login, LoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_psw)).setText(password);
        click(page.findViewById(R.id.iv_check));
        click(page.findViewById(R.id.rtv_login));
        waitFor("login", () -> CacheManager.getInstance("login").read("isLogin", false));
        // the screens started so far are the test's to start
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** Taps 同意 in the agreement dialog (DealDialog) if it shows. */
    public static void acceptAgreement(FragmentActivity activity) {
        Fragment deal = activity.getSupportFragmentManager().findFragmentByTag("DealDialog");
        if (deal instanceof DialogFragment && deal.getView() != null) {
            click(deal.getView().findViewById(R.id.bConfirm));
        }
    }

    /** The activity's fragment of that class (also inside a pager), or a failure. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        fail("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        return null;
    }

    /** A tap on the view, then the main looper runs what is due (ButterKnife re-arms its click guard there). */
    public static void click(View view) {
        assertNotNull("no view to click", view);
        view.performClick();
        idle();
    }

    /** Runs the main looper's tasks that are due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds (answers come from RxJava io threads); fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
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

    /** The next activity the app started: checks its class, then starts it (create to resume) as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Process-wide state that outlives a test's app: the database opened for an earlier app, the preference stores
     * bound to it, and the click guards keyed on wall-clock time.
     */
    private static void reset() throws ReflectiveOperationException {
        Object master = get(GreenDaoManager.class, "daoMaster");
        if (master != null) {
            ((com.welriren.myapreg.db.DaoMaster) master).getDatabase().close();
        }
        set(GreenDaoManager.class, "daoMaster", null);
        set(GreenDaoManager.class, "daoSession", null);
        set(GreenDaoManager.class, "single", null);
        set(SharedPreferencesManager.class, "sharedPreferencesManager", null);
        set(CacheManager.class, "cacheManager", null);
        set(PreventClicksUtil.class, "lastId", 0);
        set(PreventClicksUtil.class, "lastTime", 0L);
        set(MntClickUtils.class, "lastClickTime", 0L);
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
