/*
 * Wraps the day's diet plan. Only its ddmId is kept, reached through getDiaryDietMethod, which
 * returns null when the field was never set.
 */
package com.welriren.myapreg.views.bean.home.deit;

/** 当日饮食方案 */
public class MethodBean {
    private DiaryDietMethodBean diaryDietMethod;

    public DiaryDietMethodBean getDiaryDietMethod() {
        return diaryDietMethod;
    }

    public static class DiaryDietMethodBean {
        private String ddmId;

        public String getDdmId() {
            return ddmId;
        }
    }
}
