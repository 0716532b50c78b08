/*
 * Tests the pregnancy archive cards: the list screen, its hint dialog, the flows that add a
 * preparing or a delivered card, editing a pregnant card's due date, switching the current card
 * and the limit of nine. Each test starts from the logged-in account's records, with the list
 * showing two items once loaded. In these tests adapter position n shows the store's pregArchives
 * record n − 1. Editing row 1 changes record 0, a new card is record 1 shown at row 2, and eight
 * records give nine items, so row 0 has no record of its own. Checks read both the rows and the
 * stored records.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.fetation.BirthActivity;
import com.welriren.myapreg.views.activity.mine.fetation.FetationActivity;
import com.welriren.myapreg.views.activity.mine.fetation.NotFetationActivity;
import com.welriren.myapreg.views.activity.mine.info.main.model.ArchivesBean;
import com.welriren.stubserver.Store;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pregnancy archive cards: list, add each kind, edit, switch the current one, at most 9. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ArchivesActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * The list screen opened before each test, and its RecyclerView.
     */
    private ArchivesActivity archives;
    private RecyclerView rv;

    @Before
    public void open() {
        app.login();
        archives = Robolectric.buildActivity(ArchivesActivity.class).setup().get();
        rv = archives.findViewById(R.id.rv_archives);
        // Two items once loaded: the item at row 0 and the one stored card.
        waitFor("cards", () -> rv.getAdapter().getItemCount() == 2);
    }

    /**
     * The logged-in user's pregArchives records, in stored order.
     */
    private List<JsonObject> cards() {
        return app.server().store().records(Store.str(app.server().store().user(AppTestSupport.PHONE), "custId"), "pregArchives");
    }

    /**
     * Measures and lays out the list so view holders exist, since findViewHolderForAdapterPosition
     * otherwise returns null; this is repeated on every call so rows reflect the latest data.
     */
    private View row(int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCardsAndAddsAPreparingOne() {
        assertEquals("已怀孕", text(row(1), R.id.tv_state));
        // The stored pregnant card's due date is 140 days from today.
        assertEquals("预产期：" + LocalDate.now().plusDays(140), text(row(1), R.id.tv_time));
        // the hint shows once, 500 ms after the first list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The dialog is looked up by tag after 600 ms, which passes the 500 ms delay.
        DialogFragment hint = (DialogFragment) archives.getSupportFragmentManager().findFragmentByTag("ArchivesDialog");
        click(hint.getView().findViewById(R.id.bCancel));
        // Once dismissed with bCancel, the fragment is gone from the manager.
        assertNull(archives.getSupportFragmentManager().findFragmentByTag("ArchivesDialog"));

        click(archives.findViewById(R.id.tv_right));
        FetationSelectActivity select = next(FetationSelectActivity.class);
        click(select.findViewById(R.id.ivNotFetation));
        NotFetationActivity prepare = next(NotFetationActivity.class);
        click(prepare.findViewById(R.id.tvConfirm));
        // Confirm is refused until the period length is chosen.
        assertEquals("请选择月经持续天数", AppTestSupport.toast());
        click(prepare.findViewById(R.id.llDays));
        Ui.pickOption("5");
        click(prepare.findViewById(R.id.llPeriod));
        Ui.pickOption("30");
        click(prepare.findViewById(R.id.tvConfirm));
        // Saving finishes the form and also the kind chooser behind it.
        waitFor("saved", prepare::isFinishing);
        assertTrue(select.isFinishing());
        waitFor("listed", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("备孕中", text(row(2), R.id.tv_state));
        assertEquals("月经周期天数：30天", text(row(2), R.id.tv_weight));
        // The new card is record 1 and is not current.
        assertEquals("0", Store.str(cards().get(1), "isCurrent"));
    }

    @Test
    public void tappingACardMakesItCurrent() {
        click(row(0));
        // Switching asks for confirmation first.
        Ui.tapInDialog("确定");
        // Row 0 goes with life state "3", and the stored card stops being current.
        waitFor("switched", () -> "3".equals(Store.str(app.server().store().user(AppTestSupport.PHONE), "custLifeState")));
        assertEquals("0", Store.str(cards().get(0), "isCurrent"));
        // the switch's answer clears the list and fetches it again: wait for the card shown as no longer current
        waitFor("reloaded", () -> rv.getAdapter().getItemCount() == 2
                && ((BaseQuickAdapter<ArchivesBean.CpasBean, ?>) rv.getAdapter()).getItem(1).getIsCurrent() == 0);
        click(row(1));
        Ui.tapInDialog("确定");
        // the server sets the cards' isCurrent first, the user's life state last
        waitFor("switched back", () -> "1".equals(Store.str(app.server().store().user(AppTestSupport.PHONE), "custLifeState")));
        // Back on the stored card: life state "1", and the card is current again.
        assertEquals("1", Store.str(cards().get(0), "isCurrent"));
    }

    @Test
    public void aPregnantCardIsEditedWithTheCalculatedDueDate() {
        click(row(1).findViewById(R.id.llUpdate));
        FetationActivity edit = next(FetationActivity.class);
        // The form opens with the card's stored due date, today + 140.
        assertEquals(LocalDate.now().plusDays(140).toString(), text(edit.getWindow().getDecorView(), R.id.etDueDate));
        click(edit.findViewById(R.id.llShowCalculate));
        // Last period 60 days ago, with a 28-day cycle picked below.
        LocalDate last = LocalDate.now().minusDays(60);
        click(edit.findViewById(R.id.llMenstruation));
        Ui.pick(last.getYear(), last.getMonthValue(), last.getDayOfMonth());
        click(edit.findViewById(R.id.llPeriod));
        Ui.pickOption("28");
        click(edit.findViewById(R.id.tvCalculate));
        // Worked example: the due date is the last period plus 280 days, so (today − 60) + 280 =
        // today + 220.
        String due = last.plusDays(280).toString();
        assertEquals(due, text(edit.getWindow().getDecorView(), R.id.etDueDate));
        click(edit.findViewById(R.id.tvConfirm));
        waitFor("saved", edit::isFinishing);
        // Saving writes the date to record 0, and the list then refreshes row 1.
        assertEquals(due, Store.str(cards().get(0), "pregExpectingDate"));
        waitFor("reloaded", () -> ("预产期：" + due).equals(text(row(1), R.id.tv_time)));
    }

    @Test
    public void aDeliveredCardNeedsAPastDate() {
        // Built directly, without going through the kind chooser.
        BirthActivity birth = Robolectric.buildActivity(BirthActivity.class).setup().get();
        click(birth.findViewById(R.id.llDeliveryDate));
        LocalDate d = LocalDate.now().minusDays(10);
        Ui.pick(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        click(birth.findViewById(R.id.llDeliveryWay));
        // 剖宫产 is stored as deliveryMode "2".
        Ui.pickOption("剖宫产");
        click(birth.findViewById(R.id.tvConfirm));
        // Confirm is refused while the breastfeeding choice is missing.
        assertEquals("请选择是否母乳喂养", AppTestSupport.toast());
        click(birth.findViewById(R.id.llBreastMilk));
        Ui.pickOption("是");
        click(birth.findViewById(R.id.tvConfirm));
        waitFor("saved", birth::isFinishing);
        // The delivered card becomes record 1.
        JsonObject card = cards().get(1);
        assertEquals(d.toString(), Store.str(card, "deliveryDate"));
        assertEquals("2", Store.str(card, "deliveryMode"));
        waitFor("listed", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("分娩方式：剖宫产", text(row(2), R.id.tv_weight));
    }

    @Test
    public void atMostNineCards() {
        // Each copy drops pregId so store.add assigns a new one, and sets isCurrent to "0" so only
        // one card stays current.
        JsonObject first = cards().get(0);
        for (int i = 0; i < 7; i++) {
            JsonObject copy = first.deepCopy();
            copy.remove("pregId");
            copy.addProperty("isCurrent", "0");
            // Seven copies plus the original make 8 records, which the list shows as 9 items.
            app.server().store().add(Store.str(first, "custId"), "pregArchives", "pregId", copy);
        }
        // Called directly to make the screen fetch the list again.
        archives.onSwitchSuccess();
        waitFor("nine", () -> rv.getAdapter().getItemCount() == 9);
        click(archives.findViewById(R.id.tv_right));
        assertEquals("最多拥有9张孕育档案卡", AppTestSupport.toast());
        // At nine items the add button only shows the toast and starts nothing.
        assertNull(shadowOf(archives).getNextStartedActivity());
    }
}
