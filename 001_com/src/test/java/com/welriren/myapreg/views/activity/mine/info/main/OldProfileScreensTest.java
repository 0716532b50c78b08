/*
 * Drives the older profile screen, UserInfoActivity, and the screens it opens, against the server
 * held by the AppTestSupport rule, and checks that each choice made in the UI reaches the stored
 * user record and is shown again. open() runs before every test: it logs in, builds the activity
 * and waits until the profile has loaded, so each test starts from a filled-in screen. user()
 * reads one field of the logged-in user's stored record, so assertions check server state rather
 * than only widget text. find walks a view tree to reach the ListView inside a popup.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.info.account.main.DeepInfoActivity;
import com.welriren.myapreg.views.activity.mine.info.account.phone.FixPhoneNumberActivity;
import com.welriren.myapreg.views.activity.mine.info.status.main.CompleteInfoActivity;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The older profile screens on the old request layer (custId instead of a token). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OldProfileScreensTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Rebuilt by open() before every test, so no test sees another's screen.
     */
    private UserInfoActivity info;

    @Before
    public void open() {
        app.login();
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The seeded nickname appearing in tv_userid1 is the sign that the profile request has
        // finished; the tests rely on fields it fills.
        waitFor("profile", () -> "小麦".equals(text(info.getWindow().getDecorView(), R.id.tv_userid1)));
    }

    /**
     * Looks the record up again on every call, so a condition given to waitFor sees writes the
     * server makes later; the key is the phone used to log in.
     */
    private String user(String field) {
        return Store.str(app.server().store().user(AppTestSupport.PHONE), field);
    }

    @Test
    public void showsTheProfileAndSavesTheNationChosen() {
        assertEquals("162", text(info.getWindow().getDecorView(), R.id.tv_high));
        assertEquals("汉族", text(info.getWindow().getDecorView(), R.id.tv_choose));
        // racelist is private and read by reflection; the popup's rows come from it, so clicking
        // before it holds more than three entries would leave no row at position 3.
        waitFor("nations loaded", () -> {
            List<?> nations = ReflectionHelpers.getField(info, "racelist");
            return nations.size() > 3;
        });
        click(info.findViewById(R.id.layout_race));
        // The click on layout_race opened this popup, so it is the latest one the application
        // shadow recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(pop.getContentView(), ListView.class);
        list.performItemClick(null, 3, 3);   // 藏族
        Ui.tapText(pop.getContentView(), "确定");
        waitFor("saved", () -> "藏族".equals(user("custNation")));
        waitFor("shown again", () -> "藏族".equals(text(info.getWindow().getDecorView(), R.id.tv_choose)));
    }

    @Test
    public void accountInfoSendsSexAsAWordAndShowsIt() {
        click(info.findViewById(R.id.layout_base_info));
        DeepInfoActivity deep = next(DeepInfoActivity.class);
        waitFor("loaded", () -> "女".equals(text(deep.getWindow().getDecorView(), R.id.tv_user_sex)));
        click(deep.findViewById(R.id.layout_sex));
        Ui.tapInDialog("男");
        // The server keeps sex as a code ("1" for the word chosen here), while the screen shows
        // the word.
        waitFor("saved", () -> "1".equals(user("custSex")));
        waitFor("read back", () -> "保存成功!".equals(AppTestSupport.toast()));
        // the profile read back keeps the code; the screen shows the word
        waitFor("shown", () -> "男".equals(text(deep.getWindow().getDecorView(), R.id.tv_user_sex)));
    }

    @Test
    public void oldPhoneScreenChangesThePhone() {
        click(info.findViewById(R.id.layout_base_info));
        DeepInfoActivity deep = next(DeepInfoActivity.class);
        click(deep.findViewById(R.id.layout_phone));
        FixPhoneNumberActivity fix = next(FixPhoneNumberActivity.class);
        ((EditText) fix.findViewById(R.id.tv_user_name)).setText("139001390");
        click(fix.findViewById(R.id.btn_sms_code));
        assertEquals("请输入11位手机号", AppTestSupport.toast());
        ((EditText) fix.findViewById(R.id.tv_user_name)).setText("13900139000");
        AppTestSupport.pause();
        click(fix.findViewById(R.id.btn_sms_code));
        waitFor("sent", () -> "发送成功".equals(AppTestSupport.toast()));
        ((EditText) fix.findViewById(R.id.et_sms_code)).setText(app.server().lastSmsCode("13900139000"));
        AppTestSupport.idle();
        click(fix.findViewById(R.id.btn_confirm));
        waitFor("changed", fix::isFinishing);
        // A user now exists under the new number in the store.
        assertNotNull(app.server().store().user("13900139000"));
    }

    @Test
    public void myStateIsChosenAndSaved() {
        click(info.findViewById(R.id.layout_my_state));
        CompleteInfoActivity state = next(CompleteInfoActivity.class);
        assertEquals("怀孕中", text(state.getWindow().getDecorView(), R.id.tv_state));
        // tv_state_born selects the state and tv_other saves it; the stored custLifeState then
        // reads "2".
        click(state.findViewById(R.id.tv_state_born));
        click(state.findViewById(R.id.tv_other));
        waitFor("saved", state::isFinishing);
        assertEquals("2", user("custLifeState"));
    }

    /**
     * Depth-first, pre-order: returns v itself when it is of the type, otherwise the first match
     * among its descendants in child order, or null when there is none. For a FrameLayout holding
     * a LinearLayout holding a ListView, the ListView is returned two levels down.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
