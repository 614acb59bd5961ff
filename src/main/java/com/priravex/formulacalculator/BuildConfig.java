package com.priravex.formulacalculator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
