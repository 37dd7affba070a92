/*
 * Converts between JSON text and objects through one static Gson, with overloads for plain classes
 * and generic TypeTokens.
 */
package com.ralrivo.zl.framwork.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * One shared Gson. Null JSON gives null; malformed JSON throws JsonSyntaxException.
 */
public final class GsonUtils {

    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) return null;
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        if (json == null) return null;
        // The TypeToken's Type keeps generic arguments, as for a List of a model class.
        return GSON.fromJson(json, type.getType());
    }

    public static String toJson(Object src) {
        // A null src gives the text "null".
        return GSON.toJson(src);
    }
}
