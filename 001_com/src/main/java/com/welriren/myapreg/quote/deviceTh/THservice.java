/*
 * Runs a bound Android service that forwards requests to a Bluetooth device facade and turns the
 * asynchronous answers into broadcasts limited to this app. Callers bind through LocalBinder, call
 * bindBluetooth with a MAC address to start connecting, then call the request methods; each passes
 * a numeric request code that comes back in bt4ThSuccess and picks how the result is reported. A
 * successful connection sends an authorization request, and its reply marks the link bound and
 * starts a watchdog timer that pulls data from the last seen index when no live reading arrived in
 * a period. Unexpected disconnects restart connecting, while disConnection marks the drop as
 * manual so it is not retried.
 */
package com.welriren.myapreg.quote.deviceTh;

import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.talvaria.cgmadi.bluetooth4.Bt4ThCallback;
import com.talvaria.cgmadi.bluetooth4.Bt4ThFacadeSingleton;
import com.talvaria.cgmadi.bluetooth4.impl.IBtConnectionImpl;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * @Title: 蓝牙设备的后台服务，提供调用设备API的方法
 * @Description: 1.和各个蓝牙api一一对应
 * 			    2.调用后的返回值通过广播发出
 */
public class THservice extends Service implements Bt4ThCallback {

	/**
	 * Each of the first three strings serves as both the broadcast action and the extra key that
	 * carries its payload; the two ACTION strings are broadcast with no extras.
	 */
	public static final String MY_LOG = "THservice.MY_LOG";
	public static final String MY_LOG_UPDATE_NAME = "THservice.MY_LOG_UPDATE_NAME";
	public static final String MY_VALUE = "THservice.MY_VALUE";
	public static final String ACTION_CONNECT_SUCESS = "THservice.ACTION_CONNECT_SUCESS";
	public static final String ACTION_DISCONNECT = "THservice.ACTION_DISCONNECT";
	private final IBinder mBinder = new LocalBinder();
	public THConnect<THservice> mThConnect;

	/**
	 * Request codes handed to the facade and returned as the index argument of bt4ThSuccess, whose
	 * switch dispatches on them, so they must stay distinct. getAuth tags the authorization sent
	 * automatically on connect, so only that reply starts the watchdog; a doAuthorization reply
	 * falls to the default branch.
	 */
	public static final int startMonitor = 1;
	public static final int stopMonitor = 2;
	public static final int getNumberDataFromIndex = 3;
	public static final int getAllDataFromIndex = 4;
	public static final int getAllDataCount = 5;
	public static final int getAllData = 6;
	public static final int getName = 7;
	public static final int disConnection = 9;
	public static final int getSn = 10;
	public static final int getVersion = 11;
	public static final int doAuthorization = 12;
	public static final int getVoltage = 13;
	public static final int getAuth = 14;
	public static final int getMonitorStatus = 15;
	
	/**
	 * Grows by one for every value in getNumberDataFromIndex and getAllData replies, counting
	 * across calls.
	 */
	int allCount = 0;//记录实时数据序号
	int MaxNum = 0;//记录总的数据数量
	
	String myLog = "";//日志
	
	Timer monitorTimer = null;
	MonitorTimerTask monitorTimerTask = null;
	
	/**
	 * Set by each bt4ThElec reading and cleared on every watchdog tick, so it tells the tick
	 * whether any reading arrived during the last period.
	 */
	private boolean running = false;//实时数据接收正常运行标志
	/**
	 * Last reading id from bt4ThElec, used by the watchdog as the start index when it pulls data
	 * itself.
	 */
	private int index = 0;//当前最新数据序号
	/**
	 * Starts true so nothing reconnects before the first authorization; the getAuth reply sets it
	 * false and disConnection sets it back to true.
	 */
	private boolean normal_dis_connection = true;//是否是手动断开蓝牙连接
	
	/**
	 * 初始化
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("......THservice onCreate");
		// The adapter is assigned right after construction, before bindBluetooth can start a
		// connection.
		mThConnect = new THConnect<THservice>(THservice.this);
		BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mThConnect.mBluetoothAdapter = mBluetoothManager.getAdapter();
	}
	
	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("......THservice onDestroy");
		// Cancelling stops the timer's background thread so no watchdog tick runs after the
		// service is gone.
		if (monitorTimer!=null) {
			monitorTimer.cancel();//结束定时任务
		}
		System.gc();
	}

    /**
     * ******************************************************************************************
     * 下面方法作为服务接口方法，供外部调用;
     * 返回结果通过服务发出相应的广播带出
     */
	
