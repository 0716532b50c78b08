/*
 * Turns tagged result strings from a Bluetooth glucose device service into follow-up device
 * requests and into updates on the monitor activity. processResult splits each string into a
 * numeric tag and a payload and routes it to a handler. The handlers chain requests through
 * THservice: an authorization result asks for the reading count, the count asks for all or part of
 * the readings, and a stop result asks for the monitor status until monitoring has ended. Readings
 * collect in the activity's list until the expected number has arrived. They are then dated
 * backward from now, turned into glucose records and saved, or the chart is reloaded instead.
 * Progress markers shared between calls live in CacheManager entries and on the activity.
 */
package com.welriren.myapreg.views.activity.mine.device.everyday.presenter;

import android.content.Context;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.FormulaUtil;
import com.welriren.myapreg.utils.bluetooth.BluetoothDeviceUtil;
import com.welriren.myapreg.views.activity.mine.device.everyday.DeviceMonitorActivity;
import com.welriren.myapreg.views.bean.device.DataModelBean;
import com.welriren.myapreg.views.bean.device.DeviceCurrent;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Keeps no reading state of its own; the collected list, the total count and the current error
 * counter are read and written through the activity.
 */
public class DeviceMonitorResultPresenter {
    private Context context;
    private THservice tHservice;
    private DeviceMonitorActivity activity;
    /**
     * Leaves tHservice null, while results with tags 2, 5, 14 and 15 call into it, so those
     * results need the three-argument constructor.
     */
    public DeviceMonitorResultPresenter(DeviceMonitorActivity activity, Context context) {
        this.activity=activity;
        this.context=context;
    }

    public DeviceMonitorResultPresenter(DeviceMonitorActivity activity, Context context,THservice tHservice) {
        this.activity=activity;
        this.context=context;
        this.tHservice=tHservice;
    }

    /**
     * 处理蓝牙返回结果
     * @param result
     */
    public void processResult(String result) {
        /**
         * 规则为@@@@@@+TAG +返回值，用六个@拼接
         */
        if(!result.contains("@@@@@@")){
            System.out.println("=====================================蓝牙广播返回值错误");
            return;
        }

        // "5@@@@@@120" gives tag "5" and payload "120". split drops trailing empty strings, so
        // "1@@@@@@" yields one element and is caught below. Only data[1] is passed on, so text
        // after a second separator is ignored.
        String[] data = result.split("@@@@@@");

        if(data.length < 2){
            System.out.println("=====================================蓝牙广播没有发送TAG");
            return;
        }

        // Integer.valueOf throws NumberFormatException for a tag that is not a whole number, and
        // it reaches the caller; unknown numeric tags, such as 3, fall to the default log.
        switch (Integer.valueOf(data[0])){
            case 1:
                //开始监测
                processStartMonitor(data[1]);
                break;
            case 2:
                //停止监测
                processStopMonitor(data[1]);
                break;
            case 4:
                //指定数据
                System.out.println("===================================指定数据："+data[1]);
                processGetAllDataFromIndex(data[1]);
                break;
            case 5:
                //全部数据个数
                processGetAllDataCount(data[1]);
                break;
            case 6:
                //全部数据
                System.out.println("===================================全部数据："+data[1]);
                processGetAllData(data[1]);
                break;
            case 14:
                //获取设备是否已授权
                processGetAuth(data[1]);
                break;
            case 15:
                //获取设备是否还在监测
                processGetMonitorStatus(data[1]);
                break;
            default:
                System.out.println("===================================其他蓝牙广播回调");
                break;
        }
    }

    /**
     * 获取设备是否已被授权
     * @param data
     */
    private void processGetAuth(String data) {
        // Boolean.parseBoolean is true only for "true" ignoring case, so any other payload counts
        // as a failure. A successful authorization starts the sync chain by asking for the reading
        // count, which comes back as tag 5.
        if (data != null && data.length() > 0 && Boolean.parseBoolean(data)) {
            // 授权成功
            System.out.println("===================================授权成功");
            tHservice.getAllDataCount();
        }else {
            // 授权失败
            System.out.println("===================================授权失败");
        }
    }

    /**
     * 开始监测
     * @param data
     */
    private void processStartMonitor(String data) {
        if (data != null && data.length() > 0 && Boolean.parseBoolean(data)) {
            // 开始监测成功
            System.out.println("===================================开始监测成功");
        }else {
            // 开始监测失败
            System.out.println("===================================开始监测失败");
        }
    }

