/*
 * Each call fetches the named file through the application in Utils, so Utils.init must run first;
 * writes use apply, updating memory at once and saving to disk later.
 */
package com.syrefen.aikeyboard.base.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrivo.zl.framwork.utils.Utils;

/**
 * Static read/write of one key in a named preferences file of the app.
 */
public class PreferencesHelper {

    /**
     * MODE_PRIVATE keeps the file to this app.
     */
    private static SharedPreferences sp(String file) {
        return Utils.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void write(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static void write(String file, String key, int value) {
        sp(file).edit().putInt(key, value).apply();
    }

    public static void write(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    public static String readString(String file, String key, String defValue) {
        return sp(file).getString(key, defValue);
    }

    /**
     * A key stored under another type, such as a string, throws ClassCastException here instead of
     * giving defValue.
     */
    public static int readInt(String file, String key, int defValue) {
        return sp(file).getInt(key, defValue);
    }

    public static long readLong(String file, String key, long defValue) {
        return sp(file).getLong(key, defValue);
    }

    public static void remove(String file, String key) {
        sp(file).edit().remove(key).apply();
    }
}
