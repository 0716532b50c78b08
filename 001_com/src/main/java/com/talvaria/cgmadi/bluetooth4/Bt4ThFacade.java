/*
 * Declares the operations a caller runs against a Bluetooth device: connecting, checking the link,
 * and issuing get, set and monitor commands. Each method is generic in T, which must be both an
 * Android Context and a Bt4ThCallback, so one object serves as the context and as a receiver the
 * implementation can call back. Apart from connectTh and isConnected, every method returns void
 * and takes a request code, so results cannot come back as return values.
 */
package com.talvaria.cgmadi.bluetooth4;

import android.content.Context;

public interface Bt4ThFacade {
	public <T extends Context & Bt4ThCallback> boolean connectTh(T context, String mDeviceAddress);
	
	public <T extends Context & Bt4ThCallback> boolean isConnected(T ctx);
	
	<T extends Context & Bt4ThCallback> void disConnection(T ctx,int requestCode);
	
	<T extends Context & Bt4ThCallback> void doAuthorization(T ctx,int requestCode);
	
	public <T extends Context & Bt4ThCallback> void startMonitor(T ctx,int requestCode);

	public <T extends Context & Bt4ThCallback> void getName(T ctx,int requestCode);
	
	public <T extends Context & Bt4ThCallback> void getAllData(T ctx,int requestCode);
	
	public <T extends Context & Bt4ThCallback> void getAllDataFromIndex(T ctx,int idx,int requestCode);
		
	public <T extends Context & Bt4ThCallback> void getAllDataCount(T ctx, int requestCode);

	/**
	 * Unlike getAllDataFromIndex, this takes both a start index and a count as separate ints ahead
	 * of the request code.
	 */
	public <T extends Context & Bt4ThCallback> void getNumberDataFromIndex(T ctx, int start, int number, int reuqestCode);

	public <T extends Context & Bt4ThCallback> void getRecord(T ctx,int requestCode);

	public <T extends Context & Bt4ThCallback> void getVersion(T ctx,int requestCode);

	public <T extends Context & Bt4ThCallback> void getMaxNumber(T ctx,int requestCode);
	
	public <T extends Context & Bt4ThCallback> void stopMonitor(T ctx,int requestCode);

	public <T extends Context & Bt4ThCallback> void setName(T ctx, int requestCode, String name);
	
	public <T extends Context & Bt4ThCallback> void getSn(T ctx, int requestCode);

	public <T extends Context & Bt4ThCallback> void getMonitorStatus(T ctx, int requestCode);

	public <T extends Context & Bt4ThCallback> void getTime(T ctx, int requestCode);

	public <T extends Context & Bt4ThCallback> void setTime(T ctx, int requestCode);

	public <T extends Context & Bt4ThCallback> void getVoltage(T ctx, int requestCode);

	public <T extends Context & Bt4ThCallback> void getLogFn(T ctx, int requestCode);
	
}
