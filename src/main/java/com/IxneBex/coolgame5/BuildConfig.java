package com.IxneBex.coolgame5;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
