/*
 * Names a suggester kind with a string and builds the matching suggester from a
 * CompetitorSuggestList and settings. Because createSuggester is protected, code in other packages
 * reaches it through getSuggester.
 */
package com.calnobex.commons.suggesters.competitor.api;

import com.calnobex.commons.suggesters.competitor.api.settings.CompetitorSuggesterSettings;

public abstract class CompetitorSuggesterType {

	private final String type;

	public CompetitorSuggesterType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
	
	protected abstract CompetitorSuggester createSuggester(CompetitorSuggestList competitorSuggestList, CompetitorSuggesterSettings settings);
	
}
