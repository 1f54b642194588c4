package com.talrinex.remote.tracker;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.talrinex.remote.tracker";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String ADMOB_BANNER = "";

  public static final String ADMOB_INTER = "";

  public static final String ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

  public static final String ADMOB_OPEN_APP = "YOUR_ADMOB_OPEN_APP_AD_UNIT_ID";

  public static final int VERSION_CODE = 16;

  public static final String VERSION_NAME = "16.0";
}
