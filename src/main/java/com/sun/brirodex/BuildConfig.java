package com.sun.brirodex;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
