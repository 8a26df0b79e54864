/*
 * Device the rankings are taken for; DeviceTypeMapper turns each one into a search-engine name.
 */
package com.calnobex.commons.suggesters.competitor.api.settings;

public enum DeviceType {
	DESKTOP, MOBILE
}
