/*
 * Badge contract for the message screen: each method sets one category's badge visibility and the
 * count text it displays.
 */
package com.welriren.myapreg.views.fragment.message.main.view;

/**
 * 消息页：各类消息的未读角标（是否显示、条数）
 */
public interface FragmentView {

    void setTvSysNumView(boolean show, String num);

    void setTvCastMsgView(boolean show, String num);

    void setTvTellNumView(boolean show, String num);

    void setTvAskNumView(boolean show, String num);
}
