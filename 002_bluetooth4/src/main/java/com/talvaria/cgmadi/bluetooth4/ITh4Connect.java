/*
 * Connection contract: open by address with a ConnectCallBack and a RequestBean, close the
 * connection, and send requests.
 */
package com.talvaria.cgmadi.bluetooth4;

import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;

/**
 *
 * 蓝牙连接接口
 *
 */

public interface ITh4Connect {

    boolean createConnect(String address, ConnectCallBack callback, RequestBean requestBean);

    boolean closeConnect();

    boolean sendRequest(RequestBean requestBean);

}
