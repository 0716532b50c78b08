package com.welriren.myapreg.views.activity.login.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.mylib.cache.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void passwordLoginStoresSessionTokenAndFlag() {
        app.login();
        assertTrue(CacheManager.getInstance("login").read("isLogin", false));
        assertFalse(CacheManager.getInstance("userinfo").read("token", "").isEmpty());
        assertEquals(AppTestSupport.PHONE, String.valueOf(GreenDaoManager.getInstance().getSession().getCustPhone()));
    }
}
