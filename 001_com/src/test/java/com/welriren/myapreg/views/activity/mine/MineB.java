package com.welriren.myapreg.views.activity.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.app.net.ServerRedirect;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.bean.login.LoginRequest;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Server stand-in, a user logged in as the code-login screen does, and waiting for answers on the main looper. */
public class MineB {
    public StubServer server;
    public Session session;

    public MineB start() throws Exception {
        PreventClicksUtil.check(0); // the previous test's last tap is not a repeat of this test's first
        server = new StubServer(0).start();
        System.setProperty(ServerRedirect.PROPERTY, server.url());
        String phone = "13800138000";
        Map<String, Object> sms = new HashMap<>();
        sms.put("custPhone", phone);
        sms.put("checkType", "10");
        Object[] sent = new Object[1];
        new RetrofitHelper().getMntApi().sendMsg(sms).compose(RxUtil.rxSchedulerHelper()).subscribeWith(subscriber(sent));
        waitFor(() -> sent[0] != null);
        LoginRequest request = new LoginRequest();
        LoginRequest.LoginAppDtoBean dto = new LoginRequest.LoginAppDtoBean();
        dto.setCustPhone(phone);
        dto.setCustPassword(server.lastSmsCode(phone));
        dto.setLoginType("2");
        request.setLoginAppDto(dto);
        Object[] logged = new Object[1];
        new RetrofitHelper().getMntApi().loginApp(request).compose(RxUtil.rxSchedulerHelper()).subscribeWith(subscriber(logged));
        waitFor(() -> logged[0] != null);
        session = (Session) logged[0];
        // what the login screen keeps on success
        CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
        CacheManager.getInstance("userinfo").save("token", session.getToken());
        GreenDaoManager.getInstance().setSession(session);
        CacheManager.getInstance("login").save("isLogin", true);
        return this;
    }

    public void stop() {
        // lets ButterKnife's click debouncer (a static flag, reset by a posted task) open again for the next test
        ShadowLooper.idleMainLooper();
        System.clearProperty(ServerRedirect.PROPERTY);
        server.stop();
    }

    public String custId() {
        return session.getCustId();
    }

    private static <T> BaseSubscriber<T> subscriber(Object[] into) {
        return new BaseSubscriber<T>() {
            @Override
            public void onNextT(T t) {
                into[0] = t;
            }

            @Override
            public void onErrorT(String message) {
                throw new AssertionError(message);
            }
        };
    }

    /** A plain screen to start others from (as the screens before them would). */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The Intent {@code from} last started. */
    public static Intent started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** A tap, then the main looper runs (ButterKnife takes no second tap before that). */
    public static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Row {@code position} of a list, laid out as on a phone screen. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Runs the main looper until {@code done} holds (answers arrive from io threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
