/*
 * Opens every Activity declared in the merged manifest, one after another, under Robolectric. The
 * EXTRAS map, keyed by full class name, supplies Intent extras for the screens that read them; all
 * others get a bare Intent. After each screen is set up, the test waits until the OkManager client
 * has no running calls and lets the main looper deliver the answers. It then destroys the screen
 * and logs in again if the screen logged out. Failures are collected with their root cause and
 * first project frame, and asserted together at the end.
 */
package com.welriren.myapreg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.Customer;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.myapreg.views.activity.mine.device.DeviceTests;
import com.welriren.myapreg.views.fragment.find.consult.AdvisoryDeptListBean;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OkManager;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every Activity the manifest declares whose class is in the build (the app's own and the stand-ins of outside
 * libraries) opens for a logged-in user from its Intent, with the extras its callers give where it needs them:
 * no missing layout, view or resource. All failures are reported together.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AllScreensTest {

    /** The extras a screen's callers give, by class name (app classes relative), where the screen needs them. */
    private static final Map<String, Bundle> EXTRAS = new HashMap<>();

    static {
        // ISO yyyy-MM-dd form of the current day, shared by screens that take a day as a string.
        String today = LocalDate.now().toString();
        // Parsed as an ArrayList so the list is Serializable for bundle(). The same object goes to
        // three diet screens.
        Object tasks = json("[{\"taskName\":\"记录早餐\",\"taskRecordType\":\"1\",\"taskState\":0}]",
                new TypeToken<ArrayList<HealthTaskBean>>() { }.getType());
        extras(".views.activity.diet.DietTaskActivity", "data", tasks);
        extras(".views.activity.diet.ActionTaskActivity", "data", tasks, "taskTime", today);
        extras(".views.activity.diet.SugarTaskActivity", "data", tasks, "taskTime", today);
        extras(".views.activity.diet.UpdateDietTimeActivity", "dietDate", today, "dietEatoutFlag", "0",
                "dietStartTime", "12:00", "dietEndTime", "12:30", "dietTimeInterval", "3");
        extras(".views.activity.diet.research.MealPictureUploadActivity", "isCreate", true, "dietDate", today,
                "dietTimeInterval", "1");
        extras(".views.activity.home.blood.glucose.add.BSAddActivity", "bsType", 200, "bsDate", today);
        // Four homepage screens in different packages take the same user id and user type.
        for (String page : new String[] {"doctor", "manager", "page", "patient"}) {
            extras(".views.activity.homepage." + page + ".HomepageActivity", "pageUserID", "9001", "pageUserType", "3");
        }
        extras(".views.activity.mine.device.everyday.DeviceMonitorActivity", "address", "C0:00:00:00:00:01",
                "deviceId", "1", "deviceName", "动态血糖仪");
        // The department's only subject id matches the subjectId given to ConsultDoctorActivity
        // just below.
        extras(".views.fragment.find.consult.more.ConsultationMoreActivity", "bean",
                json("{\"deptCode\":\"OB\",\"deptName\":\"产科\",\"subjectList\":[{\"id\":\"sj1\"}]}",
                        AdvisoryDeptListBean.class));
        extras(".views.fragment.find.consult.search.fragments.ConsultDoctorActivity", "subjectId", "sj1",
                "pageTitle", ConsultDoctorActivity.PRO_CONSULTATION);
        extras(".views.activity.mine.course.detail.document.CourseDetailDocumentActivity", "title", "早餐这样搭配",
                "content", "<p>早餐搭配</p>", "courseId", "c1", "chapterId", "c1-2", "isFromWeb", false);
        extras(".quote.hx.DocChatActivity", "userId", "d_9001", "depart", "产科");
        extras(".quote.hx.GroupChatActivity", "chatType", 2, "userId", "hxg1", "ga", "https://img.service.example/circle/g1.png",
                "gn", "控糖交流群", "gt", "1", "ui", "g1");
        // VideoCallFragment shows this Customer's getN() as the peer name.
        Customer doctor = new Customer();
        doctor.setN("李医生");
        // Keyed by full class name because this screen lies outside the app package that extras()
        // prepends.
        EXTRAS.put(ChatVoiceCallActivity.class.getName(), bundle("username", "d_9001", "isComingCall", false,
                "customer", doctor));
    }

    /**
     * type starts with a dot, so prefixing the app package gives the full class name that
     * ActivityInfo.name holds. A mismatch silently leaves the screen without extras.
     */
    private static void extras(String type, Object... pairs) {
        EXTRAS.put("com.welriren.myapreg" + type, bundle(pairs));
    }

    /**
     * pairs alternate key and value. An odd count throws ArrayIndexOutOfBoundsException, and a
     * non-Serializable value throws ClassCastException. Bundle keeps each object as given, so
     * typed getters such as getString or getBoolean still read these values.
     */
    private static Bundle bundle(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            b.putSerializable((String) pairs[i], (Serializable) pairs[i + 1]);
        }
        return b;
    }

    /**
     * Uses a new Gson per call. type may be a Class or the generic Type from a TypeToken.
     */
    private static Object json(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * app provides the server, login and waiting; devices provides the sensor service the device
     * screens bind.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    @Rule
    public DeviceTests devices = new DeviceTests();

    @Test
    public void everyDeclaredScreenOpens() throws PackageManager.NameNotFoundException {
        ChatTestSupport.imLogin(app); // logged in as the main screen leaves it: the app's server and the IM
        devices.service(); // the sensor service the device screens bind
        // The activity list comes from the package manager's view of the manifest, so new screens
        // are covered without editing this test.
        Application context = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : declared) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(info.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                continue; // not in the build
            }
            Intent intent = new Intent(context, type);
            // Screens missing from EXTRAS get an Intent with no extras.
            if (EXTRAS.containsKey(info.name)) {
                intent.putExtras(EXTRAS.get(info.name));
            }
            try {
                // setup() takes the screen through create, start and resume and makes it visible.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                // the answers of the old request layer (OkManager) reach it before it is closed
                OkHttpClient http = OkManager.getInstance().getOkHttpClient();
                // runningCallsCount() counts the requests in flight on that client's dispatcher.
                // waitFor fails after 10 s if one never ends, and idle() then runs the callbacks
                // the answers posted.
                AppTestSupport.waitFor("answers", () -> http.dispatcher().runningCallsCount() == 0);
                AppTestSupport.idle();
                // closed again, so that no later screen or test gets its broadcasts and events
                screen.pause().stop().destroy();
                opened++;
            } catch (Throwable t) {
                failures.add(info.name + ": " + describe(t));
            }
            // Checked after every screen, whether it opened or failed.
            if (!CacheManager.getInstance("login").read("isLogin", false)) {
                app.login(); // the login screen logs out: the next screens are for a logged-in user again
            }
        }
        // Also fails when no screen opened at all. The message lists each failure on its own line.
        assertTrue(failures.size() + " of " + (opened + failures.size()) + " screens fail:\n"
                + String.join("\n", failures), failures.isEmpty() && opened > 0);
    }

    /** The innermost cause and where in the project it arose. */
    private static String describe(Throwable t) {
        // Follows getCause() down to the innermost throwable.
        Throwable root = t;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        String where = "";
        for (StackTraceElement e : root.getStackTrace()) {
            // Adds the first frame in a com.welriren class, if there is one; otherwise only the
            // throwable's text is returned.
            if (e.getClassName().startsWith("com.welriren")) {
                where = " at " + e;
                break;
            }
        }
        return root + where;
    }
}
