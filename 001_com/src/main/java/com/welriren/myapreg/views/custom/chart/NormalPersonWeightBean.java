package com.welriren.myapreg.views.custom.chart;

/**
 * 体重折线图的最大、最小体重
 */
public class NormalPersonWeightBean {

    private float maxWeight;
    private float minWeight;

    public float getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }
}
