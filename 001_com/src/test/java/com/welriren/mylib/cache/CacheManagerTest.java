/*
 * Exercises CacheManager, whose getInstance(name) selects a named store. Values stay under the
 * name they were saved with, and a save with a time limit expires. The saved user info is read
 * back as the logged-in customer, also through CustManager and the older SPUtil calls.
 */
package com.welriren.mylib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.utils.SPUtil;
import com.welriren.mylib.user.CustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The key-value cache and the logged-in user it holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CacheManagerTest {

    @Test
    public void valueSavedUnderANameIsReadBackFromThatNameOnly() {
        CacheManager.getInstance("MethodId").save("m1", "plan-7");
        CacheManager.getInstance("login").save("isFirst", false);
        assertEquals("plan-7", CacheManager.getInstance("MethodId").read("m1", null));
        // The key m1 exists only in MethodId, so the login store returns the given default, null.
        assertNull(CacheManager.getInstance("login").read("m1", null));
        // The default true is returned only for an absent key; the saved false wins.
        assertFalse(CacheManager.getInstance("login").read("isFirst", true));
        // the old callers: initSharePreferences points the shared instance, getInstance() keeps it
        SPUtil.setFirstTime(true);
        assertTrue(CacheManager.getInstance("firstTime").read("firstTime", false));
        assertTrue(SPUtil.isFirstTime());
    }

    @Test
    public void aValueExpiresAfterItsCacheTime() throws Exception {
        CacheManager cache = CacheManager.getInstance("isFull");
        // The third argument is the lifetime in milliseconds; the save without it does not expire
        // within this test.
        cache.save("short", "1", 50);
        cache.save("forever", "2");
        assertEquals("1", cache.read("short", "none"));
        // 80 ms leaves a margin past the 50 ms lifetime.
        Thread.sleep(80);
        assertEquals("none", cache.read("short", "none"));
        assertEquals("2", cache.read("forever", "none"));
    }

    @Test
    public void storedSessionIsTheLoggedInUser() {
        Session session = new Session();
        session.setCustId("c-42");
        session.setCustName("王芳");
        session.setCustPhone(13800001111L);
        CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
        CacheManager.getInstance("login").save("isLogin", true);
        // getCustId reads the user store whichever store was chosen last
        assertEquals("c-42", CacheManager.getCustId());
        assertEquals("王芳", CacheManager.getCustomer().getCustName());
        // The phone was set as a long and is read back as its decimal string.
        assertEquals("13800001111", CacheManager.getCustomer().getCustPhone());
        // CustManager reads the same stored user, so it reports the same custId.
        assertEquals("c-42", CustManager.getInstance(BaseApplication.getInstance()).getCustomer().getCustId());
    }
}
