/*
 * Writes debug lines to logcat under the tag "Logger".
 */
package com.ralrivo.zl.framwork.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, msg == null ? "null" : msg);
    }
}
