package com.veldazo.alluarjun.activity;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