    /**
     * 停止监测
     * @param data
     */
    private void processStopMonitor(String data) {
        if (data != null && data.length() > 0 && Boolean.parseBoolean(data)) {
            // 停止监测成功
            System.out.println("===================================停止监测成功");
            // A successful stop is checked by asking for the monitor status, which comes back as
            // tag 15.
            tHservice.getMonitorStatus();
        }else {
            // 停止监测失败
            System.out.println("===================================停止监测失败");
        }
    }

    /**
     * 获取设备状态
     * @param data
     */
    private void processGetMonitorStatus(String data) {
        if (data != null && data.length() > 0) {
            // 获取设备状态成功
            System.out.println("===================================获取监测状态成功");
            if(Boolean.parseBoolean(data)){
                // 监测中
                System.out.println("===================================还在监测中");
                // The device still reports monitoring, so stop is sent again; tags 2 and 15 keep
                // alternating until the status comes back false.
                tHservice.stopMonitor();
            }else {
                // 停止监测
                System.out.println("===================================已停止监测");
                // Only once monitoring has ended are the saved device settings cleared and the
                // device removed through the activity.
                BluetoothDeviceUtil.clearSP();
                activity.hideView();
                activity.deleteCusDevice();
                activity.dismissLoading();
            }
        }else {
            // 获取设备状态失败
            System.out.println("===================================获取监测状态失败");
        }
    }

    /**
     * 获取设备总的数据个数
     * @param data
     */
    private void processGetAllDataCount(String data) {
        // A comma marks a reading list rather than a count, so such payloads are rejected; a
        // non-numeric payload without a comma makes parseInt throw.
        if (data != null && data.length() > 0 && !data.contains(",")) {
            // 获取设备总的数据个数成功
            System.out.println("===================================获取数据总个数成功");
            int count=Integer.parseInt(data);
            System.out.println("===================================count:"+count);
            activity.setAllCountBloodBluetooth(count);
            // index is the saved position of the last synced reading, and bloodIndex is the
            // position matched to the saved glucose time in processFormatDeviceData; both are 0
            // when never saved.
            int index=Integer.parseInt(CacheManager.getInstance("blood_glucose_last_subscript").read("blood_glucose_last_subscript","0"));
            System.out.println("===================================index:"+index);
            int bloodIndex=Integer.parseInt(CacheManager.getInstance("blood_index").read("blood_index","0"));
            System.out.println("===================================bloodIndex:"+bloodIndex);
            if(index<count){
                //说明有新数据产生
                activity.updateDataListBloodBlueTooth(true,null);
                // Index 0 fetches everything; otherwise the fetch starts at the smaller of the two
                // positions. With count 100: index 80 and bloodIndex 90 fetch from 80, index 95
                // and bloodIndex 90 fetch from 90. The reply comes back as tag 6 or tag 4.
                if(index==0){
                    tHservice.getAllData();
                }else if(index<=bloodIndex){
                    tHservice.getAllDataFromIndex(index);
                }else {
                    tHservice.getAllDataFromIndex(bloodIndex);
                }
            }else {
                // An index at or above count means nothing new, so loading ends and the chart for
                // the current month and day is reloaded.
                System.out.println("========================================蓝牙设备没有新数据产生");
                activity.dismissLoading();
                activity.getChartData(DateUtil.getStringByDate(new Date(),"yyyy-MM"), DateUtil.getStringByDate(new Date(),"yyyy-MM-dd"));
            }
        }else {
            // 获取设备总的数据个数失败
            System.out.println("===================================获取数据总个数失败");
        }
    }

    /**
     * 获取设备全部数据
     * @param data
     */
    private void processGetAllData(String data) {
        if (data != null && data.length() > 0) {
            // 获取设备全部数据成功
            System.out.println("===================================获取全部数据成功");
            // The comma-separated payload is handed to the activity as strings; readings may
            // arrive over more than one result, so completeness is checked after each one.
            activity.updateDataListBloodBlueTooth(false,Arrays.asList(data.split(",")));
            processResultDeviceAllData();
        }else {
            // 获取设备全部数据失败
            System.out.println("===================================获取全部数据失败");
        }
    }

