/*
 * Opens the course share card the way the course page does, through ShareCourseActivity.launch
 * from a host activity, then checks the card's texts, the share dialog and the save-to-album menu.
 * setUp logs in, so the card shows the user's name. Course c1 is known and loads; for the unknown
 * course nope, both sharing and saving are refused with toasts.
 */
package com.welriren.myapreg.views.activity.courseshare;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.ushare.ShareBottomDialog;
import com.welriren.myapreg.views.activity.mine.MineB;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The course share card: shown, shared, saved as an image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareCourseActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    /** The card as the course page opens it. */
    private ShareCourseActivity open(String courseId) {
        Activity host = AppTestSupport.host();
        ShareCourseActivity.launch(host, courseId);
        // MineB.started(host) returns the Intent that launch sent, so the card is built with
        // exactly the extras launch put on it rather than with a hand-made Intent.
        return Robolectric.buildActivity(ShareCourseActivity.class, MineB.started(host)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ShareBottomDialog shareDialog(ShareCourseActivity a) {
        // The share sheet is a fragment of the card's own manager; null here means tapping 分享
        // added none, which the unknown-course test asserts.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareBottomDialog) {
                return (ShareBottomDialog) f;
            }
        }
        return null;
    }

    /** A long press on the card, then 保存图片 in the menu it offers. */
    private static void save(ShareCourseActivity a) {
        a.findViewById(R.id.main_info_layout).performLongClick();
        // The long press shows an AlertDialog list, and its first entry must be 保存图片.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals("保存图片", items.getAdapter().getItem(0));
        // performItemClick needs a row view, so one is made from the adapter for position 0; idle
        // then lets queued main-looper work finish before the caller reads the toast.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        AppTestSupport.idle();
    }

    @Test
    public void cardShowsTheCourseSharesAndSaves() {
        ShareCourseActivity a = open("c1");
        assertEquals("小麦", text(a, R.id.user_name));
        assertEquals("分享", text(a, R.id.tv_other));
        waitFor("card", () -> "孕期控糖饮食课".equals(text(a, R.id.course_name)));

        click(a.findViewById(R.id.tv_other));
        // The share dialog is handed the id of the course on the card, c1.
        assertEquals("c1", shareDialog(a).getCarId());

        save(a);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownCourseShowsNothingToShareOrSave() {
        ShareCourseActivity a = open("nope");
        waitFor("answer", () -> "课程不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        click(a.findViewById(R.id.tv_other));
        assertNull(shareDialog(a));
        save(a);
        // With no course loaded there is no QR image to save, so the same menu entry ends in this
        // failure toast.
        assertEquals("保存失败,本课程暂无二维码图片", ShadowToast.getTextOfLatestToast());
    }
}
