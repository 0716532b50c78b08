/*
 * Gives test activities initBt, which initializes the connection with the activity, connects to
 * the given address and always returns false.
 */
package com.talvaria.cgmadi.bluetooth4.test;

import android.app.Activity;

import com.talvaria.cgmadi.bluetooth4.impl.IBtConnectionImpl;

public abstract class TestAbstractAction extends Activity {
	
	public boolean initBt(String mac) {
		System.out.println("TestBt4Th:-->" + mac +" initBt failure");
		IBtConnectionImpl.getInstance().initialize(this);
		IBtConnectionImpl.getInstance().createConnect(mac);
		return false;
	}
	
}
