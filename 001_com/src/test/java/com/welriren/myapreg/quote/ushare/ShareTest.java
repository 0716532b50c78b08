/*
 * Tests the share sheets and the WeChat callback. Each sheet is a ShareBottomDialog shown on a
 * bare AppCompatActivity and tapped by view id. The outcome is read from ShareAction.lastShared,
 * from the next activity the host started, or from the IM conversation. Sharing to a chat runs
 * from the sheet to ShareChatActivity, whose ConversationShareFragment lists the conversations,
 * and then through a confirm dialog that sends an MNTPost custom message.
 */
package com.welriren.myapreg.quote.ushare;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.peer;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.receive;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.myapreg.quote.hx.ConversationShareFragment;
import com.welriren.myapreg.quote.ushare.wxapi.WXEntryActivity;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.share.ShareChatActivity;
import com.welriren.myapreg.views.bean.ushare.ShareBean;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share sheets (WeChat, Moments, Weibo, a chat, report) and the WeChat callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * One post with id, title, content, link and image. The title, link and id are what the tests
     * expect back in the shared payloads.
     */
    private static ShareBean post() {
        ShareBean bean = new ShareBean();
        bean.setCarId("p1");
        bean.setCarTitle("控糖饮食要点");
        bean.setCarContent("少食多餐，主食粗细搭配");
        bean.setLink("https://h5.example/post/p1");
        bean.setImage("https://img.service.example/p1.png");
        return bean;
    }

    /**
     * setup runs the activity through resume, so its fragment manager can show the dialog
     * fragments.
     */
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void sharingToWeChatAndToAGroupChat() throws Exception {
        // The IM must be logged in and already hold the group conversation before the chooser can
        // list it as a share target.
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
        EMMessage group = peer("d_9001", "欢迎", "n", "李医生", "ga", "g1.png", "gn", "控糖交流群", "gt", "1");
        group.setChatType(EMMessage.ChatType.GroupChat);
        group.setTo("hxg1");
        receive(group);

        AppCompatActivity page = host();
        ShareBottomDialog sheet = new ShareBottomDialog();
        sheet.setShareBean(post());
        sheet.show(page.getSupportFragmentManager());
        // show commits the fragment asynchronously, so idle runs before getView is used.
        AppTestSupport.idle();
        AppTestSupport.click(sheet.getView().findViewById(R.id.id_lo_wechat));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared.getPlatform());
        assertEquals("https://h5.example/post/p1", ((UMWeb) ShareAction.lastShared.getMedia()).url);
        assertEquals("控糖饮食要点", ShareAction.lastShared.getMedia().getTitle());

        // A second sheet on the same host is used for the chat share.
        ShareBottomDialog again = new ShareBottomDialog();
        again.setShareBean(post());
        again.show(page.getSupportFragmentManager());
        AppTestSupport.idle();
        AppTestSupport.click(again.getView().findViewById(R.id.id_lo_group));
        Intent toChat = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareChatActivity.class.getName(), toChat.getComponent().getClassName());
        ShareChatActivity chooser = Robolectric.buildActivity(ShareChatActivity.class, toChat).setup().get();
        // The fragment's root view is the ListView. Its first row text must begin with the group
        // name followed by "|".
        ListView list = (ListView) AppTestSupport.fragment(chooser, ConversationShareFragment.class).getView();
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).startsWith("控糖交流群|"));
        // Tapping the first row opens a confirm dialog, and tapping its tvConfirm sends the share.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // The sent message is an MNTPost custom body with title and postID params, and it keeps
        // the group name attribute gn. Afterwards the chooser is finishing and a success toast has
        // been shown.
        EMMessage shared = EMClient.getInstance().chatManager().getConversation("hxg1").getLastMessage();
        EMCustomMessageBody body = (EMCustomMessageBody) shared.getBody();
        assertEquals("MNTPost", body.event());
        assertEquals("控糖饮食要点", body.getParams().get("title"));
        assertEquals("p1", body.getParams().get("postID"));
        assertEquals("控糖交流群", shared.getStringAttribute("gn", null));
        assertTrue(chooser.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPostNothingIsSharedAndReportOpensTheReportPage() {
        AppCompatActivity page = host();
        // lastShared is static. It is cleared so that a share from an earlier test can't make the
        // null check below pass or fail.
        ShareAction.lastShared = null;
        // Only a car id is set and no ShareBean, so tapping Weibo must share nothing. Report still
        // opens AccusationActivity.
        ShareBottomWithReportDialog sheet = new ShareBottomWithReportDialog();
        sheet.setCarId("p1");
        sheet.show(page.getSupportFragmentManager());
        AppTestSupport.idle();
        AppTestSupport.click(sheet.getView().findViewById(R.id.id_lo_sina));
        assertEquals(null, ShareAction.lastShared);
        AppTestSupport.click(sheet.getView().findViewById(R.id.id_lo_report));
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(AccusationActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void theWeChatCallbackHandsOnALoginCode() {
        // A SendAuth response with ERR_OK and a code is passed on as an application-wide
        // broadcast, not a local one. Its action is wx_login and its wxCode extra holds the code,
        // after which the activity finishes.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_OK;
        login.code = "wx-code-1";
        entry.onResp(login);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("wx_login", sent.getAction());
        assertEquals("wx-code-1", sent.getStringExtra("wxCode"));
        assertTrue(entry.isFinishing());
    }
}
