/*
 * Carries one parsed reply from the device: event bytes, the operation and object codes, and the
 * payload bytes. The no-argument setRequestCode() derives the numeric request code from those
 * fields, so opCode, objCode and data should be filled before calling it. toString renders every
 * part as hex through DataFormatUtil.
 */
package com.talvaria.cgmadi.bluetooth4.bean;

import com.talvaria.cgmadi.bluetooth4.enums.Data;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;
import com.talvaria.cgmadi.bluetooth4.util.DataFormatUtil;

import java.io.Serializable;

public class ResponseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	protected byte[] event;
	protected OPCode opCode;
	protected OBJCode objCode;
	protected byte[] data;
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
	
	/**
	 * Checks the cases in order and stores the first match, using the same numbers as RequestCode
	 * 1 to 11; for example, SET with MONITOR and data[0] equal to Data.STOP gives 2. Because &&
	 * short-circuits, data[0] is read only after the op and object codes match, so data must be
	 * non-empty only for SET MONITOR and GET RECORD replies. When nothing matches, requestCode
	 * keeps its earlier value.
	 */
	public void setRequestCode(){
		if(getOpCode() == OPCode.SET && getObjCode() == OBJCode.MONITOR
			&& getData()[0] == Data.START.getValue()){
			this.setRequestCode(1);//MONITOR_START
		}else if(getOpCode() == OPCode.SET && getObjCode() == OBJCode.MONITOR
				&& getData()[0] == Data.STOP.getValue()){
			this.setRequestCode(2); //MONITOR_STOP
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.AC){
			this.setRequestCode(3); //AC
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.AD){
			this.setRequestCode(4); //AD
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.NAME){
			this.setRequestCode(5); //GET_NAME
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.MAXNUM){
			this.setRequestCode(6); //GET_MAXNUM
		}else if(getOpCode() == OPCode.SET && getObjCode() == OBJCode.CON_DIS){
			this.setRequestCode(7); //CON_DIS
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.SN){
			this.setRequestCode(8); //GET_SN
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.VERSION){
			this.setRequestCode(9); //GET_VERSION
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.AUTHO){
			this.setRequestCode(10); //AUTHO
		}else if(getOpCode() == OPCode.GET && getObjCode() == OBJCode.RECORD
				&& getData()[0] == Data.LOG.getValue()){
			this.setRequestCode(11); //GET_RECORD
		}
	}
	
	@Override
	public String toString() {
		// Wraps each single code in a one-byte array to reuse the hex helper; opCode and objCode
		// are dereferenced, so both must be set.
		return "ResponseBean [event=" + DataFormatUtil.bytes2HexString(event) + ", opCode=" + DataFormatUtil.bytes2HexString(new byte[]{opCode.getValue()}) 
				+ ", objCode=" + DataFormatUtil.bytes2HexString(new byte[]{objCode.getValue()}) 
				+ ", data=" + DataFormatUtil.bytes2HexString(data) + "]";
	}
	
}
