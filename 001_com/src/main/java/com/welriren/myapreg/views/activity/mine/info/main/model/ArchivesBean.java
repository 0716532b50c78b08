/*
 * Holds the pregnancy archive as a list of life-stage entries plus a flag on the whole response.
 * Each nested CpasBean is one stage: its id, owner, state, whether it is current, when it was
 * updated, pregnancy details, delivery details and menstrual cycle details. Everything is
 * read-only except the life state, which has a setter.
 */
package com.welriren.myapreg.views.activity.mine.info.main.model;

import java.util.List;

/** 孕育档案: 各阶段档案列表 */
public class ArchivesBean {
    /**
     * Has no setter; it is filled in from outside the class and may be null if never set.
     */
    private List<CpasBean> cpas;
    private boolean noneIsCurrent;

    public List<CpasBean> getCpas() {
        return cpas;
    }

    public boolean isNoneIsCurrent() {
        return noneIsCurrent;
    }

    /** 一段档案; custLifeState: 0 备孕, 1 怀孕, 2 已分娩 (3 为列表头) */
    public static class CpasBean {
        private String pregId;
        private String custId;
        /**
         * An int with no value set reads as 0, the first state, so a missing value cannot be told
         * apart from a real 0.
         */
        private int custLifeState;
        /**
         * Kept as an int rather than a boolean, so callers compare it with a number.
         */
        private int isCurrent;
        private String updateTime;
        private String pregExpectingDate;
        private String pregBeforeWeight;
        private String pregHeight;
        private int pregEmbryoNum;
        private String deliveryDate;
        private int deliveryMode;
        private int breastfeeding;
        private String menstruationCycle;
        private String menstruationDuration;

        public String getPregId() {
            return pregId;
        }

        public String getCustId() {
            return custId;
        }

        public int getCustLifeState() {
            return custLifeState;
        }

        /**
         * The only setter on an entry, letting a caller reassign the state, for example to 3 for
         * the list header.
         */
        public void setCustLifeState(int custLifeState) {
            this.custLifeState = custLifeState;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getPregExpectingDate() {
            return pregExpectingDate;
        }

        public String getPregBeforeWeight() {
            return pregBeforeWeight;
        }

        public String getPregHeight() {
            return pregHeight;
        }

        public int getPregEmbryoNum() {
            return pregEmbryoNum;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public int getBreastfeeding() {
            return breastfeeding;
        }

        public String getMenstruationCycle() {
            return menstruationCycle;
        }

        public String getMenstruationDuration() {
            return menstruationDuration;
        }
    }
}
