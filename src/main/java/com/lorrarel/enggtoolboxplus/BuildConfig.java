package com.lorrarel.enggtoolboxplus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
