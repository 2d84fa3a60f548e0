package kr.co.jalnolor.whenever.cyphersapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "kr.co.jalnolor.whenever.cyphersapp";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 124;

  public static final String VERSION_NAME = "4.0.0";

  public static final Boolean DEBUG_MODE = false;
}
