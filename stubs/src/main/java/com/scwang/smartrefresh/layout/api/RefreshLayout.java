// Stand-in for SmartRefreshLayout 1.x: the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty in this stub, so a listener cannot call finishRefresh or finishLoadMore on the layout it
 * gets, unlike the library's RefreshLayout, which declares them.
 */
public interface RefreshLayout {
}