	/**
	 * 身份认证
	 */
	public void doAuthorization() {
		Bt4ThFacadeSingleton.getInstance().doAuthorization(this, doAuthorization);
	}
	
	/**
	 * 开启实时数据
	 */
	public void startMonitor() {
		Bt4ThFacadeSingleton.getInstance().startMonitor(this, startMonitor);
	}
	
	/**
	 * 关闭实时数据
	 */
	public void stopMonitor() {
		Bt4ThFacadeSingleton.getInstance().stopMonitor(this, stopMonitor);
	}
	
	/**
	 * 获取实时数据状态
	 */
	public void getMonitorStatus() {
		Bt4ThFacadeSingleton.getInstance().getMonitorStatus(this, getMonitorStatus);
	}
	
	/**
	 * 获取变换级别后的trendindex之间的数据值
	 * @param trendindex1
	 * @param trendindex2
	 */
	public void getNumberDataFromIndex(int trendindex1,int trendindex2) {
		Bt4ThFacadeSingleton.getInstance().getNumberDataFromIndex(this, getNumberDataFromIndex,trendindex1,trendindex2);
	}
	
	/**
	 * 从指定的索引处开始获取数据
	 * @param trendindex1
	 */
	public void getAllDataFromIndex(int trendindex1) {
		Bt4ThFacadeSingleton.getInstance().getAllDataFromIndex(this, getAllDataFromIndex,trendindex1);
	}
	
	/**
	 * 获取所有数据的数量
	 */
	public void getAllDataCount() {
		Bt4ThFacadeSingleton.getInstance().getAllDataCount(this, getAllDataCount);
	}
	
	/**
	 * 获取当前变换级别下的所有数据,即从头开始收数据
	 */
	public void getAllData() {
		Bt4ThFacadeSingleton.getInstance().getAllData(this, getAllData);
	}
	
	/**
	 * 获取设备名称
	 */
	public void getName() {
		Bt4ThFacadeSingleton.getInstance().getName(this, getName);
	}
	
	/**
	 * 获取版本
	 */
	public void getVersion() {
		Bt4ThFacadeSingleton.getInstance().getVersion(this, getVersion);
	}
	
	
	/**
	 * 获取电压
	 */
	public void getVoltage() {
		Bt4ThFacadeSingleton.getInstance().getVoltage(this, getVoltage);
	}
	
	/**
	 * ******************************************************************************************
     * 下面方法通过广播发出日志和数据
     */
	
