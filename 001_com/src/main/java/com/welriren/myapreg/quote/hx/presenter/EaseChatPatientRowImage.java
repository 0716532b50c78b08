/*
 * Chat row that shows a custom message's image. onInflateView adds a square ImageView to the row,
 * and onSetUpView loads the remotePath parameter into it with Glide, showing an error icon if
 * loading fails.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.welriren.myapreg.R;

/**
 * 患者发送的图片消息（MNTPhoto）：显示 remotePath 的图片
 */
public class EaseChatPatientRowImage extends EaseChatRow {
    private ImageView imageView;

    public EaseChatPatientRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        imageView = new ImageView(context);
        // Converts 120 dp to pixels: on a screen with density 3.0 the image is 360 by 360 pixels.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        addView(imageView, new LayoutParams(size, size));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onSetUpView() {
        String remotePath = ((EMCustomMessageBody) message.getBody()).getParams().get("remotePath");
        Glide.with(context).load(remotePath).error(R.mipmap.icon_error).into(imageView);
    }
}
