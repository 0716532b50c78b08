/*
 * Keeps one lazily created instance that loads a Customer and a token through the shared
 * CacheManager, calling initSharePreferences with "userinfo" before each read.
 */
package com.welriren.mylib.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mylib.cache.CacheManager;

public class CustManager {

	private Gson gson;
	public static final String KEY_USERINFO="userinfo";

	private static CustManager instance=null;

	public static CustManager getInstance(Context context){
		if(null==instance){
			// Keeps the application context, not the caller's, so a short-lived context isn't
			// retained.
			instance=new CustManager(context.getApplicationContext());
		}
		return instance;
	}

	private CustManager(Context c){
		this.mContext=c;
		gson=new Gson();
	}

	private Customer customer=null;
	private Context mContext;

	/**
	 * Returns the cached customer, or an empty one if none is stored.
	 */
	public Customer getCustomer() {
		CacheManager.getInstance().initSharePreferences(mContext, KEY_USERINFO);
		String userinfo= CacheManager.getInstance().read(KEY_USERINFO, "");
		// An empty result, which is also the read default, yields a new Customer instead of JSON
		// parsing.
		if(TextUtils.isEmpty(userinfo)){
			customer=new Customer();
		}else{
			customer=gson.fromJson(userinfo, Customer.class);
		}
		return customer;
	}

	public String getToken(){
		CacheManager.getInstance().initSharePreferences(mContext, KEY_USERINFO);
		// Reads the separate "token" key, not a field of the userinfo JSON; defaults to "".
		String token=CacheManager.getInstance().read("token", "");
		return token;
	}


}
