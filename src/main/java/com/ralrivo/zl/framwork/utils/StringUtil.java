/*
 * Two null-safe length checks on strings.
 */
package com.ralrivo.zl.framwork.utils;

/**
 * Null-safe emptiness checks for Java callers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        // Only null and a zero-length string count as empty; a string of spaces does not.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
