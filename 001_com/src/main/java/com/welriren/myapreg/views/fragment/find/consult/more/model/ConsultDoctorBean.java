/*
 * Carries one doctor entry for the consultation lists: eleven text values plus a list of
 * AdvisoryConfigurationListBean offerings. The getters and setters store and return the values
 * unchanged. The search presenter receives pages of these objects from the network API and hands
 * them to the view.
 */
package com.welriren.myapreg.views.fragment.find.consult.more.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization only works end to end if the list assigned below is itself serializable, since its
 * elements already are.
 */
public class ConsultDoctorBean implements Serializable {
    /**
     * Stays null until set. The getter hands back this same list object, so edits made by a caller
     * show up in this bean.
     */
    private List<AdvisoryConfigurationListBean> advisoryConfigurationList;

    /*客户端 ”咨询 医生“ 列表  对应后端中的 ”医生“ 的 对象属性 */

    private String averageResponseTime,expertsDeptName,expertsGoodDiseaseNames,expertsHeadPortrait,expertsHospitalName,expertsId,expertsName,expertsPosition,isSearch,numberOfService,reputationpercentage;

    public List<AdvisoryConfigurationListBean> getAdvisoryConfigurationList() {
        return advisoryConfigurationList;
    }

    public void setAdvisoryConfigurationList(List<AdvisoryConfigurationListBean> advisoryConfigurationList) {
        this.advisoryConfigurationList = advisoryConfigurationList;
    }

    public String getAverageResponseTime() {
        return averageResponseTime;
    }

    public void setAverageResponseTime(String averageResponseTime) {
        this.averageResponseTime = averageResponseTime;
    }

    public String getExpertsDeptName() {
        return expertsDeptName;
    }

    public void setExpertsDeptName(String expertsDeptName) {
        this.expertsDeptName = expertsDeptName;
    }

    public String getExpertsGoodDiseaseNames() {
        return expertsGoodDiseaseNames;
    }

    public void setExpertsGoodDiseaseNames(String expertsGoodDiseaseNames) {
        this.expertsGoodDiseaseNames = expertsGoodDiseaseNames;
    }

    public String getExpertsHeadPortrait() {
        return expertsHeadPortrait;
    }

    public void setExpertsHeadPortrait(String expertsHeadPortrait) {
        this.expertsHeadPortrait = expertsHeadPortrait;
    }

    public String getExpertsHospitalName() {
        return expertsHospitalName;
    }

    public void setExpertsHospitalName(String expertsHospitalName) {
        this.expertsHospitalName = expertsHospitalName;
    }

    public String getExpertsId() {
        return expertsId;
    }

    public void setExpertsId(String expertsId) {
        this.expertsId = expertsId;
    }

    public String getExpertsName() {
        return expertsName;
    }

    public void setExpertsName(String expertsName) {
        this.expertsName = expertsName;
    }

    public String getExpertsPosition() {
        return expertsPosition;
    }

    public void setExpertsPosition(String expertsPosition) {
        this.expertsPosition = expertsPosition;
    }

    /**
     * isSearch is held as a String, not a boolean, so callers must compare text rather than test a
     * flag.
     */
    public String getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Every value here, this one included, is a plain String. Any numeric use needs parsing by the
     * caller, which must also handle null.
     */
    public String getNumberOfService() {
        return numberOfService;
    }

    public void setNumberOfService(String numberOfService) {
        this.numberOfService = numberOfService;
    }

    public String getReputationpercentage() {
        return reputationpercentage;
    }

    public void setReputationpercentage(String reputationpercentage) {
        this.reputationpercentage = reputationpercentage;
    }
}
