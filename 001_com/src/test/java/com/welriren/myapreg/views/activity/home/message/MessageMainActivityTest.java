/*
 * Tests the message centre, reached both as MessageMainActivity and as the main screen's fourth
 * tab. Each kind's entry is clicked and the started activity is taken with next. The last test
 * seeds unread reminders and an unread question, then reads the counts shown beside the kinds. It
 * reads one doctor's reminders on his page and pauses and resumes the main screen. The counts must
 * be requested again on resume and come back lower.
 */
package com.welriren.myapreg.views.activity.home.message;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.give;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.message.answer.DynamicAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.consume.main.ConsumeMsgActivity;
import com.welriren.myapreg.views.activity.home.message.interaction.DynamicInteractionActivity;
import com.welriren.myapreg.views.activity.home.message.main.MessageMainActivity;
import com.welriren.myapreg.views.activity.home.message.message.NewMessageActivity;
import com.welriren.myapreg.views.activity.home.message.question.AskAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.home.message.warn.main.ToldMsgActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.fragment.message.main.MessageFragment;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The message centre (MessageMainActivity, and the main screen's 消息 tab): each kind of message opens its screen;
 * the system messages screen lists nothing; the unread count of each kind beside it, asked again when it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageMainActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void eachKindOpensItsScreen() {
        app.login();
        MessageMainActivity a = Robolectric.buildActivity(MessageMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageMainActivity.class)).setup().get();
        // idle runs pending looper work, so the initial requests and view updates finish before
        // the texts are read.
        idle();
        // texts joins the visible texts under the content view with "|". The leading "<" is the
        // back button, and no counts appear because nothing was seeded.
        assertEquals("<|消息|系统消息|消费消息|叮嘱消息|问答消息|问答|互动", texts(a.findViewById(android.R.id.content)));
        // Each entry pairs a view id with the activity its click must start.
        Object[][] rows = {
                {R.id.tv_consume_msg, ConsumeMsgActivity.class}, {R.id.tv_told_msg, ToldMsgActivity.class},
                {R.id.tv_ask_msg, AskAnswerActivity.class}, {R.id.tv_answer_msg, DynamicAnswerActivity.class},
                {R.id.tv_interaction_msg, DynamicInteractionActivity.class}};
        for (Object[] r : rows) {
            // next is called after every click, so each started screen is taken before the
            // following click.
            click(a.findViewById((Integer) r[0]));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) r[1];
            next(type);
        }
        // the system messages: a stub screen of the first commit that asks for nothing and lists nothing
        click(a.findViewById(R.id.tv_sys_msg));
        // This entry opens NewMessageActivity, checked through its title and an empty list.
        NewMessageActivity system = next(NewMessageActivity.class);
        assertEquals("消息", texts(system.findViewById(R.id.tv_title)));
        assertEquals(Collections.emptyList(), rows((RecyclerView) system.findViewById(R.id.recyclerView)));
    }

    @Test
    public void theMainScreensMessageTabIsTheMessageCentre() {
        app.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        // Child 3 of the tab bar is the fourth tab, the messages tab.
        click(((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(3));
        // The tab hosts a MessageFragment, which shows the same kinds as MessageMainActivity but
        // without its title bar.
        MessageFragment tab = AppTestSupport.fragment(main, MessageFragment.class);
        assertEquals("系统消息|消费消息|叮嘱消息|问答消息|问答|互动", texts(tab.getView()));
        click(tab.getView().findViewById(R.id.tv_told_msg));
        next(ToldMsgActivity.class);
    }

    @Test
    public void theUnreadCountsBesideTheKindsAndLowerOnceOneIsRead() {
        app.login();
        // Two reminders from two doctors, both unread, should show a reminder count of 2.
        for (String doctor : new String[]{"d501", "d502"}) {
            JsonObject e = new JsonObject();
            e.addProperty("doctorId", doctor);
            e.addProperty("messageContent", "按时测血糖");
            give(app, "exhorts", "id", e);
        }
        JsonObject question = new JsonObject();
        question.addProperty("mbContent", "血糖高怎么吃");
        // One question with read false should show a count of 1 beside the question kind.
        question.addProperty("read", false);
        give(app, "questions", "id", question);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        click(((ViewGroup) main.get().findViewById(R.id.ll_main_tab)).getChildAt(3));
        View tab = AppTestSupport.fragment(main.get(), MessageFragment.class).getView();
        // The counts come from requests made after the tab shows, so the test waits for the exact
        // joined text.
        waitFor("counts", () -> texts(tab).equals("系统消息|消费消息|叮嘱消息|2|问答消息|1|问答|互动"));

        // one doctor's reminder read on his page: back on the tab, one reminder is left unread
        click(tab.findViewById(R.id.tv_told_msg));
        RecyclerView doctors = next(ToldMsgActivity.class).findViewById(R.id.rv_told_msg);
        waitFor("doctors", () -> doctors.getAdapter().getItemCount() == 2);
        // Opening the first doctor's reminder page loads his one reminder, and the next check
        // shows that loading counted it as read.
        click(row(doctors, 0));
        RecyclerView reminders = next(ToldMsgRecordActivity.class).findViewById(R.id.rv_told_record);
        waitFor("read", () -> reminders.getAdapter().getItemCount() == 1);
        // pause then resume makes the tab ask for the counts again. The reminder count drops to 1,
        // and the question count stays 1.
        main.pause().resume();
        waitFor("lower count", () -> texts(tab).equals("系统消息|消费消息|叮嘱消息|1|问答消息|1|问答|互动"));
    }
}
