/*
 * Carries the whole home-screen reply in one object: the viewed family member, pregnancy or
 * postpartum figures, baby reference tables, content lists, doctors, services and three task
 * lists. Every top-level field has only a getter, so the object is filled by reflective
 * deserialization and then read by views. Nothing here computes or checks values. Absent lists
 * stay null rather than empty, so readers must test for null before iterating. Nested types mirror
 * the nested JSON objects one for one.
 */
package com.welriren.myapreg.views.bean.home.home.response;

import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import java.util.List;

/** 首页数据 */
public class HomeResponse {
    private CusFamilyMemberVoBean cusFamilyMemberVo;
    /**
     * memberNum, belongCrowd and canCompleteTask are ints, so a missing key reads as 0, which
     * cannot be told apart from a real 0.
     */
    private int memberNum;
    private int belongCrowd;
    /**
     * Pregnancy week, date and postpartum days arrive as strings and are not parsed here, so any
     * arithmetic needs the caller to convert them first.
     */
    private String pregWeek;
    private String pregDate;
    private String postpartumDays;
    private String planDesc;
    private String healthPlanPath;
    /**
     * babyAndMontherChangesVos and confinementNotice both reuse DtuBean, one as a list of rows and
     * one as a single row. The field names are JSON keys and must keep their spelling.
     */
    private List<DtuBean> babyAndMontherChangesVos;
    private DtuBean confinementNotice;
    private BabyGrowBean babyGrow;
    private BabyEatBean babyEat;
    private List<HealthTreasureChestBean> healthTreasureChest;
    private String themeId;
    private String themeName;
    private List<TreasureListBean> treasureList;
    private List<DoctorsBean> doctors;
    private List<MyservicesBean> myservices;
    private String currentDate;
    private int canCompleteTask;
    /**
     * The three task lists share one element type, HealthTaskBean, and differ only in which key
     * fills them; their order here does not affect parsing.
     */
    private List<HealthTaskBean> actionTasks;
    private List<HealthTaskBean> resourceTasks;
    private List<HealthTaskBean> formTasks;
    private List<ServiceListBean> serviceList;
    private List<CourseListBean> courseList;
    private List<CommodityListBean> commodityList;
    private List<BannersBean> banners;