	/**
	 * 利用广播发出日志信息
	 * @param log
	 */
	private void putLog(String log) {
		Intent intent = new Intent();
		intent.putExtra(MY_LOG,log);
		intent.setAction(MY_LOG);
		// Limiting the intent to this package keeps the broadcast away from receivers in other
		// apps.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}
	
	/**
	 * 利用广播发出蓝牙仪名称
	 * @param log
	 */
	private void putLogOfUpdateName(String log) {
		Intent intent = new Intent();
		intent.putExtra(MY_LOG_UPDATE_NAME,log);
		intent.setAction(MY_LOG_UPDATE_NAME);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}
	
	/**
	 * 利用广播发出蓝牙返回的数据
	 * @param value
	 */
	private void putValue(String value) {
		Intent intent = new Intent();
		intent.putExtra(MY_VALUE,value);
		intent.setAction(MY_VALUE);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	/**
	 * ******************************************************************************************
     * 下列方法为重写的蓝牙读取仪器数据的方法体
     * 返回数据在这里统一处理 
     */

	@Override
	public void bt4ThSuccess(int index, Object data) {
		// Replies sent with putValue take the form "<code>@@@@@@<payload>", e.g. a
		// getMonitorStatus reply of true becomes "15@@@@@@true"; other replies only go out as log
		// text.
		Double[] d = null;
		switch (index) {
		case startMonitor:
			putValue(startMonitor+"@@@@@@"+"true");
			break;
		case stopMonitor:
			// A stopped live stream would otherwise leave the watchdog pulling data every period.
			stopMonitorTimer();//手动或误操作停止时需要停止定时器
			putValue(stopMonitor+"@@@@@@"+"true");
			break;
		case getMonitorStatus:
			putValue(getMonitorStatus+"@@@@@@"+((Boolean)data).booleanValue());
			break;
		case getNumberDataFromIndex:
			myLog = "getNumberDataFromIndex执行成功:true";
			putLog("getNumberDataFromIndex执行成功:true");
			System.out.println(myLog);
			d = (Double[]) data;
			for (Double double1 : d) {
				allCount++;
				System.out.println("getNumberDataFromIndex执行成功:"+"序号:"+allCount+" 电流值："+double1);
			}
			break;
		case getAllDataFromIndex:
			StringBuilder bu = new StringBuilder();
			d = (Double[]) data;
			for (Double double1 : d) {
				System.out.println("getAllDataFromIndex执行成功:"+double1);
				bu.append(double1).append(",");
			}
			String result = bu.toString();
			//去掉末尾的逗号
			putValue(getAllDataFromIndex+"@@@@@@"+(result.isEmpty() ? result : result.substring(0, result.length()-1)));
			break;
		case getAllDataCount:
			// No count (another frame taken as its answer): nothing to report.
			if (data == null) break;
			// Parses the text form of the reply, so 120 gives MaxNum 120 and sends "5@@@@@@120";
			// text that is not an integer throws NumberFormatException.
			MaxNum = Integer.parseInt(""+data);
			putValue(getAllDataCount+"@@@@@@"+MaxNum);//获取数据的最大序号
			break;
		case getAllData://获取当前变换级别下的所有数据
			// Builds the same comma list as getAllDataFromIndex but also advances allCount for
			// each value.
			StringBuilder bu3 = new StringBuilder();
			Double[] d3 = (Double[]) data;
			for (Double double1 : d3) {
				allCount++;
				System.out.println("getAllData执行成功:"+"序号:"+allCount+" 电流值："+double1);
				bu3.append(double1).append(",");
			}
			String result3 = bu3.toString();
			putValue(getAllData+"@@@@@@"+(result3.isEmpty() ? result3 : result3.substring(0, result3.length()-1)));
			break;
		case getName:
			// The name goes out twice, as a log line and on the name-update action, so listeners
			// of either receive it.
			myLog = data.toString();
			putLog("getName执行成功:"+myLog);
			putLogOfUpdateName(myLog);
			System.out.println("getName执行成功:"+myLog);
			break;
		case disConnection:
			myLog = "disConnection执行成功:"+data;
			putLog(myLog);
			System.out.println(myLog);
			break;
		case getSn:
			myLog = "getSn执行成功:"+data;
			putLog(myLog);
			System.out.println(myLog);
			break;
		case getVersion:
			myLog = "getVersion执行成功:"+data.toString();
			putLog(myLog);
			System.out.println(myLog);
			break;
		case getVoltage:
			Double voltage = (Double)data;
			myLog = "getVoltage执行成功,电压为:"+data;
			putLog(myLog);
			System.out.println(myLog);
			break;
		case getAuth:
			// Order matters: clearing the manual flag lets later drops reconnect, then the link is
			// marked bound, the bind timer stopped, and any old watchdog cancelled before a new
			// one starts with its first tick after 660000 ms (11 min) and then every 240000 ms (4
			// min).
			normal_dis_connection = false;
			mThConnect.setBinded(true);
			mThConnect.stopBindTimer();
			stopMonitorTimer();//停止已有的定时器
			monitorTimeVoid(11*60*1000, 4*60*1000);//启动监测数据发送定时器
			putValue(getAuth+"@@@@@@"+"true");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void bt4ThFailure(int index) {
		
	}
	
	/**
	 * 实时获取数据,定时由蓝牙返回回调方法提供值
	 * **/
	@Override
	public void bt4ThElec(Integer id, Double value, Double volt) {
		// Marking a reading received makes the next watchdog tick skip its pull, and the stored id
		// becomes the start index if a later pull is needed.
		running = true;//表示正在接收实时数据
		index = id;
		System.out.println("返回电流bt4ThElec：电流序号："+id+" 电流值："+value+" volt:"+volt);
		// Live readings use the MY_VALUE action without the code prefix, so receivers must tell
		// them apart from coded replies by format.
		String data = "序号："+id+" 电流："+value+" 电压:"+volt;
		Intent intent = new Intent();
		intent.putExtra(MY_VALUE,data);
		intent.setAction(MY_VALUE);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	public void bt4ThConnectSucess() {
		System.out.println(">-->已连接成功");
		// Connect success is broadcast at once, without waiting for the authorization reply that
		// arrives later in bt4ThSuccess under getAuth.
		Bt4ThFacadeSingleton.getInstance().doAuthorization(this, getAuth);
		Intent intent = new Intent();
		intent.setAction(ACTION_CONNECT_SUCESS);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	public void disConnectTh(UUID[] uuids) {
		System.out.println("断开了连接");
		// Marking the link unbound makes a later bindBluetooth start connecting again instead of
		// just recording the address.
		mThConnect.setBinded(false);
		mThConnect.stopBindTimer();
		// This restarts binding with the same arguments as bindBluetooth, so reconnection begins
		// as soon as the link drops, unless the disconnect was requested manually.
		if (!normal_dis_connection) {
			mThConnect.connectTh(0, 90*1000, true);//再次启动绑定
		}
		Intent intent = new Intent();
		intent.setAction(ACTION_DISCONNECT);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	/**
	 * ******************************************************************************************
     *                    蓝牙操作方法
     */
	/**
	 * 绑定蓝牙仪MAC
	 * 
	 * @param address
	 */
	public void bindBluetooth(String address) {
		// The address is stored first so that connectTh uses it; when already bound only the
		// address changes.
		mThConnect.setmAddress(address);
		if (mThConnect.isBinded()) {
			System.out.println("已绑定");
		} else {
			System.out.println("未绑定，准备绑定");
			System.out.println("TestBt4Th:-->" + mThConnect.getmAddress() + " initBt failure");
			IBtConnectionImpl.getInstance().initialize(this);
			mThConnect.connectTh(0, 90 * 1000, true);
		}
	}


	public class LocalBinder extends Binder {
		
		public THservice getService(){
			return THservice.this;
		}
		
	}


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Runs on the Timer thread; running is cleared after each check, so a whole period with no
     * bt4ThElec call makes the next tick request data from index.
     */
    private class MonitorTimerTask extends TimerTask{

		@Override
		public void run() {
			System.out.println("@FEY-->> "+"时间到！");
			if(running) {
				System.out.println("@FEY-->> "+"接收数据正常");
			}else {
				System.out.println("@FEY-->> "+"接收数据不正常，主动获取");
				getAllDataFromIndex(index);
			}
			running = false;
		}
    }
    
    /**
     * Created lazily; stopMonitorTimer nulls it because a cancelled TimerTask cannot be scheduled
     * again and Timer.schedule would throw IllegalStateException.
     */
    public MonitorTimerTask getMonitorTimerTask() {
    	if (monitorTimerTask==null) {
			monitorTimerTask = new MonitorTimerTask();
		}
    	return monitorTimerTask;
    }
    
    /**
     * Makes a new Timer on each call, so callers stop the old one first, as the getAuth branch
     * does.
     */
    public void monitorTimeVoid(long waitTimem,long periodTimem) {
    	System.out.println("@FEY-->> "+"启动监测数据发送定时器,waitTimem: "+waitTimem);
	    monitorTimer = new Timer();
	    monitorTimer.schedule(getMonitorTimerTask(), waitTimem, periodTimem);
    }
    
    /**
     * Nulling both fields makes the next monitorTimeVoid build a fresh task and timer.
     */
    public void stopMonitorTimer() {
		if (monitorTimerTask!=null) {
			monitorTimerTask.cancel();
			monitorTimerTask = null;
		}
		if (monitorTimer!=null) {
			monitorTimer.cancel();
			monitorTimer = null;
		}
    }

    /**
	 * **************************************************************
	 * 下面方法作为服务接口方法，供外部调用;
	 * **************************************************************
	 */

	public void disConnection() {
		System.out.println("============================手动断开连接");
		// The flag is set before the request so the disConnectTh callback that follows does not
		// start reconnecting.
		normal_dis_connection = true;
		Bt4ThFacadeSingleton.getInstance().disConnection(THservice.this, disConnection);
	}
}
