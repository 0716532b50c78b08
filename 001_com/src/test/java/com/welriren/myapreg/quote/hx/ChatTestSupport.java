/*
 * Drives the chat screens under Robolectric. freshIm clears IM state left by an earlier test, and
 * imLogin logs the user in through the main screen and waits for the IM login. peer, peerCustom
 * and receive build incoming messages and deliver them, running the main looper afterwards. rows
 * lays a ListView out at a fixed size and reads each visible row's texts; messageList, send and
 * find locate the chat fragment's views. In each test freshIm must come before imLogin, and every
 * message peer builds shares lastTime.
 */
package com.welriren.myapreg.quote.hx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.views.activity.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Chat tests: the IM of a new process, the user logged in to the IM as the main screen does it, messages that
 * peers send (through the IM stand-in), and the rows a chat or conversation list shows.
 */
public class ChatTestSupport {
    /**
     * Time given to the last message peer built. It is static, so it keeps rising across all tests
     * run in the same JVM.
     */
    private static long lastTime;

    /** Forgets the IM state an earlier test left (client, kit, helper, login flag). */
    public static void freshIm() throws ReflectiveOperationException {
        // These are static singletons. Clearing them, along with the helper's private static field
        // and the login flag, means the next imLogin must log in again rather than reuse the
        // previous test's client, kit and helper.
        EMClient.reset();
        EaseUI.reset();
        Field f = HxEaseuiHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HxChatHelper.imLoginStatus = false;
    }

    /** The user logs in on the login screen (having allowed the app's permissions); the main screen then logs in to the IM. */
    public static ActivityController<MainActivity> imLogin(AppTestSupport app) {
        // Granted before the main screen is built, so it starts with these permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        app.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Returns only once the IM reports logged in, so callers can use the chat manager straight
        // away.
        AppTestSupport.waitFor("IM login", HxChatHelper::isLoggedIn);
        return main;
    }

    /** The current user's IM name. */
    public static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** A peer's message with the sender attributes its app puts on it (n, a, t, ui; ga, gn, gt in a group). */
    public static EMMessage peer(String from, String text, String... attrs) {
        // A null text makes a CUSTOM message with no body yet, which peerCustom then adds. Any
        // other text makes a TXT message carrying that text.
        EMMessage m = EMMessage.createReceiveMessage(text == null ? EMMessage.Type.CUSTOM : EMMessage.Type.TXT);
        if (text != null) {
            m.addBody(new EMTextMessageBody(text));
        }
        m.setFrom(from);
        // each later than the one before, as they arrive
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        m.setMsgTime(lastTime);
        // attrs is read as key, value pairs, and an odd last key is dropped. For example, three
        // strings set only the first pair.
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            m.setAttribute(attrs[i], attrs[i + 1]);
        }
        return m;
    }

    /** A peer's custom message (event and params). */
    public static EMMessage peerCustom(String from, String event, Map<String, String> params, String... attrs) {
        EMMessage m = peer(from, null, attrs);
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        body.setParams(params);
        m.addBody(body);
        return m;
    }

    /** The message arrives (on the main thread, as the SDK's callbacks reach the screens). */
    public static void receive(EMMessage message) {
        EMClient.getInstance().chatManager().receive(message);
        // Runs the work posted on the main thread, so the screens have reacted before the next
        // assertion.
        AppTestSupport.idle();
    }

    /** The rows of a list laid out on a phone screen, each as its texts joined by "|". */
    public static List<String> rows(ListView list) {
        // A ListView has no child views until it is measured and laid out. The fixed 1080 by 1920
        // size decides how many rows exist, so rows below that height are missing both from the
        // result and from getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i is the i-th visible row, which is the same index tests later pass to
            // getChildAt to click a row.
            rows.add(String.join("|", AppTestSupport.texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** The chat fragment's message list (the first list in its view). */
    public static ListView messageList(Fragment chat) {
        return find(chat.getView(), ListView.class);
    }

    /** Types the text in the chat fragment's input and taps 发送. */
    public static void send(Fragment chat, String text) {
        // The first EditText found in the fragment is taken as the message input.
        find(chat.getView(), EditText.class).setText(text);
        AppTestSupport.click(AppTestSupport.withText(chat.getView(), "发送"));
    }

    /** The first view of that type under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Pre-order search: root itself is checked before its children, and the first match in
        // child order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
