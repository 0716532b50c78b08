/*
 * Represents one row of the album list. Unlike the parsed album bean, every field here has a
 * setter, so rows are assembled in code field by field. Its Imgs repeats the per-image fields of
 * MineHomePhotoBean.ContentBean.Imgs except carId, so filling one from the other means copying
 * each field across.
 */
package com.welriren.myapreg.views.bean.mine.home;

import java.util.List;

/** 相册列表的一行：月份标题，或至多四张图片 */
public class MineHomePhotoTidyBean {
    /**
     * Nothing here makes sure that only one of month and imgs is set; the code that builds the row
     * must keep that rule.
     */
    private String month;
    private List<Imgs> imgs;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in this row.
     */
    public void setImgs(List<Imgs> imgs) {
        this.imgs = imgs;
    }

    /**
     * Same per-image fields as the parsed album image without carId; caraAttachType keeps its
     * meaning there, where 1 marks a video.
     */
    public static class Imgs {
        private String caraId;
        private int caraAttachType;
        private String caraAttachUrl;
        private int caraSort;
        private String createTime;
        private String createUserId;
        private int flag;
        /**
         * realUrl, trumbUrl and caraAttachUrl are separate values, so a copy has to move each one
         * to keep it usable.
         */
        private String realUrl;
        private String trumbUrl;
        private String updateTime;
        private String updateUserId;

        public String getCaraId() {
            return caraId;
        }

        public void setCaraId(String caraId) {
            this.caraId = caraId;
        }

        public int getCaraAttachType() {
            return caraAttachType;
        }

        public void setCaraAttachType(int caraAttachType) {
            this.caraAttachType = caraAttachType;
        }

        public String getCaraAttachUrl() {
            return caraAttachUrl;
        }

        public void setCaraAttachUrl(String caraAttachUrl) {
            this.caraAttachUrl = caraAttachUrl;
        }

        public int getCaraSort() {
            return caraSort;
        }

        public void setCaraSort(int caraSort) {
            this.caraSort = caraSort;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getRealUrl() {
            return realUrl;
        }

        public void setRealUrl(String realUrl) {
            this.realUrl = realUrl;
        }

        public String getTrumbUrl() {
            return trumbUrl;
        }

        public void setTrumbUrl(String trumbUrl) {
            this.trumbUrl = trumbUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