    /**
     * 获取设备指定数据的数据
     * @param data
     */
    private void processGetAllDataFromIndex(String data) {
        if (data != null && data.length() > 0) {
            // 获取设备指定数据的数据成功
            System.out.println("===================================获取指定数据成功");
            // Handled the same way as tag 6, feeding the same completeness check.
            activity.updateDataListBloodBlueTooth(false,Arrays.asList(data.split(",")));
            processResultDeviceAllData();
        }else {
            // 获取设备指定数据的数据失败
            System.out.println("===================================获取指定数据失败");
        }
    }

    /**
     * 处理设备返回的所有数据
     */
    private void processResultDeviceAllData() {
        int index=Integer.parseInt(CacheManager.getInstance("blood_glucose_last_subscript").read("blood_glucose_last_subscript","0"));
        int bloodIndex=Integer.parseInt(CacheManager.getInstance("blood_index").read("blood_index","0"));
        System.out.println("===================================index:"+index);
        System.out.println("===================================count:"+activity.getAllCountBloodBluetooth());
        // The batch counts as complete when the collected size equals count minus either saved
        // position, matching the two start points processGetAllDataCount can pick. With count 100,
        // index 80 and bloodIndex 90, a size of 20 or 10 completes it.
        if(activity.getDataListBloodBlueTooth()!=null&&(activity.getDataListBloodBlueTooth().size()==(activity.getAllCountBloodBluetooth()-index)||activity.getDataListBloodBlueTooth().size()==(activity.getAllCountBloodBluetooth()-bloodIndex))){
            System.out.println("=====================================蓝牙发送的数据已全部获取");
            // Dates are derived from the current time in seconds, so the newest reading is dated
            // now.
            List<DeviceCurrent> deviceCurrentList=processFormatDeviceData(activity.getDataListBloodBlueTooth(),DateUtil.getSecondTimestamp(new Date()));
            // The same call processGetAllDataCount makes before a fetch, made here only after the
            // readings have become deviceCurrentList.
            activity.updateDataListBloodBlueTooth(true,null);
            //处理蓝牙设备数据
            List<DataModelBean.DataBean> deviceDataList=new ArrayList<>();
            // intValue truncates, so a saved glucose value below 1, such as 0.5, counts as missing
            // and no records are built.
            if(deviceCurrentList!=null&&deviceCurrentList.size()>0&&activity.getBloodGlu().intValue()!=0&&activity.getBloodTime()!=0){
                List<DeviceCurrent> list=new ArrayList<>(deviceCurrentList);
                if(list.size()>0){
                    deviceDataList=processBloodGluDeviceDataList(list,activity.getBloodGlu(),activity.getBloodTime());
                }
                // Loading is dismissed before any upload. deviceDataList is null when
                // processBloodGluDeviceDataList dropped the batch and empty when no value was
                // positive; both cases reload the chart instead.
                activity.dismissLoading();
                //上传数据
                if(deviceDataList!=null&&deviceDataList.size()>0){
                    System.out.println("=====================================开始上传蓝牙数据");
                    activity.saveData(deviceDataList);
                }else {
                    //刷新数据
                    activity.getChartData(DateUtil.getStringByDate(new Date(),"yyyy-MM"), DateUtil.getStringByDate(new Date(),"yyyy-MM-dd"));
                }
            }else {
                System.out.println("=====================================处理蓝牙返回数据所需要的参数错误");
                activity.dismissLoading();
                //刷新数据
                activity.getChartData(DateUtil.getStringByDate(new Date(),"yyyy-MM"), DateUtil.getStringByDate(new Date(),"yyyy-MM-dd"));
            }
            // Runs after every complete batch, whether data was saved, the chart was reloaded or
            // the parameters were missing.
            activity.startDelayed();
        }else {
            System.out.println("=====================================蓝牙发送的数据未全部获取");
        }
    }

