package com.welriren.myapreg.views.fragment.message.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.message.answer.DynamicAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.consume.main.ConsumeMsgActivity;
import com.welriren.myapreg.views.activity.home.message.interaction.DynamicInteractionActivity;
import com.welriren.myapreg.views.activity.home.message.message.NewMessageActivity;
import com.welriren.myapreg.views.activity.home.message.question.AskAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.warn.main.ToldMsgActivity;

/**
 * 消息页：各类消息的入口（主页的消息标签，消息中心MessageMainActivity也用它）
 */
public class MessageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_main, container, false);
        view.findViewById(R.id.tv_sys_msg).setOnClickListener(v -> NewMessageActivity.launch(getActivity()));
        view.findViewById(R.id.tv_consume_msg).setOnClickListener(v -> ConsumeMsgActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_told_msg).setOnClickListener(v -> ToldMsgActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_ask_msg).setOnClickListener(v -> AskAnswerActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_answer_msg).setOnClickListener(v -> DynamicAnswerActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_interaction_msg).setOnClickListener(v -> DynamicInteractionActivity.actionStart(getActivity()));
        return view;
    }
}
