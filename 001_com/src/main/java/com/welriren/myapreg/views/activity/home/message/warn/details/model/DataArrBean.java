/*
 * Mutable holder for one content item. It carries a date, a numeric type code, an open flag,
 * display fields (url, id, picture, title, description, price) and, for health reminders, a list
 * of HealthTaskBean. Every field has a plain getter and setter, and none of them validates its
 * input, so dataType can hold any int and not only the TYPE_ constants.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.model;

import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;

import java.util.List;

public class DataArrBean {

    private String date;
    /**
     * Codes 5 to 7 below go beyond the inline list; an unset field stays 0, which equals
     * TYPE_UNKNOWN.
     */
    private int dataType; // 0: 未知 1:服务 2:课程 3:优品 4:群组
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_CLASS = 2;
    public static final int TYPE_GOOD = 3;
    public static final int TYPE_GROUP = 4;
    public static final int TYPE_ADVERTISEMENT = 5;
    public static final int TYPE_CONSULTATION = 6;
    public static final int TYPE_SCALE = 7;
    /**
     * Starts false until setStatusOpen is called; the setter drops the "is" prefix that the getter
     * keeps.
     */
    private boolean isStatusOpen = false;

    private String url;
    private String dataId;
    private String dataPic;
    private String dataTitle;
    private String dataDes;
    /**
     * Price is kept as a String, so any formatting is whatever the source supplied.
     */
    private String dataPrice;

    //健康提醒使用
    private List<HealthTaskBean> data;


    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public String getDataDes() {
        return dataDes;
    }

    public void setDataDes(String dataDes) {
        this.dataDes = dataDes;
    }

    public String getDataPrice() {
        return dataPrice;
    }

    public void setDataPrice(String dataPrice) {
        this.dataPrice = dataPrice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<HealthTaskBean> getData() {
        return data;
    }

    public void setData(List<HealthTaskBean> data) {
        this.data = data;
    }

    public boolean isStatusOpen() {
        return isStatusOpen;
    }

    public void setStatusOpen(boolean statusOpen) {
        isStatusOpen = statusOpen;
    }



}
