package com.weldetec.ima.member.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.weldetec.ima.member.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 89;
  public static final String VERSION_NAME = "1.40.0";
}
