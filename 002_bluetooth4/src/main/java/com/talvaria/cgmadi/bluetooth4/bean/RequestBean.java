/*
 * Models one outgoing device command as an operation code, an object code, an optional data byte
 * and optional parameter bytes, plus two int tags, requestCode and request. The constructors cover
 * the combinations of those parts and leave absent ones null or zero. toTrancation turns the parts
 * that are set into the byte frame, and the tags are never part of that frame.
 */
package com.talvaria.cgmadi.bluetooth4.bean;

import com.talvaria.cgmadi.bluetooth4.enums.Data;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 蓝牙命令字数据封装成Bean
 *
 */

public class RequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    protected OPCode opCode;
    protected OBJCode objCode;
    protected Data data;
    /**
     * Optional raw bytes placed after the code bytes; null means nothing is appended.
     */
    protected byte[] params;
    /**
     * Tag taken from RequestCode in the Command constants; it is left out of the serialized frame.
     */
    protected int requestCode;
    /**
     * Second tag, zero unless a constructor or setRequest sets it; it is also left out of the
     * frame.
     */
    protected int request;
    public RequestBean(OPCode opCode, OBJCode objCode, int requestCode) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.requestCode = requestCode;
    }
    public RequestBean(OPCode opCode, OBJCode objCode, Data data, int requestCode) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.requestCode = requestCode;
    }
    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       byte[] params, int requestCode) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.params = params;
        this.requestCode = requestCode;
    }
    public RequestBean(OPCode opCode, OBJCode objCode, byte[] params, int requestCode) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.params = params;
        this.requestCode = requestCode;
    }


    public RequestBean(OPCode opCode, OBJCode objCode, int requestCode,
                       int request) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.requestCode = requestCode;
        this.request = request;
    }
    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       int requestCode, int request) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.requestCode = requestCode;
        this.request = request;
    }
    public RequestBean(OPCode opCode, OBJCode objCode, byte[] params,
                       int requestCode, int request) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.params = params;
        this.requestCode = requestCode;
        this.request = request;
    }
    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       byte[] params, int requestCode, int request) {
        super();
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.params = params;
        this.requestCode = requestCode;
        this.request = request;
    }
    public RequestBean() {
        super();
    }
    public OPCode getOpCode() {
        return opCode;
    }
    public void setOpCode(byte opCode) {

    }
    public OBJCode getObjCode() {
        return objCode;
    }
    public void setObjCode(byte objCode) {

    }
    public Data getData() {
        return data;
    }
    /**
     * Changes this object in place, so when it is one of the shared Command constants every holder
     * of that constant sees the new data.
     */
    public void setData(Data data) {
        this.data = data;
    }
    /**
     * The array is stored as given, so later changes by the caller show up in the next
     * toTrancation.
     */
    public void setParams(byte[] params) {
        this.params = params;
    }
    public int getRequestCode() {
        return requestCode;
    }
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
    public int getRequest() {
        return request;
    }
    public void setRequest(int request) {
        this.request = request;
    }

    //获取发送数据
    public byte[] toTrancation() {
        // Bytes are appended in the fixed order opCode, objCode, data, params, and null parts are
        // skipped: Command.AC gives 2 bytes, Command.MONITOR_START gives 3, Command.AUTHO gives 1
        // + 1 + 6 = 8, and a bean with nothing set gives an empty array.
        List<Byte> list = new ArrayList<Byte>();
        if (opCode != null) {
            list.add(opCode.getValue());
        }
        if (objCode != null) {
            list.add(objCode.getValue());
        }
        if (data != null) {
            list.add(data.getValue());
        }
        if (params != null) {
            for (byte b : params) {
                list.add(b);
            }
        }
        // The boxed list is copied element by element because List.toArray only produces Byte
        // objects, not a primitive byte array.
        Byte[] bytes = list.toArray(new Byte[0]);
        byte[] rtn = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            rtn[i] = bytes[i];
        }
        return rtn;
    }

}
