/*
 * Tests push handling. tap builds a JPush NotificationMessage from an extras JSON, hands it to
 * MyReceiver.onNotifyMessageOpened and returns the next activity started from the application, or
 * null if none was started. The extras are an outer object with type and params, where params is
 * itself a JSON string. noticeConsult routes by businessType: accept and complete open
 * DocChatActivity, deny opens CServiceDetailActivity and any other value opens nothing. board
 * opens QADetailsActivity and exhort opens ToldMsgRecordActivity. A last test checks that an HMS
 * token reaches EMClient and that an FCM data message is shown as a notification.
 */
package com.welriren.myapreg.receiver.jPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.hyphenate.chat.EMClient;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.mine.consultation.detail.CServiceDetailActivity;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;
import com.welriren.tjl.easevideo.common.fcm.EMFCMMSGService;
import com.welriren.tjl.easevideo.common.service.HMSPushService;

import java.lang.reflect.Field;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push: a tapped JPush notification opens its screen; HMS and FCM reach the IM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Notification opens are handed this application context, so started screens are read from its
     * shadow.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    private Intent tap(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new MyReceiver().onNotifyMessageOpened(context, message);
        return shadowOf(context).getNextStartedActivity();
    }

    /**
     * Escapes twice because params holds a string with its own JSON inside, carrying orderNo,
     * businessType and doctorHxCode.
     */
    private static String consult(String businessType) {
        return "{\"type\":\"noticeConsult\",\"params\":\"{\\\"orderNo\\\":\\\"ZX1001\\\",\\\"businessType\\\":\\\"" + businessType
                + "\\\",\\\"doctorHxCode\\\":\\\"d_doc1\\\"}\"}";
    }

    @Test
    public void notificationTapsOpenTheirScreens() {
        Intent chat = tap(consult("accept"));
        assertEquals(DocChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d_doc1", chat.getStringExtra("userId"));
        assertEquals("ZX1001", chat.getStringExtra("oderid"));
        // The chat is started from the application context rather than an activity, so the flags
        // must be exactly NEW_TASK plus CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, chat.getFlags());
        assertEquals(DocChatActivity.class.getName(), tap(consult("complete")).getComponent().getClassName());

        Intent refused = tap(consult("deny"));
        assertEquals(CServiceDetailActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("ZX1001", refused.getStringExtra("orderCode"));

        Intent answer = tap("{\"type\":\"board\",\"params\":\"{\\\"askId\\\":\\\"q7\\\"}\"}");
        assertEquals(QADetailsActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("q7", answer.getStringExtra("askId"));

        Intent exhort = tap("{\"type\":\"exhort\",\"params\":\"{\\\"doctorId\\\":\\\"9001\\\"}\"}");
        assertEquals(ToldMsgRecordActivity.class.getName(), exhort.getComponent().getClassName());
        assertEquals("9001", exhort.getStringExtra("doctorId"));
    }

    @Test
    public void unknownOrBrokenNotificationsOpenNothing() {
        // A businessType with no route, a noticeConsult with no params, and text that is not JSON
        // must each start nothing, and must not throw out of the receiver.
        assertNull(tap(consult("later")));
        assertNull(tap("{\"type\":\"noticeConsult\"}"));
        assertNull(tap("not json"));
    }

    @Test
    public void hmsTokenGoesToTheImAndAnFcmMessageIsNotified() throws Exception {
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
        // onNewToken must store the token in EMClient's private hmsPushToken field, which is read
        // back through reflection.
        Robolectric.setupService(HMSPushService.class).onNewToken("hms-token-1");
        Field token = EMClient.class.getDeclaredField("hmsPushToken");
        token.setAccessible(true);
        assertEquals("hms-token-1", token.get(EMClient.getInstance()));

        // The FCM message's data entry "alert" becomes the content text of the first posted
        // notification.
        Robolectric.setupService(EMFCMMSGService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("alert", "李医生给您发来一条消息").build());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("李医生给您发来一条消息", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }
}
