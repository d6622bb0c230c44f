package com.midedor.natExt;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
