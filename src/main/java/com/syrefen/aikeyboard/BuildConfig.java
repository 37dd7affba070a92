package com.syrefen.aikeyboard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.syrefen.aikeyboard";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10004;
  public static final String VERSION_NAME = "1.0.4";
  // Fields from build type: release
  public static final String DOMAIN_H5 = "https://m.app-host.example/";
  public static final String DOMOAN_AUTH = "https://www.app-host.example/";
}