    public CusFamilyMemberVoBean getCusFamilyMemberVo() {
        return cusFamilyMemberVo;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getBelongCrowd() {
        return belongCrowd;
    }

    public String getPregWeek() {
        return pregWeek;
    }

    public String getPregDate() {
        return pregDate;
    }

    public String getPostpartumDays() {
        return postpartumDays;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public String getHealthPlanPath() {
        return healthPlanPath;
    }

    public List<DtuBean> getBabyAndMontherChangesVos() {
        return babyAndMontherChangesVos;
    }

    public DtuBean getConfinementNotice() {
        return confinementNotice;
    }

    public BabyGrowBean getBabyGrow() {
        return babyGrow;
    }

    public BabyEatBean getBabyEat() {
        return babyEat;
    }

    public List<HealthTreasureChestBean> getHealthTreasureChest() {
        return healthTreasureChest;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public List<TreasureListBean> getTreasureList() {
        return treasureList;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public List<MyservicesBean> getMyservices() {
        return myservices;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public int getCanCompleteTask() {
        return canCompleteTask;
    }

    public List<HealthTaskBean> getActionTasks() {
        return actionTasks;
    }

    public List<HealthTaskBean> getResourceTasks() {
        return resourceTasks;
    }

    public List<HealthTaskBean> getFormTasks() {
        return formTasks;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    /** 当前查看的家庭成员 */
    public static class CusFamilyMemberVoBean {
        /**
         * All member details, including age, are strings, so ageStr is shown as given rather than
         * computed.
         */
        private String custId;
        private String custName;
        private String custSex;
        private String ageStr;
        private String relationName;
        private String custHeadSculpture;

        public String getCustId() {
            return custId;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustSex() {
            return custSex;
        }

        public String getAgeStr() {
            return ageStr;
        }

        public String getRelationName() {
            return relationName;
        }

        public String getCustHeadSculpture() {
            return custHeadSculpture;
        }
    }

    /** 宝宝生长参考表 */
    public static class BabyGrowBean {
        /**
         * Title and description head the table, and values holds its rows in the order the reply
         * lists them.
         */
        private String title;
        private String desc;
        private List<ValuesBean> values;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * One row of three string values. Unlike the rest of the reply it has setters, so a caller
         * can overwrite a value after parsing; that changes only this object.
         */
        public static class ValuesBean {
            private String c1;
            private String c2;
            private String c3;

            public String getC1() {
                return c1;
            }

            public void setC1(String c1) {
                this.c1 = c1;
            }

            public String getC2() {
                return c2;
            }

            public void setC2(String c2) {
                this.c2 = c2;
            }

            public String getC3() {
                return c3;
            }

            public void setC3(String c3) {
                this.c3 = c3;
            }
        }
    }

    /** 宝宝喂养参考表 */
    public static class BabyEatBean {
        private String title;
        private String desc;
        private List<ValuesBean> values;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * A separate two-value row type, not shared with the growth table's row, so the two can
         * change independently.
         */
        public static class ValuesBean {
            private String c1;
            private String c2;

            public String getC1() {
                return c1;
            }

            public void setC1(String c1) {
                this.c1 = c1;
            }

            public String getC2() {
                return c2;
            }

            public void setC2(String c2) {
                this.c2 = c2;
            }
        }
    }

    /** 健康百宝箱的一个入口 */
    public static class HealthTreasureChestBean {
        /**
         * name, pic and path are used exactly as given; nothing here checks that path or pic is a
         * usable address.
         */
        private String name;
        private String pic;
        private String path;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPath() {
            return path;
        }
    }

    /** 手册中的一篇 */
    public static class TreasureListBean {
        /**
         * id is a string key, and treasureName and treasureCover are shown as given.
         */
        private String id;
        private String treasureName;
        private String treasureCover;

        public String getId() {
            return id;
        }

        public String getTreasureName() {
            return treasureName;
        }

        public String getTreasureCover() {
            return treasureCover;
        }
    }

    /** 我的医生 (doctorFlag 1 健康管理师, 2 医生) */
    public static class DoctorsBean {
        /**
         * Plain strings for the doctor's identity and workplace; doctorHxCode is passed through
         * unchanged.
         */
        private String doctorId;
        private String doctorName;
        private String doctorHead;
        private String doctorSex;
        private String doctorHxCode;
        private String doctorHospital;
        private String doctorDepart;
        private String doctorPosition;
        /**
         * doctorFlag and canChat are ints that read 0 when absent, a value outside the listed flag
         * codes.
         */
        private int doctorFlag;
        private int canChat;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorHead() {
            return doctorHead;
        }

        public String getDoctorSex() {
            return doctorSex;
        }

        public String getDoctorHxCode() {
            return doctorHxCode;
        }

        public String getDoctorHospital() {
            return doctorHospital;
        }

        public String getDoctorDepart() {
            return doctorDepart;
        }

        public String getDoctorPosition() {
            return doctorPosition;
        }

        public int getDoctorFlag() {
            return doctorFlag;
        }

        public int getCanChat() {
            return canChat;
        }
    }

    /** 我的服务 (state 1..4) */
    public static class MyservicesBean {
        /**
         * serviceType is an int, unlike state, so a missing key reads as 0.
         */
        private String serviceId;
        private String serviceName;
        private int serviceType;
        private String orderNo;
        /**
         * state is a string even though it carries small codes, so compare it as text; stateName
         * holds the display label beside it.
         */
        private String state;
        private String stateName;
        private String tag;
        /**
         * days and totalDays are separate ints with no check that days stays within totalDays;
         * both are 0 when absent.
         */
        private int days;
        private int totalDays;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getServiceType() {
            return serviceType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getTag() {
            return tag;
        }

        public int getDays() {
            return days;
        }

        public int getTotalDays() {
            return totalDays;
        }
    }
}
