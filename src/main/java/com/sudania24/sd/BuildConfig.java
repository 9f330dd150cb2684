package com.sudania24.sd;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sudania24.sd";
}
