/*
 * Holds the app's custom push message permission name as a string constant.
 */
package com.welriren.myapreg;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.welriren.myapreg.permission.JPUSH_MESSAGE";
  }
}
