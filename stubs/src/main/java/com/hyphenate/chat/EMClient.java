// Stand-in for the Hyphenate IM SDK: the IM client, an in-process IM (no server). Login succeeds for any
// non-empty user and password; disconnect(code) tells the connection listeners (e.g. logged in elsewhere).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private EMOptions options;
    private boolean debugMode;
    private String currentUser;
    private String hmsPushToken;

    public static EMClient getInstance() {
        return instance;
    }

    /** Drops all IM state of the process (user, conversations, listeners); for tests. */
    public static void reset() {
        instance = new EMClient();
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.isEmpty()) {
            callBack.onError(EMError.INVALID_USER_NAME, "username is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callBack.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        // Success is reported synchronously on the caller's thread, unlike Hyphenate, whose login
        // calls back from a background thread after the server answers.
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** The server drops the connection with an EMError code (USER_LOGIN_ANOTHER_DEVICE, USER_REMOVED...). */
    public void disconnect(int errorCode) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    public void sendHMSPushTokenToServer(String token) {
        // The token is only kept in a field and nothing is sent, unlike Hyphenate, which uploads
        // it to its server.
        hmsPushToken = token;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
