/*
 * Describes one domain competitor: its URL, held by SuggestedCompetitor, plus an intersection
 * score and keyword and traffic counts. Nothing is computed or validated here. The values,
 * including how commonKeywords relates to yourKeywords and competitorKeywords, are exactly what
 * the constructor was given.
 */
package com.calnobex.commons.suggesters.competitor.api.data;

import com.calnobex.commons.util.UnicodeURL;

public class DomainSuggestedCompetitor extends SuggestedCompetitor {

	private final float intersection;
	private final long yourKeywords;
	private final long commonKeywords;
	private final long competitorKeywords;
	private final long keywords;
	private final long traffic;
	
	/**
	 * After the float come five long counts in a fixed order, so swapping two of them at a call
	 * site still compiles.
	 */
	public DomainSuggestedCompetitor(UnicodeURL url, float intersection, long yourKeywords, long commonKeywords, long competitorKeywords, long keywords, long traffic) {
		super(url);
		this.intersection = intersection;
		this.yourKeywords = yourKeywords;
		this.commonKeywords = commonKeywords;
		this.competitorKeywords = competitorKeywords;
		this.keywords = keywords;
		this.traffic = traffic;
	}
	
	public float getIntersection() {
		return intersection;
	}

	public long getYourKeywords() {
		return yourKeywords;
	}

	public long getCommonKeywords() {
		return commonKeywords;
	}

	public long getCompetitorKeywords() {
		return competitorKeywords;
	}

	public long getKeywords() {
		return keywords;
	}

	public long getTraffic() {
		return traffic;
	}
}
