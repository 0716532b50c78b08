// Stand-in for the Hyphenate IM SDK: contact manager; keeps the listener it is given.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    private EMContactListener contactListener;

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }
}
