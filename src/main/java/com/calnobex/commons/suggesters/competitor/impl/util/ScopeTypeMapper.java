/*
 * Maps a ScopeType to its lowercase API string, DOMAIN to "domain" and URL to "url"; null throws
 * NullPointerException.
 */
package com.calnobex.commons.suggesters.competitor.impl.util;

import com.calnobex.commons.suggesters.competitor.api.settings.ScopeType;

public class ScopeTypeMapper {

    public String toScope(ScopeType scopeType) {
        return switch (scopeType) {
            case DOMAIN -> "domain";
            case URL -> "url";
        };
    }
}
