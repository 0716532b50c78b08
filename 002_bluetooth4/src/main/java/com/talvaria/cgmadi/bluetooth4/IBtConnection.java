/*
 * Sender contract: open a connection by address, send a RequestBean, and query isRequest.
 */
package com.talvaria.cgmadi.bluetooth4;

import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;

/**
 *
 * 蓝牙4.0指令发送
 *
 */

public interface IBtConnection {
    boolean createConnect(String address);

    boolean sendRequest(RequestBean requestBean);

    boolean isRequest();
}
