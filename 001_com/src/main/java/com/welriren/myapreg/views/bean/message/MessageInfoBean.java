/*
 * Wraps one list of MessageKindBean, stored and returned by reference, and null until setList is
 * called.
 */
package com.welriren.myapreg.views.bean.message;

import com.welriren.myapreg.views.bean.home.message.main.MessageKindBean;

import java.util.List;

public class MessageInfoBean {


    List<MessageKindBean> list;

    public List<MessageKindBean> getList() {
        return list;
    }

    public void setList(List<MessageKindBean> list) {
        this.list = list;
    }

}
