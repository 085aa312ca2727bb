package com.velderen.soft.vlearn;

/** Automatically generated file. DO NOT MODIFY */
@SuppressWarnings("ALL")
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.velderen.soft.vlearn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "velderen";
  public static final int VERSION_CODE = 115;
  public static final String VERSION_NAME = "1.1.5";
}
