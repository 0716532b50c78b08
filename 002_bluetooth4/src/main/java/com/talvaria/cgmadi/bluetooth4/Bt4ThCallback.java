/*
 * Listener with success and failure callbacks keyed by request code, a three-value reading
 * callback, a connection notice and a disconnect notice carrying UUIDs.
 */
package com.talvaria.cgmadi.bluetooth4;

import java.util.UUID;

/**
 * <p/>
 * 蓝牙Socket传输数据回调接口
 *
 *
 */
public interface Bt4ThCallback {
    void bt4ThSuccess(int requestCode, final Object response);

    void bt4ThFailure(int requestCode);

    void bt4ThElec(Integer value, Double value2, Double value3);

    void bt4ThConnectSucess();

    void disConnectTh(UUID[] uuids);
}
