/*
 * Predefined RequestBean constants, one per device command. Each pairs operation and object codes,
 * and for some a data byte or parameter bytes, with its RequestCode tag. Every constant is one
 * shared mutable object, so changes made through its setters reach all later users.
 */
package com.talvaria.cgmadi.bluetooth4.constants;

import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;
import com.talvaria.cgmadi.bluetooth4.enums.Data;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;

/**
 *
 * 蓝牙指令集类（封装命令字）
 *
 */

public class Command {

    public final static RequestBean MONITOR_START = new RequestBean(OPCode.SET, OBJCode.MONITOR, Data.START, RequestCode.MONITOR_START);
    public final static RequestBean MONITOR_STOP = new RequestBean(OPCode.SET, OBJCode.MONITOR, Data.STOP, RequestCode.MONITOR_STOP);
    /**
     * No data byte; ResponseBean.setRequestCode has no branch for GET MONITOR replies.
     */
    public final static RequestBean MONITOR_STATUS = new RequestBean(OPCode.GET,OBJCode.MONITOR,RequestCode.MONITOR_STATUS);

    public final static RequestBean AC = new RequestBean(OPCode.GET, OBJCode.AC, RequestCode.AC);
    public final static RequestBean AD = new RequestBean(OPCode.GET, OBJCode.AD, RequestCode.AD);
    public final static RequestBean GET_NAME = new RequestBean(OPCode.GET, OBJCode.NAME, RequestCode.GET_NAME);
    /**
     * Holds no name bytes, so it serializes to just the two code bytes unless params are set on
     * it.
     */
    public final static RequestBean SET_NAME = new RequestBean(OPCode.SET,OBJCode.NAME,RequestCode.SET_NAME);
    public final static RequestBean GET_MAXNUM = new RequestBean(OPCode.GET, OBJCode.MAXNUM, RequestCode.GET_MAXNUM);
    public final static RequestBean CON_DIS = new RequestBean(OPCode.SET, OBJCode.CON_DIS, RequestCode.CON_DIS);
    public final static RequestBean GET_SN = new RequestBean(OPCode.GET, OBJCode.SN, RequestCode.GET_SN);
    public final static RequestBean GET_VERSION = new RequestBean(OPCode.GET, OBJCode.VERSION, RequestCode.GET_VERSION);
    public final static RequestBean GET_VOLTAGE = new RequestBean(OPCode.GET,OBJCode.GETVOLTAGE,RequestCode.GET_VOLTAGE);
    public final static RequestBean SET_TIME = new RequestBean(OPCode.SET,OBJCode.TIME,RequestCode.SET_TIME);
    public final static RequestBean GET_TIME = new RequestBean(OPCode.GET,OBJCode.TIME,RequestCode.GET_TIME);

    /**
     * The six-byte params array is part of the frame, giving eight bytes in total.
     */
    public final static RequestBean AUTHO = new RequestBean(OPCode.GET, OBJCode.AUTHO, new byte[6], RequestCode.AUTHO);
    public final static RequestBean GET_RECORD = new RequestBean(OPCode.GET, OBJCode.RECORD, Data.LOG, RequestCode.GET_RECORD);

    /**
     * Built with the same arguments as GET_RECORD, so it serializes identically and carries the
     * same tag, but it is a separate object.
     */
    public final static RequestBean GET_RECORD_FN = new RequestBean(OPCode.GET, OBJCode.RECORD, Data.LOG, RequestCode.GET_RECORD);
}
