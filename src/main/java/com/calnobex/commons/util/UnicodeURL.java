/*
 * Wraps a java.net.URL and renders it with its host in ASCII (punycode) or in Unicode form, with
 * the rest of the URL text left as it is.
 */
package com.calnobex.commons.util;

import java.net.IDN;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeURL {

    private final URL url;

    /**
     * Package-private; UnicodeURLUtil builds instances only after it has checked the host.
     */
    UnicodeURL(URL url) {
        this.url = url;
    }

    public String toAsciiString() {
        return withHost(IDN.toASCII(url.getHost()));
    }

    @Override
    public String toString() {
        return withHost(IDN.toUnicode(url.getHost()));
    }

    private String withHost(String host) {
        // Only the first literal occurrence of the host is replaced; quote and quoteReplacement
        // stop dots and dollar signs from acting as regex syntax.
        return url.toString().replaceFirst(Pattern.quote(url.getHost()), Matcher.quoteReplacement(host));
    }
}
