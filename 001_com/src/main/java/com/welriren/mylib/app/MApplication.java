/*
 * Static holder for a library-wide Context; it is null until the host assigns it.
 */
package com.welriren.mylib.app;

import android.content.Context;

/**
 * mylib的全局Context，由宿主Application在启动时赋值
 */
public class MApplication {

    public static Context app;
}
