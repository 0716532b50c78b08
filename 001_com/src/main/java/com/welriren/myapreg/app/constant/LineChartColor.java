/*
 * Integer colour ids for line charts in three parallel sets, BP, BS and W, each naming axis, grid,
 * background, area, dot, line, threshold and text colours. Many values repeat across sets, yet
 * each is its own literal, so changing one leaves its twins unchanged.
 */
package com.welriren.myapreg.app.constant;

/**
 * 折线图颜色资源id
 */
public class LineChartColor {

    /**
     * X and Y axis share 2131099711, the same value used for the BS and W axes.
     */
    public static final int lineXAxisColorBP = 2131099711;
    public static final int lineYAxisColorBP  = 2131099711;
    /**
     * Both grid directions use 2131099804, here and in the other two sets.
     */
    public static final int lineXGridColorBP  =  2131099804;
    public static final int lineYGridColorBP  =  2131099804;

    /**
     * 2131100145 also serves as bgColorBS, bgColorW and dotColorWN.
     */
    public static final int bgColorBP  = 2131100145;
    /**
     * DP group; its dot and line values reappear as dotColorW and lineColorW.
     */
    public static final int bgAreaColorBPDP  = 2131099763;
    public static final int dotColorBPDP  = 2131099758;
    public static final int lineColorBPDP  = 2131099761;

    /**
     * SP group; bgAreaColorBS, dotColorBS and lineColorBS hold these same three values.
     */
    public static final int bgAreaColorBPSP  = 2131099756;
    public static final int dotColorBPSP  = 2131099743;
    public static final int lineColorBPSP  = 2131099746;

    public static final int hyaLineBG  = 2131099739;//玻璃酸背景色

    /**
     * Threshold and text ids match across all three sets, e.g. highColorBP, highColorBS and
     * highColorW are each 2131099764.
     */
    public static final int normalColorBP  = 2131099740;//正常线颜色
    public static final int highColorBP  = 2131099764;//高线颜色
    public static final int lowColorBP  = 2131099762;//低线颜色
    public static final int dTextColorBP  = 2131099779;//文字

    //血糖上下限阈值线 X坐标
    public static final int lineXAxisColorBS = 2131099711;
    public static final int lineYAxisColorBS   = 2131099711;
    public static final int lineXGridColorBS  =  2131099804;
    public static final int lineYGridColorBS  =  2131099804;
    public static final int bgColorBS  = 2131100145;
    //普通的
    public static final int bgAreaColorBS  = 2131099756;
    public static final int dotColorBS  = 2131099743;
    public static final int lineColorBS = 2131099746;//血糖线颜色

    public static final int normalColorBS  = 2131099740;//正常线颜色
    public static final int highColorBS  = 2131099764;//高线颜色
    public static final int lowColorBS  = 2131099762;//低线颜色
    public static final int dTextColorBS  = 2131099779;//文字

    //体重标签
    //上下限阈值线 X坐标
    public static final int lineXAxisColorW = 2131099711;
    public static final int lineYAxisColorW   = 2131099711;
    public static final int lineXGridColorW  =  2131099804;
    public static final int lineYGridColorW  =  2131099804;
    public static final int bgColorW  = 2131100145;

    public static final int bgAreaColorW  = 2131099756;
    public static final int dotColorW  = 2131099758;
    public static final int lineColorW  = 2131099761;
    /**
     * The dot of this pair reuses the background id 2131100145.
     */
    public static final int lineColorWN  = 2131099741;
    public static final int dotColorWN  = 2131100145;

    public static final int normalColorW  = 2131099740;//正常线颜色
    public static final int highColorW  = 2131099764;//高线颜色
    public static final int lowColorW  = 2131099762;//低线颜色
    public static final int dTextColorW  = 2131099779;//文字

}
