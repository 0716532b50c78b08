// Stand-in for the Polyv live SDK: the chat server a login token check answers with.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
    public String chatDomain;
}
