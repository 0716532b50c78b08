/*
 * Checks the followed-doctors list and a doctor's detail page against the stub server's
 * doctorFollows records for the logged-in user. Before each test one follow of doctor fd1 is
 * stored, so the list has exactly one row. The tests then toggle that follow, from the detail page
 * or from the row itself, and confirm both the shown label and the records left in the store.
 */
package com.welriren.myapreg.views.activity.mine.doctor;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.doctor.details.DoctorDetailActivity;
import com.welriren.myapreg.views.activity.mine.doctor.main.MyDoctorActivity;
import com.welriren.myapreg.views.custom.HorizontalListView;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Followed doctors and a doctor's detail, with follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowedDoctorsTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * custId of the logged-in user, who owns the doctorFollows records.
     */
    private String me;

    @Before
    public void follow() {
        app.login();
        // Read from the store's user record by the support class's phone, so it matches the
        // account that app.login() used.
        me = Store.str(app.server().store().user(AppTestSupport.PHONE), "custId");
        JsonObject f = new JsonObject();
        f.addProperty("doctorId", "fd1");
        // store.add is told that followId is the id field of the new record; only doctorId is set
        // here.
        app.server().store().add(me, "doctorFollows", "followId", f);
    }

    @Test
    public void listOpensTheDetailWhereTheDoctorIsUnfollowedAndFollowedAgain() {
        MyDoctorActivity list = Robolectric.buildActivity(MyDoctorActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_my_doctor);
        waitFor("doctors", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // Asks the adapter for a fresh, detached row instead of a laid-out child, which needs no
        // layout pass.
        View row = lv.getAdapter().getView(0, null, lv);
        // The doctor's name, title, hospital and service are not seeded here, so they are whatever
        // the server holds for fd1.
        assertEquals("李敏", text(row, R.id.tv_name));
        assertEquals("已关注", text(row, R.id.tv_focus_fans));
        click(row.findViewById(R.id.cl_item));
        DoctorDetailActivity detail = next(DoctorDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // The detail loads asynchronously; the name appearing marks the end of that load.
        waitFor("detail", () -> "李敏".equals(text(page, R.id.tv_name)));
        assertEquals("副主任医师", text(page, R.id.tv_position));
        assertEquals("市妇幼保健院", text(page, R.id.tv_address));
        HorizontalListView services = detail.findViewById(R.id.hlv_health_service);
        assertEquals("妊娠糖尿病管理服务", text(services, R.id.tv_item_doctor_details_service));
        assertEquals("已关注", text(page, R.id.tv_focus));

        click(detail.findViewById(R.id.ll_focus));
        // The unfollow is confirmed three ways: the label, the toast and an empty doctorFollows
        // list.
        waitFor("unfollowed", () -> "关注".equals(text(page, R.id.tv_focus)));
        assertEquals("成功取消关注", AppTestSupport.toast());
        assertTrue(app.server().store().records(me, "doctorFollows").isEmpty());
        // Called between the two taps on the same control, as the other tests here do.
        AppTestSupport.pause();
        click(detail.findViewById(R.id.ll_focus));
        waitFor("followed", () -> "已关注".equals(text(page, R.id.tv_focus)));
        // Following again adds a record for fd1; it is found by doctorId because its new followId
        // is not known here.
        assertNotNull(app.server().store().find(me, "doctorFollows", "doctorId", "fd1"));
    }

    @Test
    public void unfollowFromTheList() {
        MyDoctorActivity list = Robolectric.buildActivity(MyDoctorActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_my_doctor);
        waitFor("doctors", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // The click goes to the focus control of a row the adapter has just built.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_focus_fans));
        // A new row is built on every check so the label reflects the adapter's current data, not
        // the view that was clicked.
        waitFor("unfollowed", () -> "关注".equals(text(lv.getAdapter().getView(0, null, lv), R.id.tv_focus_fans)));
        assertTrue(app.server().store().records(me, "doctorFollows").isEmpty());
    }
}
