/*
 * Presents status notices by creating an EaseChatRowStatus for each message. Received status
 * messages need no extra handling, and a bubble click calls the base presenter before reading the
 * custom parameters.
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
 * 状态消息
 */
public class EaseChatStatusPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // The row picks one of its two layouts from the message's "style" parameter.
        return new EaseChatRowStatus(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {

    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);

        // The cast assumes a custom body; any other body type throws ClassCastException.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();

    }

}
