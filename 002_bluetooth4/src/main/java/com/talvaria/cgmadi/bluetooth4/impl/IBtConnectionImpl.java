/*
 * A singleton that keeps one Bluetooth LE GATT connection and turns device notifications into
 * results for the Context, which also implements Bt4ThCallback. initialize must run first to get
 * the adapter. createConnect then opens the GATT client, and mGattCallback runs service discovery,
 * after which initGattServices finds the characteristic with THStringUUID, turns on its
 * notifications and marks the link ready. sendRequest stores the request's code and id in static
 * fields and writes the frame bytes. Each reply comes back through onCharacteristicChanged, where
 * isReturnElc filters or buffers it, dateToResponse splits it, and a switch on the stored code
 * picks a ResponseAnalysis parser and reports through the callback. Only the latest request's code
 * is kept, so every reply is matched against whichever request was sent last.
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 连接管理类
 *
 */
@SuppressWarnings("rawtypes")
public class IBtConnectionImpl<T extends Context & Bt4ThCallback> implements IBtConnection {

    /**
     * 通知特征值UUID
     */
    public static final String THStringUUID = "0000ffb2-0000-1000-8000-00805f9b34fb";
    /**
     * 连接状态
     */
    public enum connectionStateEnum {
        isNull,
        isConnecting,
        isConnected,
        isDisconnecting,
    }
    /**
     * Starts as "00000" and is replaced by the hex text of the raw frame whenever a reply is
     * parsed while requestCode is 5.
     */
    private String emitterCode = "00000";
    /**
     * Holder idiom: the JVM initialises this nested class on the first getInstance call, so the
     * single instance is built lazily and once, without explicit locking.
     */
    static class SingletonHolder{
        static IBtConnectionImpl instance = new IBtConnectionImpl();
    }

    /**
     * Maps the notify characteristic's UUID string to the UUID of the service that holds it. Only
     * THStringUUID is ever used as a key, so it holds at most one entry. Its values are passed to
     * disConnectTh when the link drops.
     */
    Map<String, UUID> servicesUUIDMap = new HashMap<String, UUID>();

    /**
     * Private, so getInstance is the only way to reach the shared connection.
     */
    private IBtConnectionImpl(){}

    public static IBtConnectionImpl getInstance(){
        return SingletonHolder.instance;
    }

    // 蓝牙管理器
    private BluetoothManager mBluetoothManager;
    // 蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;
    // 连接的蓝牙地址
    public String mBluetoothDeviceAddress;
    // 蓝牙Gatt
    private BluetoothGatt mBluetoothGatt;
    // 蓝牙设备
    private BluetoothDevice blueToothDevice;

    public BluetoothDevice getBlueToothDevice() {
        return blueToothDevice;
    }

    public void setBlueToothDevice(BluetoothDevice blueToothDevice) {
        this.blueToothDevice = blueToothDevice;
    }

    
    //Context 在初始化的时候传入
    private T context = null;
    private void setContext(T context){
        this.context = context;
    }

    /**
     * Caller-facing request id, passed back in every bt4ThSuccess or bt4ThFailure for the current
     * request. It is static and is written by sendRequest and read on the GATT callback thread.
     */
    private static int requestInt = 0;
    /**
     * Selects how replies are parsed (1 to 18, matching the log labels in the switches below).
     * isReturnElc sets it to 100 after a pushed current frame, and 100 matches no case, so later
     * replies are not dispatched until sendRequest stores a new code.
     */
    private static int requestCode = 0;


