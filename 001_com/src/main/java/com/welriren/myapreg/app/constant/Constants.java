/*
 * Groups shared string constants; the nested Action class holds one action name string.
 */
package com.welriren.myapreg.app.constant;

public final class Constants {

    public static class Action {

        /** 实时图表 */
        public static final String LIVE_CHAIR = "com.welriren.myapreg.views.activity.home.tools.live.chair";
    }
}
