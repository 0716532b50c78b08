package com.qiniu.pili.droid.shortvideo.demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.qiniu.pili.droid.shortvideo.demo";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String APPLICATION_ID = "com.qiniu.pili.droid.shortvideo.demo";
  public static final String FLAVOR = "";
  public static final long BUILD_TIMESTAMP = 1668412533052L;
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "3.1.1";
}
