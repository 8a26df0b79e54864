/*
 * Holds the same four options, in the same constructor order, as DomainSuggesterSettings. It is a
 * distinct type, though, so one cannot be passed where the other is expected.
 */
package com.calnobex.commons.suggesters.competitor.api.settings;

public class TopicSuggesterSettings {

	private final ScopeType scopeType;
	private final DeviceType deviceType;
	private final String country;
	private final RankType rankType;
	
	public TopicSuggesterSettings(DeviceType deviceType, String country, ScopeType scopeType, RankType rankType) {
		this.deviceType = deviceType;
		this.country = country;
		this.scopeType = scopeType;
		this.rankType = rankType;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public String getCountry() {
		return country;
	}

	public ScopeType getScopeType() {
		return scopeType;
	}

	public RankType getRankType() {
		return rankType;
	}
}
