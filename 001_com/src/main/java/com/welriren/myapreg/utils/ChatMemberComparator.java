/*
 * Orders chat members by their sort letter. "@" always sorts first and "#" always sorts last.
 */
package com.welriren.myapreg.utils;

import com.welriren.myapreg.quote.hx.ChatMembersEntity;

import java.util.Comparator;

public class ChatMemberComparator implements Comparator<ChatMembersEntity> {

	@Override
	public int compare(ChatMembersEntity o1, ChatMembersEntity o2) {
		// Two "@" or two "#" are equal. "@" against anything else returns -1 and "#" returns 1.
		// Other letters use String.compareTo, so they must be non-null.
		if (("@".equals(o1.getSortLetters()) || "#".equals(o1.getSortLetters()))
				&& o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (("@".equals(o1.getSortLetters())) || ("#".equals(o2.getSortLetters()))) {
			return -1;
		} else if (("#".equals(o1.getSortLetters())) || ("@".equals(o2.getSortLetters()))) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