    /**
     * 初始化蓝牙适配器
     * @param mContext
     * @return
     */
    public boolean initialize(T mContext) {
        // Must succeed before createConnect, which refuses to run without mBluetoothAdapter. The
        // manager is cached after the first call, but the context and adapter are read again on
        // every call.
        System.out.println("IBtConnectionImpl initialize"+mBluetoothManager);
        if(null == mContext){
            System.out.println("IBtConnectionImpl initialize context is null");
            return false;
        }
        this.setContext(mContext);
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager)context
                    .getSystemService(Context.BLUETOOTH_SERVICE);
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
     * 用于收发数据的特征值
     */
    private BluetoothGattCharacteristic mSCharacteristic;
    private boolean isRequest = false;
    /**
     * True only after initGattServices has found the notify characteristic, and reset to false
     * when the link drops. sendRequest refuses to send while it is false.
     */
    @Override
    public boolean isRequest() {
        return isRequest;
    }
    public void setRequest(boolean isRequest){
        this.isRequest = isRequest;
    }
    /**
     * Only isNull (on disconnect) and isConnected (after the characteristic is found) are assigned
     * in this class. sendTHData writes only when the value is isConnected.
     */
    public connectionStateEnum mConnectionState = connectionStateEnum.isNull;


    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, and
     * that thread must have one.
     */
    Handler mHandler = new Handler();

