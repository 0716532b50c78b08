/*
 * Checks PregnantCalculatorActivity: picking the first day of the last period shows the due date
 * 280 days later and posts it on the EventBus, saving posts it again and closes the screen, and a
 * future day is refused. The test object subscribes itself to the default EventBus before the
 * activity is built and unsubscribes after each test. Every EventMessage posted in between is
 * recorded in posted as "code:data", in order, so the assertions can count and compare posts.
 */
package com.welriren.myapreg.views.activity.mine.info.status.date;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.mylib.base.EventMessage;

import cn.qqtheme.framework.picker.DatePicker;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The due-date calculator (first day of the last period + 280 days; no future day). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PregnantCalculatorActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Filled by onEvent in posting order; after a pick the first entry is "10004:" followed by the
     * due date.
     */
    private final List<Object> posted = new ArrayList<>();
    private PregnantCalculatorActivity calc;
    private View page;

    @Subscribe
    public void onEvent(EventMessage message) {
        // The data is turned into text, so the assertions compare against the ISO form of the
        // LocalDate due date.
        posted.add(message.getCode() + ":" + message.getData());
    }

    @Before
    public void open() {
        // Registering before the activity is built also catches anything posted during setup.
        EventBus.getDefault().register(this);
        calc = Robolectric.buildActivity(PregnantCalculatorActivity.class).setup().get();
        page = calc.getWindow().getDecorView();
    }

    @After
    public void unregister() {
        // Without this the default bus would keep this test instance and deliver to it in later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void dueDateIs280DaysAfterTheLastPeriod() {
        // Forty-five days back is always in the past; with last period day D the due date is D
        // plus 280 days, which here is 235 days from today.
        LocalDate last = LocalDate.now().minusDays(45);
        click(calc.findViewById(R.id.tv_ic));
        Ui.pick(last.getYear(), last.getMonthValue(), last.getDayOfMonth());
        LocalDate due = last.plusDays(280);
        assertEquals(last.toString(), text(page, R.id.tv_firstday));
        assertEquals(String.valueOf(due.getYear()), text(page, R.id.tv_year));
        // Month and day are shown zero-padded to two digits, for example "03".
        assertEquals(String.format("%02d", due.getMonthValue()), text(page, R.id.tv_month));
        assertEquals(String.format("%02d", due.getDayOfMonth()), text(page, R.id.tv_day));
        assertEquals("10004:" + due, posted.get(0));

        click(calc.findViewById(R.id.tv_other));
        assertEquals("10004:" + due, posted.get(1));
        assertTrue(calc.isFinishing());
    }

    @Test
    public void aFutureDayIsRefused() {
        // The listener is taken by reflection so a day after today can be delivered straight to
        // it, past the picker's own range.
        DatePicker picker = ReflectionHelpers.getField(calc, "datePicker");
        DatePicker.OnYearMonthDayPickListener listener = ReflectionHelpers.getField(picker, "listener");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        listener.onDatePicked(String.valueOf(tomorrow.getYear()), String.format("%02d", tomorrow.getMonthValue()),
                String.format("%02d", tomorrow.getDayOfMonth()));
        assertEquals("不能选择未来日期", AppTestSupport.toast());
        // After the refusal the first-day field stays empty and nothing has been posted.
        assertEquals("", text(page, R.id.tv_firstday));
        assertTrue(posted.isEmpty());
        // the picker itself ends its range today: a later day picked comes back as today
        click(calc.findViewById(R.id.tv_ic));
        // 31 December of this year is never earlier than today, so the picker gives back today.
        Ui.pick(LocalDate.now().getYear(), 12, 31);
        assertEquals(LocalDate.now().toString(), text(page, R.id.tv_firstday));
    }

    @Test
    public void savingWithoutAPickPostsNoDueDate() {
        // With no date picked, saving posts nothing but still closes the screen.
        click(calc.findViewById(R.id.tv_other));
        assertTrue(posted.isEmpty());
        assertTrue(calc.isFinishing());
    }
}
