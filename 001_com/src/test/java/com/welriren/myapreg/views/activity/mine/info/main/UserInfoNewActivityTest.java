/*
 * Exercises UserInfoNewActivity, the newer profile screen, for a logged-in user against the server
 * held by the AppTestSupport rule: nickname, sex, religion, nation, birthday and avatar. Where it
 * applies, each change is checked in three places: the stored user record, the text on screen and
 * the session kept by GreenDaoManager. Sub-screens such as FixNameActivity save and finish, after
 * which the profile shows the new value; the tests wait for those effects instead of triggering
 * them. The avatar tests call onActivityResult directly with the request codes of the capture and
 * crop steps.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Editing my profile on UserInfoNewActivity and its sub-screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserInfoNewActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Rebuilt by openProfile() before every test, already showing the loaded profile.
     */
    private UserInfoNewActivity activity;

    @Before
    public void openProfile() {
        app.login();
        activity = Robolectric.buildActivity(UserInfoNewActivity.class).setup().get();
        // The seeded nickname in tv_username marks the end of the profile request.
        waitFor("profile", () -> "小麦".equals(text(activity.getWindow().getDecorView(), R.id.tv_username)));
    }

    /**
     * Read again on each call, so waits see later server writes.
     */
    private JsonObject user() {
        return app.server().store().user(AppTestSupport.PHONE);
    }

    private String shown(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheProfileAndSavesANewNickname() {
        assertEquals("女", shown(R.id.tv_sex));
        assertEquals("汉族", shown(R.id.tv_nation));
        assertEquals("怀孕中", shown(R.id.tv_archives));
        // The seeded profile shows layout_archives; the sex test shows it hidden once the sex is
        // male.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_archives).getVisibility());

        click(activity.findViewById(R.id.layout_nickname));
        FixNameActivity fix = next(FixNameActivity.class);
        EditText name = fix.findViewById(R.id.tv_user_name);
        assertEquals("小麦", name.getText().toString());
        name.setText("麦麦妈");
        click(fix.findViewById(R.id.tv_other));
        waitFor("saved", fix::isFinishing);
        assertEquals("麦麦妈", Store.str(user(), "custNickname"));
        // the refresh event reloads this screen
        waitFor("reloaded", () -> "麦麦妈".equals(shown(R.id.tv_username)));
        // Besides the server, the locally kept session carries the new nickname too.
        assertEquals("麦麦妈", GreenDaoManager.getInstance().getSession().getCustNickname());
    }

    @Test
    public void nicknameOfOneCharacterIsRefused() {
        click(activity.findViewById(R.id.layout_nickname));
        FixNameActivity fix = next(FixNameActivity.class);
        ((EditText) fix.findViewById(R.id.tv_user_name)).setText("麦");
        click(fix.findViewById(R.id.tv_other));
        // A single character is under the two-character minimum, so the toast appears and the
        // stored nickname is unchanged.
        assertEquals("请输入2-12个字符！", AppTestSupport.toast());
        assertEquals("小麦", Store.str(user(), "custNickname"));
    }

    @Test
    public void sexIsSentAsACodeAndShownAsAWord() {
        click(activity.findViewById(R.id.layout_sex));
        // A confirmation dialog comes first; only after it does the choice of sex appear.
        Ui.tapInDialog("确定");
        Ui.tapInDialog("男");
        waitFor("male", () -> "男".equals(shown(R.id.tv_sex)));
        assertEquals("1", Store.str(user(), "custSex"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_archives).getVisibility());
        // read back from the server: still 男
        activity.onEvent(new com.welriren.myapreg.views.activity.mine.info.main.model.InfoRefreshEvent());
        waitFor("reloaded", () -> "1".equals(GreenDaoManager.getInstance().getSession().getCustSex()));
        assertEquals("男", shown(R.id.tv_sex));
    }

    @Test
    public void nationAndReligionAreSavedByName() {
        // The click sits inside the condition: until the code lists arrive the screen answers with
        // a please-retry toast, so the click repeats until another result comes.
        waitFor("code lists", () -> {
            click(activity.findViewById(R.id.layout_religion));
            return !"正在获取数据，请稍后重试".equals(AppTestSupport.toast());
        });
        Ui.pickOption("佛教");
        waitFor("religion", () -> "佛教".equals(shown(R.id.tv_religion)));
        assertEquals("佛教", Store.str(user(), "custReligion"));

        // the nation list comes in its own answer; the picker needs it
        waitFor("nations loaded", () -> ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mPresenter"), "nations") != null);
        click(activity.findViewById(R.id.layout_nation));
        Ui.pickOption("回族");
        waitFor("nation", () -> "回族".equals(GreenDaoManager.getInstance().getSession().getCustNation()));
        assertEquals("回族", Store.str(user(), "custNation"));
        assertEquals("回族", shown(R.id.tv_nation));
    }

    @Test
    public void birthdayFromThePicker() {
        click(activity.findViewById(R.id.rl_birthday));
        // Month 3 and day 8 come out zero-padded, giving "1991-03-08" on screen and in the store.
        Ui.pick(1991, 3, 8);
        waitFor("birthday", () -> "1991-03-08".equals(shown(R.id.tv_birthday)));
        assertEquals("1991-03-08", Store.str(user(), "custBirthday"));
    }

    @Test
    public void aCameraResultGoesOnToCropping() {
        // request 24 (capture): the capture's Uri goes to the crop step (request 69)
        activity.onActivityResult(24, Activity.RESULT_OK, null);
        assertEquals(69, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aCroppedPhotoIsSavedAsTheAvatar() {
        // The current value is kept so the wait ends on any change, whatever the new name is.
        String before = Store.str(user(), "custHeadSculpture");
        // request 69 (crop): the cropped image's Uri as the crop step returns it
        Uri cropped = Uri.fromFile(DietTestSupport.picture("head.jpg"));
        // The cropped image's Uri is passed under "extra_result_crop"; the stored
        // custHeadSculpture then changes.
        activity.onActivityResult(69, Activity.RESULT_OK, new Intent().putExtra("extra_result_crop", cropped));
        waitFor("avatar saved", () -> !before.equals(Store.str(user(), "custHeadSculpture")));
    }
}
