/*
 * Whether competitors are grouped by whole domain or by full URL; ScopeTypeMapper gives the
 * lowercase scope string.
 */
package com.calnobex.commons.suggesters.competitor.api.settings;

public enum ScopeType {
	DOMAIN, URL
}
