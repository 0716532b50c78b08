/*
 * Checks that HealthManagerActivity lists the user's health managers from the server and that a
 * row's chat button starts ChatActivity for that manager. The IM side is reset and logged in with
 * ChatTestSupport first, the list is laid out by hand so that row views exist, and the Intent the
 * click started is then used to build the chat screen itself.
 */
package com.welriren.myapreg.views.activity.mine.manager;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatActivity;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.myapreg.quote.hx.HintDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My health managers, each opening a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthManagerActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void managersAreListedAndOpenAChat() throws Exception {
        // Both IM steps run before the activity is built, so the screen starts with IM already
        // logged in.
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
        HealthManagerActivity a = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor("managers", () -> rv.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would give null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈晓", text(row, R.id.tv_name));
        assertEquals("中级健康管理师", text(row, R.id.tv_academic));
        assertEquals("已服务320人次", text(row, R.id.tv_number));
        click(row.findViewById(R.id.tv_chat));
        // The click starts the chat through the application, so the intent is taken from the
        // application's queue.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welriren.myapreg.quote.hx.ChatActivity", chat.getComponent().getClassName());
        assertEquals("h_hm1", chat.getStringExtra("userId"));
        // The manager's details are kept in shared preferences under the same id as the userId
        // extra, as text holding the name under "sn".
        assertTrue(String.valueOf(SharePreferenceUtils.get(a, "h_hm1", "")).contains("\"sn\":\"陈晓\""));
        // the chat knows the manager, a friend
        ChatActivity c = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        waitFor("chat", () -> c.getSupportFragmentManager().findFragmentById(R.id.layout_chat) != null);
        assertEquals("陈晓", text(c.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(c.isFinishing());
        // The chat opens without a HintDialog being the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof HintDialog);
    }
}
