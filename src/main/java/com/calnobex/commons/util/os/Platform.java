/*
 * Reads an environment variable and falls back to defaultValue only when it is unset; an empty
 * value is returned as it is.
 */
package com.calnobex.commons.util.os;

public final class Platform {

    public static String getEnviromentVariable(String name, String defaultValue) {
        String value = System.getenv(name);
        return value == null ? defaultValue : value;
    }
}
