/*
 * Message hub screen where six entries each open a message-category activity and four badges show
 * unread counts. Counts are fetched whenever the fragment becomes visible, either on resume or
 * when it is shown after being hidden. The response list goes to the presenter, which calls back
 * through the FragmentView methods to set each badge.
 */
package com.welriren.myapreg.views.fragment.message.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.home.message.answer.DynamicAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.consume.main.ConsumeMsgActivity;
import com.welriren.myapreg.views.activity.home.message.interaction.DynamicInteractionActivity;
import com.welriren.myapreg.views.activity.home.message.message.NewMessageActivity;
import com.welriren.myapreg.views.activity.home.message.question.AskAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.warn.main.ToldMsgActivity;
import com.welriren.myapreg.views.bean.message.MessageInfoBean;
import com.welriren.myapreg.views.fragment.message.main.presenter.MessageDataPresenter;
import com.welriren.myapreg.views.fragment.message.main.view.FragmentView;
import com.welriren.mylib.cache.CacheManager;

/**
 * 消息页：各类消息的入口（主页的消息标签，消息中心MessageMainActivity也用它），每次显示时取各类的未读数
 */
public class MessageFragment extends Fragment implements FragmentView {

    /**
     * The presenter is given this fragment as its view, so parsing results come back through the
     * badge setters below.
     */
    private final MessageDataPresenter presenter = new MessageDataPresenter(this);
    /**
     * Found in onCreateView; the badge setters rely on the view having been created.
     */
    private TextView tvSysNum, tvCastNum, tvTellNum, tvAskNum;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_main, container, false);
        view.findViewById(R.id.tv_sys_msg).setOnClickListener(v -> NewMessageActivity.launch(getActivity()));
        view.findViewById(R.id.tv_consume_msg).setOnClickListener(v -> ConsumeMsgActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_told_msg).setOnClickListener(v -> ToldMsgActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_ask_msg).setOnClickListener(v -> AskAnswerActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_answer_msg).setOnClickListener(v -> DynamicAnswerActivity.actionStart(getActivity()));
        view.findViewById(R.id.tv_interaction_msg).setOnClickListener(v -> DynamicInteractionActivity.actionStart(getActivity()));
        tvSysNum = view.findViewById(R.id.tv_sys_num);
        tvCastNum = view.findViewById(R.id.tv_cast_num);
        tvTellNum = view.findViewById(R.id.tv_tell_num);
        tvAskNum = view.findViewById(R.id.tv_ask_num);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume when its activity resumes, so this check skips the
        // request until the fragment is actually shown.
        if (!isHidden()) {
            getUnreadMsgNum();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so becoming visible again triggers its
        // own fetch.
        if (!hidden) {
            getUnreadMsgNum();
        }
    }

    private void getUnreadMsgNum() {
        // Each call starts a fresh request for the cached customer id. Visibility changes in quick
        // succession can therefore have several requests in flight.
        new RetrofitHelper().getMntApi().getUnreadMsgNum(CacheManager.getCustId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BaseSubscriber<MessageInfoBean>() {
                    @Override
                    public void onNextT(MessageInfoBean bean) {
                        // 页面已销毁时不再更新角标
                        if (bean != null && getView() != null) {
                            presenter.parseData(bean.getList());
                        }
                    }

                    // Errors are swallowed: the badges keep their last values and no message is
                    // shown.
                    @Override
                    public void onErrorT(String message) {
                    }
                });
    }

    /**
     * Visibility and text are set independently; the count text is written even when show is
     * false.
     */
    private static void setBadge(TextView badge, boolean show, String num) {
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
        badge.setText(num);
    }

    @Override
    public void setTvSysNumView(boolean show, String num) {
        setBadge(tvSysNum, show, num);
    }

    @Override
    public void setTvCastMsgView(boolean show, String num) {
        setBadge(tvCastNum, show, num);
    }

    @Override
    public void setTvTellNumView(boolean show, String num) {
        setBadge(tvTellNum, show, num);
    }

    @Override
    public void setTvAskNumView(boolean show, String num) {
        setBadge(tvAskNum, show, num);
    }
}
