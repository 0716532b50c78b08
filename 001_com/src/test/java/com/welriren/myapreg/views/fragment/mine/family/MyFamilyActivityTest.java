/*
 * Drives MyFamilyActivity and the add and edit screen it starts, checking both the list rows and
 * the logged-in user's family records in the server store. Setup waits until the list holds only
 * the user's own row. addSon then fills the add screen field by field and saves, after which the
 * list reloads with a second row and the user's defaultMemberId moves to the new member. Rows are
 * bound by forcing a layout of the RecyclerView, and store reads go through members() under the
 * store's lock.
 */
package com.welriren.myapreg.views.fragment.mine.family;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.stubserver.Store;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Family members: list, add, edit, delete, choose. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyFamilyActivityTest {
    /**
     * The add and the modify buttons both start this one class, and Ui.next is given it to find
     * the screen that was started.
     */
    private static final String EDIT = "com.welriren.myapreg.views.fragment.mine.family.add.AddEditFamilyActivity";

    @Rule
    public AppTestSupport app = new AppTestSupport();
    private Activity family;
    private RecyclerView rv;
    private String custId;

    @Before
    public void open() {
        app.login();
        // The user's custId keys the family records, and defaultMemberId returns to it when the
        // user's own row is chosen.
        custId = Store.str(app.server().store().user(AppTestSupport.PHONE), "custId");
        family = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        rv = family.findViewById(R.id.rv);
        // Tests rely on position 0 being the user and the first added member landing at position
        // 1.
        waitFor("me", () -> rv.getAdapter().getItemCount() == 1);
    }

    private View row(int position) {
        // Measuring and laying out at a fixed 1080 by 4000 size binds the view holders before they
        // are looked up. findViewHolderForAdapterPosition returns null for a position with no
        // bound holder, which would throw here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Read under the store's lock: the list's choice of a new member may still be on its way to the server. */
    private List<JsonObject> members() {
        synchronized (app.server().store()) {
            return app.server().store().records(custId, "family");
        }
    }

    /**
     * Text of a picker field is the tvEt view inside the compound view with the given id; input()
     * reads its et view instead, the one that is typed into.
     */
    private static TextView field(Activity a, int id) {
        return a.findViewById(id).findViewById(R.id.tvEt);
    }

    private static TextView input(Activity a, int id) {
        return a.findViewById(id).findViewById(R.id.et);
    }

    /** Adds a son born two years ago, as the add screen is filled in. */
    private Activity addSon(String name) {
        click(family.findViewById(R.id.llAdd));
        Activity add = Ui.next(EDIT);
        // Saving with nothing filled in must be refused, and the relation is the first thing asked
        // for.
        click(add.findViewById(R.id.tvSave));
        assertEquals("请选择与本人关系", AppTestSupport.toast());
        // the relations come from the server when the screen opens; the picker shows them
        waitFor("relations", () -> ReflectionHelpers.getField(ReflectionHelpers.getField(add, "mPresenter"), "relations") != null);
        click(field(add, R.id.fetRelation));
        Ui.pickOption("儿子");
        input(add, R.id.fetName).setText(name);
        // Born exactly two years ago, so the list later shows the age as 2.
        LocalDate birthday = LocalDate.now().minusYears(2);
        click(field(add, R.id.fetBirthday));
        Ui.pick(birthday.getYear(), birthday.getMonthValue(), birthday.getDayOfMonth());
        // The weight is never typed: it must already read 12.0 once the birthday is picked.
        assertEquals("12.0", field(add, R.id.fetBabyWeight).getText().toString());
        click(field(add, R.id.fetBabyNation));
        Ui.pickOption("汉族");
        // The add screen is returned so callers can wait for it to finish, the sign that the save
        // went through.
        click(add.findViewById(R.id.tvSave));
        return add;
    }

    @Test
    public void addsASonWhoBecomesTheChosenMember() {
        assertEquals("王麦（本人）", text(row(0), R.id.tvName));
        // The expected age is worked out at run time as the whole years between the fixed birthday
        // and today, so the assertion keeps holding as the years pass.
        assertEquals("女 " + Period.between(LocalDate.of(1993, 5, 20), LocalDate.now()).getYears() + "岁", text(row(0), R.id.tvDescription));
        Activity add = addSon("王小麦");
        waitFor("added", add::isFinishing);
        assertEquals("添加成功", AppTestSupport.toast());
        // The user's own row is not a family record, so the son is the first and only one. custSex
        // 1 goes with the son relation.
        JsonObject son = members().get(0);
        assertEquals("儿子", Store.str(son, "relationName"));
        assertEquals("1", Store.str(son, "custSex"));
        // the list chooses the new member and reloads
        waitFor("listed", () -> rv.getAdapter().getItemCount() == 2);
        // defaultMemberId changes only once the list's choice reaches the server, hence a separate
        // wait on the store.
        waitFor("chosen", () -> Store.str(son, "custId").equals(Store.str(app.server().store().user(AppTestSupport.PHONE), "defaultMemberId")));
        assertEquals("王小麦（儿子）", text(row(1), R.id.tvName));
        assertEquals("2岁", text(row(1), R.id.tvDescription));
    }

    @Test
    public void editsAMemberAndDeletesIt() {
        waitFor("added", addSon("王小麦")::isFinishing);
        waitFor("listed", () -> rv.getAdapter().getItemCount() == 2);
        click(row(1).findViewById(R.id.ivModify));
        Activity edit = Ui.next(EDIT);
        // The edit screen loads the member before the name is changed, so the test waits for the
        // loaded name first.
        waitFor("loaded", () -> "王小麦".equals(input(edit, R.id.fetName).getText().toString()));
        assertEquals("修改家人信息", text(edit.getWindow().getDecorView(), R.id.tvTitle));
        input(edit, R.id.fetName).setText("王麦麦");
        click(edit.findViewById(R.id.tvSave));
        waitFor("edited", edit::isFinishing);
        // The store already holds the new name when the screen finishes; the list row follows
        // after its reload.
        assertEquals("王麦麦", Store.str(members().get(0), "custName"));
        waitFor("reloaded", () -> "王麦麦（儿子）".equals(text(row(1), R.id.tvName)));

        // Deleting the user's own row is refused with a toast and nothing changes; the son's row
        // is then deleted.
        click(row(0).findViewById(R.id.tvDelete));
        assertEquals("无法删除本人", AppTestSupport.toast());
        click(row(1).findViewById(R.id.tvDelete));
        waitFor("deleted", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("成员删除成功", AppTestSupport.toast());
        assertTrue(members().isEmpty());
    }

    @Test
    public void tappingAMemberChoosesItForTheHomeTab() {
        waitFor("added", addSon("王小麦")::isFinishing);
        waitFor("listed", () -> rv.getAdapter().getItemCount() == 2);
        AppTestSupport.pause();
        // A one-element array lets the anonymous receiver record that the broadcast arrived.
        boolean[] refreshed = {false};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("REFRESH_HOME_NEW"));
        // Tapping the user's own row chooses it: the screen finishes, REFRESH_HOME_NEW is sent,
        // and defaultMemberId goes back from the son to the user.
        click(row(0).findViewById(R.id.clItem));
        waitFor("chosen", family::isFinishing);
        assertTrue(refreshed[0]);
        assertEquals(custId, Store.str(app.server().store().user(AppTestSupport.PHONE), "defaultMemberId"));
    }
}
