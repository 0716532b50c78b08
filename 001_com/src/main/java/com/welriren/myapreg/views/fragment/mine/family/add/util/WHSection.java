/*
 * Fixed reference weight and height pairs for four age bands, in kilograms and centimetres, read
 * through getters. The values never change at runtime.
 */
package com.welriren.myapreg.views.fragment.mine.family.add.util;

/**
 * 年龄段的参考体重(kg)、身高(cm)：添加家人时按出生日期给出默认值
 */
public enum WHSection {
    /** 出生30天内 */
    BABY_DAY_30(4.5f, 54.0f),
    /** 1-3岁 */
    BABY_YEAR_1_3(12.0f, 86.0f),
    /** 3-6岁 */
    BABY_YEAR_3_6(18.0f, 108.0f),
    /** 成人 */
    HUMAN(60.0f, 165.0f);

    /**
     * Final, and set once per constant by the constructor.
     */
    private final float weight;
    private final float height;

    WHSection(float weight, float height) {
        this.weight = weight;
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }
}
