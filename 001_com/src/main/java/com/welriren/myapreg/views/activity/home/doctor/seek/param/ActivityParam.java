/*
 * Holds the state of the doctor search screen: the paging position, the three filter ids sent with
 * each doctor list request, and the selected row positions for the two-level filter popups. It
 * also keeps cached copies of the department, district and service lists. SeekDoctorPresenter
 * reads and writes all of this through the activity's getParam(), so a single instance is shared
 * by the request callbacks and the popup click handlers.
 */
package com.welriren.myapreg.views.activity.home.doctor.seek.param;

import com.welriren.myapreg.views.adapter.home.dortor.seek.SeekDoctorAdapter;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDepartmentBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDistrictBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllServiceBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.DoctorListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻找医生页面参数
 */
public class ActivityParam {

    /**
     * Set from each doctor list response: true when the response's nextPage is 0, false for any
     * other value.
     */
    private boolean isLastPage = false;
    /**
     * Starts at 1. When a request for a page above 1 fails, the presenter sets this back to one
     * less than the failed page, e.g. 3 becomes 2.
     */
    private int page = 1;
    private SeekDoctorAdapter adapter;
    /**
     * Empty means no region filter. Otherwise it holds a single id, or two ids joined by a comma
     * as "parentId,cityId".
     */
    private String addressId = "";//地区id
    /**
     * Same format as addressId: "", "deptId" or "deptId,departmentId". It may also be set straight
     * from defaultOffice.
     */
    private String deptId = "";//科室id
    private String serviceId = "";//服务id

    /**
     * deptNumOne indexes listOffice, and deptNumTwo indexes that entry's getDepartments(). Both
     * are read back to restore the highlight when the popup is reopened.
     */
    private int deptNumOne,deptNumTwo;//实际保存的第一二科室item
    private int regionNumOne,regionNumTwo;//地区第一二item
    private int serviceNum;//服务选中的位置

    private List<DoctorListBean.ListBean> list = new ArrayList<>();
    /**
     * The presenter replaces these lists only with non-empty results. The popups show a toast
     * instead of rows while a list is still empty.
     */
    private List<AllDepartmentBean> listOffice = new ArrayList<>();
    private List<AllDistrictBean> listRegion = new ArrayList<>();
    private List<AllServiceBean> listService = new ArrayList<>();

    /**
     * Remembered office as "deptId" or "deptId,departmentId". It is applied once after the
     * department list loads, then set back to null.
     */
    private String defaultOffice;//记住上次选中的科室


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public SeekDoctorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SeekDoctorAdapter adapter) {
        this.adapter = adapter;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getDeptNumOne() {
        return deptNumOne;
    }

    public void setDeptNumOne(int deptNumOne) {
        this.deptNumOne = deptNumOne;
    }

    public int getDeptNumTwo() {
        return deptNumTwo;
    }

    public void setDeptNumTwo(int deptNumTwo) {
        this.deptNumTwo = deptNumTwo;
    }

    public int getRegionNumOne() {
        return regionNumOne;
    }

    public void setRegionNumOne(int regionNumOne) {
        this.regionNumOne = regionNumOne;
    }

    public int getRegionNumTwo() {
        return regionNumTwo;
    }

    public void setRegionNumTwo(int regionNumTwo) {
        this.regionNumTwo = regionNumTwo;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public List<DoctorListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<DoctorListBean.ListBean> list) {
        this.list = list;
    }

    public List<AllDepartmentBean> getListOffice() {
        return listOffice;
    }

    public void setListOffice(List<AllDepartmentBean> listOffice) {
        this.listOffice = listOffice;
    }

    public List<AllDistrictBean> getListRegion() {
        return listRegion;
    }

    public void setListRegion(List<AllDistrictBean> listRegion) {
        this.listRegion = listRegion;
    }

    public List<AllServiceBean> getListService() {
        return listService;
    }

    public void setListService(List<AllServiceBean> listService) {
        this.listService = listService;
    }

    public String getDefaultOffice() {
        return defaultOffice;
    }

    public void setDefaultOffice(String defaultOffice) {
        this.defaultOffice = defaultOffice;
    }
}
