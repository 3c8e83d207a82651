package com.e5837972.kgt;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.e5837972.kgt";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "QQ";

  public static final int VERSION_CODE = 121;

  public static final String VERSION_NAME = "0.0.121";
}
