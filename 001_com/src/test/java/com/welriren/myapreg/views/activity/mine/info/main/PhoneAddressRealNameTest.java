/*
 * Covers three profile screens against the server held by the AppTestSupport rule: the phone
 * change on UpdatePhoneActivity with an SMS code, the shipping address on AddressActivity with a
 * three-level region picker, and the real name on FixRealNameActivity, opened from
 * UserInfoNewActivity after a confirmation dialog. Every test logs in first and then builds its
 * screen directly. Each test checks both the text on screen and the store; user(phone) looks a
 * record up by phone number and gives null when no user holds that number. find reaches the
 * ListView inside the region popup.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.stubserver.Store;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Phone change with an SMS code, the shipping address, the real name (behind a warning). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PhoneAddressRealNameTest {
    /**
     * No user holds this number at the start; the test asserts this after the refused attempt.
     */
    private static final String NEW_PHONE = "13900139000";

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void login() {
        app.login();
    }

    private JsonObject user(String phone) {
        return app.server().store().user(phone);
    }

    @Test
    public void phoneChangesWithTheCodeSentToTheNewNumber() {
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPhone)).setText(NEW_PHONE);
        click(a.findViewById(R.id.tvYzm));
        waitFor("code sent", () -> "验证码已发送!".equals(AppTestSupport.toast()));
        ((EditText) a.findViewById(R.id.etYzm)).setText("000000".equals(app.server().lastSmsCode(NEW_PHONE)) ? "000001" : "000000");
        click(a.findViewById(R.id.tvConfirm));
        waitFor("refused", () -> "验证码错误或已失效".equals(AppTestSupport.toast()));
        // A refused code must not create the new user.
        assertNull(user(NEW_PHONE));

        ((EditText) a.findViewById(R.id.etYzm)).setText(app.server().lastSmsCode(NEW_PHONE));
        click(a.findViewById(R.id.tvConfirm));
        waitFor("changed", a::isFinishing);
        assertEquals("手机号修改成功!", AppTestSupport.toast());
        assertNotNull(user(NEW_PHONE));
        // The old number no longer has a record, so the user was moved to the new number rather
        // than duplicated.
        assertNull(user(AppTestSupport.PHONE));
    }

    @Test
    public void aBadNumberIsRefusedBeforeAnyRequest() {
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPhone)).setText("1390013");
        click(a.findViewById(R.id.tvYzm));
        assertEquals("请输入正确的手机号", AppTestSupport.toast());
        // No code was recorded for the short number, which shows the check happens on the device
        // before any request.
        assertNull(app.server().lastSmsCode("1390013"));
    }

    @Test
    public void addressIsSavedAndShownAgain() {
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etUserName)).setText("王麦");
        ((EditText) a.findViewById(R.id.etPhone)).setText("13800138000");
        ((EditText) a.findViewById(R.id.etAddress)).setText("中山路1号");
        click(a.findViewById(R.id.tvConfirm));
        // Confirming with no region chosen is refused before anything is saved.
        assertEquals("请选择省市", AppTestSupport.toast());

        // the regions first, then the saved address: the picker's choice goes into that address
        waitFor("regions and the saved address", () -> {
            // The click sits inside the condition so it is tried again on each check until a popup
            // exists; the null check on address keeps it from running before the saved address has
            // loaded.
            if (ReflectionHelpers.getField(a, "address") == null) {
                return false;
            }
            click(a.findViewById(R.id.llCity));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each round looks the ListView up afresh in the same popup and idles after the click, so
        // the next level's list is in place before its position is clicked.
        for (int position : new int[]{1, 0, 1}) {   // 江苏省, 南京市, 鼓楼区
            ListView list = find(pop.getContentView(), ListView.class);
            // A real row view from the adapter is passed, so a listener that reads the clicked
            // view has one.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            AppTestSupport.idle();
        }
        assertEquals("江苏省南京市鼓楼区", ((EditText) a.findViewById(R.id.etCity)).getText().toString());
        click(a.findViewById(R.id.tvConfirm));
        waitFor("saved", a::isFinishing);
        List<JsonObject> saved = app.server().store().records(Store.str(user(AppTestSupport.PHONE), "custId"), "address");
        // The chosen region is stored as a district code in the user's first address record, found
        // by custId.
        assertEquals("320106", Store.str(saved.get(0), "addrDistrictCode"));

        // A new activity loads from the server, showing that both the street and the region text
        // come back.
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitFor("loaded", () -> "中山路1号".equals(((EditText) again.findViewById(R.id.etAddress)).getText().toString()));
        assertEquals("江苏省南京市鼓楼区", ((EditText) again.findViewById(R.id.etCity)).getText().toString());
    }

    @Test
    public void realNameAfterTheWarning() {
        UserInfoNewActivity info = Robolectric.buildActivity(UserInfoNewActivity.class).setup().get();
        waitFor("profile", () -> "王麦".equals(Ui.text(info.getWindow().getDecorView(), R.id.tv_real)));
        click(info.findViewById(R.id.layout_realname));
        Ui.tapInDialog("确定");
        FixRealNameActivity fix = next(FixRealNameActivity.class);
        ((EditText) fix.findViewById(R.id.tv_user_name)).setText("  王小麦 ");
        click(fix.findViewById(R.id.tv_other));
        waitFor("saved", fix::isFinishing);
        assertEquals("王小麦", Store.str(user(AppTestSupport.PHONE), "custName"));
        waitFor("reloaded", () -> "王小麦".equals(Ui.text(info.getWindow().getDecorView(), R.id.tv_real)));
    }

    /**
     * Depth-first search as in the other screen tests: v itself if it matches, else the first
     * matching descendant in child order, else null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
