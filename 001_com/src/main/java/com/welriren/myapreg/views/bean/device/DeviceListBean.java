package com.welriren.myapreg.views.bean.device;

/** 我的设备列表项 (读取它的适配器尚缺) */
public class DeviceListBean {
}
