/*
 * Exercises the GreenDaoManager singleton over the database BaseApplication opens. The session
 * table holds one row, which each setSession replaces. Wiki search history keeps the ten newest
 * entries per user and type and moves a repeated search to the top. Cookbook history keeps the
 * five newest per user without repeats. Lists come back newest first, and as null rather than
 * empty once cleared.
 */
package com.welriren.myapreg.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local database as GreenDaoManager uses it (opened by BaseApplication). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GreenDaoTest {

    private final GreenDaoManager db = GreenDaoManager.getInstance();

    @Test
    public void sessionIsStoredAsTheOnlyRowAndReadBack() {
        Session first = new Session();
        first.setCustId("c-1");
        first.setCustSex("2");
        db.setSession(first);
        Session session = new Session();
        session.setCustId("c-2");
        session.setCustSex("2");
        session.setDefaultMemberId("m-2");
        session.setCustPhone(13800001111L);
        db.setSession(session);
        // Read through the DAO directly, bypassing the manager, so the row count shows the first
        // session was replaced rather than added to.
        List<Session> rows = GreenDaoManager.getDaoSession(BaseApplication.getInstance()).getSessionDao().queryBuilder().list();
        assertEquals(1, rows.size());
        assertEquals("c-2", rows.get(0).getCustId());
        assertEquals(13800001111L, rows.get(0).getCustPhone());
        assertEquals("m-2", GreenDaoManager.findMemberId());
    }

    @Test
    public void wikiHistoryKeepsTheTenNewestAndClears() throws Exception {
        // Times run from now+0 to now+11 ms, so the entry with index 11 is newest. Only ten are
        // kept: indexes 11 down to 2 remain, and 0 and 1 are dropped.
        for (int i = 0; i < 12; i++) {
            db.addWikiSearchBean(new WikiSearchBean(null, "u1", "词" + i, WikiSearchBean.TYPE_DRUG, System.currentTimeMillis() + i));
        }
        // Same word for another user; it must stay separate and survive the clearing of u1's
        // history.
        db.addWikiSearchBean(new WikiSearchBean(null, "u2", "词0", WikiSearchBean.TYPE_DRUG, 1L));
        List<WikiSearchBean> list = db.getWikiSearchBean("u1", WikiSearchBean.TYPE_DRUG);
        assertEquals(10, list.size());
        assertEquals("词11", list.get(0).getSearch());
        assertEquals("词2", list.get(9).getSearch());
        // searching again moves it to the top
        Thread.sleep(20);
        // The re-added entry is given time 0 yet is expected first. The pause before it lets the
        // clock pass the earlier stamps, which ran up to 11 ms ahead of it.
        db.addWikiSearchBean(new WikiSearchBean(null, "u1", "词3", WikiSearchBean.TYPE_DRUG, 0L));
        assertEquals("词3", db.getWikiSearchBean("u1", WikiSearchBean.TYPE_DRUG).get(0).getSearch());
        db.clearWikiSearchBeanByType("u1", WikiSearchBean.TYPE_DRUG);
        assertNull(db.getWikiSearchBean("u1", WikiSearchBean.TYPE_DRUG));
        assertEquals(1, db.getWikiSearchBean("u2", WikiSearchBean.TYPE_DRUG).size());
    }

    @Test
    public void cookBookHistoryKeepsTheFiveNewestWithoutRepeatsAndClears() {
        for (int i = 0; i < 7; i++) {
            db.addCookBookSearch(new CookBookSearch(null, "u1", "菜" + i));
        }
        // A repeat of the newest search adds no row, so the five kept are indexes 6 down to 2.
        db.addCookBookSearch(new CookBookSearch(null, "u1", "菜6"));
        List<CookBookSearch> list = db.getMyCookBookSearch("u1");
        assertEquals(5, list.size());
        assertEquals("菜6", list.get(0).getSearch());
        assertEquals("菜2", list.get(4).getSearch());
        db.delCookBookSearch(list.get(0));
        assertEquals("菜5", db.getMyCookBookSearch("u1").get(0).getSearch());
        db.delAllCookBookSearch("u1");
        assertNull(db.getMyCookBookSearch("u1"));
    }
}
