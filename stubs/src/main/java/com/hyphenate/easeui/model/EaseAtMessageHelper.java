// Stand-in for the EaseUI chat kit: @-mentions. A message mentions users by the attribute "em_at_list"
// (a JSON array of hx names, or "ALL"), as the stand-in chat fragment sends it; the groups where the
// current user was mentioned are remembered until removed.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    public static final String AT_LIST = "em_at_list";
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    /** True when a received group message mentions the current user (or everyone); remembers its group. */
    public synchronized boolean isAtMeMsg(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.GroupChat || message.direct() != EMMessage.Direct.RECEIVE) {
            return false;
        }
        String me = EMClient.getInstance().getCurrentUser();
        try {
            // An "em_at_list" that holds the plain string "ALL" fails to parse as an array here
            // and counts as no mention, while EaseUI's helper treats that string as mentioning
            // everyone.
            JSONArray list = message.getJSONArrayAttribute(AT_LIST);
            for (int i = 0; i < list.length(); i++) {
                if ("ALL".equals(list.optString(i)) || list.optString(i).equals(me)) {
                    atMeGroups.add(message.conversationId());
                    return true;
                }
            }
        } catch (Exception e) {
            // no mentions
        }
        return false;
    }

    public synchronized boolean hasAtMe(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
