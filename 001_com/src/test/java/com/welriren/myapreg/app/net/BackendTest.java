/*
 * Runs real Retrofit calls against a StubServer on a free local port, and checks what reaches a
 * BaseSubscriber: the unwrapped value, the server's error message, or the connection-failure
 * message. Each test gets a fresh server from startServer, and the ServerRedirect system property
 * points the calls at it. login() sends an SMS, reads the code back from the server and logs in
 * with it, then caches the token so that later calls carry it. The header test swaps in a plain
 * HttpServer that only records headers. The last two tests check RxUtil.handleResult and the MD5
 * digest without any network.
 */
package com.welriren.myapreg.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.utils.system.Base64Util;
import com.welriren.myapreg.utils.system.MD5Util;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.bean.login.LoginRequest;
import com.welriren.myapreg.views.bean.main.VersionParam;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.StubServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Backend calls through RetrofitHelper and BaseSubscriber, against the server stand-in (myapreg.server); RxUtil.handleResult's unwrapping of an answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BackendTest {

    /**
     * The login phone number, used both to send the SMS and to read the code back from the server.
     */
    private static final String PHONE = "13912345678";
    private StubServer server;

    /** What reached the subscriber. */
    static class Result<T> {
        /**
         * Set by either callback, so call() can stop polling as soon as the subscriber has had its
         * answer, whether a success or an error.
         */
        boolean done;
        T value;
        String error;
    }

    /**
     * Subscribes through the app's scheduler helper, then idles the Robolectric main looper every
     * 5 ms for up to 10 seconds, so that callbacks posted to the main thread get delivered. Fails
     * with "no answer" if neither callback ran in time.
     */
    static <T> Result<T> call(Observable<JsonResponse<T>> observable) throws InterruptedException {
        Result<T> result = new Result<>();
        observable.compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BaseSubscriber<T>() {
            @Override
            public void onNextT(T t) {
                result.value = t;
                result.done = true;
            }

            @Override
            public void onErrorT(String message) {
                result.error = message;
                result.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("no answer", result.done);
        return result;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never collide. The property has to be
        // set before any RetrofitHelper call is made.
        server = new StubServer(0).start();
        System.setProperty(ServerRedirect.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so a later test class never points its calls at a dead
        // port.
        System.clearProperty(ServerRedirect.PROPERTY);
        server.stop();
    }

    /**
     * Logs in the way the app does: checkType "10" asks for a login SMS, and loginType "2" sends
     * the SMS code in the password field. The token is saved in the "userinfo" cache, which is
     * where the header test shows the token header comes from.
     */
    private Session login() throws InterruptedException {
        Map<String, Object> sms = new HashMap<>();
        sms.put("custPhone", PHONE);
        sms.put("checkType", "10");
        assertEquals(Boolean.TRUE, call(new RetrofitHelper().getMntApi().sendMsg(sms)).value);
        LoginRequest request = new LoginRequest();
        LoginRequest.LoginAppDtoBean dto = new LoginRequest.LoginAppDtoBean();
        dto.setCustPhone(PHONE);
        // The server keeps the last code it sent to each phone, so the test never needs to know
        // the code in advance.
        dto.setCustPassword(server.lastSmsCode(PHONE));
        dto.setLoginType("2");
        request.setLoginAppDto(dto);
        Session session = call(new RetrofitHelper().getMntApi().loginApp(request)).value;
        CacheManager.getInstance("userinfo").save("token", session.getToken());
        return session;
    }

    @Test
    public void successfulCallHandsTheValueAndTheTokenIsSent() throws Exception {
        Session session = login();
        assertNotNull(session.getCustId());
        // getMyInfo needs the token the header interceptor adds
        Result<Session> me = call(new RetrofitHelper().getMntApi().getUserInfo(new UserInfoRequest()));
        assertNull(me.error);
        assertEquals(session.getCustId(), me.value.getCustId());
    }

    @Test
    public void expiredTokenSendsServerLogout() throws Exception {
        login();
        AtomicBoolean loggedOut = new AtomicBoolean();
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut.set(true);
            }
        }, new IntentFilter("com.welriren.myapreg.serverLogout"));
        // The receiver is registered before the tokens expire, so the logout broadcast the app
        // sends on that error cannot be missed.
        server.expireTokens();
        Result<Session> me = call(new RetrofitHelper().getMntApi().getUserInfo(new UserInfoRequest()));
        assertEquals("登录已过期，请重新登录", me.error);
        assertTrue(loggedOut.get());
    }

    @Test
    public void otherCodesAndFailedConnectionsGiveTheirMessages() throws Exception {
        LoginRequest request = new LoginRequest();
        LoginRequest.LoginAppDtoBean dto = new LoginRequest.LoginAppDtoBean();
        dto.setCustPhone(PHONE);
        dto.setCustPassword("000000");
        dto.setLoginType("2");
        request.setLoginAppDto(dto);
        // A code the server never sent is rejected with the server's own message, passed through
        // unchanged as the error.
        assertEquals("验证码错误或已失效", call(new RetrofitHelper().getMntApi().loginApp(request)).error);

        // With the server stopped, the connection fails, and the subscriber gets the generic
        // network-failure message rather than an exception.
        server.stop();
        assertEquals("网络请求失败,请重试", call(new RetrofitHelper().getMntApi().loginApp(request)).error);
    }

    @Test
    public void headersCarryTokenAndSignedFacilityInfoExceptOnExemptCalls() throws Exception {
        Map<String, Map<String, String>> seen = new HashMap<>();
        // Bound to loopback on a free port, it records the token, facilityInfo and
        // facilityInfoSign headers of each request by path, and always answers code 0 with no
        // data.
        HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", ex -> {
            Map<String, String> h = new HashMap<>();
            for (String name : new String[]{"token", "facilityInfo", "facilityInfoSign"}) {
                h.put(name, ex.getRequestHeaders().getFirst(name));
            }
            seen.put(ex.getRequestURI().getPath(), h);
            byte[] body = "{\"code\":\"0\",\"message\":\"成功\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        echo.start();
        try {
            System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:" + echo.getAddress().getPort());
            // With an empty cached token, getMyInfo carries no facilityInfo header at all.
            CacheManager.getInstance("userinfo").save("token", "");
            call(new RetrofitHelper().getMntApi().getUserInfo(new UserInfoRequest()));
            assertNull(seen.get("/restPreg/v1.14.0/customer/getMyInfo").get("facilityInfo"));

            CacheManager.getInstance("userinfo").save("token", "tok-1");
            call(new RetrofitHelper().getMntApi().getUserInfo(new UserInfoRequest()));
            Map<String, String> h = seen.get("/restPreg/v1.14.0/customer/getMyInfo");
            assertEquals("tok-1", h.get("token"));
            // facilityInfo is the Base64 of FacilityInfoParam as Gson JSON. The sign is recomputed
            // from the decoded object, so any change to the encoding or the field order shows up
            // here.
            FacilityInfoParam info = new Gson().fromJson(Base64Util.base64Decode(h.get("facilityInfo"), "UTF-8"), FacilityInfoParam.class);
            assertEquals(BaseApplication.getInstance().getPackageName(), info.getAppId());
            assertEquals(Header.getFacilityInfoSign(info), h.get("facilityInfoSign"));

            // getMaxVersion lives under a different API version path. It carries no token even
            // though "tok-1" is still cached, yet it is still signed.
            call(new RetrofitHelper().getMntApi().getMaxVersion(new VersionParam()));
            h = seen.get("/restPreg/V1.5.0/getMaxVersion");
            assertNull(h.get("token"));
            assertFalse(h.get("facilityInfoSign").isEmpty());
        } finally {
            // stop(0) returns at once, without waiting for exchanges still in flight.
            echo.stop(0);
        }
    }

    @Test
    public void handleResultEndsASuccessWithoutValueWithoutError() {
        // A success with no data field: RxJava 3 cannot emit null, so handleResult must complete
        // with no onNext and no error.
        JsonResponse<Boolean> done = new Gson().fromJson("{\"code\":\"0\",\"message\":\"成功\"}",
                new TypeToken<JsonResponse<Boolean>>() { }.getType());
        Observable.just(done).compose(RxUtil.<Boolean>handleResult()).test().assertNoErrors().assertComplete();
    }

    @Test
    public void theSignDigestKeepsItsLeadingZero() {
        // The digest of "a" starts with a zero nibble, so a hex formatting that drops leading
        // zeros would give 31 characters and break the facilityInfoSign check.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", MD5Util.md5Decode32("a"));
    }
}
