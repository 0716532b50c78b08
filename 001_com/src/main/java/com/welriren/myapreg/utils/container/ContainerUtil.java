/*
 * Splits a string on the str_comma string resource, read through the application instance; both
 * methods return null, not an empty result, for null or empty input.
 */
package com.welriren.myapreg.utils.container;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Container 工具类
 */

public class ContainerUtil {
    public static List<String> getList(String str) {
        if (str == null || str.length() == 0) {
            return null;
        } else {
            List<String> data = new ArrayList<>();
            if (str.contains(BaseApplication.getInstance().getString(R.string.str_comma))) {
                // Arrays.asList wraps the split array as a fixed-size list, so callers cannot add
                // or remove in this branch, unlike the one-item ArrayList below.
                data = Arrays.asList(getString(str));
                return data;
            } else {
                data.add(str);
                return data;
            }
        }
    }

    public static String[] getString(String str) {
        if (str == null || str.length() == 0) {
            return null;
        } else {
            return str.split(BaseApplication.getInstance().getString(R.string.str_comma));
        }
    }

}
