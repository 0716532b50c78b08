/*
 * Keeps one BLE GATT link to a device and turns the device's notifications into callbacks on a
 * context that also implements Bt4ThCallback. initialize must run first to store the context and
 * get the adapter; createConnect then drops any old GATT and opens a new one, and mGattCallback
 * discovers services, finds the characteristic matching THStringUUID, turns on its notifications
 * and marks the link ready. sendRequest saves the request's code and number in static fields and
 * writes its bytes to that characteristic. Each notification is first screened by isReturnElc, and
 * frames it passes are split by dateToResponse and sent to a ResponseAnalysis method chosen by the
 * saved requestCode. Only one request is tracked at a time, because every send overwrites the
 * saved code.
 */
package com.talvaria.cgmadi.bluetooth4.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import com.talvaria.cgmadi.bluetooth4.Bt4ThCallback;
import com.talvaria.cgmadi.bluetooth4.IBtConnection;
import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;
import com.talvaria.cgmadi.bluetooth4.bean.ResponseBean;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;
import com.talvaria.cgmadi.bluetooth4.util.DataFormatUtil;
import com.talvaria.cgmadi.bluetooth4.util.ResponseAnalysis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 连接实例实现
 */
public class IBtConnectionImpl<T extends Context & Bt4ThCallback> implements IBtConnection {
	//设备蓝牙通信特征的UUID
	public static final String THStringUUID = "0000ffb2-0000-1000-8000-00805f9b34fb";
	/**
	 * Static buffer that joins notification fragments for requests 4, 12 and 13; an odd trailing
	 * byte stays here until the next fragment arrives.
	 */
	protected static LinkedList<Byte> elList = new LinkedList<>();
	/**
	 * 已经请求的命令，未返回状态
	 */
	private static int requestCode = 0;
	/**
	 * 已经请求的命令,用来记录回调的功能数
	 */
	private static int requestInt = 0;
	/**
	 * 客户端的设备地址
	 */
	public String mBluetoothDeviceAddress;
	/**
	 * Overwritten with the hex text of the raw reply whenever requestCode is 5.
	 */
	private String emitterCode = "00000";
	/**
	 * 保存找到的特征UUID与其所属服务UUID的集合：Map(String characteristicUUID, UUID serviceUUID)
	 */
	Map<String, UUID> servicesUUIDMap = new HashMap<>();
	private BluetoothDevice blueToothDevice;
	private T context = null;
	/**
	 * Set true by initGattServices once the characteristic is found, and false on disconnect;
	 * sendRequest sends nothing while it is false.
	 */
	private boolean isRequest = false;

	/**
	 * 连接状态
	 */
	public enum connectionStateEnum {isNull, isConnecting, isConnected, isDisconnecting}

	;
	/**
	 * Within this class only isNull and isConnected are ever assigned; sendTHData writes only in
	 * isConnected.
	 */
	public connectionStateEnum mConnectionState = connectionStateEnum.isNull;
	/**
	 * Blue adapter
	 */
	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * GATT连接
	 */
	private BluetoothGatt mBluetoothGatt;
	/**
	 * 蓝牙管理器
	 */
	private BluetoothManager mBluetoothManager;
	/**
	 * 用于收发数据的BluetoothGattCharacteristic,刚开始为空
	 */
	private BluetoothGattCharacteristic mSCharacteristic;
	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads SingletonHolder.
	 */
	Handler mHandler = new Handler();

	/**
	 * Private, so the single instance comes from SingletonHolder through getInstance.
	 */
	private IBtConnectionImpl() {
	}

	/**
	 * 标记了连接已经建立成功
	 */
	@Override
	public boolean isRequest() {
		return isRequest;
	}

	public void setRequest(boolean request) {
		isRequest = request;
	}

	/**
	 * The holder class is initialized on first access, so the instance is built on the first call
	 * and the same one is returned afterwards.
	 */
	public static IBtConnectionImpl getInstance() {
		return IBtConnectionImpl.SingletonHolder.instance;
	}

