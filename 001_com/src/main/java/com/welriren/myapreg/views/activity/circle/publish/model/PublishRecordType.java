/*
 * Plain int codes for record kinds, with None as 0; because they are ints and not an enum, any
 * value compiles.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

public class PublishRecordType {
    public static final int None = 0;
    public static final int DIET = 1;
    public static final int DRINK_WATER = 2;
    public static final int GLUCOSE = 3;
    public static final int BLOOD_PRESSURE = 4;
    public static final int WEIGHT = 5;
    public static final int KETONE = 6;
}
