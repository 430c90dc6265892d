package com.solbeto.star;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
