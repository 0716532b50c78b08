/*
 * Draws a received service-rating message: a fixed prompt, a star bar set from the stored level,
 * and a button whose look and label depend on whether the service has been rated. Tapping the row
 * forwards the message to the item click listener's onBubbleClick, but only while the "status"
 * parameter is "0". Status updates from the SDK are dispatched through onViewUpdate to one private
 * handler per message status.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.RatingBar;

import java.util.Map;

public class EaseChatRowRating extends EaseChatRow {
    private TextView tv_status;
    private RatingBar view_rating;
    private TextView tv_comment;
    /**
     * Root of the inflated layout; the tap listener is attached to this view.
     */
    private View view_root;

    public EaseChatRowRating(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_received_rating, this);
    }

    @Override
    protected void onFindViewById() {
        tv_status = (TextView) findViewById(R.id.tv_zx_status);
        view_rating = (RatingBar) findViewById(R.id.view_rating);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        view_root = findViewById(R.id.view_root);
    }

    @Override
    protected void onViewUpdate(EMMessage message) {
        // Each listed SDK status maps to one private handler; any other status falls to default
        // and does nothing.
        switch (message.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetUpView() {
        try {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, String> params = body.getParams();
            String status = params.get("status"); // 0 -> 未评价
            String level = params.get("level"); // 评价级别
            String desc = params.get("desc");

            // The prompt text is the same for every status.
            tv_status.setText("请对本次咨询服务进行评价");
            // Status "0" picks the comment background and "点击评价". Any other value, including a
            // missing one, picks the rated background and "已评价".
            tv_comment.setBackgroundResource(TextUtils.equals("0", status) ? R.drawable.bg_chat_comment_bottom : R.drawable.bg_chat_uncomment_bottom);
            tv_comment.setText(TextUtils.equals("0", status) ? "点击评价" : "已评价");
            tv_comment.setTextColor(ContextCompat.getColor(context, R.color.white));
            // An empty or missing level selects 0. A non-numeric level throws
            // NumberFormatException, which the catch below prints, and in that case the click
            // listener below is never attached.
            view_rating.setSelectedNumber(TextUtils.isEmpty(level)?0:Integer.parseInt(level));

            view_root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // status is captured when the row is set up, so a rated card (status other
                    // than "0") ignores taps even when a listener exists.
                    if(itemClickListener!=null && TextUtils.equals("0" ,status)){
                        itemClickListener.onBubbleClick(message);
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures only print the stack trace; views keep whatever was set before the
            // exception.
            e.printStackTrace();
        }

    }


    /**
     * Rounds to the nearest pixel for positive values: 4 dp at density 1.5 gives 6 + 0.5 = 6.5,
     * truncated to 6.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The four status handlers have empty bodies, so onViewUpdate leaves the screen unchanged.
     */
    private void onMessageCreate() {
    }

    private void onMessageSuccess() {
    }

    private void onMessageError() {
    }

    private void onMessageInProgress() {
    }


}
