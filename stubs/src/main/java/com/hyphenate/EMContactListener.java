// Stand-in for the Hyphenate IM SDK: listener of contact (friend) changes.
package com.hyphenate;

public interface EMContactListener {
    default void onContactAdded(String username) {
    }

    default void onContactDeleted(String username) {
    }

    default void onContactInvited(String username, String reason) {
    }

    default void onFriendRequestAccepted(String username) {
    }

    default void onFriendRequestDeclined(String username) {
    }
}
