/*
 * Wraps the recommended-post row type. The outer class holds no fields, so each recommendation is
 * a ListBean.
 */
package com.welriren.myapreg.views.bean.action.pay.recommend;

/** 圈子的推荐帖 */
public class RecommendTipsBean {

    /**
     * Row for one recommended post, with all values as strings and getters only: ids, title,
     * picture address, author avatar and name, and publish time.
     */
    public static class ListBean {
        private String carId;
        private String communityId;
        private String carTitle;
        /** 帖子配图的地址 */
        private String carActionDesc;
        private String headImg;
        private String nickName;
        private String carPublishTime;

        public String getCarId() {
            return carId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getCarTitle() {
            return carTitle;
        }

        public String getCarActionDesc() {
            return carActionDesc;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCarPublishTime() {
            return carPublishTime;
        }
    }
}
