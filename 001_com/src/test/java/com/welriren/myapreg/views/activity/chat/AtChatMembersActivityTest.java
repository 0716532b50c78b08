/*
 * Drives the group member picker under Robolectric, from launch to returned result. open logs in,
 * builds a six-member group from JSON, calls the picker's own launch method from a host activity,
 * then creates the picker from the intent MineB.started returns for that host, so the extras
 * launch writes are the ones tested. rows walks every adapter position and joins the visible
 * section letter to the shown name, so one list comparison checks both order and headings. The
 * first test checks sorting, that the logged-in user's own entry is not listed, and the TopicBean
 * returned on a tap; the second checks search filtering and the back button.
 */
package com.welriren.myapreg.views.activity.chat;

import static com.welriren.myapreg.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.GroupMembersBean;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.mine.MineB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Picking a group member to @mention. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AtChatMembersActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The picker as the group chat opens it, with the group's members (the user among them). */
    private AtChatMembersActivity open(Activity chat) {
        // Login comes first because the first member's id is read from MineB.custId(), and the
        // expected rows show that member is the one left out.
        app.login();
        String members = "{\"clusterId\":\"g1\",\"chatMembers\":["
                + member(MineB.custId(), "小麦") + "," + member("m1", "张医生") + "," + member("m2", "李管理师") + ","
                + member("m3", "王妈妈") + "," + member("m4", "阿宝") + "," + member("m5", "123") + "]}";
        // The third launch argument is an empty list; the group bean is parsed from the JSON
        // above, so field names there must match GroupMembersBean.
        AtChatMembersActivity.launch(chat, new Gson().fromJson(members, GroupMembersBean.class), new ArrayList<>());
        return Robolectric.buildActivity(AtChatMembersActivity.class, MineB.started(chat)).setup().get();
    }

    private static String member(String id, String name) {
        // The name fills both memberName and memberNickName, and the hx code is "hx" plus the id,
        // so member m3 gets hxm3, the hxId the first test expects back.
        return "{\"memberId\":\"" + id + "\",\"memberName\":\"" + name + "\",\"memberNickName\":\"" + name
                + "\",\"memberHxCode\":\"hx" + id + "\",\"memberType\":\"1\",\"memberSex\":\"2\"}";
    }

    /** The names shown, in order, and the letter heading each shown section. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = MineB.row(rv, i);
            TextView catalog = row.findViewById(R.id.catalog);
            // A row reads as "A:name" when it opens a section and as the bare name otherwise.
            out.add((catalog.getVisibility() == View.VISIBLE ? catalog.getText() + ":" : "") + ((TextView) row.findViewById(R.id.title)).getText());
        }
        return out;
    }

    @Test
    public void membersInPinyinOrderAndThePickedOneReturned() {
        Activity chat = AppTestSupport.host();
        AtChatMembersActivity a = open(chat);
        assertEquals("选择提醒的人", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_member);
        // Six members give five rows because the user's own entry is dropped; the digits-only name
        // sorts last under "#", and every letter shows its heading because each section holds one
        // member.
        assertEquals(List.of("A:阿宝", "L:李管理师", "W:王妈妈", "Z:张医生", "#:123"), rows(rv));

        // Position 2 is the third row, member m3; the tap must finish the picker with RESULT_OK
        // and a serialized TopicBean under the "member" extra.
        click(MineB.row(rv, 2));
        assertTrue(a.isFinishing());
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        TopicBean picked = (TopicBean) shadow.getResultIntent().getSerializableExtra("member");
        // Comparing the Gson form checks every field at once: the name, the "@" rule, the id,
        // memberType "1" copied from the JSON and hxId built as "hx" plus the id.
        assertEquals("{\"topicName\":\"王妈妈\",\"objectRule\":\"@\",\"memberId\":\"m3\",\"memberType\":\"1\",\"hxId\":\"hxm3\"}",
                new Gson().toJson(picked));
    }

    @Test
    public void typingFiltersAndNoHitShowsEveryone() {
        AtChatMembersActivity a = open(AppTestSupport.host());
        RecyclerView rv = a.findViewById(R.id.rv_member);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("医生");
        assertEquals(List.of("Z:张医生"), rows(rv));
        search.setText("赵");
        // A query that matches no one shows all five members again rather than an empty list.
        assertEquals(5, rv.getAdapter().getItemCount());
        search.setText("");
        // Clearing the box restores the full sorted list, starting with the "A" section.
        assertEquals("A:阿宝", rows(rv).get(0));
        click(a.findViewById(R.id.tvBack));
        assertTrue(a.isFinishing());
    }
}
