/*
 * Maps a list of per-kind message counts onto the view's four badge setters: each bean whose type
 * label matches one of four fixed labels drives the matching setter, and the badge is shown
 * whenever the count string is anything but "0".
 */
package com.welriren.myapreg.views.fragment.message.main.presenter;

import com.welriren.myapreg.views.bean.home.message.main.MessageKindBean;
import com.welriren.myapreg.views.fragment.message.main.view.FragmentView;

import java.util.List;

public class MessageDataPresenter {

    private FragmentView view;

    public MessageDataPresenter(FragmentView view) {
        this.view = view;
    }


    public void parseData(List<MessageKindBean> kindBeans) {
        if (kindBeans == null || kindBeans.size() ==0) return;
        for (MessageKindBean kindBean : kindBeans) {
            // A bean with a null type ends the whole loop, so beans after it in the list are not
            // applied to the view.
            if (kindBean.getMsgType() == null) return;
            if (kindBean.getMsgType().equals("系统消息")) {
                view.setTvSysNumView(!kindBean.getMsgNum().equals("0"),kindBean.getMsgNum());
            }
            if (kindBean.getMsgType().equals("消费消息")) {
                view.setTvCastMsgView(!kindBean.getMsgNum().equals("0"),kindBean.getMsgNum());
            }
            if (kindBean.getMsgType().equals("叮嘱消息")) {
                view.setTvTellNumView(!kindBean.getMsgNum().equals("0"),kindBean.getMsgNum());
            }
            if (kindBean.getMsgType().equals("问答消息")) {
                view.setTvAskNumView(!kindBean.getMsgNum().equals("0"),kindBean.getMsgNum());
            }
        }
    }
}
