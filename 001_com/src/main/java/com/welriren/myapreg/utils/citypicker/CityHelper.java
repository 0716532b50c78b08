/*
 * Holds the state of a three-level province, city and area picker: a province list, city lists
 * nested one level deeper, area lists nested two deeper, a province array and one current bean per
 * level. It has no logic of its own, so callers fill it through setters and read the same objects
 * back.
 */
package com.welriren.myapreg.utils.citypicker;

import java.util.ArrayList;

public class CityHelper {

    /**
     * Starts as an empty list, while every other field stays null until its setter runs, so
     * callers must check those first.
     */
    private ArrayList<ProvinceData> mProvinceBeanArrayList = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceData.CityData>> mCityBeanArrayList;
    private ArrayList<ArrayList<ArrayList<ProvinceData.AreaData>>> mDistrictBeanArrayList;

    private ProvinceData[] mProvinceBeenArray;

    private ProvinceData mProvinceBean;
    private ProvinceData.CityData mCityBean;
    private ProvinceData.AreaData mDistrictBean;

    /**
     * Returns the stored list itself, so changes the caller makes show up here too.
     */
    public ArrayList<ProvinceData> getProvinceBeanArrayList() {
        return mProvinceBeanArrayList;
    }

    /**
     * Replaces the reference without copying, so the caller keeps sharing the list.
     */
    public void setProvinceBeanArrayList(ArrayList<ProvinceData> provinceBeanArrayList) {
        mProvinceBeanArrayList = provinceBeanArrayList;
    }

    public ArrayList<ArrayList<ProvinceData.CityData>> getCityBeanArrayList() {
        return mCityBeanArrayList;
    }

    public void setCityBeanArrayList(ArrayList<ArrayList<ProvinceData.CityData>> cityBeanArrayList) {
        mCityBeanArrayList = cityBeanArrayList;
    }

    public ArrayList<ArrayList<ArrayList<ProvinceData.AreaData>>> getDistrictBeanArrayList() {
        return mDistrictBeanArrayList;
    }

    public void setDistrictBeanArrayList(ArrayList<ArrayList<ArrayList<ProvinceData.AreaData>>> districtBeanArrayList) {
        mDistrictBeanArrayList = districtBeanArrayList;
    }

    public ProvinceData[] getProvinceBeenArray() {
        return mProvinceBeenArray;
    }

    public void setProvinceBeenArray(ProvinceData[] provinceBeenArray) {
        mProvinceBeenArray = provinceBeenArray;
    }

    public ProvinceData getProvinceBean() {
        return mProvinceBean;
    }

    public void setProvinceBean(ProvinceData provinceBean) {
        mProvinceBean = provinceBean;
    }

    public ProvinceData.CityData getCityBean() {
        return mCityBean;
    }

    public void setCityBean(ProvinceData.CityData cityBean) {
        mCityBean = cityBean;
    }

    public ProvinceData.AreaData getDistrictBean() {
        return mDistrictBean;
    }

    public void setDistrictBean(ProvinceData.AreaData districtBean) {
        mDistrictBean = districtBean;
    }
}
