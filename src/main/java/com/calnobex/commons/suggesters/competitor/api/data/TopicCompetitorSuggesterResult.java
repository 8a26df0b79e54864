/*
 * Wraps the topic competitor list and, unlike the domain result, carries no totals. The list
 * reference is kept and returned as passed.
 */
package com.calnobex.commons.suggesters.competitor.api.data;

import java.util.List;

public class TopicCompetitorSuggesterResult implements CompetitorSuggesterResult<TopicSuggestedCompetitor> {

	private final List<TopicSuggestedCompetitor> competitors;
	
	public TopicCompetitorSuggesterResult(List<TopicSuggestedCompetitor> competitors) {
		this.competitors = competitors;
	}

	@Override
	public List<TopicSuggestedCompetitor> getCompetitors() {
		return competitors;
	}
}
