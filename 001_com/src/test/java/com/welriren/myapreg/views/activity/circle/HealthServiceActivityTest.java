/*
 * Tests the health service list using the FindTests helpers: started returns the next launched
 * intent or null, and row and text read a laid-out row. The first test goes through the screen's
 * own launch method and builds the screen from the intent it started, then checks a plainly priced
 * row, a running countdown and an ended one, and the page a tap opens. The second puts a service
 * with no id at the front of the store's shared "healthServices" list and expects a toast and no
 * launch. Both tests end by pausing, stopping and destroying the controller.
 */
package com.welriren.myapreg.views.activity.circle;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.fragment.find.FindTests.row;
import static com.welriren.myapreg.views.fragment.find.FindTests.started;
import static com.welriren.myapreg.views.fragment.find.FindTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The health service list: prices, countdowns of limited services, a service's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthServiceActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void servicesWithPricesAndCountdowns() {
        app.login();
        HealthServiceActivity.launch(AppTestSupport.host());
        Intent intent = started();
        assertEquals(HealthServiceActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent launch produced, so the extras launch writes
        // are part of the test.
        ActivityController<HealthServiceActivity> controller = Robolectric.buildActivity(HealthServiceActivity.class, intent).setup();
        RecyclerView rv = controller.get().findViewById(R.id.recycler);
        // the list is asked for the logged-in user (the server answers no one else)
        waitFor("services", () -> rv.getAdapter().getItemCount() == 3);

        View plain = row(rv, 0);
        assertEquals("营养师一对一", text(plain, R.id.tvTitle));
        // A plain row shows both the discounted price and the original price.
        assertEquals("优惠价￥99", text(plain, R.id.tvDiscounts));
        assertEquals("原价￥199", text(plain, R.id.tvPrice));

        // a running countdown: days left, places taken
        waitFor("countdown", () -> !text(row(rv, 1), R.id.tvDays).isEmpty());
        View running = row(rv, 1);
        assertEquals("￥49", text(running, R.id.tvDiscounts));
        assertEquals(View.GONE, running.findViewById(R.id.tvPrice).getVisibility());
        // The limited service has not ended, so days is not "00"; 18 of 30 places are taken, and
        // 30 is the progress bar's maximum.
        assertNotEquals("00", text(running, R.id.tvDays));
        assertEquals("18", text(running, R.id.tvProgressNum));
        assertEquals(30, ((ProgressBar) running.findViewById(R.id.progressBar)).getMax());
        // an ended one shows zeros and no price
        View ended = row(rv, 2);
        // An ended service shows its countdown at zeros and a price of "￥0".
        assertEquals("00", text(ended, R.id.tvSecond));
        assertEquals("￥0", text(ended, R.id.tvDiscounts));

        click(running);
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Tapping the running service opens its page with id s2 in "param2".
        assertEquals("s2", page.getStringExtra("param2"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aServiceWithoutIdOpensNothing() {
        app.login();
        JsonObject odd = new JsonObject();
        odd.addProperty("serviceName", "待上架服务");
        odd.addProperty("serviceType", 2);
        // Added at index 0 so it becomes the first row, making four rows in all.
        app.server().store().shared("healthServices").add(0, odd);
        ActivityController<HealthServiceActivity> controller = Robolectric.buildActivity(HealthServiceActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.recycler);
        waitFor("services", () -> rv.getAdapter().getItemCount() == 4);
        // Consumes any intent started during setup, so the assertNull below sees only what the tap
        // starts.
        started();
        click(row(rv, 0));
        // A tap on the row with no id only shows this toast.
        assertEquals("服务ID为空", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        controller.pause().stop().destroy();
    }
}
