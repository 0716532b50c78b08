/*
 * Holds one parsed device reply as raw event bytes, operation and object codes, payload bytes and
 * a request code. The no-argument setRequestCode recovers the RequestCode constant from the codes
 * and, for some replies, from the first payload byte, so opCode, objCode and data must be set
 * before it runs. toString shows the byte fields in hex.
 */
package com.talvaria.cgmadi.bluetooth4.bean;

import com.talvaria.cgmadi.bluetooth4.constants.RequestCode;
import com.talvaria.cgmadi.bluetooth4.enums.Data;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;
import com.talvaria.cgmadi.bluetooth4.util.DataFormatUtil;

import java.io.Serializable;

/**
 *
 * 蓝牙返回数据封装
 *
 */

public class ResponseBean implements Serializable{

    private static final long serialVersionUID = 1L;

    protected byte[] event;
    protected OPCode opCode;
    protected OBJCode objCode;
    protected byte[] data ;
    /**
     * Zero until one of the two setRequestCode methods assigns it.
     */
    protected int requestCode;


    public byte[] getEvent() {
        return event;
    }
    public void setEvent(byte[] event) {
        this.event = event;
    }
    public OPCode getOpCode() {
        return opCode;
    }
    public void setOpCode(OPCode opCode) {
        this.opCode = opCode;
    }
    public OBJCode getObjCode() {
        return objCode;
    }
    public void setObjCode(OBJCode objCode) {
        this.objCode = objCode;
    }
    public byte[] getData() {
        return data;
    }
    public void setData(byte[] data) {
        this.data = data;
    }
    public int getRequestCode() {
        return requestCode;
    }
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    //通过设备返回的信息设置请求指令CODE
    public void setRequestCode() {
        // Branches are tried in order and the first match wins; a reply that matches none, such as
        // GET MONITOR, GETVOLTAGE or TIME, leaves requestCode unchanged. SET MONITOR and GET
        // RECORD replies read data[0], so for those data must hold at least one byte. Example:
        // SET, MONITOR with data[0] equal to Data.STOP's byte fails the first branch and yields
        // MONITOR_STOP, 2.
        if (getOpCode() == OPCode.SET && getObjCode() == OBJCode.MONITOR && getData()[0] == Data.START.getValue()) {
            this.setRequestCode(RequestCode.MONITOR_START);
        } else if (getOpCode() == OPCode.SET && getObjCode() == OBJCode.MONITOR &&getData()[0] == Data.STOP.getValue()) {
            this.setRequestCode(RequestCode.MONITOR_STOP);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.AC) {
            this.setRequestCode(RequestCode.AC);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.AD) {
            this.setRequestCode(RequestCode.AD);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.NAME) {
            this.setRequestCode(RequestCode.GET_NAME);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.MAXNUM) {
            this.setRequestCode(RequestCode.GET_MAXNUM);
        } else if (getOpCode() == OPCode.SET && getObjCode() == OBJCode.CON_DIS) {
            this.setRequestCode(RequestCode.CON_DIS);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.SN) {
            this.setRequestCode(RequestCode.GET_SN);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.VERSION) {
            this.setRequestCode(RequestCode.GET_VERSION);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.AUTHO) {
            this.setRequestCode(RequestCode.AUTHO);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.RECORD  && getData()[0] == Data.LOG.getValue()) {
            this.setRequestCode(RequestCode.GET_RECORD);
        }
    }
    @Override
    public String toString() {
        // Each code is wrapped in a one-byte array so it prints in the same hex form as the
        // arrays; a null code prints as null.
        return "ResponseBean [event=" + DataFormatUtil.bytes2HexString(event) + ", opCode="
                + (opCode == null ? null : DataFormatUtil.bytes2HexString(new byte[]{opCode.getValue()})) + ", objCode="
                + (objCode == null ? null : DataFormatUtil.bytes2HexString(new byte[]{objCode.getValue()})) + ", data="
                + DataFormatUtil.bytes2HexString(data) + "]";
    }
}
