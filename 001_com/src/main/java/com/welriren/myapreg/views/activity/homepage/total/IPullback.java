/*
 * Callbacks that deliver the outcome of blocking and unblocking, plus a type code.
 */
package com.welriren.myapreg.views.activity.homepage.total;

/**
 * 拉黑，取消拉黑
 */
public interface IPullback {
    void onPullblackResult(Boolean result) ;
    void onPullblackCancelResult(Boolean result) ;
    void onPullblackType(Integer type) ;
}
