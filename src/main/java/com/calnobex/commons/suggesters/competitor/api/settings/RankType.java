/*
 * Ranking depth; RankTypeMapper maps TOP_10 to 10 and TOP_100 to 100 as the rank cutoff.
 */
package com.calnobex.commons.suggesters.competitor.api.settings;

public enum RankType {
	TOP_10, TOP_100
}
