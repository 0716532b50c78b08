/*
 * Tests for the home tab of MainActivity after login, read from the server store that the
 * AppTestSupport rule seeds. open logs in, adds a followed doctor, builds the main screen and
 * waits for the member card. A test then writes more records into the store, and reload makes the
 * tab fetch them again. row lays out a RecyclerView so a given position has a bound view that can
 * be read or clicked, and started reads the next activity that was launched.
 */
package com.welriren.myapreg.views.fragment.after.preg;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatActivity;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.stubserver.MineServiceArea;
import com.welriren.stubserver.Store;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab after login: the member's card, tools, the day's tasks, switching family members. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeFragmentNewTest {
    /**
     * Supplies the login, the server and its store, and the helpers shared by all tests.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Kept so reload can pause and resume the main screen after the store has changed.
     */
    private ActivityController<MainActivity> host;
    /**
     * The home fragment's root view, set once the fragment is found in open.
     */
    private View page;

    /** The main screen as the login opens it; its first tab is this page. */
    @Before
    public void open() {
        // The login must come first: the store's user record and custId used below belong to this
        // account.
        app.login();
        // a followed doctor, listed in the home answer's doctors
        JsonObject follow = new JsonObject();
        follow.addProperty("doctorId", "fd1");
        // The follow goes under the user's custId in the doctorFollows collection; as the family
        // test shows, add fills the named id field of the object.
        app.server().store().add(Store.str(app.server().store().user(AppTestSupport.PHONE), "custId"), "doctorFollows", "followId", follow);
        // setup runs create, start and resume, so the home tab is already loading when the call
        // returns.
        host = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // The home fragment is found by type among the activity's fragments; get throws if the tab
        // is not there.
        Fragment home = host.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragmentNew).findFirst().get();
        page = home.getView();
        // The card shows the member's name with the relation in brackets once the home answer
        // arrives.
        waitFor("card", () -> "王麦（本人）".equals(text(page, R.id.tvName)));
    }

    /**
     * Returns the view of the row at position, after scrolling there and measuring and laying out
     * at a fixed 1080 by 4000 size so the adapter binds that row. A position outside the laid-out
     * range has no holder, and the call then fails with a NullPointerException.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The family screen (or another) tells the home tab, which reloads when shown again. */
    private void reload() {
        // The broadcast only marks the tab for a reload; idle lets the receiver run before the
        // pause and resume that show the tab again and start the reload.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("REFRESH_HOME_NEW"));
        AppTestSupport.idle();
        host.pause().resume();
    }

    private static Intent started() {
        // The shadow's queue is consumed one start at a time; it returns null when nothing else
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheWeekOfPregnancyToolsAndTodaysTasks() {
        // A due date 140 days ahead means 280 − 140 = 140 days, or 20 weeks and 0 days, have
        // passed, which is the week shown here.
        assertEquals("当前孕周：孕20周+0天", text(page, R.id.tvSexAge));
        assertEquals("预产期：" + LocalDate.now().plusDays(140), text(page, R.id.tvpostpartumDays));
        // No family member has been added yet, so the switch label offers adding one.
        assertEquals("添加家人", text(page, R.id.tvChangeFamily));
        RecyclerView tools = page.findViewById(R.id.rv_function);
        assertEquals(4, tools.getAdapter().getItemCount());
        // The first of the four tools starts the diet screen.
        click(row(tools, 0).findViewById(R.id.root_view));
        Intent diet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welriren.myapreg.views.activity.diet.DietActivity", diet.getComponent().getClassName());

        View doctor = row(page.findViewById(R.id.rv_doctor), 0);
        assertEquals("李敏", text(doctor, R.id.tv_name));
        // SizeUtils.dp2px turns the 94 dp width into pixels for the screen in use, so the assert
        // holds on any density.
        assertEquals(SizeUtils.dp2px(94), doctor.findViewById(R.id.tvWarned).getLayoutParams().width);

        RecyclerView tasks = page.findViewById(R.id.rv_task);
        assertEquals("记录空腹血糖", text(row(tasks, 0), R.id.tv_taskdesc));
        View knowledge = page.findViewById(R.id.knowledgeNewView);
        assertEquals("孕期如何控制体重", text(row(knowledge.findViewById(R.id.rv_knowledge), 0), R.id.tv_title));
        View questionnaire = page.findViewById(R.id.dailyQuestionnaire);
        assertEquals("今日饮食问卷", text(row(questionnaire.findViewById(R.id.rv_knowledge), 0), R.id.tv_title));

        // another day's tasks
        AppTestSupport.pause();
        // Tapping the date opens a picker; Ui.pick sets yesterday in it, and the tab then loads
        // that day's tasks and shows the date in ISO form.
        click(page.findViewById(R.id.clDate));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        Ui.pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        waitFor("that day", () -> yesterday.toString().equals(text(page, R.id.tvDate)));
    }

    @Test
    public void eachKindOfTaskOpensItsScreenAndADoneOneIsMarked() {
        // The two records written below are done records for today, stored under the user's custId
        // in taskDone.
        Store store = app.server().store();
        // today's breakfast and fasting glucose records are done
        for (String recordType : new String[]{"1", "5"}) {
            JsonObject done = new JsonObject();
            done.addProperty("date", LocalDate.now().toString());
            done.addProperty("taskRecordType", recordType);
            done.addProperty("taskType", "2");
            store.add(Store.str(store.user(AppTestSupport.PHONE), "custId"), "taskDone", "doneId", done);
        }
        // The home answer was already loaded in open, so the tab has to reload to see the new
        // records.
        reload();
        RecyclerView tasks = page.findViewById(R.id.rv_task);
        // Only one of the three meals has a record, so the meals row reads 1/3.
        waitFor("done", () -> text(row(tasks, 1), R.id.tv_record).equals("三餐 1/3"));
        // done: marked, and it opens nothing
        assertEquals(View.VISIBLE, row(tasks, 0).findViewById(R.id.im_complete).getVisibility());
        click(row(tasks, 0));
        // A done task starts nothing, so started returns null.
        assertNull(started());
        String[] screens = {"DietTaskActivity", "SugarTaskActivity", "ActionTaskActivity"};
        // Rows 1 to 3 open the diet, sugar and action task screens in this order; the index is
        // shifted by one because row 0 is the done task.
        for (int i = 0; i < screens.length; i++) {
            click(row(tasks, i + 1));
            assertEquals("com.welriren.myapreg.views.activity.diet." + screens[i], started().getComponent().getClassName());
        }
        click(row(page.findViewById(R.id.knowledgeNewView).findViewById(R.id.rv_knowledge), 0));
        assertEquals("科普详情", started().getStringExtra("title"));
        // The questionnaire card reuses the knowledge list's id, so its list is looked up inside
        // that card.
        RecyclerView forms = page.findViewById(R.id.dailyQuestionnaire).findViewById(R.id.rv_knowledge);
        click(row(forms, 0));
        assertEquals("膳食调查", started().getStringExtra("title"));
        click(row(forms, 1));
        assertEquals("量表", started().getStringExtra("title"));
    }

    @Test
    public void aFollowedDoctorInServiceAndTheManagerOpenTheirChats() {
        Store store = app.server().store();
        // The custId of the logged-in user, which owns the new follow and the bought service.
        String me = Store.str(store.user(AppTestSupport.PHONE), "custId");
        // besides fd1 (followed in open()), the doctor whose service is bought
        JsonObject f = new JsonObject();
        f.addProperty("doctorId", "doc1");
        store.add(me, "doctorFollows", "followId", f);
        // Buying srv1 gives the user a service with doc1, and that service is what makes doc1
        // askable below.
        MineServiceArea.buyService(store, me, "srv1");
        reload();
        RecyclerView doctors = page.findViewById(R.id.rv_doctor);
        // Three rows: fd1 from open, doc1, and the manager.
        waitFor("doctors", () -> doctors.getAdapter().getItemCount() == 3);
        // no service with the first: no question
        assertEquals(View.GONE, row(doctors, 0).findViewById(R.id.tvQuiz).getVisibility());
        assertEquals("王丽华", text(row(doctors, 1), R.id.tv_name));
        // A doctor's chat id is the doctor id with a d_ prefix: doc1 gives d_doc1.
        click(row(doctors, 1).findViewById(R.id.tvQuiz));
        Intent chat = started();
        assertEquals(DocChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d_doc1", chat.getStringExtra("userId"));
        assertEquals("陈晓", text(row(doctors, 2), R.id.tv_name));
        // The manager's row starts the other chat screen, with an h_ prefix on its id.
        click(row(doctors, 2).findViewById(R.id.tvQuiz));
        chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("h_hm1", chat.getStringExtra("userId"));
        // the service bought: its first day of 28
        View service = row(page.findViewById(R.id.rv_service), 0);
        assertEquals("妊娠糖尿病管理服务", text(service, R.id.tv_name));
        // The day count and its suffix sit in two views, so their texts are joined before the
        // compare.
        assertEquals("第1/28天", text(service, R.id.tv_count) + text(service, R.id.tv_right));
    }

    @Test
    public void addingFamilyOpensTheFormThenAChosenChildIsShown() {
        // With no family member yet, this tap opens the form to add one.
        click(page.findViewById(R.id.llChangeFamily));
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welriren.myapreg.views.fragment.mine.family.add.AddEditFamilyActivity", add.getComponent().getClassName());

        Store store = app.server().store();
        JsonObject me = store.user(AppTestSupport.PHONE);
        JsonObject son = new JsonObject();
        son.addProperty("custName", "王小麦");
        son.addProperty("custSex", "1");
        son.addProperty("relationName", "儿子");
        son.addProperty("custBirthday", LocalDate.now().minusYears(1).toString());
        // add fills the son's custId, so the next line can make him the user's default member.
        store.add(Store.str(me, "custId"), "family", "custId", son);
        me.addProperty("defaultMemberId", Store.str(son, "custId"));
        // The card changes only after the tab reloads the home answer.
        reload();
        waitFor("child", () -> "王小麦（儿子）".equals(text(page, R.id.tvName)));
        assertEquals("切换家人", text(page, R.id.tvChangeFamily));
        // A child born a year ago shows the section for children aged 0 to 3.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llBabyAge03).getVisibility());
        assertEquals("0-3岁宝宝成长方案", text(page.findViewById(R.id.flvBabyAge03), R.id.tvFamilyLink));
    }
}
