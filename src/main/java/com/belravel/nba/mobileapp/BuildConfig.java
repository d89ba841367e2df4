package com.belravel.nba.mobileapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean ENABLE_CRASHLYTICS = false;
  public static final boolean ENABLE_TEST_ENVIRONMENT = false;
  public static final boolean ENABLE_TEST_NOTIFICATION = false;
  public static final String APPLICATION_ID = "com.belravel.venues.unitedcenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "venue_chi";
  public static final int VERSION_CODE = 1612260;
  public static final String VERSION_NAME = "2.6.0";
  public static final String BRIGHTCOVE_VERSION = "8.1.1";
}
