// Stand-in for the EaseUI chat kit: the plain row (avatar, sender's name, the message's text) used for every
// message no other presenter draws. A tap on the avatar goes to the list's click listener.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatTextPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowText(cxt, message, position, adapter);
    }

    public static class EaseChatRowText extends EaseChatRow {
        private ImageView avatar;
        private TextView name;
        private TextView content;

        public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            LinearLayout line = new LinearLayout(context);
            avatar = new ImageView(context);
            line.addView(avatar, new LinearLayout.LayoutParams(5 * pad, 5 * pad));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            name = new TextView(context);
            content = new TextView(context);
            texts.addView(name);
            texts.addView(content);
            line.addView(texts);
            addView(line);
        }

        @Override
        protected void onFindViewById() {
        }

        /**
         * Empty here; EaseUI's text row shows a sent message's progress or failure in this method.
         */
        @Override
        protected void onViewUpdate(EMMessage msg) {
        }

        @Override
        protected void onSetUpView() {
            boolean received = message.direct() == EMMessage.Direct.RECEIVE;
            setGravity(received ? Gravity.START : Gravity.END);
            name.setText(received ? message.getStringAttribute("n", message.getFrom()) : "");
            name.setVisibility(received ? VISIBLE : GONE);
            content.setText(EaseCommonUtils.getMessageDigest(message));
            Glide.with(context).load(message.getStringAttribute("a", null)).into(avatar);
            avatar.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(message);
                }
            });
        }
    }
}
