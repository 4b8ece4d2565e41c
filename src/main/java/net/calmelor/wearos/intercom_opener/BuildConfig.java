package net.calmelor.wearos.intercom_opener;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.domouprav.yard";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "domouprav";
  public static final int VERSION_CODE = 2024081311;
  public static final String VERSION_NAME = "1.0-wear";
}
