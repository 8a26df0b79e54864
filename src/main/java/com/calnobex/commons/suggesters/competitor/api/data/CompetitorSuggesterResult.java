/*
 * Common view of any suggester result: its competitor list, typed by T.
 */
package com.calnobex.commons.suggesters.competitor.api.data;

import java.util.List;

public interface CompetitorSuggesterResult<T extends SuggestedCompetitor> {
	
	List<T> getCompetitors();
	
}
