/*
 * Parses one page of the personal-page album as a list of month groups plus a flag for whether
 * more pages follow. The data nests from outside in: content gives the months, each month gives
 * its Imgs, and each Imgs gives the ids, type and URLs of one attachment. Every field is read-only
 * once parsed.
 */
package com.welriren.myapreg.views.bean.mine.home;

import java.util.List;

/** 个人主页相册：按月分组的帖子图片（last：没有更多） */
public class MineHomePhotoBean {
    private List<ContentBean> content;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }

    public static class ContentBean {
        /**
         * Month label shared by every image in imgs, kept as the text the reply gives.
         */
        private String month;
        private List<Imgs> imgs;

        public String getMonth() {
            return month;
        }

        public List<Imgs> getImgs() {
            return imgs;
        }

        /** 一张图片；caraAttachType 1 为视频 */
        public static class Imgs {
            /**
             * carId and caraId are two separate ids; MineHomePhotoTidyBean.Imgs keeps caraId but
             * has no carId.
             */
            private String carId;
            private String caraId;
            private int caraAttachType;
            private String caraAttachUrl;
            private int caraSort;
            private String createTime;
            private String createUserId;
            private int flag;
            private String realUrl;
            private String trumbUrl;
            private String updateTime;
            private String updateUserId;

            public String getCarId() {
                return carId;
            }

            public String getCaraId() {
                return caraId;
            }

            public int getCaraAttachType() {
                return caraAttachType;
            }

            public String getCaraAttachUrl() {
                return caraAttachUrl;
            }

            public int getCaraSort() {
                return caraSort;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public int getFlag() {
                return flag;
            }

            /**
             * realUrl, trumbUrl and caraAttachUrl are three separate URLs kept side by side for
             * the same attachment.
             */
            public String getRealUrl() {
                return realUrl;
            }

            public String getTrumbUrl() {
                return trumbUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }
        }
    }
}
