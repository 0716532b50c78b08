// Stand-in for the Hyphenate IM SDK: listener of the connection to the IM server.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** errorCode: an EMError code, e.g. EMError.USER_LOGIN_ANOTHER_DEVICE. */
    void onDisconnected(int errorCode);
}
