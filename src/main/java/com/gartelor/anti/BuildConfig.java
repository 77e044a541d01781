package com.gartelor.anti;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.contrast.ultimate";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0.2";
    public static final int VERSION_CODE = 3;
}
