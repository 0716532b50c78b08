package com.welriren.myapreg.app.constant;

/**
 * @Des 地址
 */
public final class URLs {

    /**
     * 新的协议 ip and api
     */
    public static final String NEW_IP_ROOT = "https://api.app.example/restPreg/";
    /**
     * 新的协议 ip and kn
     */
    public static final String IP_ROOT_H5 = "https://web.app.example/";
}
