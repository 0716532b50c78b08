/*
 * Both bounds are boxed Doubles and may be null, so check them before comparing a reading against
 * them.
 */
package com.welriren.myapreg.views.bean.home.blood.glucose;

/** 某时段血糖的标准范围 */
public class GluStandardBean {
    private Double maxValue;
    private Double minValue;

    public Double getMaxValue() {
        return maxValue;
    }

    public Double getMinValue() {
        return minValue;
    }
}
