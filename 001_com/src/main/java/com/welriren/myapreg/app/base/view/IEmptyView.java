/*
 * Contract for a view that prepares its own empty-state display.
 */
package com.welriren.myapreg.app.base.view;

/**
 * 处理空状态View的帮助类
 */

public interface IEmptyView {
    public void setupEmptyView();
}