    /**
     * 连接蓝牙设备，结果通过回调通知
     * @param mBluetoothDeviceAddress
     * @return
     */
    @Override
    public boolean createConnect(final String mBluetoothDeviceAddress) {
        // Any earlier GATT client is released first, with a 500 ms pause before the new
        // connection. Exceptions from the close or the sleep, including interruption, are
        // swallowed.
        try{
            close();
            Thread.sleep(500);
        }catch (Exception e){

        }
        try {
            // The address is stored before it is validated, so even a call that is refused updates
            // mBluetoothDeviceAddress.
            this.mBluetoothDeviceAddress = mBluetoothDeviceAddress;
            System.out.println("IBtConnectionImpl connect"+mBluetoothDeviceAddress+mBluetoothGatt);
            if (mBluetoothAdapter == null || mBluetoothDeviceAddress == null) {
                System.out.println("IBtConnectionImpl connect BluetoothAdapter not initialized or unspecified address.");
                return false;
            }
            // enable() only starts turning the adapter on. The fixed 5 s wait is the only delay
            // before connecting, and the adapter state is not checked afterwards.
            if(!mBluetoothAdapter.isEnabled()){
                mBluetoothAdapter.enable();
                try{
                    Thread.sleep(5000);
                }catch(Exception e){

                }
            }
            // getRemoteDevice throws IllegalArgumentException for a malformed address, which the
            // outer catch turns into a false return.
            blueToothDevice = mBluetoothAdapter.getRemoteDevice(mBluetoothDeviceAddress);
            if (blueToothDevice == null) {
                System.out.println("IBtConnectionImpl Device not found.  Unable to connect.");
                return false;
            }

            // We want to directly connect to the device, so we are setting the autoConnect
            // parameter to false.
            synchronized (this){
                System.out.println("准备连接");
                // autoConnect is false, so the platform makes one direct attempt. Every state
                // change for this client arrives in mGattCallback.
                mBluetoothGatt = blueToothDevice.connectGatt(context, false, mGattCallback);
            }

            // The outcome is reported only through the callbacks: bt4ThConnectSucess after the
            // notification descriptor is written, or disConnectTh when the link drops.
            return false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送请求
     * @param request
     * @return
     */
    @Override
    public boolean sendRequest(RequestBean request){
        // When the link is not ready, the failure is reported with the request's own id and
        // nothing is written. The stored requestCode and requestInt are left as they were.
        if(!isRequest()){
            ((Bt4ThCallback)context).bt4ThFailure(request.getRequest());
            return Boolean.FALSE;
        }else{
            System.out.println("IBtConnectionImpl "+"已经连接上蓝牙，环境就绪，发送命令开始........ ");
        }
        // Both values are stored before the write so that the reply, arriving later on the
        // callback thread, is parsed for this request. A second send before the reply overwrites
        // them.
        IBtConnectionImpl.requestCode = request.getRequestCode();
        IBtConnectionImpl.requestInt = request.getRequest();
        byte[] sendData = request.toTrancation();
        System.out.println("发送命令： "+DataFormatUtil.bytes2HexString(sendData));
        try{
            // A true result only means writeCharacteristic queued the write. The parsed answer
            // arrives later in onCharacteristicChanged. An exception is logged and returns false
            // without any failure callback.
            boolean rtn = sendTHData(sendData);
            if(rtn){
                System.out.println("IBtConnectionImpl "+"命令数据发送成功");
                return Boolean.TRUE;
            }else{
                ((Bt4ThCallback)context).bt4ThFailure(requestInt);
                System.out.println("IBtConnectionImpl "+"发送数据失败");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Boolean.FALSE;
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    public void close() {
        System.out.println("IBtConnectionImpl close");
        // Safe to call repeatedly. Setting the field to null makes later disconnect and sendTHData
        // calls see that there is no client.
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
        // Only asks the stack to disconnect. The DISCONNECTED branch of onConnectionStateChange
        // then clears the state and calls close.
        System.out.println("IBtConnectionImpl disconnect");
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            System.out.println("IBtConnectionImpl BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * GATT回调
     */
    protected final BluetoothGattCallback mGattCallback = new BluetoothGattCallback(){

        // Sleeps 500 ms on the callback thread before acting. The status argument is ignored, and
        // discovery is started on the stored mBluetoothGatt rather than the gatt parameter.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            System.out.println("BluetoothGattCallback----onConnectionStateChange"+newState);
            try {
                Thread.sleep(500); //延时0.5秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 已连接到GATT服务，查找服务
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 查找GATT服务
                if(mBluetoothGatt.discoverServices()){
                    System.out.println(" BluetoothGattCallback Attempting to start service discovery:");
                }else{
                    System.out.println("BluetoothGattCallback Attempting to start service discovery:" +
                            "not success");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clears the ready flag and state first so that sendRequest fails at once. The
                // service UUIDs are collected, then the client is closed, and the listener is told
                // last.
                setRequest(false);
                mConnectionState = connectionStateEnum.isNull;
                //与GATT服务断开连接
                System.out.println("BluetoothGattCallback Disconnected from GATT server.");
                List<UUID> list = new ArrayList<>();
                for (Map.Entry<String, UUID> entry : servicesUUIDMap.entrySet()) {
                    list.add(entry.getValue());
                }
                IBtConnectionImpl.this.close();
                ((Bt4ThCallback)context).disConnectTh(list.toArray(new UUID[list.size()]));


            }
        }

        // 新服务发现，发现服务
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On success the services are scanned for the notify characteristic. On any other
            // status it only logs, so isRequest stays false and bt4ThConnectSucess is never
            // called.
            System.out.println("onServicesDiscovered "+status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                initGattServices(mBluetoothGatt.getServices());
            } else {
                System.out.println("BluetoothGattCallback onServicesDiscovered received:" + status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status){}

        // Reads only log the UUID. All device data arrives through notifications.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                System.out.println("onCharacteristicRead"+characteristic.getUuid().toString());
            }
        }

        // isReturnElc returns false for frames it has already handled itself (pushed current
        // readings, bulk data, the authorization ack) or ignores. Only command replies reach
        // dateToResponse and the dispatch below. Frames shorter than five bytes produce a
        // ResponseBean with no fields set.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //返回值过滤
            if(!isReturnElc(characteristic)){
                return;
            }
            ResponseBean rtnResponse = dateToResponse(characteristic);
            if(null == rtnResponse){
                ((Bt4ThCallback)context).bt4ThFailure(requestCode);
            }else{
                Object rtn = null;
                // Each case passes the operation and object code it expects to a ResponseAnalysis
                // parser. Codes 4, 12 and 13 only log here, because their data is delivered from
                // isReturnElc. A code with no case, such as 100, produces no callback.
                switch (requestCode){
                    case 1:
                        System.out.println("Bt4Th"+"-"+"startMonitor:"+rtnResponse);
                        rtn = ResponseAnalysis.startMonitorAnalysis(rtnResponse, OPCode.SET, OBJCode.MONITOR);
                        System.out.println("Bt4Th"+"-"+"startMonitor:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 2:
                        System.out.println("Bt4Th"+"-"+"stopMonitor:"+rtnResponse);
                        rtn = ResponseAnalysis.booleanAnalysis(rtnResponse, OPCode.SET, OBJCode.MONITOR);
                        System.out.println("Bt4Th"+"-"+"stopMonitor:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 3:
                        System.out.println("Bt4Th"+"-"+"getAllDataCount:"+rtnResponse);
                        // Only the first parsed integer is reported. If intAnalysis returns null,
                        // rtn stays null and null is passed to bt4ThSuccess.
                        Integer[] rtnInts = ResponseAnalysis.intAnalysis(rtnResponse,OPCode.GET,OBJCode.AC);
                        if(null != rtnInts){
                             rtn = rtnInts[0];
                        }
                        System.out.println("Bt4Th"+"-"+"getAllDataCount:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 4:
                        System.out.println("Bt4Th"+"-"+"getAllData:"+rtnResponse);
                        rtn = ResponseAnalysis.booleanAnalysis(rtnResponse, OPCode.GET, OBJCode.AD);
                        System.out.println("Bt4Th"+"-"+"getAllData:"+rtn.toString());
                        break;
                    case 5:
                        System.out.println("Bt4Th"+"-"+"getName:"+rtnResponse);
                        rtn = ResponseAnalysis.stringASCIIAnalysis(rtnResponse,OPCode.GET, OBJCode.NAME);
                        System.out.println("Bt4Th"+"-"+"getName:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 6:
                        System.out.println("Bt4Th"+"-"+"getMaxNumber:"+rtnResponse);
                        rtnInts = ResponseAnalysis.intAnalysis(rtnResponse,OPCode.GET, OBJCode.MAXNUM);
                        if(null != rtnInts){
                            rtn = rtnInts[0];
                        }
                        System.out.println("Bt4Th"+"-"+"getMaxNumber:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 7:
                        System.out.println("Bt4Th"+"-"+"disConnection:"+rtnResponse);
                        rtn = ResponseAnalysis.booleanAnalysis(rtnResponse, OPCode.SET, OBJCode.CON_DIS);
                        System.out.println("Bt4Th"+"-"+"disConnection:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        // After the reply is reported, the local disconnect is started. Its
                        // completion arrives in onConnectionStateChange, which closes the client
                        // and calls disConnectTh.
                        IBtConnectionImpl.this.disconnect();
                        break;
                    case 8:
                        System.out.println("Bt4Th"+"-"+"getSn:"+rtnResponse);
                        rtn = ResponseAnalysis.stringASCIIAnalysis(rtnResponse, OPCode.GET, OBJCode.SN);
                        System.out.println("Bt4Th"+"-"+"getSn:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 9:
                        System.out.println("Bt4Th"+"-"+"getVersion:"+rtnResponse);
                        rtn = ResponseAnalysis.stringASCIIAnalysis(rtnResponse, OPCode.GET, OBJCode.VERSION);
                        System.out.println("Bt4Th"+"-"+"getVersion:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 10:
                        System.out.println("Bt4Th"+"-"+"doAuthorization:"+rtnResponse);
                        rtn = ResponseAnalysis.booleanAnalysis(rtnResponse, OPCode.GET, OBJCode.AUTHO);
                        System.out.println("Bt4Th"+"-"+"doAuthorization:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 11:
                        System.out.println("Bt4Th"+"-"+"getRecord:"+rtnResponse);
                        rtn = ResponseAnalysis.statusAnalysis(rtnResponse, OPCode.GET, OBJCode.RECORD);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        System.out.println("Bt4Th"+"-"+"getRecord:"+rtn);
                        break;
                    case 12:
                        System.out.println("Bt4Th"+"-"+"getNumberDataFromIndex:"+rtnResponse);
                        rtn = ResponseAnalysis.electricAnalysis(rtnResponse, OPCode.GET, OBJCode.NDFI);
                        System.out.println("Bt4Th"+"-"+"getNumberDataFromIndex:"+rtn);
                        break;
                    case 13:
                        System.out.println("Bt4Th"+"-"+"getAllDataFromIndex:"+rtnResponse);
                        rtn = ResponseAnalysis.electricAnalysis(rtnResponse, OPCode.GET, OBJCode.ADFI);
                        System.out.println("Bt4Th"+"-"+"getAllDataFromIndex:"+rtn);
                        break;
                    case 14:
                        System.out.println("Bt4Th"+"-"+"getMonitorStatus:"+rtnResponse);
                        rtn = ResponseAnalysis.intToBooleanAnalysis(rtnResponse, OPCode.GET, OBJCode.MONITOR);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        System.out.println("Bt4Th"+"-"+"getMonitorStatus:" + rtn);
                        break;

                    case 15:
                        System.out.println("Bt4Th"+"-"+"setName:"+rtnResponse);
                        rtn = ResponseAnalysis.stringASCIIAnalysis(rtnResponse, OPCode.SET, OBJCode.NAME);
                        System.out.println("Bt4Th"+"-"+"setName:"+rtn);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        break;
                    case 16:
                        System.out.println("Bt4Th"+"-"+"get_voltage:"+rtnResponse);
                        rtn = ResponseAnalysis.voltageAnalysis(rtnResponse,OPCode.GET,OBJCode.GETVOLTAGE);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        System.out.println("Bt4Th"+"-"+"get_voltage:" + rtn);
                        break;

                    case 17:
                        System.out.println("Bt4Th"+"-"+"set_time:"+rtnResponse);
                        rtn = ResponseAnalysis.timeAnalysis(rtnResponse, OPCode.SET, OBJCode.TIME);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        System.out.println("Bt4Th"+"-"+"set_time:" + rtn);
                        break;

                    case 18:
                        System.out.println("Bt4Th"+"-"+"get_time:"+rtnResponse);
                        rtn = ResponseAnalysis.timeAnalysis(rtnResponse, OPCode.GET, OBJCode.TIME);
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtn);
                        System.out.println("Bt4Th"+"-"+"get_time:"+rtn);
                        break;
                }

            }
        }

        /**
         * 写入操作执行完毕，继续操作
         * @param gatt
         * @param descriptor
         * @param status
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Marks the end of connection setup. The write status is only logged, so
            // bt4ThConnectSucess runs for any status.
            System.out.println("onDescriptorWrite  " + descriptor.getUuid().toString()+" "+status);
            ((Bt4ThCallback)context).bt4ThConnectSucess();
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only delegates to the base class.
            super.onDescriptorRead(gatt, descriptor, status);
        }

    };

    /**
     * 找到特定的服务
     *
     * @param gattServices
     */
    private void initGattServices(List<BluetoothGattService> gattServices) {
        // Walks every service and its characteristics and stops at the first characteristic whose
        // lowercase UUID string equals THStringUUID. It enables local notifications, then writes
        // the enable value to that characteristic's descriptor at index 0. If nothing matches, the
        // flags and mSCharacteristic stay as they were.
        System.out.println("initGattServices init");
        if (gattServices == null) {
            return;
        }
        String uuid = null;
        List<BluetoothGattCharacteristic> gattCharacteristics = null;
        BluetoothGattDescriptor descriptor = null;
        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices){
            uuid = gattService.getUuid().toString();
            UUID servicesUUID = gattService.getUuid();
            // Loops through available Characteristics.
            gattCharacteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic GattCharacteristic : gattCharacteristics) {
                uuid = GattCharacteristic.getUuid().toString();
                if (uuid.equals(THStringUUID)) {
                    servicesUUIDMap.put(uuid,servicesUUID);
                    mSCharacteristic = GattCharacteristic;
                    mBluetoothGatt.setCharacteristicNotification(mSCharacteristic, true);
                    descriptor = (BluetoothGattDescriptor)mSCharacteristic.getDescriptors().get(0);
                    // 发送重要的接通信号到蓝牙模块，使能接通
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(descriptor);
                    // The link is marked ready as soon as the descriptor write is queued, before
                    // onDescriptorWrite confirms it.
                    setRequest(true);
                    System.out.println("已经找到，连接成功！");

                    mConnectionState = connectionStateEnum.isConnected;

                    return;
                }
            }
        }
    }

    //发送数据
    private boolean sendTHData(byte[] bytes){
        // Writes only in the isConnected state. If the characteristic was never found, it scans
        // the cached service list again. The result is whether writeCharacteristic queued the
        // write.
        if(mConnectionState == connectionStateEnum.isConnected){

        }else{
            return false;
        }
        if (mSCharacteristic == null) {
            System.out.println("sendTHData 11111");
            initGattServices(mBluetoothGatt.getServices());
        }
        mSCharacteristic.setValue(bytes);
        boolean status = mBluetoothGatt.writeCharacteristic(mSCharacteristic);
        if(status){
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Static buffer that keeps bytes across notifications for the bulk requests (codes 4, 12 and
     * 13). It is drained in even counts so that two-byte values stay aligned. For example, a
     * 9-byte notification into an empty buffer drains 8 bytes and keeps 1; a following 7-byte one
     * makes 8, and all 8 are drained.
     */
    protected static LinkedList<Byte> elList = new LinkedList<>();
    /**
     * Returns true only for frames that onCharacteristicChanged should go on to parse and
     * dispatch. Every other path either reports the data itself or drops the frame and returns
     * false.
     */
    protected boolean isReturnElc(BluetoothGattCharacteristic characteristic){
        System.out.println("$$$$$$$$$$$$校验返回结果");
        byte[] temp = characteristic.getValue();                     //byte返回值
        if (null != temp) {
            String str = DataFormatUtil.bytes2HexString(temp);
            //这个是电流主动推出，不需要校验直接发送就可以了。
            if(temp.length == 9 && temp[0] == 14 && temp[3] == 99 && temp[4] == 0){
                System.out.println("*返回值*："+DataFormatUtil.bytes2HexString(temp));
                byte eleByteNumber[] = new byte[2];
                eleByteNumber[0] = temp[6];
                eleByteNumber[1] = temp[5];

                byte eleByte[] = new byte[2];
                eleByte[0] = temp[8];
                eleByte[1] = temp[7];

                byte eccByte[] = new byte[2];
                eccByte[0] = temp[2];
                eccByte[1] = temp[1];

                Integer eleByteNum[] = DataFormatUtil.byteArray2Int(eleByteNumber);
                Double elc[] = DataFormatUtil.byteArray2Elec(eleByte);
                Double ecc[] = DataFormatUtil.byteArray2Vcc(eccByte);

                if (null != elc && elc.length > 0 && eleByteNum != null && eleByteNum.length > 0){
                    System.out.println("checkReturn： 电流序号" + eleByteNum[0]+" 电流值"+elc[0]);
                    // The stored code is replaced so that the push is not mistaken for the reply
                    // to the pending request.
                    requestCode = 100;
                    ((Bt4ThCallback)context).bt4ThElec(eleByteNum[0],elc[0],ecc[0]);
                }
                return Boolean.FALSE;
            }
            System.out.println("checkReturn："+"返回命为："+str);
            //首先判断操作码和索引与设置正确
            if(isCommandWord(temp)){
                System.out.println("command true");
                return Boolean.TRUE;
            }else if(str.startsWith("FF113355EE")){
                if(requestCode == 10){
                    ((Bt4ThCallback)context).bt4ThSuccess(requestInt,true);
                    return Boolean.FALSE;
                }else{
                    return Boolean.TRUE;
                }
            }

            byte[] rtnByte = null;
            // Only the bulk requests buffer data here. Any other unrecognised frame skips this and
            // is dropped by the false return.
            if((requestCode == 4 || requestCode == 13 || requestCode == 12) && null != temp){
                for (byte b : temp) {
                    elList.add(b);
                }
                if(elList.size() >=2){
                    int countList = 0;
                    // An odd total leaves its last byte in elList, to be paired with the first
                    // byte of the next notification.
                    if(elList.size() % 2 == 0){
                        countList = elList.size();
                    }else{
                        countList = elList.size()-1;
                    }
                    rtnByte = new byte[countList];
                    for (int i = 0;i<rtnByte.length;i++){
                        rtnByte[i] = elList.removeFirst();
                    }
                }
            }

            //返回数据
            if(null != rtnByte){
                System.out.println("getData rtn:"+ DataFormatUtil.bytes2HexString(rtnByte));
                Double rtnDouble[] = null;
                byte changeHead[] = null;
                switch (requestCode){
                    case 4:
                        // The drained bytes are reordered by changeHighAndLow, converted to
                        // doubles and reported directly, because the dispatch in
                        // onCharacteristicChanged only logs these codes.
                        changeHead = DataFormatUtil.changeHighAndLow(rtnByte);
                        rtnDouble = DataFormatUtil.byteArray2Elec(changeHead);
                        System.out.println("getAllData rtn:"+ Arrays.toString(rtnDouble));
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtnDouble);
                        return Boolean.FALSE;
                    case 12:
                        changeHead = DataFormatUtil.changeHighAndLow(rtnByte);
                        rtnDouble = DataFormatUtil.byteArray2Elec(changeHead);
                        System.out.println("getNumberDataFromIndex rtn:"+ Arrays.toString(rtnDouble));
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtnDouble);
                        return Boolean.FALSE;
                    case 13:
                        changeHead = DataFormatUtil.changeHighAndLow(rtnByte);
                        rtnDouble = DataFormatUtil.byteArray2Elec(changeHead);
                        System.out.println("getAllDataFromIndex rtn:"+ Arrays.toString(rtnDouble));
                        ((Bt4ThCallback)context).bt4ThSuccess(requestInt,rtnDouble);
                        return Boolean.FALSE;
                }
                return false;

            }
            return false;
        }
        return Boolean.FALSE;
    }

    /**
     * 判断返回值是否为命令字符
     * @return
     */
    private boolean isCommandWord(byte commandByte[]){
        // At least five bytes are required because index 4 is read. Shorter frames are never
        // command replies.
        if(null != commandByte && commandByte.length>=5){
            if(isGetOrSet(commandByte[3])&&isCommand(commandByte[4])){
                return Boolean.TRUE;
            }else{
                return Boolean.FALSE;
            }
        }else{
            return Boolean.FALSE;
        }
    }

    /**
     * Accepts only the GET and SET operation values.
     */
    private boolean isGetOrSet(byte command){
        if(command == OPCode.GET.getValue()){
            return Boolean.TRUE;
        }
        if(command == OPCode.SET.getValue()){
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * The whitelist of object codes that count as command replies. An OBJCode missing from it has
     * its replies treated as bulk data or dropped, so a new command needs an entry here as well as
     * a case in the dispatch switch.
     */
    private boolean isCommand(byte command){
        if(command == OBJCode.VOLTAGE.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.RECORD.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.NDFI.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.ADFI.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.AC.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.AD.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.MONITOR.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.ADVINTV.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.AUTHO.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.PW.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.CLEINTV.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.CLENUM.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.NAME.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.MAXNUM.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.CON_DIS.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.SN.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.VERSION.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.CLET_ID.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.GETVOLTAGE.getValue()){
            return Boolean.TRUE;
        }
        if(command == OBJCode.TIME.getValue()){
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 转化为返回类
     * @param characteristic
     * @return
     */
    private ResponseBean dateToResponse(BluetoothGattCharacteristic characteristic){
        // Splits a frame by position: bytes 0-2 are the event, 3 the operation, 4 the object, and
        // the rest the data. For example, the 7 bytes [a,b,c,op,obj,d1,d2] give event {a,b,c} and
        // data {d1,d2}. Fewer than five bytes return the bean with nothing set.
        ResponseBean response = new ResponseBean();
        List<Byte> responseData = new ArrayList<>();

        byte[] temp = characteristic.getValue();                     //byte返回值
        if (null != temp) {
            String str = DataFormatUtil.bytes2HexString(temp);
            // A frame with this prefix reports failure for any request other than 7. The frame is
            // still parsed and returned, and the dispatch in onCharacteristicChanged runs
            // afterwards.
            if(requestCode != 7 && str.startsWith("FF113355EE")){
                ((Bt4ThCallback)context).bt4ThFailure(requestInt);
                System.out.println("requestInt命令被舍弃了：断开了连接"+requestCode);
            }
            // This switch only logs by request code. Code 5 also stores the hex text in
            // emitterCode.
            switch (requestCode){
                case 1:
                    System.out.println("Bt4Th"+"-"+"startMonitor:"+str);
                    break;
                case 2:
                    System.out.println("Bt4Th"+"-"+"stopMonitor:"+str);
                    break;
                case 13:
                    System.out.println("Bt4Th"+"-"+"getAllDataFromIndex:"+str);
                case 3:
                    System.out.println("Bt4Th"+"-"+"getAllDataCount:"+str);
                    break;
                case 4:
                    System.out.println("Bt4Th"+"-"+"getAllData:"+str);
                    break;
                case 5:
                    System.out.println("Bt4Th"+"-"+"getName:"+str);
                    emitterCode = str;
                    break;
                case 6:
                    System.out.println("Bt4Th"+"-"+"getMaxNumber:"+str);
                    break;
                case 7:
                    System.out.println("Bt4Th"+"-"+"disConnection:"+str);
                    break;
                case 8:
                    System.out.println("Bt4Th"+"-"+"getSn:"+str);
                    break;
                case 9:
                    System.out.println("Bt4Th"+"-"+"getVersion:"+str);
                    break;
                case 10:
                    System.out.println("Bt4Th"+"-"+"doAuthorization:"+str);
                    break;
                case 11:
                    System.out.println("Bt4Th"+"-"+"getRecord:"+str);
                    break;
                case 12:
                    System.out.println("Bt4Th"+"-"+"getNumberDataFromIndex:"+str);
                    break;
                case 15:
                    System.out.println("Bt4Th"+"-"+"setName:"+str);
                    break;
                case 16:
                    System.out.println("Bt4Th"+"-"+"get_voltage:"+str);
                    break;
                case 17:
                    System.out.println("Bt4Th"+"-"+"set_time:"+str);
                    break;
                case 18:
                    System.out.println("Bt4Th"+"-"+"get_time:"+str);
                    break;
            }
            for(int i = 0; i < temp.length; i++) {
                responseData.add(temp[i]);
            }
        }
        //根据返回字节转化为每一个响应元素
        if(responseData.size() >= 5){
            //事务
            byte event[] = new byte[3];
            // remove(0) shifts the list each time, so after these five removals only the payload
            // bytes are left in responseData.
            for (int i=0;i<event.length;i++){
                event[i] = responseData.remove(0);
            }
            response.setEvent(event);
            //操作码
            byte opCode = (byte) responseData.remove(0);
            OPCode opcode = OPCode.valueOf(opCode);
            response.setOpCode(opcode);
            //对象码
            byte objCode = (byte) responseData.remove(0);
            OBJCode objcode = OBJCode.valueOf(objCode);
            response.setObjCode(objcode);
            //数据

            Byte[] array = (Byte[]) responseData.toArray(new Byte[0]);
            byte[] datas = new byte[array.length];
            for(int i =0; i < array.length; i++){
                datas[i] = array[i];
            }
            response.setData(datas);

            return response;
        }else{
            return response;
        }
    }
}