    /**
     * 从最后一条数据倒推时间，每条数据间隔180秒
     */
    private List<DeviceCurrent> processFormatDeviceData(List<String> list,int time) {
        // Walks the list from its last, newest element back, dating each reading 180 seconds
        // before the next. With three readings and time T: element 2 gets T, element 1 gets T-180,
        // element 0 gets T-360. The result is reversed at the end so it runs oldest first, like
        // the input.
        List<DeviceCurrent> deviceCurrentList=new ArrayList<>();
        int t=time;
        for(int i=list.size()-1;i>=0;i--){
            DeviceCurrent deviceCurrent =new DeviceCurrent();
            // Appending "000" turns the seconds timestamp into milliseconds for stampToDate; the
            // date is taken before t steps back.
            Date d=DateUtil.stringToDate(DateUtil.stampToDate(t+"000"));
            deviceCurrent.setTime(d);
            t=t-180;
            // Double.parseDouble throws on any element that is not a number, which ends the whole
            // batch.
            deviceCurrent.setValue(Double.parseDouble(list.get(i)));
            deviceCurrentList.add(deviceCurrent);
            int bTime=Integer.parseInt(CacheManager.getInstance("blood_glucose_time").read("blood_glucose_time","0"));
            // At this point t is already the next, older timestamp. The saved glucose time matches
            // when it falls between this reading and the one before it, and the reading's device
            // position is then stored as blood_index: the batch holds the last list.size() of
            // the count readings, so its reading i is at count - list.size() + i. The windows
            // don't overlap, so at most one reading matches per call.
            if(bTime>=t&&bTime<t+180){
                // With count 100 and 20 readings, a match at i 5 saves 85. The application's
                // current device list is also replaced with an empty one.
                CacheManager.getInstance("blood_index").save("blood_index",activity.getAllCountBloodBluetooth()-list.size()+i);
                BaseApplication.getInstance().setDeviceCurrentList(new ArrayList<DeviceCurrent>());
                System.out.println("===================================="+"第:"+i+":开始有效");
            }
        }
        System.out.println("===================================="+"deviceCurrentList:"+deviceCurrentList.size());
        Collections.reverse(deviceCurrentList);
        return deviceCurrentList;
    }

    /**
     * 处理血糖蓝牙返回数据
     * @param list
     * @param bloodGlu
     * @param bloodTime
     * @return
     */
    private List<DataModelBean.DataBean> processBloodGluDeviceDataList(List<DeviceCurrent> list, Double bloodGlu, int bloodTime) {
        List<DataModelBean.DataBean> dataBeanList = new ArrayList<>();
        // getGlu maps the readings, with bloodGlu and bloodTime, to glucose values. The loop runs
        // over its result but reads list at the same index, so it expects one value per reading,
        // in the same order.
        List<Double> gluList = FormulaUtil.getGlu(bloodGlu, bloodTime, list);
        for (int i = 0; i < gluList.size(); i++) {
            //电流值小于60或大于680都不合理
            if(list.get(i).getValue()<60 ||list.get(i).getValue()>680){
                // The counter lives on the activity and no in-range reading resets it, so it
                // carries across batches. The fourth out-of-range current since the last reset
                // sets it back to 0, shows the toast and drops the whole batch by returning null.
                if (activity.getElectricityErrorNum() >= 3) {
                    activity.setElectricityErrorNum(0);
                    activity.showToastMsg("设备异常，请更换设备！");
                    return null;
                } else {
                    activity.setElectricityErrorNum(activity.getElectricityErrorNum() + 1);
                }
            }
            // Only positive glucose values become records; a reading whose current was out of
            // range is still kept if its value is positive and the batch was not dropped.
            if (gluList.get(i) > 0) {
                DataModelBean.DataBean bean = new DataModelBean.DataBean();
                bean.setSugarType("2");
                // Date and time of day come from the reading's derived timestamp, split into
                // yyyy-MM-dd and HH:mm.
                bean.setSugarDate(DateUtil.getStringByDate(list.get(i).getTime(), "yyyy-MM-dd"));
                bean.setSugarTime(DateUtil.getStringByDate(list.get(i).getTime(), "HH:mm"));
                bean.setSugarValue(String.valueOf(gluList.get(i)));
                dataBeanList.add(bean);
            }
        }
        System.out.println("===================================="+"有效血糖值个数:"+dataBeanList.size());
        return dataBeanList;
    }
    /**
     * 获取上传给后台的数据格式
     * @param custId
     * @param bluetooth
     * @param dataModelList
     * @return
     */
    public DataModelBean getBluetoothData(String custId,String bluetooth, List<DataModelBean.DataBean> dataModelList){
        // Wraps the records with the customer id and Bluetooth identifier; a null or empty list
        // gives null, so callers must check before sending.
        if (dataModelList != null && dataModelList.size() > 0) {
            DataModelBean bean = new DataModelBean();
            bean.setCustId(custId);
            bean.setDeviceBluetooth(bluetooth);
            bean.setData(dataModelList);
            return bean;
        } else {
            return null;
        }
    }
}
