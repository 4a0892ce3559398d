package com.brasario.px.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.brasario.px.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.3.1";
  public static final boolean GZIP_SUPPORTED = false;
  public static final String GIT_COMMIT = "b529239242bad29d46957212d5fe8f206441d6d6";
  public static final String GIT_BRANCH = "release/1.3.1";
  public static final String LIBRARY_PACKAGE_NAME = "com.brasario.px.mobile";
  public static final String BUILD_DATE = "2021-01-14T00:07:32.032+0200";
  public static final String SERVER = "https://esp-mobile.aptrinsic.com";
  public static final String SDK_ENVIRONMENT = "Production";
}