	public BluetoothDevice getBlueToothDevice() {
		return blueToothDevice;
	}

	public void setBlueToothDevice(BluetoothDevice blueToothDevice) {
		this.blueToothDevice = blueToothDevice;
	}

	private void setContext(T context) {
		this.context = context;
	}

	/**
	 * The result of the connection arrives later through mGattCallback, not through this return
	 * value; initialize must have run, or the null adapter makes this return false at once.
	 */
	@Override
	public boolean createConnect(String address) {
		try {
			//ensure disconnect and clear
			close();
			// Waits 500 ms after releasing any old GATT before reconnecting; any exception from
			// close or the sleep is ignored.
			Thread.sleep(500);
		} catch (Exception e) {
		}
		try {
			mBluetoothDeviceAddress = address;
			System.out.println("IBtConnectionImpl connect" + address + mBluetoothGatt);
			if (mBluetoothAdapter == null || address == null) {
				System.out.println("IBtConnectionImpl connect BluetoothAdapter not initialized or unspecified address.");
				return false;
			}
			if (!mBluetoothAdapter.isEnabled()) {
				// enable() does not wait for the adapter to come up; the code then sleeps a fixed
				// 5 s and goes on without checking the adapter again.
				mBluetoothAdapter.enable();
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
				}
			}
			blueToothDevice = mBluetoothAdapter.getRemoteDevice(address);
			if (blueToothDevice == null) {
				System.out.println("IBtConnectionImpl Device not found.  Unable to connect.");
				return false;
			}
			// The callbacks read mBluetoothGatt rather than their gatt argument, so this field
			// must hold the new connection.
			synchronized (this) {
				System.out.println("准备连接");
				mBluetoothGatt = blueToothDevice.connectGatt(context, false, mGattCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 初始化设备，获取蓝牙管理器和蓝牙适配器
	 */
	public boolean initialize(T context) {
		System.out.println("IBtConnectionImpl initialize" + mBluetoothManager);
		if (null == context) {
			System.out.println("IBtConnectionImpl initialize context is null");
			return false;
		}
		setContext(context);
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				System.out.println("IBtConnectionImpl initialize context is null");
				return false;
			}
		}
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			System.out.println("IBtConnectionImpl Unable to obtain a BluetoothAdapter");
			return false;
		}
		return true;
	}

