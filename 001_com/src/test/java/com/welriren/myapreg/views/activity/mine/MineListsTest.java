/*
 * Calls the presenters of the assessment, course, study-record and waiting-order screens directly,
 * with a java.lang.reflect.Proxy standing in for each view interface. The proxy records each
 * callback in calls, keyed by method name, and answer() waits for that key and then removes it.
 * That way a later call to the same callback is awaited afresh, and a key left absent proves the
 * callback never came. Server data is prepared through MineServiceArea on the shared Store before
 * each presenter call.
 */
package com.welriren.myapreg.views.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.views.activity.mine.consultation.detail.impl.ConsultWaitAcceptPresenter;
import com.welriren.myapreg.views.activity.mine.consultation.detail.impl.ConsultWaitAcceptView;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChangeChapterBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChapterDetailBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.CourseDetailPresenter;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.CourseDetailView;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.PublishLearnRequest;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordBean;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordPresenter;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordView;
import com.welriren.myapreg.views.activity.mine.testing.MyTestingPresenter;
import com.welriren.myapreg.views.activity.mine.testing.MyTestingView;
import com.welriren.myapreg.views.activity.mine.testing.model.MyTestingResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.stubserver.MineServiceArea;
import com.welriren.stubserver.Store;
import com.trello.rxlifecycle4.RxLifecycle;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The presenters of the screens that stay out of the build until the screens they open are in (assessments, course
 * player and study record, waiting order): what they hand their screen from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MineListsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Maps a callback name to its first argument, or TRUE for a call without arguments. A repeated
     * callback overwrites the earlier value until answer() removes it.
     */
    private final Map<String, Object> calls = new HashMap<>();
    private Store store;

    @Before
    public void setUp() {
        app.login();
        store = app.server().store();
    }

    /** A screen that keeps the first argument of each callback it gets. */
    @SuppressWarnings("unchecked")
    private <V> V screen(Class<V> type) {
        // bindToLife binds to Observable.never(), so no request is ever cut short by a lifecycle.
        // hashCode and equals are identity-based, so the proxy behaves as one object wherever
        // presenters store or compare it. Every other method is recorded and returns null, so a
        // callback that returns a primitive would fail on unboxing.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "bindToLife":
                    return RxLifecycle.bind(Observable.never());
                case "getActContext":
                    return RuntimeEnvironment.getApplication();
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    // A null first argument is stored as the string "null", so a callback with a
                    // null argument can be awaited and compared like any other value.
                    calls.put(m.getName(), args == null ? Boolean.TRUE : args[0] == null ? "null" : args[0]);
                    return null;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T answer(String callback) {
        // Removing the value means a second answer() for the same callback waits for a new call.
        AppTestSupport.waitFor("answer", () -> calls.containsKey(callback));
        return (T) calls.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private <B> List<B> page(String callback) {
        // Paged callbacks carry a PagerBean; only its list is checked.
        return ((PagerBean<B>) answer(callback)).getList();
    }

    @Test
    public void assessments() {
        // Adds assessment "as1" with state "2" for this user, which the first page must return.
        MineServiceArea.addAssessment(store, MineB.custId(), "as1", "2");
        Map<String, Object> request = new HashMap<>();
        request.put("page", 1);
        request.put("size", 10);
        request.put("custId", MineB.custId());
        new MyTestingPresenter(screen(MyTestingView.class)).getMyAssessPageList(request);
        List<MyTestingResponse> tests = page("onPagerLoadResult");
        assertEquals("孕期抑郁自评量表", tests.get(0).getCourseName());
        assertEquals("2", tests.get(0).getState());
        // A custId that is not the logged-in user's makes the server refuse with 用户信息不匹配,
        // delivered through onPagerLoadError.
        request.put("custId", "0"); // someone else's
        new MyTestingPresenter(screen(MyTestingView.class)).getMyAssessPageList(request);
        assertEquals("用户信息不匹配", answer("onPagerLoadError"));
    }

    @Test
    public void paidCourseChaptersLockedUntilBoughtAndStudyRecorded() {
        // One presenter is reused throughout, so the before and after buying states are seen
        // through the same object.
        CourseDetailPresenter player = new CourseDetailPresenter(screen(CourseDetailView.class));
        player.chapterPageDetail(MineB.custId(), "c1", "", "");
        ChapterDetailBean locked = answer("fetchDetail");
        assertFalse(locked.getHasBuy());
        assertEquals(Integer.valueOf(1), locked.getCoursePayType());
        // An unbought paid course still lets the first resource be watched as a trial; the second
        // is locked.
        assertTrue(locked.getResourceList().get(0).getCanWatch()); // free trial
        assertFalse(locked.getResourceList().get(1).getCanWatch());
        assertEquals("https://media.service.example/course/c1-1.mp4", locked.getResourceVo().getResVideo());

        player.changeChapter(MineB.custId(), "c1", "c1-2");
        // The refusal is shown as a toast only; the next line proves no chapter detail reached the
        // screen.
        AppTestSupport.waitFor("answer", () -> "购买课程后才能学习该章节".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(calls.containsKey("fetchChapterDetail"));

        // After buying, the same chapter change succeeds and returns the chapter's audio resource.
        MineServiceArea.buyCourse(store, MineB.custId(), "c1");
        player.changeChapter(MineB.custId(), "c1", "c1-2");
        ChangeChapterBean chapter = answer("fetchChapterDetail");
        assertTrue(chapter.getCanWatch());
        assertEquals("https://media.service.example/course/c1-2.mp3", chapter.getResVoice());

        PublishLearnRequest learnt = new PublishLearnRequest();
        learnt.setCustId(MineB.custId());
        learnt.setCourseId("c1");
        learnt.setChapterId("c1-2");
        learnt.setResourceId("r12");
        learnt.setResourceType("2");
        learnt.setLearnTime("125");
        learnt.setLearnProgress("40");
        // Records 125 learned seconds at 40 percent on chapter c1-2; the server answers with a
        // plain success callback.
        player.publishLearnHistory(learnt);
        assertEquals(Boolean.TRUE, answer("publishLearnHistoryResult"));
        player.chapterPageDetail(MineB.custId(), "c1", "", "");
        // The detail now shows the course as bought and resumes at the recorded chapter, with the
        // recorded learn time.
        ChapterDetailBean bought = answer("fetchDetail");
        assertTrue(bought.getHasBuy());
        assertEquals("早餐这样搭配", bought.getResourceVo().getResTitle()); // resumes where the record is
        assertEquals("125", bought.getLearnTime());

        // Page 1 of the learning history lists the chapter just recorded, with course state 1.
        new StudyRecordPresenter(screen(StudyRecordView.class)).getLearnHistoryPageInfo(MineB.custId(), 1);
        List<StudyRecordBean> records = page("onPagerLoadResult");
        assertEquals("早餐这样搭配", records.get(0).getChapteName());
        assertEquals(1, records.get(0).getCourseState());
    }

    @Test
    public void theWaitingOrder() {
        // An order that is placed and then paid is in state "3" with no chat messages yet.
        String code = MineServiceArea.placeConsultOrder(store, MineB.custId(), "doc1", 1, "想问饮食");
        MineServiceArea.payConsultOrder(store, MineB.custId(), code);
        ConsultWaitAcceptPresenter waiting = new ConsultWaitAcceptPresenter(screen(ConsultWaitAcceptView.class));
        waiting.getOrderDetailAndMsg(MineB.custId(), "d_doc1", code);
        OrderDetailAndMsgBean order = answer("showResult");
        assertEquals("3", order.getOderState());
        assertTrue(order.getAdvisoryChatHistoryList().isEmpty());
        // An unknown order code delivers basicData with a null argument (stored as "null").
        // showResult was already removed above, so null here means it was not called again.
        waiting.getOrderDetail("ZX0");
        assertEquals("null", answer("basicData"));
        assertNull(calls.get("showResult"));
    }
}
