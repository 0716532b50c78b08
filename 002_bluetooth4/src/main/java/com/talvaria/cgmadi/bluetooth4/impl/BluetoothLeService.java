/*
 * Connects an Android service to one Bluetooth LE device, sends encoded requests to it and decodes
 * the replies it notifies. initialize must succeed first, since createConnect refuses to run
 * without the adapter it obtains. createConnect stores the request and address and starts
 * connectGatt. The GATT callbacks then run discovery and find the characteristic matching
 * THStringUUID. They turn on its notifications, and once the descriptor write completes, success
 * writes the pending request through sendTHData. Each notification passes through checkReturn,
 * then getReturnData and ResponseAnalysis, and is decoded by the static requestCode of the last
 * request sent. The callbacks and the public methods share mConnectionState, mSCharacteristic,
 * mRequest, mBluetoothGatt and the static byte buffer elList.
 */
package com.talvaria.cgmadi.bluetooth4.impl;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.talvaria.cgmadi.bluetooth4.ConnectCallBack;
import com.talvaria.cgmadi.bluetooth4.ITh4Connect;
import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;
import com.talvaria.cgmadi.bluetooth4.bean.ResponseBean;
import com.talvaria.cgmadi.bluetooth4.bean.THStatus;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;
import com.talvaria.cgmadi.bluetooth4.util.DataFormatUtil;
import com.talvaria.cgmadi.bluetooth4.util.ResponseAnalysis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
public class BluetoothLeService extends IntentService implements ITh4Connect,ConnectCallBack {
		/**
		 * Intent actions sent through broadcastUpdate from the GATT callback: connected and
		 * disconnected from onConnectionStateChange, services-discovered after a successful
		 * discovery. The broadcasts carry no extras.
		 */
		public  final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
		public  final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
		public  final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
		public  final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
		public  final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
		
	   
	   
	   
		/**
		 * Request most recently passed to createConnect, kept so the GATT callbacks can send it
		 * once the characteristic is ready. Each createConnect call overwrites it, even one that
		 * is then rejected, so only the newest request is sent.
		 */
		RequestBean mRequest;
	    ConnectCallBack mCallBack;
	
	   //此处的UUID 可以认为是和THDongle关联的
	   public   final static String THStringUUID = "0000ffb2-0000-1000-8000-00805f9b34fb";
		
		/**
		 * createConnect moves isNull to isConnecting. onConnectionStateChange moves the state to
		 * isConnected on connect and back to isNull on disconnect.
		 */
		public   enum connectionStateEnum{isNull,isConnecting,isConnected,isDisconnecting};

		
		/**
		 * Fetched from the system BLUETOOTH_SERVICE on the first initialize and reused by later
		 * calls.
		 */
		private BluetoothManager mBluetoothManager;
		/**
		 * Set by initialize. createConnect and disconnect return early while it is null, so
		 * initialize must run before them.
		 */
		private BluetoothAdapter mBluetoothAdapter;
		/**
		 * Current GATT client. createConnect sets it through connectGatt. close and the disconnect
		 * callback set it back to null after closing it.
		 */
		private BluetoothGatt mBluetoothGatt;
		/**
		 * Address last given to createConnect; sendRequest reuses it, so later requests go to the
		 * same device.
		 */
		public String mBluetoothDeviceAddress;
	
			
			public BluetoothLeService() {
				super("");
			}

			 /**
			  * Remote device resolved from the address in createConnect; each call that reaches
			  * getRemoteDevice overwrites whatever the setter stored.
			  */
			 private BluetoothDevice blueToothDevice;
			  public BluetoothDevice getBlueToothDevice() {
				return blueToothDevice;
			}

