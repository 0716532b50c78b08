// Stand-in for the Hyphenate IM SDK: group manager; keeps its listeners, removeUser(...) tells them.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** Groups are not kept by this stand-in: nothing to load. */
    public void loadAllGroups() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** The server removed the current user from a group. */
    public void removeUser(String groupId, String groupName) {
        for (EMGroupChangeListener listener : listeners) {
            listener.onUserRemoved(groupId, groupName);
        }
    }
}
