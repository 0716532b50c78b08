/*
 * Serializable data holder for one circle's detail: text and flag fields, a nested leader record,
 * and four lists of nested records for adverts, clusters, top items and topics. Every field has a
 * plain getter and setter with no checks, so values, including null, are stored and returned
 * exactly as given. The nested classes are static and Serializable, so the whole object graph can
 * be written with Java serialization, provided each list's actual implementation is serializable
 * too.
 */
package com.welriren.myapreg.views.fragment.circle.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because of Serializable, every non-transient field's value must itself be serializable when
 * written, which is why each nested class below also implements it.
 */
public class CircleDetail implements Serializable {

    /**
     * Unset primitives take their defaults: apply, topCarMore and topicMore start false and
     * joinState starts 0, so a reader cannot tell "never set" from an explicit false or 0.
     */
    private boolean apply;
    /**
     * carCount is text, not a number, like memberCount below; callers must parse it and handle
     * null or non-numeric values themselves.
     */
    private String carCount;
    private String clusterHxCode;
    private String clusterId;
    private String clusterName;
    private String communityDesc;
    private String communityId;
    private String communityIntroduce;
    private CommunityLeaderBean communityLeader;
    private String communityLogo;
    private String communityName;
    private String communityOrigin;
    private String communityRemark;
    /**
     * joinState is the only int among the scalar fields, and setJoinState accepts any int without
     * a range check.
     */
    private int joinState;
    private String memberCount;
    private String orderNumber;
    private String serveId;
    private boolean topCarMore;
    private boolean topicMore;

    /**
     * This is declared as the List interface, so serialization succeeds only if the list actually
     * assigned, and its elements, are serializable (an ArrayList of the nested beans, for
     * example).
     */
    private List<AdvertListBean> advertList;
    /**
     * The elements are the separate ClusterListEntity class, which also implements Serializable,
     * so this list does not stop a CircleDetail from being written.
     */
    private List<ClusterListEntity> clusterList;
    private List<TopListBean> topList;
    private List<TopicListBean> topicList;

    /**
     * This returns the stored reference, not a copy, so adding to or removing from the returned
     * list changes this object; every list getter below behaves the same way.
     */
    public List<ClusterListEntity> getClusterList() {
        return clusterList;
    }

    /**
     * The caller's list is stored as is, so later changes the caller makes to it show through this
     * object.
     */
    public void setClusterList(List<ClusterListEntity> clusterList) {
        this.clusterList = clusterList;
    }

    /**
     * The boolean getters use the is prefix, so JavaBeans-style tools see the properties apply,
     * topCarMore and topicMore.
     */
    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public String getClusterHxCode() {
        return clusterHxCode;
    }

    public void setClusterHxCode(String clusterHxCode) {
        this.clusterHxCode = clusterHxCode;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getCommunityDesc() {
        return communityDesc;
    }

    public void setCommunityDesc(String communityDesc) {
        this.communityDesc = communityDesc;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityIntroduce() {
        return communityIntroduce;
    }

    public void setCommunityIntroduce(String communityIntroduce) {
        this.communityIntroduce = communityIntroduce;
    }

    /**
     * This returns the shared leader object, so changes made to it are visible through this
     * CircleDetail.
     */
    public CommunityLeaderBean getCommunityLeader() {
        return communityLeader;
    }

    public void setCommunityLeader(CommunityLeaderBean communityLeader) {
        this.communityLeader = communityLeader;
    }

    public String getCommunityLogo() {
        return communityLogo;
    }

    public void setCommunityLogo(String communityLogo) {
        this.communityLogo = communityLogo;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityOrigin() {
        return communityOrigin;
    }

    public void setCommunityOrigin(String communityOrigin) {
        this.communityOrigin = communityOrigin;
    }

    public String getCommunityRemark() {
        return communityRemark;
    }

    public void setCommunityRemark(String communityRemark) {
        this.communityRemark = communityRemark;
    }

    /**
     * This returns 0 when setJoinState was never called.
     */
    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public boolean isTopCarMore() {
        return topCarMore;
    }

    public void setTopCarMore(boolean topCarMore) {
        this.topCarMore = topCarMore;
    }

    public boolean isTopicMore() {
        return topicMore;
    }

    public void setTopicMore(boolean topicMore) {
        this.topicMore = topicMore;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertListBean> advertList) {
        this.advertList = advertList;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * Being a static nested class, a leader can be created and serialized without an enclosing
     * CircleDetail instance; the other three nested beans work the same way.
     */
    public static class CommunityLeaderBean implements Serializable {

        /**
         * All leader fields, including userType, are text, and none is checked or normalized.
         */
        private String deptSubNames;
        private String doctorHospitalName;
        private String doctorPositionName;
        private String userHeadSculpture;
        private String userHxCode;
        private String userId;
        private String userName;
        private String userType;

        public String getDeptSubNames() {
            return deptSubNames;
        }

        public void setDeptSubNames(String deptSubNames) {
            this.deptSubNames = deptSubNames;
        }

        public String getDoctorHospitalName() {
            return doctorHospitalName;
        }

        public void setDoctorHospitalName(String doctorHospitalName) {
            this.doctorHospitalName = doctorHospitalName;
        }

        public String getDoctorPositionName() {
            return doctorPositionName;
        }

        public void setDoctorPositionName(String doctorPositionName) {
            this.doctorPositionName = doctorPositionName;
        }

        public String getUserHeadSculpture() {
            return userHeadSculpture;
        }

        public void setUserHeadSculpture(String userHeadSculpture) {
            this.userHeadSculpture = userHeadSculpture;
        }

        public String getUserHxCode() {
            return userHxCode;
        }

        public void setUserHxCode(String userHxCode) {
            this.userHxCode = userHxCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * One entry of topList; createTime stays an unparsed string, so any sorting or formatting by
     * time is left to callers.
     */
    public static class TopListBean implements Serializable {

        private String createTime;
        private String carContent;
        private String carPersonId;
        private String carTitle;
        private String carType;
        private String topCarId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarPersonId() {
            return carPersonId;
        }

        public void setCarPersonId(String carPersonId) {
            this.carPersonId = carPersonId;
        }

        public String getCarContent() {
            return carContent;
        }

        public void setCarContent(String carContent) {
            this.carContent = carContent;
        }

        public String getCarTitle() {
            return carTitle;
        }

        public void setCarTitle(String carTitle) {
            this.carTitle = carTitle;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getTopCarId() {
            return topCarId;
        }

        public void setTopCarId(String topCarId) {
            this.topCarId = topCarId;
        }
    }

    /**
     * One entry of topicList: only an id and a name, both nullable text.
     */
    public static class TopicListBean implements Serializable {

        private String topicId;
        private String topicName;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }
    }

    /**
     * One entry of advertList; advertThumb and advertUrl are stored as plain strings and are not
     * validated.
     */
    public static class AdvertListBean implements Serializable {

        private String advertId;
        private String advertName;
        private String advertThumb;
        private String advertUrl;

        public String getAdvertId() {
            return advertId;
        }

        public void setAdvertId(String advertId) {
            this.advertId = advertId;
        }

        public String getAdvertName() {
            return advertName;
        }

        public void setAdvertName(String advertName) {
            this.advertName = advertName;
        }

        public String getAdvertThumb() {
            return advertThumb;
        }

        public void setAdvertThumb(String advertThumb) {
            this.advertThumb = advertThumb;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }
    }
}
