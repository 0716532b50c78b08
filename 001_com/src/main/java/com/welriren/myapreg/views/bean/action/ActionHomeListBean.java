/*
 * Describes one page of posts as data. The outer object carries the page list and the next page
 * number. Each ListBean row carries the author, text, media and counts, plus a check-in record
 * kept as a JSON string. Nested beans hold the admin comment and the circles the post belongs to.
 * Only getters exist, so the values are filled by whatever builds the object and are never changed
 * here.
 */
package com.welriren.myapreg.views.bean.action;

import com.welriren.myapreg.views.bean.circle.post.PostImgsBean;

import java.util.List;

/** 一页帖子（全部帖子、圈子内帖子）；nextPage 为 0 表示最后一页 */
public class ActionHomeListBean {
    private int nextPage;
    private List<ListBean> list;

    public int getNextPage() {
        return nextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One post in the page. commentNum and praiseNum are primitive ints, so a missing value reads
     * as 0 rather than null.
     */
    public static class ListBean {
        private String carId;
        private String custId;
        private String carPersonId;
        private String communityId;
        private String headImg;
        private String nickName;
        private String carPublishTime;
        private String carTitle;
        /**
         * Video presence is an int flag, not a boolean. video holds a single PostImgsBean, while
         * imgs holds the list of pictures.
         */
        private int isHaveVideo;
        private PostImgsBean video;
        private List<PostImgsBean> imgs;
        /** 打卡记录（ActionHomeListCarTaskResultBean 的 JSON） */
        private String carTaskResultDesc;
        /**
         * This is a nested object, unlike the check-in record, which stays JSON text in
         * carTaskResultDesc and must be parsed separately.
         */
        private AdminCommentBean adminComment;
        /**
         * A post can list several circles, and each entry carries a name and an origin code.
         */
        private List<CommunityInfosBean> communityInfos;
        private int commentNum;
        private int praiseNum;

        public String getCarId() {
            return carId;
        }

        public String getCustId() {
            return custId;
        }

        public String getCarPersonId() {
            return carPersonId;
        }

        public String getCommunityId() {
            return communityId;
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

        public String getCarTitle() {
            return carTitle;
        }

        public int getIsHaveVideo() {
            return isHaveVideo;
        }

        public PostImgsBean getVideo() {
            return video;
        }

        public List<PostImgsBean> getImgs() {
            return imgs;
        }

        public String getCarTaskResultDesc() {
            return carTaskResultDesc;
        }

        public AdminCommentBean getAdminComment() {
            return adminComment;
        }

        public List<CommunityInfosBean> getCommunityInfos() {
            return communityInfos;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }
    }

    /** 圈主点评 */
    public static class AdminCommentBean {
        /**
         * The commenter's avatar and name travel with the comment content in the same object.
         */
        private String commentHeadImg;
        private String commentCustName;
        private String commentContent;

        public String getCommentHeadImg() {
            return commentHeadImg;
        }

        public String getCommentCustName() {
            return commentCustName;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }

    /** 帖子所在圈子；communityOrigin 1 免费，2 付费 */
    public static class CommunityInfosBean {
        private String communityName;
        /**
         * This is a primitive int, so an absent value reads as 0, which matches neither 1 nor 2.
         */
        private int communityOrigin;

        public String getCommunityName() {
            return communityName;
        }

        public int getCommunityOrigin() {
            return communityOrigin;
        }
    }
}
