/*
 * Keeps the keyboard height, user token, user id, user flag and JSON strings under caller-chosen
 * keys in the "syrefen" preferences store through PreferencesHelper. Every save method removes its
 * key when given null (or, for strings, empty), instead of writing a blank value. Every read
 * method except readKeyboardHeight turns the sentinel it gets back (null or empty string, or 0 for
 * numbers) into null. Callers can therefore treat null as "not stored" for these values.
 */
package com.syrefen.aikeyboard.base.config;

import android.util.Log;

import com.ralrivo.zl.framwork.utils.StringUtil;
import com.syrefen.aikeyboard.base.utils.DensityUtil;
import com.syrefen.aikeyboard.base.utils.preferences.PreferencesHelper;

/**
 * description: app config
 */
public class AppConfig {
    public static void saveKeyboardHeight(int height) {
        PreferencesHelper.write("syrefen", "keyboard_height", height);
    }

    /**
     * With nothing stored, the default is two fifths of the screen height, divided first and then
     * doubled. For example, 2400 px gives 2400/5*2 = 960, and 2399 px gives 479*2 = 958.
     */
    public static int readKeyboardHeight() {
        return PreferencesHelper.readInt("syrefen", "keyboard_height",
                (DensityUtil.getScreenHeight() / 5) * 2);
    }

    public static void saveUserToken(String token) {
        // Only whether a token is present is logged, never its value.
        Log.d("okhttp", "saveUserToken : " + (StringUtil.isNotEmpty(token) ? "<set>" : "<empty>"));
        if (StringUtil.isNotEmpty(token)) {
            PreferencesHelper.write("syrefen", "user_token", token);
        } else {
            PreferencesHelper.remove("syrefen", "user_token");
        }
    }

    public static String readUserToken() {
        String result = PreferencesHelper.readString("syrefen", "user_token", null);
        if (StringUtil.isEmpty(result)) {
            return null;
        }
        return result;
    }

    public static void saveJson(String json, String key) {
        Log.d("okhttp", "json : " + json);
        if (StringUtil.isNotEmpty(json)) {
            PreferencesHelper.write("syrefen", key, json);
        } else {
            PreferencesHelper.remove("syrefen", key);
        }
    }

    public static String readJson(String key) {
        String result = PreferencesHelper.readString("syrefen", key, null);
        if (StringUtil.isEmpty(result)) {
            return null;
        }
        return result;
    }

    public static void saveUserId(Long id) {
        if (id != null) {
            PreferencesHelper.write("syrefen", "user_id", id);
        } else {
            PreferencesHelper.remove("syrefen", "user_id");
        }
    }

    public static Long readUserId() {
        // 0 is the "missing" default, so a stored id of 0 also reads back as null.
        Long result = PreferencesHelper.readLong("syrefen", "user_id", 0L);
        if (result == 0L) {
            return null;
        }
        return result;
    }
    public static void saveFlag(Integer flag) {
        if (flag != null) {
            PreferencesHelper.write("syrefen", "user_flag", flag);
        } else {
            PreferencesHelper.remove("syrefen", "user_flag");
        }
    }

    public static Integer readFlag() {
        // As with the user id, a stored flag of 0 is indistinguishable from no flag and comes back
        // as null.
        Integer result = PreferencesHelper.readInt("syrefen", "user_flag", 0);
        if (result == 0) {
            return null;
        }
        return result;
    }

}
