package com.welriren.myapreg.receiver.net;

/**
 * A connect callback carries the network type; a disconnect callback takes no argument.
 */
public interface NetChangeObserver {
	/**
	 * 网络连接连接时调用
	 * 
	 * @param type
	 *            网络类型
	 */
	public void onNetConnected(NetUtils.NetType type);

	/** 当前没有网络连接 */
	public void onNetDisConnect();
}
