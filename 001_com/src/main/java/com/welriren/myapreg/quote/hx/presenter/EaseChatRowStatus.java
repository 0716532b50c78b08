/*
 * Draws a status notice in the chat using one of two layouts, chosen by the custom "style"
 * parameter, and shows the "text" parameter in that layout. The row is built once in onSetUpView,
 * and status updates change nothing.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.welriren.myapreg.R;

import java.util.Map;

public class EaseChatRowStatus extends EaseChatRow {
    private TextView tvStatus, tvZx;
    /**
     * For styles "1" and "2", exactly one of these two containers is visible.
     */
    private View style1, style2;

    public EaseChatRowStatus(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_status, this);
    }

    @Override
    protected void onFindViewById() {
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvZx = (TextView) findViewById(R.id.tv_zx);
        style1 = findViewById(R.id.cl_style1);
        style2 = findViewById(R.id.cl_style2);
    }

    @Override
    protected void onViewUpdate(EMMessage message) {
    }

    @Override
    public void onSetUpView() {
        try {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, String> params = body.getParams();
            String text = params.get("text");
            String style = params.get("style");
            // A missing style makes this switch throw NullPointerException, which is caught below.
            // A style other than "1" or "2" leaves the text and visibility as the layout defines
            // them.
            switch (style) {
                case "1":
                    // Style "1" puts the text in tvZx and shows only the first container.
                    tvZx.setText(text);
                    style1.setVisibility(VISIBLE);
                    style2.setVisibility(GONE);
                    break;
                case "2":
                    // Style "2" uses tvStatus and shows only the second container.
                    tvStatus.setText(text);
                    style1.setVisibility(GONE);
                    style2.setVisibility(VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
