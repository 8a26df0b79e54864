/*
 * Holds a domain suggester result: overall keyword and traffic totals plus the competitor list.
 * The fields are final, but the list is stored and returned as the same reference the caller
 * passed in, so later changes to that list show through.
 */
package com.calnobex.commons.suggesters.competitor.api.data;

import java.util.List;

public class DomainCompetitorSuggesterResult implements CompetitorSuggesterResult<DomainSuggestedCompetitor> {

	private final long keywords;
	private final long traffic;
	private final List<DomainSuggestedCompetitor> competitors;
	
	public DomainCompetitorSuggesterResult(long keywords, long traffic, List<DomainSuggestedCompetitor> competitors) {
		this.keywords = keywords;
		this.traffic = traffic;
		this.competitors = competitors;
	}

	public long getKeywords() {
		return keywords;
	}

	public long getTraffic() {
		return traffic;
	}

	@Override
	public List<DomainSuggestedCompetitor> getCompetitors() {
		return competitors;
	}
	
}
