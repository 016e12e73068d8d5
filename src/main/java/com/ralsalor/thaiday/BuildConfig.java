package com.ralsalor.thaiday;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