	/**
	 * Returns true only when the write is accepted; the device's reply comes later through
	 * onCharacteristicChanged, matched by the codes saved here.
	 */
	@Override
	public boolean sendRequest(RequestBean request) {
		// Not ready, so failure is reported with the requestInt still stored from the last
		// request, and nothing is sent.
		if (this.isRequest() == false) {
			context.bt4ThFailure(requestInt);
			return Boolean.FALSE;
		}
		System.out.println("IBtConnectionImpl 已经连接上蓝牙，环境就绪，发送命令开始........ ");
		// These static fields are saved before the write, because every later notification is read
		// against them; a reply still pending from an earlier request is now read as this
		// request's reply.
		requestCode = request.getRequestCode();
		requestInt = request.getRequest();

		byte[] reqdata = request.toTrancation();
		System.out.println("发送命令： " + DataFormatUtil.bytes2HexString(reqdata));
		try {
			if (sendTHData(reqdata)) {
				System.out.println("IBtConnectionImpl 命令数据发送成功");
				return Boolean.TRUE;
			} else {
				context.bt4ThFailure(requestInt);
				System.out.println("IBtConnectionImpl 发送数据失败");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return Boolean.FALSE;
	}

	/**
	 * After using a given BLE device, the app must call this method to ensure resources are
	 * released properly.
	 */
	public void close() {
		System.out.println("IBtConnectionImpl close");
		if (mBluetoothGatt == null) {
			return;
		}
		mBluetoothGatt.close();
		mBluetoothGatt = null;
	}

	/**
	 * Disconnects an existing connection or cancel a pending connection. The disconnection result
	 * is reported asynchronously through the
	 * BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt,
	 * int, int)} callback.
	 */
	public void disconnect() {
		System.out.println("IBtConnectionImpl disconnect");
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			System.out.println("IBtConnectionImpl BluetoothAdapter not initialized");
			return;
		}
		mBluetoothGatt.disconnect();
	}

	/**
	 * Looks for the first characteristic whose UUID string equals THStringUUID; on a match it
	 * records its service, keeps the characteristic, turns on notifications and returns. If none
	 * matches, no state changes and isRequest stays false.
	 */
	private void initGattServices(List<BluetoothGattService> gattServices) {
		System.out.println("initGattServices init");
		if (null == gattServices) {
			return;
		}
		for (BluetoothGattService gattService : gattServices) {
			List<BluetoothGattCharacteristic> gattCharacteristics;
			UUID serviceUUID = gattService.getUuid();
			gattCharacteristics = gattService.getCharacteristics();
			for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
				String tmp_uuid = gattCharacteristic.getUuid().toString();
				if (tmp_uuid.equals(THStringUUID)) {
					servicesUUIDMap.put(tmp_uuid, serviceUUID);
					mSCharacteristic = gattCharacteristic;
					//激活服务，接收返回值
					mBluetoothGatt.setCharacteristicNotification(gattCharacteristic, true);
					// Needs at least one descriptor on the characteristic, because index 0 is
					// taken without a check; onDescriptorWrite answers this write.
					BluetoothGattDescriptor descriptor = mSCharacteristic.getDescriptors().get(0);
					descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
					mBluetoothGatt.writeDescriptor(descriptor);
					// Readiness is set as soon as the descriptor write is issued, before
					// onDescriptorWrite confirms it.
					this.setRequest(true);
					System.out.println("已经找到，连接成功！");
					mConnectionState = connectionStateEnum.isConnected;
					return;
				}
			}
		}
	}

