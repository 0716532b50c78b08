/*
 * Computes screen coordinates for a popup placed relative to an anchor view. Both public methods
 * read the anchor's on-screen position and measure the popup at its natural, unconstrained size.
 * Each returns an {x, y} pair whose y puts the popup's bottom edge on the anchor's top edge. They
 * differ only in x: one centres the popup over the anchor, the other lines up their left edges.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class PopupWindowUtil {

    /**
     * 计算弹窗在anchor正上方水平居中的位置
     *
     * @param anchor  锚点
     * @param popView 弹窗布局
     * @return 弹窗位置
     */
    public static int[] calculatePopWindowPos(final View anchor, final View popView) {

        int[] popupPos = new int[2];
        int x = 0;
        int y = 0;

        int[] anchorLocation = new int[2];
        // 获取锚的起始x,y坐标，通过锚控制位置
        anchor.getLocationOnScreen(anchorLocation);

        anchor.getHeight();

        // 获取屏幕的高宽
        getScreenHeight(anchor.getContext());
        getScreenWidth(anchor.getContext());

        // 测量弹窗布局的宽高
        int[] size = measureViewSize(popView);

        int popupWidth = size[0];
        int popupHeight = size[1];

        // 测量锚View的宽高
        int[] targetSize = {anchor.getWidth(), anchor.getHeight()};
        int anchorWidth = targetSize[0];

        // The anchor's midpoint minus half the popup width gives a centred left edge. For example,
        // anchor x 100 and width 200 with popup width 80 give 100 + 100 - 40 = 160. Anchor y 500
        // with popup height 120 gives 380. Integer division drops odd halves, and x can go
        // negative or off screen because nothing clamps it.
        x = anchorLocation[0] + anchorWidth / 2 - popupWidth / 2;
        y = anchorLocation[1] - popupHeight;

        popupPos[0] = x;
        popupPos[1] = y;
        return popupPos;
    }


    /**
     * Returns the anchor's own left x and the y that leaves the popup's full measured height above
     * the anchor's top, so the popup grows upward from the anchor's top-left corner.
     */
    public static int[] rightTopPopWindowPos(final View anchor, final View popView) {

        int[] popupPos = new int[2];
        int x = 0;
        int y = 0;

        int[] anchorLocation = new int[2];
        // 获取锚的起始x,y坐标，通过锚控制位置
        anchor.getLocationOnScreen(anchorLocation);

        anchor.getHeight();

        // 获取屏幕的高宽
        getScreenHeight(anchor.getContext());
        getScreenWidth(anchor.getContext());

        // 测量弹窗布局的宽高
        int[] size = measureViewSize(popView);

        int popupHeight = size[1];

        // 测量锚View的宽高
        measureViewSize(anchor);

        x = anchorLocation[0] ;
        y = anchorLocation[1] - popupHeight;

        popupPos[0] = x;
        popupPos[1] = y;
        return popupPos;
    }


    /**
     * Measures with both specs unspecified, since the literal 0 equals an UNSPECIFIED spec of size
     * 0. The result is the size the view asks for, not a size fitted to the screen. The call also
     * overwrites the view's measured dimensions.
     */
    private static int[] measureViewSize(View measureView) {

        // 以 UNSPECIFIED 测量，得到组件实际需要的尺寸
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        measureView.measure(w, 0);
        int measuredHeight = measureView.getMeasuredHeight();
        int measuredWidth = measureView.getMeasuredWidth();


        return new int[]{measuredWidth, measuredHeight};
    }


    private static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    private static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative values. For example, 10 dp
     * at density 1.5 is 15.0 and stays 15, while 2.7 becomes 3 instead of 2.
     */
    private static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
