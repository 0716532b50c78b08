/*
 * Computes the screen position for a popup next to an anchor view. It opens below the anchor when
 * the content fits between the anchor's bottom and the screen bottom, and above the anchor
 * otherwise. In both cases it is right-aligned to the screen edge.
 */
package com.welriren.myapreg.utils.view;

import android.view.View;

/**
 * 测量的工具类
 * 
 */
public class MeasureUtil {
	/**
	 * 计算popWindow的位置
	 * 
	 */
	public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
		final int windowPos[] = new int[2];
		final int anchorLoc[] = new int[2];
		// 获取锚点View在屏幕上的左上角坐标位置
		anchorView.getLocationOnScreen(anchorLoc);
		final int anchorHeight = anchorView.getHeight();
		// 获取屏幕的高宽
		final int screenHeight = anchorView.getContext().getResources().getDisplayMetrics().heightPixels;
		final int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;
		// UNSPECIFIED lets the content take its natural size, so its measured width and height can
		// be read before it is shown.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// 计算contentView的高宽
		final int windowHeight = contentView.getMeasuredHeight();
		final int windowWidth = contentView.getMeasuredWidth();
		// 判断需要向上弹出还是向下弹出显示
		final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
		if (isNeedShowUp) {
			// Both branches use the same x, so the popup's right edge meets the screen's right
			// edge.
			windowPos[0] = screenWidth - windowWidth;
			windowPos[1] = anchorLoc[1] - windowHeight;
		} else {
			windowPos[0] = screenWidth - windowWidth;
			windowPos[1] = anchorLoc[1] + anchorHeight;
		}
		return windowPos;
	}
}
