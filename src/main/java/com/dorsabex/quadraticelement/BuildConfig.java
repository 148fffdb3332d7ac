package com.dorsabex.quadraticelement;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.brarera.njcs.promoter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "promoter";
    public static final int VERSION_CODE = 663;
    public static final String VERSION_NAME = "6.6.3";
}
