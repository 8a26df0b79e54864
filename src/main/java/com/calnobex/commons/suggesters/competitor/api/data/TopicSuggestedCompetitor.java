/*
 * Describes one topic competitor: URL via SuggestedCompetitor, an intersection score, keyword and
 * traffic counts, and link ranks and linking-site counts for both the page and its domain. All
 * values are stored as given, without checks.
 */
package com.calnobex.commons.suggesters.competitor.api.data;

import com.calnobex.commons.util.UnicodeURL;

public class TopicSuggestedCompetitor extends SuggestedCompetitor {

	/**
	 * -2 is the sentinel for an unavailable rank. The constructor never substitutes it, so the
	 * caller must pass it explicitly.
	 */
	public static final int NA_INLINK_RANK = -2;
	/**
	 * The same sentinel applies to the linking-site counts; the constant is an int, while those
	 * fields are long.
	 */
	public static final int NA_LINKING_SITES = -2;
	
	private final float intersection;
	private final long keywords;
	private final long traffic;
	private final int inLinkRank;
	private final int domainInLinkRank;
	private final long sitesLinkingToPage;
	private final long sitesLinkingToDomain;
	
	/**
	 * The two ranks are ints and the two linking counts are longs, both in page-then-domain order.
	 */
	public TopicSuggestedCompetitor(UnicodeURL url, float intersection, long keywords, long traffic, int inLinkRank, int domainInLinkRank, long sitesLinkingToPage, long sitesLinkingToDomain) {
		super(url);
		this.intersection = intersection;
		this.keywords = keywords;
		this.traffic = traffic;
		this.inLinkRank = inLinkRank;
		this.domainInLinkRank = domainInLinkRank;
		this.sitesLinkingToPage = sitesLinkingToPage;
		this.sitesLinkingToDomain = sitesLinkingToDomain;
	}
	
	public float getIntersection() {
		return intersection;
	}

	public long getKeywords() {
		return keywords;
	}

	public long getTraffic() {
		return traffic;
	}

	public int getInLinkRank() {
		return inLinkRank;
	}

	public int getDomainInLinkRank() {
		return domainInLinkRank;
	}

	public long getSitesLinkingToPage() {
		return sitesLinkingToPage;
	}

	public long getSitesLinkingToDomain() {
		return sitesLinkingToDomain;
	}
	
}