			public void setBlueToothDevice(BluetoothDevice blueToothDevice) {
				this.blueToothDevice = blueToothDevice;
			}
		
			
			/**
			 * 连接蓝牙设备
			 */
			@Override
			public boolean createConnect(String address,ConnectCallBack callBack, RequestBean  request) {
				// Returns true only when a connection already exists, and then the request is sent
				// at once through success. Every other path returns false. When a new connection
				// is started, the request goes out later from the callbacks after service
				// discovery.
				try {
					mRequest = request;
					mBluetoothDeviceAddress = address;
					System.out.println("createConnect  address:" + address + " mBluetoothGatt: " + mBluetoothGatt + " mBluetoothAdapter: " + mBluetoothAdapter);
					// A null adapter means initialize has not succeeded yet.
					if (mBluetoothAdapter == null || address == null) {
						System.out.println("IBtConnectionImpl connect BluetoothAdapter not initialized or unspecified address.");
						return false;
					}
					// enable() only asks the system to switch the adapter on and does not wait for
					// it, so the connect below may run while the adapter is still starting.
					if (!mBluetoothAdapter.isEnabled()) {
						mBluetoothAdapter.enable();
					}
					
					blueToothDevice = mBluetoothAdapter.getRemoteDevice(address);
					if (blueToothDevice == null) {
						System.out.println("IBtConnectionImpl Device not found.  Unable to connect.");
						return false;
					}
					// A connect already in flight is not restarted. The request just stored in
					// mRequest is the one the callbacks of that attempt will send.
					if(this.mConnectionState == connectionStateEnum.isConnecting){
						System.out.println("IBtConnectionImpl createConnect 正在连接设备..........");
						return false;
					}
					if(this.mConnectionState == connectionStateEnum.isConnected){
						System.out.println("IBtConnectionImpl createConnect 已经连接成功..........");
						// Already connected: the cached characteristic and client are used right
						// away, with no new discovery.
						success(mSCharacteristic, mBluetoothGatt,mRequest);
						return true;
					} 
					// The state check and connectGatt run under the service lock, so two callers
					// cannot both see isNull and open two clients.
					synchronized(this){
						if(this.mConnectionState == connectionStateEnum.isNull){
							mConnectionState = connectionStateEnum.isConnecting;
							System.out.println("开始连接设备..........");
							// We want to directly connect to the device, so we are setting the autoConnect
							// parameter to false.
							mBluetoothGatt = blueToothDevice.connectGatt(this, false, mGattCallback);
						}else{
							// Any state other than isNull ends up here; no connectGatt is issued
							// and only the state is set.
							System.out.println("IBtConnectionImpl Trying to create a new connection.");
							mConnectionState = connectionStateEnum.isConnecting;
						}
					}
					
					// A connection was started or deferred. Its outcome comes through the GATT
					// callbacks, not this return value.
					return false;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		
			
			/**
			 * Caches the BluetoothManager once and reads the adapter again on every call. Returns
			 * false when either cannot be obtained. When the adapter is missing the field is set
			 * to null, so createConnect then refuses to connect.
			 */
			public boolean initialize() {
				System.out.println("IBtConnectionImpl initialize"+mBluetoothManager);
				if (mBluetoothManager == null) {
					mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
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
			 * 发送请求
			 */
			@Override
			public boolean sendRequest(RequestBean request){
				// Sends by calling createConnect with the stored address. If already connected,
				// the request goes out synchronously there; otherwise it waits in mRequest until
				// discovery finishes. Both branches return false, so the return value does not
				// tell whether the request was sent. Before any createConnect the address is null
				// and nothing is sent.
				System.out.println("mBluetoothAdapter: " + mBluetoothAdapter + " mBluetoothGatt: "+ mBluetoothGatt + " Address: " + mBluetoothDeviceAddress + " request: " + request);
				 
				 if(createConnect(mBluetoothDeviceAddress,mCallBack, request)){
					//使用 自己写的回调方法 此处不需要阻塞
					return Boolean.FALSE;
				}
				
				return Boolean.FALSE;
		
			}

			/**
			 * After using a given BLE device, the app must call this method to ensure resources are
			 * released properly.
			 */
			public void close() {
				// Releases the GATT client and drops the handle. A second call returns at the null
				// check.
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
			 * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
			 * callback.
			 */
			public void disconnect() {
				// Only asks for the disconnect. Resetting the state and closing the client happen
				// later, in onConnectionStateChange, when STATE_DISCONNECTED arrives.
				System.out.println("IBtConnectionImpl disconnect mBluetoothAdapter: " + mBluetoothAdapter + " mBluetoothGatt: " + mBluetoothGatt);
				if (mBluetoothAdapter == null || mBluetoothGatt == null) {
					System.out.println("IBtConnectionImpl BluetoothAdapter not initialized");
					return;
				}
				mBluetoothGatt.disconnect();
			}		

			/**
			 * Sends a broadcast that carries only the action, with no extras and no target
			 * package.
			 */
			private void broadcastUpdate(final String action) {
				final Intent intent = new Intent(action);
				sendBroadcast(intent);
			}
			// Implements callback methods for GATT events that the app cares about.  For example,
			// connection change and services discovered.
			protected final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
			    // Start of the callback chain. On connect the state becomes isConnected and
			    // service discovery starts; the chain continues through onServicesDiscovered,
			    // onDescriptorWrite and onCharacteristicChanged. Other newState values, such as
			    // connecting or disconnecting, are ignored.
			    @Override
			    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			    	System.out.println("BluetoothGattCallback onConnectionStateChange   " + newState);
			        String intentAction;
			        if (newState == BluetoothProfile.STATE_CONNECTED) {
			        	
			            intentAction = ACTION_GATT_CONNECTED;
			            broadcastUpdate(intentAction);
			            // isConnected is set before services are known. The characteristic is
			            // found only later, in onServicesDiscovered.
			            mConnectionState = connectionStateEnum.isConnected;
			            // Attempts to discover services after successful connection.
			            if (mBluetoothGatt.discoverServices()){
			            	System.out.println(" BluetoothGattCallback Attempting to start service discovery:");
			            }else{
			            	isSendCommandReady = false;
			            	System.out.println("BluetoothGattCallback Attempting to start service discovery:not success");
			            }
			        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			            intentAction = ACTION_GATT_DISCONNECTED;
			            broadcastUpdate(intentAction);
			            // Resetting to isNull lets the next createConnect call connectGatt again.
			            // The client is closed here and the handle dropped, so close() later
			            // returns without doing anything.
			            mConnectionState = connectionStateEnum.isNull;
			            gatt.close();
			            mBluetoothGatt = null;
			            System.out.println("BluetoothGattCallback Disconnected from GATT server.");
			        }
			    }

			    @Override
			    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			    	System.out.println("BluetoothGattCallback onServicesDiscovered " +status);
			        if (status == BluetoothGatt.GATT_SUCCESS) {
			            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
			            // Has to follow a successful discovery, because getServices returns no
			            // services before it.
			            initGattServices(mBluetoothGatt.getServices());
			            isSendCommandReady = true;
			        } else {
			        	fail("连接失败");
			        	isSendCommandReady = false;
			            System.out.println("BluetoothGattCallback onServicesDiscovered received:" + status);
			        }
			    }
			    

			    // Write completion is only logged. The device's answer comes as a notification in
			    // onCharacteristicChanged, not here.
			    @Override
			    public void onCharacteristicWrite(BluetoothGatt gatt,
			            BluetoothGattCharacteristic characteristic,
			            int status) {
			        System.out.println("BluetoothGattCallback onCharacteristicWrite");
			    }
			    
			    // This class never calls readCharacteristic, so this runs only for reads started
			    // elsewhere and only logs.
			    @Override
			    public void onCharacteristicRead(BluetoothGatt gatt,
			            BluetoothGattCharacteristic characteristic,
			            int status) {
			        System.out.println("BluetoothGattCallback onCharacteristicRead");
			        if (status == BluetoothGatt.GATT_SUCCESS) {
			            System.out.println("onCharacteristicRead" + characteristic.getUuid().toString());
			        }
			    }
			    
			    // Runs when the notification descriptor written in initGattServices completes.
			    // Sending the request only now keeps the reply from arriving before notifications
			    // are on.
			    @Override
			    public void onDescriptorWrite(BluetoothGatt gatt,
			            BluetoothGattDescriptor characteristic,
			            int status) {
			        System.out.println("onDescriptorWrite  " + characteristic.getUuid().toString() + " " + status);
			        if(mRequest != null && mSCharacteristic != null){
			        	success(mSCharacteristic, gatt, mRequest);
			        }
			    }
			    
			    // checkReturn returns true only for framed command replies and for notifications
			    // with a fixed hex prefix; it handles every other kind itself. Accepted
			    // notifications are split into a ResponseBean and decoded according to
			    // requestCode. The decoded rtn is only logged and no caller receives it.
			    @Override
			    public void onCharacteristicChanged(BluetoothGatt gatt,
			            BluetoothGattCharacteristic characteristic) {
			        System.out.println("BluetoothGattCallback onCharacteristicChanged");
			        if(!checkReturn(characteristic)){
			        	return;
			        }
			        //判断返回命令是否正确 如果是错误的命令也不在下面执行 
			        ResponseBean response = getReturnData(characteristic);
			        if(response != null){
			        	  Object rtn = null;
			              // requestCode is static and holds only the last request sent, so a late
			              // reply to an earlier request is decoded as if it answered the newer
			              // one.
			              switch (requestCode) {
			              //开始Monitor
			              case 1:
			            	  System.out.println("Bt4Th-startMonitor:" + response);
			              	 rtn = ResponseAnalysis.booleanAnalysis(response, OPCode.SET, OBJCode.MONITOR);
			                  System.out.println("Bt4Th-startMonitor:" + rtn);
			              	break;
			              case  2 : 
			            	  //停止Monitor
			            	  System.out.println("Bt4Th-stopMonitor:" + response);
			            	  rtn = ResponseAnalysis.booleanAnalysis(response, OPCode.SET, OBJCode.MONITOR);
			            	  System.out.println("Bt4Th-stopMonitor:" + rtn);
			            	  break;
			              case  3 : 
				            	  //获取数据条数
				            	  System.out.println("Bt4Th-getAllDataCount:" + response);
				            	  // Only the first integer of the decoded array is used as the
				            	  // count; a null result leaves rtn null.
				            	  Integer[] electrics =ResponseAnalysis.intAnalysis(response, OPCode.GET, OBJCode.AC);
				            	  if(electrics != null){
				            		  rtn = electrics[0];
				            	  }
				            	  System.out.println("Bt4Th-getAllDataCount:" + rtn);
				            	  break;
				          
			              case  4 : 
			            	  //获取所有数据
			            	  System.out.println("Bt4Th-getAllData:" + response);
			            	  rtn = ResponseAnalysis.booleanAnalysis(response, OPCode.GET, OBJCode.AD);
			            	  System.out.println("Bt4Th-getAllData:" + rtn.toString());
			            	  break;
			              case  5 : 
			            	  //获取名称
			            	  System.out.println("Bt4Th-getName:" + response);
			            	  rtn = ResponseAnalysis.stringASCIIAnalysis(response, OPCode.GET, OBJCode.NAME);
			            	  System.out.println("Bt4Th-getName:" + rtn);
			            	  break;
			              case  6 : 
			            	  //获取数据总量大小
			            	  System.out.println("Bt4Th-getMaxNumber:" + response);
			            	  Integer[] MaxNumber =ResponseAnalysis.intAnalysis(response, OPCode.GET, OBJCode.MAXNUM);
			            	  if(MaxNumber != null){
			            		  rtn = MaxNumber[0];
			            	  }
			            	  System.out.println("Bt4Th-getMaxNumber:" + rtn);
			            	  break;
			              case  7 : 
			            	  System.out.println("Bt4Th-disConnection:" + response);
			        		//断开连接
			        		 rtn = ResponseAnalysis.booleanAnalysis(response, OPCode.SET, OBJCode.CON_DIS);
			        		 System.out.println("Bt4Th-disConnection:" + rtn);
			        		// Once the device has answered the disconnect command, the local link
			        		// is torn down too; cleanup follows in onConnectionStateChange.
			        		disconnect();
			            	  break;
			            	  
			              case  8 : 
			        		//获取硬件SN 号
			            	  System.out.println("Bt4Th-getSn:" + response);
			            	  rtn = ResponseAnalysis.stringASCIIAnalysis(response, OPCode.GET, OBJCode.SN);
			            	  System.out.println("Bt4Th-getSn:" + rtn);
			            	  break;
			            	 
			              case  9 : 
			        		//获取软件版本信息
			            	  System.out.println("Bt4Th-getVersion:" + response);
			            	  rtn = ResponseAnalysis.stringASCIIAnalysis(response, OPCode.GET, OBJCode.VERSION);
			            	  System.out.println("Bt4Th-getVersion:" + rtn);
			            	  break;
			              
			            //获取授权加密
			              case  10 : 
			            	  
			            	  System.out.println("Bt4Th-doAuthorization: 1 " + response);
			        		 rtn = ResponseAnalysis.booleanAnalysis(response,OPCode.GET, OBJCode.AUTHO);
			        		 System.out.println("Bt4Th-doAuthorization: 2 " + rtn);
			        		
			            	  break;
			            	  
			               case  11 : 
			            	   //查询状态信息
				           	  System.out.println("Bt4Th-getRecord:" + response);
				           	    rtn = ResponseAnalysis.statusAnalysis(response,OPCode.GET, OBJCode.RECORD);
				        		System.out.println("Bt4Th-getRecord:" + rtn);
			            	   break;
			              case  12 : 
				            	   //获取指定位置和条数的数据
					           	  System.out.println("Bt4Th-getNumberDataFromIndex:" + response);
					           	    rtn = ResponseAnalysis.electricAnalysis(response,OPCode.GET, OBJCode.NDFI);
					        		System.out.println("Bt4Th-getNumberDataFromIndex:" + rtn.toString());
				            	   break;
			              case 13 :
			                   //从指定位置获取所有数据
				           	  System.out.println("Bt4Th-getAllDataFromIndex:" + response);
				           	    rtn = ResponseAnalysis.electricAnalysis(response,OPCode.GET, OBJCode.ADFI);
				        		System.out.println("Bt4Th-getAllDataFromIndex:" + rtn.toString());
			            	   break;
				           
				              default:
			            	  break;
			              }
			        }
			    }
			    
			};
			
			/**
			 * Scans the services in order and stops at the first characteristic whose UUID string
			 * equals THStringUUID. It turns on notifications and stores the characteristic. If
			 * nothing matches it does nothing, and mSCharacteristic keeps its earlier value.
			 */
			private void initGattServices(List<BluetoothGattService> gattServices) {
				if (gattServices == null){
					return;
				}
				String uuid = null;

				BluetoothGattDescriptor descriptor = null;
				// Loops through available GATT Services.
				for (BluetoothGattService gattService : gattServices) {
					uuid = gattService.getUuid().toString();
					List<BluetoothGattCharacteristic> gattCharacteristics =
							gattService.getCharacteristics();
					// Loops through available Characteristics.
					for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

						// UUID.toString gives lowercase hex, which matches the lowercase constant;
						// an uppercase constant would never match.
						uuid = gattCharacteristic.getUuid().toString();
						if(uuid.equals(THStringUUID)) {

							mSCharacteristic = gattCharacteristic;
							// setCharacteristicNotification only enables delivery on this side.
							// The descriptor write below is what asks the device to start
							// notifying.
							mBluetoothGatt.setCharacteristicNotification(mSCharacteristic, true);
							// The first descriptor by index is the one written. A characteristic
							// with no descriptors would throw here.
							descriptor = mSCharacteristic.getDescriptors().get(0);
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							// writeDescriptor returns false when the write cannot be queued, for
							// example while another GATT operation is still pending.
							boolean descriptorQueued = mBluetoothGatt.writeDescriptor(descriptor);

							System.out.println("#####################");
							// A request is sent only if one was stored by createConnect. Discovery
							// alone writes nothing. If the descriptor write was queued, the request
							// is sent from onDescriptorWrite instead.
							if(mRequest != null && !descriptorQueued){
								success(gattCharacteristic, mBluetoothGatt, mRequest);
							}
							
							// Returning after the first match means only one characteristic is
							// armed and written to.
							return;
						}
					}
				}

			}
			
			/**
			 * Writes the bytes to the cached characteristic. true means only that the write was
			 * queued; its result arrives in onCharacteristicWrite and the reply as a notification.
			 * Nothing is written unless the state is isConnected.
			 */
			private boolean sendTHData(byte[] sendData) {
				if ((mConnectionState != connectionStateEnum.isConnected)) {
					return false;
				}
				if(mSCharacteristic == null){
					// Looks the characteristic up if discovery has not yet set it. This also
					// writes the notification descriptor again.
					initGattServices(mBluetoothGatt.getServices());
				}
				mSCharacteristic.setValue(sendData);
				if (mBluetoothGatt.writeCharacteristic(mSCharacteristic)){
					return true;

				}else{
					return false;
				}      
			} 
				
			/**
			 * Characteristic matching THStringUUID, used for every write. Only a new match in
			 * initGattServices replaces it, so it is kept across disconnects.
			 */
			private BluetoothGattCharacteristic mSCharacteristic;
			private  boolean isSendCommandReady = false;
			 /**
			  * createConnect reads it without the lock for its early checks and writes it under
			  * the lock; the GATT callbacks write it without the lock.
			  */
			 public connectionStateEnum mConnectionState = connectionStateEnum.isNull;
			/**
			 * Static, so every instance of this service shares them. success sets both from the
			 * request. requestCode selects how replies are decoded, while requestInt only appears
			 * in a log line.
			 */
			private  static int requestInt = 0;
			private  static int requestCode = 0; 

			

			/**
			 * Static buffer that joins bulk data notifications: bytes are appended, whole pairs
			 * are taken from the front, and an odd last byte waits for the next notification.
			 * Nothing clears it, so leftover bytes carry into the next bulk request.
			 */
			protected static LinkedList<Byte> elList = new LinkedList<Byte>();
			
			/**
			 * 根据response的返回值进行判断
			 */
			protected boolean checkReturn(BluetoothGattCharacteristic characteristic){
				// Sorts each notification. Framed replies return true. Version and record replies,
				// bulk data chunks and 9-byte samples are decoded and logged here and return
				// false, so onCharacteristicChanged skips them. A null value returns false.
				byte[] temp =  characteristic.getValue();
				if(temp != null){
					String str = DataFormatUtil.bytes2HexString(temp);
					System.out.println("checkReturn：返回命为：" + str);
					// Framed means byte 3 is a GET or SET op code and byte 4 is an object code
					// listed in isCommand.
					if(isCommandWord(temp)){
							System.out.println("command true");
							return Boolean.TRUE;
					}else{
		                 //单独处理获取软件版本号
		                   if(requestCode == 9){
		        	    	System.out.println("Bt4Th-getVersion:" + str);
		        	    	 String rtn = ResponseAnalysis.stringASCIIAnalysis(temp);
		        	    	 System.out.println("Bt4Th-getVersion rtn:" + rtn);
		        	    	 return Boolean.FALSE;
		        	   //单独处理获取记录状态
		                   }else if(requestCode == 11){
		                	 System.out.println("Bt4Th-getRecord:" + str);
				        	    THStatus[] rtn = ResponseAnalysis.statusAnalysis(temp);
				        	    System.out.println("Bt4Th-getRecord rtn:" + Arrays.toString(rtn));
				        	    return Boolean.FALSE;
		                   }else{
		                	   // Notifications with this prefix are passed on as replies.
		                	   // getReturnData logs them as dropped unless requestCode is 7.
		                	   if(str.startsWith("FF113355EE")){
		                		   return Boolean.TRUE;
		                	   }else{
		                		 //处理返回的是电流
		        				   Double[] elValues = null;
		        					byte[] elArray = null;
		        					//处理 返回的是电流的数据 这里取值之后会组织成byte[2]的 数组elArray
		        					if((requestCode == 4 || requestCode == 13 ||  requestCode == 12) && temp != null){
		        						for(byte b :temp){
		        							elList.add(b);
		        						}
		        						if(elList.size() >= 2){
		        							// Example: 5 buffered bytes give len 4, so bytes 0 to
		        							// 3 are taken and byte 4 waits. With 6 bytes all 6 are
		        							// taken.
		        							int len = elList.size()%2 == 0 ? elList.size() : elList.size()-1;
		        							elArray = new byte[len];
		        							for(int x = 0; x < elArray.length; x++){
		        								elArray[x] = elList.removeFirst();
		        							}
		        						}
		        					}
		        					//处理电流时 组织成了elArray数组 这里进行转换得到电流值
		        					if(elArray != null){
			        				   System.out.println("getData rtn:" + DataFormatUtil.bytes2HexString(elArray));
		        				   switch(requestCode){
		        				   case 4:
		        					   elValues = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(elArray));
		        					   System.out.println("getAllData rtn:" + Arrays.toString(elValues));
		        					   return Boolean.FALSE;
		        				   case 12:
		        					   elValues = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(elArray));
		        					   System.out.println("getNumberDataFromIndex rtn:" + Arrays.toString(elValues));
		        					   return Boolean.FALSE;
		        				   case 13:
		        					   elValues = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(elArray));
		        					   System.out.println("getAllDataFromIndex rtn:" + Arrays.toString(elValues));
		        					   return Boolean.FALSE;
		        				   }
		        			   }
		                	   }
		        					
		                   }
		                 
		                //处理数据
		                  if(temp.length == 9){
		                	  // Only temp[5] to temp[8] are read, and the result is only logged;
		                	  // notifications of any other length are ignored.
		                	  byte[] eleByteNumber = {temp[6],temp[5]};
			                  byte[] eleByte  = {temp[8],temp[7]};
		                	     Integer[] eleByteNum = DataFormatUtil.byteArray2Int(eleByteNumber);
		                	      Double[] elc = DataFormatUtil.byteArray2Elec(eleByte);
		                	      if(elc != null && elc.length >0 && eleByteNum != null && eleByteNum.length >0){
		                	    	  //序号取 [6] [5]，电流值取 [8] [7]，均按高低位对调后组成byte[2]
		                	    	  System.out.println("checkReturn： " + "电流序号" + eleByteNum[0] + " 电流值" + elc[0]);
		                	      }
		                	   
		                  }
					}
					    return Boolean.FALSE;
				}
				return Boolean.FALSE;
			}
			
			//判断是否为对应的请求码
			private boolean isCommandWord(byte[] commandByte){
				// A frame needs at least 5 bytes: 3 event bytes, the op code at index 3 and the
				// object code at index 4, the same split getReturnData uses. Example: a 5-byte
				// frame passes with an empty data part.
				if(commandByte == null || commandByte.length < 5){
					return false;
				}
				//动作
				if(!isGetOrSet(commandByte[3])){
					return false;
				}
				//参数
				if(isCommand(commandByte[4])){
					return true;
				}
				return false;
			}
			
			/**
			 * Accepts only the GET and SET op codes; any other byte fails the frame check.
			 */
			private boolean isGetOrSet(byte command){
				if(command == OPCode.GET.getValue()){
					return true;
				}else if(command == OPCode.SET.getValue()){
					return true;
				}
				return false;
			}
			
			/**
			 * List of the object codes accepted in byte 4. Replies for an object code missing here
			 * are treated as unframed by checkReturn and never reach ResponseAnalysis.
			 */
			private boolean isCommand(byte command){
				if(command == OBJCode.VOLTAGE.getValue()){
					return true;
				}else if(command == OBJCode.RECORD.getValue()){
					return true;
				}else if(command == OBJCode.NDFI.getValue()){
					return true;
				}else if(command == OBJCode.ADFI.getValue()){
					return true;
				}else if(command == OBJCode.AC.getValue()){
					return true;
				}else if(command == OBJCode.AD.getValue()){
					return true;
				}else if(command == OBJCode.MONITOR.getValue()){
					return true;
				}else if(command == OBJCode.ADVINTV.getValue()){
					return true;
				}else if(command == OBJCode.AUTHO.getValue()){
					return true;
				}else if(command == OBJCode.PW.getValue()){
					return true;
				}else if(command == OBJCode.CLEINTV.getValue()){
					return true;
				}else if(command == OBJCode.CLENUM.getValue()){
					return true;
				}else if(command == OBJCode.NAME.getValue()){
					return true;
				}else if(command == OBJCode.MAXNUM.getValue()){
					return true;
				}else if(command == OBJCode.CON_DIS.getValue()){
					return true;
				}else if(command == OBJCode.SN.getValue()){
					return true;
				}else if(command == OBJCode.VERSION.getValue()){
					return true;
				}else if(command == OBJCode.CLET_ID.getValue()){
					return true;
				}
				return false;
			}
			
			/**
			 * Splits a notification into a ResponseBean: 3 event bytes, then op code, then object
			 * code, with the rest as data. Returns null when the value is null or shorter than 5
			 * bytes. Example: 7 bytes give 3 event bytes, two codes and 2 data bytes.
			 */
			private ResponseBean getReturnData(BluetoothGattCharacteristic characteristic){
				List<Byte> responseData = new ArrayList<Byte>();
				byte[] temp = characteristic.getValue();

				if(temp != null){
					String str = DataFormatUtil.bytes2HexString(temp);
	                // Only logs; the notification is still parsed below.
	                if(requestCode != 7 && str.startsWith("FF113355EE")){
	                	System.out.println("requestInt命令被舍弃了：断开了连接" + requestInt);
	                }
	                
	                // Logs the hex under the label of the current request and has no effect on the
	                // parsing below.
	                switch (requestCode) {
	                //根据命令码处理
	                case 1:
	                    System.out.println("Bt4Th-startMonitor:" + str);
	                	break;
	                case  2 : 
	              	  System.out.println("Bt4Th-stopMonitor:" + str);
	              	  
	              	  break;
	                case 13 :
	              	  System.out.println("Bt4Th-getAllDataFromIndex:" + str);
	                case  3 : 
	              	  System.out.println("Bt4Th-getAllDataCount:" + str);
	              	  
	              	 break;
	                case  4 : 
	              	  //获取所有数据
	              	  System.out.println("Bt4Th-getAllData:" + str);
	              	  break;
	                case  5 : 
	              	  //获取名称
	              	  System.out.println("Bt4Th-getName:" + str);
	              	  break;
	                case  6 : 
	              	  //获取数据总量大小
	              	  System.out.println("Bt4Th-getMaxNumber:" + str);
	              	  break;
	                case  7 : 
	              	  System.out.println("Bt4Th-disConnection:" + str);
	              	  break;
	                case  8 : 
	              	  //获取硬件SN 号
	              	  System.out.println("Bt4Th-getSn:" + str);
	              	  break;
	              	 
	                case  9 : 
	              	  //获取软件版本信息
	              	  System.out.println("Bt4Th-getVersion:" + str);
	              	  break;
	                case  10 : 
	            	  System.out.println("Bt4Th-doAuthorization: 3 " + str);
	            	  break;
	                 case  11 : 
	              	   //查询状态信息
	               	  System.out.println("Bt4Th-getRecord:" + str);
	            	   break;
	              case  12 : 
	            	   //获取指定位置和条数的数据
		           	  System.out.println("Bt4Th-getNumberDataFromIndex:" + str);
		           	  break;

	                default:
	              	  break;
	                }

					 for(int i=0;i<temp.length;i++){
			      		   responseData.add(temp[i]);
			      	 }
				}
				if(responseData.size() >= 5){
	      	   ResponseBean response = new ResponseBean();
	      	   
	      	   byte[] event = new byte[3];
	      	   for(int i = 0; i < event.length; i++){
	      		   // Each remove(0) takes from the front, so the event, op code and object code
	      		   // have to be removed in this order.
	      		   event[i] = responseData.remove(0);
	      	   }
	      	   
	      	   response.setEvent(event);
	      	   response.setOpCode(OPCode.valueOf(responseData.remove(0)));
	      	   response.setObjCode(OBJCode.valueOf(responseData.remove(0)));
	      	   // The remaining bytes, possibly none, become the data part.
	      	   Byte[] array = responseData.toArray(new Byte[]{});
	      	   byte[] datas = new byte[array.length];
	      	   for(int i = 0; i < array.length; i++){
	      		   datas[i] = array[i];
	      	   }
	      	   response.setData(datas);
	         
	         return response;      
		}
				return null;
		}

			/**
			 * Delegates to close, which frees the client without calling disconnect first. The
			 * return value is false in every case.
			 */
			@Override
			public boolean closeConnect() {
				close();
				return false;
			}

			/**
			 * Stores the request's code and number in the static fields before writing, so the
			 * reply that follows is decoded against this request.
			 */
			@Override
			public void success(BluetoothGattCharacteristic mSCharacteristic,
					BluetoothGatt mBluetoothGatt, RequestBean request) {
				requestCode = request.getRequestCode();
				requestInt = request.getRequest();
				byte[] sendData = request.toTrancation();
				System.out.println("success " + DataFormatUtil.bytes2HexString(sendData));
				// false means the state was not isConnected or the write could not be queued.
				// Nothing retries it, and the connected message below is logged either way.
				if(sendTHData(sendData)){
					System.out.println("IBtConnectionImpl 命令数据发送成功");
				}else{
					System.out.println("IBtConnectionImpl 发送数据失败");                                            
				}
				System.out.println("连接成功......");
				
			}

			/**
			 * Only logs; the reason text is discarded.
			 */
			@Override
			public void fail(String failReason) {
				System.out.println("......连接失败");
				
			}

			/**
			 * Intents delivered through startService do no work here; the service is used through
			 * binding.
			 */
			@Override
			protected void onHandleIntent(Intent intnent) {
				
			}		
		
			/**
			 * Hands out a local binder whose getService returns this instance, so bound callers in
			 * the same process call createConnect and sendRequest directly.
			 */
			@Override
		    public IBinder onBind(Intent intent) {
		        return mBinder;
		    }

		    @Override
		    public boolean onUnbind(Intent intent) {
		        // After using a given device, you should make sure that BluetoothGatt.close() is called
		        // such that resources are cleaned up properly.  In this particular example, close() is
		        // invoked when the UI is disconnected from the Service.
		        close();
		        return super.onUnbind(intent);
		    }

			private final IBinder mBinder = new LocalBinder();

			/**
			 * Returns the service object itself, so it works only for clients in the same process.
			 */
			public class LocalBinder extends Binder {
				public BluetoothLeService getService() {
		            return BluetoothLeService.this;
		        }
			}
}
