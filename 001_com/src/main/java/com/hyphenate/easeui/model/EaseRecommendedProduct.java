/*
 * Holds the read-only parameter of a doctor product message. u has no setter and is filled only by
 * parsing.
 */
package com.hyphenate.easeui.model;

/**
 * 医生推荐商品消息（MNTDoctorProducts）的参数：u 商品链接
 */
public class EaseRecommendedProduct {
    private String u;

    public String getU() {
        return u;
    }
}
