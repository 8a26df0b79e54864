/*
 * Parses user text into a UnicodeURL, adding a default scheme when the text has none and rejecting
 * hosts that are not valid domain names.
 */
package com.calnobex.commons.util;

import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URL;

public final class UnicodeURLUtil {

    public static UnicodeURL getURLHttp(String url) throws MalformedURLException {
        return getURL(url, "http://");
    }

    public static UnicodeURL getURLHttps(String url) throws MalformedURLException {
        return getURL(url, "https://");
    }

    private static UnicodeURL getURL(String text, String scheme) throws MalformedURLException {
        URL url = new URL(text.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? text : scheme + text);
        try {
            // STD3 rules reject characters such as spaces by throwing IllegalArgumentException,
            // and an empty host is refused as well; both cases end in the MalformedURLException
            // below.
            if (!IDN.toASCII(url.getHost(), IDN.USE_STD3_ASCII_RULES).isEmpty()) {
                return new UnicodeURL(url);
            }
        } catch (IllegalArgumentException e) {
            // falls through: the host is not a valid domain name
        }
        throw new MalformedURLException("Invalid host in url: " + text);
    }
}
