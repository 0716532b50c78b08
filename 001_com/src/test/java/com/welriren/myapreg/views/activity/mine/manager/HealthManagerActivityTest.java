package com.welriren.myapreg.views.activity.mine.manager;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 13: my health managers, each opening a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthManagerActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void managersAreListedAndOpenAChat() {
        app.login();
        HealthManagerActivity a = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor("managers", () -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈晓", text(row, R.id.tv_name));
        assertEquals("中级健康管理师", text(row, R.id.tv_academic));
        assertEquals("已服务320人次", text(row, R.id.tv_number));
        click(row.findViewById(R.id.tv_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welriren.myapreg.quote.hx.ChatActivity", chat.getComponent().getClassName());
        assertEquals("hmhx1", chat.getStringExtra("userId"));
        assertTrue(String.valueOf(SharePreferenceUtils.get(a, "hmhx1", "")).contains("\"sn\":\"陈晓\""));
    }
}
