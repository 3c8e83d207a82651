package com.e5837972.kgt.commonlib;

public final class BuildConfig {
  public static final boolean DEBUG = true;

  public static final String LIBRARY_PACKAGE_NAME = "com.e5837972.kgt";

  public static final String BUILD_TYPE = "release";
}
