/*
 * Presents card messages in the chat list by building an EaseChatRowCard for each one. Received
 * cards need no extra handling here. A bubble click defers to the base presenter and then reads
 * the card's custom parameters.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.Map;

/**
 * 卡片消息
 */
public class EaseChatCardPresenter extends EaseChatRowPresenter {
    private static final String TAG = "EaseChatTextPresenter";

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // Each call builds a fresh row bound to this message, position and adapter.
        return new EaseChatRowCard(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {

    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);

        // The cast assumes a custom body; a message with any other body type throws
        // ClassCastException here.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        String url = params.get("url");

    }

}
