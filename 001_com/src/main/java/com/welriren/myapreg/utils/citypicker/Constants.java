/*
 * Tab indices for the province, city and area levels, with -1 marking no valid index.
 */
package com.welriren.myapreg.utils.citypicker;

public class Constants {
    public static final int INDEX_TAB_PROVINCE = 0;
    public static final int INDEX_TAB_CITY = 1;
    public static final int INDEX_TAB_AREA = 2;

    public static final int INDEX_INVALID = -1;
}