	/**
	 * 已连接时将数据写入通信特征，特征为空时先重新查找服务
	 */
	private boolean sendTHData(byte[] datas) {
		if (mConnectionState == connectionStateEnum.isConnected) {
			if (null == mSCharacteristic) {
				System.out.println("sendTHData 11111");
				initGattServices(mBluetoothGatt.getServices());
			}
			mSCharacteristic.setValue(datas);
			if (mBluetoothGatt.writeCharacteristic(mSCharacteristic)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 处理收到的响应数据，返回true时继续按命令解析
	 */
	protected boolean isReturnElc(BluetoothGattCharacteristic characteristic) {
		System.out.println("$$$$$$$$$$$$校验返回结果");
		byte[] tempByte = characteristic.getValue();
		if (tempByte != null) {
			String temp = DataFormatUtil.bytes2HexString(tempByte);
			//判断是否是电流值，如果是，就直接上报，不进行判断命令
			if (tempByte.length == 9 && tempByte[0] == 0x0e && tempByte[3] == 0x63 && tempByte[4] == 0) {
				System.out.println("*返回值*：" + DataFormatUtil.bytes2HexString(tempByte));
				byte[] bytIndex = {tempByte[6], tempByte[5]};
				byte[] bytElec = {tempByte[8], tempByte[7]};
				byte[] bytVcc = {tempByte[2], tempByte[1]};

				//字节转电流序号，再根据序号设置到界面上
				Integer[] indexs = DataFormatUtil.byteArray2Int(bytIndex);
				Double[] elecs = DataFormatUtil.byteArray2Elec(bytElec);
				Double[] vccs = DataFormatUtil.byteArray2Vcc(bytVcc);
				if (elecs != null && elecs.length > 0 && indexs != null && indexs.length > 0) {
					System.out.println("checkReturn： 电流序号" + indexs[0] + " 电流值" + elecs[0]);
					// 100 matches no case here or in the dispatch switch, so until the next
					// sendRequest no frame is buffered as bulk data or read as a reply to the
					// earlier command.
					requestCode = 100;
					context.bt4ThElec(indexs[0], elecs[0], vccs[0]);
				}
				return false;
			}
			System.out.println("checkReturn：返回命为：" + temp);
			// A command-word frame is passed on even while a bulk request is pending, so it goes
			// to the dispatch switch instead of the buffer.
			if (isCommandWord(tempByte)) {
				System.out.println("command true");
				return Boolean.TRUE;
			} else if (temp.startsWith("FF113355EE")) {
				// With the code-10 request pending, a prefixed frame is reported as success true
				// and consumed here.
				if (requestCode == 10) {
					//当授权递回的是鉴权成功的时候，淡出该递回，等待发送鉴权密码
					context.bt4ThSuccess(requestInt, true);
					return Boolean.FALSE;
				}
				return Boolean.TRUE;
			}
			byte[] resData = null;
			if ((requestCode == 4 || requestCode == 13 || requestCode == 12)
					&& tempByte != null) {
				//将收到的数据拼接到缓存中
				for (byte b : tempByte) {
					elList.add(b);
				}
				// Example: one byte left from before plus 6 new bytes make 7; the first 6 are
				// decoded and 1 stays buffered.
				if (elList.size() >= 2) {
					//只取偶数个字节，剩余的留在缓存中
					int rawint = elList.size() % 2 == 0 ? elList.size() : elList.size() - 1;
					resData = new byte[rawint];
					for (int i = 0; i < rawint; i++) {
						resData[i] = elList.removeFirst();
					}
				}
			}

			if (resData != null) {
				System.out.println("getData rtn:" + DataFormatUtil.bytes2HexString(resData));
				// For codes 4, 12 and 13 the decoded bytes are swapped by changeHighAndLow, turned
				// into current values and reported here, so these data frames never reach the
				// dispatch switch.
				if (requestCode == 4) {
					Double[] elecs = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(resData));
					System.out.println("getAllData rtn:" + Arrays.toString(elecs));
					//将解析结果上报
					context.bt4ThSuccess(requestInt, elecs);
					return Boolean.FALSE;
				} else if (requestCode == 12) {
					Double[] elecs = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(resData));
					System.out.println("getNumberDataFromIndex rtn:" + Arrays.toString(elecs));
					//将解析结果上报
					context.bt4ThSuccess(requestInt, elecs);
					return Boolean.FALSE;
				} else if (requestCode == 13) {
					Double[] elecs = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(resData));
					System.out.println("getAllDataFromIndex rtn:" + Arrays.toString(elecs));
					//将解析结果上报
					context.bt4ThSuccess(requestInt, elecs);
					return Boolean.FALSE;
				}
			}
			// Frames that match none of the rules above are dropped without a callback.
			return Boolean.FALSE;
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * 判断数组的第四位和第五位是否可以组成命令词
	 */
	private boolean isCommandWord(byte[] temp) {
		if (temp != null && temp.length >= 5 && isGetOrSet(temp[3]) && isCommand(temp[4])) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断该字节是否是get或者set
	 */
	private boolean isGetOrSet(byte get) {
		// Only the GET and SET opcodes count; any other opcode byte is false.
		if (get == OPCode.GET.getValue()) {
			return Boolean.TRUE;
		} else if (get == OPCode.SET.getValue()) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * 判断该字节是否是已知的命令对象
	 */
	private boolean isCommand(byte objCode) {
		// Accepts exactly the 20 object codes tested below; any other byte is false.
		if (objCode == OBJCode.VOLTAGE.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.RECORD.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.NDFI.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.ADFI.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.AC.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.AD.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.MONITOR.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.ADVINTV.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.AUTHO.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.PW.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.CLEINTV.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.CLENUM.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.NAME.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.MAXNUM.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.CON_DIS.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.SN.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.VERSION.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.CLET_ID.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.GETVOLTAGE.getValue()) {
			return Boolean.TRUE;
		} else if (objCode == OBJCode.TIME.getValue()) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * 收到返回值的处理类
	 */
	protected final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			System.out.println("BluetoothGattCallback----onConnectionStateChange" + newState);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// Discovery runs on the stored mBluetoothGatt, and its result arrives in
				// onServicesDiscovered.
				if (mBluetoothGatt.discoverServices()) {
					System.out.println(" BluetoothGattCallback Attempting to start service discovery:");
				} else {
					System.out.println("BluetoothGattCallback Attempting to start service discovery:not success");
				}
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				//设置请求状态为未请求
				setRequest(false);
				// 当前无连接
				mConnectionState = connectionStateEnum.isNull;
				System.out.println("BluetoothGattCallback Disconnected from GATT server.");
				List<UUID> uuidList = new ArrayList<>();
				// Within this class the map is only added to, so the list also holds services
				// recorded on earlier connections.
				for (Map.Entry<String, UUID> entry : servicesUUIDMap.entrySet()) {
					uuidList.add(entry.getValue());
				}
				// The GATT is released before the context hears about the disconnect.
				close();
				context.disConnectTh(uuidList.toArray(new UUID[uuidList.size()]));
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			System.out.println("onServicesDiscovered " + status);
			if (status == BluetoothGatt.GATT_SUCCESS) {
				initGattServices(mBluetoothGatt.getServices());
			} else {
				System.out.println("BluetoothGattCallback onServicesDiscovered received:" + status);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				System.out.println("onCharacteristicRead" + (characteristic.getUuid().toString()));
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			System.out.println("onDescriptorWrite" + "  " + descriptor.getUuid().toString() + " " + status);
			context.bt4ThConnectSucess();
		}

		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorRead(gatt, descriptor, status);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
			boolean isReturnOrNot = isReturnElc(characteristic);
			if (!isReturnOrNot) {
				return;
			}
			ResponseBean responseBean = dateToResponse(characteristic);
			//判断返回值是否为正确返回值
			Boolean b = null;
			if (responseBean != null) {
				// Codes with no case here, such as 0 or 100, produce no callback.
				switch (requestCode) {
					case 1:
						System.out.println("Bt4Th-startMonitor:" + responseBean);
						b = ResponseAnalysis.startMonitorAnalysis(responseBean, OPCode.SET, OBJCode.MONITOR);
						System.out.println("Bt4Th-startMonitor:" + b);
						context.bt4ThSuccess(requestInt, b);
						break;
					case 2:
						System.out.println("Bt4Th-stopMonitor:" + responseBean);
						b = ResponseAnalysis.booleanAnalysis(responseBean, OPCode.SET, OBJCode.MONITOR);
						System.out.println("Bt4Th-stopMonitor:" + b);
						context.bt4ThSuccess(requestInt, b);
						break;
					case 3:
						//getAllDataCount
						System.out.println("Bt4Th-getAllDataCount:" + responseBean);
						Integer[] is = ResponseAnalysis.intAnalysis(responseBean, OPCode.GET, OBJCode.AC);
						Integer i = is != null ? is[0] : null;
						System.out.println("Bt4Th-getAllDataCount:" + i);
						context.bt4ThSuccess(requestInt, i);
						break;
					// Only logs here; data for code 4 is reported from isReturnElc.
					case 4:
						System.out.println("Bt4Th-getAllData:" + responseBean);
						b = ResponseAnalysis.booleanAnalysis(responseBean, OPCode.GET, OBJCode.AD);
						System.out.println("Bt4Th-getAllData:" + b.toString());
						break;
					case 5:
						System.out.println("Bt4Th-getName:" + responseBean);
						String s = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.GET, OBJCode.NAME);
						System.out.println("Bt4Th-getName:" + s);
						context.bt4ThSuccess(requestInt, s);
						break;
					case 6:
						System.out.println("Bt4Th-getMaxNumber:" + responseBean);
						Integer[] maxNumbers = ResponseAnalysis.intAnalysis(responseBean, OPCode.GET, OBJCode.MAXNUM);
						Integer maxNum = maxNumbers != null ? maxNumbers[0] : null;
						System.out.println("Bt4Th-getMaxNumber:" + maxNum);
						context.bt4ThSuccess(requestInt, maxNum);
						break;
					case 7:
						System.out.println("Bt4Th-disConnection:" + responseBean);
						b = ResponseAnalysis.booleanAnalysis(responseBean, OPCode.SET, OBJCode.CON_DIS);
						System.out.println("Bt4Th-disConnection:" + b);
						context.bt4ThSuccess(requestInt, b);
						// After reporting, the link is closed; the rest follows in
						// onConnectionStateChange.
						disconnect();
						break;
					case 8:
						System.out.println("Bt4Th-getSn:" + responseBean);
						String str = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.GET, OBJCode.SN);
						System.out.println("Bt4Th-getSn:" + str);
						context.bt4ThSuccess(requestInt, str);
						break;
					case 9:
						System.out.println("Bt4Th-getVersion:" + responseBean);
						String versionStr = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.GET, OBJCode.VERSION);
						System.out.println("Bt4Th-getVersion:" + versionStr);
						context.bt4ThSuccess(requestInt, versionStr);
						break;
					case 10:
						System.out.println("Bt4Th-doAuthorization:" + responseBean);
						b = ResponseAnalysis.booleanAnalysis(responseBean, OPCode.GET, OBJCode.AUTHO);
						System.out.println("Bt4Th-doAuthorization:" + b);
						context.bt4ThSuccess(requestInt, b);

						break;
					case 11:
						System.out.println("Bt4Th-getRecord:" + responseBean);
						String getRecord = ResponseAnalysis.statusAnalysis(responseBean, OPCode.GET, OBJCode.RECORD);
						context.bt4ThSuccess(requestInt, getRecord);
						System.out.println("Bt4Th-getRecord:" + getRecord);
						break;
					// Codes 12 and 13 also only log; their values are reported from isReturnElc.
					case 12:
						System.out.println("Bt4Th-getNumberDataFromIndex:" + responseBean);
						double[] d = ResponseAnalysis.electricAnalysis(responseBean, OPCode.GET, OBJCode.NDFI);
						System.out.println("Bt4Th-getNumberDataFromIndex:" + d.toString());
						break;
					case 13:
						System.out.println("Bt4Th-getAllDataFromIndex:" + responseBean);
						double[] d1 = ResponseAnalysis.electricAnalysis(responseBean, OPCode.GET, OBJCode.ADFI);
						System.out.println("Bt4Th-getAllDataFromIndex:" + d1.toString());
						break;
					case 14:
						System.out.println("Bt4Th-getMonitorStatus:" + responseBean);
						b = ResponseAnalysis.intToBooleanAnalysis(responseBean, OPCode.GET, OBJCode.MONITOR);
						context.bt4ThSuccess(requestInt, b);
						System.out.println("Bt4Th-getMonitorStatus:" + b);
						break;
					case 15:
						System.out.println("Bt4Th-setName:" + responseBean);
						String name = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.SET, OBJCode.NAME);
						System.out.println("Bt4Th-setName:" + name);
						context.bt4ThSuccess(requestInt, name);
						break;
					case 16:
						System.out.println("Bt4Th-get_voltage:" + responseBean);
						Double v = ResponseAnalysis.voltageAnalysis(responseBean, OPCode.GET, OBJCode.GETVOLTAGE);
						context.bt4ThSuccess(requestInt, v);
						System.out.println("Bt4Th-get_voltage:" + v);
						break;
					case 17:
						System.out.println("Bt4Th-set_time:" + responseBean);
						String setTime = ResponseAnalysis.timeAnalysis(responseBean, OPCode.SET, OBJCode.TIME);
						context.bt4ThSuccess(requestInt, setTime);
						System.out.println("Bt4Th-set_time:" + setTime);
						break;
					case 18:
						System.out.println("Bt4Th-get_time:" + responseBean);
						String getTime = ResponseAnalysis.timeAnalysis(responseBean, OPCode.GET, OBJCode.TIME);
						context.bt4ThSuccess(requestInt, getTime);
						System.out.println("Bt4Th-get_time:" + getTime);
						break;

				}
			} else {
				context.bt4ThFailure(requestCode);
			}
		}
	};

	/**
	 * 将字节转换成响应bean
	 */
	private ResponseBean dateToResponse(BluetoothGattCharacteristic characteristic) {
		ResponseBean responseBean = new ResponseBean();
		List<Byte> res_byte = new ArrayList<>();
		byte[] tempByte = characteristic.getValue();
		if (tempByte != null) {
			String temp = DataFormatUtil.bytes2HexString(tempByte);
			//收到以FF113355EE开头的数据时，当前命令被舍弃
			if (requestCode != 7 && temp.startsWith("FF113355EE")) {
				context.bt4ThFailure(requestInt);
				System.out.println("requestInt命令被舍弃了：断开了连接" + requestCode);
			}
			switch (requestCode) {
				case 1:
					System.out.println("Bt4Th-startMonitor:" + temp);
					break;
				case 2:
					System.out.println("Bt4Th-stopMonitor:" + temp);
					break;
				case 3:
					//getAllDataCount
					System.out.println("Bt4Th-getAllDataCount:" + temp);
					break;
				case 4:
					System.out.println("Bt4Th-getAllData:" + temp);
					break;
				case 5:
					System.out.println("Bt4Th-getName:" + temp);
					emitterCode = temp;
					break;
				case 6:
					System.out.println("Bt4Th-getMaxNumber:" + temp);
					break;
				case 7:
					System.out.println("Bt4Th-disConnection:" + temp);
					break;
				case 8:
					System.out.println("Bt4Th-getSn:" + temp);
					break;
				case 9:
					System.out.println("Bt4Th-getVersion:" + temp);
					break;
				case 10:
					System.out.println("Bt4Th-doAuthorization:" + temp);
					break;
				case 11:
					System.out.println("Bt4Th-getRecord:" + temp);
					break;
				case 12:
					System.out.println("Bt4Th-getNumberDataFromIndex:" + temp);
					break;
				case 13:
					System.out.println("Bt4Th-getAllDataFromIndex:" + temp);
					break;
				case 15:
					System.out.println("Bt4Th-setName:" + temp);
					break;
				case 16:
					System.out.println("Bt4Th-get_voltage:" + temp);
					break;
				case 17:
					System.out.println("Bt4Th-set_time:" + temp);
					break;
				case 18:
					System.out.println("Bt4Th-get_time:" + temp);
					break;
			}
			for (int i = 0; i < tempByte.length; i++) {
				res_byte.add(tempByte[i]);
			}
		}
		// Bytes are removed from the front one at a time, so what is left after five removals is
		// the data part.
		if (res_byte.size() >= 5) {
			byte[] tem = new byte[3];
			for (int i = 0; i < 3; i++) {
				tem[i] = res_byte.remove(0);
			}
			//事件标志位赋值
			responseBean.setEvent(tem);
			//第三位赋值
			responseBean.setOpCode(OPCode.valueOf(res_byte.remove(0)));
			//第四位赋值
			responseBean.setObjCode(OBJCode.valueOf(res_byte.remove(0)));
			//第五位开始
			Byte[] dataByte = res_byte.toArray(new Byte[0]);
			byte[] clone = new byte[dataByte.length];
			for (int i = 0; i < dataByte.length; i++) {
				clone[i] = dataByte[i];
			}
			responseBean.setData(clone);
		} else {
			return responseBean;
		}
		return responseBean;
	}

	/**
	 * Holder class for the lazily built single instance returned by getInstance.
	 */
	static class SingletonHolder {
		static IBtConnectionImpl instance = new IBtConnectionImpl();
	}
}
