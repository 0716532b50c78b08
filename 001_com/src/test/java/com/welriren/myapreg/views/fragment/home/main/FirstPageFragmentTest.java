/*
 * Hosts the older home fragment in the test host activity. Before that, it seeds the stub server
 * with a bean count and one unread question message, then checks what the page shows for the
 * logged-in user. commitNow adds the fragment synchronously, so its view can be read right away.
 * The shown data still arrives later, hence the wait on the day count.
 */
package com.welriren.myapreg.views.fragment.home.main;

import static com.welriren.myapreg.AppTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.HomeScreens;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.MineServiceArea;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older home page: no screen of the app hosts it, so the test hosts it in a plain screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FirstPageFragmentTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void showsThePregnancyDaysBeansAndUnreadMessagesOfTheUser() {
        app.login();
        MineServiceArea.setMaiDou(app.server().store(), CacheManager.getCustId(), 12);
        JsonObject unread = new JsonObject();
        unread.addProperty("msgReadState", "0");
        // One question message with msgReadState 0 is expected to make R.id.img visible below.
        HomeScreens.give(app, "questionMsgs", "id", unread);
        FragmentActivity host = AppTestSupport.host();
        FirstPageFragment home = new FirstPageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View page = home.getView();
        TextView days = page.findViewById(R.id.tv_numday);
        waitFor("the home data", () -> days.length() > 0);
        // the user's baby is due in 140 days: today is day 140 of the pregnancy
        assertEquals("140", days.getText().toString());
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        // The dates are built from today, so the expected row holds on any run day.
        LocalDate today = LocalDate.now();
        // Day 140 is 20 weeks plus 0 days. The day before, 139, is 19 weeks plus 6, and the day
        // after is 20 weeks plus 1; each is paired with its MM-dd date.
        assertEquals(Arrays.asList("孕19周+6天", today.minusDays(1).format(md), "孕20周+0天", today.format(md),
                "孕20周+1天", today.plusDays(1).format(md)), texts(page.findViewById(R.id.recyclerView_Pregnant_status)));
        // The 12 beans seeded on the server are shown as they are.
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_maidou_num)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img).getVisibility());
        // no service bought: the introduction banner instead of the service's panels
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_zhanwei).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_function).getVisibility());
    }
}
