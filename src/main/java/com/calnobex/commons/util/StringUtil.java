/*
 * Null-safe emptiness check: true for null or a zero-length string, false for whitespace such as a
 * single space.
 */
package com.calnobex.commons.util;

public final class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
