/*
 * Holds one outgoing command as protocol codes plus optional extra bytes, and flattens it into the
 * byte array sent to the device. The constructors fill any mix of opCode, objCode, data, params,
 * requestCode and request; fields not passed stay null or 0. toTrancation reads only the first
 * four, so requestCode and request stay with the bean on the Java side and never reach the encoded
 * bytes.
 */
package com.talvaria.cgmadi.bluetooth4.bean;

import com.talvaria.cgmadi.bluetooth4.enums.Data;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	protected OPCode opCode;
	protected OBJCode objCode;
	protected Data data;
	/**
	 * Raw argument bytes appended after the codes; there is no getter, so they are only read back
	 * through toTrancation.
	 */
	protected byte[] params;
	protected int requestCode;
	protected int request;
	
	public RequestBean() {
	}
	
	public RequestBean(OPCode opCode, OBJCode objCode,int requestCode) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.requestCode = requestCode;
	}
	
	public RequestBean(OPCode opCode, OBJCode objCode, Data data,int requestCode) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.data = data;
		this.requestCode = requestCode;
	}
	
	public RequestBean(OPCode opCode, OBJCode objCode, Data data,byte[]params,int requestCode) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.data = data;
		this.params =params;
		this.requestCode = requestCode;
	}
	
	public RequestBean(OPCode opCode, OBJCode objCode,byte[]params,int requestCode) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.params =params;
		this.requestCode = requestCode;
	}

	public RequestBean(OPCode opCode, OBJCode objCode,int requestCode,int request) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.requestCode = requestCode;
		this.request = request;
	}

	public RequestBean(OPCode opCode, OBJCode objCode, Data data,int requestCode,int request) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.data = data;
		this.requestCode = requestCode;
		this.request = request;
	}

	public RequestBean(OPCode opCode, OBJCode objCode, byte[]params,int requestCode,int request) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.params =params;
		this.requestCode = requestCode;
		this.request = request;
	}

	public RequestBean(OPCode opCode, OBJCode objCode,Data data, byte[]params,int requestCode,int request) {
		this.opCode = opCode;
		this.objCode = objCode;
		this.data = data;
		this.params =params;
		this.requestCode = requestCode;
		this.request = request;
	}

	public OPCode getOpCode() {
		return opCode;
	}
	
	public void setOpCode(byte value) {
	}
	
	public OBJCode getObjCode() {
		return objCode;
	}
	
	public void setObjCode(byte value) {
	}

	public Data getData() {
		return data;
	}
	
	public void setData(Data data) {
		this.data = data;
	}
	
	public void setParams(byte[] params){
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
	
	/**
	 * Builds the frame by appending the opCode, objCode and data values in that fixed order, then
	 * every params byte, skipping any null field. Example: with opCode and objCode set, data null
	 * and params {0x01, 0x02}, the result is four bytes: the opCode value, the objCode value,
	 * 0x01, 0x02. With everything null the result is an empty array.
	 */
	public byte[] toTrancation(){
		List<Byte> transList = new ArrayList<Byte>();
		if(opCode != null){
			 transList.add(opCode.getValue());
		}
		if(objCode != null){
			 transList.add(objCode.getValue());
		}
		if(data != null){
			 transList.add(data.getValue());
		}
		if(params != null){
			for(byte p: params){
				transList.add(p);
			}
		}
		// A List<Byte> cannot be turned straight into a byte[], so the boxed array is unboxed
		// element by element.
		Byte[] bytes = transList.toArray(new Byte[]{});
		byte[] result = new byte[bytes.length];
		for(int i = 0; i < bytes.length; i++){
			result[i] = bytes[i];
		}
		return result;
	}
}
