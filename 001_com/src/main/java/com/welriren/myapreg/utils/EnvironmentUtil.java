/*
 * Stores and reads the selected server environment as an int preference under
 * Constants.Environment, and builds the version-info map sent with environment requests.
 */
package com.welriren.myapreg.utils;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.app.net.Header;
import com.welriren.myapreg.utils.system.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class EnvironmentUtil {

    public static void saveEnvironment(int environment) {
        SharePreferenceUtils.put(Utils.getApp(), Constants.Environment, environment);
    }

    public static int getEnvironment() {
        // Falls back to Environment_Production (1) when nothing has been saved.
        int environment = (int) SharePreferenceUtils.get(Utils.getApp(), Constants.Environment, Constants.Environment_Production);
        return environment;
    }

    /**
     * 格式化 体验环境入参
     * formEnvironmentAccessParam
     * @return
     */
    public static Map<String, Object> formEnvironmentAccessParam() {
        // Channel, version code and package all come from the application context; "versionType"
        // is always "1".
        Map<String, Object> map = new HashMap<>();
        map.put("versionChannel", Header.getAppChannel(Utils.getApp()));
        map.put("versionNo", SystemUtil.getVersionCode(Utils.getApp()));
        map.put("versionPackage", SystemUtil.getPackageName(Utils.getApp()));
        map.put("versionType", "1");

        return map;
    }

}
