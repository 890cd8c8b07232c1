package com.galtebex.luzhou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galtebex.luzhou";
  // Fields from build type: release
  public static final String FILE_HEADER = "http://file1.keking.cn:8012/onlinePreview?url=";
  public static final String IP = "http://server.example:8080/jcxf/";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final int USE_SSL = 2;
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String CLIENT_CERT_PATH = "cert/pofficial_20170707";
  public static final String SERVER_CERT_PATH = "cert/bofficial_20170707";
  public static final String CERT_CLIENT_PASSWORD = "YOUR_CERT_CLIENT_PASSWORD";
  public static final String CERT_SERVER_PASSWORD = "YOUR_CERT_SERVER_PASSWORD";
  public static final String CLIENT_STORE_PASSWORD = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.3.8";
}
