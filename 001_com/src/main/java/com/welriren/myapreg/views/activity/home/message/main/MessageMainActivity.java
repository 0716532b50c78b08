package com.welriren.myapreg.views.activity.home.message.main;

import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.activity.home.message.answer.DynamicAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.consume.main.ConsumeMsgActivity;
import com.welriren.myapreg.views.activity.home.message.interaction.DynamicInteractionActivity;
import com.welriren.myapreg.views.activity.home.message.message.NewMessageActivity;
import com.welriren.myapreg.views.activity.home.message.question.AskAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.warn.main.ToldMsgActivity;

/**
 * 消息中心：各类消息的入口
 */
public class MessageMainActivity extends SimpleActivity {

    @Override
    public int contentLayout() {
        return R.layout.activity_message_main;
    }

    @Override
    public void initialize() {
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.tv_sys_msg).setOnClickListener(v -> NewMessageActivity.launch(this));
        findViewById(R.id.tv_consume_msg).setOnClickListener(v -> ConsumeMsgActivity.actionStart(this));
        findViewById(R.id.tv_told_msg).setOnClickListener(v -> ToldMsgActivity.actionStart(this));
        findViewById(R.id.tv_ask_msg).setOnClickListener(v -> AskAnswerActivity.actionStart(this));
        findViewById(R.id.tv_answer_msg).setOnClickListener(v -> DynamicAnswerActivity.actionStart(this));
        findViewById(R.id.tv_interaction_msg).setOnClickListener(v -> DynamicInteractionActivity.actionStart(this));
    }
}
