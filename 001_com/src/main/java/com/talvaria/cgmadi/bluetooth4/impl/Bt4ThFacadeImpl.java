/*
 * Turns each facade call into a request on the connection taken in the constructor. Most methods
 * reuse a static Command constant: they stamp it with the caller's opId through setRequest, add
 * parameters where the call needs them, then pass it to sendRequest. These constants are therefore
 * shared mutable state, and the stamping must happen before the send. The two index queries
 * instead build a new RequestBean on each call from an operation code, an object code, a payload
 * and a number. Connecting and the connection check go straight to the same connection object.
 */
package com.talvaria.cgmadi.bluetooth4.impl;

import android.content.Context;

import com.talvaria.cgmadi.bluetooth4.Bt4ThCallback;
import com.talvaria.cgmadi.bluetooth4.Bt4ThFacade;
import com.talvaria.cgmadi.bluetooth4.IBtConnection;
import com.talvaria.cgmadi.bluetooth4.ITh4Connect;
import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;
import com.talvaria.cgmadi.bluetooth4.constants.Command;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;
import com.talvaria.cgmadi.bluetooth4.util.DataFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Bt4ThFacadeImpl implements Bt4ThFacade{
	
	protected ITh4Connect mITh4Connect;
	protected  IBtConnection btConnection;
	
	/**
	 * Takes the connection from IBtConnectionImpl.getInstance; every request method below sends
	 * through this field.
	 */
	public Bt4ThFacadeImpl() {
		btConnection=IBtConnectionImpl.getInstance();
	}

	@Override
	public <T extends Context & Bt4ThCallback> void startMonitor(T context,
			int opId) {

		// setRequest must come before the send so the shared constant carries this call's opId; a
		// later call overwrites it.
		Command.MONITOR_START.setRequest(opId);
		btConnection.sendRequest(Command.MONITOR_START);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void stopMonitor(T context,
			int opId) {
		Command.MONITOR_STOP.setRequest(opId);
		btConnection.sendRequest(Command.MONITOR_STOP);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getNumberDataFromIndex(
			T context, int opId, int start, int count) {
		// The count bytes go into the payload ahead of the start bytes, the reverse of the
		// parameter order. A null conversion result is skipped, which leaves only the other
		// value's bytes.
		byte[] cbs=DataFormatUtil.int2WordBytesAndLow(count);
		byte[] sbs=DataFormatUtil.int2WordBytesAndLow(start);
		List<Byte> list=new ArrayList<Byte>();
		if (cbs!=null) {
			for (byte cb:cbs) {
				list.add(Byte.valueOf(cb));
			}
		}
		if (sbs!=null) {
			for (byte sb:sbs) {
				list.add(Byte.valueOf(sb));
			}
		}
		// Copies the boxed list into the primitive array that RequestBean takes; if both
		// conversions return null, the payload is empty.
		int len=list.size();
		byte[] parseParams=new byte[len];
		for (int i =0;i<len;i++) {
			parseParams[i]=list.get(i).byteValue();
		}
		RequestBean ndfiRequestBean=new RequestBean(OPCode.GET, OBJCode.NDFI, parseParams, 12, opId);
		btConnection.sendRequest(ndfiRequestBean);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllDataFromIndex(
			T context, int opId, int index) {
		// The converted index bytes are the whole payload and are passed as they are, even when
		// the conversion returns null.
		byte[] parseParams=DataFormatUtil.int2WordBytesAndLow(index);
		
		RequestBean ndfiRequestBean=new RequestBean(OPCode.GET, OBJCode.ADFI, parseParams, 13, opId);
		btConnection.sendRequest(ndfiRequestBean);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllDataCount(T context,
			int opId) {

		Command.AC.setRequest(opId);
		btConnection.sendRequest(Command.AC);
	}




	@Override
	public <T extends Context & Bt4ThCallback> void getAllData(T context,
			int opId) {
		Command.AD.setRequest(opId);
		btConnection.sendRequest(Command.AD);
	}



	@Override
	public <T extends Context & Bt4ThCallback> void getName(T context, int opId) {
		Command.GET_NAME.setRequest(opId);
		btConnection.sendRequest(Command.GET_NAME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void setName(T context,
			int opId, String name) {
		Command.SET_NAME.setRequest(opId);
		// The parameters are also set on the shared constant, so this name stays attached to
		// SET_NAME until the next setName call replaces it.
		Command.SET_NAME.setParams(DataFormatUtil.stringToAssII(name));
		btConnection.sendRequest(Command.SET_NAME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getMaxNumber(T context,
			int opId) {
		Command.GET_MAXNUM.setRequest(opId);
		btConnection.sendRequest(Command.GET_MAXNUM);
		
	}

	@Override
	public <T extends Context & Bt4ThCallback> void disConnection(T context,
			int opId) {
		Command.CON_DIS.setRequest(opId);
		btConnection.sendRequest(Command.CON_DIS);
		
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getSn(T context, int opId) {
		Command.GET_SN.setRequest(opId);
		btConnection.sendRequest(Command.GET_SN);
		
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getVersion(T context,
			int opId) {

		Command.GET_VERSION.setRequest(opId);
		btConnection.sendRequest(Command.GET_VERSION);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void doAuthorization(
			T context, int opId) {
		Command.AUTHO.setRequest(opId);
		btConnection.sendRequest(Command.AUTHO);
		
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getRecord(T context,
			int opId) {
		
		Command.GET_RECORD.setRequest(opId);
		btConnection.sendRequest(Command.GET_RECORD);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getLogFn(T context, int opId) {
		Command.GET_RECORD_FN.setRequest(opId);
		btConnection.sendRequest(Command.GET_RECORD_FN);
	}

	@Override
	public <T extends Context & Bt4ThCallback> boolean connectTh(T context,
			String bt4ThMacAddress) {
		// This only starts the connect and returns false on every call, so callers must learn the
		// connection state through isConnected.
		btConnection.createConnect(bt4ThMacAddress);

		return false;
	}







	@Override
	public <T extends Context & Bt4ThCallback> boolean isConnected(T context) {
		// Reports the connection's isRequest flag as the connected state.
		return btConnection.isRequest();
	}
	
	@Override
	public <T extends Context & Bt4ThCallback> void getMonitorStatus(T context,int opId){
		Command.MONITOR_STATUS.setRequest(opId);
		btConnection.sendRequest(Command.MONITOR_STATUS);
		
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getVoltage(T context,
			int opId) {
		Command.GET_VOLTAGE.setRequest(opId);
		btConnection.sendRequest(Command.GET_VOLTAGE);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void setTime(T context,
			int opId) {
		Command.SET_TIME.setRequest(opId);
		// Reads the clock when the call runs, so the request carries this host's current time as
		// converted by date2BCDBytesFormatYear.
		Command.SET_TIME.setParams(DataFormatUtil.date2BCDBytesFormatYear(new Date()));
		btConnection.sendRequest(Command.SET_TIME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getTime(T context,
			int opId) {
		Command.GET_TIME.setRequest(opId);
		btConnection.sendRequest(Command.GET_TIME);
	}
	
	
}
