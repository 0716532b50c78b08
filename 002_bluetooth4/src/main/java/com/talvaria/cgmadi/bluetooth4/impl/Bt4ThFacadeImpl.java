/*
 * Turns each device operation into a request and hands it to one connection object obtained from
 * IBtConnectionImpl.getInstance(). Most methods reuse a prebuilt Command constant: they write the
 * caller's requestCode onto it, and new parameters for the name and the clock, and then send it.
 * Those constants therefore hold whatever the latest call left in them. The two index-based reads
 * instead build a fresh RequestBean from OPCode.GET, an OBJCode and encoded parameters, while
 * connecting and the connected check go straight to the same connection.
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

/**
 *  提供的试纸仪的控制类
 */
public class Bt4ThFacadeImpl implements Bt4ThFacade {
	/**
	 * Set once in the constructor; every request and connection call in this class goes through
	 * it.
	 */
	protected IBtConnection btConnection;

	protected ITh4Connect mITh4Connect;

	/**
	 * Takes its connection from the same accessor the test activity uses when it initializes and
	 * connects.
	 */
	public Bt4ThFacadeImpl() {
		btConnection = IBtConnectionImpl.getInstance();
	}

	/**
	 * The requestCode is stored on the Command constant before sending so it travels with the
	 * request; the other Command-based methods below follow the same two steps.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> void startMonitor(T content, final int requestCode) {
		Command.MONITOR_START.setRequest(requestCode);
		btConnection.sendRequest(Command.MONITOR_START);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void stopMonitor(T content, final int requestCode) {
		Command.MONITOR_STOP.setRequest(requestCode);
		btConnection.sendRequest(Command.MONITOR_STOP);
	}

	/**
	 * Parameters are laid out as the encoded count followed by the encoded start index, both from
	 * DataFormatUtil.int2WordBytesAndLow. If each encoding gives two bytes, the request carries
	 * four bytes, with the count first.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> void getNumberDataFromIndex(T content, final int requestCode, int beginIndex, int number) {
		byte[] numberArray = DataFormatUtil.int2WordBytesAndLow(number);
		byte[] indexArray = DataFormatUtil.int2WordBytesAndLow(beginIndex);
		List<Byte> list = new ArrayList<Byte>();
		// A null encoding is skipped rather than failing, so the request then carries only the
		// other value's bytes, or none.
		if (numberArray != null) {
			for (byte n : numberArray) {
				list.add(n);
			}
		}
		if (indexArray != null) {
			for (byte i : indexArray) {
				list.add(i);
			}
		}
		// Copies the boxed list into the primitive array that RequestBean takes.
		byte[] param = new byte[list.size()];
		for (int i = 0; i < param.length; i++) {
			param[i] = list.get(i);
		}
		RequestBean request = new RequestBean(OPCode.GET, OBJCode.NDFI, param, 12, requestCode);
		btConnection.sendRequest(request);
	}

	/**
	 * Unlike the method above, the encoded index is passed on directly, with no null check and no
	 * count.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> void getAllDataFromIndex(T content, final int requestCode, int index) {
		RequestBean request = new RequestBean(OPCode.GET, OBJCode.ADFI, DataFormatUtil.int2WordBytesAndLow(index), 13, requestCode);
		btConnection.sendRequest(request);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllDataCount(T content,final int requestCode) {
		Command.AC.setRequest(requestCode);
		btConnection.sendRequest(Command.AC);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllData(T content,final int requestCode) {
		Command.AD.setRequest(requestCode);
		btConnection.sendRequest(Command.AD);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getName(T content,final int requestCode) {
		Command.GET_NAME.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_NAME);
	}

	/**
	 * The name is converted by DataFormatUtil.stringToAssII, and it replaces any parameters an
	 * earlier call left on SET_NAME before the send.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> void setName(T content,final int requestCode, String name) {
		Command.SET_NAME.setRequest(requestCode);
		Command.SET_NAME.setParams(DataFormatUtil.stringToAssII(name));
		btConnection.sendRequest(Command.SET_NAME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getMaxNumber(T content,final int requestCode) {
		Command.GET_MAXNUM.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_MAXNUM);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void disConnection(T content,final int requestCode) {
		Command.CON_DIS.setRequest(requestCode);
		btConnection.sendRequest(Command.CON_DIS);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getSn(T content,final int requestCode) {
		Command.GET_SN.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_SN);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getVersion(T content,final int requestCode) {
		Command.GET_VERSION.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_VERSION);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void doAuthorization(T content,int requestCode) {
		Command.AUTHO.setRequest(requestCode);
		btConnection.sendRequest(Command.AUTHO);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getRecord(T content,int requestCode) {
		Command.GET_RECORD.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_RECORD);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getLogFn(T content,int requestCode) {
		Command.GET_RECORD_FN.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_RECORD_FN);
	}

	/**
	 * Only starts the connection through createConnect and returns false in every case, so the
	 * result does not say whether the device was reached.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> boolean connectTh(T context, String address) {
		btConnection.createConnect(address);
		return false;
	}

	/**
	 * Reports the connection's isRequest() result.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> boolean isConnected(T content) {
		return btConnection.isRequest();
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getMonitorStatus(T content, int requestCode) {
		Command.MONITOR_STATUS.setRequest(requestCode);
		btConnection.sendRequest(Command.MONITOR_STATUS);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getVoltage(T content, int requestCode) {
		Command.GET_VOLTAGE.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_VOLTAGE);
	}

	/**
	 * Reads the phone's current time at the moment of the call and encodes it with
	 * date2BCDBytesFormatYear, so each call sends a fresh timestamp.
	 */
	@Override
	public <T extends Context & Bt4ThCallback> void setTime(T content, int requestCode) {
		Command.SET_TIME.setRequest(requestCode);
		Command.SET_TIME.setParams(DataFormatUtil.date2BCDBytesFormatYear(new Date()));
		btConnection.sendRequest(Command.SET_TIME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getTime(T content, int requestCode) {
		Command.GET_TIME.setRequest(requestCode);
		btConnection.sendRequest(Command.GET_TIME);
	}
	
}
