/*
 * Integer constants for how a floating window may move, with a source-only IntDef so lint can
 * check that an annotated value is one of these five.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoveType {

    @IntDef({fixed, free, active, slide, back})
    @Retention(RetentionPolicy.SOURCE)
    @interface MOVE_TYPE {
    }

    static final int fixed = 0;
    public static final int free = 1;
    public static final int active = 2;
    public static final int slide = 3;
    public static final int back = 4;
}
