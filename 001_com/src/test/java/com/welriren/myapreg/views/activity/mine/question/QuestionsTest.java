/*
 * Follows a question to a doctor paid with 麦豆: MakeInquiriesActivity asks it, MyQuestionsActivity
 * lists it and QADetailsActivity shows it with its answer. MineServiceArea sets and reads the
 * balance directly in the server store and writes the answer there, so the tests check the charge
 * and the whole flow with no doctor side. Screens start as the app starts them: actionStart on a
 * host activity, then the Intent recorded for that host (MineB.started) builds the activity.
 */
package com.welriren.myapreg.views.activity.mine.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.question.ask.MakeInquiriesActivity;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;
import com.welriren.myapreg.views.activity.mine.question.main.MyQuestionsActivity;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Questions to doctors, paid with 麦豆. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuestionsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    /** The ask screen as the home page opens it (doctor id and name). */
    private MakeInquiriesActivity ask() {
        // The returned activity has loaded its balance line, so a test can submit at once.
        Activity home = AppTestSupport.host();
        MakeInquiriesActivity.actionStart(home, "doc1", "王丽华");
        MakeInquiriesActivity a = Robolectric.buildActivity(MakeInquiriesActivity.class, MineB.started(home)).setup().get();
        TextView sum = a.findViewById(R.id.tv_make_inquiries_sum);
        AppTestSupport.waitFor("answer", () -> sum.getText().length() > 0);
        return a;
    }

    @Test
    public void askPaidWithBeansThenListAndDetailShowTheAnswer() {
        MineServiceArea.setMaiDou(app.server().store(), MineB.custId(), 12);
        MakeInquiriesActivity a = ask();
        // A balance of 12 with a cost of 5 per question.
        assertEquals("共12麦豆，需要5麦豆", ((TextView) a.findViewById(R.id.tv_make_inquiries_sum)).getText().toString());
        ((EditText) a.findViewById(R.id.et_make_inquiries)).setText("空腹血糖5.6正常吗？");
        AppTestSupport.click(a.findViewById(R.id.tv_other));
        AppTestSupport.waitFor("answer", a::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // 12 minus the cost of 5 leaves 7.
        assertEquals(7, MineServiceArea.maiDou(app.server().store(), MineB.custId()));

        Activity mine = AppTestSupport.host();
        MyQuestionsActivity.actionStart(mine);
        ActivityController<MyQuestionsActivity> list = Robolectric.buildActivity(MyQuestionsActivity.class, MineB.started(mine)).setup();
        ListView lv = list.get().findViewById(R.id.lv_my_questions);
        AppTestSupport.waitFor("answer", () -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("空腹血糖5.6正常吗？", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        // With no answer stored yet, the row shows the unanswered status.
        assertEquals("未回答", ((TextView) row.findViewById(R.id.tv_question_type)).getText().toString());

        // The answer is stored under the question's id before the detail screen opens, so its
        // request finds it.
        String askId = app.server().store().records(MineB.custId(), "questions").get(0).get("id").getAsString();
        MineServiceArea.answerQuestion(app.server().store(), MineB.custId(), askId, "空腹5.6略高，建议复查。");
        AppTestSupport.click(row.findViewById(R.id.cl_item));
        Intent detail = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(QADetailsActivity.class.getName(), detail.getComponent().getClassName());
        QADetailsActivity d = Robolectric.buildActivity(QADetailsActivity.class, detail).setup().get();
        TextView answer = d.findViewById(R.id.tv_answers);
        AppTestSupport.waitFor("answer", () -> answer.getText().length() > 0);
        assertEquals("空腹血糖5.6正常吗？", ((TextView) d.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("空腹5.6略高，建议复查。", answer.getText().toString());
        assertEquals("王丽华", ((TextView) d.findViewById(R.id.tv_qa_details_name_2)).getText().toString());
        // With an answer present the no-answer block is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.ll_no_answer).getVisibility());
    }

    @Test
    public void notEnoughBeansIsRefusedAndEmptyTextNotSent() {
        MineServiceArea.setMaiDou(app.server().store(), MineB.custId(), 3);
        MakeInquiriesActivity a = ask();
        // Text is still empty here: no question is stored.
        AppTestSupport.click(a.findViewById(R.id.tv_other));
        assertTrue(app.server().store().records(MineB.custId(), "questions").isEmpty());

        ((EditText) a.findViewById(R.id.et_make_inquiries)).setText("可以吃水果吗？");
        AppTestSupport.click(a.findViewById(R.id.tv_other));
        // A balance of 3 is below the cost of 5, so the question is refused, the balance stays 3
        // and the screen stays open.
        AppTestSupport.waitFor("answer", () -> "麦豆不足，提问需要5麦豆".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        assertEquals(3, MineServiceArea.maiDou(app.server().store(), MineB.custId()));
        assertTrue(app.server().store().records(MineB.custId(), "questions").isEmpty());
    }

    @Test
    public void emptyListShowsNoDataAndUnansweredDetailSaysSo() {
        Activity mine = AppTestSupport.host();
        MyQuestionsActivity.actionStart(mine);
        MyQuestionsActivity list = Robolectric.buildActivity(MyQuestionsActivity.class, MineB.started(mine)).setup().get();
        // With no questions the no-data block shows and the refresh list is hidden.
        AppTestSupport.waitFor("answer", () -> list.findViewById(R.id.cl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.refreshLayout).getVisibility());

        // Built with no Intent extras, the detail screen shows an error toast and leaves the
        // question empty.
        QADetailsActivity none = Robolectric.buildActivity(QADetailsActivity.class).setup().get();
        assertEquals("发生错误,请返回上一页重新进入", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) none.findViewById(R.id.tv_question)).getText().toString());
    }
}
